package com.dalveren.sc.chat.ui.interfaces

import android.view.View

/**
 * A row view that binds one item; prev is the item of the next row, or null for the last one.
 */
interface ItemView<T> {
    fun bind(data: T, prev: T?)

    fun setClickListener(listener: ItemClickListener<T>?, position: Int)

    fun getView(): View
}
