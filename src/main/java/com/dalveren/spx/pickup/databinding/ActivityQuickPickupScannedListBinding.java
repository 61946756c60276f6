/*
 * Binds the scanned list layout under a RelativeLayout root and exposes its button row, result
 * list and two text views as final fields. bind looks up five required views in a fixed order and
 * throws as soon as one is absent, naming that view's id. inflate always inflates the layout
 * detached, hands the result to bind, and attaches it to parent only when asked.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityQuickPickupScannedListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final PdaTextView tvPositive;

  public ActivityQuickPickupScannedListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvResult, @NonNull TextView tvNegative,
      @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.rvResult = rvResult;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupScannedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, so bind can cast it to
    // RelativeLayout.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_scanned_list, parent, false);
    // parent must be non-null here, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupScannedListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup fails the break carries that view's id
    // out of the block; with common_title missing, no later lookup runs and the message names
    // common_title.
    missingId: {
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIdResources.rv_result;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      // The found view is cast to PdaTextView on assignment, so a different view type under this
      // id throws ClassCastException rather than failing the null check.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached only when all five views exist, and the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityQuickPickupScannedListBinding((RelativeLayout) rootView, commonTitle,
          llBtn, rvResult, tvNegative, tvPositive);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
