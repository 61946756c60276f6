/*
 * Binds the views of a BaseSignatureActivity to its public fields and sends its two buttons'
 * clicks to it. The constructor finds 23 views in source, casts those whose fields have a narrower
 * type, and stores each on target. Only the rewrite and delivered buttons get listeners,
 * forwarding to onClickRewrite and onClickDelivered with no arguments. The binding keeps its own
 * references to those two buttons so unbind can detach their listeners after nulling every target
 * field. A second unbind throws IllegalStateException.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class BaseSignatureActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until the first unbind; unbind treats null as the sign that
   * bindings are already cleared.
   */
  public BaseSignatureActivity target;

  /**
   * Kept here rather than read back from target, because unbind nulls target's fields before it
   * detaches this view's listener.
   */
  public View rewriteButtonView;

  public View deliveredButtonView;

  @UiThread
  public BaseSignatureActivity_ViewBinding(BaseSignatureActivity target, View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, ViewIds.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mPaletteView = Utils.findRequiredViewAsType(source, ViewIds.sign_view, "field 'mPaletteView'", PaletteView.class);
    // Plain findRequiredView with no cast, because the field is typed as View.
    target.mLlRecipient = Utils.findRequiredView(source, ViewIds.ll_recipient, "field 'mLlRecipient'");
    target.mTvRecipientType = Utils.findRequiredViewAsType(source, ViewIds.tv_recipient_type, "field 'mTvRecipientType'", TextView.class);
    target.mTvDeliveryProofHint = Utils.findRequiredViewAsType(source, ViewIds.tv_delivery_proof_hint, "field 'mTvDeliveryProofHint'", TextView.class);
    target.mTvReturnProofHint = Utils.findRequiredViewAsType(source, ViewIds.tv_return_proof_hint, "field 'mTvReturnProofHint'", TextView.class);
    // Temporary holder reused for each raw button view before it is cast.
    View view;
    // The assignment inside the call keeps the uncast view in view, while castView checks that it
    // is a Button for the field.
    target.mBtnRewrite = Utils.castView(view = Utils.findRequiredView(source, ViewIds.btn_on_rewrite, "field 'mBtnRewrite' and method 'onClickRewrite'"), ViewIds.btn_on_rewrite, "field 'mBtnRewrite'", Button.class);
    rewriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is ignored, since the target methods take no arguments.
        target.onClickRewrite();
      }
    });
    target.mBtnDelivered = Utils.castView(view = Utils.findRequiredView(source, ViewIds.btn_delivered, "field 'mBtnDelivered' and method 'onClickDelivered'"), ViewIds.btn_delivered, "field 'mBtnDelivered'", Button.class);
    deliveredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Starts the submit flow; the debouncing listener and the loading state that flow sets
        // both guard against repeated taps.
        target.onClickDelivered();
      }
    });
    // The remaining views are bound for display only and get no listeners.
    target.mNormalRecipientContainer = Utils.findRequiredView(source, ViewIds.container_recipient, "field 'mNormalRecipientContainer'");
    target.mNormalTotalOrdersDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_total_orders_desc, "field 'mNormalTotalOrdersDesc'", TextView.class);
    target.mNormalTotalFeeAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_fee_amount, "field 'mNormalTotalFeeAmount'", TextView.class);
    target.mNormalIvOrdersDetail = Utils.findRequiredViewAsType(source, ViewIds.iv_orders_detail, "field 'mNormalIvOrdersDetail'", ImageView.class);
    target.mNormalSpaceDivider = Utils.findRequiredView(source, ViewIds.space_divider, "field 'mNormalSpaceDivider'");
    target.mNormalRecipientTypeContent = Utils.findRequiredViewAsType(source, ViewIds.tv_recipient_type_content, "field 'mNormalRecipientTypeContent'", TextView.class);
    target.mNormalRecipientName = Utils.findRequiredViewAsType(source, ViewIds.tv_recipient_name, "field 'mNormalRecipientName'", TextView.class);
    target.mToRecipientContainer = Utils.findRequiredView(source, ViewIds.container_to_recipient, "field 'mToRecipientContainer'");
    target.mTvToOrderCountHint = Utils.findRequiredViewAsType(source, ViewIds.tv_to_order_count_hint, "field 'mTvToOrderCountHint'", TextView.class);
    target.mLlRecipientContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_recipient_container, "field 'mLlRecipientContainer'", LinearLayout.class);
    target.mTvToOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_to_order_count, "field 'mTvToOrderCount'", TextView.class);
    target.mTvDestinationHint = Utils.findRequiredViewAsType(source, ViewIds.tv_to_destination_hint, "field 'mTvDestinationHint'", TextView.class);
    target.mTvDestination = Utils.findRequiredViewAsType(source, ViewIds.tv_to_destination, "field 'mTvDestination'", TextView.class);
    target.mLLSignContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_sign_container, "field 'mLLSignContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The body runs only when PatchProxy.proxy reports the call as not supported.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13301, new Class[0], Void.TYPE).isSupported) {
      BaseSignatureActivity target = this.target;
      if (target != null) {
        // Clearing target first makes any later unbind take the else branch.
        this.target = null;

        target.mCommonTitle = null;
        target.mIvLogo = null;
        target.mPaletteView = null;
        target.mLlRecipient = null;
        target.mTvRecipientType = null;
        target.mTvDeliveryProofHint = null;
        target.mTvReturnProofHint = null;
        target.mBtnRewrite = null;
        target.mBtnDelivered = null;
        target.mNormalRecipientContainer = null;
        target.mNormalTotalOrdersDesc = null;
        target.mNormalTotalFeeAmount = null;
        target.mNormalIvOrdersDetail = null;
        target.mNormalSpaceDivider = null;
        target.mNormalRecipientTypeContent = null;
        target.mNormalRecipientName = null;
        target.mToRecipientContainer = null;
        target.mTvToOrderCountHint = null;
        target.mLlRecipientContainer = null;
        target.mTvToOrderCount = null;
        target.mTvDestinationHint = null;
        target.mTvDestination = null;
        target.mLLSignContainer = null;

        // Detaching each listener drops the reference from the button back to target held by the
        // anonymous listener.
        rewriteButtonView.setOnClickListener(null);
        this.rewriteButtonView = null;
        deliveredButtonView.setOnClickListener(null);
        this.deliveredButtonView = null;
      } else {
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
      }
    }

  }
}
