/*
 * Connects CheckInActivity's annotated fields and click method to its layout, in the form of the
 * class that ButterKnife.bind creates for that activity. The constructor finds each view by id in
 * the source view, casts it to the field's type and assigns it to the activity. For the two clock
 * controls and the location icon, it also keeps the view and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses all of this: it clears the activity's fields and
 * these listeners, and a second call throws.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which is what unbind uses to detect a
   * repeated call.
   */
  public CheckInActivity target;

  /**
   * These three references let unbind remove the click listeners after the activity's own fields
   * have been cleared.
   */
  public View clockInView;
  public View clockOutView;
  public View checkLocationView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    this.target = target;

    // The required lookups fail with the quoted field description if the id is absent, and the
    // typed variant also fails if the view is not of the given class.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvCheckInDate = Utils.findRequiredViewAsType(source, HomeViewIds.tv_check_in_date, "field 'mTvCheckInDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, HomeViewIds.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, HomeViewIds.tv_end_time, "field 'mTvEndTime'", TextView.class);
    // One local is reused for the three views that need both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, HomeViewIds.civ_clock_in, "field 'mCivClockIn' and method 'onViewClicked'");
    target.mCivClockIn = Utils.castView(view, HomeViewIds.civ_clock_in, "field 'mCivClockIn'", CheckInView.class);
    clockInView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, HomeViewIds.civ_clock_out, "field 'mCivClockOut' and method 'onViewClicked'");
    target.mCivClockOut = Utils.castView(view, HomeViewIds.civ_clock_out, "field 'mCivClockOut'", CheckInView.class);
    clockOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container, main layout and empty layout are plain View fields, so they need no cast.
    target.mCheckLocationContainer = Utils.findRequiredView(source, HomeViewIds.container_check_location, "field 'mCheckLocationContainer'");
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, HomeViewIds.tv_location_hint, "field 'mTvLocationHint'", TextView.class);
    view = Utils.findRequiredView(source, HomeViewIds.iv_check_location, "field 'mIvCheckLocation' and method 'onViewClicked'");
    target.mIvCheckLocation = Utils.castView(view, HomeViewIds.iv_check_location, "field 'mIvCheckLocation'", ImageView.class);
    checkLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPbCheckLocation = Utils.findRequiredViewAsType(source, HomeViewIds.pb_check_location, "field 'mPbCheckLocation'", ProgressBar.class);
    target.mTvNextCheckIn = Utils.findRequiredViewAsType(source, HomeViewIds.tv_next_check_in, "field 'mTvNextCheckIn'", TextView.class);
    target.mMainLayout = Utils.findRequiredView(source, HomeViewIds.main_layout, "field 'mMainLayout'");
    target.mEmptyLayout = Utils.findRequiredView(source, HomeViewIds.rl_empty_layout, "field 'mEmptyLayout'");
    target.mIvEmpty = Utils.findRequiredViewAsType(source, HomeViewIds.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, HomeViewIds.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvCheckInWithoutShift = Utils.findRequiredViewAsType(source, HomeViewIds.tv_check_in_without_shift, "field 'mTvCheckInWithoutShift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so this.target can be nulled before the activity's fields are cleared.
    CheckInActivity target = this.target;
    if (target == null) {
      // Calling unbind a second time ends here.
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

    // The anonymous listeners capture the activity, so they are removed so that these views no
    // longer reach it after unbinding.
    clockInView.setOnClickListener(null);
    clockInView = null;
    clockOutView.setOnClickListener(null);
    clockOutView = null;
    checkLocationView.setOnClickListener(null);
    checkLocationView = null;
  }
}
