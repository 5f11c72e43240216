// Stand-in for the IM kit's (io.rong, not served) conversation event listener.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public interface ConversationEventListener {
    void onSaveDraft(Conversation.ConversationType type, String targetId, String content);

    void onClearedUnreadStatus(Conversation.ConversationType type, String targetId);

    void onClearedMessage(Conversation.ConversationType type, String targetId);
}
