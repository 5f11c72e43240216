// Stand-in for com.flyco.tablayout.SlidingTabLayout of FlycoTabLayout (not served): only its
// indicator, a drawable held in the field O0000000000 and drawn along the bottom edge.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {

    private GradientDrawable O0000000000 = new GradientDrawable();
    private final int mIndicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        O0000000000.setColor(Color.WHITE);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        O0000000000.setBounds(getPaddingLeft(), height - mIndicatorHeight, getWidth() - getPaddingRight(), height);
        O0000000000.draw(canvas);
    }
}
