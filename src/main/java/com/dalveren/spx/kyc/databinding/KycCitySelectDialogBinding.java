/*
 * Builds the holder for the city selection dialog, either by inflating its layout or by wrapping
 * an existing view. Inflate always ends in bind, which requires the close icon, list, title and
 * divider views to exist. Only a successful bind reaches the constructor.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class KycCitySelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public KycCitySelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull View titleDivider) {
    // Only the root is kept in a field, so callers reach the list and other views through getRoot.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCitySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView when requested, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.kyc_city_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCitySelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Four lookups run in this order, and the first one that returns null ends the block with id
      // still set to that view's id.
      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.rv;
      // The generic findViewById result is cast to RecyclerView on assignment, so a view with this
      // id of another type throws ClassCastException instead of reporting a missing view.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all four lookups succeed.
      return new KycCitySelectDialogBinding((ConstraintLayout) rootView, closeIcon, rv, title,
          titleDivider);
    }
    // For a missing rv, the message ends with a name such as <package>:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
