/*
 * Gives typed access to a list-item layout whose root is a RelativeLayout and which needs twelve
 * child views: an input background, an EditText, a radio ImageView, four divider views, two
 * ConstraintLayout sections, a LinearLayout for the empty state and two text views. inflate
 * creates the layout and bind checks each of the twelve ids in turn, throwing with the name of the
 * first id not found. Because every child is required, the binding cannot be built from a layout
 * variant that leaves any of them out.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliverySelectNewGroupItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DeliverySelectNewGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgInput1, @NonNull EditText editText1, @NonNull ImageView ivRadioGroup,
      @NonNull View lastBelowDividerEditView, @NonNull View lastBelowDividerView,
      @NonNull View lastDividerView, @NonNull ConstraintLayout layoutCreateOneGroup,
      @NonNull ConstraintLayout layoutEditNewGroup, @NonNull LinearLayout layoutEmptyView,
      @NonNull View normalDividerView, @NonNull TextView tvGroupBelowTips,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All twelve ids are required, including the empty-state LinearLayout and both ConstraintLayout
   * sections. A layout that omits any of them for some state makes bind throw
   * NullPointerException.
   */
  @NonNull
  public static DeliverySelectNewGroupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.bg_input1;
      // bgInput1 and the four divider views are looked up as plain View, so their XML element type
      // can change freely. The typed lookups below throw ClassCastException when the element is
      // not that class or a subclass.
      View bgInput1 = rootView.findViewById(id);
      if (bgInput1 == null) {
        break missingId;
      }

      id = ViewIds.edit_text1;
      EditText editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.iv_radio_group;
      ImageView ivRadioGroup = rootView.findViewById(id);
      if (ivRadioGroup == null) {
        break missingId;
      }

      // The three last_* divider ids are separate entries checked one after another. When several
      // of them are missing, the error names the one that comes first in this order.
      id = ViewIds.last_below_divider_edit_view;
      View lastBelowDividerEditView = rootView.findViewById(id);
      if (lastBelowDividerEditView == null) {
        break missingId;
      }

      id = ViewIds.last_below_divider_view;
      View lastBelowDividerView = rootView.findViewById(id);
      if (lastBelowDividerView == null) {
        break missingId;
      }

      id = ViewIds.last_divider_view;
      View lastDividerView = rootView.findViewById(id);
      if (lastDividerView == null) {
        break missingId;
      }

      id = ViewIds.layout_create_one_group;
      // Both section lookups expect ConstraintLayout exactly or a subclass of it, so a section
      // rebuilt with another layout class fails here rather than at the missing-view error.
      ConstraintLayout layoutCreateOneGroup = rootView.findViewById(id);
      if (layoutCreateOneGroup == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_new_group;
      ConstraintLayout layoutEditNewGroup = rootView.findViewById(id);
      if (layoutEditNewGroup == null) {
        break missingId;
      }

      id = ViewIds.layout_empty_view;
      LinearLayout layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = ViewIds.normal_divider_view;
      View normalDividerView = rootView.findViewById(id);
      if (normalDividerView == null) {
        break missingId;
      }

      id = ViewIds.tv_group_below_tips;
      TextView tvGroupBelowTips = rootView.findViewById(id);
      if (tvGroupBelowTips == null) {
        break missingId;
      }

      id = ViewIds.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed, so a different root
      // element type surfaces as ClassCastException rather than as a missing-view error.
      return new DeliverySelectNewGroupItemBinding((RelativeLayout) rootView, bgInput1,
          editText1, ivRadioGroup, lastBelowDividerEditView, lastBelowDividerView,
          lastDividerView, layoutCreateOneGroup, layoutEditNewGroup, layoutEmptyView,
          normalDividerView, tvGroupBelowTips, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliverySelectNewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, which needs a non-null
    // parent; with false it stays detached, with layout params built from parent when one is
    // given.
    View root = inflater.inflate(LayoutIds.delivery_select_new_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
