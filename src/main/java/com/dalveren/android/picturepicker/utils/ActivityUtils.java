package com.dalveren.android.picturepicker.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finding the activity behind a view or context, and reading the device's pictures page by page
 * for the album screen.
 */
public final class ActivityUtils {

    /** Pictures per album page. */
    public static final int PAGE_SIZE = 20;

    private ActivityUtils() {
    }

    @Nullable
    public static Activity getActivity(@Nullable View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * File paths of the device's pictures, newest first, page by page (PAGE_SIZE a page, page 0
     * first). Pictures whose mime type is in notSupportTypes, or whose file is gone, are left out.
     */
    @SuppressWarnings("deprecation")
    public static List<String> queryImagePaths(Context context, @Nullable List<String> notSupportTypes, int page) {
        List<String> paths = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, order)) {
            int skip = Math.max(0, page) * PAGE_SIZE;
            if (cursor == null || !cursor.moveToFirst()) {
                return paths;
            }
            do {
                String path = cursor.getString(0);
                String mimeType = cursor.getString(1);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                if (mimeType != null && notSupportTypes != null
                        && notSupportTypes.contains(mimeType.toLowerCase(Locale.ENGLISH))) {
                    continue;
                }
                if (skip > 0) {
                    skip--;
                    continue;
                }
                paths.add(path);
            } while (paths.size() < PAGE_SIZE && cursor.moveToNext());
        } catch (RuntimeException e) {
            // no access to the media store
        }
        return paths;
    }
}
