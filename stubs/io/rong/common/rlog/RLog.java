// Stand-in for the IM SDK's (io.rong, not served) log: writes to the Android log.
package io.rong.common.rlog;

import android.util.Log;

public final class RLog {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
