package com.dalveren.sc.chat.ui.interfaces

import android.view.View

/**
 * The content part of a row: inflateView builds it for the left (other party) or right side, bind
 * shows one item in it.
 */
interface DataBindableView<T> {
    fun bind(data: T)

    fun inflateView(isLeft: Boolean): View
}
