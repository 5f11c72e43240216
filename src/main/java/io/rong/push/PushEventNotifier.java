/*
 * Routes push events to a PushEventListener. The two token-report helpers call
 * onTokenReportResult, the map variant passing the app key and the other not, and the map itself
 * is never forwarded. passThroughList returns its list untouched, and the remaining notify methods
 * have empty bodies.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

/** 推送事件分发工具。 */
public final class PushEventNotifier {

    public static void notifyTokenReportResultWithMap(
            PushEventListener listener,
            PushType pushType,
            int resultCode,
            PushType typeFrom,
            String token,
            String appKey,
            Map extra) {
        listener.onTokenReportResult(pushType, resultCode, typeFrom, token, appKey);
    }

    /**
     * Calls the four-argument onTokenReportResult, so appKey never reaches the listener on this
     * path, unlike the map variant.
     */
    public static void notifyTokenReportResult(
            PushEventListener listener,
            PushType pushType,
            int resultCode,
            PushType typeFrom,
            String token,
            String appKey) {
        listener.onTokenReportResult(pushType, resultCode, typeFrom, token);
    }

    /**
     * Returns the same list reference it received; the listener argument is not consulted.
     */
    public static List passThroughList(PushEventListener listener, List list) {
        return list;
    }

    public static void notifyListResult(PushEventListener listener, List list) {}

    public static void notifyConfigBuilt(PushEventListener listener, PushConfig.Builder builder) {}

    public static void notifyTokenListResult(PushEventListener listener, List list) {}

    public static void notifyBooleanResult(PushEventListener listener, boolean value) {}

    public static void notifyGetTokenError(
            PushEventListener listener, PushType pushType, long errorCode, String message) {}
}
