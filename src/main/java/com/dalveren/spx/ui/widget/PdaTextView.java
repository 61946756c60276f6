/*
 * Extends an app-compat text view with two features: resizing its compound drawables to a fixed
 * square size, and showing an animated refresh drawable in one slot while a loading state is on.
 * Styled attributes set the size, the refresh slot and whether the start drawable stays next to
 * the text. Every drawable set through either setter is resized before the superclass stores it,
 * and refreshCompoundDrawables re-sets the current drawables so they pass through that path. On
 * each draw the offset for a sticky start drawable is recomputed from gravity, width and text
 * width. Every method first consults the patch proxy and returns early when it reports the call as
 * handled.
 */
package com.dalveren.spx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.drawable.RefreshDrawable;
import com.dalveren.spx.ui.StyleableAttrs;

public class PdaTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null only between startRefreshing and stopRefreshing; a fresh instance comes from
     * drawableFactory each time refreshing starts.
     */
    public RefreshDrawable refreshDrawable;
    public RefreshDrawable.RefreshDrawableFactory drawableFactory;
    public boolean drawableStartSticky;
    /**
     * A Gravity value; TOP and BOTTOM pick those slots, and any other value puts the refresh
     * drawable in the start slot.
     */
    public int refreshPosition;

    public int horizontalOffset = 0;
    /**
     * Zero or less turns resizing off, so drawables keep the bounds they were given.
     */
    public int targetDrawableSize = 0;
    public boolean refreshing = false;

    public PdaTextView(Context context) {
        this(context, null);
    }

    public PdaTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.PdaTextView);

        drawableStartSticky = typedArray.getBoolean(StyleableAttrs.PdaTextView_drawableStartSticky, true);
        targetDrawableSize = typedArray.getDimensionPixelSize(StyleableAttrs.PdaTextView_targetDrawableSize, 0);
        refreshPosition = typedArray.getInt(StyleableAttrs.PdaTextView_refreshPosition, Gravity.START);
        // This local shadows the field, which is still false here, so setRefreshing(true) starts
        // the animation and false does nothing.
        boolean refreshing = typedArray.getBoolean(StyleableAttrs.PdaTextView_refreshing, false);

        typedArray.recycle();

        // Must be created before setRefreshing, because startRefreshing calls
        // drawableFactory.create().
        drawableFactory = RefreshDrawable.createFactory(context, attrs);

        setRefreshing(refreshing);
        refreshCompoundDrawables();
    }

    /** Re-applies the current compound drawables so they get resized to the target size. */
    public final void refreshCompoundDrawables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 131, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        if (targetDrawableSize > 0) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            // Only the start and end slots decide which API to use; if neither is set, the
            // absolute drawables are re-applied instead, and only when at least one exists.
            boolean havePresentDrawable = drawables[0] != null || drawables[2] != null;
            if (havePresentDrawable) {
                setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
            } else {
                drawables = getCompoundDrawables();
                if (drawables[0] != null || drawables[1] != null || drawables[2] != null || drawables[3] != null) {
                    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
                }
            }
        }
    }

    public void startRefreshing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 128, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (refreshDrawable == null) {
            // All four slots are replaced, so any drawables set before refreshing are removed and
            // not restored by stopRefreshing.
            refreshDrawable = drawableFactory.create();
            //noinspection WrongConstant
            switch (refreshPosition) {
                case Gravity.TOP:
                    setCompoundDrawablesRelative(null, refreshDrawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    setCompoundDrawablesRelative(null, null, null, refreshDrawable);
                    break;
                default:
                    setCompoundDrawablesRelative(refreshDrawable, null, null, null);
            }
        }
        // Runs even when the drawable already existed, so a second call restarts its animation.
        refreshDrawable.startAnimating();
        refreshing = true;
    }

    public void stopRefreshing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 129, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (refreshDrawable != null) {
            refreshDrawable.stopAnimating();
            // Clears every slot, not just the refresh one.
            setCompoundDrawablesRelative(null, null, null, null);
            refreshDrawable = null;
        }
        refreshing = false;
    }

    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 127, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a change of state does anything, so repeated calls with the same value are ignored.
        if (this.refreshing != refreshing) {
            if (refreshing) {
                startRefreshing();
            } else {
                stopRefreshing();
            }
        }
    }

    @Override
    public int getHorizontalOffsetForDrawables() {
        // Holds the value last computed by updateHorizontalOffset in onDraw; it is 0 until the
        // first draw.
        return horizontalOffset;
    }

    /** Keeps the start drawable next to the text by shifting it according to the horizontal gravity. */
    public final void updateHorizontalOffset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 137, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        int offset = 0;
        if (drawableStartSticky) {
            Drawable start = getCompoundDrawablesRelative()[0];
            if (start != null) {
                int horizontalGravity = getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
                // Absolute LEFT/RIGHT are mapped to START/END for the current layout direction.
                boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                if (horizontalGravity == Gravity.LEFT) {
                    horizontalGravity = rtl ? Gravity.END : Gravity.START;
                } else if (horizontalGravity == Gravity.RIGHT) {
                    horizontalGravity = rtl ? Gravity.START : Gravity.END;
                }
                // Measures the whole text as one line, so line breaks are not taken into account.
                float textWidth = getPaint().measureText(getText().toString());
                switch (horizontalGravity) {
                    case Gravity.START:
                        offset = 0;
                        break;
                    case Gravity.END:
                        // Example: width 300, compound paddings 40 and 20, text width 100 gives
                        // 300 - 40 - 20 - 100 = 140 for END, and 70 for the centered default.
                        offset = Math.round(getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight() - textWidth);
                        break;
                    default:
                        offset = Math.round((getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight() - textWidth) / 2f);
                        break;
                }
            }
            // When the text is wider than the space between the paddings, the negative result is
            // clamped to 0.
            offset = Math.max(0, offset);
        }
        // Stays 0 when stickiness is off or there is no start drawable.
        horizontalOffset = offset;
    }

    public final void setDrawableBounds(@Nullable Drawable drawable, String id) {
        if (PatchProxy.proxy(new Object[]{drawable, id}, this, changeQuickRedirect, false, 132, new Class[]{Drawable.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The refresh drawable is skipped, so it keeps its own bounds; every other drawable
        // becomes a square of targetDrawableSize with its origin at 0,0.
        if (drawable != null && !(drawable instanceof RefreshDrawable)) {
            drawable.setBounds(0, 0, targetDrawableSize, targetDrawableSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 136, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Computed right before drawing, so the offset follows the current width, gravity and
        // text.
        updateHorizontalOffset();
        super.onDraw(canvas);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 133, new Class[]{Drawable.class, Drawable.class, Drawable.class, Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Bounds are set before the superclass stores the drawables, so it uses the resized
        // bounds.
        if (targetDrawableSize > 0) {
            setDrawableBounds(left, "left");
            setDrawableBounds(top, "top");
            setDrawableBounds(right, "right");
            setDrawableBounds(bottom, "bottom");
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        if (PatchProxy.proxy(new Object[]{start, top, end, bottom}, this, changeQuickRedirect, false, 134, new Class[]{Drawable.class, Drawable.class, Drawable.class, Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Same resizing as the absolute setter; startRefreshing and stopRefreshing also go through
        // here, and the refresh drawable is left at its own size.
        if (targetDrawableSize > 0) {
            setDrawableBounds(start, "start");
            setDrawableBounds(top, "top");
            setDrawableBounds(end, "end");
            setDrawableBounds(bottom, "bottom");
        }

        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 135, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every listener is wrapped before it is registered, including one set later by outside
        // code.
        super.setOnClickListener(DebouncedClickListener.throttle(l));
    }

    public void showLoading() {
        // Unlike setRefreshing, this skips the state check, so calling it while already refreshing
        // restarts the animation.
        startRefreshing();
    }

    public void hideLoading() {
        // Safe to call when not refreshing: it only resets the flag.
        stopRefreshing();
    }
}
