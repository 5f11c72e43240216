// Stand-in for CameraX (androidx.camera:camera-core, not served here): a chain of camera filters.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class CameraSelector {
    private final List<CameraFilter> filters;

    CameraSelector(List<CameraFilter> filters) {
        this.filters = filters;
    }

    /** Runs the available cameras through every filter in the order they were added. */
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> result = new ArrayList<>(cameraInfos);
        for (CameraFilter filter : filters) {
            result = new ArrayList<CameraInfo>(filter.filter(result));
        }
        return result;
    }

    public static final class Builder {
        private final List<CameraFilter> filters = new ArrayList<>();

        public Builder addCameraFilter(CameraFilter filter) {
            filters.add(filter);
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(new ArrayList<>(filters));
        }
    }
}
