/*
 * A dialog anchored to the bottom of the screen and built from a fixed layout, with chained
 * helpers that attach click handlers and text colours to its views. It refuses to show once its
 * host activity is finishing or destroyed. It holds dismiss listeners only through weak
 * references.
 */
package com.dalveren.spx.leave.widget.filepicker;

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

import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.StyleResources;

import java.lang.ref.WeakReference;

public class UploadBottomDialog extends Dialog {

    /**
     * Inflating into a throwaway FrameLayout without attaching gives the root the layout params
     * declared in XML. Their width and height are copied onto the window, which is placed at the
     * bottom centre, so the window takes the layout's size.
     */
    public UploadBottomDialog(Context context) {
        super(context, StyleResources.BottomDialog);

        View view = LayoutInflater.from(context).inflate(LeaveLayoutRes.leave_dialog_upload_bottom, new FrameLayout(context), false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        setContentView(view, layoutParams);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = layoutParams.width;
            params.height = layoutParams.height;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }

    }

    /**
     * Unwraps at most one ContextWrapper layer: a wrapper around an activity resolves, but a
     * wrapper around another wrapper returns null.
     */
    public Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        if (getContext() instanceof ContextWrapper) {
            Context ctx = ((ContextWrapper) getContext()).getBaseContext();
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
        }
        return null;
    }

    /**
     * An activity that cannot be resolved counts as not gone, so show still goes ahead.
     */
    public boolean isActivityGone() {
        Activity activity = getActivity();
        return activity != null && (activity.isDestroyed() || activity.isFinishing());
    }

    /**
     * Shorthand that always dismisses after the listener runs.
     */
    public UploadBottomDialog setClickListener(@IdRes int id, View.OnClickListener listener) {
        return setClickListenerDismiss(id, listener, true);
    }

    /**
     * The id must name a view in the dialog's content. The listener, if any, runs before the
     * optional dismiss.
     */
    public UploadBottomDialog setClickListenerDismiss(@IdRes int id, View.OnClickListener listener, boolean dismiss) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Resolves the colour resource through the dialog's context before applying it to the view
     * with that id.
     */
    public UploadBottomDialog setTextColorRes(@IdRes int id, @ColorRes int color) {
        ((TextView) findViewById(id)).setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // Only a weak reference is kept, so the caller must hold its own reference to the listener
        // or the callback is skipped once it is collected. Passing null clears the listener.
        super.setOnDismissListener(listener == null ? null : new WeakDismissListener(listener));
    }

    @Override
    public void show() {
        // Showing is skipped for a finishing or destroyed host, so no window is added for a dead
        // activity.
        if (!isActivityGone()) {
            super.show();
        }
    }

    public static class WeakDismissListener implements OnDismissListener {

        public WeakReference<OnDismissListener> listenerRef;

        public WeakDismissListener(OnDismissListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (listenerRef.get() != null) {
                listenerRef.get().onDismiss(dialog);
            }
        }
    }

}
