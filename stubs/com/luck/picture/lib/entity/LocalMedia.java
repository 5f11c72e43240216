// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib, not served): a picked picture or video.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String realPath;
    // video length in ms; 0 for a picture
    private long duration;

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
