package com.dalveren.spx.home.ui.activity.freelancer;

import rxutil.DisposableUtils;

import dialog.ScanDialogBuilder;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.spx.base.bean.freelancer.FreelancerJobBean;
import com.dalveren.spx.base.bean.notification.CommissionRuleBean;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.sync.FreelancerJobAvailableConfirmBean;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.bean.freelancer.UpdateFreelancerJobParams;

import event.EventMessage;

import freelancerapi.FreelancerJobApi;

import format.MoneyFormatter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import manager.ConfigHolder;
import manager.ListConverter;

import log.AppLogger;

import notificationapi.NotificationDetailApi;

import bus.EventHub;

import error.ErrorHandler;

import res.DrawableRes2;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

@Route(path = "/home/FreelancerJobDetailActivity")
public class FreelancerJobDetailActivity extends BaseActivity {
    public Unbinder unbinder;
    @BindView(IdRes2.tv_status)
    public TextView mTvStatus;
    @BindView(IdRes2.iv_dot)
    public ImageView mIvDot;
    @BindView(IdRes2.tv_title)
    public TextView mTvTitle;
    @BindView(IdRes2.tv_time)
    public TextView mTvTime;
    @BindView(IdRes2.tv_content)
    public TextView mTvContent;
    @BindView(IdRes2.tv_available_tip)
    public TextView mTvAvailableTip;
    @BindView(IdRes2.tv_job_id)
    public TextView mTvJobId;
    @BindView(IdRes2.tv_job_type)
    public TextView mTvJobType;
    @BindView(IdRes2.tv_job_location)
    public TextView mTvJobLocation;
    @BindView(IdRes2.tv_job_freelancer_number)
    public TextView mTvJobFreelancerNumber;
    @BindView(IdRes2.tv_job_period)
    public TextView mTvJobPeriod;
    @BindView(IdRes2.tv_job_rate)
    public TextView mTvJobRate;
    @BindView(IdRes2.ll_btn)
    public LinearLayout mLlBtn;
    @BindView(IdRes2.tv_reject)
    public TextView mTvReject;
    @BindView(IdRes2.tv_accept)
    public TextView mTvAccept;

    public long notificationId;
    public NotificationBean notificationBean;

