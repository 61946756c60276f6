/*
 * Binds the pickup submit-result layout. inflate builds it from
 * PickupLayoutRes.activity_pickup_submit_result with attachToRoot false, optionally adds it to
 * parent, and passes it to bind. bind requires a title and a recycler view under a RelativeLayout
 * root, and throws a NullPointerException naming the first id not found.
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

public final class ActivityPickupSubmitResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityPickupSubmitResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupSubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_submit_result, parent, false);
    // Adding by hand keeps bind working on the new root; a true flag with a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupSubmitResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups have passed at this point; the root still has to be a RelativeLayout, or the
      // cast throws.
      return new ActivityPickupSubmitResultBinding((RelativeLayout) rootView, commonTitle,
          recyclerView);
    }
    // If common_title is missing, recycler_view is never searched, so only the title's id is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
