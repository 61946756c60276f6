/*
 * Connects HeatMapTimeSelectorDialog to its layout. The constructor finds each required view by
 * id, checks its type and stores it in the dialog's field. For the six clickable ids it also
 * installs a listener that forwards to the same onViewClicked, which then branches on the view id.
 * unbind clears the nine view fields and all six listeners, and it may run only once.
 */
package com.dalveren.spx.p2p.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.picker.WheelView;

public class HeatMapTimeSelectorDialog_ViewBinding implements Unbinder {
  public HeatMapTimeSelectorDialog target;

  /**
   * Each clicked view has one reference here, kept only so unbind can remove its listener.
   */
  public View viewIvClose;

  public View viewRbCurrent;

  public View viewRbScheduled;

  public View viewTvCurrentHint;

  public View viewBtnConfirm;

  public View viewTvScheduledHint;

  @UiThread
  public HeatMapTimeSelectorDialog_ViewBinding(final HeatMapTimeSelectorDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has another type, so a mismatched layout fails during binding.
    view = Utils.findRequiredView(source, ViewIds.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, ViewIds.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops clicks on any of these views that arrive before the previous
    // click has been released, so a quick double tap on confirm calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_current, "field 'mRbCurrent' and method 'onViewClicked'");
    target.mRbCurrent = Utils.castView(view, ViewIds.rb_set_current, "field 'mRbCurrent'", RadioButton.class);
    viewRbCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_scheduled, "field 'mRbScheduled' and method 'onViewClicked'");
    target.mRbScheduled = Utils.castView(view, ViewIds.rb_set_scheduled, "field 'mRbScheduled'", RadioButton.class);
    viewRbScheduled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker container, both wheels and the progress bar only get fields; none of them has
    // click handling.
    target.mLlTimePicker = Utils.findRequiredViewAsType(source, ViewIds.ll_time_picker, "field 'mLlTimePicker'", LinearLayout.class);
    target.mWvDay = Utils.findRequiredViewAsType(source, ViewIds.date_wv, "field 'mWvDay'", WheelView.class);
    target.mWvHour = Utils.findRequiredViewAsType(source, ViewIds.time_wv, "field 'mWvHour'", WheelView.class);
    view = Utils.findRequiredView(source, ViewIds.tv_set_current_hint, "field 'mTvCurrentHint' and method 'onViewClicked'");
    target.mTvCurrentHint = Utils.castView(view, ViewIds.tv_set_current_hint, "field 'mTvCurrentHint'", TextView.class);
    viewTvCurrentHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, ViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, ViewIds.btn_confirm, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, ViewIds.btn_confirm, "field 'mConfirmBtn'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scheduled hint gets no field, only a click listener, so tapping it selects scheduled
    // mode just like the radio button.
    view = Utils.findRequiredView(source, ViewIds.tv_set_scheduled_hint, "method 'onViewClicked'");
    viewTvScheduledHint = view;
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
    HeatMapTimeSelectorDialog target = this.target;
    // A second call throws here. target is nulled first, so the check catches every repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRbCurrent = null;
    target.mRbScheduled = null;
    target.mLlTimePicker = null;
    target.mWvDay = null;
    target.mWvHour = null;
    target.mTvCurrentHint = null;
    target.mProgressBar = null;
    target.mConfirmBtn = null;

    // Listeners are removed through the stored views because the dialog's fields are already null
    // at this point, and the scheduled hint never had a field.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRbCurrent.setOnClickListener(null);
    viewRbCurrent = null;
    viewRbScheduled.setOnClickListener(null);
    viewRbScheduled = null;
    viewTvCurrentHint.setOnClickListener(null);
    viewTvCurrentHint = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvScheduledHint.setOnClickListener(null);
    viewTvScheduledHint = null;
  }
}
