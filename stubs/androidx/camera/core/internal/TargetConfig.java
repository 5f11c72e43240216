// Stand-in for CameraX (androidx.camera:camera-core, not served here): a config holding a target's name and class.
package androidx.camera.core.internal;

import androidx.camera.core.impl.ReadableConfig;

public interface TargetConfig extends ReadableConfig {
    Option<String> OPTION_TARGET_NAME = Option.create("camerax.core.target.name", String.class);
    Option<Class<?>> OPTION_TARGET_CLASS = Option.create("camerax.core.target.class", Class.class);
}
