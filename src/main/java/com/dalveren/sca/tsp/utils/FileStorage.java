package com.dalveren.sca.tsp.utils;

import android.content.Context;

import com.dalveren.sca.tsp.DynamicTranslator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Strings kept as one file per key in the app's files directory ("tsp" folder).
 */
public final class FileStorage {

    private FileStorage() {
    }

    private static File fileOf(String key) {
        Context context = DynamicTranslator.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "tsp");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, key);
    }

    public static void putString(String key, String value) {
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        if (value == null) {
            file.delete();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            DynamicTranslator.getInstance().reportException(e);
        }
    }

    public static String getString(String key, String defaultValue) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) {
            return defaultValue;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            DynamicTranslator.getInstance().reportException(e);
            return defaultValue;
        }
    }
}
