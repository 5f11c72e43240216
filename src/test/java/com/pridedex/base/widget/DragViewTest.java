/*
 * Checks that DragView and MsgDragView follow a vertical finger drag and treat a small move as a
 * tap. The views are held between 0 and the screen height less the status bar, and the final
 * position is kept in margin layout params. dragAndCheck runs one script on both views, taking
 * their isDrag as a BooleanSupplier. touch always sends x = 25, so only the y movement varies.
 */
package com.pridedex.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragViewTest {

    @Test
    public void dragViewMovesOnDragStaysOnScreenAndTapIsNoDrag() {
        // With no parent, DragView ends up with RelativeLayout params of its own, as asserted
        // below.
        DragView view = new DragView(RuntimeEnvironment.getApplication(), null);
        dragAndCheck(view, view::isDrag, view.getStatusBarHeight());
        assertTrue(view.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    @Test
    public void msgDragViewMovesOnDragStaysOnScreenAndTapIsNoDrag() {
        MsgDragView view = new MsgDragView(RuntimeEnvironment.getApplication(), null);
        // The ConstraintLayout parent gives MsgDragView ConstraintLayout params and lets its saved
        // position be checked after a real parent layout.
        ConstraintLayout parent = new ConstraintLayout(view.getContext());
        parent.addView(view);
        dragAndCheck(view, view::isDrag, view.getStatusBarHeight());
        assertTrue(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams);

        // Dropped lower down, it stays where it was dropped at the parent's next layout.
        touch(view, MotionEvent.ACTION_DOWN, 25);
        // dragAndCheck leaves the view with its top at 0, so this 300 px move puts the top at 300.
        touch(view, MotionEvent.ACTION_MOVE, 325);
        touch(view, MotionEvent.ACTION_UP, 325);
        // A 1000 by 2000 layout pass would lose a position set only by layout(); the asserted left
        // 100 and top 300 show the drop point survives it.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);
        assertEquals(100, view.getLeft());
        assertEquals(300, view.getTop());
        assertEquals(50, view.getWidth());
        assertEquals(50, view.getHeight());
    }

    private static void dragAndCheck(ImageView view, BooleanSupplier isDrag, int statusBar) {
        Context context = view.getContext();
        // The lowest bottom edge allowed, in px: display height minus the status bar height.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels - statusBar;
        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        // Places a 50 by 50 view at left 100 and top 200, so each move below can be traced as a
        // plain offset.
        view.layout(100, 200, 150, 250);

        // A move of 10 px is a tap: nothing moves.
        touch(view, MotionEvent.ACTION_DOWN, 25);
        touch(view, MotionEvent.ACTION_MOVE, 35);
        touch(view, MotionEvent.ACTION_UP, 35);
        // The small move leaves isDrag false after UP.
        assertFalse(isDrag.getAsBoolean());
        assertEquals(200, view.getTop());

        touch(view, MotionEvent.ACTION_DOWN, 25);
        touch(view, MotionEvent.ACTION_MOVE, 125);
        assertTrue(isDrag.getAsBoolean());
        // A move from y 25 to y 125 shifts the top from 200 to 300; x stays at 25, so left stays
        // at 100.
        assertEquals(300, view.getTop());
        assertEquals(100, view.getLeft());
        // Far down: stops at the screen bottom less the status bar; far up: stops at 0.
        touch(view, MotionEvent.ACTION_MOVE, 5000);
        // The huge move is clamped, so the bottom sits exactly at screenHeight and the top at
        // screenHeight - 50.
        assertEquals(screenHeight, view.getBottom());
        touch(view, MotionEvent.ACTION_MOVE, -5000);
        assertEquals(0, view.getTop());
        assertEquals(50, view.getBottom());
        touch(view, MotionEvent.ACTION_UP, -5000);
        // After UP the flag still reads true for a gesture that was a drag.
        assertTrue(isDrag.getAsBoolean());
        // The final position is written into the margins: leftMargin 100 and topMargin 0, matching
        // the clamped top.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(100, params.leftMargin);
        assertEquals(0, params.topMargin);
    }

    /**
     * Builds an event with down and event time 0, x = 25 and meta state 0, and sends it straight
     * to onTouchEvent without dispatch. It is recycled because obtain takes it from a pool.
     */
    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 25, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
