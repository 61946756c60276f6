/*
 * Looks up the activity's views by id, stores them in its public fields and routes clicks on the
 * two arrow views to its onViewClicked. The constructor does all lookups and wiring up front;
 * unbind undoes them and may run once only, since it nulls target to mark the binding cleared.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.ui.calendar.CalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class CheckInHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects a second call.
     */
    public CheckInHistoryActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    public View leftArrowView;

    public View rightArrowView;

    @UiThread
    public CheckInHistoryActivity_ViewBinding(final CheckInHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.mTvMonth = Utils.findRequiredViewAsType(source, HomeViewIds.tv_month, "field 'mTvMonth'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, HomeViewIds.calendar_view, "field 'mCalendarView'", CalendarView.class);
        target.mShiftLayout = Utils.findRequiredView(source, HomeViewIds.layout_shift, "field 'mShiftLayout'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, HomeViewIds.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mTvClockInTime = Utils.findRequiredViewAsType(source, HomeViewIds.tv_clock_in_time, "field 'mTvClockInTime'", TextView.class);
        target.mTvClockOutTime = Utils.findRequiredViewAsType(source, HomeViewIds.tv_clock_out_time, "field 'mTvClockOutTime'", TextView.class);
        view = Utils.findRequiredView(source, HomeViewIds.iv_left_arrow, "method 'onViewClicked'");
        leftArrowView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so rapid
        // taps on an arrow are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, HomeViewIds.iv_right_arrow, "method 'onViewClicked'");
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInHistoryActivity target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMonth = null;
        target.mCalendarView = null;
        target.mShiftLayout = null;
        target.mTabLayout = null;
        target.mTvClockInTime = null;
        target.mTvClockOutTime = null;

        // Removing the listeners drops the anonymous classes, which captured target, from the
        // views.
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
