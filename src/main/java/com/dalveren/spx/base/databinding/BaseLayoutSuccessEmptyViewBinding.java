/*
 * Binds a status layout rooted in a LinearLayout with an image and two text views. bind looks up
 * the image and then the two texts, and uses the root itself as the status container. The first
 * missing child aborts with a NullPointerException naming its id. inflate inflates the layout
 * resource and delegates to bind.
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

public final class BaseLayoutSuccessEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BaseLayoutSuccessEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusEmpty, @NonNull LinearLayout llStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutSuccessEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is the LinearLayout root; the parent only lends
    // layout params.
    View root = inflater.inflate(LayoutIds.base_layout_success_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutSuccessEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_status_empty;
      ImageView ivStatusEmpty = rootView.findViewById(id);
      if (ivStatusEmpty == null) {
        break missingId;
      }

      // llStatus is the root, not a child. If the root is not a LinearLayout, this cast throws
      // ClassCastException rather than a missing-view error, and it does so before tv_status is
      // checked.
      LinearLayout llStatus = (LinearLayout) rootView;

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_status2 is checked last, so a layout missing both status texts reports tv_status.
      id = ViewIds.tv_status2;
      TextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      // rootView and llStatus refer to the same LinearLayout object.
      return new BaseLayoutSuccessEmptyViewBinding((LinearLayout) rootView, ivStatusEmpty, llStatus,
          tvStatus, tvStatus2);
    }
    // id names the lookup that broke out, and it is never left unset because every break follows
    // an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
