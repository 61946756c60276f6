/*
 * Binds the fragment_group_info_dialog layout: a RelativeLayout root containing one
 * GroupCardViewPager, found under the ID vp_cards and exposed as cardViewPager. The one-argument
 * inflate builds the tree with no parent. The three-argument form lends layout parameters from a
 * parent and may attach the root to it. Both forms end in bind, which throws if the pager is
 * absent.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.widget.GroupCardViewPager;

public final class FragmentGroupInfoDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GroupCardViewPager cardViewPager;

  public FragmentGroupInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupCardViewPager cardViewPager) {
    this.rootView = rootView;
    this.cardViewPager = cardViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout parameters for the root, so its layout
   * attributes take no effect until it is added to a container.
   */
  @NonNull
  public static FragmentGroupInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters; the flag below decides
    // attachment.
    View root = inflater.inflate(LayoutIds.fragment_group_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.vp_cards;
      GroupCardViewPager cardViewPager = rootView.findViewById(id);
      if (cardViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGroupInfoDialogBinding((RelativeLayout) rootView, cardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
