/*
 * Delivers results to an OperationCallbackEx through ExecutorFactory.runOnMainThreadSafety. It
 * follows the same pattern as the group-creation notifier: an error with a ready CoreErrorCode, an
 * error with an int code mapped through valueOf, or a plain success.
 */
package io.rong.imlib;

import io.rong.imlib.common.ExecutorFactory;

public final class OperationCallbackNotifier<T> {
    public static void notifyError(
            IRongCoreCallback.OperationCallbackEx callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode,
            Object extra) {
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(coreErrorCode, extra);
                });
    }

    public static void notifyErrorCode(
            IRongCoreCallback.OperationCallbackEx callback, int statusCode, Object extra) {
        // extra is handed unchanged as the second onError argument, next to the mapped code.
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(statusCode), extra);
                });
    }

    public static void notifySuccess(IRongCoreCallback.OperationCallbackEx callback) {
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onSuccess();
                });
    }
}
