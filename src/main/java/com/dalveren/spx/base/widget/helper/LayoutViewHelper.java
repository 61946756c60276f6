/*
 * Turns an inflated layout into a Bitmap or a map BitmapDescriptor without it being on screen.
 * fromLayoutRes inflates the layout inside a new FrameLayout. The chained setters then fill its
 * views by id through ViewHelperUtil. createBitmap measures the container to the screen size, lays
 * the view out and draws it. The setters and the drawing work on the same view, so content should
 * be set before createBitmap is called.
 */
package com.dalveren.spx.base.widget.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;

public class LayoutViewHelper implements ViewHelper<LayoutViewHelper> {

    @Nullable
    public FrameLayout container;
    @NonNull
    public View view;
    /**
     * Bounds for the measure pass, in pixels. updateMaxSize overwrites both with the screen size
     * on every createBitmap call that has a container, so values set here beforehand are not kept.
     */
    public int maxWidth;
    public int maxHeight;

    public LayoutViewHelper() {
    }

    public static LayoutViewHelper fromLayoutRes(@NonNull Context context,
                                                 @LayoutRes int layoutRes) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Passing frameLayout as parent with attachToRoot false turns the root's XML layout_width
        // and layout_height into FrameLayout params without attaching the view. addView then
        // attaches it, so createBitmap can measure it through the container.
        View view = LayoutInflater.from(context).inflate(layoutRes, frameLayout, false);
        frameLayout.addView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            LegacyLogUtils.logVerbose("fromLayoutRes lp width = " + lp.width + ", height=" + lp.height);
        }
        return new LayoutViewHelper(frameLayout, view);
    }

    public LayoutViewHelper(@Nullable FrameLayout container,
                            @NonNull View view) {
        this.container = container;
        this.view = view;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller stores
     * the result, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findView(@IdRes int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public LayoutViewHelper setTextRes(@IdRes int id, @StringRes int resId) {
        return ViewHelperUtil.setTextRes(this, id, resId);
    }

    public LayoutViewHelper self() {
        return this;
    }

    @Override
    public LayoutViewHelper setBackgroundTint(@IdRes int id, @ColorRes int colorResId) {
        return ViewHelperUtil.setBackgroundTint(this, id, colorResId);
    }

    @Override
    public LayoutViewHelper setImageBitmap(int id, @Nullable Bitmap bitmap) {
        return ViewHelperUtil.setImageBitmap2(this, id, bitmap);
    }

    @Override
    public LayoutViewHelper setText(@IdRes int id, CharSequence text) {
        return ViewHelperUtil.setText3(this, id, text);
    }

    /**
     * There is nothing to redraw. Returning this lets every ViewHelperUtil setter hand this helper
     * back for chaining.
     */
    @Override
    public LayoutViewHelper refresh() {
        return self();
    }

    @Override
    public LayoutViewHelper setOnClick(int id, View.OnClickListener listener) {
        return ViewHelperUtil.setOnClick(this, id, listener);
    }

    @Override
    public LayoutViewHelper setVisibility(@IdRes int id, int visibility) {
        return ViewHelperUtil.setVisibility2(this, id, visibility);
    }

    @Nullable
    public Bitmap createBitmap() {
        if (container != null) {
            updateMaxSize();
            // Exact specs make the container exactly screen-sized. The child then gets an at-most
            // spec for wrap_content and an exact one for match_parent, so on a 1080x2340 screen a
            // match_parent root gives a 1080x2340 bitmap.
            container.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
            LegacyLogUtils.logVerbose("createBitmap measuredWidth = " +
                    view.getMeasuredWidth() + ", measuredHeight=" + view.getMeasuredHeight());
            // Only the child is laid out, from the origin at its measured size. The container
            // itself is never laid out, and the draw below needs only the child's bounds.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // Without a container these come from whatever layout the view already has, so a view that
        // was never laid out reports 0 and the method returns null.
        int width = view.getWidth();
        int height = view.getHeight();
        if (width > 0 && height > 0) {
            Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.draw(c);
            return returnedBitmap;
        } else {
            LegacyLogUtils.logFatal("createBitmap width and height must be > 0");
            return null;
        }
    }

    @Nullable
    public BitmapDescriptor toBitmapDescriptor() {
        Bitmap bitmap = createBitmap();
        // A null bitmap is passed through as null and never reaches the factory.
        return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null;
    }

    public void updateMaxSize() {
        maxWidth = ViewUtils.getScreenWidth();
        maxHeight = ViewUtils.getScreenHeight();
        LegacyLogUtils.logVerbose("createBitmap mMaxWidth = " + maxWidth + ", mMaxHeight=" + maxHeight);
    }
}
