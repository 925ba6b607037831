/*
 * Rows are inflated once and reused. The adapter keeps its own list, and each bind rewrites the
 * title, the time and the tap target for the notice now at that position.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.entity.AuthInfo;
import com.eltevio.dgc.util.PostJumper;

import ibuger.qsjz.R;
import ibuger.util.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of an authentication section: each row shows the notice's title and time, and a tap
 * opens the post.
 */
public class NoticeAdapter extends BaseAdapter {
    private Context context;
    private List<AuthInfo> items;

    public NoticeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces all notices. Null or empty input clears the list.
     */
    public void setItems(List<AuthInfo> items) {
        // Copies into the adapter's own list, so later changes to the caller's list do not change
        // what is shown until setItems is called again.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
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
        // The id is the position, so ids do not stay with a notice when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout and only its contents are replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.auth_notice_item, parent, false);
        }
        // The subject is prefixed with an empty string, so a null subject shows as "null".
        final AuthInfo info = items.get(position);
        ((TextView) convertView.findViewById(R.id.notice_title_tv)).setText("" + info.getSubject());
        ((TextView) convertView.findViewById(R.id.notice_time_tv)).setText(TimeFormat.formatTime(info.getCreate_time()));
        // The listener is replaced on every bind, so a recycled row opens the post it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(v -> PostJumper.openPost(v.getContext(), "", info.getPost_id()));
        return convertView;
    }
}
