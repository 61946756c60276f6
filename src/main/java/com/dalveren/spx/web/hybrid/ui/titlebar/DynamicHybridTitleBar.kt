/*
 * A title bar that stays hidden until content arrives. getView builds the parent's view but hides
 * it, and applyTitleBarInfo fills it in through the parent and then makes it visible. The hidden
 * root is kept in rootView so that the later call can show it. Both methods first defer to a
 * Robust patch if one handles the call.
 */
package com.dalveren.spx.web.hybrid.ui.titlebar

import android.content.Context
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.spx.web.hybrid.data.TitleBarInfo

class DynamicHybridTitleBar(context: Context) : DefaultHybridTitleBar(context) {
    var rootView: View? = null
    override fun getView(): View? {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9762,
            arrayOf(),
            View::class.java
        )
        if (result.isSupported) {
            return result.result as View?
        } else {
            // super.getView also assigns toolBar, which super.applyTitleBarInfo needs later.
            rootView = super.getView()
            rootView?.visibility = View.GONE
            return rootView
        }
    }

    override fun applyTitleBarInfo(info: TitleBarInfo) {
        if (PatchProxy.proxy(
                arrayOf(info),
                this,
                changeQuickRedirect,
                false,
                9763,
                arrayOf(TitleBarInfo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else {
            super.applyTitleBarInfo(info)
            // If getView has not run, rootView is null and nothing is shown.
            rootView?.visibility = View.VISIBLE
        }
    }

    companion object {
        // Redirect slot filled in by Robust hot-fix patches
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
