/*
 * Binds the personal information header: a ConstraintLayout root with a CircleImageView for the
 * personal image and TextViews for the current date and the name-and-id text. inflate builds it
 * from LayoutIds.layout_personal_info and calls bind, which casts the root and resolves three
 * children by id in a fixed order. Any missing child ends binding with a NullPointerException that
 * names its resource.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.CircleImageView;

public final class LayoutPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPart, @NonNull CircleImageView ivPersonalImage,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvPersonalNameAndId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent set layout params only. attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // layoutPart is the root cast rather than a lookup, so there is no missing-view check for
      // it; a root of another type throws ClassCastException here.
      ConstraintLayout layoutPart = (ConstraintLayout) rootView;

      id = HomeViewIds.iv_personal_image;
      // The image view must be a CircleImageView, not a plain ImageView, or this cast fails.
      CircleImageView ivPersonalImage = (CircleImageView) rootView.findViewById(id);
      if (ivPersonalImage == null) {
        break missingId;
      }

      id = HomeViewIds.tv_current_date;
      TextView tvCurrentDate = (TextView) rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = HomeViewIds.tv_personal_name_and_id;
      TextView tvPersonalNameAndId = (TextView) rootView.findViewById(id);
      if (tvPersonalNameAndId == null) {
        break missingId;
      }

      return new LayoutPersonalInfoBinding((ConstraintLayout) rootView, layoutPart, ivPersonalImage,
          tvCurrentDate, tvPersonalNameAndId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
