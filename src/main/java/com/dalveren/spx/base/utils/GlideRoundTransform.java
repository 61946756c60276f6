/*
 * Glide bitmap transformation that center-crops the source to the requested size and then paints
 * it into a pooled ARGB_8888 bitmap as a rounded rectangle. The corner radius is given in dp,
 * converted to pixels with the system display density, and defaults to 4 dp. Instances use their
 * own radius. The static roundBitmap overload uses the static radius, which the most recent
 * constructor call set.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * This field is static and shared by every instance. Each constructor call replaces the radius
     * that the static roundBitmap uses; each instance keeps its own radius in mRadius.
     */
    public static float radius = 0f;
    private final float mRadius;
    public static ChangeQuickRedirect changeQuickRedirect;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // With density 2.0 and the default 4 dp the radius is 8 px; the value also overwrites the
        // shared static radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        mRadius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 14032, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Cropping first makes the output exactly outWidth by outHeight, so the corners are
        // rounded at the final size.
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, bitmap}, null, changeQuickRedirect, true, 14033, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Uses the static radius, so the result depends on the last GlideRoundTransform
        // constructed and has square corners (radius 0) if none was.
        return roundBitmap(pool, bitmap, radius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The rectangle drawn below covers the whole bitmap, so the CLAMP shader maps source
        // pixels one to one and only the antialiased corners are left undrawn.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return output;
    }

}
