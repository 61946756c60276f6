/*
 * Shows the outcome of a handshake scan. A failed validation opens an InvalidHandshakeDialog
 * listing pending pickup tasks. Anything else, including missing validation info, launches
 * HandoverProcessActivity for the task. The first task id received is stored on the fragment, and
 * the dialog's confirm button opens the pickup home screen at tab 0.
 */
package com.dalveren.spx.pickup.handover.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.spx.pickup.bean.handover.HandoverValidateInfo
import com.dalveren.spx.pickup.handover.common.BaseHandoverTaskDetailListFragment
import com.dalveren.spx.pickup.handover.common.HandoverDisplayConfig
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity
import com.dalveren.spx.pickup.ui.handshake.HandoverProcessActivity

class HandshakeTaskDetailListFragment : BaseHandoverTaskDetailListFragment() {

    /**
     * Kept so that a second failed scan does not stack another dialog on one that is still
     * showing.
     */
    private var confirmDialog: InvalidHandshakeDialog? = null

    private fun showValidateDialog(handoverValidateInfo: HandoverValidateInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(handoverValidateInfo), this, changeQuickRedirect, false, 25951, arrayOf(HandoverValidateInfo::class.java), Void.TYPE).isSupported) return
        // Repeated failed scans are ignored while the dialog is open.
        if (confirmDialog != null && confirmDialog!!.isShowing) return
        // Without an attached context nothing new is built. An earlier dialog, if one exists, is
        // shown again by the call below.
        context?.let {
            confirmDialog = InvalidHandshakeDialog.create(it,
                    InvalidHandshakeDialog.PendingTaskAdapter(handoverValidateInfo.list),
                    handoverValidateInfo.pendingPickupTasksTotal)
            confirmDialog?.confirmListener = View.OnClickListener { view ->
                openPickupHome(it, view)
            }
        }

        confirmDialog?.show()
    }

    override fun showValidateResult(handoverTaskId: String, handoverValidateInfo: HandoverValidateInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(handoverTaskId, handoverValidateInfo), this, changeQuickRedirect, false, 25950, arrayOf(String::class.java, HandoverValidateInfo::class.java), Void.TYPE).isSupported) return
        // Only the first id is stored; later scans never replace a task id that is already set.
        if (TextUtils.isEmpty(getHandoverTaskId())) {
            setHandoverTaskId(handoverTaskId)
        }
        // Null info counts as passed, so it goes straight to the process screen with the id given
        // here.
        if (handoverValidateInfo != null && !handoverValidateInfo.isHandoverValidateResult) {
            showValidateDialog(handoverValidateInfo)
        } else {
            context?.let {
                HandoverProcessActivity.launch(it, handoverTaskId, false)
            }
        }
    }

    override fun checkPermission(isShowConfirm: Boolean): Boolean {
        // Returns false for either value of isShowConfirm.
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newInstance(config: HandoverDisplayConfig): BaseHandoverTaskDetailListFragment {
            // A supported proxy result supplies the fragment, and the code below is skipped.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(config), this, changeQuickRedirect, false, 25948, arrayOf(HandoverDisplayConfig::class.java), BaseHandoverTaskDetailListFragment::class.java)
            if (result.isSupported) {
                return result.result as BaseHandoverTaskDetailListFragment
            }
            val listFragment = HandshakeTaskDetailListFragment()
            val bundle = Bundle()
            // The display config and presenter type travel in the arguments, so they survive
            // fragment recreation.
            bundle.putSerializable("key_handover_display_config", config)
            bundle.putInt("key_handover_presenter_type", 1)
            listFragment.arguments = bundle
            return listFragment
        }

        private fun openPickupHome(mContext: Context, view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(mContext, view), null, changeQuickRedirect, true, 25952, arrayOf(Context::class.java, View::class.java), Void.TYPE).isSupported) {
                return
            }
            // Runs from the invalid-handshake dialog's confirm button and opens the pickup home
            // screen at tab index 0.
            PickupHomeActivity.startWithTab(mContext, 0)
        }
    }
}
