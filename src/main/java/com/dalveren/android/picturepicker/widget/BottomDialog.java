/*
 * A bottom-anchored dialog built from a fixed take-photo layout, with chainable helpers that
 * attach click handlers and text colors to views in that layout. The window takes its size from
 * the layout root's params and sits at the bottom center. show does nothing once the hosting
 * activity is finishing or destroyed, and dismiss listeners are held only weakly through
 * DismissListenerWrapper.
 */
package com.dalveren.android.picturepicker.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.android.picturepicker.ColorIds;
import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.StyleIds;

import java.lang.ref.WeakReference;

public class BottomDialog extends Dialog {

    /**
     * Holds a text color, an optional click listener and an integer state; the no-argument
     * constructor leaves state at 0.
     */
    public static class ActionItem {
        public int textColor = ColorIds.colorText;
        @Nullable
        public View.OnClickListener listener = null;
        public int state = 0;

        public ActionItem() {
        }

        public ActionItem(int textColor, View.OnClickListener listener, boolean enabled) {
            this.textColor = textColor;
            this.listener = listener;
            state = 2;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setChooseFromAlbumListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * The throwaway FrameLayout parent lets inflate build layout params from the root's XML
     * attributes without attaching the view; those params must be margin params for the cast, and
     * their width and height are copied to the window.
     */
    public BottomDialog(Context context) {
        super(context, StyleIds.BottomDialog);
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.picture_picker_dialog_take_photo, new FrameLayout(context), false);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        setContentView(view, layoutParams);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = layoutParams.width;
            params.height = layoutParams.height;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
    }

    /**
     * Checks the context itself, then one level of base context; deeper wrapping or a non-activity
     * context yields null.
     */
    public Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }

        if (getContext() instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }

        return null;
    }

    /**
     * With no activity found this returns false, so show still proceeds.
     */
    public boolean isActivityUnavailable() {
        Activity activity = getActivity();
        return activity != null && (activity.isDestroyed() || activity.isFinishing());
    }

    public BottomDialog setClickListener(@IdRes int viewId, final View.OnClickListener listener) {
        setClickListener(viewId, listener, true);
        return this;
    }

    /**
     * viewId must exist in the dialog's content, since the findViewById result is used directly.
     * The dialog is dismissed after the listener runs, and is still dismissed when the listener is
     * null.
     */
    public BottomDialog setClickListener(@IdRes int viewId,
                                         final View.OnClickListener clickListener,
                                         final boolean dismiss) {
        View view = findViewById(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                if (dismiss) {
                    BottomDialog.this.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * The view must be a TextView; resColor is resolved against the dialog's context.
     */
    public BottomDialog setTextColorRes(@IdRes int viewId, @ColorRes int resColor) {
        TextView view = findViewById(viewId);
        view.setTextColor(ContextCompat.getColor(getContext(), resColor));
        return this;
    }

    /**
     * Holding the listener weakly keeps the dialog from keeping it alive; once it is collected,
     * dismissal calls nothing, so the caller must keep its own reference.
     */
    public static class DismissListenerWrapper implements DialogInterface.OnDismissListener {
        public WeakReference<OnDismissListener> listenerRef;

        public DismissListenerWrapper(OnDismissListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            OnDismissListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // null clears the listener instead of being wrapped.
        super.setOnDismissListener(
                listener == null ? null : new DismissListenerWrapper(listener));
    }

    @Override
    public void show() {
        if (!isActivityUnavailable()) {
            super.show();
        }
    }
}
