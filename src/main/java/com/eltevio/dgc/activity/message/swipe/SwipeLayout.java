package com.eltevio.dgc.activity.message.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) slides left, by a horizontal drag or open(), to show the
 * first child (the delete view) under it, and slides back on close(). A tap on a closed row is the
 * row's own.
 */
public class SwipeLayout extends FrameLayout {

    SwipeBaseAdapter.SwipeManager manager;
    int position = -1;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int openOffset() {
        return -getChildAt(0).getWidth();
    }

    public void open() {
        slide(true);
        if (manager != null) {
            manager.onOpened(this);
        }
    }

    public void close() {
        if (manager != null) {
            manager.closeItem(position);
        } else {
            slide(false);
        }
    }

    void slide(boolean open) {
        offset(open ? openOffset() : 0);
    }

    /**
     * Moves the surface; the delete view takes taps only while the surface is moved off it, so a
     * tap on a closed row reaches the row.
     */
    private void offset(float x) {
        surface().setTranslationX(x);
        getChildAt(0).setVisibility(x < 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * Starts a drag once the finger has moved sideways past the touch slop.
     */
    private boolean startsDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            setPressed(false);
            cancelLongPress();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!startsDrag(ev)) {
            super.onTouchEvent(ev);
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offset(Math.max(openOffset(), Math.min(0, ev.getX() - downX)));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (surface().getTranslationX() < openOffset() / 2f) {
                open();
            } else {
                close();
            }
        }
        return true;
    }
}
