/*
 * Binds a list of AuthInfo records to rows that show an avatar, a user name, a creation time and
 * an auth status badge, and opens the record's post when a row is tapped. setItems replaces the
 * adapter's own list and appendItems extends it, and both call notifyDataSetChanged so the list
 * view rebinds. While binding rows, getView also reports to the hosting Context, through the
 * AuthStatusListener it must implement, whenever a row belongs to the signed-in user and is
 * pending or approved.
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
import com.eltevio.dgc.entity.AuthInfo;
import com.eltevio.dgc.util.AuthUtil;
import com.eltevio.dgc.util.PostJumper;
import com.eltevio.dgc.util.user.UserManager;
import com.waychel.tools.widget.CircleImageView;

import ibuger.qsjz.R;
import ibuger.util.TimeFormat;

import java.util.ArrayList;
import java.util.List;

public class AuthInfoAdapter extends BaseAdapter {
    
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter; the caller's lists are added into it with addAll, so the caller's own
     * list object is not held.
     */
    private List<AuthInfo> items;
    /**
     * Taken from the constructor's Context and called from getView with onAuthStateChanged(true).
     */
    private AuthStatusListener listener;

    /**
     * The Context passed in must implement AuthStatusListener, otherwise the cast throws
     * ClassCastException during construction.
     */
    public AuthInfoAdapter(Context context){
        this.context = context;
        this.setListener((AuthStatusListener) context);
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<AuthInfo>();
    }
    /**
     * The list is cleared before the null check, so passing null or an empty list removes every
     * row.
     */
    public void setItems(List<AuthInfo> items){
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    /**
     * Null or empty input adds nothing but still triggers a rebind.
     */
    public void appendItems(List<AuthInfo> items){
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after setItems and do not follow a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthItemViewHolder viewHolder;
        AuthInfo info = items.get(position);
        // Child views are looked up only when a row is first inflated and are cached in a holder
        // stored as the tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new AuthItemViewHolder();
            convertView = inflater.inflate(R.layout.auth_section_bottom_item, null);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.auth_post_iv);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.auth_post_name_tv);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.auth_post_time_tv);
            viewHolder.flagView = (ImageView) convertView.findViewById(R.id.auth_post_flag_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AuthItemViewHolder) convertView.getTag();
        }
        
        // A tx_id of null or "0" means the user has no avatar image, so a recycled row's earlier
        // load is cleared and the default head drawable is used.
        if (info.getTx_id() != null && !info.getTx_id().equals("0")) {
            String imgUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url, info.getTx_id());
            Glide
                    .with(context)
                    .load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.avatar);

        } else {
            Glide.clear(viewHolder.avatar);
            viewHolder.avatar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_head));
        }
        // Status "0" is shown as in progress and "1" as approved. For either one, if auth checking
        // is enabled and the row's uid equals the signed-in uid, the listener is told the user is
        // authenticated. This happens on every bind of such a row, so onAuthStateChanged can be
        // called many times while scrolling.
        if (info.getAuth_status().equals("0")) {
            // review
            viewHolder.flagView.setBackgroundResource(R.drawable.auth_ing);
            if (!AuthUtil.isAuthCheckDisabled()) {
                if (info.getUid().equals(UserManager.getInstance().getUid())) {
                    listener.onAuthStateChanged(true);
                }
            }

        } else if (info.getAuth_status().equals("1")) {
            viewHolder.flagView.setBackgroundResource(R.drawable.auth_success);
            if (!AuthUtil.isAuthCheckDisabled()) {
                if (info.getUid().equals(UserManager.getInstance().getUid())) {
                    listener.onAuthStateChanged(true);
                }
            }
        } else if (info.getAuth_status().equals("2")) {
            // failed
            viewHolder.flagView.setBackgroundResource(R.drawable.auth_fail);
        }
        viewHolder.timeView.setText(TimeFormat.formatTime(items.get(position).getCreate_time() ));
        viewHolder.nameView.setText(""+info.getUser_name());
        
        // A new listener is attached on each bind, so a recycled row opens the post of the record
        // it now shows and not the one it was first built for.
        convertView.setOnClickListener(new AuthItemClickListener(position, items.get(position)));
        return convertView;
    }
    
    public class AuthItemViewHolder {
        CircleImageView avatar;
        TextView nameView;
        TextView timeView;
        ImageView flagView;
    }
    
    private class AuthItemClickListener implements View.OnClickListener {
        private int position;
        private AuthInfo info;

        public AuthItemClickListener(int position, AuthInfo info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onClick(View view) {
            // Opens the post by its post_id, with an empty string as the second argument.
            PostJumper.openPost(view.getContext(), "",info.getPost_id());
        }

    }
    private void setListener(AuthStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting Context. This adapter only ever passes true.
     */
    public interface AuthStatusListener {
        void onAuthStateChanged(boolean isAuthen);
    }

}
