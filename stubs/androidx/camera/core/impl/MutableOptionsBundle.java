// Stand-in for CameraX (androidx.camera:camera-core, not served here): a Config that options are put into.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptionsBundle implements Config {
    private final Map<Option<?>, Object> options = new HashMap<>();

    public <T> void insertOption(Option<T> id, T value) {
        options.put(id, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T retrieveOption(Option<T> id) {
        if (!options.containsKey(id)) {
            throw new IllegalArgumentException("Option does not exist: " + id);
        }
        return (T) options.get(id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T retrieveOption(Option<T> id, T valueIfMissing) {
        return options.containsKey(id) ? (T) options.get(id) : valueIfMissing;
    }
}
