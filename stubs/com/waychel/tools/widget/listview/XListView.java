// Stand-in for the waychel tools library's XListView (not served by any registry): a ListView with a
// pull-down refresh header, a load-more footer and a line of text for errors.
package com.waychel.tools.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE = 150;

    private final TextView headerTv;
    private final TextView footerTv;
    private final TextView errorTv;
    private XListViewListener listener;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        headerTv = line(context, "下拉刷新");
        headerTv.setVisibility(GONE);
        header.addView(headerTv);
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.VERTICAL);
        errorTv = line(context, "");
        errorTv.setVisibility(GONE);
        footerTv = line(context, "加载更多");
        footerTv.setOnClickListener(v -> startLoadMore());
        footer.addView(errorTv);
        footer.addView(footerTv);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView line(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        tv.setText(text);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerTv.setText("加载更多");
        footerTv.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        headerTv.setVisibility(GONE);
    }

    /**
     * Ends a load: the footer shows the hint, and stays only when more can be loaded.
     */
    public void stopLoadMore(String hint, boolean more) {
        loading = false;
        setPullLoadEnable(more);
        if (hint.length() > 0) {
            footerTv.setText(hint);
        }
    }

    /**
     * Shows the text under the rows; an empty text hides it.
     */
    public void setDataError(String text) {
        errorTv.setText(text);
        errorTv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    private void startLoadMore() {
        if (pullLoadEnable && !loading && !refreshing && listener != null) {
            loading = true;
            footerTv.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getFirstVisiblePosition() == 0 && !refreshing && downY >= 0 && ev.getRawY() - downY > 0) {
                    headerTv.setVisibility(VISIBLE);
                    headerTv.setText(ev.getRawY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (getFirstVisiblePosition() == 0 && !refreshing && downY >= 0 && ev.getRawY() - downY > PULL_DISTANCE && listener != null) {
                    refreshing = true;
                    headerTv.setText("正在刷新...");
                    listener.onRefresh();
                } else if (!refreshing) {
                    headerTv.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Scrolling to the last row loads more.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
