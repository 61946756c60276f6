/*
 * Shows one leave notification opened through the ARouter path, taken from the Serializable
 * notification_bean extra. The title, time and content always show. The reject reason, the detail
 * link and the approval progress list show only when the notification carries
 * LeaveNotificationData. A missing bean shows an internal error and finishes the screen before
 * anything is bound.
 */
package com.dalveren.spx.leave.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityNotificaitonBinding;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.notification.driverdata.LeaveNotificationData;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.leave.helper.ApproveTimelineHelper;
import com.dalveren.spx.leave.model.ApproveRecord;
import com.dalveren.spx.leave.ui.adapter.ApplyProgressAdapter;

@Route(path = "/leave/LeaveNotificationActivity")
public class LeaveNotificationDetailActivity
    extends BaseViewBindingActivity<LeaveActivityNotificaitonBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate from the intent. bindNotificationViews runs only once it is non-null.
     */
    public NotificationBean notificationBean;
    /**
     * Stays null when the bean has no notification detail. Then bindNotificationViews hides every
     * approval view.
     */
    public LeaveNotificationData notificationData;

    public final void bindNotificationViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9924, new Class[0], void.class).isSupported) {
            return;
        }
        getBinding().tvTitle.setText(notificationBean.getTitle());
        // The creation time is formatted as yyyy-MM-dd HH:mm through formatUnixTimeZone.
        getBinding().tvTime.setText(FormatUtils.formatUnixTimeZone(notificationBean.getCreateTime(), "yyyy-MM-dd HH:mm", true));
        getBinding().tvContent.setText(notificationBean.getContent());

        if (notificationData != null) {
            // The reason row is shown only for a non-empty reason, inserted into the
            // leave_rejection_reason_x string.
            if (TextUtils.isEmpty(notificationData.getRejectedReason())) {
                getBinding().tvRejectReason.setVisibility(View.GONE);
            } else {
                getBinding().tvRejectReason.setVisibility(View.VISIBLE);
                getBinding().tvRejectReason.setText(getString(StringResourceIds.leave_rejection_reason_x,
                        notificationData.getRejectedReason()));
            }


            getBinding().tvViewDetail.setVisibility(View.VISIBLE);
            getBinding().rvProgress.setVisibility(View.VISIBLE);
            // The detail link opens LeaveDetailActivity for the leave apply id carried in the
            // driver data.
            getBinding().tvViewDetail.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9926,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                openLeaveDetail(notificationData.getLeaveApplyId());
            });
            // 进度
            BaseQuickAdapter<ApproveRecord, BaseViewHolder> adapter = new ApplyProgressAdapter();
            // The timeline records come from ApproveTimelineHelper, built from the same
            // notification data.
            getBinding().rvProgress.setAdapter(adapter);
            adapter.setNewData(ApproveTimelineHelper.buildNotificationTimeline(notificationData));
        } else {
            // 不能找到审批信息，不显示
            getBinding().tvRejectReason.setVisibility(View.GONE);
            getBinding().tvViewDetail.setVisibility(View.GONE);
            getBinding().rvProgress.setVisibility(View.GONE);
        }
    }

    public final void openLeaveDetail(long leaveApplyId) {
        if (PatchProxy.proxy(new Object[]{new Long(leaveApplyId)}, this, changeQuickRedirect, false, 9925,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        LeaveDetailActivity.startDetail(this, leaveApplyId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9923,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);


        // The bean must come as a Serializable extra under notification_bean.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");

        if (notificationBean == null) {
            // createEnd is still called on this early return, so the begin/end pair for
            // ActivityLifecycleManager stays balanced.
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // The driver data is read only through a non-null notification detail.
        if (notificationBean.getNotificationDetail() != null) {
            notificationData = notificationBean.getNotificationDetail().getDriverData();
        }

        // Views are bound once, after super.onCreate and after both fields are set.
        bindNotificationViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9928, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9929, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9927, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
