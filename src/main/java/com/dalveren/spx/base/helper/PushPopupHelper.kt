/*
 * Shows exception-order push alerts in two ways: as an in-app popup and as a system notification.
 * Both ways lead to the notification list with the order's detail page on top of it. Closing the
 * popup posts tab refresh events on the EventBus. If building or sending the system notification
 * fails, the error is logged and the popup is still shown.
 */
package com.dalveren.spx.base.helper

import android.app.Activity
import android.content.Intent
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.DrawableRes2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.bean.push.ExceptionOrderPushEntity
import com.dalveren.spx.base.bean.push.PushPopupBean
import com.dalveren.spx.base.manager.PushDispatchManager
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity
import com.dalveren.spx.base.widget.popup.PushPopupManager2
import org.greenrobot.eventbus.EventBus
import com.dalveren.spx.base.event.TabUpdateEvent

object PushPopupHelper {
    /**
     * Starts both activities in one call, so the detail page is on top and Back returns to the
     * list.
     */
    private fun openNotificationPages(
        activity: Activity,
        pushEntity: ExceptionOrderPushEntity
    ) {
        val intents = mutableListOf<Intent>()
        intents.add(Intent(activity, NotificationListActivity::class.java))
        intents.add(
            NormalNotificationDetailActivity.createIntent(
                activity,
                pushEntity.notificationId,
                null,
                1
            )
        )

        activity.startActivities(intents.toTypedArray())
    }

    /**
     * Posts two TabUpdateEvents that share the first argument and differ only in the second, so
     * that each tab can refresh.
     */
    private fun postNotificationRefresh() {
        EventBus.getDefault().post(
            TabUpdateEvent(
                1101,
                0
            )
        )
        EventBus.getDefault().post(
            TabUpdateEvent(
                1101,
                3
            )
        )
    }

    fun showPushPopup(activity: Activity, bean: PushPopupBean) {
        PushPopupManager2.getInstance().showPopup(activity, bean)
    }

    fun handleExceptionOrderPush(
        activity: Activity,
        pushEntity: ExceptionOrderPushEntity
    ) {
        Logger2.debug("PushPopupHelper", "handleExceptionOrderPushNotification. pushEntity:$pushEntity")

        // The title and content set here are also used later as the text of the system
        // notification.
        val bean = PushPopupBean().apply {
            icon = DrawableRes2.ic_notification_20_red
            title = activity.getString(StringResourceIds.exception_order_push_notification_title)
            content = activity.getString(
                StringResourceIds.exception_order_push_notification_content,
                pushEntity.deliveryOrderId
            )
            // The click and dismiss listeners hold a reference to the activity, so they act on the
            // same activity that showed the popup.
            onClickListener = PushPopupBean.OnClickListener {
                openNotificationPages(activity, pushEntity)
            }
            onDismissListener = PushPopupBean.OnDismissListener {
                postNotificationRefresh()
            }
        }

        // 弹出应用内弹窗
        activity.runOnUiThread {
            // Keeps popup display on the UI thread, because this method can be called from any
            // thread.
            showPushPopup(activity, bean)
        }

        // 发送系统通知
        try {
            val notificationListIntent =
                Intent(activity, NotificationListActivity::class.java).apply {
                    // NEW_TASK lets the activity start from a notification, and SINGLE_TOP reuses
                    // the list page if it is already on top.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("notification_task_number", "1")
                }

            val contentIntents = mutableListOf<Intent>()
            contentIntents.add(notificationListIntent)
            contentIntents.add(
                NormalNotificationDetailActivity.createIntent(
                    activity,
                    pushEntity.notificationId,
                    null,
                    1
                )
            )

            // Sends the same list-then-detail intents that a popup click opens, so both ways show
            // the same pages.
            PushDispatchManager.getInstance().sendNotificationWithIntents(
                activity,
                bean.title,
                bean.content,
                contentIntents
            )
        } catch (e: Exception) {
            Logger2.error("PushPopupHelper", "Failed to handle exception order info.", e)
        }
    }
}
