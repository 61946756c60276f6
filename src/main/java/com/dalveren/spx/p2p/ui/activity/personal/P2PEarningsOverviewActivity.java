/*
 * Shows P2P earnings totals for a range held in seconds: completed trips, total, basic pay and
 * incentive, with the currency code in the labels. The range starts from the intent extras or
 * today, and is replaced either by picking dates in a dialog opened from the time checkbox or by
 * an activity result with request code 10011; both paths store the new range and then call
 * dismissLoading. requestData asks the P2P service for trip totals over the stored range, and
 * onDataLoaded renders the info returned. Tapping the card opens the detail screen with the
 * current range and month flag.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.DetailLoadingHelper;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectTimeDialog;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOverviewInfo;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

@Route(path = "/p2p/P2PEarningsOverviewActivity")
public class P2PEarningsOverviewActivity extends BaseDetailLoadingActivity<P2PEarningOverviewInfo> {

    @BindView(ViewIds.cl_content)
    public View mMainLayout;

    @BindView(ViewIds.cb_time)
    public CheckBox mCbTime;

    @BindView(ViewIds.tv_order_completed)
    public TextView mTvOrderCompleted;
    @BindView(ViewIds.tv_total_amount_tip)
    public TextView mTvTotalAmountTip;
    @BindView(ViewIds.tv_total_amount)
    public TextView mTvTotalAmount;
    @BindView(ViewIds.tv_basic_pay)
    public TextView mTvBasicPay;
    @BindView(ViewIds.tv_basic_pay_tip)
    public TextView mTvBasicPayTip;
    @BindView(ViewIds.tv_incentive)
    public TextView mTvIncentive;
    @BindView(ViewIds.tv_incentive_tip)
    public TextView mTvIncentiveTip;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    /**
     * False until the picker or an activity result sets it; it selects the range label format in
     * onDataLoaded and is passed on to the detail screen.
     */
    public boolean isWholeMonth;
    public long startTime;      // Second
    public long endTime;        // Second
    /**
     * Created on first open and reused, so its listeners and allowed range are set only once.
     */
    public SelectTimeDialog timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_p2p_earnings_overview);
        ButterKnife.bind(this);

        // Both extras default to -1; if either is missing the range becomes today, from the start
        // to the end of the current day in seconds.
        startTime = getIntent().getLongExtra("start_time", -1);
        endTime = getIntent().getLongExtra("end_time", -1);
        if (startTime < 0 || endTime < 0) {
            long current = System.currentTimeMillis();
            startTime = CommonUtils.getDayStartSeconds(current);
            endTime = CommonUtils.getDayEndSeconds(current);
        }
        initLoadingHelper(mMainLayout, null, null);
        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        String currencyCode = FormatUtils.getCurrencyCode();
        // With an empty code the tips are left as they are; for a code USD each becomes its label
        // text followed by " (USD)".
        if (!TextUtils.isEmpty(currencyCode)) {
            mTvTotalAmountTip.setText(getString(StringResourceIds.p2p_hint_total_earning) + " (" + currencyCode + ")");
            mTvBasicPayTip.setText(getString(StringResourceIds.p2p_hint_basic_pay) + " (" + currencyCode + ")");
            mTvIncentiveTip.setText(getString(StringResourceIds.p2p_hint_incentive) + " (" + currencyCode + ")");
        }
        // Only a check opens the picker; the dialog's dismiss listener unchecks the box, so the
        // next tap checks it again and reopens the picker.
        mCbTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showTimePicker();
            }
        });
    }

    @OnClick({
            ViewIds.tv_incentive_audit_entrance,
            ViewIds.tv_basic_pay_entrance,
            ViewIds.card_view,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_incentive_audit_entrance) {
            P2PIncentiveAuditActivity.start(view.getContext());
        } else if (id == ViewIds.tv_basic_pay_entrance) {
            P2PBasicPaySettlementActivity.start(view.getContext());
        } else if (id == ViewIds.card_view) {
            P2PEarningsDetailActivity.start(this, startTime, endTime, isWholeMonth);
        }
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

    @Override
    public Single<Result<P2PEarningOverviewInfo>> requestData() {
        // The same Result is passed on; on strict success a server range of start 0 and end 0 is
        // replaced by the requested one, while a range with only one zero is kept.
        return ServiceProvider.getInstance().getP2pService().getEarningsTripTotal(startTime, endTime).map(response -> {
            if (response.isStrictSuccess()) {
                P2PEarningOverviewInfo data = response.data;
                // Fall back to the requested range when the server returns none
                if (data.getStartTime() == 0 && data.getEndTime() == 0) {
                    data.setStartTime(startTime);
                    data.setEndTime(endTime);
                }
            }
            return response;
        });
    }

    @Override
    public void configureStatusIcons(@NonNull DetailLoadingHelper.Builder<P2PEarningOverviewInfo> helper) {
        helper.setLoadingListener(this::setLoadingVisible);
    }

    @Override
    public void onDataLoaded(@NonNull P2PEarningOverviewInfo info) {
        // Times are seconds, so multiplying by 1000 gives milliseconds, e.g. 86400 s becomes
        // 86400000 ms.
        mCbTime.setText(FormatUtils.formatMonthRange(info.getStartTime() * 1000, info.getEndTime() * 1000, isWholeMonth));
        mTvOrderCompleted.setText(getString(StringResourceIds.p2p_format_trip_completed, info.getTotalTrips()));
        mTvTotalAmount.setText(FormatUtils.formatDecimalAmount(info.getTotalAmount(), false));
        mTvBasicPay.setText(FormatUtils.formatDecimalAmount(info.getCompensation(), false));
        Double incentive = info.getIncentive();
        // A null incentive shows the pending-audit text instead of an amount. Both branches set
        // the size because a later load can switch between the 20 and 18 sizes on the same view.
        if (incentive != null) {
            mTvIncentive.setTextSize(20f);
            mTvIncentive.setText(FormatUtils.formatDecimalAmount(incentive, false));
        } else {
            mTvIncentive.setTextSize(18f);
            mTvIncentive.setText(StringResourceIds.p2p_title_pending_audit);
        }
    }

    public final void showTimePicker() {
        if (timePicker == null) {
            timePicker = new SelectTimeDialog(this, 0);
            timePicker.setOnTimeSelectListener(this::onTimeRangeSelected);
            timePicker.setOnDismissListener(di -> mCbTime.setChecked(false));
            timePicker.setRangeFromToday(0, 6, 0, 0, 0, 0);
        }
        timePicker.show();
    }

    public void onTimeRangeSelected(CalendarBean start, CalendarBean end, boolean isMonthMode) {
        // Logged before the null check, so an incomplete pick is still recorded.
        LegacyLogUtils.logWarn("onTimeSelected start=" + start + ", end=" + end + ", isMonth=" + isMonthMode);
        if (start == null || end == null) {
            return;
        }
        // The start day is widened to its first second and the end day to its last, converting
        // millisecond inputs to seconds, so a single-day pick covers that whole day.
        startTime = CommonUtils.getDayStartSeconds(start.getTimeInMillis());
        endTime = CommonUtils.getDayEndSeconds(end.getTimeInMillis());
        isWholeMonth = isMonthMode;
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, non-OK results and results without data are ignored.
        if (requestCode == 10011 && resultCode == RESULT_OK && data != null) {
            // Each extra defaults to the current value, so a missing extra counts as unchanged.
            long newStartTime = data.getLongExtra("start_time", startTime);
            long newEndTime = data.getLongExtra("end_time", endTime);
            boolean newIsWholeMonth = data.getBooleanExtra("key_is_whole_month", isWholeMonth);
            // Fields are updated and dismissLoading is called only when at least one of the three
            // values differs, so getting back the same range does nothing.
            if (newStartTime != startTime || newEndTime != endTime || newIsWholeMonth != isWholeMonth) {
                startTime = newStartTime;
                endTime = newEndTime;
                isWholeMonth = newIsWholeMonth;
                dismissLoading();
            }
        }
    }
}