    @Nullable
    public Disposable detailDisposable;
    @Nullable
    public Disposable configDisposable;
    @Nullable
    public Disposable updateDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_freelancer_job_detail);
        unbinder = ButterKnife.bind(this);
        notificationId = getIntent().getLongExtra("notification_id", 0L);
        notificationBean = (NotificationBean)getIntent().getSerializableExtra("notification_bean");
        // A missing extra reads as 0, so the screen closes before any view is bound or request is
        // started.
        if(notificationId == 0L) {
            finish();
            return;
        }
        loadNotification(notificationId, notificationBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(detailDisposable);
        DisposableUtils.dispose(configDisposable);
        DisposableUtils.dispose(updateDisposable);
        // Disposing the requests first keeps their callbacks from running after unbind has cleared
        // the view fields.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void loadNotification(long notificationId, @Nullable NotificationBean notificationBean) {
        // Binds whatever came with the intent at once. The detail request only runs when the bean
        // or its job info is missing. The fetched bean replaces the field and is bound again.
        bindNotification(notificationBean);
        if(notificationBean == null || notificationBean.getJobInfo() == null) {
            showLoading(true);
            DisposableUtils.dispose(detailDisposable);
            detailDisposable = NotificationDetailApi.getInstance().getService().getNotificationDetail(notificationId, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showLoading(false))
                    .subscribe(r -> {
                        // A success without job info counts as a failure, so the job section is
                        // never bound from an incomplete detail.
                        if(r.isStrictSuccess() && r.data.getJobInfo() != null) {
                            bindNotification(this.notificationBean = r.data);
                        } else {
                            ErrorHandler.handleResult(r);
                        }
                    }, e -> {
                        AppLogger.log("getNotificationDetail error: " + e);
                        ErrorHandler.handleError(e);
                    });
        }
    }

    public final void bindNotification(@Nullable NotificationBean notificationBean) {
        if(notificationBean == null) {
            return;
        }
        mTvTitle.setText(notificationBean.getTitle());
        // Push time is in seconds and the formatter takes milliseconds, e.g. 60 becomes 60000.
        mTvTime.setText(MoneyFormatter.formatTime(notificationBean.getPushTime() * 1000L));
        mTvContent.setText(notificationBean.getBody());
        FreelancerJobBean freelancerJobBean = notificationBean.getJobInfo();
        if(freelancerJobBean != null) {
            bindJob(freelancerJobBean);
        }
    }

    public final void bindJob(@NonNull FreelancerJobBean job) {
        mTvJobId.setText(job.getJobNumber());
        mTvJobLocation.setText(job.getStationName());
        mTvJobFreelancerNumber.setText(String.valueOf(job.getRequiredFreelancerCount()));
        mTvJobPeriod.setText(MoneyFormatter.formatRange(job.getStartTime() * 1000L, job.getEndTime() * 1000L, " ~ "));
        // Starts empty so a job without a commission rule clears any rate text left from an
        // earlier bind.
        String text = "";
        CommissionRuleBean rule = job.getCommissionRule();
        if(rule != null) {
            String base = MoneyFormatter.format(rule.getBaseCommissionAmount());
            // A non-empty promotion amount selects the format with base, bonus and parcel count.
            // Otherwise only the base amount is shown.
            if(!TextUtils.isEmpty(rule.getPromotionCommissionAmount())) {
                String bonus = MoneyFormatter.format(rule.getPromotionCommissionAmount());
                text = getString(StringRes2.freelancer_job_rate_format, base, bonus, rule.getPromotionParcelCount());
            } else {
                text = getString(StringRes2.freelancer_job_rate_base_format, base);
            }
        }
        mTvJobRate.setText(text);
        String jobType = ConfigHolder.getInstance().getJobTypeName(job.getJobType());
        // An empty name means the config has no entry for this type yet. The config is loaded and
        // the name is set on success. A failure is only logged and leaves the view as it was.
        if(TextUtils.isEmpty(jobType)) {
            DisposableUtils.dispose(configDisposable);
            configDisposable = ConfigHolder.getInstance().loadConfig().subscribe(r -> {
                if(r.isStrictSuccess()) {
                    mTvJobType.setText(ConfigHolder.getInstance().getJobTypeName(job.getJobType()));
                }
            }, e -> {
                AppLogger.log("get config failed: " + e);
            });
        } else {
            mTvJobType.setText(jobType);
        }
        boolean showAcceptReject;
        // The dot stays grey for every status except 0, the only one that also shows the accept
        // and reject buttons.
        int dotRes = DrawableRes2.ic_dot_light_grey_16;
        switch(job.getJobDriverRelStatus()) {
            case 2:
                showStatus(StringRes2.status_rejected, DrawableRes2.ic_remove_circle_white, 0xfffaad14, 0xfffaad14);
                showAcceptReject = false;
                break;
            case 3:
                showStatus(StringRes2.status_expired, DrawableRes2.ic_remove_circle_white, 0xff8c9aa8, 0xff8c9aa8);
                showAcceptReject = false;
                break;
            case 1:
                showStatus(StringRes2.status_accepted, DrawableRes2.ic_delivered, 0xff3eabf5, 0xff2673dd);
                showAcceptReject = false;
                break;
            case 9:
                showStatus(StringRes2.status_finished, DrawableRes2.ic_delivered, 0xff55cc77, 0xff55ccb0);
                showAcceptReject = false;
                break;
            case 0:
                dotRes = DrawableRes2.ic_dot_red_16;
                showAcceptReject = true;
                // A text of 0 hides the status label.
                showStatus(0, 0, 0, 0);
                break;
            default:
                showAcceptReject = false;
                showStatus(0, 0, 0, 0);
        }
        mIvDot.setImageResource(dotRes);
        mLlBtn.setVisibility(showAcceptReject ? View.VISIBLE : View.GONE);
        // The tip shows for availability 1 unless the status is 3, which is labelled expired.
        boolean showTip = job.getJobDriverRelStatus() != 3 && job.getAvailability() == 1;
        mTvAvailableTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        checkJobAvailable(job);
    }

    public final void showStatus(@StringRes int text, @DrawableRes int drawableLeft, @ColorInt int from, @ColorInt int to) {
        if(text == 0) {
            mTvStatus.setVisibility(View.GONE);
            return;
        }
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText(text);
        mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        // Equal colours give a flat background; different colours give a left-to-right gradient.
        if(from == to) {
            mTvStatus.setBackgroundColor(from);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColors(new int[] {from, to});
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            mTvStatus.setBackground(drawable);
        }
    }

    @OnClick({IdRes2.tv_reject, IdRes2.tv_accept})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case IdRes2.tv_reject:
                showConfirmDialog(false);
                break;
            case IdRes2.tv_accept:
                showConfirmDialog(true);
                break;
            default:
                break;
        }
    }

    public final void showConfirmDialog(boolean isAccept) {
        ((ScanDialogBuilder) ((ScanDialogBuilder) new ScanDialogBuilder(this, LayoutRes.dialog_confirm_clock_out)
                .setTextRes(IdRes2.tv_title, StringRes2.title_notification)
                .setText(IdRes2.tv_message, getString(isAccept ? StringRes2.msg_confirm_accept_job : StringRes2.msg_confirm_reject_job))
                .setClickListener(IdRes2.tv_confirm, v-> updateJobStatus(isAccept)))
                .setClickListener(IdRes2.tv_cancel, null))
                .show();
    }

    public final void showSubmitFailedDialog(String msg) {
        ((ScanDialogBuilder) new ScanDialogBuilder(this, LayoutRes.dialog_notify_normal_new)
                .setTextRes(IdRes2.tv_title, StringRes2.submitted_failed)
                .setText(IdRes2.tv_message, TextUtils.isEmpty(msg) ? getString(StringRes2.msg_submit_again) : msg)
                .setTextRes(IdRes2.tv_confirm, StringRes2.ok)
                .setClickListener(IdRes2.tv_confirm, null))
                .setViewVisibility(IdRes2.tv_cancel, View.GONE)
                .show();
    }

    public final void updateJobStatus(boolean isAccept) {
        // Only the latest accept or reject request delivers a result.
        DisposableUtils.dispose(updateDisposable);
        showLoading(true);
        UpdateFreelancerJobParams params = new UpdateFreelancerJobParams(notificationBean.getId());
        updateDisposable = (isAccept ? FreelancerJobApi.getInstance().getService().accept(params) : FreelancerJobApi.getInstance().getService().reject(params))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> showLoading(false))
                .subscribe(r -> {
                    NotificationBean response = r.data;
                    // The response is adopted only when it belongs to this screen's notification.
                    // Because it carries job info, loadNotification rebinds without fetching
                    // again.
                    if(response != null && response.getId() == notificationId) {
                        loadNotification(notificationId, notificationBean = response);
                    }
                    // On success a hub event is posted and the result screen opens, using the job
                    // number of the bean that is current after the swap above.
                    if(r.isStrictSuccess()) {
                        EventHub.getDefault().post(new EventMessage(103, -1));
                        FreelancerJobResultActivity.start(FreelancerJobDetailActivity.this, notificationBean.getJobInfo().getJobNumber(), isAccept);
                    } else {
                        ErrorHandler.handleResult(r);
                        // An empty server message falls back to the generic retry text.
                        showSubmitFailedDialog(r.message);
                    }
                }, e -> {
                    AppLogger.log("update job status fail: " + e);
                    ErrorHandler.handleError(e);
                    showSubmitFailedDialog(null);
                });
    }

    /**
     * The dialog cannot be cancelled, so only confirm closes it. Confirm stores a record for the
     * job number, which checkJobAvailable looks up so the notice is not shown again.
     */
    public final void showUnavailableDialog(String jobNumber) {
        ScanDialogBuilder dialog = (ScanDialogBuilder) new ScanDialogBuilder(this, LayoutRes.dialog_notify_normal_new)
                .setTextRes(IdRes2.tv_title, StringRes2.title_notification)
                .setTextRes(IdRes2.tv_message, StringRes2.tip_freelancer_job_unavailable)
                .setViewVisibility(IdRes2.tv_cancel, View.GONE)
                .setTextRes(IdRes2.tv_confirm, StringRes2.ok)
                .setClickListener(IdRes2.tv_confirm, v-> ListConverter.getInstance().getRepository().submit(new FreelancerJobAvailableConfirmBean(jobNumber)));
        dialog.setCancelable(false);
        dialog.show();
    }

    // Shows the unavailability notice for a pending job unless it was already confirmed for this job number.
    public final void checkJobAvailable(FreelancerJobBean noti) {
        // Only a pending job (status 0) with availability 1 is checked.
        if(noti.getJobDriverRelStatus() != 0 || noti.getAvailability() != 1) {
            return;
        }
        // The lookup runs on the io thread. The dialog is shown on the main thread only when no
        // record exists for the job number.
        addDisposable(Single.fromCallable(()-> ListConverter.getInstance().getRepository().findJob(noti.getJobNumber()) == null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if(b) {
                        showUnavailableDialog(noti.getJobNumber());
                    }
                }));
    }
}
