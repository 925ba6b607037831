/*
 * Binds ChatMsgEntity rows into swipeable list items that show an avatar, name, last-message
 * preview, unread badge and time. The rows live in a private list that changes only through
 * appendItems and replaceItems. Swipe state is held by the inherited mManager, which getView
 * initialises for new views and updates for recycled ones. Each bind attaches fresh listeners: a
 * row tap goes to FriendItemClickListener with the entity and view holder, and the delete area
 * closes the row's swipe. deleteChecked and allChecked work on the open items reported by
 * getOpenItems.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.activity.message.swipe.SwipeBaseAdapter;
import com.eltevio.dgc.activity.message.swipe.SwipeLayout;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.ImageUrls;

import ibuger.util.TimeFormat;
import ibuger.qsjz.R;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends SwipeBaseAdapter {

    Context context;
    private List<ChatMsgEntity> items;


    public FriendAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Adds to the end of the list. Null or empty input leaves the list as it is, but the view is
     * notified in every case.
     */
    public void appendItems(List<ChatMsgEntity> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Always empties the list first, so null or empty input clears it.
     */
    public void replaceItems(List<ChatMsgEntity> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the SwipeLayout in the item layout.
     */
    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across replaceItems.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_item_swipe, parent, false);
            holder = new FriendViewHolder();
            holder.avatarIv = (ImageView) convertView.findViewById(R.id.imageView_item);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_item);
            holder.idTv = (TextView) convertView.findViewById(R.id.id_item);
            holder.newMsgTv = (TextView) convertView.findViewById(R.id.msg_new);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.deleteLl = (LinearLayout) convertView.findViewById(R.id.delete_ll);
            // The swipe layout is found with the id from getSwipeLayoutId, which is the same for
            // every position.
            holder.swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutId(position));

            // New views are registered with the swipe manager and recycled ones are rebound, so
            // the manager tracks the position each view now shows.
            mManager.initialize(convertView, position);
            convertView.setTag(holder);
        } else {
            mManager.updateConvertView(convertView, position);
            holder = (FriendViewHolder) convertView.getTag();
        }

        final ChatMsgEntity entity = items.get(position);
        // A null tx_id or "0" means there is no avatar: a recycled row's earlier load is cleared and
        // the default head drawable is shown.
        if (entity.getTx_id() != null && !entity.getTx_id().equals("0")) {
            String avatarUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url, entity.getTx_id());
            Glide.with(context).load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarIv);
        } else {
            Glide.clear(holder.avatarIv);
            holder.avatarIv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_head));
        }

        holder.avatarIv.setOnClickListener(new AvatarClickListener(this, entity));
        holder.nameTv.setText(entity.getName());

        // Voice messages have nonzero xid and xlen and show [语音]. Otherwise each [img:...] tag in
        // the text becomes [图片], so "hi [img:42]" shows "hi [图片]".
        if (entity.getXid() != 0 && entity.getXlen() != 0) {
            holder.idTv.setText("[语音]");
        } else {
            holder.idTv.setText(entity.getMsg().replaceAll("\\[(img:)([^\\[\\]]*)\\]", "[图片]"));
        }
        // The badge shows the unread count only when it is positive; otherwise it is hidden and
        // reset to 0 so a recycled row keeps no old count.
        if (entity.getMsg_new() > 0) {
            holder.newMsgTv.setVisibility(View.VISIBLE);
            holder.newMsgTv.setText(entity.getMsg_new() + "");
        } else {
            holder.newMsgTv.setVisibility(View.GONE);
            holder.newMsgTv.setText("0");
        }

        // getTime is in seconds and is scaled to milliseconds: 1500 becomes 1500000.
        holder.timeTv.setText(TimeFormat.formatTime(entity.getTime() * 1000L));

        // Listeners are rebuilt on each bind, so they capture this row's position and entity
        // rather than those of an earlier use of a recycled view.
        holder.deleteLl.setOnClickListener(new DeleteClickListener(position));
        convertView.setOnClickListener(new FriendItemClickListener(this, entity, holder));
        return convertView;

    }

    /**
     * Caches a row's views in the view's tag; the fields are package-private so
     * FriendItemClickListener can hide newMsgTv.
     */
    public class FriendViewHolder {
        ImageView avatarIv;
        TextView nameTv;
        TextView idTv;
        TextView newMsgTv;
        TextView timeTv;
        SwipeLayout swipeLayout;
        LinearLayout deleteLl;
    }

    public void deleteChecked() {
        // Closes each open item, skipping entries equal to -1.
        for (Integer check : getOpenItems()) {
            if (check != -1)
                mManager.closeItem(check);
        }
    }

    public boolean allChecked() {
        // True when the open-item list holds no -1 entry.
        return !getOpenItems().contains(-1);
    }

    public class DeleteClickListener implements View.OnClickListener {
        int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Closes the swipe at the position captured when the row was bound, then shows a toast
            // with that position.
            mManager.closeItem(position);
            Toast.makeText(v.getContext(), position + ":删除的接口，tom还没做呢！快叫他招点后台吧！", Toast.LENGTH_SHORT).show();
        }
    }

}
