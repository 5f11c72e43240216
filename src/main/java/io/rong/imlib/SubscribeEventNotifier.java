/*
 * Reports a subscribe failure to the callback as the numeric getValue() of the error code, plus
 * the missing user IDs.
 */
package io.rong.imlib;

public final class SubscribeEventNotifier<T> {
    public static void notifyError(
            IRongCoreCallback.SubscribeEventCallback callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode,
            Object missingUserIds) {
        callback.onError(coreErrorCode.getValue(), missingUserIds);
    }
}
