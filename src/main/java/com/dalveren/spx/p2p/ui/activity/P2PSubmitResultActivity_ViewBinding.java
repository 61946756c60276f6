/*
 * Connects P2PSubmitResultActivity's public view fields to its layout. The constructor finds each
 * required view in source by id, checks its type and assigns it to the target activity.
 * ButterKnife.bind(this) in the activity locates this class by its name and builds it. unbind
 * clears the stored target and then every bound field.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;

public class P2PSubmitResultActivity_ViewBinding implements Unbinder {
  public P2PSubmitResultActivity target;

  @UiThread
  public P2PSubmitResultActivity_ViewBinding(P2PSubmitResultActivity target, View source) {
    this.target = target;

    // The findRequired calls throw if an id is absent from the layout; the AsType variant also
    // throws when the view has another class. The quoted field name only appears in that error.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", CommonTitle.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, ViewIds.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mContainerPickedUp = Utils.findRequiredView(source, ViewIds.container_picked_up, "field 'mContainerPickedUp'");
    target.mTvPickedUpConfirm = Utils.findRequiredViewAsType(source, ViewIds.tv_picked_up_confirm, "field 'mTvPickedUpConfirm'", TextView.class);
    target.mTvPickedUpNavigate = Utils.findRequiredViewAsType(source, ViewIds.tv_picked_up_navigate, "field 'mTvPickedUpNavigate'", TextView.class);
    target.mContainerCompleted = Utils.findRequiredView(source, ViewIds.container_completed, "field 'mContainerCompleted'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusHint = Utils.findRequiredViewAsType(source, ViewIds.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, ViewIds.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvNavigate = Utils.findRequiredViewAsType(source, ViewIds.tv_negative, "field 'mTvNavigate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    P2PSubmitResultActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // After unbind every field is null, so any later access to these views in the activity throws
    // NullPointerException.
    target.mCommonTitle = null;
    target.mIvStatus = null;
    target.mContainerPickedUp = null;
    target.mTvPickedUpConfirm = null;
    target.mTvPickedUpNavigate = null;
    target.mContainerCompleted = null;
    target.mTvStatus = null;
    target.mTvStatusHint = null;
    target.mTvConfirm = null;
    target.mTvNavigate = null;
  }
}
