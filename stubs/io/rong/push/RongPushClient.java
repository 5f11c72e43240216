// Stand-in for the IM SDK's (io.rong, not served) push client: holds the app's push event listener.
package io.rong.push;

public final class RongPushClient {

    private static volatile PushEventListener pushEventListener;

    public static PushEventListener getPushEventListener() {
        return pushEventListener;
    }

    public static void setPushEventListener(PushEventListener listener) {
        pushEventListener = listener;
    }
}
