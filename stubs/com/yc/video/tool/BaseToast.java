// Stand-in for com.yc.video.tool.BaseToast of the YCVideoPlayer library (not served): shows the
// text as a short platform toast on the application context.
package com.yc.video.tool;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class BaseToast {

    private BaseToast() {
    }

    public static void showRoundRectToast(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
