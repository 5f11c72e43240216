package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Static accessors for the options of a {@link ThreadConfig}.
 */
public final class BackgroundExecutorOptions {

    /**
     * Retrieves the background executor from the configuration.
     *
     * @param valueIfMissing The value to return if the option does not exist.
     * @return The stored value or {@code valueIfMissing} if the option does not exist.
     */
    @Nullable
    public static Executor getBackgroundExecutor(
            ThreadConfig config, @Nullable Executor valueIfMissing) {
        // Use this overload when the executor is optional; a null fallback makes absence visible
        // to the caller instead of failing.
        return config.retrieveOption(
                ThreadConfig.OPTION_BACKGROUND_EXECUTOR, valueIfMissing);
    }

    /**
     * Retrieves the background executor from the configuration.
     *
     * @return The stored value.
     */
    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig config) {
        // Without a fallback, the non-null contract holds only if the background executor option
        // was set on this config.
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
