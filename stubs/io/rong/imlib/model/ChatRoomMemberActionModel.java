// Stand-in for the IM SDK's (io.rong, not served) ChatRoomMemberActionModel model (type only).
package io.rong.imlib.model;

public class ChatRoomMemberActionModel {}
