/*
 * A focusable popup base class that inflates a layout into itself, shows at the bottom of the host
 * activity, and logs how long it stays open. The constructor makes the popup its own dismiss
 * listener. It also registers with SoftKeyboardObserver on the activity's decor view, so when the
 * keyboard hides, onKeyboardHidden dismisses an open popup. show() records the start time through
 * trackShow before posting showAtLocation. onDismiss restores full window opacity and logs the
 * time elapsed since that start, so the logged duration counts from the last trackShow.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.utils.TrackingUtils;

public class BasePopup extends PopupWindow
        implements PopupWindow.OnDismissListener, SoftKeyboardObserver.SoftKeyboardListener {
    /**
     * The host activity, used for inflation, window attribute changes, system services and finding
     * the anchor view.
     */
    public Activity activity;
    public View contentView;
    public boolean keyboardOnShow = false;

    public String trackName;
    public String trackParam;
    /**
     * The elapsedRealtime value stamped by trackShow and read by trackDismiss to compute the
     * duration.
     */
    public long startTime;

    /**
     * Searches only the popup's own content view, not the activity. The generic return lets
     * callers assign without a cast, so a wrong target type fails with ClassCastException at the
     * call site.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        return getContentView().findViewById(viewId);
    }

    public BasePopup(Activity context, @LayoutRes int layoutId, int width, int height) {
        activity = context;
        // Inflated with a null parent, so the root's XML layout params are not applied; the width
        // and height passed in decide the size instead.
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(StyleResourceIds.Animation_CustomDialog_Bottom);
        // Routing dismissals back to this object makes every close, by any path, restore alpha and
        // log the duration.
        setOnDismissListener(this);
        if (keyboardOnShow) {
            showSoftKeyboard();
        }
        SoftKeyboardObserver.attach(activity.getWindow().getDecorView(), this);
    }

    public Context getContext() {
        return activity;
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming that callers apply before showing, such as InputNumberPopup's 0.7.
        setWindowAlpha(1f);
        trackDismiss();
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {}

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        if (isShowing()) {
            dismiss();
        }
    }

    public String getTrackName() {
        return trackName;
    }

    public String getTrackParam() {
        return trackParam;
    }

    /**
     * Changes the alpha of the whole activity window rather than the popup; 1f is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void showSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void show() {
        if (!isShowing()) {
            trackShow();
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        final View view = viewGroup.getChildAt(0);
        // Posted so showAtLocation runs after the content's first child is attached and has a
        // window token; the activity check above keeps it from showing on a finishing activity.
        view.post(() -> showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
    }

    public final void trackDismiss() {
        // elapsedRealtime is monotonic, so wall-clock changes between show and dismiss do not skew
        // the duration.
        long duration = SystemClock.elapsedRealtime() - startTime;
        TrackingUtils.logDurationWithParam(
                TrackingUtils.buildPairKey("dialog", getTrackName()), duration, getTrackParam());
    }

    public final void trackShow() {
        startTime = SystemClock.elapsedRealtime();
        TrackingUtils.logEventEndWithParam(
                TrackingUtils.buildPairKey("dialog", getTrackName()), getTrackParam());
    }
}
