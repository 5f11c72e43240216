/*
 * Checks the rounded bar that TabIndicatorDrawable draws, both alone and after it replaces a
 * SlidingTabLayout's indicator. A Canvas subclass keeps the last drawRoundRect call, so the
 * rectangle, corner radius and colour can be compared without reading pixels.
 */
package com.pridedex.base.widget;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorDrawableTest {

    /** Canvas that keeps the last rounded rectangle drawn on it. */
    private static class RoundRectCanvas extends Canvas {
        RectF rect;
        float radius;
        int color;

        @Override
        public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
            rect = new RectF(left, top, right, bottom);
            radius = rx;
            color = paint.getColor();
        }
    }

    @Test
    public void drawsItsBarAndReplacesTheTabLayoutIndicator() {
        // The drawable's insets and radius follow the system density, so the expected values are
        // worked out from it.
        float density = Resources.getSystem().getDisplayMetrics().density;
        TabIndicatorDrawable drawable = new TabIndicatorDrawable();
        drawable.setBounds(0, 0, 100, 10);
        RoundRectCanvas canvas = new RoundRectCanvas();
        drawable.draw(canvas);
        // With 100 by 10 bounds the bar starts round(density) px in and ends at 75, three quarters
        // of the width, across the full height.
        assertEquals(new RectF(Math.round(density), 0, 75, 10), canvas.rect);
        // The corner radius is 2 dp rounded to whole pixels.
        assertEquals(Math.round(2 * density), canvas.radius, 0f);
        assertEquals(0x99E94B69, canvas.color);

        SlidingTabLayout tabLayout = new SlidingTabLayout(RuntimeEnvironment.getApplication());
        // After this, drawing the tab layout draws this drawable as its indicator.
        TabIndicatorDrawable.replaceDrawable(tabLayout, drawable);
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        tabLayout.layout(0, 0, 200, 40);
        RoundRectCanvas tabCanvas = new RoundRectCanvas();
        tabLayout.draw(tabCanvas);
        // The tab layout sizes its indicator along the bottom edge; the bar covers 3/4 of it.
        float indicatorHeight = (int) (2 * tabLayout.getResources().getDisplayMetrics().density + 0.5f);
        // In the 200 px wide layout the bar runs from round(density) to 150, three quarters of
        // 200, along the bottom edge.
        assertEquals(new RectF(Math.round(density), 40 - indicatorHeight, 150, 40), tabCanvas.rect);
    }
}
