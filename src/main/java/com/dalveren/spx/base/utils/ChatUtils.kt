/*
 * Collects chat helpers for delivery orders in a singleton whose only state is oneDayMillis,
 * computed once. It makes the first http(s) URL in a TextView clickable and builds message
 * previews. It decides which message icons show by querying stored chats in a background
 * coroutine, then setting visibility on the main dispatcher. It switches between single-order and
 * multi-order header layouts before passing the list to an adapter, and it starts gallery, web
 * page and conversation-cleanup actions. FeatureToggles.isRequiredCountValid gates the icon,
 * sent-message and cleanup paths.
 */
package com.dalveren.spx.base.utils

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.ChatSDK
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.message.ChatMessageParser
import com.dalveren.sc.chat.message.ChatTextMessage
import com.dalveren.sc.common.router.Router2
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.chat.ChatOrderStatusHeader
import com.dalveren.spx.base.bean.chat.PhotoViewData
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.helper.ClickSpanMovementMethod
import com.dalveren.spx.base.ui.activity.notification.GalleryActivity
import com.dalveren.spx.base.ui.adapter.adapter.ChatOrderAdapter
import com.dalveren.spx.base.ui.adapter.adapter.ChatOrderStatusAdapter
import com.dalveren.spx.login.tob.business.LoginRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

object ChatUtils {
    private val oneDayMillis = TimeUnit.DAYS.toMillis(1)

    /**
     * Runs the closure on the fast main dispatcher and suspends until it finishes, so view changes
     * made from TaskLogger coroutines happen on the UI thread.
     */
    private suspend fun switchToMainThread(closure: () -> Unit) {
        return withContext(ThreadDispatchers.fastMainDispatcher) {
            closure()
        }
    }

