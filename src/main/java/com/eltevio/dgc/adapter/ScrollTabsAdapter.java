/*
 * Extends the scroll-tab adapter to keep the red-dot views of the first two tabs, captured when
 * getTabView builds those tabs, so callers can later show or hide each dot.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import ibuger.qsjz.R;

import java.util.List;

public class ScrollTabsAdapter extends ScrollTabsBaseAdapter {

    private ImageView tab1DotView;
    private ImageView tab2DotView;

    public ScrollTabsAdapter(Context context, List<ScrollTabsEntity> tabs) {
        super(context, tabs);
    }

    @Override
    public View getTabView(int position) {
        // The dot references are set only once tabs 0 and 1 have been built, and each later
        // rebuild of those tabs overwrites them with the new views.
        View view = super.getTabView(position);
        if (position == 0) {
            tab1DotView = (ImageView) view.findViewById(R.id.tabs_read_dot_iv);
        } else if (position == 1) {
            tab2DotView = (ImageView) view.findViewById(R.id.tabs_read_dot_iv);
        }

        return view;
    }

    /**
     * 设置第一个tab的小圆点的可见性
     * 
     * @param visibility
     */
    public void setTab1DotVisible(boolean visibility) {
        // Does nothing if tab 0's view has not been built yet. false uses GONE, so the hidden dot
        // takes up no space.
        if (tab1DotView != null) {
            tab1DotView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置第二个tab的小圆点的可见性
     * 
     * @param visibility
     */
    public void setTab2DotVisible(boolean visibility) {
        // Does nothing if tab 1's view has not been built yet; it hides the dot the same way as
        // the first tab.
        if (tab2DotView != null) {
            tab2DotView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
