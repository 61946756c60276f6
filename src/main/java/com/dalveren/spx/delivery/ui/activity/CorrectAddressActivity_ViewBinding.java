/*
 * Connects a CorrectAddressActivity to its view tree. The constructor looks up each required view
 * by id and casts it into the activity's fields. Clicks on the location-type checkbox, the skip
 * text and the confirm text are routed to the activity's handler methods. Six address labels and
 * six recommended-address edit layouts are gathered into ordered lists on the activity. unbind
 * undoes all of this once; the constructor must run before it, and a second unbind throws because
 * the activity reference is already gone.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.RecommendAddressEditLayout;
import com.dalveren.spx.delivery.ViewIds;

public class CorrectAddressActivity_ViewBinding implements Unbinder {

  /**
   * Patch hook consulted by PatchProxy in unbind; when the proxied call reports it is supported,
   * unbind returns without clearing anything.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set to null by unbind, which is what makes a repeated unbind throw instead of clearing twice.
   */
  public CorrectAddressActivity activity;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  public View selectLocationTypeView;

  public View skipView;

  public View confirmView;

  @UiThread
  public CorrectAddressActivity_ViewBinding(CorrectAddressActivity activity, View view) {
    this.activity = activity;
    View cbSelectLocationType;
    View tvSkip;
    View tvConfirm;

    // findRequiredView throws if the id is missing from the layout and puts the description string
    // in its error, so a layout without this checkbox fails here at bind time.
    cbSelectLocationType =
        Utils.findRequiredView(view, ViewIds.cb_select_location_type, "field 'mCbSelectLocationType' and method 'onLocationTypeClicked'");
    activity.mCbSelectLocationType =
        Utils.castView(cbSelectLocationType, ViewIds.cb_select_location_type, "field 'mCbSelectLocationType'",
            CheckBox.class);
    selectLocationTypeView = cbSelectLocationType;

    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // quick double tap reaches onLocationTypeClicked once.
    cbSelectLocationType.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            activity.onLocationTypeClicked(p0);
          }
        }
    );

    tvSkip = Utils.findRequiredView(view, ViewIds.tv_skip, "field 'mTvSkip' and method 'onSkipClicked'");
    activity.mTvSkip = Utils.castView(tvSkip, ViewIds.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = tvSkip;

    tvSkip.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            activity.onSkipClicked(p0);
          }
        }
    );

    tvConfirm = Utils.findRequiredView(view, ViewIds.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    activity.mTvConfirm = Utils.castView(tvConfirm, ViewIds.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = tvConfirm;

    tvConfirm.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            activity.onViewClicked(p0);
          }
        }
    );

    // Every lookup is required and typed, so none yields null and the filtered list holds all six
    // labels in id order 1 to 6; mEditTextList below follows the same 1 to 6 order.
    activity.mTextViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(view, ViewIds.tv_address_label1, "field 'mTextViewList'", TextView.class), Utils.findRequiredViewAsType(view,
            ViewIds.tv_address_label2, "field 'mTextViewList'", TextView.class),
        Utils.findRequiredViewAsType(view, ViewIds.tv_address_label3, "field 'mTextViewList'", TextView.class),
        Utils.findRequiredViewAsType(view, ViewIds.tv_address_label4, "field 'mTextViewList'", TextView.class),
        Utils.findRequiredViewAsType(view, ViewIds.tv_address_label5, "field 'mTextViewList'", TextView.class),
        Utils.findRequiredViewAsType(view, ViewIds.tv_address_label6, "field 'mTextViewList'", TextView.class));
    activity.mEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address1, "field 'mEditTextList'",
            RecommendAddressEditLayout.class), Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address2,
            "field 'mEditTextList'", RecommendAddressEditLayout.class),
        Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address3, "field 'mEditTextList'",
            RecommendAddressEditLayout.class), Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address4,
            "field 'mEditTextList'", RecommendAddressEditLayout.class),
        Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address5, "field 'mEditTextList'",
            RecommendAddressEditLayout.class), Utils.findRequiredViewAsType(view, ViewIds.et_recommend_address6,
            "field 'mEditTextList'", RecommendAddressEditLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5089, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    // Taken into a local before the field is nulled so the activity's view fields can still be
    // cleared through it.
    CorrectAddressActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.mCbSelectLocationType = null;
      target.mTvSkip = null;
      target.mTvConfirm = null;
      target.mTextViewList = null;
      target.mEditTextList = null;
      // Each listener is removed before its view reference is dropped, so the views no longer hold
      // callbacks that capture the activity.
      this.selectLocationTypeView.setOnClickListener(null);
      this.selectLocationTypeView = null;
      this.skipView.setOnClickListener(null);
      this.skipView = null;
      this.confirmView.setOnClickListener(null);
      this.confirmView = null;
    }
  }
}
