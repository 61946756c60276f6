/*
 * Wires the views of a signature screen into fields of PickupSignatureActivity and routes taps on
 * the confirm view to its onClickConfirm, then undoes all of it on unbind. The constructor looks
 * up each view by id under the given root and throws if one is absent or of the wrong type. unbind
 * nulls the same fields, detaches the click listener and drops the target, so it may run only once
 * for each construction.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupSignView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PickupSignatureActivity_ViewBinding implements Unbinder {
  /**
   * When a replacement is registered here, PatchProxy reports it as supported and unbind returns
   * without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public PickupSignatureActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's mTvConfirm field has
   * been cleared.
   */
  public View confirmView;

  @UiThread
  public PickupSignatureActivity_ViewBinding(PickupSignatureActivity target, View source) {
    this.target = target;

    target.mCommonTitle =
        Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvTotalInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_total_info, "field 'mTvTotalInfo'",
        TextView.class);
    target.mTvPickedUpInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_picked_up_info,
        "field 'mTvPickedUpInfo'", TextView.class);
    target.mTvOnHoldInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_onhold_info, "field 'mTvOnHoldInfo'",
        TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, ViewIdResources.tv_collection, "field 'mTvCollection'",
        TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, ViewIdResources.tv_total_amount, "field 'mTvTotalAmount'",
        TextView.class);
    // No type check here: any view with this id is accepted.
    target.mDividerTask = Utils.findRequiredView(source, ViewIdResources.divider_task, "field 'mDividerTask'");
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description names both, so
    // an error for a missing id points at each.
    View view = Utils.findRequiredView(source, ViewIdResources.tv_confirm, "field 'mTvConfirm' and method 'onClickConfirm'");
    // castView throws if the view found for the confirm id is not a TextView.
    target.mTvConfirm = Utils.castView(view, ViewIdResources.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not call onClickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    target.mPickupSignView =
        Utils.findRequiredViewAsType(source, ViewIdResources.cl_sign_view, "field 'mPickupSignView'", PickupSignView.class);
    target.mOnHoldReasonDetail = Utils.findRequiredView(source, ViewIdResources.on_hold_reason_detail,
        "field 'mOnHoldReasonDetail'");
    target.mOnHoldReasonRv = Utils.findRequiredViewAsType(source, ViewIdResources.onhold_reason_recycler_view,
        "field 'mOnHoldReasonRv'", RecyclerView.class);
    target.mClSenderName = Utils.findRequiredView(source, ViewIdResources.cl_sender_name, "field 'mClSenderName'");
    target.mTvSenderNameRequiredMark =
        Utils.findRequiredView(source, ViewIdResources.tv_sender_name_required_mark, "field 'mTvSenderNameRequiredMark'");
    target.mEtSenderName =
        Utils.findRequiredViewAsType(source, ViewIdResources.et_sender_name, "field 'mEtSenderName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23575, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PickupSignatureActivity target = this.target;
    // A null target means unbind already ran, and this makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.mCommonTitle = null;
    target.mTvTotalInfo = null;
    target.mTvPickedUpInfo = null;
    target.mTvOnHoldInfo = null;
    target.mTvCollection = null;
    target.mTvTotalAmount = null;
    target.mDividerTask = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
    target.mPickupSignView = null;
    target.mOnHoldReasonDetail = null;
    target.mOnHoldReasonRv = null;
    target.mClSenderName = null;
    target.mTvSenderNameRequiredMark = null;
    target.mEtSenderName = null;

    // The listener holds the captured target, so detaching it stops the view from keeping the
    // activity reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
