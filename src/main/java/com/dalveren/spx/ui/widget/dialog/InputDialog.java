/*
 * Adds text inputs and a confirm button to FluentDialog. Callers register the input view ids and a
 * confirm id with its listener. show() then wires the confirm click, sizes the window to its
 * content, shows the dialog and focuses the first input with the soft keyboard. On confirm, the
 * trimmed text of each input goes to the listener in the order the ids were given. setConfirm and
 * setInputIds must be called before show(), because the binding happens only there.
 */
package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;

public class InputDialog extends FluentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * values holds one trimmed string for each id in inputIds, in the same order.
     */
    public interface OnConfirmListener {
        void onConfirm(String... values);
    }

    /**
     * measureContent uses this as the height cap in dp; zero or less falls back to 340dp.
     */
    public int maxWidth;
    public int[] inputIds;
    public int confirmId;
    public InputDialog.OnConfirmListener confirmListener;
    /**
     * setConfirm resets this to false, so the dialog stays open after confirm unless the field is
     * set to true afterwards.
     */
    public boolean dismissOnConfirm;


    /**
     * Passes gravity 0, so the window is centred and measureContent will resize it.
     */
    public InputDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId, 0);
    }



    public InputDialog setConfirm(int confirmId, InputDialog.OnConfirmListener listener) {
        this.confirmId = confirmId;
        this.confirmListener = listener;
        this.dismissOnConfirm = false;
        return this;
    }

    public InputDialog setInputIds(int... ids) {
        this.inputIds = ids;
        return this;
    }

    // Sizes a centered dialog to its content within the screen bounds
    public void measureContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE).isSupported) {
            if (this.gravityMode == Gravity.NO_GRAVITY) {
                // For example, a 1080px-wide screen at density 3 makes 32dp equal 96px, so the
                // width bound is 1080 - 192 = 888px. With maxWidth 0, the height bound is
                // min(screen height, 340dp = 1020px).
                int w = ViewUtils.getScreenWidth() - ViewUtils.dpToPx(this.getContext(), 32.0F) * 2;
                int h = ViewUtils.getScreenHeight();
                h = Math.min(h, ViewUtils.dpToPx(this.getContext(), (float)(this.maxWidth > 0 ? this.maxWidth : 340)));
                // Integer.MIN_VALUE has the bit pattern of MeasureSpec.AT_MOST, so the content may
                // take at most w by h and reports its natural size within those bounds.
                this.getContentView().measure(View.MeasureSpec.makeMeasureSpec(w, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(h, Integer.MIN_VALUE));
                Window window = this.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The window takes the measured size, replacing the size the constructor
                    // copied from the layout params.
                    lp.width = this.getContentView().getMeasuredWidth();
                    lp.height = this.getContentView().getMeasuredHeight();
                    window.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }

        // The confirm click is bound only when a confirm id, a listener and at least one input id
        // are set. It is rebound on every show, replacing any earlier click listener on that view.
        if (this.confirmId > 0 && this.confirmListener != null && this.inputIds != null && this.inputIds.length > 0) {
            View confirm = this.findViewById(this.confirmId);
            if (confirm != null) {
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inputs are read at click time, not at show time. For example, inputs
                        // holding " Ann " and "x" give onConfirm("Ann", "x"). Each id must name an
                        // EditText in the layout.
                        String[] values = new String[InputDialog.this.inputIds.length];

                        for (int i = 0; i < InputDialog.this.inputIds.length; ++i) {
                            EditText editText = (EditText) InputDialog.this.findViewById(InputDialog.this.inputIds[i]);
                            values[i] = editText.getText().toString().trim();
                        }

                        InputDialog.this.confirmListener.onConfirm(values);
                        if (InputDialog.this.dismissOnConfirm) {
                            InputDialog.this.dismiss();
                        }

                    }
                });
            }
        }

        // Measuring before super.show() lets the window appear at its final size.
        this.measureContent();
        super.show();
        if (this.inputIds != null && this.inputIds.length > 0) {
            EditText editText = (EditText) this.findViewById(this.inputIds[0]);
            // Focus and keyboard are deferred 150 ms and skipped if the dialog is no longer
            // showing by then. This also covers the case where show() displayed nothing because
            // the activity was closed.
            editText.postDelayed(() -> {
                if (!PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 188, new Class[]{EditText.class}, Void.TYPE).isSupported) {
                    if (this.isShowing()) {
                        editText.requestFocus();
                        // Puts the cursor after any text already in the field.
                        editText.setSelection(editText.getText().length());
                        ViewUtils.showSoftInput(editText);

                    }

                }
            }, 150L);
        }

    }
}
