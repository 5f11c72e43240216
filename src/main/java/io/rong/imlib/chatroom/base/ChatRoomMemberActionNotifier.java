/*
 * Declares a static member-action hook taking a listener and an action model. Its body does
 * nothing.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.model.ChatRoomMemberActionModel;

public final class ChatRoomMemberActionNotifier {
    public static void notifyMemberAction(
            RongChatRoomClient.ChatRoomMemberActionListener listener,
            ChatRoomMemberActionModel actionModel) {}
}
