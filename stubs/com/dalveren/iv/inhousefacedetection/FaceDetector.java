// Stand-in for the in-house face detection SDK's native face box model (its model files and native library
// are not part of this build). It loads no model, so the detection reports that loading failed.
package com.dalveren.iv.inhousefacedetection;

import android.content.Context;

public class FaceDetector {

    public boolean initialize(Context context, Config config) {
        return false;
    }

    /** Box count, reserved slot and inference time, followed by no boxes. */
    public float[] detectBox_Bytes() {
        return new float[3];
    }
}
