// Stand-in for CameraX (androidx.camera:camera-core, not served here): a camera's description.
package androidx.camera.core;

public interface CameraInfo {
}
