/*
 * Turns three kinds of push payloads into a PushPopupBean holding title, content, icon and click
 * action, posts a system notification through PushDispatchManager, and queues the bean with
 * PushPopupManager on the activity's UI thread. The buyer flow always does both. The locker-return
 * flow needs a delivery provider and the delivery function, refreshes the notification count and
 * notifies only when the app is not in the foreground. The issue-ticket flow builds its bean with
 * buildIssueTicketPopup and notifies only when that yields a title, while the popup is queued in
 * every flow that passes its early returns.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.PushBuyerInfo;
import com.dalveren.spx.base.bean.push.PushIssueTicketInfo;
import com.dalveren.spx.base.bean.push.PushLockerReturnTaskInfo;
import com.dalveren.spx.base.bean.push.PushPopupBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.login.ui.activity.SplashActivity;

public class PushPopupHelper {

  public void showBuyerPushPopup(final Activity activity, final PushBuyerInfo pushBuyerInfo) {
    // Without a delivery provider neither notification nor popup is shown, since both the click
    // action and the notification target come from it.
    final IDeliveryProvider deliveryProvider = Router2.getProvider(IDeliveryProvider.class);
    if (deliveryProvider == null) {
      return;
    }
    final PushPopupBean pushPopupBean = new PushPopupBean();
    pushPopupBean.setTitle(activity.getString(StringResourceIds.new_message));
    pushPopupBean.setContent(pushBuyerInfo.getContent());
    pushPopupBean.setIcon(DrawableRes2.ic_notification_push);
    pushPopupBean.setOnClickListener(
        new PushPopupBean.OnClickListener() {
          @Override
          public void onClick() {
            deliveryProvider.openOrderDetail(
                activity, pushBuyerInfo.getNotificationTaskNumber(), null);
          }
        });

    Intent intent = new Intent(activity, deliveryProvider.getDeliveryActivityClass());
    intent.putExtra("tracking_number", pushBuyerInfo.getNotificationTaskNumber());
    // NEW_TASK with CLEAR_TASK makes a tap on the notification start the delivery activity in a
    // fresh task, replacing whatever the app's task held.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    PushDispatchManager.getInstance()
        .sendNotification2(
            activity, pushPopupBean.getTitle(), pushPopupBean.getContent(), intent);

    // runOnUiThread lets callers invoke this off the main thread; the enqueue runs on the UI
    // thread, immediately if already there.
    activity.runOnUiThread(
        () -> {
          PushPopupManager.getInstance().enqueuePopup(pushPopupBean);
        });
  }

  public void showLockerReturnPopup(
      @NonNull Activity activity, @NonNull PushLockerReturnTaskInfo task) {
    final IDeliveryProvider deliveryProvider = Router2.getProvider(IDeliveryProvider.class);
    // These null checks run despite the annotations, so a missing argument returns quietly before
    // any side effect.
    if (deliveryProvider == null || activity == null || task == null) {
      return;
    }

    // Accounts without the delivery function get neither the count refresh nor any popup.
    if (!AccountManager.getInstance().isDeliveryFunction()) {
      return;
    }

    final PushPopupBean pushPopupBean = new PushPopupBean();
    pushPopupBean.setTitle(task.getTitle());
    pushPopupBean.setContent(task.getContent());
    pushPopupBean.setIcon(DrawableRes2.ic_notification_push);
    pushPopupBean.setOnClickListener(
        new PushPopupBean.OnClickListener() {
          @Override
          public void onClick() {
            AppModeUtils.openLockerPushDetail(
                task.getNotificationId(),
                task.toNotification(),
                1);
          }
        });
    // refresh notification count
    NotificationCountManager.getInstance().requestRefresh();
    if (!AppActivityManager.INSTANCE.isForeground()) {
      // 应用不在前台时，发送通知栏通知
      Intent intent = new Intent(activity, SplashActivity.class);
      intent.putExtra("notification_id", String.valueOf(task.getNotificationId()));
      intent.putExtra("notification_task_number", String.valueOf(1));
      intent.putExtra("type", "delivery_locker_return_task_assigned");
      intent.putExtra("detail", task);
      PushDispatchManager.getInstance()
          .sendNotification2(
              activity, pushPopupBean.getTitle(), pushPopupBean.getContent(), intent);
    }
    // The popup is queued whether or not the app is in the foreground.
    activity.runOnUiThread(
        () -> {
          PushPopupManager.getInstance().enqueuePopup(pushPopupBean);
        });
  }

  public void showIssueTicketPopup(final Activity activity, final PushIssueTicketInfo value) {
    final IssueTicketOrderBean orderBean =
        new IssueTicketOrderBean(
            value.getShipmentId(),
            value.getTicketNo(),
            value.getIssueType(),
            value.getCtime(),
            value.getOperatorType());
    // The same unread order bean backs both the popup click and the notification intent, so both
    // open the progress screen for this ticket.
    orderBean.setUnRead(true);
    orderBean.setSubType(value.getSubTicketType());

    PushPopupBean pushPopupBean =
        buildIssueTicketPopup(
            activity,
            value,
            new PushPopupBean.OnClickListener() {
              @Override
              public void onClick() {
                IssueTicketProgressActivity.start(activity, orderBean);
              }
            });

    // An operator type that buildIssueTicketPopup does not map leaves the title empty, so no
    // notification is sent, yet the popup below is still queued with empty text.
    if (!TextUtils.isEmpty(pushPopupBean.getTitle())) {
      Intent intent = IssueTicketProgressActivity.getStartIntent(activity, orderBean);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      PushDispatchManager.getInstance()
          .sendNotification2(
              activity, pushPopupBean.getTitle(), pushPopupBean.getContent(), intent);
    }

    activity.runOnUiThread(
        () -> {
          PushPopupManager.getInstance().enqueuePopup(pushPopupBean);
        });
  }

  public final PushPopupBean buildIssueTicketPopup(
      Context context, PushIssueTicketInfo info, PushPopupBean.OnClickListener listener) {
    PushPopupBean bean = new PushPopupBean();
    String title = "";
    String content = "";
    int icon = DrawableRes2.ic_issue_ticket;
    // Only types 1, 2, 3, 5, 6 and 7 set text; any other value, such as 4, keeps the empty strings
    // and the default ticket icon, and type 5 is the only case that switches to the success icon.
    switch (info.getOperatorType()) {
      case 1:
        title = context.getString(StringResourceIds.new_ticket_received);
        content = context.getString(StringResourceIds.new_ticket_received_detail);
        break;
      case 2:
        title = context.getString(StringResourceIds.ticket_result_assign);
        content = context.getString(StringResourceIds.notification_ticket_assign);
        icon = DrawableRes2.ic_issue_ticket;
        break;
      case 3:
        title = context.getString(StringResourceIds.ticket_result_reassign);
        content = context.getString(StringResourceIds.notification_ticket_reassign);
        icon = DrawableRes2.ic_issue_ticket;
        break;
      case 5:
        title = context.getString(StringResourceIds.notification_ticket_resolve_title);
        content = context.getString(StringResourceIds.notification_ticket_resolve);
        icon = DrawableRes2.ic_success_22;
        break;
      case 6:
        title = context.getString(StringResourceIds.notification_ticket_reopen_title);
        content = context.getString(StringResourceIds.notification_ticket_reopen);
        icon = DrawableRes2.ic_issue_ticket;
        break;
      case 7:
        title = context.getString(StringResourceIds.ticket_result_operator_reply);
        content = context.getString(StringResourceIds.notification_ticket_reply);
        break;
    }
    bean.setTitle(title);
    bean.setContent(content);
    bean.setIcon(icon);
    bean.setOnClickListener(listener);

    return bean;
  }
}
