/*
 * Shows an inflated layout as an overlay window through WindowManager, optionally draggable by
 * touch. The constructor turns a FloatingViewBuilder's layout, size, gravity and offsets into
 * WindowManager.LayoutParams once. show() and dismiss() attach and detach rootView, and the added
 * flag guards against double adds and removes. While the window is shown, the drag listener feeds
 * finger movement into moveBy, which changes the same layoutParams and pushes them back to the
 * window.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.widget.helper.ViewHelper;
import com.dalveren.spx.base.widget.helper.ViewHelperUtil;

import java.util.Objects;

public class FloatingView implements ViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WindowManager windowManager;
    public View rootView;
    public WindowManager.LayoutParams layoutParams;
    /**
     * True between a successful addView in show() and the next dismiss(). Both methods check it
     * first.
     */
    public boolean added;
    public Context context;
    /**
     * Works in raw screen coordinates because the view itself moves under the finger, and
     * view-relative coordinates would shift with every update.
     */
    public final View.OnTouchListener dragListener = new View.OnTouchListener() {
        // lastX and lastY hold the previous event's point, so each move applies only the step
        // since then. downX and downY hold the press point for the 10-pixel threshold.
        public int lastX;
        public int lastY;
        public boolean dragging;
        public int downX;
        public int downY;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {

            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    downX = x;
                    lastY = y;
                    downY = y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: down at (200,300), then a move to (205,303) stays under 10 on both
                    // axes and returns early, but lastX is already 205. A move to (212,300) then
                    // starts the drag and moves the window by only dx=7, so the threshold distance
                    // itself is never applied.
                    int dx = x - lastX;
                    int dy = y - lastY;
                    lastX = x;
                    lastY = y;
                    // small movements are not treated as a drag yet
                    if (!dragging && Math.abs(x - downX) < 10 && Math.abs(lastY - downY) < 10) {
                        dragging = false;
                        return false;
                    }
                    // A second finger stops movement and clears dragging. If no single-finger move
                    // follows, the final lift is treated as a click.
                    if (event.getPointerCount() == 1) {
                        dragging = true;
                        moveBy(dx, dy);
                    } else {
                        dragging = false;
                    }
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    LegacyLogUtils.logFatal("outside touch:" + event);
                    break;
                // A gesture that never became a drag is turned into a click on the touched view
                // and consumed.
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        v.performClick();
                        return true;
                    }
                    break;
            }

            // Returning false, as for ACTION_DOWN, lets the view's own onTouchEvent handle the
            // event too. Once dragging, events are consumed.
            return dragging;
        }
    };

    public FloatingView(@NonNull FloatingViewBuilder builder) {
        this.context = builder.context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflating with a null parent drops the layout root's own layout attributes. The window's
        // size comes from layoutParams below.
        this.rootView = LayoutInflater.from(context).inflate(builder.layoutId, null);
        if (builder.draggable) {
            rootView.setOnTouchListener(dragListener);
        }

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // The overlay never takes key focus, which also lets touches outside it reach the windows
        // behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (builder.notModal) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // Gravity picks the screen edges that x and y are measured from, which moveBy relies on.
        layoutParams.gravity = builder.gravity;
        layoutParams.width = builder.width;
        layoutParams.height = builder.height;
        layoutParams.x = builder.x;
        layoutParams.y = builder.y;
    }

    public FloatingView getSelf() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public static FloatingViewBuilder newBuilder(@NonNull Context context, @LayoutRes int layoutId) {
        // When PatchProxy reports the call as handled, its result is returned instead of running
        // the normal body. The other PatchProxy checks in this file work the same way.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, layoutId}, null, changeQuickRedirect, true, 14512, new Class[]{Context.class, int.class}, FloatingViewBuilder.class);
        if (proxyResult.isSupported) {
            return (FloatingViewBuilder) proxyResult.result;
        }
        return new FloatingViewBuilder(context, layoutId);
    }

    /**
     * Returns true only when this call attached the window. It returns false if the window is
     * already shown, if the overlay permission check fails, or if addView throws (the error is
     * logged).
     */
    @MainThread
    @CallSuper
    public boolean show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14509, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (!added) {
            if (CommonUtils.canDrawOverlays(context)) {
                try {
                    windowManager.addView(rootView, layoutParams);
                    added = true;
                    return true;
                } catch (Exception e) {
                    LegacyLogUtils.logError("addView error:", e);
                }
            }
        }
        return false;
    }

    @MainThread
    @CallSuper
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14510, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // added is cleared even when removeView throws, so a later show() will try to add the view
        // again.
        if (added) {
            try {
                windowManager.removeView(rootView);
            } catch (Exception e) {
                LegacyLogUtils.logError("removeView error:", e);
            }
            added = false;
        }
    }

    @Override
    public ViewHelper refresh() {
        getSelf();
        return this;
    }

    @Override
    public View findView(int viewId) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId}, this, changeQuickRedirect, false, 14508, new Class[]{int.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The lookup is limited to the inflated rootView, so an ID outside that layout yields
        // null.
        return rootView.findViewById(viewId);
    }

    @Override
    public ViewHelper setText(@IdRes int viewId, CharSequence text) {
        // Each setter passes this instance and the arguments to ViewHelperUtil and returns its
        // result.
        return ViewHelperUtil.setText3(this, viewId, text);
    }

    @Override
    public ViewHelper setTextRes(@IdRes int viewId, @StringRes int textId) {
        return ViewHelperUtil.setTextRes(this, viewId, textId);
    }

    @Override
    public ViewHelper setVisibility(@IdRes int viewId, int visibility) {
        return ViewHelperUtil.setVisibility2(this, viewId, visibility);
    }

    @Override
    public ViewHelper setOnClick(@IdRes int viewId, View.OnClickListener listener) {
        return ViewHelperUtil.setOnClick(this, viewId, listener);
    }

    @Override
    public ViewHelper setImageBitmap(@IdRes int viewId, @Nullable Bitmap bm) {
        return ViewHelperUtil.setImageBitmap2(this, viewId, bm);
    }

    @Override
    public ViewHelper setBackgroundTint(@IdRes int viewId, @ColorRes int colorId) {
        return ViewHelperUtil.setBackgroundTint(this, viewId, colorId);
    }

    /**
     * Needs rootView attached, because updateViewLayout throws for a view the window manager does
     * not hold. Calls from the drag listener meet this, since touches reach only a shown window.
     */
    public void moveBy(int dx, int dy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dx, dy}, this, changeQuickRedirect, false, 14511, new Class[]{int.class, int.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // offsets grow in the opposite direction when anchored to the right or bottom edge
        int s1 = (layoutParams.gravity & Gravity.RIGHT) == Gravity.RIGHT ? -1 : 1;
        // Example: gravity RIGHT|TOP with x=50 and a finger moving right by 20 gives x=30. That is
        // a smaller distance from the right edge, so the window follows the finger. END counts as
        // RIGHT here because its bits include RIGHT's.
        int s2 = (layoutParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -1 : 1;
        layoutParams.x += s1 * dx;
        layoutParams.y += s2 * dy;
        windowManager.updateViewLayout(rootView, layoutParams);
    }

    /**
     * The defaults give a non-draggable overlay at the top-start corner, sized to its content, at
     * offset 0,0. Setters return the builder for chaining.
     */
    public static class FloatingViewBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;
        public final int layoutId;

        public boolean draggable = false;
        public boolean notModal = false;
        public int gravity = Gravity.START | Gravity.TOP;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int x = 0;
        public int y = 0;

        public FloatingViewBuilder(@NonNull Context context, @LayoutRes int layoutId) {
            this.context = Objects.requireNonNull(context);
            this.layoutId = layoutId;
        }

        public FloatingViewBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public FloatingViewBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public FloatingViewBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public FloatingViewBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * x and y are offsets from the edges chosen by gravity, not absolute screen positions.
         */
        public FloatingViewBuilder setX(int x) {
            this.x = x;
            return this;
        }

        public FloatingViewBuilder setY(int y) {
            this.y = y;
            return this;
        }
    }
}
