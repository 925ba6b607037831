package com.eltevio.dgc.activity.message.swipe;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An adapter whose rows are SwipeLayouts; at most one row is open at a time.
 */
public abstract class SwipeBaseAdapter extends BaseAdapter {

    protected final SwipeManager mManager = new SwipeManager();

    /**
     * The id of the SwipeLayout in the row at this position.
     */
    public abstract int getSwipeLayoutId(int position);

    /**
     * The open position, or -1 when no row is open.
     */
    public List<Integer> getOpenItems() {
        return Collections.singletonList(mManager.openPosition);
    }

    /**
     * Keeps the open state by position, so that it follows the data when rows are recycled.
     */
    public class SwipeManager {
        int openPosition = -1;
        private final Set<SwipeLayout> layouts = new HashSet<>();

        public void initialize(View view, int position) {
            SwipeLayout layout = (SwipeLayout) view.findViewById(getSwipeLayoutId(position));
            layout.manager = this;
            layouts.add(layout);
            updateConvertView(view, position);
        }

        public void updateConvertView(View view, int position) {
            SwipeLayout layout = (SwipeLayout) view.findViewById(getSwipeLayoutId(position));
            layout.position = position;
            layout.slide(position == openPosition);
        }

        public void closeItem(int position) {
            if (openPosition == position) {
                openPosition = -1;
            }
            for (SwipeLayout layout : layouts) {
                if (layout.position == position) {
                    layout.slide(false);
                }
            }
        }

        void onOpened(SwipeLayout opened) {
            for (SwipeLayout layout : layouts) {
                if (layout != opened) {
                    layout.slide(false);
                }
            }
            openPosition = opened.position;
        }
    }
}
