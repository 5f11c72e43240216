// Stand-in for the IM SDK's (io.rong, not served) conversation model.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE,
        PRIVATE,
        GROUP
    }

    private final MessageContent latestMessage;

    public Conversation(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }
}
