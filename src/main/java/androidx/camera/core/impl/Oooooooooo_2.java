package androidx.camera.core.impl;

public final class Oooooooooo_2 {

    /** Always returns 0 for any config. */
    @SuppressWarnings("unused")
    public static int Ooooooooooo(CameraConfig cameraConfig) {
        // The config is never read, so a null config also gives 0.
        return 0;
    }
}
