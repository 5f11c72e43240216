// Stand-in for com.yc.video.ui.view.CustomCompleteView of the YCVideoPlayer library (not served): a control
// component shown when playback completes; here it stays as the controller sets it.
package com.yc.video.ui.view;

import android.content.Context;

public class CustomCompleteView extends SimpleControlView {

    public CustomCompleteView(Context context) {
        super(context);
    }
}
