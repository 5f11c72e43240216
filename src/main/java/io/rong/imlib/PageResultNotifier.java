/*
 * Reports paged query outcomes to a PageResultCallback. Errors go through
 * ExecutorFactory.runOnMainThreadSafety, either as a CoreErrorCode or as an int mapped with
 * valueOf. Success is posted as a Runnable to the handler from
 * ExecutorFactory.getInstance().getMainHandler().
 */
package io.rong.imlib;

import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.model.PagingQueryResult;

public final class PageResultNotifier<T> {
    public static void notifyError(
            IRongCoreCallback.PageResultCallback callback,
            IRongCoreEnum.CoreErrorCode coreErrorCode) {
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(coreErrorCode);
                });
    }

    public static void notifyErrorCode(
            IRongCoreCallback.PageResultCallback callback, int statusCode) {
        ExecutorFactory.runOnMainThreadSafety(
                () -> {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(statusCode));
                });
    }

    public static void notifySuccess(
            IRongCoreCallback.PageResultCallback callback, PagingQueryResult result) {
        // This path uses the main handler's post directly, unlike the two error paths. The lambda
        // captures the same PagingQueryResult reference that it forwards.
        ExecutorFactory.getInstance()
                .getMainHandler()
                .post(
                        () -> {
                            callback.onSuccess(result);
                        });
    }
}
