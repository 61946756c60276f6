/*
 * Binds the photo-upload layout: inflate builds the tree from LayoutIds.fragment_photo_upload and
 * passes it to bind. bind requires five child views and throws NullPointerException naming the
 * first one it cannot find. The returned binding exposes the root ConstraintLayout, the list, the
 * empty-state container and the remaining-count text.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class FragmentPhotoUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final TextView tvRemainingCount;

  public FragmentPhotoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull TextView tvRemainingCount, @NonNull TextView tvRemainingHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlEmptyLayout = rlEmptyLayout;
    this.tvRemainingCount = tvRemainingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, so bind receives the
    // layout's own top view.
    View root = inflater.inflate(LayoutIds.fragment_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. Lookups
    // run in this order: if both iv_empty and tv_remaining_hint are absent, the message names
    // iv_empty.
    missingId: {
      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_count;
      TextView tvRemainingCount = rootView.findViewById(id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_hint;
      TextView tvRemainingHint = rootView.findViewById(id);
      if (tvRemainingHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new FragmentPhotoUploadBinding((ConstraintLayout) rootView, ivEmpty, recyclerView,
          rlEmptyLayout, tvRemainingCount, tvRemainingHint);
    }
    // Converts the failing numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
