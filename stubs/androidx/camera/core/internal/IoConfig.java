// Stand-in for CameraX (androidx.camera:camera-core, not served here): a config holding the executor for file and IO work.
package androidx.camera.core.internal;

import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface IoConfig extends ReadableConfig {
    Option<Executor> OPTION_IO_EXECUTOR = Option.create("camerax.core.io.ioExecutor", Executor.class);
}
