/*
 * Supplies a progress indicator view for the hybrid web screen. getView inflates a layout and
 * stores both its root and the progress bar inside it; show, hide and setProgress then act on
 * those stored references. Every method first asks Robust's PatchProxy whether an installed patch
 * takes over the call, and returns straight away if one does. getView therefore has to run before
 * the other methods: until it does, rootView and progressBar are null and show, hide and
 * setProgress do nothing. bindActivity does nothing beyond the patch check.
 */
package com.dalveren.spx.web.hybrid.ui.progressview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.spx.web.LayoutIds
import com.dalveren.spx.web.ViewIds
import com.dalveren.spx.web.hybrid.HybridActivity

class DefaultHybridProgressView(val context: Context) :
    IHybridProgressView {
    /**
     * Set only by getView. It stays null before that call, or if the inflated layout has no view
     * with the progress bar id.
     */
    var progressBar: ProgressBar? = null
    var rootView: View? = null

    override fun getView(): View? {
        // If a patch handles this call, its result is returned as the view and neither field is
        // set.
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9752,
            arrayOf(),
            View::class.java
        )
        if (result.isSupported) {
            return result.result as View?
        } else {
            // Inflated with no parent, so the caller must attach the returned view. Each call
            // inflates a fresh layout and replaces both stored references.
            val view: View? = LayoutInflater.from(context).inflate(LayoutIds.hybrid_default_progress_view, null)
            rootView = view
            progressBar = if (rootView != null) rootView!!.findViewById(ViewIds.hybrid_progress_bar) else null
            return rootView
        }
    }

    override fun show() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9755,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else {
            rootView?.visibility = View.VISIBLE
        }
    }

    override fun hide() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9754,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else {
            // GONE rather than INVISIBLE, so the indicator takes no layout space while hidden.
            rootView?.visibility = View.GONE
        }
    }

    override fun setProgress(progress: Float) {
        if (PatchProxy.proxy(
                arrayOf(progress as Any),
                this,
                changeQuickRedirect,
                false,
                9753,
                arrayOf(java.lang.Float.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else {
            // progress is read as a fraction and truncated after scaling, so 0.375f becomes 37.5
            // and then 37 on the bar.
            progressBar?.progress = (progress * 100).toInt()
        }
    }

    override fun bindActivity(activity: HybridActivity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                9756,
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
