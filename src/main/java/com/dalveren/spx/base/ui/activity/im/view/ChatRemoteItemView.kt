/*
 * Renders an incoming chat row: a start-aligned bubble container plus a formatted send time.
 * getView inflates the layout and stores ly_content as mContainer, along with the time view. It
 * must run before bind, which fills in the time; without it timeView stays null and the time is
 * skipped.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.ui.view.BaseListItemView
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.utils.FormatUtils

class ChatRemoteItemView(context: Context) : BaseListItemView(context) {

    var timeView : TextView? = null

    override fun getView(): View {
        applyFullWidth()
        val view = View.inflate(getContext(), LayoutIds.chat_remote_item_view, null)
        // !! throws if the layout has no ly_content view.
        mContainer = view.findViewById<ViewGroup>(ViewIds.ly_content)!!
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.START
        view.layoutParams = layoutParams
        removeAllViews()
        addView(view)
        timeView = view.findViewById(ViewIds.tv_time)
        return this
    }

    override fun bind(data: ChatMessage, prev: ChatMessage?) {
        // prev is dropped; the base class always receives null for it.
        super.bind(data, null)
        timeView?.text = FormatUtils.formatSmartDate(data.createTime)
    }

}
