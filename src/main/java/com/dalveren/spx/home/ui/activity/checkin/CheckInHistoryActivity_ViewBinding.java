package com.dalveren.spx.home.ui.activity.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.ui.calendar.CalendarView;

import binding.ClickListener;
import binding.ViewFinder;

import res.IdRes2;

public class CheckInHistoryActivity_ViewBinding implements Unbinder {
    public CheckInHistoryActivity target;

    /**
     * The arrow views are kept so unbind can detach their click listeners.
     */
    public View leftArrowView;

    public View rightArrowView;

    @UiThread
    public CheckInHistoryActivity_ViewBinding(final CheckInHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mTvMonth = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_month, "field 'mTvMonth'", TextView.class);
        target.mCalendarView = ViewFinder.findRequiredViewAsType(source, IdRes2.calendar_view, "field 'mCalendarView'", CalendarView.class);
        target.mShiftLayout = ViewFinder.findRequiredView(source, IdRes2.layout_shift, "field 'mShiftLayout'");
        target.mTabLayout = ViewFinder.findRequiredViewAsType(source, IdRes2.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mTvClockInTime = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_clock_in_time, "field 'mTvClockInTime'", TextView.class);
        target.mTvClockOutTime = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_clock_out_time, "field 'mTvClockOutTime'", TextView.class);
        view = ViewFinder.findRequiredView(source, IdRes2.iv_left_arrow, "method 'onViewClicked'");
        leftArrowView = view;
        // The listener holds the constructor's target, not the field, so only removing it in
        // unbind releases the activity.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, IdRes2.iv_right_arrow, "method 'onViewClicked'");
        rightArrowView = view;
        view.setOnClickListener(new ClickListener() {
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
        // A second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so a failure further on still counts the bindings as
        // cleared.
        this.target = null;

        target.mTvMonth = null;
        target.mCalendarView = null;
        target.mShiftLayout = null;
        target.mTabLayout = null;
        target.mTvClockInTime = null;
        target.mTvClockOutTime = null;

        // Nulling the fields alone would leave the activity reachable from these views' listeners.
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
