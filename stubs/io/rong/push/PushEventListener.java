// Stand-in for the IM SDK's (io.rong, not served) push event listener.
package io.rong.push;

public interface PushEventListener {
    void onGetTokenError(PushType pushType, long errorCode, String errorMsg);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken);

    /** The app key form hands on to the form without it. */
    default void onTokenReportResult(
            PushType reportType, int code, PushType finalType, String finalToken, String appKey) {
        onTokenReportResult(reportType, code, finalType, finalToken);
    }
}
