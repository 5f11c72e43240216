// Stand-in for CameraX (androidx.camera:camera-core, not served here): a Config read through another one.
package androidx.camera.core.impl;

public interface ReadableConfig extends Config {
    Config getConfig();

    @Override
    default <T> T retrieveOption(Option<T> id) {
        return getConfig().retrieveOption(id);
    }

    @Override
    default <T> T retrieveOption(Option<T> id, T valueIfMissing) {
        return getConfig().retrieveOption(id, valueIfMissing);
    }
}
