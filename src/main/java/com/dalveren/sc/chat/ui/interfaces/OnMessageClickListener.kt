package com.dalveren.sc.chat.ui.interfaces

/**
 * Click on a part of a message row; type tells which part was clicked.
 */
interface OnMessageClickListener<T> {
    fun onMessageClick(item: T, type: Int)
}
