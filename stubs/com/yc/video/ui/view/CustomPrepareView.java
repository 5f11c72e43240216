// Stand-in for com.yc.video.ui.view.CustomPrepareView of the YCVideoPlayer library (not served):
// the cover with a thumbnail; a tap starts playback once setClickStart has been called.
package com.yc.video.ui.view;

import android.content.Context;
import android.widget.ImageView;

public class CustomPrepareView extends SimpleControlView {

    private final ImageView mThumb;

    public CustomPrepareView(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setClickStart() {
        setOnClickListener(v -> mControlWrapper.start());
    }
}
