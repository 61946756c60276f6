/*
 * Gives typed, non-null access to the views of the activity_settle_with_qr_code layout, so callers
 * do not repeat findViewById lookups. inflate builds the tree from LayoutIds and passes its root
 * to bind. bind looks up every required child by its ResourceIds entry in a fixed order and hands
 * them all to the constructor, which keeps a subset as public final fields. If any lookup comes
 * back empty, bind throws instead of returning a partly filled binding, so every field of a
 * returned instance is set. getRoot exposes the CoordinatorLayout that the whole tree hangs from.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Each instance is tied to one inflated view tree, and all fields are final, so a freshly inflated
 * layout needs a new binding rather than an update of this one.
 */
public final class ActivitySettleWithQrCodeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind only succeeds when the layout root really is a
   * CoordinatorLayout, because it casts the root to that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyPageContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on one of these three group fields shows or hides a whole set of views in one step.
   */
  @NonNull
  public final Group expireAndSaveGroup;

  @NonNull
  public final Group refreshViewGroup;

  @NonNull
  public final Group timeOutViewGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final ImageView paymentQrcodeImage;

  @NonNull
  public final ImageView qrcodeRefreshImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout saveQrCodeLayout;

  @NonNull
  public final RecyclerView orderListView;

  /**
   * Declared as PdaTextView, not TextView, so the view behind tv_cancel must be that type or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PdaTextView cancelText;

  @NonNull
  public final TextView expireTimeText;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView paymentUnitText;

  @NonNull
  public final TextView qrcodeHintText;

  @NonNull
  public final TextView ticketIdText;

  @NonNull
  public final TextView ticketIdHintText;

  /**
   * Parameter order must match the argument order in bind exactly. Long runs of same-typed
   * parameters, such as the ImageViews and TextViews, would still compile after a swap but would
   * wire the wrong view into a field. Parameters with no matching field are not stored, so those
   * views can only be reached through getRoot().
   */
  public ActivitySettleWithQrCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clOrderList,
      @NonNull ConstraintLayout clSettlementStatus, @NonNull CoordinatorLayout root,
      @NonNull View divider, @NonNull LinearLayout emptyPageContainer,
      @NonNull Group expireAndSaveGroup, @NonNull Group refreshViewGroup,
      @NonNull Group timeOutViewGroup, @NonNull ImageView backButton, @NonNull ImageView copyImage,
      @NonNull ImageView paymentQrcodeImage, @NonNull ImageView qrcodeRefreshImage,
      @NonNull ImageView timeoutIconImage, @NonNull ImageView timeoutMaskImage,
      @NonNull ImageView saveImage, @NonNull ImageView payLogoImage,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout saveQrCodeLayout,
      @NonNull View loadingDivider, @NonNull RecyclerView orderListView, @NonNull View space,
      @NonNull View topBgView, @NonNull PdaTextView cancelText, @NonNull TextView expireTimeText,
      @NonNull TextView expireTimeHintText, @NonNull TextView orderDetailText,
      @NonNull TextView orderDetailHintText, @NonNull TextView paymentAmountText,
      @NonNull TextView paymentHintText, @NonNull TextView paymentUnitText,
      @NonNull TextView qrcodeHintText, @NonNull TextView saveImageText,
      @NonNull TextView ticketIdText, @NonNull TextView ticketIdHintText,
      @NonNull TextView titleText) {
    // When called from bind, rootView and root are the same object. The field takes rootView.
    this.rootView = rootView;
    this.divider = divider;
    this.emptyPageContainer = emptyPageContainer;
    this.expireAndSaveGroup = expireAndSaveGroup;
    this.refreshViewGroup = refreshViewGroup;
    this.timeOutViewGroup = timeOutViewGroup;
    this.backButton = backButton;
    this.copyImage = copyImage;
    this.paymentQrcodeImage = paymentQrcodeImage;
    this.qrcodeRefreshImage = qrcodeRefreshImage;
    this.saveImage = saveImage;
    this.buttonLayout = buttonLayout;
    this.saveQrCodeLayout = saveQrCodeLayout;
    this.orderListView = orderListView;
    this.cancelText = cancelText;
    this.expireTimeText = expireTimeText;
    this.orderDetailText = orderDetailText;
    this.paymentAmountText = paymentAmountText;
    this.paymentUnitText = paymentUnitText;
    this.qrcodeHintText = qrcodeHintText;
    this.ticketIdText = ticketIdText;
    this.ticketIdHintText = ticketIdHintText;
  }

  /**
   * Returns the narrowed CoordinatorLayout type instead of View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivitySettleWithQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The inflater still uses parent to build layout params
    // for the root, and attaching happens below, so bind receives the layout root and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(LayoutIds.activity_settle_with_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through the same checks in bind, so inflate
    // fails the same way bind does when a view is missing.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids. findViewById searches the whole
   * subtree and returns the first match it meets, so a duplicated id resolves to that first view.
   */
  @NonNull
  public static ActivitySettleWithQrCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that failed.
    // The code after the block therefore runs only on failure, and success returns from inside. If
    // several views are missing, the error names the first one in this lookup order.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.cl_order_list;
      ConstraintLayout clOrderList = rootView.findViewById(id);
      if (clOrderList == null) {
        break missingId;
      }

      id = ResourceIds.cl_settlement_status;
      ConstraintLayout clSettlementStatus = rootView.findViewById(id);
      if (clSettlementStatus == null) {
        break missingId;
      }

      // The cast runs after only three lookups have passed. A root of another type therefore ends
      // with ClassCastException here, not with the missing-view error, even if later views are
      // also absent.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.empty_page_container;
      LinearLayout emptyPageContainer = rootView.findViewById(id);
      if (emptyPageContainer == null) {
        break missingId;
      }

      // Field names differ from the id names, for example group_expire_and_save_view is stored as
      // expireAndSaveGroup. Searching for a field by its id text will not find it.
      id = ResourceIds.group_expire_and_save_view;
      Group expireAndSaveGroup = rootView.findViewById(id);
      if (expireAndSaveGroup == null) {
        break missingId;
      }

      id = ResourceIds.group_refresh_view;
      Group refreshViewGroup = rootView.findViewById(id);
      if (refreshViewGroup == null) {
        break missingId;
      }

      id = ResourceIds.group_time_out_view;
      Group timeOutViewGroup = rootView.findViewById(id);
      if (timeOutViewGroup == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.ivCopy;
      ImageView copyImage = rootView.findViewById(id);
      if (copyImage == null) {
        break missingId;
      }

      id = ResourceIds.ivPaymentQrcode;
      ImageView paymentQrcodeImage = rootView.findViewById(id);
      if (paymentQrcodeImage == null) {
        break missingId;
      }

      id = ResourceIds.ivQrcodeRefresh;
      ImageView qrcodeRefreshImage = rootView.findViewById(id);
      if (qrcodeRefreshImage == null) {
        break missingId;
      }

      // Several lookups from here on (the timeout icon and mask, logo, loading divider, space, top
      // background, hint texts and title) feed only constructor parameters that have no field. A
      // missing one still makes bind throw, so each stays required in the layout.
      id = ResourceIds.iv_qrcode_timeout_icon;
      ImageView timeoutIconImage = rootView.findViewById(id);
      if (timeoutIconImage == null) {
        break missingId;
      }

      id = ResourceIds.iv_qrcode_timeout_mask;
      ImageView timeoutMaskImage = rootView.findViewById(id);
      if (timeoutMaskImage == null) {
        break missingId;
      }

      id = ResourceIds.iv_save_image;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = ResourceIds.ivShopeePayLogo;
      ImageView payLogoImage = rootView.findViewById(id);
      if (payLogoImage == null) {
        break missingId;
      }

      id = ResourceIds.ll_btn;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_save_qr_code;
      LinearLayout saveQrCodeLayout = rootView.findViewById(id);
      if (saveQrCodeLayout == null) {
        break missingId;
      }

      id = ResourceIds.loading_divider;
      View loadingDivider = rootView.findViewById(id);
      if (loadingDivider == null) {
        break missingId;
      }

      id = ResourceIds.rv_order_list;
      RecyclerView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = ResourceIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ResourceIds.top_bg_view;
      View topBgView = rootView.findViewById(id);
      if (topBgView == null) {
        break missingId;
      }

      // The value is assigned to a PdaTextView, so a plain TextView under tv_cancel gets past the
      // null check but fails with ClassCastException.
      id = ResourceIds.tv_cancel;
      PdaTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = ResourceIds.tv_expire_time;
      TextView expireTimeText = rootView.findViewById(id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = ResourceIds.tv_expire_time_hint;
      TextView expireTimeHintText = rootView.findViewById(id);
      if (expireTimeHintText == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_detail;
      TextView orderDetailText = rootView.findViewById(id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_detail_hint;
      TextView orderDetailHintText = rootView.findViewById(id);
      if (orderDetailHintText == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentAmount;
      TextView paymentAmountText = rootView.findViewById(id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = ResourceIds.tv_payment_hint;
      TextView paymentHintText = rootView.findViewById(id);
      if (paymentHintText == null) {
        break missingId;
      }

      id = ResourceIds.tvPaymentUnit;
      TextView paymentUnitText = rootView.findViewById(id);
      if (paymentUnitText == null) {
        break missingId;
      }

      id = ResourceIds.tv_qrcode_hint;
      TextView qrcodeHintText = rootView.findViewById(id);
      if (qrcodeHintText == null) {
        break missingId;
      }

      id = ResourceIds.tv_save_image;
      TextView saveImageText = rootView.findViewById(id);
      if (saveImageText == null) {
        break missingId;
      }

      id = ResourceIds.tvTicketId;
      TextView ticketIdText = rootView.findViewById(id);
      if (ticketIdText == null) {
        break missingId;
      }

      id = ResourceIds.tvTicketIdHint;
      TextView ticketIdHintText = rootView.findViewById(id);
      if (ticketIdHintText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // (CoordinatorLayout) rootView is passed here and root is passed later. Both are the same
      // view that was already cast above, so this second cast cannot fail.
      return new ActivitySettleWithQrCodeBinding((CoordinatorLayout) rootView, appBar, clOrderList,
          clSettlementStatus, root, divider, emptyPageContainer, expireAndSaveGroup, refreshViewGroup,
          timeOutViewGroup, backButton, copyImage, paymentQrcodeImage, qrcodeRefreshImage,
          timeoutIconImage, timeoutMaskImage, saveImage, payLogoImage, buttonLayout, saveQrCodeLayout,
          loadingDivider, orderListView, space, topBgView, cancelText, expireTimeText, expireTimeHintText,
          orderDetailText, orderDetailHintText, paymentAmountText, paymentHintText, paymentUnitText,
          qrcodeHintText, saveImageText, ticketIdText, ticketIdHintText, titleText);
    }
    // getResourceName returns the full package:type/entry form, so for tv_title the message ends
    // in something like package:id/tv_title. If the id is unknown to the resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced.
    // Callers that want to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
