/*
 * Declares a static join-result hook taking a listener, a room target ID and a response. Its body
 * does nothing.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.model.JoinChatRoomResponse;

public final class ChatRoomAdvancedActionNotifier {
    public static void notifyJoinResult(
            RongChatRoomClient.ChatRoomAdvancedActionListener listener,
            String targetId,
            JoinChatRoomResponse joinChatRoomResponse) {}
}
