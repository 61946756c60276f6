/*
 * Supplies the error page for a HybridActivity. getView inflates the error layout and wires its
 * reload button. show and hide toggle the inflated view's visibility, and bindActivity stores the
 * activity that reload calls reach. getView must run before show or hide, which do nothing while
 * errorView is null, and a reload click does nothing until bindActivity has run. show ignores the
 * error code it receives.
 */
package com.dalveren.spx.web.hybrid.ui.errorview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView
import com.dalveren.spx.ui.widget.PdaTextView
import com.dalveren.spx.web.LayoutIds
import com.dalveren.spx.web.ViewIds
import com.dalveren.spx.web.hybrid.HybridActivity

class DefaultHybridErrorView(val context: Context) : IHybridErrorView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun onReloadClick(view: DefaultHybridErrorView, v: View?) {
            val patch = PatchProxy.proxy(arrayOf(view, v), null, changeQuickRedirect, true, 9745, arrayOf(DefaultHybridErrorView::class.java, View::class.java), Void.TYPE)
            if (patch.isSupported) {
                return
            }
            // hostActivity is read at click time, so binding after getView still works. A null
            // host makes the click a no-op.
            view.hostActivity?.reload()
        }
    }

    var errorView: View? = null
    var hostActivity: HybridActivity? = null

    override fun getView(): View? {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9741, arrayOf(), View::class.java)
        if (patch.isSupported) {
            return patch.result as View?
        }
        // Each call inflates a new view and replaces errorView, so show and hide affect only the
        // most recently returned view. The null parent leaves layout params to whichever container
        // adds it.
        errorView = LayoutInflater.from(context).inflate(LayoutIds.hybrid_default_error_view, null)
        // If the layout lacks the reload id, no listener is attached and the page has no working
        // reload.
        errorView?.findViewById<PdaTextView?>(ViewIds.hybrid_error_view_reload)?.setOnClickListener {
            onReloadClick(this, it)
        }
        return errorView
    }

    override fun show(errorCode: Int) {
        val patch = PatchProxy.proxy(arrayOf(errorCode), this, changeQuickRedirect, false, 9742, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)
        if (patch.isSupported) return
        errorView?.visibility = View.VISIBLE
    }

    override fun hide() {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9743, arrayOf(), Void.TYPE)
        if (patch.isSupported) return
        errorView?.visibility = View.GONE
    }

    override fun bindActivity(activity: HybridActivity) {
        val patch = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 9744, arrayOf(HybridActivity::class.java), Void.TYPE)
        if (patch.isSupported) return
        // The activity is only stored here and used later by reload clicks.
        hostActivity = activity
    }
}
