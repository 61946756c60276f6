/*
 * Binds the quick pickup result layout to typed, final fields so callers can reach its child views
 * without repeated lookups. inflate builds the layout and passes its root to bind. bind searches
 * for seven required child views in a fixed order. It returns a binding only when every one is
 * found, and otherwise throws an exception naming the first id it could not find. getRoot returns
 * the same ConstraintLayout that bind received.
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
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityQuickPickupResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOfflineQuickPickupHint;

  @NonNull
  public final PdaTextView tvPositive;

  public ActivityQuickPickupResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvResult, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNegative, @NonNull TextView tvOfflineQuickPickupHint,
      @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.llBtn = llBtn;
    this.rvResult = rvResult;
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
  public static ActivityQuickPickupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, which is the view bind casts to ConstraintLayout; parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_result, parent, false);
    // Attaching happens by hand after inflation, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view
    // findViewById did not find; for example, if common_title is found but ll_btn is not, control
    // leaves at the second check and the message names ll_btn.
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

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_offline_quick_pickup_hint;
      TextView tvOfflineQuickPickupHint = rootView.findViewById(id);
      if (tvOfflineQuickPickupHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      // findViewById casts to the assigned type, so a view with this id that is not a PdaTextView
      // throws ClassCastException here instead of reaching the null check.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, and the layout root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityQuickPickupResultBinding((ConstraintLayout) rootView, commonTitle, llBtn,
          rvResult, swipeRefreshLayout, tvNegative, tvOfflineQuickPickupHint, tvPositive);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception reports
    // which required view the layout lacks; no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
