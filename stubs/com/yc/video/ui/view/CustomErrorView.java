// Stand-in for com.yc.video.ui.view.CustomErrorView of the YCVideoPlayer library (not served): a control
// component shown on a playback error; here it stays as the controller sets it.
package com.yc.video.ui.view;

import android.content.Context;

public class CustomErrorView extends SimpleControlView {

    public CustomErrorView(Context context) {
        super(context);
    }
}
