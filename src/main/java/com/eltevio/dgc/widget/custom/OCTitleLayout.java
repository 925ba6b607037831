/*
 * Builds the bar entirely in code: a horizontal, vertically centred row on the theme colour whose
 * title TextView takes all width left over, followed by a wrap-content LinearLayout that callers
 * fill through getRightExpandLL. The text can change at any time through setTitleText.
 */
package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ibuger.qsjz.R;

/**
 * The screens' own title bar: the title text, and on the right a layout for extra views.
 */
public class OCTitleLayout extends LinearLayout {

    private final TextView titleTv;
    private final LinearLayout rightExpandLL;

    /**
     * Passes null attributes to the two-argument constructor, so both ways of creating the bar
     * build the same children.
     */
    public OCTitleLayout(Context context) {
        this(context, null);
    }

    public OCTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.oc_theme_color));
        // 12 dp in pixels, truncated: on a screen of density 2 this is 24 pixels on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleTv = new TextView(context);
        titleTv.setTextColor(getResources().getColor(R.color.white));
        titleTv.setTextSize(18);
        // Width 0 with weight 1 gives the title every pixel the right layout leaves free.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightExpandLL = new LinearLayout(context);
        addView(rightExpandLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }

    public LinearLayout getRightExpandLL() {
        return rightExpandLL;
    }
}
