/*
 * Binds the transfer-order popup layout, whose root is a ConstraintLayout. inflate builds the tree
 * from LayoutIds.popup_detail_transfer_order_info and passes it to bind, which callers can also
 * use on an existing tree. bind resolves twelve child views by id in a fixed order. It throws on
 * the first absent one, naming it by resource name, and otherwise passes the views with the root
 * to the constructor. getRoot returns that root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupDetailTransferOrderInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree, as cast in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public PopupDetailTransferOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTransferReason, @NonNull ScrollView scrollView,
      @NonNull TextView tvBuyerAddr, @NonNull TextView tvCodTag, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvTagTransfer, @NonNull TextView tvTitle, @NonNull TextView tvTransferReason,
      @NonNull TextView txtOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailTransferOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachToRoot false keeps the root detached
    // until the step below.
    View root = inflater.inflate(LayoutIds.popup_detail_transfer_order_info, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static PopupDetailTransferOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first means a break leaves it on the failing view. For example, if divider is
      // found and divider2 is missing, the message names divider2.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_transfer_reason;
      LinearLayout llTransferReason = rootView.findViewById(id);
      if (llTransferReason == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_addr;
      TextView tvBuyerAddr = rootView.findViewById(id);
      if (tvBuyerAddr == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // Read as the app's PdaTextView. A different class under this id throws ClassCastException
      // here rather than counting as missing.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_tag_transfer;
      TextView tvTagTransfer = rootView.findViewById(id);
      if (tvTagTransfer == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      TextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = ViewIds.txt_order_id;
      TextView txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root itself must be a ConstraintLayout
      // or the cast throws.
      return new PopupDetailTransferOrderInfoBinding((ConstraintLayout) rootView, divider, divider2,
          ivClose, llTransferReason, scrollView, tvBuyerAddr, tvCodTag, tvConfirm, tvTagTransfer,
          tvTitle, tvTransferReason, txtOrderId);
    }
    // Reached only through a break. It turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
