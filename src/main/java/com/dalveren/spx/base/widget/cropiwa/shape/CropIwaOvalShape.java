package com.dalveren.spx.base.widget.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.dalveren.spx.base.widget.cropiwa.config.CropIwaOverlayConfig;

/**
 * An oval crop area: the overlay is cleared inside the oval, and a saved crop keeps only the
 * pixels inside it (the rest is transparent).
 */
public class CropIwaOvalShape {
    public final CropIwaOverlayConfig config;

    public CropIwaOvalShape(CropIwaOverlayConfig config) {
        this.config = config;
    }

    /** Clears the crop area out of an overlay drawn over the whole canvas. */
    public void clearArea(Canvas canvas, RectF area, Paint clearPaint) {
        canvas.drawOval(area, clearPaint);
    }

    /** The cropped square bitmap masked to the oval. */
    public Bitmap applyMask(Bitmap cropped) {
        Bitmap out = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return out;
    }
}
