/*
 * Binds the handover scan layout, whose root is a RelativeLayout. inflate turns the layout
 * resource into a view tree and passes it to bind. bind checks the title, the fragment container
 * and the submit text in that order and throws naming the first one missing. After that it exposes
 * only the root, through rootView and getRoot.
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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityHandoverScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes every view bind resolved but does no checks, so a direct caller must supply a root from
   * the same tree.
   */
  public ActivityHandoverScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout root, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout root and still lets parent supply layout params.
    // addView then attaches it only if requested.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each missing id breaks out here with id still naming it. Apart from an exception, only the
    // return leaves the block.
    missingId: {
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Casting between the lookups means a root that is not a RelativeLayout throws
      // ClassCastException before tv_submit is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIdResources.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all three ids resolved and the root cast passed.
      return new ActivityHandoverScanBinding((RelativeLayout) rootView, commonTitle,
          fragmentContainer, root, tvSubmit);
    }
    // Example: if tv_submit is the only absent view, id holds tv_submit when the block is left,
    // and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
