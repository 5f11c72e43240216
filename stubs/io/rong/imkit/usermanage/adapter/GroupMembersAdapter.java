// Stand-in for the IM kit's (io.rong, not served) group members adapter; only its listener type is used.
package io.rong.imkit.usermanage.adapter;

public class GroupMembersAdapter {

    public interface OnGroupActionListener {}
}
