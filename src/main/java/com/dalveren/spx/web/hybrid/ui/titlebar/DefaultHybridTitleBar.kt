/*
 * Builds the hybrid web screen's title bar from an inflated layout holding a RobotoToolBar, then
 * sets its navigation icon and title from TitleBarInfo. getView inflates the layout and stores the
 * toolbar. applyTitleBarInfo reads that stored toolbar, so it changes nothing until getView has
 * run. When the context is a BaseActivity, the toolbar's navigation button calls that activity's
 * onBackPressed. Each method first lets Robust's PatchProxy take over the call if a patch is
 * installed. The class is open so that subclasses can wrap its view.
 */
package com.dalveren.spx.web.hybrid.ui.titlebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.spx.base.ui.activity.BaseActivity
import com.dalveren.spx.web.DrawableIds
import com.dalveren.spx.web.LayoutIds
import com.dalveren.spx.web.ViewIds
import com.dalveren.spx.web.hybrid.HybridActivity
import com.dalveren.spx.web.hybrid.data.TitleBarInfo
import com.dalveren.spx.web.hybrid.ui.RobotoToolBar

open class DefaultHybridTitleBar(val context: Context) : IHybridTitleBar {
    /**
     * Assigned in getView. If the layout lacks the toolbar id it stays null, no click listener is
     * set and applyTitleBarInfo has no effect.
     */
    var toolBar: RobotoToolBar? = null

    override fun getView(): View? {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9758,
            arrayOf(),
            View::class.java
        )
        if (result.isSupported) {
            return result.result as View?
        } else {
            // Inflated without a parent, so the caller attaches the returned view. Each call
            // builds a new toolbar and replaces the stored one.
            var view =
                LayoutInflater.from(context).inflate(LayoutIds.hybrid_default_titlebar, null)
            toolBar = view.findViewById(ViewIds.toolbar)
            // A plain Context gets no navigation listener, so tapping the navigation icon does
            // nothing there.
            if (context is BaseActivity) {
                if (toolBar != null) {
                    toolBar!!.setNavigationOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(view: View) {
                            // This proxy call is marked static with a null instance, and it passes
                            // the captured context and the clicked view as its arguments.
                            if (PatchProxy.proxy(
                                    arrayOf(context, view),
                                    null,
                                    changeQuickRedirect,
                                    true,
                                    9761,
                                    arrayOf(BaseActivity::class.java, View::class.java),
                                    Void.TYPE
                                ).isSupported
                            ) {
                                return
                            } else {
                                var bactivity: BaseActivity = context
                                bactivity.onBackPressed()
                            }
                        }
                    })
                }
            }
            return view
        }
    }

    override fun applyTitleBarInfo(info: TitleBarInfo) {
        if (PatchProxy.proxy(
                arrayOf(info),
                this,
                changeQuickRedirect,
                false,
                9759,
                arrayOf(TitleBarInfo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        } else {
            var iconRes: Drawable? = null
            // Only type 1 gets the back icon. Any other value leaves iconRes null, which removes
            // an icon set by an earlier call.
            if (info.leftIconType === 1) {
                iconRes = context.resources.getDrawable(DrawableIds.icon_back)
            }
            if (toolBar != null) {
                toolBar!!.navigationIcon = iconRes
                // The title is applied on every call, even when the icon is cleared.
                toolBar!!.title = info.title
            }
        }
    }

    override fun bindActivity(activity: HybridActivity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                9760,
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
