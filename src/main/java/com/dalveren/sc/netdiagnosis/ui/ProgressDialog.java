/*
 * Shows a modal, non-cancelable progress dialog whose content comes from a layout resource, sized
 * to that layout's root width and height and centered. The constructor inflates the layout and
 * copies its size onto the window. Callers then update a progress bar or text view by id through
 * chained setters. show() first checks the owning activity through getActivity() and
 * isActivityGone(), and dismiss listeners are held only weakly through DismissListenerWrapper.
 */
package com.dalveren.sc.netdiagnosis.ui;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;

import java.lang.ref.WeakReference;

public class ProgressDialog extends Dialog {

    /**
     * Run after the back key is handled; it receives null instead of a view.
     */
    public View.OnClickListener backPressListener;

    public ProgressDialog(Context context) {
        this(context, 0);
    }

    public ProgressDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Inflating against a throwaway FrameLayout without attaching makes the root get
        // parent-generated layout params, so getLayoutParams() below is not null and can be cast
        // to MarginLayoutParams.
        View view = LayoutInflater.from(context).inflate(DiagnosisLayouts.diagnosis_progress_dialog, new FrameLayout(context), false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        setContentView(view, lp);

        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            // The window takes the width and height declared on the layout root, e.g. wrap_content
            // stays wrap_content, so the dialog is only as large as its content.
            params.width = lp.width;
            params.height = lp.height;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        // With cancel disabled, neither the back key nor an outside touch closes the dialog; only
        // code can dismiss it.
        setCancelable(false);
    }

    /**
     * Return the activity context associated with this Dialog
     *
     * @return activity context
     */
    @Nullable
    public Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        // Only one wrapper level is unwrapped; an activity nested deeper is not found and null is
        // returned.
        if (getContext() instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    /**
     * @return true if the activity associated with this Dialog is
     * finishing or destroyed
     */
    public boolean isActivityGone() {
        final Activity activity = getActivity();
        // When no activity can be found this returns false, so show() still goes ahead.
        return activity != null && (activity.isDestroyed() || activity.isFinishing());
    }

    public ProgressDialog setBackPressListener(View.OnClickListener backPressListener) {
        this.backPressListener = backPressListener;
        return this;
    }

    /**
     * viewId must name a ProgressBar in this dialog's content, or the cast or the call fails.
     */
    public ProgressDialog setProgress2(@IdRes int viewId, int progress) {
        ((ProgressBar) findViewById(viewId)).setProgress(progress);
        return this;
    }

    /**
     * viewId must name a TextView in this dialog's content.
     */
    public ProgressDialog setText2(@IdRes int viewId, CharSequence sequence) {
        ((TextView) findViewById(viewId)).setText(sequence);
        return this;
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the superclass call does not close it; the
        // listener still runs after it.
        super.onBackPressed();
        if (backPressListener != null) {
            backPressListener.onClick(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // The listener is kept only through a weak reference, so the caller must hold it strongly
        // or the dismiss callback may be skipped once it is collected.
        super.setOnDismissListener(listener == null ? null : new DismissListenerWrapper(listener));
    }

    @Override
    public void show() {
        // Showing a window for a finishing or destroyed activity fails on Android, so the call is
        // silently dropped in that case.
        if (isActivityGone()) {
            return;
        }
        super.show();
    }

    /**
     * Wrapper over a custom listener to avoid leaks
     */
    public static class DismissListenerWrapper implements OnDismissListener {

        public final WeakReference<OnDismissListener> listenerRef;

        public DismissListenerWrapper(OnDismissListener listener) {
            super();

            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Returns null once the listener has been garbage collected, and the callback is then
            // skipped.
            final OnDismissListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }

    }
}
