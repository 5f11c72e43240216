// Stand-in for com.yc.video.ui.view.CustomGestureView of the YCVideoPlayer library (not served): a control
// component that shows brightness, volume and seek hints during gestures, which the stand-in controller does not read.
package com.yc.video.ui.view;

import android.content.Context;

public class CustomGestureView extends SimpleControlView {

    public CustomGestureView(Context context) {
        super(context);
    }
}
