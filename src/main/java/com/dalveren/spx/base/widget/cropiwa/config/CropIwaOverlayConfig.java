package com.dalveren.spx.base.widget.cropiwa.config;

import android.graphics.Color;

import com.dalveren.spx.base.widget.cropiwa.CropIwaView;
import com.dalveren.spx.base.widget.cropiwa.shape.CropIwaOvalShape;

/**
 * The overlay settings of one CropIwaView: the colour drawn outside the crop area, whether the
 * crop area can be resized, whether a grid is drawn, and the crop shape. Changes show once
 * {@link #apply()} applies them.
 */
public class CropIwaOverlayConfig {
    private final CropIwaView view;
    public int overlayColor = Color.argb(0x99, 0, 0, 0);
    public boolean dynamicCrop = true;
    public boolean drawGrid = true;
    public CropIwaOvalShape shape;

    public CropIwaOverlayConfig(CropIwaView view) {
        this.view = view;
    }

    /** The colour outside the crop area. */
    public CropIwaOverlayConfig setOverlayColor(int color) {
        overlayColor = color;
        return this;
    }

    /** Whether the crop area can be resized. */
    public CropIwaOverlayConfig setDynamicCrop(boolean dynamic) {
        dynamicCrop = dynamic;
        return this;
    }

    /** The crop shape; without one the crop area is a square. */
    public CropIwaOverlayConfig setCropShape(CropIwaOvalShape cropShape) {
        shape = cropShape;
        return this;
    }

    /** Whether a grid is drawn inside the crop area. */
    public CropIwaOverlayConfig setShouldDrawGrid(boolean grid) {
        drawGrid = grid;
        return this;
    }

    /** Applies the settings to the view. */
    public void apply() {
        view.invalidate();
    }
}
