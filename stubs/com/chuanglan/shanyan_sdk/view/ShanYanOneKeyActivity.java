// Stand-in for the login vendor's one-key auth page (ShanYanOneKeyActivity): a privacy checkbox, a login
// button and a loading overlay, handed to the SDK's manager; login and back go to the LoginDispatcher.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import app.fenronia.auth.FenroNiaAuthManager;
import app.sdk.core.SwitchTimestamps;
import auth.onekey.LoginDispatcher;

public class ShanYanOneKeyActivity extends Activity {

    public static WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("同意服务条款");
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        FrameLayout loading = new FrameLayout(this);
        loading.setVisibility(View.GONE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(checkBox);
        root.addView(login);
        root.addView(loading);
        setContentView(root);

        FenroNiaAuthManager manager = FenroNiaAuthManager.getInstance();
        manager.setCheckBox(checkBox);
        manager.setLoginButton(login);
        manager.setLoadingView(loading);
        checkBox.setOnCheckedChangeListener((box, checked) -> notifyAction(2, checked ? 1 : 0, "checkbox"));
        login.setOnClickListener(v -> {
            notifyAction(3, checkBox.isChecked() ? 1 : 0, "login");
            if (checkBox.isChecked()) {
                login.setClickable(false);
                loading.setVisibility(View.VISIBLE);
                LoginDispatcher.getInstance().oneKeyLogin();
            }
        });
    }

    private static void notifyAction(int type, int code, String message) {
        if (SwitchTimestamps.cachedHandler != null) {
            SwitchTimestamps.cachedHandler.onAction(type, code, message);
        }
    }

    @Override
    public void onBackPressed() {
        LoginDispatcher.getInstance().cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The page is gone however it closed, so the next requestToken may open it again.
        LoginDispatcher.loginRunning = false;
        FenroNiaAuthManager.getInstance().releaseLoadingView();
        super.onDestroy();
    }
}
