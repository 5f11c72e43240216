// Stand-in for CameraX (androidx.camera:camera-core, not served here): a camera's extra configuration.
package androidx.camera.core.impl;

public interface CameraConfig {
}
