/*
 * Wraps an Android PopupWindow whose options are gathered by the nested builder and applied in one
 * pass when build or create runs. The builder writes straight into the private fields of one
 * CustomPopWindow. build then inflates or reuses the content view, optionally dims the host
 * activity window, creates the PopupWindow, applies the options and measures it. The instance
 * registers itself as the dismiss listener, so any dismissal restores the dimmed window and then
 * reaches the caller's listener. The show methods do nothing until build has run, and dismissPopup
 * does no work once an Activity context is finishing or destroyed.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;

public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "CustomPopWindow";
    /**
     * Read by every PatchProxy.proxy call below: when the call reports isSupported, its result is
     * returned and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Builder context, used to inflate layoutResId; when it is an Activity, dismissPopup also uses
     * it to check whether that activity is finishing or destroyed.
     */
    private Context context;
    /**
     * Popup window itself
     */
    private PopupWindow popupWindow;
    /**
     * Popup window's width
     */
    private int popupWidth;
    /**
     * Popup window's height
     */
    private int popupHeight;
    /**
     * popup view of layout
     */
    private View contentView;
    /**
     * Activity window that gets dimmed behind the popup window
     */
    private Window window;

    /**
     * focusable and outsideTouchable reach the PopupWindow only when transparentBackground is
     * true. The opaque branch forces focus on and outside touch off.
     */
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * The caller's listener. createPopupWindow registers this object as the PopupWindow's listener
     * last, so this one is reached only through onDismiss.
     */
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Layout id
     */
    private int layoutResId = -1;

    /**
     * style of showing animation
     */
    private int animationStyle = -1;

    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    /**
     * -1 means unset for both modes, and applyOptions then leaves the PopupWindow's own defaults
     * in place.
     */
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private boolean touchable = true;
    /**
     * Passed to the PopupWindow by applyOptions. In the opaque-background branch,
     * createPopupWindow installs its own interceptor afterwards, which takes its place.
     */
    private View.OnTouchListener touchInterceptor;

    /**
     * Window dim
     */
    private boolean dimBackground = false;
    /**
     * Used only when it lies strictly between 0 and 1. Any other value, including this default,
     * makes createPopupWindow use 0.7.
     */
    private float dimAlpha = 0.0f;

    /**
     * Chooses between two touch models in createPopupWindow. With a transparent background the
     * configured focus and outside-touch flags apply. With a null background, touches outside the
     * measured bounds are swallowed and Back closes the popup.
     */
    private boolean transparentBackground = true;

    /**
     * Private, so an instance is obtained through PopupWindowBuilder, which fills these fields and
     * calls createPopupWindow.
     */
    private CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * Apply the configured options to the popup window
     */
    private void applyOptions(PopupWindow popupWindow) {
        // Called from createPopupWindow once the PopupWindow exists and before measuring. Options
        // left at their sentinel (-1, null or false) are not pushed, so the PopupWindow keeps its
        // defaults for them.
        if (PatchProxy.proxy(
                new Object[] {popupWindow}, this, changeQuickRedirect, false, 15342,
                new Class[] {PopupWindow.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        // clippingEnabled and touchable have no unset state and are written every time.
        popupWindow.setTouchable(touchable);
    }

    /**
     * Create {@link PopupWindow}
     */
    private PopupWindow createPopupWindow() {
        // Builds the PopupWindow from the current fields and stores it in popupWindow. The order
        // matters: content view, then dimming, construction, animation, options, measuring,
        // dismiss listener, background mode, and finally update.
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        15343,
                        new Class[0],
                        PopupWindow.class);
        if (patchProxyResult.isSupported) {
            return (PopupWindow) patchProxyResult.result;
        }
        // A view given through setContentView is used as is. Otherwise layoutResId is inflated, so
        // one of the two must be set before build.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        // The dim target is the activity owning the content view's context, which must be an
        // Activity for this cast to hold.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            // Worked: dimAlpha 0.5 gives alpha 0.5, while dimAlpha 0 or 1.2 falls back to 0.7.
            float alpha = 0.7f;
            if (dimAlpha > 0f && dimAlpha < 1f) {
                alpha = dimAlpha;
            }
            // Kept in the window field so that onDismiss and dismissPopup can put its alpha back
            // to 1.0.
            window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }

        // Both sides must be non-zero to get a fixed size. setSize(300, 0), for example, falls
        // back to WRAP_CONTENT on both axes.
        if (popupWidth != 0 && popupHeight != 0) {
            popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // -1 keeps the PopupWindow's default animation.
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        applyOptions(popupWindow);
        // If either dimension was 0, both are replaced by the unconstrained measured size. For
        // example, a 240x96 content view sets popupWidth to 240 and popupHeight to 96.
        // getPopupHeight and the opaque-mode touch interceptor read these values.
        if (popupWidth == 0 || popupHeight == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // Get the width and height of popup window
            popupWidth = popupWindow.getContentView().getMeasuredWidth();
            popupHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        // Replaces any listener that applyOptions set, so the caller's listener runs from
        // onDismiss, which also undoes the dimming.
        popupWindow.setOnDismissListener(this);
        if (transparentBackground) {
            // Transparent mode: the configured focus and outside-touch flags apply on a
            // see-through background.
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
        } else {
            // Opaque mode: the popup takes focus, outside touches are not allowed and the
            // background is removed. The popup then closes through the Back key handled below or
            // through code.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            // The content view has to be focusable in touch mode to receive the Back key event
            // from the key listener.
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back dismisses the popup and is consumed. Every other key returns false and
                    // goes on to normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Coordinates are relative to the popup, so a press outside the measured
                    // bounds gives negative or too-large values.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Worked: with popupWidth 300 and popupHeight 120, an ACTION_DOWN at (310, 40)
                    // or (-5, 40) is consumed and ignored. A press at (150, 40) falls through to
                    // false and reaches the content.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (x < 0
                            || x >= popupWidth
                            || y < 0 || y >= popupHeight)) {
                        LegacyLogUtils.logDebug(TAG, "out side ");
                        LegacyLogUtils.logDebug(TAG,
                                "width:" + popupWindow.getWidth() + "height:" + popupWindow
                                        .getHeight() + " x:" + x + " y  :" + y);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // ACTION_OUTSIDE is consumed too, so touches outside do not close the
                        // popup in this mode.
                        LegacyLogUtils.logDebug(TAG, "out side ...");
                        return true;
                    }
                    // Returning false lets the PopupWindow dispatch the event as usual.
                    return false;
                }
            });
        }

        // Applies the flags and background set above to the PopupWindow.
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Returns the height given to setSize, or the measured height after build when no full size
     * was set. Before build in that case it is 0.
     */
    public int getPopupHeight() {
        return this.popupHeight;
    }

    public boolean isShowing() {
        // True only after build has created the PopupWindow and while it is on screen.
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 15346,
                        new Class[0],
                        Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal of the built PopupWindow, whether it comes from Back,
        // dismissPopup or elsewhere. It calls the caller's listener first, then restores full
        // window alpha.
        if (PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 15344, new Class[0],
                Void.TYPE).isSupported) {

            return;
        }
        if (dismissListener != null) {
            dismissListener
                    .onDismiss();
        }
        // window is set only when the dim step ran, so popups that were never dimmed skip the
        // reset.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1.0f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Show window below anchor
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // Does nothing before build, and returns this either way for chaining. The gravity
        // overload of PopupWindow.showAsDropDown needs API 19, which is why the method carries the
        // annotation.
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                anchor, new Integer(xOff), new Integer(yOff), new Integer(gravity)
                        },
                        this,
                        changeQuickRedirect,
                        false,
                        15340,
                        new Class[] {View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                        CustomPopWindow.class);
        if (patchProxyResult.isSupported) {
            return (CustomPopWindow) patchProxyResult.result;
        }
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    /**
     * Show window
     */
    public CustomPopWindow showAtLocation(Activity activity, View parent, int gravity, int x,
            int y) {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(
                        new Object[] {
                                activity,
                                parent,
                                new Integer(gravity),
                                new Integer(x),
                                new Integer(y)
                        },
                        this,
                        changeQuickRedirect,
                        false,
                        15341,
                        new Class[] {
                                Activity.class,
                                View.class,
                                Integer.TYPE,
                                Integer.TYPE,
                                Integer.TYPE
                        },
                        CustomPopWindow.class);
        if (patchProxyResult.isSupported) {
            return (CustomPopWindow) patchProxyResult.result;
        }
        try {
            // Shows only when the popup exists and the given activity is present and not
            // finishing. Any exception from showing is logged and swallowed, and this is returned
            // in every case.
            if (popupWindow != null && activity != null && !activity.isFinishing()) {
                popupWindow.showAtLocation(parent, gravity, x, y);
            }
        } catch (Exception e) {
            LegacyLogUtils.logDebug(TAG, "showAtLocation: " + e.toString());
        }
        return this;
    }

    public void dismissPopup() {
        // Restores the window alpha before dismissing. The dismiss then triggers onDismiss, which
        // sets alpha again and calls the caller's listener.
        if (PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 15345,
                new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Only an Activity context can count as finishing here. Any other context type is treated
        // as alive.
        boolean isActivityFinish =
                context instanceof Activity && (((Activity) context).isFinishing()
                        || ((Activity) context).isDestroyed());
        LegacyLogUtils.logVerbose(TAG, "isActivityFinish " + isActivityFinish);
        // isShowing also covers the not-yet-built case, so a call before build only logs.
        if (!isActivityFinish && isShowing()) {
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f;
                window.setAttributes(layoutParams);
            }
            try {
                // Exceptions from dismiss are printed and logged, never rethrown.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    LegacyLogUtils.logVerbose(TAG, "popup window dismiss");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LegacyLogUtils.logVerbose(TAG, "popup window dismiss on exception");
            }
        } else {
            LegacyLogUtils.logVerbose(TAG, "activity finish or popupwindow not showing");
        }
    }

    /**
     * Builder of {@link CustomPopWindow}
     */
    public static class PopupWindowBuilder {

        /**
         * Created with the builder, this single CustomPopWindow receives every setter's value
         * directly. Each setter returns the builder for chaining.
         */
        private CustomPopWindow popWindow;
        public static ChangeQuickRedirect changeQuickRedirect;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        /**
         * Set width and height
         */
        public PopupWindowBuilder setSize(int width, int height) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {new Integer(width), new Integer(height)}, this,
                            changeQuickRedirect,
                            false, 15321, new Class[] {Integer.TYPE, Integer.TYPE},
                            PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            // Both values must be non-zero for a fixed size. Otherwise build measures the content
            // and overwrites both fields.
            popWindow.popupWidth = width;
            popWindow.popupHeight = height;
            return this;
        }

        /** Whether a touch outside the popup closes it (true by default). */
        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            // Only applied when transparentBackground is true.
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * set focusable of popup window
         */
        public PopupWindowBuilder setFocusable(boolean focusable) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {new Byte(focusable ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect,
                            false,
                            15322, new Class[] {Boolean.TYPE}, PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            // Ignored when transparentBackground is false, since the popup is then always
            // focusable.
            popWindow.focusable = focusable;
            return this;
        }

        /**
         * set the layout of popup window
         */
        public PopupWindowBuilder setLayoutResId(int layoutResId) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {new Integer(layoutResId)}, this, changeQuickRedirect,
                            false,
                            15323, new Class[] {Integer.TYPE}, PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            // Clears contentView so the layout is inflated at build time. Whichever of
            // setLayoutResId and setContentView is called last wins.
            popWindow.layoutResId = layoutResId;
            popWindow.contentView = null;
            return this;
        }

        /**
         * set the layout of popup window
         */
        public PopupWindowBuilder setContentView(View contentView) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {contentView}, this, changeQuickRedirect, false, 15324,
                            new Class[] {View.class}, PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            popWindow.contentView = contentView;
            // Resets layoutResId to -1 so this view is used instead of inflating a layout.
            popWindow.layoutResId = -1;
            return this;
        }

        /**
         * set the style of animation
         */
        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {new Integer(animationStyle)}, this, changeQuickRedirect,
                            false,
                            15326, new Class[] {Integer.TYPE}, PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            // Passed to PopupWindow.setAnimationStyle at build. -1 keeps the default.
            popWindow.animationStyle = animationStyle;
            return this;
        }

        /**
         * Set whether the popup window uses a transparent background;
         * when false, touches outside the popup are intercepted
         */
        public PopupWindowBuilder setTransparentBackground(boolean transparentBackground) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {
                                    new Byte(transparentBackground ? (byte) 1 : (byte) 0)
                            }, this, changeQuickRedirect,
                            false, 15336, new Class[] {Boolean.TYPE}, PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            popWindow.transparentBackground = transparentBackground;
            return this;
        }

        /**
         * set the listener of popup window dismissed
         */
        public PopupWindowBuilder setOnDismissListener(
                PopupWindow.OnDismissListener onDismissListener) {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[] {
                                    onDismissListener
                            }, this, changeQuickRedirect, false, 15330,
                            new Class[] {PopupWindow.OnDismissListener.class},
                            PopupWindowBuilder.class);
            if (patchProxyResult.isSupported) {
                return (PopupWindowBuilder) patchProxyResult.result;
            }
            // Stored on the CustomPopWindow and called from its onDismiss, before the window alpha
            // is restored.
            popWindow.dismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // Same result as build.
            return build();
        }

        /**
         * create {@link CustomPopWindow}
         */
        public CustomPopWindow build() {
            PatchProxyResult patchProxyResult =
                    PatchProxy.proxy(
                            new Object[0], this, changeQuickRedirect, false, 15337,
                            new Class[0], CustomPopWindow.class);
            if (patchProxyResult.isSupported) {
                return (CustomPopWindow) patchProxyResult.result;
            }
            // Creates a new PopupWindow on each call, storing it in popupWindow, so the returned
            // object is ready to show.
            popWindow.createPopupWindow();
            return popWindow;
        }
    }
}
