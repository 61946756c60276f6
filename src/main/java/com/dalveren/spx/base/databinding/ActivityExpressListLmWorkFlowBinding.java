/*
 * Binds the last-mile tour guide layout. inflate builds the tree, and bind looks up the divider,
 * the guide image, the bottom bar and four TextViews, taking the root itself as rootLayout. Only
 * the root LinearLayout is stored and exposed through getRoot. The first lookup that returns null
 * stops bind with a NullPointerException naming that view.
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

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class ActivityExpressListLmWorkFlowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * rootLayout is the same object as rootView because bind passes the root twice; the only field
   * assigned is rootView.
   */
  public ActivityExpressListLmWorkFlowBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull ImageView ivLmTourGuide,
      @NonNull LinearLayout llLmBottom, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvLmGuideDescription, @NonNull TextView tvLmTourGuideTitle,
      @NonNull TextView tvNext, @NonNull TextView tvSkip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressListLmWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, addView needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.activity_express_list_lm_work_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressListLmWorkFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider_view is looked up as a plain View, so any view class with that id is accepted.
      id = ViewIds.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.iv_lm_tour_guide;
      ImageView ivLmTourGuide = rootView.findViewById(id);
      if (ivLmTourGuide == null) {
        break missingId;
      }

      id = ViewIds.ll_lm_bottom;
      LinearLayout llLmBottom = rootView.findViewById(id);
      if (llLmBottom == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be the missing view, but the cast
      // throws ClassCastException before the remaining lookups if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_lm_guide_description;
      TextView tvLmGuideDescription = rootView.findViewById(id);
      if (tvLmGuideDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_lm_tour_guide_title;
      TextView tvLmTourGuideTitle = rootView.findViewById(id);
      if (tvLmTourGuideTitle == null) {
        break missingId;
      }

      // tv_next and tv_skip are both TextViews, so swapping their ids in the layout would still
      // bind.
      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as rootLayout, in the constructor's
      // parameter order.
      return new ActivityExpressListLmWorkFlowBinding((LinearLayout) rootView, dividerView,
          ivLmTourGuide, llLmBottom, rootLayout, tvLmGuideDescription, tvLmTourGuideTitle, tvNext,
          tvSkip);
    }
    // Reached only through a break; the resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
