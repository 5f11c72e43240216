// Stand-in for CameraX (androidx.camera:camera-core, not served here): a focus/metering request.
package androidx.camera.core;

public class FocusMeteringAction {
}
