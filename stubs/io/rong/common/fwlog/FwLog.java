// Stand-in for the IM SDK's (io.rong, not served) framework log: tagged key/value lines to the Android log.
package io.rong.common.fwlog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FwLog {

    private static final String TAG = "FwLog";

    /** Tags of the push-config flow; register tags carry the transmit/receive suffix. */
    public enum LogTag {
        L_PUSH_CONFIG_REGISTER_T(FwLogTags.appendTransmitSuffix("L-push_config_register")),
        L_PUSH_CONFIG_REGISTER_R(FwLogTags.appendReceiveSuffix("L-push_config_register")),
        L_PUSH_CONFIG_S("L-push_config-S");

        private final String tag;

        LogTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /** Ordered key/value pairs of one log line. */
    public static final class Param {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Param add(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    public static Param param(String key, Object value) {
        return new Param().add(key, value);
    }

    public static void info(LogTag tag, Param param) {
        Log.i(TAG, tag.getTag() + " " + param);
    }
}
