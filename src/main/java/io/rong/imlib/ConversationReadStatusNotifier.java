/*
 * Declares a static hook that receives a read-status sync listener, conversation type, target,
 * channel and timestamp. The body performs no action and returns nothing.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public final class ConversationReadStatusNotifier {
    public static void notifyReadStatusSynced(
            IConversationChannelListener.ConversationChannelSyncConversationReadStatusListener
                    listener,
            Conversation.ConversationType conversationType,
            String targetId,
            String channelId,
            long timestamp) {}
}
