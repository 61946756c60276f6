/*
 * Holds one bitmap and a timestamp in public mutable fields. The constructor sets only the bitmap,
 * so the timestamp stays zero until setFrameTimeStamp is called.
 */
package com.dalveren.silentlivenesscheckpw.core;

import android.graphics.Bitmap;

public class FrameBank {
    public Bitmap frame;
    public long frameTimeStamp;

    public FrameBank(Bitmap frame) {
        this.frame = frame;
    }

    public long getFrameTimeStamp() {
        return frameTimeStamp;
    }

    public void setFrameTimeStamp(long frameTimeStamp) {
        this.frameTimeStamp = frameTimeStamp;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }
}
