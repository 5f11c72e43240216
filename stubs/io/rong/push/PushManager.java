// Stand-in for the IM SDK's (io.rong, not served) push manager. The IM server is not rebuilt: a token
// handed in is cached and, when asked, reported as accepted (code 0) to the push event listener.
package io.rong.push;

import android.content.Context;

import io.rong.push.common.PushCacheHelper;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(
            Context context, PushType type, String token, String appKey, boolean report) {
        PushCacheHelper.getInstance().saveToken(context, new TokenBean(type, token));
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (report && listener != null) {
            PushEventNotifier.notifyTokenReportResult(listener, type, 0, type, token, appKey);
        }
    }
}
