// Stand-in for the IM SDK's (io.rong, not served) chat room client; only its listener types are used.
package io.rong.imlib.chatroom.base;

public class RongChatRoomClient {

    public interface ChatRoomAdvancedActionListener {}

    public interface ChatRoomMemberActionListener {}
}
