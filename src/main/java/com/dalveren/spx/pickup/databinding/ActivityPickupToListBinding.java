/*
 * Binds the to-list layout. inflate builds it from PickupLayoutRes.activity_pickup_to_list and
 * hands it to bind. bind looks up a title, a divider and a list under a RelativeLayout root, in
 * that order. A missing view ends the lookups and is reported as a NullPointerException with its
 * resource name.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupToListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityPickupToListBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not parent, reaches bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupToListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The list's id is recyclerview, not recycler_view as in the signature and submit-result
      // bindings, so a layout using the other id fails here.
      id = ViewIdResources.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityPickupToListBinding((RelativeLayout) rootView, commonTitle, divider,
          recyclerview);
    }
    // For example, if divider is absent, id holds ViewIdResources.divider, recyclerview is never
    // searched, and the message names the divider's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
