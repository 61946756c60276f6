package com.dalveren.spx.web.hybrid.bridge

import android.content.Context
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.web.sdk.bridge.module.toast.ToastModule
import com.dalveren.web.sdk.bridge.protocol.toast.ShowToastRequest
import com.dalveren.web.sdk.bridge.protocol.toast.Toast

/**
 * Note: Currently using ToastUtils to display this.
 * It can't support "position" and other more information
 */
class PopToastModule(context: Context) : ToastModule(context) {

    override fun onBridgeCalled(request: ShowToastRequest?) {
        val toast: Toast = request?.toast ?: return
        ToastUtils.showLongToast(toast.message)
    }
}
