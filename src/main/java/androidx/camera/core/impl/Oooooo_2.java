package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;

import java.util.List;

public final class Oooooo_2 implements CameraFilter {

    /**
     * Delegates entirely to CameraFilters; this class holds no state.
     */
    @Override
    public final List filter(List cameraInfos) {
        return CameraFilters.Oooooooooo(cameraInfos);
    }

    /**
     * Every instance reports the same default identifier.
     */
    @Override
    public Identifier getIdentifier() {
        return androidx.camera.core.Oooooooo_2.Ooooooooooo(this);
    }
}
