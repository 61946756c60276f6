/*
 * Holds the latest frame bitmap and its timestamp in public mutable fields. The processor sets
 * both for each frame while face detection is loaded, and reads the bitmap's size back when
 * writing EXIF data.
 */
package com.dalveren.livenesscheckaurora.core;

import android.graphics.Bitmap;

public class FrameBank {

    public Bitmap frame;
    public long frameTimeStamp;

    public FrameBank(Bitmap frame) {
        this.frame = frame;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public long getFrameTimeStamp() {
        return frameTimeStamp;
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    public void setFrameTimeStamp(long frameTimeStamp) {
        this.frameTimeStamp = frameTimeStamp;
    }

}
