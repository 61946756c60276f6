/*
 * Binds a RelativeLayout header made of an edit icon and a title text, and keeps only the root.
 * inflate builds the tree from the layout resource, can attach it to a parent, and passes the
 * result to bind. bind reuses the root as the sticky container and then checks the icon and the
 * title by ID. The first one missing ends in a NullPointerException that names its resource.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingStickyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public DeliveryGroupingStickyLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlStickView, @NonNull ImageView ivStickyGroupEdit,
      @NonNull TextView tvStickyGroupTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryGroupingStickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; because of false, bind receives the inflated
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(LayoutIds.delivery_grouping_sticky_layout, parent, false);
    // If attachToParent is true, parent has to be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupingStickyLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException even when both children exist. id is not yet assigned at this point,
      // but every break comes after an assignment.
      RelativeLayout rlStickView = (RelativeLayout) rootView;

      id = ViewIds.iv_sticky_group_edit;
      ImageView ivStickyGroupEdit = rootView.findViewById(id);
      if (ivStickyGroupEdit == null) {
        break missingId;
      }

      id = ViewIds.tv_sticky_group_title;
      TextView tvStickyGroupTitle = rootView.findViewById(id);
      if (tvStickyGroupTitle == null) {
        break missingId;
      }

      return new DeliveryGroupingStickyLayoutBinding((RelativeLayout) rootView, rlStickView,
          ivStickyGroupEdit, tvStickyGroupTitle);
    }
    // After a break, id holds either iv_sticky_group_edit or tv_sticky_group_title, whichever
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
