/*
 * Measures how much of a window the soft keyboard covers and reports changes to that height.
 * getDecorViewInvisibleHeight compares the decor view's bottom with the visible display frame;
 * gaps no taller than the status bar plus navigation bar count as system insets, whose size is
 * stored in the static keyboardHeight and subtracted from later readings. registerKeyboardListener
 * attaches a global-layout listener to the content view that calls back only when that measurement
 * changes, and keeps it as a view tag so removeKeyboardListener can detach it. Each method that
 * begins with PatchProxy.proxy returns the redirect's result instead of running its body when the
 * redirect reports the call supported.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;

public final class KeyboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag key under which the registered layout listener is stored on the content view, so removal
     * can find the same instance later.
     */
    private final static int KEY_GLOBAL_LAYOUT_LISTENER = -8;
    /**
     * Baseline for system insets. It is shared by every window measured and overwritten whenever a
     * gap at or below the inset limit is seen, so a reading from one window changes the baseline
     * used for another.
     */
    public static int keyboardHeight = 0;

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * True when the gap beyond the stored inset baseline is positive, meaning something such as
     * the keyboard hides part of the window.
     */
    public static boolean isKeyboardVisible(@NonNull Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14071, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return getDecorViewInvisibleHeight(activity, activity.getWindow()) > 0;
    }

    public static void addKeyboardListener(@NonNull Activity activity, @NonNull KeyboardHeightListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, null, changeQuickRedirect, true, 14073, new Class[]{Activity.class, KeyboardHeightListener.class}, Void.TYPE).isSupported) {
            return;
        }
        registerKeyboardListener(activity, activity.getWindow(), listener);
    }

    public static int getDecorViewInvisibleHeight(Context context, @NonNull final Window window) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, window}, null, changeQuickRedirect, true, 14072, new Class[]{Context.class, Window.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: "+(decorView.getBottom() - outRect.bottom));
        // The absolute value keeps the gap non-negative even if the visible frame extends below
        // the decor view; the log above prints the signed value.
        int diff = Math.abs(decorView.getBottom() - outRect.bottom);
        // Heights up to status bar + navigation bar are system insets; remember them as the baseline
        if(diff <= ScreenUtils.getStatusBarHeight(context)+ScreenUtils.getNavigationBarHeight(context)) {
            keyboardHeight = diff;
            return 0;
        }
        // Example: decor bottom 2400 and visible bottom 1500 give a diff of 900. With a 210-pixel
        // inset limit and a stored baseline of 130, the result is 770. A diff of 130 would instead
        // be stored as the baseline, and 0 would be returned.
        return diff-keyboardHeight;
    }

    public static void registerKeyboardListener(Context context, @NonNull final Window window, @NonNull final KeyboardHeightListener listener) {
        if (PatchProxy.proxy(new Object[]{context, window, listener}, null, changeQuickRedirect, true, 14074, new Class[]{Context.class, Window.class, KeyboardHeightListener.class}, Void.TYPE).isSupported) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // The no-limits flag is cleared before the first measurement, so the decor view is laid
        // out within screen bounds when it is compared with the visible frame.
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The cast assumes the content container is a FrameLayout; only its view tree observer and
        // tag are used.
        FrameLayout contentView = (FrameLayout) window.findViewById(Window.ID_ANDROID_CONTENT);
        // A one-element array lets the anonymous listener update the last reported height. Seeding
        // it with the current height means no callback fires until the height actually changes.
        final int[] lastHeight = {getDecorViewInvisibleHeight(context, window)};
        final ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newHeight = getInvisibleHeight(context, window);
                if (lastHeight[0] != newHeight) {
                    listener.onKeyboardHeightChanged(newHeight);
                    lastHeight[0] = newHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(observer);
        // A second registration on the same window replaces this tag, so removeKeyboardListener
        // finds only the most recent listener.
        contentView.setTag(KEY_GLOBAL_LAYOUT_LISTENER, observer);
    }

    public static void toggleKeyboard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14070, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // No extra show or hide flags are passed, so the input method service simply flips the
        // keyboard between shown and hidden.
        imm.toggleSoftInput(0, 0);
    }

    /** Closes the soft keyboard that the view's window shows. */
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void removeKeyboardListener(@NonNull Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, 14075, new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView == null) return;
        // Only a value of listener type is removed; when nothing was registered the tag is null
        // and the method does nothing.
        Object listener = contentView.getTag(KEY_GLOBAL_LAYOUT_LISTENER);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on older versions both the
            // listener and the tag stay in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
                contentView.setTag(KEY_GLOBAL_LAYOUT_LISTENER, null);
            }
        }
    }

    public static int getInvisibleHeight(Context context, Window window) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, window}, null, changeQuickRedirect, true, 14076, new Class[]{Context.class, Window.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // This delegates directly, so the layout listener also updates the shared inset baseline
        // as a side effect of each measurement.
        return getDecorViewInvisibleHeight(context, window);
    }
}
