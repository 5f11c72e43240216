// Stand-in for CameraX (androidx.camera:camera-core, not served here): the metadata of one capture.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
    CameraCaptureMetaData.FlashState getFlashState();
}
