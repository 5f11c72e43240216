// Stand-in for com.yc.video.ui.view.CustomPrepareView of the YCVideoPlayer library (not served):
// the cover with a thumbnail and a start button, shown while idle or preparing; a tap starts
// playback once setClickStart has been called.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

public class CustomPrepareView extends SimpleControlView {

    private final ImageView mThumb;
    private final ImageView mStartPlay;

    public CustomPrepareView(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setClickStart() {
        setOnClickListener(v -> mControlWrapper.start());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 0 idle: cover and start button; 1 preparing: cover only; anything else: hidden.
        setVisibility(playState == 0 || playState == 1 ? VISIBLE : GONE);
        mStartPlay.setVisibility(playState == 0 ? VISIBLE : GONE);
    }
}
