package com.dalveren.sc.face.detection.library.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the face detection model lives: copied once from the app's assets into its files.
 */
public final class FileUtils {

    public static String getModelDir(Context context) {
        return context.getFilesDir() + File.separator + "facedetection";
    }

    public static boolean hasContent(String dirPath) {
        String[] names = new File(dirPath).list();
        return names != null && names.length > 0;
    }

    /**
     * Copies the asset folder's files into dirPath; a missing asset folder copies nothing.
     */
    public static void copyAssets(Context context, String assetDir, String dirPath) {
        AssetManager assets = context.getAssets();
        File dir = new File(dirPath);
        try {
            String[] names = assets.list(assetDir);
            if (names == null || names.length == 0) {
                return;
            }
            dir.mkdirs();
            byte[] buffer = new byte[8192];
            for (String name : names) {
                try (InputStream in = assets.open(assetDir + "/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
