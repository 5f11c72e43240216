package com.blankj.utilcode.util;

import android.app.Activity;

/**
 * Status bar calls of the base screens; hands on to utilcode's BarUtils.
 */
public final class Ooooooo {

    private Ooooooo() {
    }

    /**
     * Makes the status bar transparent so the screen draws beneath it.
     */
    public static void O0000000000(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * Light mode gives the status bar dark icons for a light background.
     */
    public static void Oooo(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }
}
