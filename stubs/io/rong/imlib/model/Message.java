// Stand-in for the IM SDK's (io.rong, not served) message model; only its status types are used.
package io.rong.imlib.model;

public class Message {

    public static class ReceivedStatus {}

    public enum SentStatus {
        FAILED,
        SENT
    }
}
