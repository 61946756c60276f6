/*
 * Binds the fragment_group_info_detail layout: a LinearLayout root holding title, subtitle, order
 * type, address and phone-number texts, navigate, phone and arrow icons, a view-all container with
 * its label, and two plain View elements. inflate builds the tree and hands it to bind. bind looks
 * up twelve child views by ID in a fixed order and throws on the first one absent. Otherwise it
 * passes all of them with the root to the constructor, which stores each in a public final field.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentGroupInfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clViewAll;

  /**
   * Typed as plain View, so the lookup accepts any view class found under the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Like divider, a plain View; any view class under the space ID satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Called from bind after every lookup has succeeded, so all fields are non-null once the object
   * is constructed.
   */
  public FragmentGroupInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clViewAll, @NonNull View divider,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivNavigate,
      @NonNull ImageView ivPhone, @NonNull View space, @NonNull TextView tvAddress,
      @NonNull TextView tvOrderType, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.clViewAll = clViewAll;
    this.divider = divider;
    this.ivArrowRight = ivArrowRight;
    this.ivNavigate = ivNavigate;
    this.ivPhone = ivPhone;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvOrderType = tvOrderType;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout parameters here; whether the root is added to it depends
    // only on attachToParent.
    View root = inflater.inflate(LayoutIds.fragment_group_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInfoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that failed; on success
    // the method leaves through the return at the end of the block.
    missingId: {
      // The view-all container is looked up before its arrow and label, so a missing cl_view_all
      // is reported ahead of iv_arrow_right or tv_view_all.
      id = ViewIds.cl_view_all;
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.iv_navigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_order_type;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentGroupInfoDetailBinding((LinearLayout) rootView, clViewAll, divider,
          ivArrowRight, ivNavigate, ivPhone, space, tvAddress, tvOrderType, tvPhoneNumber,
          tvSubTitle, tvTitle, tvViewAll);
    }
    // Builds the message from the resource name of the failing ID rather than from its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
