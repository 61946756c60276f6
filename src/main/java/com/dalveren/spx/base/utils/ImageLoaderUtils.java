package com.dalveren.spx.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.manager.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

/**
 * Image loading through Glide, driver-function icons and camera frame conversion.
 */
public final class ImageLoaderUtils {

    private static final String TAG = "ImageLoaderUtils";

    private ImageLoaderUtils() {
    }

    public static void loadUrl(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadFile(@NonNull Context context, @NonNull File file, @NonNull RequestOptions options,
                                @NonNull ImageView imageView) {
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    /** Shows a copy at sizeMultiplier of the full size first, then the full image. */
    public static void loadUrlWithThumbnail(@NonNull Context context, @Nullable String url,
                                            @NonNull RequestOptions options, float sizeMultiplier,
                                            @NonNull ImageView imageView) {
        Glide.with(context).load(url).apply(options).thumbnail(sizeMultiplier).into(imageView);
    }

    /** An empty url hides the view; otherwise it is shown with the placeholder until the image arrives. */
    public static void loadImageOrHide(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView,
                                       @DrawableRes int placeholder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** The logged-in driver's portrait, round, in grey when gray is set. */
    public static void loadDriverAvatar(@NonNull Context context, @NonNull ImageView imageView, boolean gray) {
        String url = RuntimeInfo.deviceInfo + AccountManager.getInstance().getImg();
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        applyGray(imageView, gray);
    }

    /** A drawable resource, round, in grey when gray is set. */
    public static void loadIcon(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes int resId,
                                boolean gray) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
        applyGray(imageView, gray);
    }

    private static void applyGray(ImageView imageView, boolean gray) {
        if (gray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            imageView.clearColorFilter();
        }
    }

    /** Decodes the file on the calling thread (not the main one); null when it cannot be decoded. */
    @Nullable
    public static Bitmap getBitmapSync(@NonNull Context context, @Nullable String path, @NonNull RequestOptions options) {
        try {
            return Glide.with(context).asBitmap().load(path).apply(options).submit().get();
        } catch (Exception e) {
            Logger2.warn(TAG, "getBitmapSync failed: " + e);
            return null;
        }
    }

    /**
     * Decodes the file at its full size given by bounds (width and height swapped when the EXIF
     * rotation is a quarter turn), scaled by the options' size multiplier; null when it cannot be decoded.
     */
    @Nullable
    public static Bitmap getBitmapWithSize(@NonNull Context context, @Nullable String path,
                                           @NonNull RequestOptions options, @NonNull BitmapFactory.Options bounds,
                                           boolean isRotateQuarter) {
        int width = isRotateQuarter ? bounds.outHeight : bounds.outWidth;
        int height = isRotateQuarter ? bounds.outWidth : bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Glide.with(context).asBitmap().load(path).apply(options).submit(width, height).get();
        } catch (Exception e) {
            Logger2.warn(TAG, "getBitmapWithSize failed: " + e);
            return null;
        }
    }

    public static void onTrimMemory(@NonNull Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    /** The driver-function icon for the title bar, tinted with colorRes; null for an unknown type. */
    @Nullable
    public static Drawable getFunctionDrawable(@NonNull Context context, int functionType, @ColorRes int colorRes) {
        return getTintedFunctionIcon(context, functionType, colorRes);
    }

    /** The driver-function icon for the mode list, tinted with colorRes; null for an unknown type. */
    @Nullable
    public static Drawable getDriverModeDrawable(@NonNull Context context, int functionType, @ColorRes int colorRes) {
        return getTintedFunctionIcon(context, functionType, colorRes);
    }

    @Nullable
    private static Drawable getTintedFunctionIcon(Context context, int functionType, @ColorRes int colorRes) {
        int iconRes;
        // Function types: 0 last mile, 1 middle mile, 2 first mile, 4 return.
        switch (functionType) {
            case 0:
                iconRes = R.drawable.ic_driver_function_lm;
                break;
            case 1:
                iconRes = R.drawable.ic_driver_function_mm;
                break;
            case 2:
                iconRes = R.drawable.ic_driver_function_fm;
                break;
            case 4:
                iconRes = R.drawable.ic_driver_function_return;
                break;
            default:
                return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }

    /** The frame as an upright bitmap (JPEG or YUV_420_888 frames); null for other formats or on failure. */
    @Nullable
    public static Bitmap imageProxyToBitmap(@Nullable ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        try {
            byte[] jpeg;
            if (imageProxy.getFormat() == ImageFormat.JPEG) {
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                buffer.rewind();
                jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
            } else if (imageProxy.getFormat() == ImageFormat.YUV_420_888) {
                byte[] nv21 = yuv420ToNv21(imageProxy);
                YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, imageProxy.getWidth(),
                        imageProxy.getHeight(), null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                yuvImage.compressToJpeg(new Rect(0, 0, imageProxy.getWidth(), imageProxy.getHeight()), 90, out);
                jpeg = out.toByteArray();
            } else {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            if (bitmap == null || rotation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Logger2.warn(TAG, "imageProxyToBitmap failed: " + e);
            return null;
        }
    }

    /** Packs the Y, U and V planes, honouring row and pixel strides, into NV21 (Y then interleaved V/U). */
    private static byte[] yuv420ToNv21(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        byte[] out = new byte[width * height * 3 / 2];
        int pos = 0;
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                out[pos++] = vBuffer.get(index);
                out[pos++] = uBuffer.get(index);
            }
        }
        return out;
    }
}
