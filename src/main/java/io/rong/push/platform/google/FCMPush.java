/*
 * Registers Firebase Cloud Messaging as a push channel and hands the resulting token to
 * PushManager. register works in order: load FirebaseOptions from the app resources, initialize
 * FirebaseApp, enable auto-init, check Play Services, then request a token asynchronously. Each
 * failed step is reported through PushErrorNotifier, and a failure in either of the first two ends
 * registration. When the token request fails, a previously cached FCM token from PushCacheHelper
 * is reused if present, and the error is reported only when no cached token exists.
 */
package io.rong.push.platform.google;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import io.rong.common.fwlog.FwLog;
import io.rong.common.rlog.RLog;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.TokenBean;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.core.PushUtils;
import io.rong.push.platform.IPush;
import io.rong.push.platform.PushErrorNotifier;
import io.rong.push.pushconfig.PushConfig;
import io.rong.push.pushconfig.PushConfigCenter;

import java.util.List;

/**
 * Implements IPush for the FCM channel, always identifying itself as GOOGLE_FCM.
 */
public class FCMPush implements IPush {

    /**
     * id only tags the log entries, so the start and result records of one registration attempt
     * can be matched.
     */
    @Override
    public void register(final Context context, PushConfig config, long id) {
        FwLog.info(
                FwLog.LogTag.L_PUSH_CONFIG_REGISTER_T,
                FwLog.param("id", id)
                        .add("pushType", PushType.GOOGLE_FCM.getName())
                        .add("info", "start register"));
        // fromResource returns null when the app resources lack the Firebase application ID, and
        // FCM cannot start without it.
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        if (options == null) {
            FwLog.info(
                    FwLog.LogTag.L_PUSH_CONFIG_REGISTER_R,
                    FwLog.param("id", id)
                            .add("pushType", PushType.GOOGLE_FCM.getName())
                            .add("info", "load fcm sdk applicationId failed, please check."));
            // 初始化失败，FCM推送不可用
            PushErrorNotifier.notifyGetTokenError(
                    PushType.GOOGLE_FCM,
                    -1,
                    "load fcm sdk applicationId failed, please check config.");
            // Stop here, so neither initializeApp nor the token request is attempted without
            // options; the listener receives only the error.
            return;
        }

        try {
            // Any exception is caught and reported rather than thrown out of register, and
            // registration then ends.
            FirebaseApp.initializeApp(context);
        } catch (Exception e) {
            FwLog.info(
                    FwLog.LogTag.L_PUSH_CONFIG_REGISTER_R,
                    FwLog.param("id", id)
                            .add("pushType", PushType.GOOGLE_FCM.getName())
                            .add(
                                    "info",
                                    "FirebaseApp initializeApp failed，e:" + e.getMessage()));
            // 初始化失败，FCM推送不可用
            PushErrorNotifier.notifyGetTokenError(
                    PushType.GOOGLE_FCM,
                    -1,
                    "FirebaseApp initializeApp failed，e:" + e.getMessage());
            return;
        }

        try {
            // This sits inside the try because FirebaseMessaging.getInstance throws when no
            // default FirebaseApp is available.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            // 检查 GooglePlayServices 可用性
            final long result = PushUtils.checkPlayServices(context);
            // A non-zero result is reported but does not stop the token request, so the listener
            // can get this error and a token later. For example, a result of 2 is reported as code
            // 2 with the message "checkPlayServices failed, result:2".
            if (result != 0) {
                PushErrorNotifier.notifyGetTokenError(
                        PushType.GOOGLE_FCM,
                        result,
                        "checkPlayServices failed, result:" + result);
            }
            // getToken completes asynchronously, and the listener runs after register has
            // returned. Exceptions thrown inside it are therefore not caught by the surrounding
            // try.
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(
                            new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {
                                    // The cache is read on every completion, success or failure,
                                    // so the fallback uses whatever token is stored at that
                                    // moment.
                                    List<TokenBean> cache =
                                            PushCacheHelper.getInstance().getToken(context);
                                    PushType pushType = PushType.GOOGLE_FCM;
                                    // Picks the cached GOOGLE_FCM token; TextUtils.isEmpty below
                                    // treats both null and empty as having no earlier token.
                                    String cachedToken = PushConfigCenter.getToken(cache, pushType);
                                    if (!task.isSuccessful()) {
                                        FwLog.info(
                                                FwLog.LogTag.L_PUSH_CONFIG_S,
                                                FwLog.param("cachedToken", cachedToken)
                                                        .add(
                                                                "pushType",
                                                                pushType.getName())
                                                        .add("info", "get fcm token error "));
                                        // With a cached token the failure is hidden from the
                                        // listener, and PushManager receives the old token with
                                        // the same null and true arguments as a fresh token.
                                        if (!TextUtils.isEmpty(cachedToken)) {
                                            PushManager.getInstance()
                                                    .onReceiveToken(
                                                            context,
                                                            pushType,
                                                            cachedToken,
                                                            null,
                                                            true);
                                        } else {
                                            Throwable throwable = task.getException();
                                            // Without a cache, the task's exception message
                                            // becomes the error text, falling back to a fixed
                                            // message when the exception is null; getPushType()
                                            // resolves to GOOGLE_FCM here.
                                            PushErrorNotifier.notifyGetTokenError(
                                                    getPushType(),
                                                    -1,
                                                    (throwable == null)
                                                            ? "get fcm token error"
                                                            : throwable.getMessage());
                                        }
                                        // Returning here keeps getResult from being read; calling
                                        // it on a failed Task throws.
                                        return;
                                    }
                                    // The fresh token string is passed unchanged to PushManager.
                                    String token = task.getResult();
                                    PushManager.getInstance()
                                            .onReceiveToken(
                                                    context, pushType, token, null, true);
                                }
                            });
        } catch (Exception e) {
            // Handles failures from getInstance, setAutoInitEnabled or the Play Services check by
            // logging them and reporting an error to the listener.
            RLog.e("FCMPush", "getInstance() is null", e);
            PushErrorNotifier.notifyGetTokenError(
                    PushType.GOOGLE_FCM,
                    -1,
                    "getInstance() is null, please check fcm sdk config.");
        }
    }

    /**
     * Returns a fixed channel identity, which the failure branch inside the token listener also
     * uses.
     */
    @Override
    public PushType getPushType() {
        return PushType.GOOGLE_FCM;
    }
}
