// Stand-in for CameraX (androidx.camera:camera-core, not served here): capture metadata values.
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    public enum FlashState { UNKNOWN, NONE, READY, FIRED }
}
