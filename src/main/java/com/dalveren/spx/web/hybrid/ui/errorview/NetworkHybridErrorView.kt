/*
 * An error page that appears only while the device has no network connection. getView inflates the
 * same default error layout and hooks its reload button to the bound HybridActivity. show ignores
 * the error code and checks NetworkUtils2 on each call. It shows the view when offline and hides
 * it when connected. As with the default view, show and hide need getView to have run first, and
 * reload clicks need bindActivity.
 */
package com.dalveren.spx.web.hybrid.ui.errorview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.ui.widget.PdaTextView
import com.dalveren.spx.web.LayoutIds
import com.dalveren.spx.web.ViewIds
import com.dalveren.spx.web.hybrid.HybridActivity

class NetworkHybridErrorView(val context: Context) : IHybridErrorView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun onReloadClick(view: NetworkHybridErrorView, v: View?) {
            val patch = PatchProxy.proxy(arrayOf(view, v), null, changeQuickRedirect, true, 9751, arrayOf(NetworkHybridErrorView::class.java, View::class.java), Void.TYPE)
            if (patch.isSupported) {
                return
            }
            // hostActivity is looked up when clicked; a null host makes the click do nothing.
            view.hostActivity?.reload()
        }
    }

    var errorView: View? = null
    var hostActivity: HybridActivity? = null

    override fun getView(): View? {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9747, arrayOf(), View::class.java)
        if (patch.isSupported) {
            return patch.result as View?
        }
        // This uses the default error layout, inflated anew on each call, so errorView always
        // points at the latest view returned.
        errorView = LayoutInflater.from(context).inflate(LayoutIds.hybrid_default_error_view, null)
        errorView?.findViewById<PdaTextView?>(ViewIds.hybrid_error_view_reload)?.setOnClickListener {
            onReloadClick(this, it)
        }
        return errorView
    }

    override fun show(errorCode: Int) {
        val patch = PatchProxy.proxy(arrayOf(errorCode), this, changeQuickRedirect, false, 9748, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)
        if (patch.isSupported) return
        // Only show the error view while the network is unavailable
        if (!NetworkUtils2.isNetworkConnected(context)) {
            errorView?.visibility = View.VISIBLE
        } else {
            // When connected, the view is set to GONE even if an earlier show made it visible, so
            // a page error alone never shows this view.
            errorView?.visibility = View.GONE
        }
    }

    override fun hide() {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9749, arrayOf(), Void.TYPE)
        if (patch.isSupported) return
        errorView?.visibility = View.GONE
    }

    override fun bindActivity(activity: HybridActivity) {
        val patch = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 9750, arrayOf(HybridActivity::class.java), Void.TYPE)
        if (patch.isSupported) return
        // The activity is stored only for the reload button's click handler.
        hostActivity = activity
    }
}
