/*
 * Bridges download interceptor steps. Both completion helpers pass the connection straight to the
 * interceptor callback's onComplete and do not read the interceptor, request or download info.
 * interceptConnection returns the connection it received.
 */
package io.rong.imlib.filetransfer.download;

import io.rong.imlib.filetransfer.Request;

import java.net.HttpURLConnection;

public final class HttpDownloadInterceptorHelper {
    public static void notifyComplete(
            MediaDownloadEngine.HttpDownloadInterceptor interceptor,
            HttpURLConnection connection,
            Request request,
            MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
        callback.onComplete(connection);
    }

    /**
     * Behaves like notifyComplete; only the type of the third argument differs.
     */
    public static void notifyCompleteWithInfo(
            MediaDownloadEngine.HttpDownloadInterceptor interceptor,
            HttpURLConnection connection,
            IDownloadInfo info,
            MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
        callback.onComplete(connection);
    }

    /**
     * Deprecated; the caller gets back the same HttpURLConnection instance, unmodified.
     */
    @Deprecated
    public static HttpURLConnection interceptConnection(
            MediaDownloadEngine.HttpDownloadInterceptor interceptor,
            HttpURLConnection connection,
            IDownloadInfo info) {
        return connection;
    }
}
