/*
 * Shows a calendar that runs from one month back to seven days ahead, a horizontal strip of slots
 * for a date, and a check-in history list. A SlotPresenter drives the data, with this activity
 * attached as its SlotView. onCreate reads intent extras to pick the presenter constructor and
 * labels, attaches the presenter, sets up the calendar and then the adapters, and loads the month
 * the calendar shows. Month changes and date selections both send loadSlots followed by
 * refreshSlots to the presenter. The SlotView callbacks showSlots, showHistory and setLoading
 * update the strip, the list and the loading indicator.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CalendarUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;
import com.dalveren.spx.home.contract.SlotPresenter;
import com.dalveren.spx.home.contract.SlotView;
import com.dalveren.spx.home.contract.presenter.StationListPresenter;
import com.dalveren.spx.home.databinding.ActivityWorkforceCheckInHistoryBinding;
import com.dalveren.spx.home.ui.adapter.checkin.WorkforceCheckInHistoryAdapter;
import com.dalveren.spx.home.ui.adapter.checkin.WorkforceSlotAdapter;

import java.util.Calendar;
import java.util.List;

public class WorkforceCheckInHistoryActivity extends BaseViewBindingActivity<ActivityWorkforceCheckInHistoryBinding> implements SlotView {
    /**
     * Each method first passes its arguments and this field to PatchProxy.proxy. When a Robust
     * patch reports isSupported, that patch's outcome stands and the method's own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WorkforceSlotAdapter slotAdapter;
    public WorkforceCheckInHistoryAdapter historyAdapter;
    public SlotPresenter presenter;
    /**
     * Comes from the use_new_rv_layout extra in onCreate. It chooses the presenter constructor,
     * the empty text, the title, the slot title and the history adapter's mode.
     */
    public boolean useNewLayout = false;

    /**
     * onMonthChanged reads this with month - 1, so months are 1-based. initCalendar replaces it
     * with the string array resource, which needs at least twelve entries.
     */
    public String[] monthNames = new String[12];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch that handles onCreate skips everything below, including super.onCreate and the
        // lifecycle begin and end calls.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19930, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Missing extras fall back to false and 0, so a plain launch gets the old layout and the
        // no-argument presenter.
        useNewLayout = getIntent().getBooleanExtra("use_new_rv_layout", false);
        int functionType = getIntent().getIntExtra("current_function_type", 0);
        int stationId = getIntent().getIntExtra("current_station_id", 0);
        if (useNewLayout) {
            presenter = new StationListPresenter(functionType, stationId);
            getViewBinding().tvEmptyCheckInHistory.setText(HomeStringIds.home_workforce_history_check_history_empty_new);
            getViewBinding().commonTitle.setCenterTitle(HomeStringIds.title_check_in_entry_exit_time);
        } else {
            presenter = new StationListPresenter();
        }
        // The presenter must exist before initCalendar and the onMonthChanged call below, because
        // both the calendar listeners and that call use it.
        presenter.attachView(this);

        // Calendar setup fills monthNames, which onMonthChanged needs below. The adapters are
        // created next, so they exist before showSlots or showHistory touch them.
        initCalendar();
        initRecyclerViews();

        // Performs the first load for the calendar's current year and month. It also sets the
        // month label and the arrow alpha.
        onMonthChanged(getViewBinding().calendar.getCurYear(), getViewBinding().calendar.getCurMonth());
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.start();
        }
    }

    public final void initRecyclerViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The slot strip scrolls sideways in normal, non-reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        slotAdapter = new WorkforceSlotAdapter();
        getViewBinding().layoutSlots.rvSlots.setLayoutManager(layoutManager);
        getViewBinding().layoutSlots.rvSlots.setAdapter(slotAdapter);

        // Receives useNewLayout, so history rows follow the same layout choice as the rest of the
        // screen.
        historyAdapter = new WorkforceCheckInHistoryAdapter(useNewLayout);
        getViewBinding().rvCheckInHistory.setAdapter(historyAdapter);
    }

    public final void initCalendar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        monthNames = getResources().getStringArray(HomeArrayResources.datescroller_month_array);

        // Both bounds come from a single timestamp. Called on the 15th, the range runs from the
        // 15th of the previous month to the 22nd. Called on the 31st, MONTH -1 clamps to the last
        // day of a shorter previous month.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(currentTimeMillis);
        minDate.add(Calendar.MONTH, -1);

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(currentTimeMillis);
        maxDate.add(Calendar.DATE, 7);

        getViewBinding().calendar.setRange(new CalendarBean(minDate), new CalendarBean(maxDate));

        // Month scrolling goes through onMonthChanged, the same path used for the initial load.
        getViewBinding().calendar.setOnMonthChangeListener(this::onMonthChanged);

        getViewBinding().calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarBean calendar, boolean isClick) {
                // The picked day is shown as yyyy/MM/dd, then the same loadSlots and refreshSlots
                // pair used on month change is sent for that exact year, month and day.
                getViewBinding().driverInfoView.setDate(FormatUtils.formatDate(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                presenter.loadSlots(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                presenter.refreshSlots(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            }

            @Override
            public void onCalendarOutOfRange(CalendarBean calendar) {
            }
        });

        getViewBinding().ivLeftArrow.setOnClickListener((view) -> {
            // Inside a lambda, this is the activity, so the patch check receives the activity and
            // not a listener object.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19940, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            getViewBinding().calendar.scrollToPre();
        });

        getViewBinding().ivRightArrow.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19939, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            getViewBinding().calendar.scrollToNext();
        });
        // Runs last, after the range and listeners are in place.
        getViewBinding().calendar.scrollToCurrent();
    }

    public final void onMonthChanged(int year, int month) {
        if (PatchProxy.proxy(new Object[]{year, month}, this, changeQuickRedirect, false, 19933, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For month 3 this reads monthNames[2] and appends a space and the year. A month outside 1
        // to 12 throws ArrayIndexOutOfBoundsException.
        String monthString = monthNames[month - 1] + " " + year;
        getViewBinding().tvMonth.setText(monthString);
        // Combines the calendar's current day with the new year and month.
        presenter.loadSlots(year, month, getViewBinding().calendar.getCurDay());
        presenter.refreshSlots(year, month, getViewBinding().calendar.getCurDay());
        updateNavigationButtons(year, month);
    }

    @Override
    public void showSlots(int year, int month, int day, @NonNull List<SlotBean> slots) {
        if (PatchProxy.proxy(new Object[]{year, month, day, slots}, this, changeQuickRedirect, false, 19937, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list hides the strip with INVISIBLE, which keeps its space, and the title
        // switches to the no-slot text. Otherwise the title depends on useNewLayout.
        boolean isEmpty = slots.isEmpty();
        getViewBinding().layoutSlots.rvSlots.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

        getViewBinding().layoutSlots.tvSlotTitle.setText(isEmpty ? HomeStringIds.home_workforce_no_slot : (useNewLayout ? HomeStringIds.home_workforce_slot : HomeStringIds.home_workforce_slot_today));
        // The adapter's date is set from CalendarUtils millis first, and only then is the list
        // replaced.
        slotAdapter.setCurrentTime(CalendarUtils.getDateMillis(year, month, day));
        slotAdapter.replaceData(slots);
    }

    public final void updateNavigationButtons(int year, int month) {
        if (PatchProxy.proxy(new Object[]{year, month}, this, changeQuickRedirect, false, 19934, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds the same bounds as initCalendar from the current clock: one month back and
        // seven days ahead.
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(System.currentTimeMillis());
        minDate.add(Calendar.MONTH, -1);

        Calendar currentDate = Calendar.getInstance();
        // The date checked is the calendar's current day placed in the given year and month.
        currentDate.setTimeInMillis(CalendarUtils.getDateMillis(year, month, getViewBinding().calendar.getCurDay()));

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(System.currentTimeMillis());
        maxDate.add(Calendar.DATE, 7);

        // As isBeforeDay reports, the left arrow dims when that date falls before the lower bound.
        // The right arrow dims unless the date falls before the upper bound. With the upper bound
        // on the 22nd, a date of the 22nd dims it and the 21st does not.
        boolean atLimit = DateCompareUtils.isBeforeDay(currentDate, minDate);
        boolean atCurrent = !DateCompareUtils.isBeforeDay(currentDate, maxDate);

        // Only alpha changes; the click listeners stay attached.
        getViewBinding().ivLeftArrow.setAlpha(atLimit ? 0.5f : 1.0f);
        getViewBinding().ivRightArrow.setAlpha(atCurrent ? 0.5f : 1.0f);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The boolean reaches the patch check boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19936, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(isLoading);
    }

    @Override
    public void showHistory(@NonNull List<WorkforceCheckInHistoryBean> histories) {
        if (PatchProxy.proxy(new Object[]{histories}, this, changeQuickRedirect, false, 19938, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty history shows the empty text and removes the list with GONE. The adapter still
        // receives the empty list.
        boolean isEmpty = histories.isEmpty();
        getViewBinding().tvEmptyCheckInHistory.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        getViewBinding().rvCheckInHistory.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        historyAdapter.replaceData(histories);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls wrap super, in the same pattern as onCreate, onRestart and
        // onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
