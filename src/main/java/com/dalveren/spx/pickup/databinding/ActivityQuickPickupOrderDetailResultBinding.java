/*
 * Binds the activity_quick_pickup_order_detail_result layout. inflate builds the tree and calls
 * bind, which looks up eight child views in a fixed order and throws on the first one not found.
 * Every child that bind finds is stored, with the root ConstraintLayout, as a public final field.
 * Callers can therefore use the check-in view, title, button row, list, refresh layout and text
 * views without further lookups.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.PickupCheckInView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityQuickPickupOrderDetailResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PickupCheckInView checkInPopup;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvNegative;

  @NonNull
  public final TextView tvOfflineQuickPickupHint;

  @NonNull
  public final PdaTextView tvPositive;

  /**
   * Assigns every argument to its field. bind passes only views it has found to be non-null.
   */
  public ActivityQuickPickupOrderDetailResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull PickupCheckInView checkInPopup, @NonNull CommonTitle commonTitle,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PdaTextView tvNegative,
      @NonNull TextView tvOfflineQuickPickupHint, @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.checkInPopup = checkInPopup;
    this.commonTitle = commonTitle;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNegative = tvNegative;
    this.tvOfflineQuickPickupHint = tvOfflineQuickPickupHint;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupOrderDetailResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied for layout params; attaching is done explicitly
    // below, before bind.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_order_detail_result, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupOrderDetailResultBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // check_in_popup is checked first, so a layout lacking it fails before any other lookup. The
      // view found must be a PickupCheckInView.
      id = ViewIdResources.check_in_popup;
      PickupCheckInView checkInPopup = (PickupCheckInView) rootView.findViewById(id);
      if (checkInPopup == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      CommonTitle commonTitle = (CommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The recyclerView field is filled from the rv_result id. A layout with only a recycler_view
      // id fails here, with rv_result in the message.
      id = ViewIdResources.rv_result;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // tv_negative and tv_positive must both be PdaTextView, while tv_offline_quick_pickup_hint
      // only needs to be a TextView.
      id = ViewIdResources.tv_negative;
      PdaTextView tvNegative = (PdaTextView) rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_offline_quick_pickup_hint;
      TextView tvOfflineQuickPickupHint = (TextView) rootView.findViewById(id);
      if (tvOfflineQuickPickupHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityQuickPickupOrderDetailResultBinding((ConstraintLayout) rootView,
          checkInPopup, commonTitle, llBtn, recyclerView, swipeRefreshLayout, tvNegative,
          tvOfflineQuickPickupHint, tvPositive);
    }
    // getResourceName converts the id left by the break into the resource name reported in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
