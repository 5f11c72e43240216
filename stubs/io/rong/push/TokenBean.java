// Stand-in for the IM SDK's (io.rong, not served) cached push token entry.
package io.rong.push;

public class TokenBean {

    private final PushType type;
    private final String token;

    public TokenBean(PushType type, String token) {
        this.type = type;
        this.token = token;
    }

    public PushType getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
