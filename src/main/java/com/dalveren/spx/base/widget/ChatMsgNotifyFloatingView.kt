/*
 * Floating view that shows a chat notification: initView inflates the layout, sets it as the root
 * with the base class's layout params, and caches the title and message views. bindData then fills
 * those views from ChatMsgNotifyData.
 */
package com.dalveren.spx.base.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.bean.chat.ChatMsgNotifyData
import com.dalveren.spx.base.floatingview.base.BaseFloatingView

class ChatMsgNotifyFloatingView(private val context: Context) :
    BaseFloatingView<ChatMsgNotifyData>() {

    private var titleText: TextView? = null
    private var messageText: TextView? = null

    override fun initView() {
        setView(View.inflate(context, LayoutIds.chat_msg_notify_layout, null))
        getRootView()?.layoutParams = createLayoutParams()
        titleText = getRootView()?.findViewById(ViewIds.tv_title)
        messageText = getRootView()?.findViewById(ViewIds.tv_msg)
    }

    /**
     * If initView has not run yet, both views are still null and this call does nothing.
     */
    override fun bindData(data: ChatMsgNotifyData) {
        titleText?.text = data.title
        messageText?.text = data.msg
    }
}
