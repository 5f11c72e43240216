// Stand-in for the IM SDK's (io.rong, not served) receive profile: how many messages are left.
package io.rong.imlib.model;

public class ReceivedProfile {

    private final int left;

    public ReceivedProfile(int left) {
        this.left = left;
    }

    public int getLeft() {
        return left;
    }
}
