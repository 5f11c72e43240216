// Stand-in for CameraX (androidx.camera:camera-core, not served here): picks cameras from a list.
package androidx.camera.core;

import androidx.camera.core.impl.Identifier;

import java.util.List;

public interface CameraFilter {
    /** The identifier shared by filters that do not name their own. */
    Identifier DEFAULT_ID = Identifier.create(new Object());

    List filter(List cameraInfos);

    Identifier getIdentifier();
}
