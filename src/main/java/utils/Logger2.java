package utils;

import android.util.Log;

/**
 * The SDK's log: every part is joined with spaces; a Throwable given last goes to the log with its
 * stack trace.
 */
public class Logger2 {

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Object last = parts.length > 0 ? parts[parts.length - 1] : null;
        if (last instanceof Throwable) {
            Log.e(tag, join(parts), (Throwable) last);
        } else {
            Log.e(tag, join(parts));
        }
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
