/*
 * Forwards media download events straight to an IDownloadMediaFileCallback on the calling thread,
 * with no executor involved. Every method takes a message UID, and success also takes a file path,
 * but neither reaches the callback, which only sees progress, the new file name or the error code.
 */
package io.rong.imlib;

public final class DownloadMediaFileNotifier {
    public static void notifySuccess(
            IRongCoreCallback.IDownloadMediaFileCallback callback, String messageUid, String path) {
        callback.onSuccess();
    }

    public static void notifyProgress(
            IRongCoreCallback.IDownloadMediaFileCallback callback,
            String messageUid,
            int progress) {
        // The progress int passes through exactly as given; no range check is done here.
        callback.onProgress(progress);
    }

    public static void notifyFileNameChanged(
            IRongCoreCallback.IDownloadMediaFileCallback callback,
            String messageUid,
            String newFileName) {
        callback.onFileNameChanged(newFileName);
    }

    public static void notifyError(
            IRongCoreCallback.IDownloadMediaFileCallback callback,
            String messageUid,
            IRongCoreEnum.CoreErrorCode coreErrorCode) {
        callback.onError(coreErrorCode);
    }

    public static void notifyCanceled(
            IRongCoreCallback.IDownloadMediaFileCallback callback, String messageUid) {
        callback.onCanceled();
    }
}
