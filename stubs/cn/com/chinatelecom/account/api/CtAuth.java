// Stand-in for China Telecom's account SDK (CtAuth): after init, a pre-login answers an access code and
// a gateway auth built from the appId and the SIM; it fails before init or with mobile data off.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class CtAuth {

    private static final CtAuth instance = new CtAuth();
    private String appId;

    public static CtAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey, TraceLogger logger) {
        this.appId = appId;
    }

    public String requestPreLogin(Context context) throws JSONException {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (appId == null || !tm.isDataEnabled()) {
            throw new IllegalStateException("80000 not initialized or mobile data off");
        }
        String request = appId + ":" + tm.getSimOperator() + ":" + System.nanoTime();
        return new JSONObject().put("accessCode", encode(request)).put("gwAuth", encode("gw:" + request)).toString();
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }
}
