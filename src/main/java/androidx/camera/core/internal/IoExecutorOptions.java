package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Static accessors for the options of an IoConfig, following the same paired-overload pattern as
 * the other options classes.
 */
public final class IoExecutorOptions {

    /**
     * Retrieves the IO executor from the configuration.
     *
     * @param valueIfMissing The value to return if the option does not exist.
     * @return The stored value or the given default if the option does not exist.
     */
    @Nullable
    public static Executor getIoExecutor(
            IoConfig config, @Nullable Executor valueIfMissing) {
        // The fallback is returned only when the IO executor option is absent from the config.
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, valueIfMissing);
    }

    /**
     * Retrieves the IO executor from the configuration.
     *
     * @return The stored value.
     */
    @NonNull
    public static Executor getIoExecutor(IoConfig config) {
        // No fallback here, so the IO executor option must be set before this is called.
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }
}
