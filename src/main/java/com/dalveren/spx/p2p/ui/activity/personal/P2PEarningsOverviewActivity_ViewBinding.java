/*
 * Binds the earnings overview activity's title, content layout, time checkbox and amount text
 * views from a root view into the activity's fields, and sends clicks on three entry views to the
 * activity's single onViewClicked handler. That handler gets the clicked view, so it can tell the
 * three apart by id. The binding keeps the target and the three click views so that unbind can
 * detach their listeners and clear every field it set. Unbind must follow construction exactly
 * once; a second call throws because the target is already gone.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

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
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class P2PEarningsOverviewActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity; non-null means the bindings are still live, and unbind clears it to mark
   * them cleared.
   */
  public P2PEarningsOverviewActivity target;
  /**
   * The three click views are kept here because the activity has no field for them, and unbind
   * needs them to remove their listeners.
   */
  public View incentiveAuditEntrance;
  public View basicPayEntrance;
  public View cardView;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Every lookup is required: an id absent from the layout, or a view of the wrong class, makes
   * the constructor throw with the field or method description in the message, so the activity is
   * never left half-bound.
   */
  @UiThread
  public P2PEarningsOverviewActivity_ViewBinding(
      P2PEarningsOverviewActivity p2PEarningsOverviewActivity, View view) {
    this.target = p2PEarningsOverviewActivity;
    p2PEarningsOverviewActivity.mCommonTitle =
        Utils.findRequiredViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    // No class check here, so any kind of view can serve as the main layout.
    p2PEarningsOverviewActivity.mMainLayout = Utils.findRequiredView(view, ViewIds.cl_content, "field 'mMainLayout'");
    p2PEarningsOverviewActivity.mCbTime =
        Utils.findRequiredViewAsType(view, ViewIds.cb_time, "field 'mCbTime'", CheckBox.class);
    p2PEarningsOverviewActivity.mTvOrderCompleted =
        Utils.findRequiredViewAsType(view, ViewIds.tv_order_completed, "field 'mTvOrderCompleted'", TextView.class);
    p2PEarningsOverviewActivity.mTvTotalAmountTip =
        Utils.findRequiredViewAsType(view, ViewIds.tv_total_amount_tip, "field 'mTvTotalAmountTip'", TextView.class);
    p2PEarningsOverviewActivity.mTvTotalAmount =
        Utils.findRequiredViewAsType(view, ViewIds.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    p2PEarningsOverviewActivity.mTvBasicPayTip =
        Utils.findRequiredViewAsType(view, ViewIds.tv_basic_pay_tip, "field 'mTvBasicPayTip'", TextView.class);
    p2PEarningsOverviewActivity.mTvBasicPay =
        Utils.findRequiredViewAsType(view, ViewIds.tv_basic_pay, "field 'mTvBasicPay'", TextView.class);
    p2PEarningsOverviewActivity.mTvIncentiveTip =
        Utils.findRequiredViewAsType(view, ViewIds.tv_incentive_tip, "field 'mTvIncentiveTip'", TextView.class);
    p2PEarningsOverviewActivity.mTvIncentive =
        Utils.findRequiredViewAsType(view, ViewIds.tv_incentive, "field 'mTvIncentive'", TextView.class);
    // The description names the click method because this view is only used for its listener, not
    // stored on the activity.
    this.incentiveAuditEntrance = Utils.findRequiredView(view, ViewIds.tv_incentive_audit_entrance, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once. The anonymous listener captures the
    // activity, which is why unbind detaches it.
    this.incentiveAuditEntrance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        p2PEarningsOverviewActivity.onViewClicked(view2);
      }
    });
    this.basicPayEntrance = Utils.findRequiredView(view, ViewIds.tv_basic_pay_entrance, "method 'onViewClicked'");
    this.basicPayEntrance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        p2PEarningsOverviewActivity.onViewClicked(view2);
      }
    });
    this.cardView = Utils.findRequiredView(view, ViewIds.card_view, "method 'onViewClicked'");
    this.cardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        p2PEarningsOverviewActivity.onViewClicked(view2);
      }
    });
  }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch is installed for unbind, the patch runs instead and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        P2PEarningsOverviewActivity p2PEarningsOverviewActivity = this.target;
        if (p2PEarningsOverviewActivity != null) {
            // The target is cleared first, so a repeated unbind falls through to the exception
            // below.
            this.target = null;
            p2PEarningsOverviewActivity.mCommonTitle = null;
            p2PEarningsOverviewActivity.mMainLayout = null;
            p2PEarningsOverviewActivity.mCbTime = null;
            p2PEarningsOverviewActivity.mTvOrderCompleted = null;
            p2PEarningsOverviewActivity.mTvTotalAmountTip = null;
            p2PEarningsOverviewActivity.mTvTotalAmount = null;
            p2PEarningsOverviewActivity.mTvBasicPayTip = null;
            p2PEarningsOverviewActivity.mTvBasicPay = null;
            p2PEarningsOverviewActivity.mTvIncentiveTip = null;
            p2PEarningsOverviewActivity.mTvIncentive = null;
            // Removing each listener breaks the view-to-listener-to-activity reference before the
            // view reference is dropped.
            this.incentiveAuditEntrance.setOnClickListener(null);
            this.incentiveAuditEntrance = null;
            this.basicPayEntrance.setOnClickListener(null);
            this.basicPayEntrance = null;
            this.cardView.setOnClickListener(null);
            this.cardView = null;
            return;
        }
        // Reached only when the target is already null, that is, when unbind is called a second
        // time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
