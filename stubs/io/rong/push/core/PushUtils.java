// Stand-in for the IM SDK's (io.rong, not served) push utilities: Play services check by package presence.
package io.rong.push.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PushUtils {

    /** 0 when Google Play services are installed, 1 (service missing) otherwise. */
    public static long checkPlayServices(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
