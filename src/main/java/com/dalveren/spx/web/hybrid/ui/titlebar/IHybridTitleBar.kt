/*
 * Contract for a hybrid screen title bar: supply a view, possibly null, and apply TitleBarInfo to
 * it.
 */
package com.dalveren.spx.web.hybrid.ui.titlebar

import android.view.View
import com.dalveren.spx.web.hybrid.data.TitleBarInfo
import com.dalveren.spx.web.hybrid.ui.IWebViewDecorator

interface IHybridTitleBar : IWebViewDecorator {

    fun getView(): View?

    fun applyTitleBarInfo(info: TitleBarInfo)
}
