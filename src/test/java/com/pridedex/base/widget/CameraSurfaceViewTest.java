/*
 * Drives CameraSurfaceView's surface callbacks by hand through Robolectric's fake holder and
 * watches the camera that CameraUtils keeps in a static field. Creating the surface opens a camera
 * with an fps range that holds 30 fps. A size change starts the preview on that holder, and
 * destroying the surface releases the camera and clears the field.
 */
package com.pridedex.base.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.pridedex.base.utils.CameraUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraSurfaceViewTest {

    @Test
    public void surfaceCallbacksOpenPreviewAndReleaseTheCamera() throws Exception {
        CameraSurfaceView view = new CameraSurfaceView(RuntimeEnvironment.getApplication());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();

        // Robolectric makes no real surface, so "created" is sent to each registered callback
        // directly.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The view's camera is only reachable through CameraUtils's static field, read by
        // reflection.
        Camera camera = openCamera();
        assertNotNull(camera);
        int[] range = new int[2];
        camera.getParameters().getPreviewFpsRange(range);
        assertArrayEquals(new int[] {10000, 30000}, range); // the supported range holding 30 fps

        // Sends surfaceChanged to the callbacks with format 0 and a 640 by 480 size, which is what
        // starts the preview.
        holder.emitSurfaceChanged(0, 640, 480);
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());
        assertSame(holder, shadowCamera.getPreviewDisplay());

        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowCamera.isReleased());
        // After release the static field is null again, so a later surface creation would have to
        // open a new camera.
        assertNull(openCamera());
    }

    /**
     * Reads the private static sCamera with a null receiver; renaming that field breaks this
     * helper.
     */
    private static Camera openCamera() throws Exception {
        Field field = CameraUtils.class.getDeclaredField("sCamera");
        field.setAccessible(true);
        return (Camera) field.get(null);
    }
}
