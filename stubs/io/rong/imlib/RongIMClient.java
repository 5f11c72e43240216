// Stand-in for the IM SDK's (io.rong, not served) client; only its result callback type is used.
package io.rong.imlib;

public class RongIMClient {

    public abstract static class ResultCallback<T> {}
}
