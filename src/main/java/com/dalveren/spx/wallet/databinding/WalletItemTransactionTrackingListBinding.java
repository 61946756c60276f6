/*
 * Binds a three-step tracking list layout: a ConstraintLayout root holding three DividerViews,
 * three content TextViews, three title TextViews and three dot Views, all twelve required. inflate
 * creates the tree and forwards it to bind, which looks up each ID in a fixed order and returns
 * the binding only when every one is found. When a lookup fails, the shared id variable carries
 * that ID into the exception message.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemTransactionTrackingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionTrackingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dividerView1, @NonNull DividerView dividerView2,
      @NonNull DividerView dividerView3, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull View viewDot1,
      @NonNull View viewDot2, @NonNull View viewDot3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root rather than the parent, while the parent still
    // provides the layout params; attaching is done separately.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionTrackingListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are grouped by kind rather than by step: all dividers, then contents, titles and
    // dots. So if step 2 lacks both tv_content2 and view_dot2, the error names tv_content2, which
    // is reached earlier.
    missingId: {
      id = WalletResourceIds.divider_view1;
      // The generic findViewById casts on assignment, so a non-DividerView carrying this ID throws
      // a ClassCastException instead of reaching the missing-view path.
      DividerView dividerView1 = rootView.findViewById(id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_view2;
      DividerView dividerView2 = rootView.findViewById(id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_view3;
      DividerView dividerView3 = rootView.findViewById(id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = WalletResourceIds.view_dot1;
      View viewDot1 = rootView.findViewById(id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = WalletResourceIds.view_dot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = WalletResourceIds.view_dot3;
      View viewDot3 = rootView.findViewById(id);
      if (viewDot3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast still requires the
      // layout root to be a ConstraintLayout.
      return new WalletItemTransactionTrackingListBinding((ConstraintLayout) rootView,
          dividerView1, dividerView2, dividerView3, tvContent1, tvContent2, tvContent3, tvTitle1,
          tvTitle2, tvTitle3, viewDot1, viewDot2, viewDot3);
    }
    // id holds whichever of the twelve IDs broke out, turned here into its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
