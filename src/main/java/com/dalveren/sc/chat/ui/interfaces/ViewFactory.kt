package com.dalveren.sc.chat.ui.interfaces

import android.content.Context
import android.view.View

/**
 * Creates the row views of a typed list: getViewType picks the type of an item, createView builds
 * a view for that type.
 */
interface ViewFactory<T> {
    fun createView(context: Context, viewType: Int): View

    fun getViewType(data: T): Int
}
