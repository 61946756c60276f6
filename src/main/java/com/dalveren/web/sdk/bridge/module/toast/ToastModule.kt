package com.dalveren.web.sdk.bridge.module.toast

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.toast.ShowToastRequest

/** Bridge "showToast"; the host decides how to show the toast. */
abstract class ToastModule(context: Context) :
    WebBridgeModule<ShowToastRequest, Void>(context, ShowToastRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "showToast"
}
