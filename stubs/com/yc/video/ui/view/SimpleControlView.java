// Part of the stand-in for the YCVideoPlayer library's ui.view components (not served): the
// common FrameLayout body of the Custom*View stand-ins, which keeps the wrapper and ignores the
// states it does not use.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.yc.video.bridge.ControlWrapper;

abstract class SimpleControlView extends FrameLayout implements InterControlView {

    protected ControlWrapper mControlWrapper;

    SimpleControlView(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
