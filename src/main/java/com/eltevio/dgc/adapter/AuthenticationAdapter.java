/*
 * Shows authentication categories, each with a centre-cropped image and its kind name, and starts
 * AuthSectionMainActivity for the category that is tapped. appendItems adds to the adapter's own
 * list and setItems replaces it, and each ends with notifyDataSetChanged. The click listener
 * copies the entity's kind_id, bbs_kind, desc and img_id into intent extras and starts the
 * activity for a result with request code 0.
 */
package com.eltevio.dgc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrls;
import com.eltevio.dgc.activity.AuthSectionMainActivity;
import com.eltevio.dgc.entity.AuthenticationEntity;
import com.waychel.tools.widget.RoundImageView;

import ibuger.qsjz.R;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Filled only through appendItems and setItems, which add the elements of the passed list
     * rather than keeping the list itself.
     */
    private List<AuthenticationEntity> items;

    public AuthenticationAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }
    /**
     * Null or empty input leaves the list unchanged but still triggers a rebind.
     */
    public void appendItems(List<AuthenticationEntity> items){
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        } 
        notifyDataSetChanged();
    }
    /**
     * Clearing happens before the null check, so null or an empty list removes every row.
     */
    public void setItems(List<AuthenticationEntity> items){
        this.items.clear();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AuthItemViewHolder();
            // Inflating with the parent and attachToRoot set to false applies the item layout's
            // own layout params without adding the view to the parent here.
            convertView = inflater.inflate(R.layout.activity_authentication_item,parent,false);
            viewHolder.imageView = (RoundImageView) convertView.findViewById(R.id.authentication_iv);
            viewHolder.kindView = (TextView) convertView.findViewById(R.id.authentication_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AuthItemViewHolder) convertView.getTag();
        }

        
        //加载图片
        String imgUrl = ImageUrls.getImageUrl(context, R.string.comm_cut_img_url, items.get(position).getImg_id());
        // Each bind starts a new Glide load into the holder's image view, and that load replaces
        // any request still pending from the row's previous position.
        Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.imageView);
        viewHolder.kindView.setText(items.get(position).getBbs_kind());
        
        // The listener is rebuilt on each bind so a recycled row carries the entity it now
        // displays.
        convertView.setOnClickListener(new AuthItemClickListener(position,items.get(position)));
        return convertView;
    }
    public class AuthItemViewHolder{
        RoundImageView imageView;
        TextView kindView;
    }
    
    private class AuthItemClickListener implements View.OnClickListener {
        private int position;
        private AuthenticationEntity entity;

        public AuthItemClickListener(int position, AuthenticationEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            // The view's Context must be an Activity, because the result request is started
            // through a cast to Activity. The result comes back to that Activity's
            // onActivityResult with request code 0.
            Intent intent = new Intent();
            intent.putExtra("kind_id",entity.getKind_id());
            intent.putExtra("bbs_kind",entity.getBbs_kind());
            intent.putExtra("desc",entity.getDesc());
            intent.putExtra("img_id",entity.getImg_id());
            intent.setClass(view.getContext(), AuthSectionMainActivity.class);
            ((Activity)view.getContext()).startActivityForResult(intent,0);
        }
    }
}
