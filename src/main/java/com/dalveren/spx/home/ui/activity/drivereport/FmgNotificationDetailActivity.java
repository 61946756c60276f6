/*
 * Shows one notification passed in the launching intent and lets the user follow it to the drive
 * report it refers to. onCreate reads the notification, binds its title, time and content, then
 * sets up the loading helper. requestData fetches the report by the notification's report unique
 * id, and onDataLoaded keeps the result in driveReportBean. The report link reads both fields, so
 * a tap does nothing until the notification has a detail and the report has loaded.
 */
package com.dalveren.spx.home.ui.activity.drivereport;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportDetailReqParams;
import com.dalveren.spx.home.databinding.ActivityFmgReportNotificationDetailBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

@Route(path = "/home/FmgNotificationDetailActivity")
public class FmgNotificationDetailActivity extends BaseViewBindingDetailLoadingActivity<DriveReportBean, ActivityFmgReportNotificationDetailBinding> {

    /**
     * Set once in onCreate from the intent extra; both the binding code and requestData read it.
     */
    public NotificationBean notificationBean;

    public DriveReportBean driveReportBean;

    public final void bindNotificationDetail() {
        if (notificationBean == null) return;
        getBinding().tvTitle.setText(notificationBean.getTitle());
        // The stored creation time is multiplied by 1000 before formatting, so a stored 90 is
        // passed on as 90000, and it is shown in year-month-day hour:minute form.
        getBinding().tvTime.setText(FormatUtils.formatDate(notificationBean.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        ViewUtils.setContent(getBinding().tvContent, notificationBean.getContent());
        getBinding().tvReportLink.setOnClickListener(v -> {
            if (notificationBean.getNotificationDetail() != null && driveReportBean != null) {
                // An approval result of 0 reopens the report form for editing by report type and
                // unique id, 1 opens the detail screen with the loaded report, and any other value
                // leaves the tap without effect.
                if (notificationBean.getNotificationDetail().getReportApprovalResult() == 0) {
                    DriveReportFormActivity.launchForEdit(this, notificationBean.getNotificationDetail().getReportType(), true, notificationBean.getNotificationDetail().getReportUniqueId());
                } else if (notificationBean.getNotificationDetail().getReportApprovalResult() == 1) {
                    DriveReportDetailActivity.start(this, driveReportBean);
                }
            }
        });

    }


    @Override
    public void onDataLoaded(@NonNull DriveReportBean driveReportBean) {
        this.driveReportBean = driveReportBean;
    }

    @Override
    public Single<Result<DriveReportBean>> requestData() {
        return HomeNetworkManager.getInstance().getApi().getDriveReportDetail(new DriveReportDetailReqParams(notificationBean.getNotificationDetail().getReportUniqueId()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle manager calls bracket the super call and the setup after it, so the
        // measured span covers both.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        getIntent().getLongExtra("notification_id", 0L);
        // The notification must be read before binding, because bindNotificationDetail returns
        // early on null and would leave the views empty.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        bindNotificationDetail();
        initLoadingHelper(getBinding().contentContainer, null, null);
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
