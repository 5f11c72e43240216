// Stand-in for China Unicom's login SDK (com.sdk.base): an access code built from the appId and the SIM,
// kept until clearCache; it fails without an appId or with mobile data off.
package com.sdk.base.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

public class ToolUtils {

    private static String cachedCode;

    public static synchronized String getAccessCode(Context context, String appId) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (appId == null || appId.isEmpty() || !tm.isDataEnabled()) {
            throw new IllegalStateException("1-1 no appId or mobile data off");
        }
        if (cachedCode != null) {
            return cachedCode;
        }
        cachedCode = Base64.encodeToString((appId + ":" + tm.getSimOperator() + ":" + System.nanoTime()).getBytes(),
                Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        return cachedCode;
    }

    public static synchronized void clearCache(Context context) {
        cachedCode = null;
    }
}
