package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static accessors for the options of a {@link TargetConfig}.
 */
public final class TargetOptions<T> {

    /**
     * Retrieves the target name from the configuration.
     *
     * @param valueIfMissing The value to return if the option does not exist.
     * @return The stored value or the given default if the option does not exist.
     */
    @Nullable
    public static String getTargetName(
            TargetConfig config, @Nullable String valueIfMissing) {
        // The fallback is returned only when no target name is stored; a stored name always takes
        // precedence over it.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, valueIfMissing);
    }

    /**
     * Retrieves the target name from the configuration.
     *
     * @return The stored value.
     */
    @NonNull
    public static String getTargetName(TargetConfig config) {
        // This overload has no fallback, so the non-null return depends on the target name having
        // been set beforehand.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    /**
     * Retrieves the target class from the configuration.
     *
     * @param valueIfMissing The value to return if the option does not exist.
     * @return The stored value or the given default if the option does not exist.
     */
    @Nullable
    public static Class getTargetClass(
            TargetConfig config, @Nullable Class valueIfMissing) {
        // The class is read as a raw type; a null fallback lets callers detect that no target
        // class is configured.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, valueIfMissing);
    }

    /**
     * Retrieves the target class from the configuration.
     *
     * @return The stored value.
     */
    @NonNull
    public static Class getTargetClass(TargetConfig config) {
        // This overload has no fallback, so the target class option must already be present for
        // the non-null result to hold.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
    }
}
