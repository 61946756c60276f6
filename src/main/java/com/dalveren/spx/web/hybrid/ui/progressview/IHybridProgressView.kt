/*
 * Contract for the progress indicator over a hybrid web page; getView may return null.
 */
package com.dalveren.spx.web.hybrid.ui.progressview

import android.view.View
import com.dalveren.spx.web.hybrid.ui.IWebViewDecorator

interface IHybridProgressView : IWebViewDecorator {

    fun getView(): View?

    fun show()

    fun hide()

    fun setProgress(progress: Float)
}
