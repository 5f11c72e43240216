/*
 * Sends profile-update errors in two forms: the numeric code with a message, or the CoreErrorCode
 * enum with the extra object cast to String.
 */
package io.rong.imlib;

public final class UserProfileCallbackNotifier {
    public static void notifyErrorMessage(
            IRongCoreCallback.UpdateUserProfileCallback callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode,
            String message) {
        callback.onError(coreErrorCode.getValue(), message);
    }

    public static void notifyErrorObject(
            IRongCoreCallback.UpdateUserProfileCallback callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode,
            Object extra) {
        // A non-String extra throws ClassCastException here, while null passes through the cast.
        callback.onError(coreErrorCode, (String) extra);
    }
}
