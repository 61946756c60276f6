/*
 * Shows system notification rows about orders in the chat list. The constructor inflates the
 * layout once and keeps the old-style and new-style sections with their text views. bind then
 * shows one section, chosen by notification type. Messages that are not notifications, and unknown
 * types, make the whole row GONE. A reused row may have been hidden by an earlier bind, so bind
 * sets it VISIBLE before choosing. Clicks are not handled.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatNotificationType
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatNotificationMessage
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.interfaces.ItemView
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds

class ChatNotificationItemView : LinearLayout, ItemView<ChatMessage> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = View.inflate(getContext(), LayoutIds.chat_notification_item_view, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving both the child and this row full
        // width and content height.
        view.layoutParams = LayoutParams(-1, -2)
        layoutParams = LayoutParams( -1,  -2)
        addView(view)
        // The fields are declared below, but Kotlin runs their null initializers before this
        // constructor body, so the values found here are kept.
        oldLayout = view.findViewById(ViewIds.layout_old)
        newLayout = view.findViewById(ViewIds.layout_new)
        notificationText = view.findViewById(ViewIds.tv_chat_notification_text)
        notiHintView = view.findViewById(ViewIds.tv_noti_hint)
    }

    var oldLayout: View? = null
    var newLayout: View? = null
    var notificationText: TextView? = null
    var notiHintView : TextView? = null

    override fun bind(data: ChatMessage, prev: ChatMessage?) {
        if (data !is ChatNotificationMessage){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The is check above already smart-casts data, so this cast cannot fail.
        val msg = data as ChatNotificationMessage
        // Other notification types hide the row.
        when (msg.notificationType) {
            // Delivered and canceled orders use the old section with a fixed localized string; the
            // message's own text is not shown.
            ChatNotificationType.NOTI_TYPE_ORDER_DELIVERED.value -> {
                oldLayout?.visibility = View.VISIBLE
                newLayout?.visibility = View.GONE
                notificationText?.text = context.getString(StringResourceIds.chat_sys_notification_msg_order_completed)
            }
            ChatNotificationType.NOTI_TYPE_ORDER_CANCELED.value -> {
                oldLayout?.visibility = View.VISIBLE
                newLayout?.visibility = View.GONE
                notificationText?.text = context.getString(StringResourceIds.chat_sys_notification_msg_order_cancel)
            }
            // This type shows the new section and puts msg.notificationContent into the hint view
            // as it comes.
            ChatNotificationType.NOTI_TYPE_SPX_DELIVERED.value -> {
                oldLayout?.visibility = View.GONE
                newLayout?.visibility = View.VISIBLE
                notiHintView?.text = msg.notificationContent
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    override fun getView(): View {
        return this
    }

    override fun setClickListener(listener: ItemClickListener<ChatMessage>?, position: Int) {
        //nothing
    }

}
