/*
 * An error view that displays nothing. getView returns null, and show, hide and bindActivity have
 * no effect beyond the patch hook, so a host using it shows no error page.
 */
package com.dalveren.spx.web.hybrid.ui.errorview

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView
import com.dalveren.spx.web.hybrid.HybridActivity

class EmptyHybridErrorView : IHybridErrorView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun bindActivity(activity: HybridActivity) {
        val patch = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 9746, arrayOf(HybridActivity::class.java), Void.TYPE)
        // The activity is not kept, so nothing here can trigger a reload.
        if (patch.isSupported) return
    }

    override fun getView(): View? {
        return null
    }

    override fun show(errorCode: Int) {

    }

    override fun hide() {

    }
}
