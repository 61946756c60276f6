/*
 * Builds FluentDialog instances on one shared no-title notification layout, with the message shown
 * in the gray-black color at size 14. The two factory methods differ only in the button row: one
 * keeps a single OK button and hides cancel, the other labels both buttons and shows the divider.
 * Each returns the chained builder result to the caller.
 */
package com.dalveren.spx.transfer;

import android.app.Activity;
import android.view.View;

import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public class DialogHelper {

    /**
     * The confirm button gets the listener, and cancel is set to GONE so it takes no space in the
     * row.
     */
    public static FluentDialog showConfirmDialog(Activity activity, CharSequence content, View.OnClickListener listener) {
        return new FluentDialog(activity, LayoutIds.dialog_notify_normal_new_no_title)
                .setViewText(ViewIds.tv_message, content)
                .setTextColorById(ViewIds.tv_message, ColorRes2.text_gray_black_color)
                .setTextSizeById(ViewIds.tv_message, 14)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok).setViewVisibility(ViewIds.tv_cancel, View.GONE)
                .setViewClickListener(ViewIds.tv_confirm, listener);
    }

    /**
     * The divider is set VISIBLE only here; the one-button variant leaves it as the layout defines
     * it.
     */
    public static FluentDialog showTwoButtonDialog(Activity activity, CharSequence content, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        return new FluentDialog(activity, LayoutIds.dialog_notify_normal_new_no_title)
                .setViewText(ViewIds.tv_message, content)
                .setTextColorById(ViewIds.tv_message, ColorRes2.text_gray_black_color)
                .setTextSizeById(ViewIds.tv_message, 14)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm).setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setViewClickListener(ViewIds.tv_confirm, confirmListener).setViewClickListener(ViewIds.tv_cancel, cancelListener);
    }
}
