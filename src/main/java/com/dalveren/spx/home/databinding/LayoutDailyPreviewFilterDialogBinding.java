package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutDailyPreviewFilterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDailyPreviewFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentContainer, @NonNull View divider,
      @NonNull LayoutDailyPreviewFilterBinding filterOrderTypeTier,
      @NonNull LayoutDailyPreviewFilterBinding filterSellerTier,
      @NonNull LayoutDailyPreviewFilterBinding filterWard,
      @NonNull LayoutDailyPreviewFilterBinding filterWeightRange,
      @NonNull ConstraintLayout header, @NonNull ImageView ivClose, @NonNull TextView title,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPreviewFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the dialog's root LinearLayout, which bind casts.
    View root = inflater.inflate(LayoutIds.layout_daily_preview_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPreviewFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every check stores its ID in id first, so the error after the block names the first ID in
      // this sequence whose view is absent.
      id = HomeViewIds.content_container;
      NestedScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.filter_order_type_tier;
      View filterOrderTypeTier = rootView.findViewById(id);
      if (filterOrderTypeTier == null) {
        break missingId;
      }
      // Each nested bind runs right after its section is found. If filter_seller_tier, say, lacks
      // rv_options, the exception comes from the nested bind and names rv_options, not the section
      // ID.
      LayoutDailyPreviewFilterBinding binding_filterOrderTypeTier = LayoutDailyPreviewFilterBinding.bind(filterOrderTypeTier);

      id = HomeViewIds.filter_seller_tier;
      View filterSellerTier = rootView.findViewById(id);
      if (filterSellerTier == null) {
        break missingId;
      }
      LayoutDailyPreviewFilterBinding binding_filterSellerTier = LayoutDailyPreviewFilterBinding.bind(filterSellerTier);

      id = HomeViewIds.filter_ward;
      View filterWard = rootView.findViewById(id);
      if (filterWard == null) {
        break missingId;
      }
      LayoutDailyPreviewFilterBinding binding_filterWard = LayoutDailyPreviewFilterBinding.bind(filterWard);

      id = HomeViewIds.filter_weight_range;
      View filterWeightRange = rootView.findViewById(id);
      if (filterWeightRange == null) {
        break missingId;
      }
      LayoutDailyPreviewFilterBinding binding_filterWeightRange = LayoutDailyPreviewFilterBinding.bind(filterWeightRange);

      // These lookups search the whole dialog tree, including the filter sections bound above, and
      // return the first view carrying each ID.
      id = HomeViewIds.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = HomeViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = HomeViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutDailyPreviewFilterDialogBinding((LinearLayout) rootView, contentContainer,
          divider, binding_filterOrderTypeTier, binding_filterSellerTier, binding_filterWard,
          binding_filterWeightRange, header, ivClose, title, tvConfirm, tvReset);
    }
    // Only lookups at this level reach this path; errors from the nested filter bindings have
    // already been thrown by them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
