/*
 * Decorates a web view with an error view that is shown for an error code and hidden again.
 */
package com.dalveren.android.hybrid.ui.errorview

import android.view.View
import com.dalveren.spx.web.hybrid.ui.IWebViewDecorator

interface IHybridErrorView : IWebViewDecorator {
    fun getView(): View?
    fun show(errorCode: Int)
    fun hide()
}
