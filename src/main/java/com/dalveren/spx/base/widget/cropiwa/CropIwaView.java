package com.dalveren.spx.base.widget.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.spx.base.widget.cropiwa.config.CropIwaOverlayConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image fitted into the view with a centred crop area (a square, or the oval of
 * {@link CropIwaOverlayConfig#setCropShape}) over a coloured overlay, and saves the part of the image inside the crop area to the
 * Uri of a save config ({@link #crop}), telling the save listener or, on a failure, the error listener.
 */
public class CropIwaView extends View {
    /** The crop area's side, as a part of the view's smaller side. */
    private static final float CROP_AREA_PART = 0.8f;

    private final CropIwaOverlayConfig overlayConfig = new CropIwaOverlayConfig(this);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private CropIwaView.CropSaveCompleteListener saveCompleteListener;
    private CropIwaView.ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Loads the image to crop; a failure goes to the error listener. */
    public void setImageUri(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
        } catch (Exception e) {
            bitmap = null;
            notifyError(e);
        }
        invalidate();
    }

    /** The overlay settings; {@link CropIwaOverlayConfig#apply()} applies changes. */
    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    /** Saves the image inside the crop area as the save config says. */
    public void crop(com.dalveren.spx.base.widget.cropiwa.config.CropIwaSaveConfig saveConfig) {
        new Thread(() -> {
            try {
                if (bitmap == null) {
                    throw new IllegalStateException("No image to crop");
                }
                Bitmap cropped = cropBitmap();
                if (overlayConfig.shape != null) {
                    cropped = overlayConfig.shape.applyMask(cropped);
                }
                Uri saveUri = saveConfig.saveUri;
                try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                        : getContext().getContentResolver().openOutputStream(saveUri)) {
                    cropped.compress(saveConfig.compressFormat, saveConfig.quality, out);
                }
                mainHandler.post(() -> {
                    if (saveCompleteListener != null) {
                        saveCompleteListener.onCroppedRegionSaved(saveConfig.saveUri);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> notifyError(e));
            }
        }).start();
    }

    public void setCropSaveCompleteListener(CropIwaView.CropSaveCompleteListener listener) {
        saveCompleteListener = listener;
    }

    public void setErrorListener(CropIwaView.ErrorListener listener) {
        errorListener = listener;
    }

    private void notifyError(Throwable e) {
        if (errorListener != null) {
            errorListener.onError(e);
        }
    }

    /** Where the image is drawn: fitted into the view and centred. */
    private RectF imageRect() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1)), Matrix.ScaleToFit.CENTER);
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(r);
        return r;
    }

    /** The centred square crop area in view coordinates, within the drawn image. */
    private RectF cropArea() {
        RectF image = imageRect();
        float side = Math.min(image.width(), image.height()) * CROP_AREA_PART;
        float cx = image.centerX();
        float cy = image.centerY();
        return new RectF(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
    }

    private Bitmap cropBitmap() {
        RectF image = imageRect();
        RectF area = cropArea();
        float scale = bitmap.getWidth() / image.width();
        Rect src = new Rect(Math.round((area.left - image.left) * scale), Math.round((area.top - image.top) * scale),
                Math.round((area.right - image.left) * scale), Math.round((area.bottom - image.top) * scale));
        src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, src.left, src.top, Math.max(src.width(), 1), Math.max(src.height(), 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect(), bitmapPaint);
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(overlayConfig.overlayColor);
        RectF area = cropArea();
        if (overlayConfig.shape != null) {
            overlayConfig.shape.clearArea(canvas, area, clearPaint);
        } else {
            canvas.drawRect(area, clearPaint);
        }
        canvas.restoreToCount(saved);
        if (overlayConfig.drawGrid) {
            Paint grid = new Paint();
            grid.setColor(Color.WHITE);
            for (int i = 1; i < 3; i++) {
                float x = area.left + area.width() * i / 3;
                float y = area.top + area.height() * i / 3;
                canvas.drawLine(x, area.top, x, area.bottom, grid);
                canvas.drawLine(area.left, y, area.right, y, grid);
            }
        }
    }

    /** Told the Uri a crop was saved to. */
    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri saveUri);
    }

    /** Told why loading or saving failed. */
    public interface ErrorListener {
        void onError(Throwable e);
    }
}
