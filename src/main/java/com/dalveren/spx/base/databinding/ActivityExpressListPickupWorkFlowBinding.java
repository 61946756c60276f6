/*
 * Binds the pickup-workflow layout, rooted at a LinearLayout, to typed views. inflate creates the
 * tree, and bind checks seven children by id, in order, before building the binding. The first
 * child found missing aborts the checks and is named in a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityExpressListPickupWorkFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Receives views from bind; root and layout are the same LinearLayout, the root view itself.
   */
  public ActivityExpressListPickupWorkFlowBinding(@NonNull LinearLayout root,
      @NonNull View dividerView, @NonNull ImageView ivPickupTourGuide,
      @NonNull LinearLayout llPickupBottom, @NonNull LinearLayout layout,
      @NonNull TextView tvNext, @NonNull TextView tvPickupGuideDescription,
      @NonNull TextView tvPickupTourGuideTitle, @NonNull TextView tvSkip) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExpressListPickupWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters to the inflated root, while false keeps it unattached, so
    // it is attached at most once, below.
    View root = inflater.inflate(LayoutIds.activity_express_list_pickup_work_flow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressListPickupWorkFlowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checks run in this order, so if several ids are missing only the first of them, starting
      // from the divider, is reported.
      id = ViewIds.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.iv_pickup_tour_guide;
      ImageView ivPickupTourGuide = rootView.findViewById(id);
      if (ivPickupTourGuide == null) {
        break missingId;
      }

      id = ViewIds.ll_pickup_bottom;
      LinearLayout llPickupBottom = rootView.findViewById(id);
      if (llPickupBottom == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it is never null here; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_guide_description;
      TextView tvPickupGuideDescription = rootView.findViewById(id);
      if (tvPickupGuideDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_tour_guide_title;
      TextView tvPickupTourGuideTitle = rootView.findViewById(id);
      if (tvPickupTourGuideTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityExpressListPickupWorkFlowBinding((LinearLayout) rootView, dividerView,
          ivPickupTourGuide, llPickupBottom, layout, tvNext, tvPickupGuideDescription,
          tvPickupTourGuideTitle, tvSkip);
    }
    // id still holds the value set just before the failed lookup, which gives the message its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
