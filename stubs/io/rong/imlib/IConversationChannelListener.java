// Stand-in for the IM SDK's (io.rong, not served) conversation channel listeners (type only).
package io.rong.imlib;

public interface IConversationChannelListener {

    interface ConversationChannelSyncConversationReadStatusListener {}
}
