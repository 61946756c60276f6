/*
 * A LinearLayout row that hosts one content view inside mContainer and passes each bound
 * ChatMessage to it. Subclasses must assign mContainer before setContentView, and setContentView
 * must run before bind. Otherwise the lateinit properties throw.
 */
package com.dalveren.sc.chat.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.ui.interfaces.DataBindableView
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.interfaces.ItemView

abstract class BaseListItemView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context), ItemView<ChatMessage> {

    lateinit var mData: ChatMessage
    private lateinit var mContentView: View
    lateinit var mContainer: ViewGroup

    override fun bind(data: ChatMessage, oldData: ChatMessage?) {
        this.mData = data
        val contentView = mContentView
        // A content view that is not a DataBindableView gets no data. The cast assumes it binds
        // ChatMessage.
        if (contentView is DataBindableView<*>) {
            (contentView as DataBindableView<ChatMessage>).bind(mData)
        }
    }

    /**
     * Clicks are not wired here, so the listener and position are ignored.
     */
    override fun setClickListener(clickListener: ItemClickListener<ChatMessage>?, position: Int) { }

    fun applyFullWidth() {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setContentView(view: View) {
        mContentView = view
        // Clearing first keeps exactly one content view in the container.
        mContainer.removeAllViews()
        mContainer.addView(mContentView)
    }
}
