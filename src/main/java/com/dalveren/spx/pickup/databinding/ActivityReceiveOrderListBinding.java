/*
 * Checks that the receive order list layout holds its title, content list, swipe-refresh container
 * and next view, then wraps its ConstraintLayout root. The binding exposes only that root. inflate
 * builds the tree unattached, optionally adds it to parent and calls bind, which throws naming the
 * first ID it cannot find.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityReceiveOrderListBinding implements ViewBinding {

  /**
   * Root of the layout and the binding's only field; bind casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityReceiveOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNext) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, so bind gets the layout's
    // own top view.
    View root = inflater.inflate(PickupLayoutRes.activity_receive_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The IDs rvContent and tvNext are referenced in camel case, unlike the other IDs here, so
      // the layout must declare them under exactly these names.
      id = ViewIdResources.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      // The assignment requires a SwipeRefreshLayout or subclass under this ID; any other class
      // throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityReceiveOrderListBinding((ConstraintLayout) rootView, commonTitle,
          rvContent, swipeRefreshLayout, tvNext);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
