/*
 * Shows nearby users as rows with an avatar, a name and message text, and opens a user's profile
 * when the avatar is tapped, through NearbyFriendClickListener. setMessages replaces the adapter's
 * own list, appendMessages extends it and clear empties it. setMessages and clear always rebind,
 * but appendMessages rebinds only when it actually adds items.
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

public class NearbyFriendAdapter extends BaseAdapter{
    
    
    private List<ChatMsgEntity> messages;
    private LayoutInflater inflater;
    /**
     * Package-visible so NearbyFriendClickListener can start activities through it.
     */
    Context context;
    
    public NearbyFriendAdapter(Context context){
        this.context = context;
        this.messages = new ArrayList<ChatMsgEntity>();
        this.inflater = LayoutInflater.from(context);
    }
    
    /**
     * Null or empty input returns without calling notifyDataSetChanged. If the list is ever null,
     * it is recreated before the items are added.
     */
    public void appendMessages(List<ChatMsgEntity> items){
        if (items != null && items.size() > 0) {
            if(messages==null){
                messages = new ArrayList<ChatMsgEntity>();
            }
            this.messages.addAll(items);
            notifyDataSetChanged();
        }
    }
    
    /**
     * items must not be null, because the list is cleared first and addAll(null) then throws
     * NullPointerException.
     */
    public void setMessages(List<ChatMsgEntity> items){
        this.messages.clear();
        this.messages.addAll(items);
        notifyDataSetChanged();
    }
    
    public void clear(){
        messages.clear();
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Reports 0 rows instead of throwing when the list is null.
        return messages!=null?messages.size():0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyFriendViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NearbyFriendViewHolder();
            convertView = inflater.inflate(R.layout.friend_item2, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.imageView_item);
            viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.friend_add_ico);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_item);
            viewHolder.idView = (TextView) convertView.findViewById(R.id.id_item);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (NearbyFriendViewHolder) convertView.getTag();
        }
        
        
        final ChatMsgEntity entity = messages.get(position);
        // The themed icon is set on every bind, not only when the row is inflated.
        viewHolder.addIcon.setBackgroundDrawable(ThemeResources.getDrawable("oc_location_ico"));
        // A tx_id of null or "0" means there is no avatar, so a recycled row's earlier load is
        // cleared and the default head is shown.
        if (entity.getTx_id() != null && !entity.getTx_id().equals("0")) {
        	String imgUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url, entity.getTx_id());
            // The placeholder shows the default head while the image loads, and centerCrop fills
            // the avatar view.
            Glide
                    .with(context)
                    .load(imgUrl)
                    .centerCrop().placeholder(R.drawable.default_head).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.avatar);
        } else {
        	Glide.clear(viewHolder.avatar);
        	viewHolder.avatar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_head));
        }
        
        // A new listener on each bind ties the avatar to the entity this recycled row now shows.
        viewHolder.avatar.setOnClickListener(new NearbyFriendClickListener(this, entity));
        // The distance label is not cached in the holder, so it is looked up and hidden again on
        // every bind.
        convertView.findViewById(R.id.loc_distance).setVisibility(View.GONE);
        viewHolder.nameView.setText(entity.getName());
        viewHolder.idView.setText(entity.getMsg());
        return convertView;
    }
    
    public class NearbyFriendViewHolder {
        ImageView avatar;
        ImageView addIcon;
        TextView nameView;
        TextView idView;
    }

}
