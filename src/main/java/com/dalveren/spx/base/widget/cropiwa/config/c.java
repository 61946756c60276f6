package com.dalveren.spx.base.widget.cropiwa.config;

import android.graphics.Color;

import com.dalveren.spx.base.widget.cropiwa.CropIwaView;
import com.dalveren.spx.base.widget.cropiwa.shape.CropIwaOvalShape;

/**
 * The overlay settings of one CropIwaView: the colour drawn outside the crop area, whether the
 * crop area can be resized, whether a grid is drawn, and the crop shape. Changes show once
 * {@link #b()} applies them.
 */
public class c {
    private final CropIwaView view;
    public int overlayColor = Color.argb(0x99, 0, 0, 0);
    public boolean dynamicCrop = true;
    public boolean drawGrid = true;
    public CropIwaOvalShape shape;

    public c(CropIwaView view) {
        this.view = view;
    }

    /** The colour outside the crop area. */
    public c E(int color) {
        overlayColor = color;
        return this;
    }

    /** Whether the crop area can be resized. */
    public c F(boolean dynamic) {
        dynamicCrop = dynamic;
        return this;
    }

    /** The crop shape; without one the crop area is a square. */
    public c y(CropIwaOvalShape cropShape) {
        shape = cropShape;
        return this;
    }

    /** Whether a grid is drawn inside the crop area. */
    public c z(boolean grid) {
        drawGrid = grid;
        return this;
    }

    /** Applies the settings to the view. */
    public void b() {
        view.invalidate();
    }
}
