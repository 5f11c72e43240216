/*
 * Sends token errors to whichever PushEventListener RongPushClient currently returns. With none
 * registered, the error is dropped without any log.
 */
package io.rong.push.platform;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public final class PushErrorNotifier {
    public static void notifyGetTokenError(PushType token, long code, String message) {
        PushEventListener pushEventListener = RongPushClient.getPushEventListener();
        if (pushEventListener != null) {
            pushEventListener.onGetTokenError(token, code, message);
        }
    }
}
