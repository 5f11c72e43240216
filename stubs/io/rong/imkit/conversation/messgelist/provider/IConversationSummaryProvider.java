// Stand-in for the IM kit's (io.rong, not served) conversation summary provider.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public interface IConversationSummaryProvider {
    Spannable getSummarySpannable(Context context, MessageContent content);
}
