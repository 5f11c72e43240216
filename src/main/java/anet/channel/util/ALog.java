package anet.channel.util;

import android.util.Log;

/**
 * Logging of the network SDK: the message is prefixed with the request's sequence number and
 * followed by key=value pairs.
 */
public class ALog {
    public static void e(String tag, String msg, String seqNo, Throwable e, Object... kvs) {
        Log.e(tag, format(msg, seqNo, kvs), e);
    }

    public static void w(String tag, String msg, String seqNo, Object... kvs) {
        Log.w(tag, format(msg, seqNo, kvs));
    }

    static String format(String msg, String seqNo, Object... kvs) {
        StringBuilder sb = new StringBuilder();
        if (seqNo != null) {
            sb.append('[').append(seqNo).append("] ");
        }
        sb.append(msg);
        for (int i = 0; i + 1 < kvs.length; i += 2) {
            sb.append(' ').append(kvs[i]).append('=').append(kvs[i + 1]);
        }
        return sb.toString();
    }
}
