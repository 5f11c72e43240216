// Stand-in for CameraX (androidx.camera:camera-core, not served here): camera info with its id.
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

public interface CameraInfoInternal extends CameraInfo {
    String getCameraId();
}
