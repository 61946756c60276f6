// Stand-in for the in-house face detection SDK's native landmark model (its model files and native library
// are not part of this build). It loads no model, so the detection reports that loading failed.
package com.dalveren.iv.inhousefacedetection;

import android.content.Context;

public class LandmarkDetector {

    public boolean initialize(Context context, Config config) {
        return false;
    }

    /** 22 landmark points (44 values), two more values and the inference time at index 45. */
    public float[] detectLandmarks_Bytes(int left, int top, int right, int bottom) {
        return new float[46];
    }
}
