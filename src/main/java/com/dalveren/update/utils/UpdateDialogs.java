/*
 * Builds a two-button message dialog from a fixed layout, with caller-supplied texts and click
 * listeners.
 */
package com.dalveren.update.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.update.ColorRes2;
import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;

public class UpdateDialogs {

    public static FluentDialog createDialog(Context context, String message, String confirmText,
                                            String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener, boolean isConfirm) {
        FluentDialog dialog = new FluentDialog(context, LayoutRes2.dialog_notify_normal_new_no_title);
        dialog.setViewText(IdRes2.tv_message, message)
                .setTextColorById(IdRes2.tv_message, ColorRes2.text_gray_black_color)
                .setTextSizeById(IdRes2.tv_message, 14)
                .setViewText(IdRes2.tv_confirm, confirmText)
                .setViewText(IdRes2.tv_cancel, cancelText)
                .bindClickConfigurable(IdRes2.tv_confirm, confirmListener, isConfirm)
                .bindClickConfigurable(IdRes2.tv_cancel, cancelListener, isConfirm);
        // With cancel disabled, the back key and outside taps do not close the dialog, so the
        // button listeners decide when it goes away.
        dialog.setCancelable(false);
        // getWindow can return null. TYPE_APPLICATION_PANEL places the window as a panel above the
        // owning application window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return dialog;
    }

}
