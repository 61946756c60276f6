package com.dalveren.android.picturepicker.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File and image helpers of the picture picker: where captured and picked pictures are kept
 * (a "picture_picker" folder in the app's cache), turning content/file uris into paths, reading
 * EXIF facts, and scaling plus re-encoding a picture as JPEG before upload.
 */
public final class ImageCompressUtils {

    public static final String DIR_NAME = "picture_picker";
    public static final String COMPRESSED_DIR_NAME = "compressed";

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private ImageCompressUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static Context ctx(Context context) {
        if (context != null) {
            return context;
        }
        return appContext;
    }

    /** The folder the picker keeps its files in; created when missing. */
    public static File getImageDir(Context context) {
        Context c = ctx(context);
        File base = c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
        File dir = new File(base, DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new, unused path in the picker folder: prefix + time + ".jpg". */
    public static String createFilePath(Context context, String prefix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
        File file = new File(getImageDir(context), (prefix == null ? "" : prefix) + time + ".jpg");
        int n = 1;
        while (file.exists()) {
            file = new File(getImageDir(context), (prefix == null ? "" : prefix) + time + "_" + n++ + ".jpg");
        }
        return file.getAbsolutePath();
    }

    /** Where the system camera writes a new picture. */
    public static String getCaptureFilePath(Context context) {
        return createFilePath(context, "capture_");
    }

    /** A content uri for the file that other apps (the camera) may write to. */
    public static Uri getUriForFile(Context context, File file) {
        Context c = ctx(context);
        return FileProvider.getUriForFile(c, c.getPackageName(), file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    /** Copies a file to the given path; null when it can't be copied. */
    @Nullable
    public static File copyFile(File source, String targetPath) {
        if (source == null || !source.exists() || TextUtils.isEmpty(targetPath)) {
            return null;
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return target;
        } catch (IOException e) {
            target.delete();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    /** The picture as the picker shows it: a local file or uri that still needs compressing. */
    public static ShowImagesLayout.ImageInfo createImageInfo(Context context, String path, boolean fromCamera) {
        ShowImagesLayout.ImageInfo info = new ShowImagesLayout.ImageInfo(path, false, true);
        String filePath = getFilePath(context, path);
        if (!TextUtils.isEmpty(filePath)) {
            try {
                ExifInterface exif = new ExifInterface(filePath);
                double[] latLng = exif.getLatLong();
                if (latLng != null) {
                    info.lat = latLng[0];
                    info.lng = latLng[1];
                }
            } catch (IOException | RuntimeException ignored) {
                // no location for this picture
            }
        }
        info.shootingTime = fromCamera ? System.currentTimeMillis() : getShootingTime(filePath);
        return info;
    }

    /** When the picture was taken, from its EXIF data; 0 when unknown. */
    public static long getShootingTime(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0L;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (TextUtils.isEmpty(dateTime)) {
                dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            }
            if (TextUtils.isEmpty(dateTime)) {
                return 0L;
            }
            Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
            return date == null ? 0L : date.getTime();
        } catch (IOException | ParseException | RuntimeException e) {
            return 0L;
        }
    }

    /**
     * A local file path for a path or uri string: file paths and file:// uris directly, content://
     * uris by copying the content into the picker folder. Null when there is no readable file.
     */
    @Nullable
    public static String getFilePath(Context context, String uriOrPath) {
        if (TextUtils.isEmpty(uriOrPath)) {
            return null;
        }
        Uri uri = Uri.parse(uriOrPath);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uriOrPath;
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Context c = ctx(context);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(c.getContentResolver().getType(uri));
            File target = new File(createFilePath(c, "content_").replace(".jpg", "." + (extension == null ? "jpg" : extension)));
            try (InputStream in = c.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    return null;
                }
                copy(in, out);
                return target.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                target.delete();
                return null;
            }
        }
        return null;
    }

    public static String getPathFromUri(Context context, String uri) {
        return getFilePath(context, uri);
    }

    public static String getImagePath(Context context, String uri) {
        return getFilePath(context, uri);
    }

    /** Display name and size in bytes of the content behind a uri; null when unknown. */
    @Nullable
    public static Pair<String, Long> getFileInfo(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            File file = new File(path);
            return file.exists() ? new Pair<>(file.getName(), file.length()) : null;
        }
        try (Cursor cursor = ctx(context).getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                long size = cursor.isNull(1) ? 0L : cursor.getLong(1);
                return new Pair<>(name, size);
            }
        } catch (RuntimeException ignored) {
            // not a queryable uri
        }
        return null;
    }

    /** Whether the path or uri points at a PDF document. */
    public static boolean isPdf(Context context, String uriOrPath) {
        if (TextUtils.isEmpty(uriOrPath)) {
            return false;
        }
        if (uriOrPath.toLowerCase(Locale.ENGLISH).endsWith(".pdf")) {
            return true;
        }
        Uri uri = Uri.parse(uriOrPath);
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                return "application/pdf".equals(ctx(context).getContentResolver().getType(uri));
            } catch (RuntimeException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Scales the picture so that its longer side is at most maxSide pixels, turns it upright as
     * its EXIF orientation says, and writes it as JPEG of the given quality into the picker's
     * "compressed" folder. Null when the picture can't be read.
     */
    /**
     * The picture compressed as ShowImagesLayout compresses by default (960 px, quality 90), as a
     * path; the given path when the picture can't be compressed.
     */
    public static String compressImage(Context context, String uriOrPath) {
        try {
            File file = compressImage(context, uriOrPath, 960, 90);
            if (file != null) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            Log.w("ImageCompressUtils", "compressImage failed: " + e);
        }
        return uriOrPath;
    }

    @Nullable
    public static File compressImage(Context context, String uriOrPath, int maxSide, int quality) throws IOException {
        String path = getFilePath(context, uriOrPath);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Bitmap result = scaleAndRotate(bitmap, maxSide, readRotation(path));
        File dir = new File(getImageDir(context), COMPRESSED_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, "compressed_" + System.currentTimeMillis() + "_" + new File(path).getName()
                .replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            result.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, quality)), out);
        } finally {
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return target;
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    @NonNull
    private static Bitmap scaleAndRotate(Bitmap bitmap, int maxSide, int rotation) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longer > maxSide && maxSide > 0 ? (float) maxSide / longer : 1f;
        if (scale == 1f && rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
