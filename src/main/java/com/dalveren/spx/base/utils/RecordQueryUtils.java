package com.dalveren.spx.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecordQueryUtils {

    private RecordQueryUtils() {
    }

    /** Paths of the JPEG and PNG images in the device's media store that still exist, newest first. */
    @WorkerThread
    @NonNull
    public static List<String> queryAlbumImages(@NonNull Context context) {
        List<String> paths = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png"};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return paths;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }
}
