// Stand-in for CameraX (androidx.camera:camera-core, not served here): supplies a camera's configuration.
package androidx.camera.core.impl;

import android.content.Context;

import androidx.camera.core.CameraInfo;

public interface CameraConfigProvider {
    /** Provides no configuration for any camera. */
    CameraConfigProvider EMPTY = (cameraInfo, context) -> null;

    CameraConfig getConfig(CameraInfo cameraInfo, Context context);
}
