/*
 * Inflates or wraps the homepage header layout and checks that ten child views exist under a
 * ConstraintLayout root. inflate always inflates detached, attaches by hand if asked, then hands
 * the root to bind. bind looks up each child id in a fixed order and throws on the first absent
 * one. Only the root is kept, so children must be found again through getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.CircleImageView;

public final class LayoutCommonHomepageHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Receives every child bind found but stores only rootView, so the children are not reachable as
   * fields of the binding.
   */
  public LayoutCommonHomepageHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civPortrait,
      @NonNull CircleImageView civTicket,
      @NonNull CircleImageView civUploadPhoto,
      @NonNull ImageView ivNotification,
      @NonNull ImageView ivQuickPickup,
      @NonNull ImageView ivRoute,
      @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearch2,
      @NonNull TextView tvDotCount,
      @NonNull TextView tvDriverType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHomepageHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; when attachToParent is true
    // the root is added with addView instead, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_common_homepage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in declaration order; for example, if iv_route is absent, the five
   * ids before it have been found, none after it is looked up, and the exception names iv_route.
   */
  @NonNull
  public static LayoutCommonHomepageHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:
    {
      id = ViewIds.civ_portrait;
      CircleImageView civPortrait = rootView.findViewById(id);
      if (civPortrait == null) {
        break missingId;
      }

      id = ViewIds.civ_ticket;
      CircleImageView civTicket = rootView.findViewById(id);
      if (civTicket == null) {
        break missingId;
      }

      id = ViewIds.civ_upload_photo;
      CircleImageView civUploadPhoto = rootView.findViewById(id);
      if (civUploadPhoto == null) {
        break missingId;
      }

      id = ViewIds.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = ViewIds.iv_quick_pickup;
      ImageView ivQuickPickup = rootView.findViewById(id);
      if (ivQuickPickup == null) {
        break missingId;
      }

      id = ViewIds.iv_route;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_search2;
      ImageView ivSearch2 = rootView.findViewById(id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = ViewIds.tv_dot_count;
      TextView tvDotCount = rootView.findViewById(id);
      if (tvDotCount == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_type;
      TextView tvDriverType = rootView.findViewById(id);
      if (tvDriverType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all ten lookups succeed.
      return new LayoutCommonHomepageHeaderBinding(
          (ConstraintLayout) rootView,
          civPortrait,
          civTicket,
          civUploadPhoto,
          ivNotification,
          ivQuickPickup,
          ivRoute,
          ivSearch,
          ivSearch2,
          tvDotCount,
          tvDriverType);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
