package com.dalveren.sc.chat.ui.interfaces

import android.content.Context
import android.view.View

/**
 * A header or footer row of a list: init builds its view, onBind runs each time the row is shown.
 */
interface ExtraItemProvider {
    fun init(context: Context)

    fun getView(): View

    fun startAnimation()

    fun onBind() {}
}
