// Stand-in for China Mobile's one-key login SDK (GenAuthnHelper): hands out an access token built from
// the appId and the SIM, kept until delScrip; it fails without an appId or with mobile data off.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

public class GenAuthnHelper {

    private static GenAuthnHelper instance;
    private Context context;
    private String scrip;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public String getToken(String appId) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (appId == null || appId.isEmpty() || !tm.isDataEnabled()) {
            throw new IllegalStateException("103101 no appId or mobile data off");
        }
        if (scrip != null) {
            return scrip;
        }
        scrip = Base64.encodeToString((appId + ":" + tm.getSimOperator() + ":" + System.nanoTime()).getBytes(),
                Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        return scrip;
    }

    public void delScrip() {
        scrip = null;
    }

    /** This stand-in shows no auth page of its own, so there is nothing to close. */
    public void quitAuthActivity() {
    }

    /** No page of its own to style, so the theme is not kept. */
    public void setAuthThemeConfig(GenAuthThemeConfig themeConfig) {
    }
}
