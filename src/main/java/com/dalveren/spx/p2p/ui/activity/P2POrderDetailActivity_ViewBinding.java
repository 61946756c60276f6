/*
 * Binds the order-detail screen's views to fields of P2POrderDetailActivity and sends their clicks
 * to its handler methods. The constructor looks up each view by id inside source, casts it to the
 * field's type and stores it on the target. Clickable views also get a DebouncingOnClickListener
 * that calls onViewClicked, onRedeliverClicked, onNegativeClicked or onPositiveClicked. This
 * object keeps those clickable views in its own fields, so unbind can detach their listeners after
 * it clears the activity's fields. Each binding can be unbound only once.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class P2POrderDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  public P2POrderDetailActivity target;

  /**
   * These view fields exist only for unbind. Each view holds a click listener that captures the
   * activity, and unbind needs the reference to remove it.
   */
  public View sellerMsgView;

  public View sellerPhoneView;

  public View sellerRouteView;

  public View buyerMsgView;

  public View buyerPhoneView;

  public View buyerRouteView;

  public View contactView;

  public View redeliverView;

  public View negativeView;

  public View positiveView;

  /**
   * Each required lookup throws when the id is absent from source, and each typed lookup or cast
   * throws when the view has a different class. The quoted strings only name the field or method
   * in that error message.
   */
  @UiThread
  public P2POrderDetailActivity_ViewBinding(final P2POrderDetailActivity activity, View source) {
    this.target = activity;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvStatusHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_status_header, "field 'mTvStatusHeader'", TextView.class);
    target.mCbSellerInfo = Utils.findRequiredViewAsType(source, ViewIds.cb_seller_info, "field 'mCbSellerInfo'", CheckBox.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvSellerDistance = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_distance, "field 'mTvSellerDistance'", TextView.class);
    target.mContainerSellerInfoMore = Utils.findRequiredView(source, ViewIds.cl_seller_info_more, "field 'mContainerSellerInfoMore'");
    target.mTvSellerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_address, "field 'mTvSellerAddress'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference both receives the
    // listener and is cast into the typed activity field.
    sellerMsgView = Utils.findRequiredView(source, ViewIds.iv_seller_msg, "field 'mIvSellerMsg' and method 'onViewClicked'");
    target.mIvSellerMsg = Utils.castView(sellerMsgView, ViewIds.iv_seller_msg, "field 'mIvSellerMsg'", ImageView.class);
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches the handler once.
    sellerMsgView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          // The message, phone, contact and route icons all share onViewClicked, so that handler
          // must tell them apart by the clicked view's id.
          activity.onViewClicked(view);
       }
    });
    sellerPhoneView = Utils.findRequiredView(source, ViewIds.iv_seller_phone, "field 'mIvSellerPhone' and method 'onViewClicked'");
    target.mIvSellerPhone = Utils.castView(sellerPhoneView, ViewIds.iv_seller_phone, "field 'mIvSellerPhone'", ImageView.class);
    sellerPhoneView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
    // The buyer block mirrors the seller block above: a checkbox, name, distance, expandable
    // container, address, and message and phone icons.
    target.mCbBuyerInfo = Utils.findRequiredViewAsType(source, ViewIds.cb_buyer_info, "field 'mCbBuyerInfo'", CheckBox.class);
    target.mTvBuyerName = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
    target.mTvBuyerDistance = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_distance, "field 'mTvBuyerDistance'", TextView.class);
    target.mContainerBuyerInfoMore = Utils.findRequiredView(source, ViewIds.cl_buyer_info_more, "field 'mContainerBuyerInfoMore'");
    target.mTvBuyerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_address, "field 'mTvBuyerAddress'", TextView.class);
    buyerMsgView = Utils.findRequiredView(source, ViewIds.iv_buyer_msg, "field 'mIvBuyerMsg' and method 'onViewClicked'");
    target.mIvBuyerMsg = Utils.castView(buyerMsgView, ViewIds.iv_buyer_msg, "field 'mIvBuyerMsg'", ImageView.class);
    buyerMsgView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
    buyerPhoneView = Utils.findRequiredView(source, ViewIds.iv_buyer_phone, "field 'mIvBuyerPhone' and method 'onViewClicked'");
    target.mIvBuyerPhone = Utils.castView(buyerPhoneView, ViewIds.iv_buyer_phone, "field 'mIvBuyerPhone'", ImageView.class);
    buyerPhoneView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
    target.mTvSpxTN = Utils.findRequiredViewAsType(source, ViewIds.tv_spx_tn, "field 'mTvSpxTN'", TextView.class);
    target.mTvCodAmountHint = Utils.findRequiredViewAsType(source, ViewIds.tv_cod_amount_hint, "field 'mTvCodAmountHint'", TextView.class);
    target.mTvCodAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_cod_amount, "field 'mTvCodAmount'", TextView.class);
    target.mTvParcelWeight = Utils.findRequiredViewAsType(source, ViewIds.tv_parcel_weight, "field 'mTvParcelWeight'", TextView.class);
    target.mTvParcelDimension = Utils.findRequiredViewAsType(source, ViewIds.tv_parcel_dimension, "field 'mTvParcelDimension'", TextView.class);
    target.mTvCompensation = Utils.findRequiredViewAsType(source, ViewIds.tv_compensation, "field 'mTvCompensation'", TextView.class);
    contactView = Utils.findRequiredView(source, ViewIds.iv_contact, "field 'mIvContact' and method 'onViewClicked'");
    target.mIvContact = Utils.castView(contactView, ViewIds.iv_contact, "field 'mIvContact'", ImageView.class);
    contactView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
    // The button row and its three text buttons. Each button calls its own activity handler
    // instead of the shared onViewClicked.
    target.mLlBtn = Utils.findRequiredView(source, ViewIds.ll_btn, "field 'mLlBtn'");
    redeliverView = Utils.findRequiredView(source, ViewIds.tv_redeliver, "field 'mTvRedeliver' and method 'onRedeliverClicked'");
    target.mTvRedeliver = Utils.castView(redeliverView, ViewIds.tv_redeliver, "field 'mTvRedeliver'", TextView.class);
    redeliverView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onRedeliverClicked(view);
       }
    });
    negativeView = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
    target.mTvNegative = Utils.castView(negativeView, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
    negativeView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onNegativeClicked(view);
       }
    });
    positiveView = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
    target.mTvPositive = Utils.castView(positiveView, ViewIds.tv_positive, "field 'mTvPositive'", TextView.class);
    positiveView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onPositiveClicked(view);
       }
    });
    // Views for the empty state and the support guide. mIvCloseSupport is stored as a plain View,
    // and no listener is bound to it here.
    target.mEmptyLayout = Utils.findRequiredView(source, ViewIds.rl_empty_layout, "field 'mEmptyLayout'");
    target.mIvEmpty = Utils.findRequiredViewAsType(source, ViewIds.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, ViewIds.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mClSupport = Utils.findRequiredView(source, ViewIds.cl_guide_ticket_support, "field 'mClSupport'");
    target.mIvCloseSupport = Utils.findRequiredView(source, ViewIds.iv_close, "field 'mIvCloseSupport'");
    // The two route icons are bound only for clicks. No activity field receives them, so they are
    // held only in this object.
    sellerRouteView = Utils.findRequiredView(source, ViewIds.iv_seller_route, "method 'onViewClicked'");
    sellerRouteView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
    buyerRouteView = Utils.findRequiredView(source, ViewIds.iv_buyer_route, "method 'onViewClicked'");
    buyerRouteView.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
          activity.onViewClicked(view);
       }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // When PatchProxy reports this call as supported, unbind returns at once and clears none of
    // the fields or listeners below.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16111, new Class[0], void.class).isSupported) {
      return;
    }

    P2POrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the views, so even a failure later in this method leaves the
    // binding marked as used.
    this.target = null;

    // Every activity field written by the constructor is nulled, so the activity no longer
    // references these views after unbinding.
    target.mCommonTitle = null;
    target.mTvStatusHeader = null;
    target.mCbSellerInfo = null;
    target.mTvSellerName = null;
    target.mTvSellerDistance = null;
    target.mContainerSellerInfoMore = null;
    target.mTvSellerAddress = null;
    target.mIvSellerMsg = null;
    target.mIvSellerPhone = null;
    target.mCbBuyerInfo = null;
    target.mTvBuyerName = null;
    target.mTvBuyerDistance = null;
    target.mContainerBuyerInfoMore = null;
    target.mTvBuyerAddress = null;
    target.mIvBuyerMsg = null;
    target.mIvBuyerPhone = null;
    target.mTvSpxTN = null;
    target.mTvCodAmountHint = null;
    target.mTvCodAmount = null;
    target.mTvParcelWeight = null;
    target.mTvParcelDimension = null;
    target.mTvCompensation = null;
    target.mIvContact = null;
    target.mLlBtn = null;
    target.mTvRedeliver = null;
    target.mTvNegative = null;
    target.mTvPositive = null;
    target.mEmptyLayout = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mClSupport = null;
    target.mIvCloseSupport = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener. The field is then dropped as well.
    sellerMsgView.setOnClickListener(null);
    sellerMsgView = null;
    sellerPhoneView.setOnClickListener(null);
    sellerPhoneView = null;
    buyerMsgView.setOnClickListener(null);
    buyerMsgView = null;
    buyerPhoneView.setOnClickListener(null);
    buyerPhoneView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    redeliverView.setOnClickListener(null);
    redeliverView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    sellerRouteView.setOnClickListener(null);
    sellerRouteView = null;
    buyerRouteView.setOnClickListener(null);
    buyerRouteView = null;
  }
}
