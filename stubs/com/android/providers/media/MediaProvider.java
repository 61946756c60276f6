// Stand-in for the device's media store (the system's MediaProvider, authority "media", which the device runs and
// Robolectric has none of): the pictures are the image files in the shared storage's DCIM and Pictures folders, each
// a row with its path, mime type, name, size and the time it was added; a query by the images' content URI lists them
// with the columns asked for, by date added (newest first when the order says DESC). The test app registers it.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPathSegments().contains("images")) {
            return cursor;
        }
        List<File> pictures = new ArrayList<>();
        for (String folder : new String[] {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), pictures);
        }
        Comparator<File> byAdded = Comparator.comparingLong(File::lastModified);
        pictures.sort(sortOrder != null && sortOrder.toUpperCase(Locale.US).contains("DESC") ? byAdded.reversed() : byAdded);
        long id = 1;
        for (File picture : pictures) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], picture, id);
            }
            cursor.addRow(row);
            id++;
        }
        return cursor;
    }

    private static void collect(File folder, List<File> pictures) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, pictures);
            } else if (mimeType(file) != null) {
                pictures.add(file);
            }
        }
    }

    /** The picture formats a phone's camera and gallery keep, by file extension. */
    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "webp":
            case "gif":
            case "heic":
                return "image/" + extension;
            default:
                return null;
        }
    }

    private static Object value(String column, File picture, long id) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return picture.getAbsolutePath();
            case MediaStore.Images.Media.MIME_TYPE:
                return mimeType(picture);
            case MediaStore.Images.Media.DISPLAY_NAME:
                return picture.getName();
            case MediaStore.Images.Media.SIZE:
                return picture.length();
            case MediaStore.Images.Media.DATE_ADDED:
                return picture.lastModified() / 1000;
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
