/*
 * Loads one leave application by id and shows its status badge, type, reason, date range,
 * duration, approval timeline and attachments. The base loading activity drives the fetch through
 * requestData and hands the result to onDataLoaded. Withdrawal goes from the button through a
 * confirmation dialog to the cancel endpoint; on success the screen updates itself locally and
 * posts a LeaveEvent instead of reloading.
 */
package com.dalveren.spx.leave.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityDetailBinding;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.leave.bean.ApproveDetailInfoBean;
import com.dalveren.spx.leave.bean.params.LeaveDetailParams;
import com.dalveren.spx.leave.bean.params.WithdrawParams;
import com.dalveren.spx.leave.enums.LeaveStatusEnum;
import com.dalveren.spx.leave.event.LeaveEvent;
import com.dalveren.spx.leave.helper.ApproveTimelineHelper;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.leave.network.LeaveApiUrls;
import com.dalveren.spx.leave.network.LeaveNetworkManager;
import com.dalveren.spx.leave.ui.adapter.ApplyProgressAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 请假申请详情.
 */
public class LeaveDetailActivity extends BaseViewBindingDetailLoadingActivity<ApproveDetailInfoBean, LeaveActivityDetailBinding> {

    private static final String KEY_APPLY_ID = "apply_id";

    /**
     * The id travels as a long extra and is the only input this screen needs, since everything
     * else is fetched.
     */
    public static void startDetail(Context context, long applyId) {
        Intent intent = new Intent(context, LeaveDetailActivity.class);
        intent.putExtra(KEY_APPLY_ID, applyId);
        context.startActivity(intent);
    }

    public ApplyProgressAdapter progressAdapter;

    public long applyId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing extra yields 0, which is still sent as the id in both the detail and withdraw
        // requests.
        applyId = getIntent().getLongExtra(KEY_APPLY_ID, 0);

        // Gives the base loading helper the scroll container and refresh layout it works with
        // while requestData runs.
        initLoadingHelper(getBinding().scrollContainer, null, getBinding().refreshLayout);

        progressAdapter = new ApplyProgressAdapter();
        getBinding().progressList.setAdapter(progressAdapter);

        getBinding().withdrawButton.setOnClickListener(v -> showWithdrawDialog());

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

    // Withdrawable when status is 5, or status is 6 and the leave has not started yet.
    public final boolean canWithdraw(ApproveDetailInfoBean bean) {
        if (bean.getApplyStatus() == 5) {
            return true;
        }
        // Start time is in seconds, so the clock is divided by 1000 before comparing: with
        // startTime 1000 and now at 999500 ms, 1000 > 999 and a status-6 application can still be
        // withdrawn; at 1000500 ms, 1000 > 1000 fails.
        return bean.getApplyStatus() == 6
                && bean.getStartTime() > System.currentTimeMillis() / 1000;
    }

    @Override
    public Single<Result<ApproveDetailInfoBean>> requestData() {
        // Builds a fresh request each time the base class asks, so a reload re-posts the same
        // applyId to the detail endpoint.
        String url = LeaveApiUrls.getLeaveDetailUrl();
        return LeaveNetworkManager.getInstance().getService()
                .getLeaveDetail(url, new LeaveDetailParams(applyId));
    }

    public final void updateStatusBadge(int applyStatus) {
        // Statuses the enum does not recognize come back null and hide both background and text,
        // so an unknown code shows no badge rather than an earlier one.
        LeaveStatusEnum status = LeaveStatusEnum.getLeaveStatus(applyStatus);
        if (status == null) {
            getBinding().statusBackground.setVisibility(View.GONE);
            getBinding().statusText.setVisibility(View.GONE);
        } else {
            getBinding().statusBackground.setVisibility(View.VISIBLE);
            getBinding().statusBackground.setBackgroundResource(status.getStatusBgRes());
            getBinding().statusText.setVisibility(View.VISIBLE);
            getBinding().statusText.setText(status.getStrRes());
            getBinding().statusText.setTextColor(getResources().getColor(status.getStrColor()));
        }
    }

