/*
 * Shows one notification that carries a freelancer job and lets the user accept or reject that
 * job. onCreate reads a notification id and an optional bean from the intent and closes the screen
 * when the id is missing. loadNotification binds whatever bean it has, and it fetches the full
 * notification only when the job info is absent. bindNotification and bindJob then fill the
 * header, the job rows, the status banner, the buttons and the tip, and they may load config or
 * start an availability check. The buttons go through a confirm dialog to updateJobStatus, whose
 * response rebinds the screen and then either opens the result screen or shows a failure dialog.
 * Three disposable fields hold the detail, config and update requests.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import com.dalveren.sc.common.util.DisposableUtils;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;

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

import com.dalveren.spx.base.event.TwoIntEvent;

import com.dalveren.spx.home.network.HomeNetworkManager;

import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dalveren.spx.home.manager.ConfigHolder;
import com.dalveren.spx.home.repo.FreelancerJobConfirmRepository;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.spx.base.network.ServiceProvider;

import org.greenrobot.eventbus.EventBus;

import com.dalveren.spx.base.common.ApiErrorHelper;

import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

@Route(path = "/home/FreelancerJobDetailActivity")
public class FreelancerJobDetailActivity extends BaseActivity {
    /**
     * Set in onCreate before the id check, so it is non-null even when the activity finishes
     * early, and onDestroy still unbinds it.
     */
    public Unbinder unbinder;
    @BindView(HomeViewIds.tv_status)
    public TextView mTvStatus;
    @BindView(HomeViewIds.iv_dot)
    public ImageView mIvDot;
    @BindView(HomeViewIds.tv_title)
    public TextView mTvTitle;
    @BindView(HomeViewIds.tv_time)
    public TextView mTvTime;
    @BindView(HomeViewIds.tv_content)
    public TextView mTvContent;
    @BindView(HomeViewIds.tv_available_tip)
    public TextView mTvAvailableTip;
    @BindView(HomeViewIds.tv_job_id)
    public TextView mTvJobId;
    @BindView(HomeViewIds.tv_job_type)
    public TextView mTvJobType;
    @BindView(HomeViewIds.tv_job_location)
    public TextView mTvJobLocation;
    @BindView(HomeViewIds.tv_job_freelancer_number)
    public TextView mTvJobFreelancerNumber;
    @BindView(HomeViewIds.tv_job_period)
    public TextView mTvJobPeriod;
    @BindView(HomeViewIds.tv_job_rate)
    public TextView mTvJobRate;
    @BindView(HomeViewIds.ll_btn)
    public LinearLayout mLlBtn;
    @BindView(HomeViewIds.tv_reject)
    public TextView mTvReject;
    @BindView(HomeViewIds.tv_accept)
    public TextView mTvAccept;

    /**
     * Zero is the getLongExtra default here, so a missing extra closes the screen. The id is also
     * compared with accept/reject responses to decide whether to rebind.
     */
    public long notificationId;
    /**
     * May come from the intent without job info. It is replaced by the fetched detail or by a
     * matching accept/reject response, and its id is the one updateJobStatus sends.
     */
    public NotificationBean notificationBean;

    /**
     * Each of these three is disposed before it is replaced and again in onDestroy, before
     * unbinding. So at most one request of each kind runs, and none of their callbacks reach views
     * after unbind.
     */
    @Nullable
    public Disposable detailDisposable;
    @Nullable
    public Disposable configDisposable;
    @Nullable
    public Disposable updateDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_freelancer_job_detail);
        unbinder = ButterKnife.bind(this);
        notificationId = getIntent().getLongExtra("notification_id", 0L);
        notificationBean = (NotificationBean)getIntent().getSerializableExtra("notification_bean");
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
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Binds the passed bean at once, which does nothing for null. It requests the full
     * notification only when the bean or its job info is missing, and disposes any earlier detail
     * request first. doFinally clears the loading indicator on both success and error.
     */
    public final void loadNotification(long notificationId, @Nullable NotificationBean notificationBean) {
        bindNotification(notificationBean);
        if(notificationBean == null || notificationBean.getJobInfo() == null) {
            DisposableUtils.dispose(detailDisposable);
            showLoading(true);
            detailDisposable = ServiceProvider.getInstance().getAccountService().getNotificationDetail(notificationId, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showLoading(false))
                    .subscribe(r -> {
                        // A strict success without job info is reported like a failure, so the
                        // screen keeps whatever was bound from the intent.
                        if(r.isStrictSuccess() && r.data.getJobInfo() != null) {
                            // Stores the fetched bean in the field before binding, so later
                            // accept/reject calls send its id.
                            bindNotification(this.notificationBean = r.data);
                        } else {
                            ApiErrorHelper.reportResult(r);
                        }
                    }, e -> {
                        Logger2.info("getNotificationDetail error: " + e);
                        ApiErrorHelper.showThrowable(e);
                    });
        }
    }

    /**
     * The header text refreshes on every call, but the job rows change only when job info is
     * present. A bean without job info leaves the earlier job values in place.
     */
    public final void bindNotification(@Nullable NotificationBean notificationBean) {
        if(notificationBean == null) {
            return;
        }
        mTvTitle.setText(notificationBean.getTitle());
        // Push time is in seconds, as the formatter takes it; it turns 60 into 60000 ms itself.
        mTvTime.setText(FormatUtils.formatDateTimeMinute(notificationBean.getPushTime()));
        mTvContent.setText(notificationBean.getBody());
        FreelancerJobBean freelancerJobBean = notificationBean.getJobInfo();
        if(freelancerJobBean != null) {
            bindJob(freelancerJobBean);
        }
    }

    /**
     * Rewrites every job view and then runs the availability check. It runs again after each
     * refresh, so each view is set explicitly rather than only shown.
     */
    public final void bindJob(@NonNull FreelancerJobBean job) {
        mTvJobId.setText(job.getJobNumber());
        mTvJobLocation.setText(job.getStationName());
        mTvJobFreelancerNumber.setText(String.valueOf(job.getRequiredFreelancerCount()));
        // Start and end are multiplied by 1000 here, so they arrive in seconds; for example, 3600
        // becomes 3600000 ms.
        mTvJobPeriod.setText(FormatUtils.formatRangeWithSeparator(job.getStartTime() * 1000L, job.getEndTime() * 1000L, " ~ ", "dd/MM/yyyy HH:mm"));
        // Stays empty when there is no commission rule, which clears any earlier rate text.
        String text = "";
        CommissionRuleBean rule = job.getCommissionRule();
        if(rule != null) {
            String base = FormatUtils.appendCurrency(rule.getBaseCommissionAmount());
            // With a promotion amount, the three-argument format gets the base, the bonus and the
            // parcel count. A null or empty promotion falls back to the base-only format.
            if(!TextUtils.isEmpty(rule.getPromotionCommissionAmount())) {
                String bonus = FormatUtils.appendCurrency(rule.getPromotionCommissionAmount());
                text = getString(HomeStringIds.freelancer_job_rate_format, base, bonus, rule.getPromotionParcelCount());
            } else {
                text = getString(HomeStringIds.freelancer_job_rate_base_format, base);
            }
        }
        mTvJobRate.setText(text);
        String jobType = ConfigHolder.getInstance().getJobTypeName(job.getJobType());
        // An empty name means the cached config has no entry for this type. The config is then
        // loaded and the lookup repeated once on success, while a failure only logs and leaves the
        // field unchanged.
        if(TextUtils.isEmpty(jobType)) {
            DisposableUtils.dispose(configDisposable);
            configDisposable = ConfigHolder.getInstance().loadConfig().subscribe(r -> {
                if(r.isStrictSuccess()) {
                    mTvJobType.setText(ConfigHolder.getInstance().getJobTypeName(job.getJobType()));
                }
            }, e -> {
                Logger2.info("get config failed: " + e);
            });
        } else {
            mTvJobType.setText(jobType);
        }
        boolean showAcceptReject;
        int dotRes = DrawableRes2.ic_dot_light_grey_16;
        // Only status 0 gets the red dot and the accept/reject row. Statuses 1, 2, 3 and 9 each
        // show a banner with their own text, icon and colours, and any other value hides the
        // banner.
        switch(job.getJobDriverRelStatus()) {
            case 2:
                // Equal from and to colours give a flat background in showStatus. Statuses 1 and 9
                // pass two different colours and get a gradient.
                showStatus(HomeStringIds.status_rejected, DrawableRes2.ic_remove_circle_white, 0xfffaad14, 0xfffaad14);
                showAcceptReject = false;
                break;
            case 3:
                showStatus(HomeStringIds.status_expired, DrawableRes2.ic_remove_circle_white, 0xff8c9aa8, 0xff8c9aa8);
                showAcceptReject = false;
                break;
            case 1:
                showStatus(HomeStringIds.status_accepted, DrawableRes2.ic_delivered, 0xff3eabf5, 0xff2673dd);
                showAcceptReject = false;
                break;
            case 9:
                showStatus(HomeStringIds.status_finished, DrawableRes2.ic_delivered, 0xff55cc77, 0xff55ccb0);
                showAcceptReject = false;
                break;
            case 0:
                dotRes = DrawableRes2.ic_dot_red_16;
                showAcceptReject = true;
                // Text 0 makes showStatus hide the banner, and the other arguments are never read.
                showStatus(0, 0, 0, 0);
                break;
            default:
                showAcceptReject = false;
                showStatus(0, 0, 0, 0);
        }
        mIvDot.setImageResource(dotRes);
        mLlBtn.setVisibility(showAcceptReject ? View.VISIBLE : View.GONE);
        // The tip stays hidden for status 3 even when availability is 1. The unavailable dialog
        // also needs status 0, which checkJobAvailable checks.
        boolean showTip = job.getJobDriverRelStatus() != 3 && job.getAvailability() == 1;
        mTvAvailableTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        checkJobAvailable(job);
    }

    /**
     * Text 0 hides the banner and returns early. Otherwise the icon goes on the start side, and
     * the background is one colour when from equals to, or else a left-to-right gradient from from
     * to to.
     */
    public final void showStatus(@StringRes int text, @DrawableRes int drawableLeft, @ColorInt int from, @ColorInt int to) {
        if(text == 0) {
            mTvStatus.setVisibility(View.GONE);
            return;
        }
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText(text);
        mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, 0, 0, 0);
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

    /**
     * Reached through the binding's debouncing listeners. Both buttons only open the confirm
     * dialog, and the request starts from that dialog's confirm button.
     */
    @OnClick({HomeViewIds.tv_reject, HomeViewIds.tv_accept})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case HomeViewIds.tv_reject:
                showConfirmDialog(false);
                break;
            case HomeViewIds.tv_accept:
                showConfirmDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * The confirm button passes the same flag on to updateJobStatus, and cancel gets a null
     * listener.
     */
    public final void showConfirmDialog(boolean isAccept) {
        new FluentDialog(this, LayoutIds.dialog_confirm_clock_out)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.title_notification)
                .setText(HomeViewIds.tv_message, getString(isAccept ? HomeStringIds.msg_confirm_accept_job : HomeStringIds.msg_confirm_reject_job))
                .setClickListener(HomeViewIds.tv_confirm, v-> updateJobStatus(isAccept))
                .setClickListener(HomeViewIds.tv_cancel, null)
                .show();
    }

    /**
     * A null or empty message falls back to the generic retry text. The network-error path passes
     * null, so it always shows that text.
     */
    public final void showSubmitFailedDialog(String msg) {
        new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.submitted_failed)
                .setText(HomeViewIds.tv_message, TextUtils.isEmpty(msg) ? getString(HomeStringIds.msg_submit_again) : msg)
                .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.ok)
                .setClickListener(HomeViewIds.tv_confirm, null)
                .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                .show();
    }

    /**
     * Disposes any earlier update first, so a second confirm replaces the pending request. The id
     * sent is the bound bean's id, not notificationId.
     */
    public final void updateJobStatus(boolean isAccept) {
        DisposableUtils.dispose(updateDisposable);
        showLoading(true);
        UpdateFreelancerJobParams params = new UpdateFreelancerJobParams(notificationBean.getId());
        updateDisposable = (isAccept ? HomeNetworkManager.getInstance().getApi().accept(params) : HomeNetworkManager.getInstance().getApi().reject(params))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> showLoading(false))
                .subscribe(r -> {
                    NotificationBean response = r.data;
                    // Rebinds only when the response belongs to this notification, and it does so
                    // before the success check. So a failed result that carries data still
                    // refreshes the screen, and loadNotification refetches if the response lacks
                    // job info.
                    if(response != null && response.getId() == notificationId) {
                        loadNotification(notificationId, notificationBean = response);
                    }
                    if(r.isStrictSuccess()) {
                        EventBus.getDefault().post(new TwoIntEvent(103, -1));
                        // Reads the job number from the field, which the response may just have
                        // replaced.
                        FreelancerJobResultActivity.start(FreelancerJobDetailActivity.this, notificationBean.getJobInfo().getJobNumber(), isAccept);
                    } else {
                        ApiErrorHelper.reportResult(r);
                        // Shows the server message when there is one, otherwise the generic retry
                        // text.
                        showSubmitFailedDialog(r.message);
                    }
                }, e -> {
                    Logger2.info("update job status fail: " + e);
                    ApiErrorHelper.showThrowable(e);
                    showSubmitFailedDialog(null);
                });
    }

    public final void showUnavailableDialog(String jobNumber) {
        // The dialog cannot be cancelled, so it closes only through OK. OK submits a confirm
        // record keyed by the same job number that checkJobAvailable looks up.
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextRes(HomeViewIds.tv_title, HomeStringIds.title_notification)
                .setTextRes(HomeViewIds.tv_message, HomeStringIds.tip_freelancer_job_unavailable)
                .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                .setTextRes(HomeViewIds.tv_confirm, HomeStringIds.ok)
                .setClickListener(HomeViewIds.tv_confirm, v-> FreelancerJobConfirmRepository.getInstance().submit(new FreelancerJobAvailableConfirmBean(jobNumber)));
        dialog.setCancelable(false);
        dialog.show();
    }

    // Shows the unavailability notice for a pending job unless it was already confirmed for this job number.
    public final void checkJobAvailable(FreelancerJobBean noti) {
        // Only status 0 with availability 1 goes on to the lookup.
        if(noti.getJobDriverRelStatus() != 0 || noti.getAvailability() != 1) {
            return;
        }
        // The repository lookup runs on the io scheduler and the dialog opens on the main thread.
        // The subscription goes to addDisposables rather than a field, so each rebind adds another
        // one.
        addDisposables(Single.fromCallable(()-> FreelancerJobConfirmRepository.getInstance().findJob(noti.getJobNumber()) == null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if(b) {
                        showUnavailableDialog(noti.getJobNumber());
                    }
                }));
    }
}
