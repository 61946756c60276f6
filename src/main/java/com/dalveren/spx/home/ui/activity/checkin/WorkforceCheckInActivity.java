package com.dalveren.spx.home.ui.activity.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;
import com.dalveren.spx.home.contract.WorkforceHistoryPresenter;
import com.dalveren.spx.home.contract.WorkforceHistoryView;
import com.dalveren.spx.home.contract.presenter.WorkforceCheckInPresenter;
import com.dalveren.spx.home.databinding.ActivityWorkforceCheckInBinding;
import com.dalveren.spx.home.ui.adapter.checkin.WorkforceCheckInHistoryAdapter;
import com.dalveren.spx.home.ui.adapter.checkin.WorkforceSlotAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The user clocks in or out, then both buttons stay locked for a cool-down measured against server
 * time. A one-second timer refreshes the clock and the lock.
 */
public class WorkforceCheckInActivity
    extends BaseViewBindingActivity<ActivityWorkforceCheckInBinding>
    implements WorkforceHistoryView {

    public WorkforceHistoryPresenter presenter = new WorkforceCheckInPresenter();

    public WorkforceSlotAdapter slotAdapter;
    public WorkforceCheckInHistoryAdapter historyAdapter;

    /**
     * coolDownMillis is derived once, at construction: 5 minutes gives 300000 ms. Changing
     * coolDownMinutes later does not update it.
     */
    public int coolDownMinutes = 5;
    public long coolDownMillis = TimeUnit.MINUTES.toMillis(coolDownMinutes);
    public long lastCheckInTime;

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    public String getPageName() {
        return "check_in_page";
    }

    /**
     * Type 1 picks the check-in text; any other type picks the check-out text.
     */
    @Override
    public void onHistoryLoaded(int type, boolean success, long time) {
        if (success) {
            // success
            int resId = type == 1
                ? HomeStringIds.home_workforce_check_in_successful
                : HomeStringIds.home_workforce_check_out_successful;

            String text = String.format(getString(resId),
                FormatUtils.formatUnixTime(time, "HH:mm:ss"));
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, text);

            // The cool-down starts from server time when the result arrives, not from the time
            // passed in. It is stored so reopening the page keeps the lock.
            lastCheckInTime = NetClient.getServerTime();
            CacheAccess.appSettings.setLastWorkforceCheckTime(lastCheckInTime);

            // Locks at once instead of waiting up to a second for the next timer tick.
            setButtonsEnabled(false);

        } else {
            // fail
            int resId = type == 1
                ? HomeStringIds.home_workforce_check_in_fail
                : HomeStringIds.home_workforce_check_out_fail;

            String text = String.format(getString(resId),
                FormatUtils.formatUnixTime(time, "HH:mm:ss"));
            // A failure leaves lastCheckInTime untouched, so the buttons stay usable.
            ToastUtils.showIconToast(DrawableRes2.ic_failed_white, text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        presenter.attachView(this);

        // Must be restored before startTimer, whose first refreshCheckInState reads it.
        lastCheckInTime = CacheAccess.appSettings.getLastWorkforceCheckTime();

        initClickListeners();
        initRecyclerViews();
        startTimer();

        presenter.loadMore();
        presenter.refresh();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.start();
    }

    public final void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        slotAdapter = new WorkforceSlotAdapter();
        getBinding().layoutSlots.rvSlots.setLayoutManager(layoutManager);
        getBinding().layoutSlots.rvSlots.setAdapter(slotAdapter);

        historyAdapter = new WorkforceCheckInHistoryAdapter();
        getBinding().rvCheckInHistory.setAdapter(historyAdapter);
    }

    // region click listeners

    public final void initClickListeners() {
        getBinding().commonTitle.setFirstRightIconListener(view -> {
            startActivity(new Intent(view.getContext(),
                WorkforceCheckInHistoryActivity.class));
        });
        // type 1: check in, type 2: check out
        getBinding().tvClockIn.setOnClickListener(view -> {
            presenter.loadPage(1);
        });
        getBinding().tvClockOut.setOnClickListener(view -> {
            presenter.loadPage(2);
        });
    }

    public final void refreshCheckInState() {
        // lastCheckInTime must be in the same milliseconds scale as NetClient.getServerTime.
        long offsetTime = NetClient.getServerTime() - lastCheckInTime;

        // Strictly greater, so at exactly 5:00 elapsed the buttons are still locked.
        if (offsetTime > coolDownMillis) {
            setButtonsEnabled(true);
            getBinding().tvCoolDownTime.setText(HomeStringIds.home_workforce_check_available);

        } else {
            setButtonsEnabled(false);

            // toMinutes truncates. After 2 min 30 s this gives 2, so 3 minutes are shown as
            // remaining. Within the first minute it shows 5.
            long miniute = TimeUnit.MILLISECONDS.toMinutes(offsetTime);
            int remainTime = (int) Math.ceil(coolDownMinutes - miniute);

            ViewUtils.setColoredText(
                getBinding().tvCoolDownTime,
                getString(HomeStringIds.home_workforce_check_in_cool_down_text, Integer.valueOf(remainTime)),
                String.valueOf(remainTime),
                getResources().getColor(ColorRes2.blue)
            );
        }
    }

    public final void setButtonsEnabled(boolean enabled) {
        getBinding().tvClockIn.setEnabled(enabled);
        getBinding().tvClockOut.setEnabled(enabled);
    }

    // endregion

    // region timer

    public final void updateClock() {
        getBinding().tvCurrentTime.setText(
            FormatUtils.formatDate(
                NetClient.getServerTime(), "HH:mm:ss"));
    }

    public final void startTimer() {
        // Runs once now, because interval's first tick comes one second later.
        updateClock();
        refreshCheckInState();

        // interval ticks on a background scheduler, so observeOn main is needed before touching
        // views. Nothing here keeps or disposes the subscription; it relies on autoDispose(). An
        // error ends the loop.
        Flowable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDispose())
            .subscribe(v -> {
                updateClock();
                refreshCheckInState();
            }, throwable -> {
                LegacyLogUtils.logError(
                    "check in time loop error:", throwable);
            });
    }

    // endregion

    @Override
    public void showSlots(@Nullable List<SlotBean> slotBeans) {
        // Null is treated as an empty list. INVISIBLE keeps the slot row's space, unlike the GONE
        // used for history.
        if (slotBeans == null) {
            slotBeans = new ArrayList<>();
        }
        boolean isEmpty = slotBeans.isEmpty();
        getBinding().layoutSlots.rvSlots.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        getBinding().layoutSlots.tvSlotTitle.setText(isEmpty
            ? HomeStringIds.home_workforce_no_slot : HomeStringIds.home_workforce_slot_today);

        slotAdapter.replaceData(slotBeans);
    }

    @Override
    public void showHistory(@Nullable List<WorkforceCheckInHistoryBean> history) {
        if (history == null) {
            history = new ArrayList<>();
        }
        boolean isEmpty = history.isEmpty();
        getBinding().tvEmptyCheckInHistory.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        getBinding().rvCheckInHistory.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        historyAdapter.replaceData(history);
    }

}
