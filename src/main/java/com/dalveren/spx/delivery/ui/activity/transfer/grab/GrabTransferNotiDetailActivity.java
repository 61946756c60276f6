/*
 * Shows one grab-transfer push notification: onCreate reads a NotificationBean from the launching
 * intent, stops with an error toast if the bean or its detail object is missing, and otherwise
 * fills the title, content and push time and wires a button that opens GrabTransferDetailActivity
 * for the same transfer. Each lifecycle override wraps its super call in matching
 * ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.databinding.ActivityReceiveParcelNotificationDetailBinding;

@Route(path = "/delivery/GrabTransferNotificationActivity")
public class GrabTransferNotiDetailActivity
    extends BaseViewBindingActivity<ActivityReceiveParcelNotificationDetailBinding> {

    /**
     * Set once in onCreate from the intent; bindNotification and its click handler read it later,
     * so it must stay non-null after a successful onCreate.
     */
    public NotificationBean notificationBean;

    /**
     * Precondition: notificationBean and its notification detail are both non-null, which onCreate
     * checks before calling this.
     */
    public final void bindNotification() {

        getBinding().title.setText(notificationBean.getTitle());
        getBinding().content.setText(notificationBean.getContent());
        // The push time is treated as seconds and scaled to milliseconds before formatting, so 90
        // becomes 90000; the 1000L keeps the product in long arithmetic.
        getBinding().time.setText(FormatUtils.formatDate(notificationBean.getPushTime() * 1000L, "yyyy-MM-dd HH:mm"));

        getBinding().ptvGoDetail.setOnClickListener(v -> {
            // The type is 1 (transfer in) when this user is the receiver of the transfer and 2
            // otherwise; the status is unknown (-1) until the detail loads. The transfer id comes
            // from the same detail object.
            GrabTransferDetailActivity.start(this, -1, notificationBean.getNotificationDetail().isReceiver() ? 1 : 2, notificationBean.getNotificationDetail().getTransferId());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The key must match the one the launcher used; a different Serializable stored under it
        // makes this cast throw ClassCastException.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");

        // The detail object is checked too because the click handler dereferences it for the
        // receiver flag and transfer id; createEnd still runs before the early return so the begin
        // and end calls stay paired.
        if (notificationBean == null || notificationBean.getNotificationDetail() == null) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        bindNotification();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
