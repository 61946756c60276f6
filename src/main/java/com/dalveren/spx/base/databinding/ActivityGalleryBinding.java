/*
 * Binds the gallery layout, rooted at a FrameLayout, to its back and download icons, position
 * counter and pager. inflate creates the tree, and bind checks the four ids in order before
 * constructing the binding. The first id found missing is named in a NullPointerException, so
 * callers get either a binding whose four views were all found or an exception.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Receives the four views after bind has checked each one for null.
   */
  public ActivityGalleryBinding(@NonNull FrameLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull TextView tvCurrentNum, @NonNull ViewPager viewPager) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters while leaving
    // attachment to the check below.
    View root = inflater.inflate(LayoutIds.activity_gallery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_current_num;
      TextView tvCurrentNum = rootView.findViewById(id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException even though all
      // four views were found.
      return new ActivityGalleryBinding((FrameLayout) rootView, ivBack, ivDownload, tvCurrentNum,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
