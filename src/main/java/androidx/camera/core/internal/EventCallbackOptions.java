package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;

/**
 * Static accessors for the options of a {@link UseCaseEventConfig}.
 */
public final class EventCallbackOptions {

    /**
     * Retrieves the {@link UseCase.EventCallback} from the configuration.
     *
     * @param valueIfMissing The value to return if the option does not exist.
     * @return The stored value or {@code valueIfMissing} if the option does not exist.
     */
    @Nullable
    public static UseCase.EventCallback getEventCallback(
            UseCaseEventConfig config, @Nullable UseCase.EventCallback valueIfMissing) {
        // The caller's fallback is returned only when the option is absent, so passing null lets
        // callers test for absence without catching an error.
        return config.retrieveOption(
                UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
    }

    /**
     * Retrieves the {@link UseCase.EventCallback} from the configuration.
     *
     * @return The stored value.
     */
    @NonNull
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig config) {
        // No fallback is supplied here, so callers must be sure the callback option was set before
        // relying on the non-null result.
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }
}
