/*
 * Checks ShortVideoController's built-in components, its back handling, and how
 * ShortVideoPrepareView reacts to play states. A new controller holds a complete view and an error
 * view, both hidden, plus a prepare view whose thumb the controller exposes. setBottomViewType(1)
 * adds a bottom bar and a gesture view. onBackPressed is tried in three states in turn: locked,
 * full screen and neither. Play states reach the prepare view and a listener on the controller,
 * which records every state, including the one a click starts.
 */
package com.pridedex.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.yc.video.bridge.ControlWrapper;
import com.yc.video.ui.view.CustomCompleteView;
import com.yc.video.ui.view.CustomErrorView;
import com.yc.video.ui.view.CustomGestureView;
import com.yc.video.ui.view.CustomPrepareView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoControllerTest {

    @Test
    public void addsItsComponentsAndHandlesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoController controller = new ShortVideoController(activity);
        assertEquals(3, controller.getChildCount());
        assertTrue(controller.getChildAt(0) instanceof CustomCompleteView);
        assertEquals(View.GONE, controller.getChildAt(0).getVisibility());
        assertTrue(controller.getChildAt(1) instanceof CustomErrorView);
        assertEquals(View.GONE, controller.getChildAt(1).getVisibility());
        // The controller's thumb is the very ImageView of its built-in prepare view.
        assertSame(((CustomPrepareView) controller.getChildAt(2)).getThumb(), controller.getThumb());

        // Type 1 appends a VideoCustomBottomView at index 3 and a CustomGestureView at index 4.
        controller.setBottomViewType(1);
        assertTrue(controller.getChildAt(3) instanceof VideoCustomBottomView);
        assertTrue(controller.getChildAt(4) instanceof CustomGestureView);
        ShortVideoPrepareView prepareView = new ShortVideoPrepareView(activity);
        controller.addControlComponent(prepareView);
        // The wrapper the prepare view received when it was added; the test uses it to enter and
        // check full screen.
        ControlWrapper wrapper = ShortVideoPrepareView.getControlWrapper(prepareView);

        // Locked: back only shows the controls and the lock hint.
        controller.setLocked(true);
        // True means back was consumed: the bottom container is shown, "Screen locked" is toasted,
        // and the activity keeps running.
        assertTrue(controller.onBackPressed());
        assertEquals(View.VISIBLE,
                controller.getChildAt(3).findViewById(com.pridedex.base.R.id.ll_bottom_container).getVisibility());
        assertEquals("Screen locked", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Full screen: back leaves full screen.
        controller.setLocked(false);
        // Unlocked and in full screen, back is consumed by leaving full screen.
        wrapper.startFullScreen();
        assertTrue(controller.onBackPressed());
        assertFalse(wrapper.isFullScreen());
        // Leaving full screen asks the hosting activity for portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());

        // Otherwise back finishes the hosting activity.
        assertFalse(controller.onBackPressed());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void prepareViewShowsAndHidesOnPlayStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortVideoController controller = new ShortVideoController(activity);
        ShortVideoPrepareView prepareView = new ShortVideoPrepareView(activity);
        controller.addControlComponent(prepareView);
        List<Integer> states = new ArrayList<>();
        // Records each state passed to onPlayStateChanged, in order.
        controller.setPlayStateListener(states::add);
        View startPlay = prepareView.findViewById(com.pridedex.base.R.id.iv_start_play);

        // State 3 hides the prepare view.
        controller.onPlayStateChanged(3);
        assertEquals(View.GONE, prepareView.getVisibility());
        // State 0 shows it with its thumb and moves it to the last child, which draws over the
        // other components.
        controller.onPlayStateChanged(0);
        assertEquals(View.VISIBLE, prepareView.getVisibility());
        assertEquals(View.VISIBLE, prepareView.getThumb().getVisibility());
        assertSame(prepareView, controller.getChildAt(controller.getChildCount() - 1));
        // State -1 hides it again, and state 8 shows it with a start icon that has a drawable.
        controller.onPlayStateChanged(-1);
        assertEquals(View.GONE, prepareView.getVisibility());
        controller.onPlayStateChanged(8);
        assertEquals(View.VISIBLE, prepareView.getVisibility());
        assertEquals(View.VISIBLE, startPlay.getVisibility());
        assertTrue(((ImageView) startPlay).getDrawable().getIntrinsicWidth() > 0);

        // A tap asks the player to start; its preparing state hides the start icon.
        prepareView.setClickStart();
        assertTrue(prepareView.performClick());
        assertEquals(View.GONE, startPlay.getVisibility());
        assertEquals(View.VISIBLE, prepareView.getVisibility());
        // The four states sent by hand, then the 1 that the click produced.
        assertEquals(List.of(3, 0, -1, 8, 1), states);
    }
}
