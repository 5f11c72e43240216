// Stand-in for the IM SDK's (io.rong, not served) callback interfaces, with the members the helpers call.
package io.rong.imlib;

import io.rong.imlib.model.PagingQueryResult;

public class IRongCoreCallback {

    public interface CreateGroupCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, String errorData);
    }

    public interface OperationCallbackEx<T> {
        void onSuccess();

        void onError(IRongCoreEnum.CoreErrorCode errorCode, T errorData);
    }

    public interface PageResultCallback<T> {
        void onSuccess(PagingQueryResult<T> result);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    public interface SubscribeEventCallback<T> {
        void onError(int errorCode, T errorData);
    }

    public interface UpdateUserProfileCallback {
        void onError(int errorCode, String errorData);

        /** The code form hands on its numeric value. */
        default void onError(IRongCoreEnum.CoreErrorCode errorCode, String errorData) {
            onError(errorCode.getValue(), errorData);
        }
    }

    public interface IDownloadMediaFileCallback {
        void onSuccess();

        void onProgress(int progress);

        void onFileNameChanged(String newFileName);

        void onError(IRongCoreEnum.CoreErrorCode code);

        void onCanceled();
    }
}
