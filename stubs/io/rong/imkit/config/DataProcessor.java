// Stand-in for the IM kit's (io.rong, not served) conversation list data processor.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public interface DataProcessor {
    /** Whether conversations of this type are gathered into one list entry. */
    boolean isGathered(Conversation.ConversationType type);
}
