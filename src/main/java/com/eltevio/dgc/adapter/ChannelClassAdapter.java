/*
 * Renders channel categories as rows and marks one row as selected, using a white background and
 * themed text and icon. The adapter keeps the caller's list directly rather than a copy, and it
 * tracks the highlighted row in selectedPosition. setSelectedPosition only stores the index, so
 * the caller has to trigger a rebind, for example with notifyDataSetChanged, before the highlight
 * moves.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.eltevio.dgc.util.ThemeResources;

import ibuger.qsjz.R;

import java.util.List;

public class ChannelClassAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is the caller's own list, so changes to it appear on the next rebind; getCount throws
     * if it is null.
     */
    private List<ChannelClassInfo> channels;
    /**
     * -1 means no row is highlighted, because no position equals it.
     */
    private int selectedPosition = -1;

    public ChannelClassAdapter(Context context, List<ChannelClassInfo> channels) {
        this.context = context;
        this.channels = channels;
    }
    
    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelClassViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_channel_item, null);
            viewHolder = new ChannelClassViewHolder();
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.class_channel_ly);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.class_channel_tv);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.class_channel_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelClassViewHolder) convertView.getTag();
        }
        
        ChannelClassInfo channelClassInfo = channels.get(position);
        viewHolder.nameView.setText(channelClassInfo.getClass_name());
        // For the selected row, the ThemeResources colour and drawable are applied after the
        // resource values, so the themed values are the ones left on screen. Every other row
        // resets its background, icon and text colour. That reset is needed because a recycled
        // view may have been the selected row.
        if (position == selectedPosition) {
            viewHolder.layout.setBackgroundColor(Color.WHITE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oc_theme_color));
            viewHolder.nameView.setTextColor(ThemeResources.getColor("oc_theme_color"));
            viewHolder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oc_common_btn_selector));
            viewHolder.iconView.setBackgroundDrawable(ThemeResources.getDrawable("oc_common_btn_selector"));
        } else {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.back_ground_channel));
            viewHolder.iconView.setBackgroundColor(context.getResources().getColor(R.color.back_ground_channel));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oc_channel_class_item));
        }
        
        return convertView;
    }

    class ChannelClassViewHolder {
        LinearLayout layout;
        TextView nameView;
        ImageView iconView;
    }
    
    

}
