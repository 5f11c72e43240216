// Stand-in for the IM kit's (io.rong, not served) message processor; only its callback type is used.
package io.rong.imkit.conversation.messgelist.status;

import java.util.List;

public class MessageProcessor {

    public interface GetMessageCallback {
        void onSuccess(List messages, boolean hasNext, boolean hasPrevious);
    }
}
