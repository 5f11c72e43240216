// Stand-in for the IM SDK's (io.rong, not served) listener interfaces.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {

    interface OnReceiveMessageListener {
        /** @param left how many messages are still to be received */
        boolean onReceived(Message message, int left);
    }
}
