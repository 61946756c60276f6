/*
 * Inflates the pickup scan layout and binds its title, fragment container and submit text,
 * throwing if a required view is absent. bind checks the views in order. The RelativeLayout root
 * itself is passed as the root argument without a lookup.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor keeps rootView, title and tvSubmit. fragmentContainer and root are received
   * but no field holds them.
   */
  public ActivityPickupScanBinding(@NonNull RelativeLayout rootView, @NonNull ScCommonTitle title,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout root,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, and the parent gets it through addView only when
    // attachToParent is set.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup leaves the block with id still naming that view, which the lines after the
    // block turn into the error message.
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup happens for root, so id still names fragment_container here. A root that is not
      // a RelativeLayout fails with ClassCastException at this cast, not through the missing-view
      // path.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIdResources.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPickupScanBinding((RelativeLayout) rootView, title, fragmentContainer,
          root, tvSubmit);
    }
    // For example, with title and fragment container present but tv_submit absent, the message
    // names tv_submit's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
