// Stand-in for the IM SDK's (io.rong, not served) push channel types.
package io.rong.push;

public enum PushType {
    GOOGLE_FCM("FCM");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
