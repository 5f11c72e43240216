// Stand-in for CameraX (androidx.camera:camera-core, not served here): a config holding the executor for background work.
package androidx.camera.core.internal;

import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface ThreadConfig extends ReadableConfig {
    Option<Executor> OPTION_BACKGROUND_EXECUTOR = Option.create("camerax.core.thread.backgroundExecutor", Executor.class);
}
