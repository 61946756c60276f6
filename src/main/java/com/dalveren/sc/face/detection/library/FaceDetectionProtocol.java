/*
 * JNI bridge to the native face detector. The library loads once when the class initializes.
 * initialize calls native init only if that load succeeded and reports whether it did, so process
 * and destroy belong after a true result.
 */
package com.dalveren.sc.face.detection.library;

public class FaceDetectionProtocol {
    public static boolean loaded;

    static {
        try {
            System.loadLibrary("jni-face-detection");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
            e.printStackTrace();
        }
    }

    public static boolean initialize(String modelPath) {
        if (loaded) {
            init(modelPath);
        }
        return loaded;
    }

    //返回人脸box的坐标值
    public static native int[] process(byte[] onePixel, int width, int height, int orientation);

    public static native void init(String modelPath);

    public static native void destroy();
}
