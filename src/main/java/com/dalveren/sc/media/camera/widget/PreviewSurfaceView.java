/*
 * SurfaceView that registers a caller-supplied SurfaceHolder.Callback at construction. When
 * ratioWidth and ratioHeight are both non-zero, it measures itself to the largest size of that
 * ratio that fits the space offered.
 */
package com.dalveren.sc.media.camera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

@SuppressLint("ViewConstructor")
public class PreviewSurfaceView extends SurfaceView {

    public final SurfaceHolder holder;
    /**
     * Callers set ratioWidth and ratioHeight directly and no layout is requested when they change,
     * so a new ratio takes effect on the next measure pass.
     */
    public int ratioWidth;
    public int ratioHeight;


    public PreviewSurfaceView(@NonNull Context context, SurfaceHolder.Callback callback) {
        super(context);
        holder = getHolder();
        holder.addCallback(callback);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // If the offered width is narrower than the ratio needs, height is derived from width:
            // 3:4 in 1080x1920 gives 1080x1440. Otherwise width is derived from height: 3:4 in
            // 1080x1200 gives 900x1200.
            if (width < height * ((float) ratioWidth / (float) ratioHeight)) {
                setMeasuredDimension(width, (int)(width * ((float) ratioHeight / (float) ratioWidth)));
            } else {
                setMeasuredDimension((int)(height * ((float) ratioWidth / (float) ratioHeight)), height);
            }
        }
    }
}
