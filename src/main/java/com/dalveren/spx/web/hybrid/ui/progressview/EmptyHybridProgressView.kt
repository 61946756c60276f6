/*
 * Stands in where no progress indicator is wanted. getView returns null and show, hide and
 * setProgress do nothing, so callers must accept a null view. Only bindActivity consults Robust's
 * PatchProxy: it returns early if a patch handles the call and otherwise does nothing.
 */
package com.dalveren.spx.web.hybrid.ui.progressview

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.spx.web.hybrid.HybridActivity

class EmptyHybridProgressView : IHybridProgressView {

    override fun show() {
    }

    override fun getView(): View? {
        return null
    }

    override fun hide() {

    }

    override fun setProgress(progress: Float) {

    }

    override fun bindActivity(activity: HybridActivity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                9757,
                arrayOf(HybridActivity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    companion object {
        // Redirect slot filled in by Robust hot-fix patches
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
