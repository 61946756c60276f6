// Stand-in for the MMKV key-value library: its native library can't load under Robolectric, so the
// served artifact is replaced. Only the members the code calls: initialize sets the root folder the
// store keeps its files in (files/mmkv unless given) and returns it; there is no native part to load.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir;

    /** Loads the native library by name; not called here, since this stand-in has none. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", null);
    }

    public static String initialize(Context context, String root, LibLoader loader) {
        File dir = new File(root);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("can't create MMKV root " + root);
        }
        rootDir = root;
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
