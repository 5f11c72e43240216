// Stand-in for CameraX (androidx.camera:camera-core, not served here): a camera use case.
package androidx.camera.core;

public abstract class UseCase {
    /** Told when a use case is attached to or detached from a camera. */
    public interface EventCallback {
    }
}
