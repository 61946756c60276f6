/*
 * Binds the reschedule-time dialog layout. inflate builds the view tree without attaching it and
 * passes its root to bind. bind looks up seven required child views by id and stops at the first
 * one that is absent. When all seven are found, it wraps the root, cast to RelativeLayout, in a
 * new binding, and getRoot later hands back that same root. When one is absent, it turns the
 * stored id into a resource name and throws.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class DialogRescheduleTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogRescheduleTimeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull ImageView ivClose, @NonNull LinearLayout llTitle,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // always receives the dialog root, and the optional attach is done separately below.
    View root = inflater.inflate(LayoutIds.dialog_reschedule_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRescheduleTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup. If divider and fixed_tab are found but iv_close is not,
    // id still holds ViewIds.iv_close when control reaches the throw. The written order decides
    // which missing view is reported.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fixed_tab;
      // Casting a null result is legal in Java, so the cast before the null check does not fail on
      // an absent view. A view of another class with this id would throw ClassCastException
      // instead.
      FixedTabLayout fixedTab = (FixedTabLayout) rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogRescheduleTimeBinding((RelativeLayout) rootView, divider, fixedTab, ivClose,
          llTitle, tvConfirm, tvTitle, viewPager);
    }
    // Reached only through a break. The resource name puts a readable identifier in the message,
    // and the failure surfaces as a NullPointerException rather than a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