    fun linkifyFirstUrl(view: TextView, span: ClickableSpan): String {
        val spannableString = SpannableString.valueOf(view.text)
        val m = Patterns.WEB_URL.matcher(spannableString)
        var link = ""
        var hasUrl = false
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            link = m.group(0)
            // If the loop ends without a qualifying match, link still holds the last non-http
            // match, so hasUrl rather than link decides the return value.
            if (link.startsWith("http://") || link.startsWith("https://")) {
                spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                hasUrl = true
                break
            }
        }
        if (hasUrl) {
            view.text = spannableString
            // The ClickableSpan gets no taps unless the view has a movement method that dispatches
            // them.
            view.movementMethod = ClickSpanMovementMethod()
            return link
        }
        return ""
    }

    fun updateMessageIcons(
        order: DeliveryOrderBean,
        ivMessage: ImageView,
        ivMessageOk: ImageView,
        defaultShowMessage: Boolean,
    ) {
        // When chat is supported for the order's chat status, the message icon is forced visible
        // and the check icon shows whether a chat is stored. Otherwise defaultShowMessage decides
        // the message icon and isContactByMsg decides the check icon.
        TaskLogger.launch {
            var showMessage = defaultShowMessage
            val showMessageOk: Boolean
            if (FeatureToggles.isRequiredCountValid(order.getChatStatus())) {
                showMessageOk = hasSentChatMessage(order)
                showMessage = true
            } else {
                showMessageOk = order.isContactByMsg
            }
            switchToMainThread {
                ivMessage.visibility = if (showMessage) View.VISIBLE else View.GONE
                ivMessageOk.visibility = if (showMessageOk) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns true only when chat is supported, the receiver id is non-empty and ChatBadgeStore
     * returns at least one chat for this user, receiver, order and assigned time. Because it
     * queries the store, updateMessageIcons calls it inside a coroutine.
     */
    fun hasSentChatMessage(bean: DeliveryOrderBean): Boolean {
        var isMessageSent = false
        val supportChat = FeatureToggles.isRequiredCountValid(bean.getChatStatus())
        if (supportChat) {
            val receiverId = bean.getReceiverId()
            val userId = LoginRepository.getLoginData().userId.toInt()
            if (!TextUtils.isEmpty(receiverId)) {
                val chatList = ChatBadgeStore
                    .queryChats(
                        userId, receiverId, bean.getOrderId(), bean.getAssignedTime(),
                        isChatableStatus(bean.getStatus()),
                    )
                isMessageSent = !chatList.isEmpty()
            }
        }
        Logger2.info("ChatUtils", "checkOrderHasSendChat=" + isMessageSent + ", id=" + bean.getOrderId() + ", supportChat=" + supportChat)
        return isMessageSent
    }

    /**
     * A type 1 message previews as the localized image hint, a text message as its text, and every
     * other type as an empty string.
     */
    fun getMessagePreview(dbMsg: DBChatMessage): String {
        val chatMessage = ChatMessageParser.parseMessage(dbMsg)
        return if (chatMessage.type == 1) {
            CommonUtils.getResString(StringResourceIds.chat_hint_img_msg)
        } else if (chatMessage is ChatTextMessage) {
            chatMessage.text
        } else {
            ""
        }
    }

    fun getOneDayMillis(): Long {
        return oneDayMillis
    }

    @JvmStatic
    fun bindOrderStatusHeader(
        context: Context,
        orderInfo: List<DeliveryOrderBean>,
        mOrderStatusAdapter: ChatOrderStatusAdapter,
        recyclerView: RecyclerView?,
        layout: ConstraintLayout?,
        space: Space?,
        tvOrderList: TextView,
        orderHeaderListener: View.OnClickListener,
    ) {
        // With exactly one order the list and spacer show and the collapsed header hides. Any
        // other size, zero included, shows the header with the order count and wires its click
        // listener. For three orders, the header text formats chat_order_list_info with
        // getOrderNumber() of a header built from 3.
        if (orderInfo.size == 1) {
            recyclerView?.visibility = View.VISIBLE
            layout?.visibility = View.GONE
            space?.visibility = View.VISIBLE
        } else {
            val header = ChatOrderStatusHeader(orderInfo.size)
            layout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            tvOrderList.text = context.getString(
                StringResourceIds.chat_order_list_info,
                header.getOrderNumber(),
            )
            layout?.setOnClickListener(orderHeaderListener)
        }
        // The adapter receives the full list whichever layout was chosen.
        mOrderStatusAdapter.setNewData(orderInfo)
    }

    @JvmStatic
    fun bindOrderHeader(
        context: Context,
        orderInfo: List<DeliveryOrderBean>,
        chatOrderAdapter: ChatOrderAdapter,
        recyclerView: RecyclerView?,
        layout: ConstraintLayout?,
        space: Space?,
        tvOrderList: TextView,
        orderHeaderListener: View.OnClickListener,
    ) {
        // Uses the same layout switching as bindOrderStatusHeader and differs only in the adapter
        // that receives the list.
        if (orderInfo.size == 1) {
            recyclerView?.visibility = View.VISIBLE
            layout?.visibility = View.GONE
            space?.visibility = View.VISIBLE
        } else {
            val header = ChatOrderStatusHeader(orderInfo.size)
            layout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            tvOrderList.text = context.getString(
                StringResourceIds.chat_order_list_info,
                header.getOrderNumber(),
            )
            layout?.setOnClickListener(orderHeaderListener)
        }
        chatOrderAdapter.setNewData(orderInfo)
    }

    fun openPhotoGallery(context: Context, photoViewData: PhotoViewData, position: Int) {
        // Keeps the URLs in the order of photoDataList, so position selects the same photo in the
        // gallery.
        val list = ArrayList<String>()
        for (data in photoViewData.photoDataList) {
            list.add(data.url)
        }
        GalleryActivity.start(context, list, position)
    }

    @JvmStatic
    fun deleteOrdersInConversation(orderList: List<String>, receiverId: String, count: Int) {
        // Does nothing unless count passes the chat feature check. The clear call then runs in a
        // launched coroutine, so this method returns before the conversation changes.
        if (FeatureToggles.isRequiredCountValid(count)) {
            TaskLogger.launch {
                ChatSDK
                    .clearConversationOrderListByOrder(orderList, receiverId, 5)
            }
        }
    }

    @JvmStatic
    fun isChatableStatus(status: Int): Boolean {
        // Only statuses 2 and 3 count as chatable, and hasSentChatMessage passes this flag into
        // its chat query.
        return status == 2 ||
            status == 3
    }

    fun openWebPage(context: Context, url: String) {
        val extras = Bundle()
        // The routed web screen receives the URL under the "web_address" extra.
        extras.putString("web_address", url)
        Router2.navigate("/web/WebActivity", extras)
    }
}
