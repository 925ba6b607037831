package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import ibuger.qsjz.R;

import java.util.List;

/**
 * Builds the views of a row of tabs: each tab shows its title and a read dot, hidden at first.
 */
public class ScrollTabsBaseAdapter {
    protected Context context;
    protected List<ScrollTabsEntity> tabs;

    public ScrollTabsBaseAdapter(Context context, List<ScrollTabsEntity> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.scroll_tabs_item, null);
        ((TextView) view.findViewById(R.id.tabs_title_tv)).setText(tabs.get(position).getTitle());
        view.findViewById(R.id.tabs_read_dot_iv).setVisibility(View.GONE);
        return view;
    }
}
