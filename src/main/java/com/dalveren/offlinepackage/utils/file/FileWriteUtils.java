package com.dalveren.offlinepackage.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes text files, replacing what was there and creating missing parent directories.
 */
public final class FileWriteUtils {
    private FileWriteUtils() {
    }

    /** True when the whole text reached the file. */
    public static boolean writeText(String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeString(String path, String text) {
        return writeText(path, text);
    }
}
