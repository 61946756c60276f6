/*
 * Builds a confirmation dialog from a shared layout with title, message, cancel and confirm texts,
 * and wires confirm to the caller's listener. It then makes the dialog non-cancelable, shows it
 * and returns it.
 */
package com.dalveren.spx.kyc.widget

import android.app.Activity
import android.view.View
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.StringResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.ui.widget.dialog.FluentDialog as CustomizeDialog

object LeaveConfirmDialogHelper {
  fun showLeaveConfirmDialog(activity: Activity, listener: View.OnClickListener): CustomizeDialog {
    return ((CustomizeDialog(activity, LayoutRes2.dialog_notify_normal_new)
        .setText(ViewIds.tv_title, StringResourceIds.confirm_to_leave_title)
        .setText(ViewIds.tv_cancel, StringResourceIds.cancel)
        .setText(ViewIds.tv_confirm, StringResourceIds.confirm)
        .setText(ViewIds.tv_message, StringResourceIds.confirm_to_leave_content)
        .setViewClickListener(ViewIds.tv_confirm, listener) as CustomizeDialog)
        .setClickListener(ViewIds.tv_cancel, null, true) as CustomizeDialog)
        .apply {
          // Set before show(), so the dialog is non-cancelable from the moment it appears.
          setCancelable(false)
          show()
        }
  }

}
