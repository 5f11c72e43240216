package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;

import java.util.List;

/** A camera filter that wraps {@link Oooo_2#Oooooooooo(CameraInfoInternal, List)}. */
public final class Ooooo_2 implements CameraFilter {
    /**
     * Fixed at construction; every filter call matches against this camera's id.
     */
    public final CameraInfoInternal Ooooooooooo;

    /**
     * Null is not rejected here; it surfaces as NullPointerException on the first filter call,
     * when the id is read.
     */
    public Ooooo_2(CameraInfoInternal cameraInfo) {
        this.Ooooooooooo = cameraInfo;
    }

    /**
     * Returns a one-element list or throws IllegalStateException; never an empty list.
     */
    @Override
    public final List filter(List cameraInfos) {
        return Oooo_2.Oooooooooo(Ooooooooooo, cameraInfos);
    }

    /**
     * Instances bound to different cameras report the same identifier, since the default id
     * ignores the filter.
     */
    @Override
    public Identifier getIdentifier() {
        return androidx.camera.core.Oooooooo_2.Ooooooooooo(this);
    }
}
