/*
 * Relays group-creation outcomes to a CreateGroupCallback by wrapping each call in a lambda handed
 * to ExecutorFactory.runOnMainThreadSafety, so delivery is left to that executor instead of
 * happening directly here. Integer status codes become CoreErrorCode values through valueOf.
 */
package io.rong.imlib;

import io.rong.imlib.common.ExecutorFactory;

public final class CreateGroupNotifier {
    public static void notifyError(
            IRongCoreCallback.CreateGroupCallback callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode,
            String invalidUserIds) {
        // Both coreErrorCode and invalidUserIds are captured by the lambda as passed, with no
        // conversion.
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(coreErrorCode, invalidUserIds);
                });
    }

    public static void notifyErrorCode(
            IRongCoreCallback.CreateGroupCallback callback, int statusCode, String invalidUserIds) {
        // valueOf runs inside the lambda, so the int-to-enum mapping happens when the executor
        // runs it, not at call time.
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(statusCode), invalidUserIds);
                });
    }

    /**
     * Success also carries a code, mapped with valueOf the same way as the error path.
     */
    public static void notifySuccess(IRongCoreCallback.CreateGroupCallback callback, int statusCode) {
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onSuccess(IRongCoreEnum.CoreErrorCode.valueOf(statusCode));
                });
    }
}
