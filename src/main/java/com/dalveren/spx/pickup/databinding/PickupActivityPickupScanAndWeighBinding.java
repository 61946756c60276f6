/*
 * Binds the pickup_activity_pickup_scan_and_weigh screen, a RelativeLayout holding a common title
 * and a FrameLayout with the id fragment_container. bind checks both views and then builds the
 * binding from the root. Callers reach the root and the title through the binding's fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class PickupActivityPickupScanAndWeighBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  public PickupActivityPickupScanAndWeighBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupActivityPickupScanAndWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time. If attachToParent is true, parent
    // must be non-null so the view can be added afterwards.
    View root = inflater.inflate(LayoutRes2.pickup_activity_pickup_scan_and_weigh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityPickupScanAndWeighBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // common_title is checked before fragment_container. If both are missing, the message names
    // common_title.
    missingId: {
      id = IdRes2.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes2.fragment_container;
      // fragment_container must be a FrameLayout in the layout for this assignment to hold. Its
      // presence is required even though the binding exposes no field for it.
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. The same object is passed as both
      // rootView and root in the constructor call below.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PickupActivityPickupScanAndWeighBinding((RelativeLayout) rootView, commonTitle,
          fragmentContainer, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