    @Override
    public void onDataLoaded(@NonNull ApproveDetailInfoBean bean) {
        getBinding().detailLayout.setVisibility(View.VISIBLE);

        updateStatusBadge(bean.getApplyStatus());

        // Only status 7 shows a rejection reason; the view is hidden otherwise so a later load
        // with another status does not keep an earlier reason visible.
        if (bean.getApplyStatus() == 7) {
            getBinding().rejectionReasonText.setVisibility(View.VISIBLE);
            getBinding().rejectionReasonText.setText(getString(StringResourceIds.leave_rejection_reason_x, bean.getRejectionReason()));
        } else {
            getBinding().rejectionReasonText.setVisibility(View.GONE);
        }

        getBinding().leaveTypeText.setText(LeaveDateHelper.getLeaveTypeNameRes(bean.getApplyType()));

        getBinding().reasonDescText.setContent(bean.getApplyReason());

        // The range helper receives raw second timestamps, whereas the duration call below
        // multiplies them by 1000L to pass milliseconds, e.g. 86400 becomes 86400000.
        getBinding().leaveDateDescText.setText(LeaveDateHelper.formatLeaveRange(
                bean.getStartTime(), bean.getStartDayFlag(), bean.getEndTime(), bean.getEndDayFlag()));

        String duration = LeaveDateHelper.formatLeaveDuration(
                bean.getStartTime() * 1000L, bean.getStartDayFlag(), bean.getEndTime() * 1000L, bean.getEndDayFlag());
        getBinding().durationTimeText.setText(getString(StringResourceIds.leave_x_days, duration));

        progressAdapter.setNewData(ApproveTimelineHelper.buildDetailTimeline(bean));

        List<ShowImagesLayout.ImageInfo> images = new ArrayList<>();
        for (String imgPath : bean.getApplyAttach()) {
            if (!TextUtils.isEmpty(imgPath)) {
                images.add(new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(imgPath), true, false));
            }
        }
        getBinding().imagePickerLayout.setImages(images);

        // Recomputed on each load, so a status-6 leave whose start time has passed loses the
        // button after a reload.
        getBinding().withdrawButton.setVisibility(canWithdraw(bean) ? View.VISIBLE : View.GONE);
    }

    public final void showWithdrawDialog() {
        // Confirm dismisses the dialog and starts withdrawApplication; cancel is bound with no
        // listener of its own.
        new FluentDialog(this, LeaveLayoutRes.dialog_notify_normal_new)
                .setTextResource(LeaveViewIds.tv_title, StringResourceIds.title_notification)
                .setTextResource(LeaveViewIds.tv_message, StringResourceIds.leave_withdraw_application_tips)
                .setTextResource(LeaveViewIds.tv_confirm, StringResourceIds.confirm)
                .bindDismissClick(LeaveViewIds.tv_confirm, v -> withdrawApplication())
                .bindClickConfigurable(LeaveViewIds.tv_cancel, null, true)
                .setTextResource(LeaveViewIds.tv_cancel, StringResourceIds.cancel)
                .setViewVisibility(LeaveViewIds.divider_button, View.VISIBLE)
                .show();
    }

    public final void withdrawApplication() {
        // The loading indicator is shown before subscribing and hidden in doFinally, which runs on
        // success, API failure, error and disposal alike.
        setLoadingVisible(true);

        String url = LeaveApiUrls.getCancelLeaveUrl();
        addDisposables(LeaveNetworkManager.getInstance().getService()
                .withdrawLeave(url, new WithdrawParams(applyId))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                    // Only a strict success updates the screen; any other Result is reported
                    // through ApiErrorHelper, while a thrown error goes to showThrowable.
                    if (result.isStrictSuccess()) {
                        onWithdrawSuccess();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable));
    }

    public final void onWithdrawSuccess() {
        // The badge is switched to status 8 locally instead of reloading the detail, and the
        // button is hidden so the same application cannot be withdrawn again from this screen.
        updateStatusBadge(8);

        getBinding().withdrawButton.setVisibility(View.GONE);

        dismissLoading();

        // Posted on the default EventBus so other subscribed screens can react to the changed
        // application.
        EventBus.getDefault().post(new LeaveEvent());
    }
}
