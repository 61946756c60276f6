/*
 * Binds a ConstraintLayout-rooted layout with fifteen required children: a PdaTextView, three
 * nested ConstraintLayouts, two images, two RecyclerViews, a SwitchCompat, five text views and a
 * plain View. inflate builds the tree from the layout resource and passes its root to bind; bind
 * can also take a root built elsewhere. bind resolves each id in a fixed order and throws on the
 * first one missing, naming it. Every returned binding therefore had all fifteen children present.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutSelectTypeBinding implements ViewBinding {
  /**
   * Root that bind was given, after its cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnNext, @NonNull ConstraintLayout clContactless,
      @NonNull ConstraintLayout clDeliveryNext, @NonNull ConstraintLayout commonTitle,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRight,
      @NonNull RecyclerView rvRecipientType, @NonNull RecyclerView rvRecipientTypeNoOne,
      @NonNull SwitchCompat switchContactlessDelivery, @NonNull AppCompatTextView tvCenterTitle,
      @NonNull TextView tvContactlessDelivery, @NonNull TextView tvRecipientType,
      @NonNull TextView tvRecipientTypeNoOne, @NonNull TextView tvRecommend,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent but returns the root
    // itself, which is what bind needs.
    View root = inflater.inflate(LayoutIds.layout_select_type, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first. If cl_contactless and tv_recommend were both missing, the break
      // at cl_contactless leaves its id for the message and tv_recommend is never searched.
      id = ViewIds.btn_next;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class under btn_next throws ClassCastException rather than breaking out.
      PdaTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.cl_contactless;
      ConstraintLayout clContactless = rootView.findViewById(id);
      if (clContactless == null) {
        break missingId;
      }

      id = ViewIds.cl_delivery_next;
      ConstraintLayout clDeliveryNext = rootView.findViewById(id);
      if (clDeliveryNext == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ConstraintLayout commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = ViewIds.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = ViewIds.rv_recipient_type;
      RecyclerView rvRecipientType = rootView.findViewById(id);
      if (rvRecipientType == null) {
        break missingId;
      }

      id = ViewIds.rv_recipient_type_no_one;
      RecyclerView rvRecipientTypeNoOne = rootView.findViewById(id);
      if (rvRecipientTypeNoOne == null) {
        break missingId;
      }

      id = ViewIds.switch_contactless_delivery;
      SwitchCompat switchContactlessDelivery = rootView.findViewById(id);
      if (switchContactlessDelivery == null) {
        break missingId;
      }

      id = ViewIds.tv_center_title;
      AppCompatTextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_contactless_delivery;
      TextView tvContactlessDelivery = rootView.findViewById(id);
      if (tvContactlessDelivery == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type;
      TextView tvRecipientType = rootView.findViewById(id);
      if (tvRecipientType == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_no_one;
      TextView tvRecipientTypeNoOne = rootView.findViewById(id);
      if (tvRecipientTypeNoOne == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      // Typed as plain View, so any view class under view_title_divider passes; only its absence
      // fails.
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups; the root cast to ConstraintLayout is the last
      // check.
      return new LayoutSelectTypeBinding((ConstraintLayout) rootView, btnNext, clContactless,
          clDeliveryNext, commonTitle, ivNotification, ivRight, rvRecipientType,
          rvRecipientTypeNoOne, switchContactlessDelivery, tvCenterTitle, tvContactlessDelivery,
          tvRecipientType, tvRecipientTypeNoOne, tvRecommend, viewTitleDivider);
    }
    // Only a break reaches here. getResourceName turns the failing id into its full resource name
    // for the message, and throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
