package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.view.View
import com.dalveren.sc.chat.ui.interfaces.LoadMoreFooter

/**
 * Footer row of the chat list that shows the loading icon while older messages load. attach must
 * run before the list asks for the view.
 */
class LoadingFooterView : LoadMoreFooter {
    private val loadingView = ChatLoadingView()

    /** Builds the footer for this screen and starts its spinning icon. */
    fun attach(context: Context) {
        init(context)
        startAnimation()
    }

    override fun init(context: Context) {
        loadingView.init(context)
    }

    override fun getView(): View = loadingView.getView()

    override fun startAnimation() {
        loadingView.startAnimation()
    }

    /** Shows or hides the loading icon; the row keeps its place in the list. */
    fun setFooterVisibility(visibility: Int) {
        loadingView.setLoadingVisibility(visibility)
    }
}
