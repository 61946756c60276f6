/*
 * A title bar used when none should appear. getView returns null, and applyTitleBarInfo and
 * bindActivity only consult Robust's PatchProxy: each returns early if a patch handles the call
 * and otherwise does nothing. Both non-view methods go through the patch hook, so a patch can give
 * either of them behaviour.
 */
package com.dalveren.spx.web.hybrid.ui.titlebar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.spx.web.hybrid.HybridActivity
import com.dalveren.spx.web.hybrid.data.TitleBarInfo

class EmptyHybridTitleBar : IHybridTitleBar {

    override fun getView(): View? {
        return null
    }

    override fun applyTitleBarInfo(info: TitleBarInfo) {
        if (PatchProxy.proxy(
                arrayOf(info),
                this,
                changeQuickRedirect,
                false,
                9764,
                arrayOf(TitleBarInfo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun bindActivity(activity: HybridActivity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                9765,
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
