// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.ui;

public final class StyleableAttrs {
    public static final int[] PdaTextView = R.styleable.PdaTextView;
    public static final int PdaTextView_drawableStartSticky = R.styleable.PdaTextView_drawableStartSticky;
    public static final int PdaTextView_refreshPosition = R.styleable.PdaTextView_refreshPosition;
    public static final int PdaTextView_refreshing = R.styleable.PdaTextView_refreshing;
    public static final int PdaTextView_targetDrawableSize = R.styleable.PdaTextView_targetDrawableSize;
}
