/*
 * Binds a screen made of a title widget and a RecyclerView: inflate() inflates the layout and
 * hands its root to bind(), which looks up both views by ID and builds the instance, throwing a
 * NullPointerException that names the first absent view.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityReturnOrderDetailListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Stores the root and the RecyclerView; both are non-null whenever the instance comes from
   * bind().
   */
  public ActivityReturnOrderDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not parent, reaches bind().
    View root = inflater.inflate(RtsLayouts.activity_return_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrderDetailListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // If common_title is absent, id stays at ViewIds.common_title, recycler_view is never looked
    // up, and the exception names common_title.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so another root type throws
      // ClassCastException here.
      return new ActivityReturnOrderDetailListBinding((LinearLayout) rootView, commonTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
