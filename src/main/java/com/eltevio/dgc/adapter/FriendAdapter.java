/*
 * Lists chat contacts with an avatar, a name, the latest message text and an unread-count badge,
 * and opens a contact's profile when the avatar is tapped. Messages are kept in the adapter's own
 * list, which setMessages replaces and appendMessages extends, each ending with
 * notifyDataSetChanged. Taps are handled by FriendClickListener, which reads the package-visible
 * context field to start PersonalMainActivity.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.util.ThemeResources;

import ibuger.qsjz.R;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseAdapter{
    
    
    private List<ChatMsgEntity> messages;
    /**
     * Package-visible so FriendClickListener can start activities through it.
     */
    Context context;
    
    public FriendAdapter(Context context){
        this.context = context;
        this.messages = new ArrayList<ChatMsgEntity>();
    }
    
    /**
     * Null or empty input adds nothing but still triggers a rebind.
     */
    public void appendMessages(List<ChatMsgEntity> items){
        if (items != null && items.size() > 0) {
            this.messages.addAll(items);
        } 
        notifyDataSetChanged();
    }
    /**
     * The list is cleared before the check, so null or empty input empties it.
     */
    public void setMessages(List<ChatMsgEntity> items){
        this.messages.clear();
        if (items != null && items.size() > 0) {
            this.messages.addAll(items);
        } 
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder viewHolder;
        // Work done only once per inflated view: the distance label is hidden and the add icon
        // gets the themed location drawable. Neither depends on the row's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_item2, null);
            viewHolder = new FriendViewHolder();
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.imageView_item);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_item);
            viewHolder.idView = (TextView) convertView.findViewById(R.id.id_item);
            viewHolder.msgNewView = (TextView) convertView.findViewById(R.id.msg_new);
            convertView.findViewById(R.id.loc_distance).setVisibility(View.GONE);
            viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.friend_add_ico);
            viewHolder.addIcon.setBackgroundDrawable(ThemeResources.getDrawable("oc_location_ico"));
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (FriendViewHolder) convertView.getTag();
        }
        final ChatMsgEntity entity = messages.get(position);
        // A tx_id of null or "0" means there is no avatar image. In that case any earlier load on
        // the recycled view is cleared and the default head is set as the background.
        if (entity.getTx_id() != null && !entity.getTx_id().equals("0")) {
        	String imgUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url, entity.getTx_id());
            Glide
                    .with(context)
                    .load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.avatar);
        } else {
        	Glide.clear(viewHolder.avatar);
        	viewHolder.avatar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_head));
        }
        
        // Only the avatar is clickable. A new listener on each bind ties it to the entity now
        // shown.
        viewHolder.avatar.setOnClickListener(new FriendClickListener(this,entity));
        viewHolder.nameView.setText(entity.getName());
        viewHolder.idView.setText(entity.getMsg());
        //消息 数量
        if (entity.getMsg_new()>0) {
            viewHolder.msgNewView.setVisibility(View.VISIBLE);
            // Joining the count to an empty string turns the int into text, so 3 becomes "3".
            // Passing the int straight to setText would make it be read as a string resource id.
            viewHolder.msgNewView.setText(""+entity.getMsg_new());
        } else {
            // A count of zero or less hides the badge, and the text is reset so a recycled row
            // does not keep an old number.
            viewHolder.msgNewView.setVisibility(View.GONE);
            viewHolder.msgNewView.setText("0");
        }
        return convertView;
    }
    
    public class FriendViewHolder {
        ImageView avatar;
        ImageView addIcon;
        TextView nameView;
        TextView idView;
        TextView msgNewView;//消息未读
    }
}
