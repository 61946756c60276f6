package com.dalveren.sc.chat.ui.interfaces

/**
 * Click on a list row; position is the row's index in the data list.
 */
interface ItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
