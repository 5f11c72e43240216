// Stand-in for the IM SDK's (io.rong, not served) push configuration (types only).
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {}
}
