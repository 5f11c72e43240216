/*
 * Passes a received message to an OnReceiveMessageListener with receivedProfile.getLeft(), then
 * returns false to every caller.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public final class ReceivedMessageNotifier {
    public static boolean notifyMessageReceived(
            IRongCoreListener.OnReceiveMessageListener listener,
            Message message,
            ReceivedProfile receivedProfile) {
        // receivedProfile must be non-null because getLeft is called on it.
        listener.onReceived(message, receivedProfile.getLeft());
        return false;
    }
}
