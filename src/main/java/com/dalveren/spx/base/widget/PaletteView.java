/*
 * A finger-drawing pad: touch moves are smoothed into quadratic curves and painted straight onto
 * an off-screen RGB_565 bitmap, which onDraw copies to the screen. Each finished gesture is kept
 * as a Stroke holding its own copies of path and paint, so redraw can wipe the bitmap to the
 * background color and replay the list, as clear does after emptying it. saveImage turns the
 * current bitmap into a JPEG in the app's files directory on an IO thread, lowering quality until
 * the file is small. DrawCallback hears about each committed stroke and each clear that removed
 * something.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.StringResourceIds;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PaletteView extends View {
    /**
     * Committed strokes in drawing order; redraw replays them, and saveImage treats an empty list
     * as an empty pad.
     */
    public ArrayList<Stroke> strokes = new ArrayList<>();
    
    public float strokeWidth = 10f;
    
    public int strokeColor = 0xFF191919;
    
    public int backgroundColor;
    /**
     * Backing image for all drawing, created lazily at the view's current size; the canvas field
     * draws into it.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;
    /**
     * The in-progress gesture, created on the first touch down and reset after each touch up.
     */
    public Path path;
    /**
     * Previous touch point, used as the curve control point for the next move.
     */
    public float lastX, lastY;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public static class Stroke {
        
        public Path path;
        
        public Paint paint;
        
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Replays one saved stroke onto the given canvas with the paint it was drawn with.
         */
        public void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14562, new Class[]{Canvas.class}, Void.TYPE).isSupported) return; canvas.drawPath(path, paint);
        }
    }
    
    public DrawCallback drawCallBack;
    public void setDrawCallBack(DrawCallback drawCallBack) {
        this.drawCallBack = drawCallBack;
    }
    
    public interface DrawCallback {
        void onCleared();
        
        void onDraw();
    }
    
    public void clear() {
        
        // Only acts when strokes exist, so clearing an already-empty pad neither redraws nor fires
        // onCleared.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14569, new Class[]{}, Void.TYPE).isSupported) return; if (strokes.size() > 0) {
            strokes.clear();
            redraw();
            
            if (drawCallBack != null) {
                drawCallBack.onCleared();
            }
        }
    }
    
    public PaletteView(Context context) {
        super(context);
        new ArrayList<>();
        this.backgroundColor = Color.parseColor("#FFF3F5F8");
        initPaint(context);
    }
    
    public PaletteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        this.backgroundColor = Color.parseColor("#FFF3F5F8");
        initPaint(context);
    }
    
    public final void initPaint(Context context) {
        // Round joins and caps keep curve segments and stroke ends smooth. Width and color are
        // read from the fields only here, so changing strokeWidth or strokeColor later does not
        // reach this paint.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14563, new Class[]{Context.class}, Void.TYPE).isSupported) return; paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        
        setDrawingCacheEnabled(true);
    }
    
    public final void initBitmap() {
        // Needs the view to be laid out, because Bitmap.createBitmap rejects a zero width or
        // height; the bitmap is filled with the background color before any stroke lands on it.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14564, new Class[]{}, Void.TYPE).isSupported) return; bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        bitmap.eraseColor(backgroundColor);
        canvas = new Canvas(bitmap);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14565, new Class[]{MotionEvent.class}, Boolean.TYPE); if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        
        // Masking off the pointer index bits lets multi-touch actions compare equal to the plain
        // action constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (path == null) {
                    //首次down初始化path
                    path = new Path();
                }
                path.moveTo(x, y);
                // Keeps a scrolling parent from taking over the gesture, so vertical strokes are
                // not turned into scrolls.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                
                // Adds a curve from the path's current end to the midpoint of the last and new
                // points, with the last point as control. Example: last (0, 0) and new (10, 20)
                // end the segment at (5, 10) with control (0, 0), which rounds off corners between
                // touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmap == null) {
                    initBitmap();
                }
                // The whole path since touch down is drawn again on each move, painting over
                // itself, so the bitmap keeps up with the gesture.
                canvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is copied before the reset below, so clearing the live path does not
                // empty the stored one.
                commitStroke();
                path.reset();
                break;
        }
        
        // Consuming every event is what makes the view receive the MOVE and UP that follow a DOWN.
        return true;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // Until a move or redraw creates the bitmap nothing is drawn here, leaving only the view's
        // own background.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14567, new Class[]{Canvas.class}, Void.TYPE).isSupported) return; if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
    
    public final void commitStroke() {
        // Copies of paint and path keep the stored stroke apart from the live objects that
        // onTouchEvent keeps reusing. A tap with no move still adds a stroke.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14566, new Class[]{}, Void.TYPE).isSupported) return; Paint _paint = new Paint(paint);
        Path _path = new Path(path);
        Stroke stroke = new Stroke();
        stroke.paint = _paint;
        stroke.path = _path;
        strokes.add(stroke);
        if (drawCallBack != null) {
            drawCallBack.onDraw();
        }
    }
    
    public final void redraw() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14568, new Class[]{}, Void.TYPE).isSupported) return; int N = strokes.size();
        // Creating the bitmap here lets a redraw or save work even when no move ever happened,
        // such as after taps only.
        if (bitmap == null) initBitmap();
        if (N == 0) {
            bitmap.eraseColor(backgroundColor);
            invalidate();
            return;
        }
        if (strokes.size() > 0) {
            bitmap.eraseColor(backgroundColor);
            
            // The bitmap is wiped first and every stroke repainted in order, so removed strokes
            // disappear.
            for (Stroke stroke : strokes) stroke.draw(canvas);
            invalidate();
        }
    }
    
    public Single<Result<String>> saveImage(String filename, boolean notEmptyError) {
        
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filename, new Byte(notEmptyError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14572, new Class[]{String.class, Boolean.TYPE}, Single.class); if (proxyResult.isSupported) return (Single) proxyResult.result; 
        // An empty pad never writes a file: with notEmptyError it yields code 1 and the
        // empty-signature message, otherwise code 0 with a null path.
        if (strokes.size() == 0) {
            
            if (notEmptyError) {
                return Single.just(new Result<>(null, 1, getContext().getString(StringResourceIds.signature_empty)));
            }
            
            return Single.just(new Result<>(null, 0));
        }
        
        // Strokes can exist without a bitmap when no gesture had a move; redraw builds the bitmap
        // and paints them.
        if (bitmap == null) redraw();
        // Compression works on a copy, so drawing or clearing meanwhile does not reach the saved image.
        Bitmap snapshot = bitmap.copy(Bitmap.Config.RGB_565, false);
        return Single.<Result<String>>fromCallable(() -> {
                    
                    PatchProxyResult callResult = PatchProxy.proxy(new Object[]{filename}, this, changeQuickRedirect, false, 14576, new Class[]{String.class}, Result.class); if (callResult.isSupported) return (Result) callResult.result; 
                    // The file goes in the app's private files directory, and an existing file of
                    // the same name is overwritten.
                    File photo = new File(getContext().getFilesDir(), filename);
                    
                    try (FileOutputStream os = new FileOutputStream(photo)) {
                        
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int quality = 100;
                        // Trial compressions go to memory only; the file is written once, after
                        // the final quality is chosen.
                        snapshot.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        // Lower the JPEG quality step by step until the image is under 10 KB
                        while (baos.toByteArray().length / 1024 >= 10 && quality > 0) {
                            // The test divides bytes by 1024, so it stops once the output is below
                            // 10240 bytes. Starting at 100 in steps of 5 allows at most 20
                            // retries, ending at quality 0 if the size never drops.
                            quality -= 5;
                            baos.reset();
                            snapshot.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        }
                        // The snapshot is compressed once more at the chosen quality, straight
                        // into the file stream.
                        snapshot.compress(Bitmap.CompressFormat.JPEG, quality, os);
                        LegacyLogUtils.logWarn("PaletteView", "Image SavePath: " + photo.getAbsolutePath() + " bitmap size: " + photo.length());
                        
                        return new Result<>(photo.getAbsolutePath(), 0);
                    } catch (IOException e) {
                        // An I/O failure becomes a code 1 result with the submit-failure message
                        // instead of an error on the Single.
                        LegacyLogUtils.logInfo("save pic exception: ", e);
                        
                        return new Result<>(null, 1, getContext().getString(StringResourceIds.msg_submit_fail));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
