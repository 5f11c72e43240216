// Stand-in for the IM kit's (io.rong, not served) conversation click listener (type only).
package io.rong.imkit.config;

public interface ConversationClickListener {}
