/*
 * Binds the select-time dialog, whose LinearLayout root holds a fixed tab row, a close icon, a
 * title and a custom view pager. inflate inflates without attaching, adds the result to parent
 * when asked, and delegates to bind. bind looks up the four children in order. It builds the
 * binding only if none is missing; otherwise it throws with the missing id's resource name.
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
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull FixedTabLayout fixedTab,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind is called on the result rather than on parent because attachToRoot false makes inflate
    // return the new layout root.
    View root = inflater.inflate(LayoutIds.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If every lookup succeeds except view_pager, id ends as ViewIds.view_pager. The three views
    // already found are dropped when the exception is thrown.
    missingId: {
      id = ViewIds.fixed_tab;
      FixedTabLayout fixedTab = (FixedTabLayout) rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      // The cast requires the view with this id to be a CustomViewPager or a subclass of it.
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogSelectTimeBinding((LinearLayout) rootView, fixedTab, ivClose, tvTitle,
          viewPager);
    }
    // The exception carries the resource name, not the raw integer, of whichever of the four ids
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
