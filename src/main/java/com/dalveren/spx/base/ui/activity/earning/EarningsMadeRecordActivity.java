/*
 * Shows one earnings summary screen, built either from an entity handed over in the intent or by
 * fetching one for a start/end time range. onCreate reads and checks the extras, then calls
 * loadData. loadData wraps the entity or the network result in the same Result pipeline and passes
 * the outcome to showContent. showContent fills the summary views, or switches to a no-data panel
 * or a retry-on-tap error panel. The entity, startTime and endTime fields are set once in onCreate
 * and read by every later load; loadDisposable holds the current load.
 */
package com.dalveren.spx.base.ui.activity.earning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EarningsMadeRecordActivity extends BaseActivity {

    /**
     * Intent extra keys: startByTimeRange writes the two time keys, startWithEntity writes the
     * entity key, and onCreate reads them back.
     */
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_EARNINGS_MADE_ENTITY = "key_earnings_made_entity";

    /**
     * Subscription of the current load; each loadData call replaces it and onDestroy disposes it,
     * so a late result does not reach views after they are unbound.
     */
    public Disposable loadDisposable;

    /**
     * When non-null, the screen shows this entity without a network call, and startTime/endTime
     * keep their default of 0.
     */
    public EarningsMadeEntity entity;

    public long startTime;
    public long endTime;

    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_detail)
    public TextView mTvDetail;
    @BindView(R.id.tv_total_amount)
    public TextView mTvTotalAmount;
    @BindView(R.id.tv_amount_unit)
    public TextView mTvAmountUnit;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_basic_amount)
    public TextView mTvBasicAmount;
    @BindView(R.id.tv_bonus_amount)
    public TextView mTvBonusAmount;
    @BindView(R.id.tv_assigned_orders)
    public TextView mTvAssignedOrders;
    @BindView(R.id.tv_delivered_orders)
    public TextView mTvDeliveredOrders;

    @BindView(R.id.cl_content)
    public View mMainLayout;

    @BindView(R.id.rl_empty_layout)
    public View mEmptyLayout;

    @BindView(R.id.iv_empty)
    public ImageView mIvEmpty;

    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;

    public Unbinder unbinder;

    /**
     * The entity travels as a Serializable extra, which is why onCreate reads it back with
     * getSerializableExtra.
     */
    public static void startWithEntity(Context context, EarningsMadeEntity entity) {
        Intent intent = new Intent(context, EarningsMadeRecordActivity.class);
        intent.putExtra(KEY_EARNINGS_MADE_ENTITY, entity);
        context.startActivity(intent);
    }

    public static void startByTimeRange(Context context, long startTime, long endTime) {
        Intent intent = new Intent(context, EarningsMadeRecordActivity.class);
        intent.putExtra(KEY_START_TIME, startTime);
        intent.putExtra(KEY_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_made_record);
        unbinder = ButterKnife.bind(this);

        // Entity mode takes precedence: the time extras are read only when no entity was passed.
        entity = (EarningsMadeEntity) getIntent().getSerializableExtra(KEY_EARNINGS_MADE_ENTITY);
        if (entity == null) {
            startTime = getIntent().getLongExtra(KEY_START_TIME, -1);
            endTime = getIntent().getLongExtra(KEY_END_TIME, -1);
            // -1 is the default for a missing extra, so a launch with neither an entity nor both
            // times shows an error toast and finishes; a time of 0 passes this check.
            if (startTime < 0 || endTime < 0) {
                ToastUtils.showShortToast(R.string.internal_error);
                finish();
                // createEnd also runs on this early exit, so every createBegin is paired.
                ActivityLifecycleManager.createEnd(this);
                return;
            }
        }

        loadData();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Hides the content while loading; doFinally in loadData calls this with false after both
        // success and error, so the content reappears in either case.
        super.setLoadingVisible(visible);
        mMainLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final String formatTimeRange(long startTime, long endTime) {
        // A same-day range collapses to a single date; otherwise both ends are formatted with the
        // spaced dash between them.
        if (DateCompareUtils.isSameDay(startTime, endTime)) {
            return FormatUtils.formatDate(startTime, "yyyy-MM-dd");
        }
        return FormatUtils.formatDateRange(startTime, endTime, "  -  ");
    }

    public final void loadData() {
        // Cancels any earlier load, for example one still running when the error panel is tapped,
        // so two results cannot both reach showContent.
        DisposableUtils.dispose(loadDisposable);
        setLoadingVisible(true);
        // Both branches yield a Single of Result, so the rest of the chain is shared; only the
        // network branch needs observeOn, because Single.just emits on the subscribing thread,
        // which here is the main thread (onCreate or a click).
        loadDisposable =
                (entity != null
                                ? Single.just(new Result<>(entity))
                                : ServiceProvider.getInstance()
                                        .getAccountService()
                                        .getEarningsMade(startTime, endTime)
                                        .observeOn(AndroidSchedulers.mainThread()))
                        .doFinally(
                                () -> {
                                    setLoadingVisible(false);
                                })
                        .subscribe(
                                result -> {
                                    if (result.isSuccess()) {
                                        EarningsMadeEntity data = result.data;
                                        // 设置默认的查询时间为 统计周期内
                                        if (data != null
                                                && data.getStartTime() == 0
                                                && data.getEndTime() == 0) {
                                            // In entity mode startTime and endTime are 0, so this
                                            // leaves the values unchanged. Because showContent
                                            // multiplies these times by 1000, the range given to
                                            // startByTimeRange must be in the same unit as the
                                            // entity's own times.
                                            data.setStartTime(startTime);
                                            data.setEndTime(endTime);
                                        }
                                        // A successful result may still carry null data;
                                        // showContent then shows the no-data panel.
                                        showContent(true, data);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                        showContent(false, null);
                                    }
                                },
                                e -> {
                                    // Network or parsing failure: it is logged, passed to
                                    // ApiErrorHelper, and then the retryable error panel is shown.
                                    LegacyLogUtils.logFatal("search earnings made error:" + e);
                                    ApiErrorHelper.handleThrowable(e, true);
                                    showContent(false, null);
                                });
    }

    /**
     * result selects success or failure. Success with null data gives a no-data panel that cannot
     * be tapped to retry; failure gives an error panel that reloads on tap.
     */
    public final void showContent(boolean result, @Nullable EarningsMadeEntity data) {
        if (result) {
            if (data != null) {
                mEmptyLayout.setVisibility(View.GONE);

                // The entity times are scaled by 1000 before formatting, e.g. 1700000000 becomes
                // 1700000000000, while the order list below gets the unscaled values.
                mTvTime.setText(
                        formatTimeRange(
                                data.getStartTime() * 1000, data.getEndTime() * 1000));
                mTvTotalAmount.setText(
                        FormatUtils.formatDecimalAmount(data.getTotalAmount(), false));
                mTvAmountUnit.setText(FormatUtils.getCurrencyCode());
                // The payment status shows only for week-level records; status code 2 maps to paid
                // and every other value to pending payment.
                if (data.isWeekLevel()) {
                    mTvStatus.setVisibility(View.VISIBLE);
                    int status =
                            data.getEarningStatus() == 2
                                    ? R.string.earnings_made_status_paid
                                    : R.string.earnings_made_status_pending_payment;
                    mTvStatus.setText(status);
                } else {
                    mTvStatus.setVisibility(View.GONE);
                }
                mTvBasicAmount.setText(
                        FormatUtils.formatDecimalAmount(data.getBasicAmount(), true));
                mTvBonusAmount.setText(
                        FormatUtils.formatDecimalAmount(data.getBonusAmount(), true));
                mTvAssignedOrders.setText(String.valueOf(data.getAssignedOrders()));
                mTvDeliveredOrders.setText(String.valueOf(data.getDeliveredOrders()));

                // The listener captures this data object, so a later reload replaces it with one
                // for the new result; it opens the order list with the raw, unscaled times.
                mTvDetail.setOnClickListener(
                        view -> {
                            EarningsMadeOrderListActivity.start(
                                    view.getContext(), data.getStartTime(), data.getEndTime());
                        });
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mIvEmpty.setImageResource(R.drawable.ic_empty_normal);
                mTvEmpty.setText(R.string.no_data);

                // Clears a retry listener left by an earlier failure, so tapping the no-data panel
                // does nothing.
                mEmptyLayout.setOnClickListener(null);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(R.drawable.ic_error_normal);
            mTvEmpty.setText(R.string.please_try_again);

            // Tapping the error panel reruns loadData with the same entity or time range.
            mEmptyLayout.setOnClickListener(
                    view -> {
                        loadData();
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops any pending result from reaching showContent once the views are
        // unbound below.
        DisposableUtils.dispose(loadDisposable);
        // unbinder is assigned right after setContentView, so it is null only if onCreate stopped
        // before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRestart() {
        // Each lifecycle callback wraps super between the manager's begin and end calls, as
        // onCreate does.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
