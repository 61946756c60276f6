package com.dalveren.spx.home.ui.activity.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalveren.spx.base.widget.CheckInView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import viewbinding.ClickListener;
import viewbinding.ViewFinder;

import res.IdRes2;

/**
 * Wires the activity's fields to views in the given source and routes clicks on the clock-in,
 * clock-out and location views to onViewClicked.
 */
public class CheckInActivity_ViewBinding implements Unbinder {
  public CheckInActivity target;

  /**
   * These three views are kept because unbind has to remove the listeners set on them.
   */
  public View clockInView;
  public View clockOutView;
  public View checkLocationView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    this.target = target;

    target.mCommonTitle = ViewFinder.findRequiredViewAsType(source, IdRes2.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvCheckInDate = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_check_in_date, "field 'mTvCheckInDate'", TextView.class);
    target.mTvStartTime = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_end_time, "field 'mTvEndTime'", TextView.class);
    View view;
    // All three clickable views share onViewClicked, which tells them apart by view id, so each
    // must keep the id the activity compares against.
    view = ViewFinder.findRequiredView(source, IdRes2.civ_clock_in, "field 'mCivClockIn' and method 'onViewClicked'");
    target.mCivClockIn = ViewFinder.castView(view, IdRes2.civ_clock_in, "field 'mCivClockIn'", CheckInView.class);
    clockInView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, IdRes2.civ_clock_out, "field 'mCivClockOut' and method 'onViewClicked'");
    target.mCivClockOut = ViewFinder.castView(view, IdRes2.civ_clock_out, "field 'mCivClockOut'", CheckInView.class);
    clockOutView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCheckLocationContainer = ViewFinder.findRequiredView(source, IdRes2.container_check_location, "field 'mCheckLocationContainer'");
    target.mTvLocationHint = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_location_hint, "field 'mTvLocationHint'", TextView.class);
    view = ViewFinder.findRequiredView(source, IdRes2.iv_check_location, "field 'mIvCheckLocation' and method 'onViewClicked'");
    target.mIvCheckLocation = ViewFinder.castView(view, IdRes2.iv_check_location, "field 'mIvCheckLocation'", ImageView.class);
    checkLocationView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPbCheckLocation = ViewFinder.findRequiredViewAsType(source, IdRes2.pb_check_location, "field 'mPbCheckLocation'", ProgressBar.class);
    target.mTvNextCheckIn = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_next_check_in, "field 'mTvNextCheckIn'", TextView.class);
    target.mMainLayout = ViewFinder.findRequiredView(source, IdRes2.main_layout, "field 'mMainLayout'");
    target.mEmptyLayout = ViewFinder.findRequiredView(source, IdRes2.rl_empty_layout, "field 'mEmptyLayout'");
    target.mIvEmpty = ViewFinder.findRequiredViewAsType(source, IdRes2.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvCheckInWithoutShift = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_check_in_without_shift, "field 'mTvCheckInWithoutShift'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonTitle = null;
    target.mTvCheckInDate = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mCivClockIn = null;
    target.mCivClockOut = null;
    target.mCheckLocationContainer = null;
    target.mTvLocationHint = null;
    target.mIvCheckLocation = null;
    target.mPbCheckLocation = null;
    target.mTvNextCheckIn = null;
    target.mMainLayout = null;
    target.mEmptyLayout = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mTvCheckInWithoutShift = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    clockInView.setOnClickListener(null);
    clockInView = null;
    clockOutView.setOnClickListener(null);
    clockOutView = null;
    checkLocationView.setOnClickListener(null);
    checkLocationView = null;
  }
}
