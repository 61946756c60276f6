/*
 * Binds the map display layout: the title, the no-network hint container, location and navigate
 * icons, a button container and a hint text. inflate produces the view tree, and bind resolves
 * eleven ids against it in a fixed order, throwing on the first one that is absent, so each
 * returned object holds non-null views. The root is cast to ConstraintLayout only after all
 * lookups succeed.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityPickupDisplayMapBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout of the layout, exposed through getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clNoNetworkHint;

  @NonNull public final CommonTitle commonTitle;

  @NonNull public final ImageView ivMyLocation;

  @NonNull public final ImageView ivNavigate;

  @NonNull public final LinearLayout llBtnContainer;

  @NonNull public final TextView tvHint;

  /**
   * Twelve views come in and seven are stored; the map container, the hint frame, the scroll view,
   * the alert icon and the no-network text are only checked for presence by bind.
   */
  public ActivityPickupDisplayMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetworkHint, @NonNull CommonTitle commonTitle,
      @NonNull FrameLayout container, @NonNull FrameLayout flHint,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull ImageView ivIconAlert,
      @NonNull ImageView ivMyLocation, @NonNull ImageView ivNavigate,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvHint,
      @NonNull TextView tvNoNetworkHint) {
    this.rootView = rootView;
    this.clNoNetworkHint = clNoNetworkHint;
    this.commonTitle = commonTitle;
    this.ivMyLocation = ivMyLocation;
    this.ivNavigate = ivNavigate;
    this.llBtnContainer = llBtnContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupDisplayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches during inflation; it adds the root to parent itself when asked, then
    // binds.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_display_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupDisplayMapBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run top to bottom, and the first null breaks out; if fl_hint is missing, for
    // example, id holds the fl_hint value and the six lookups after it never run.
    missingId: {
      id = ViewIdResources.cl_no_network_hint;
      ConstraintLayout clNoNetworkHint = rootView.findViewById(id);
      if (clNoNetworkHint == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // findViewById returns its result cast to the declared type, so a view with this id that is
      // not a FrameLayout fails here with a ClassCastException instead of the missing-view error.
      id = ViewIdResources.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdResources.fl_hint;
      FrameLayout flHint = rootView.findViewById(id);
      if (flHint == null) {
        break missingId;
      }

      id = ViewIdResources.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = ViewIdResources.iv_icon_alert;
      ImageView ivIconAlert = rootView.findViewById(id);
      if (ivIconAlert == null) {
        break missingId;
      }

      id = ViewIdResources.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = ViewIdResources.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn_container;
      LinearLayout llBtnContainer = rootView.findViewById(id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = ViewIdResources.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_no_network_hint;
      TextView tvNoNetworkHint = rootView.findViewById(id);
      if (tvNoNetworkHint == null) {
        break missingId;
      }

      // The cast is the last step, so it runs only once all eleven views are known to exist.
      return new ActivityPickupDisplayMapBinding((ConstraintLayout) rootView, clNoNetworkHint,
          commonTitle, container, flHint, horizontalScrollview, ivIconAlert, ivMyLocation,
          ivNavigate, llBtnContainer, tvHint, tvNoNetworkHint);
    }
    // Converts the stored id into a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
