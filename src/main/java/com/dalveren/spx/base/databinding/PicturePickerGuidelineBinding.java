/*
 * Inflates or binds the capture guideline layout: a ConstraintLayout holding an arrow image, a
 * close image, a MaxLimitScrollView, and title and content labels. inflate builds the tree and
 * passes it to bind. bind checks the five children in order and either returns a binding that
 * stores all of them or throws a NullPointerException naming the first id it could not find.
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
import com.dalveren.spx.base.widget.MaxLimitScrollView;

/**
 * A view binding class for the layout {@code picture_picker_guideline}
 */
public final class PicturePickerGuidelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivGuidelineArrow;

  @NonNull
  public final ImageView ivGuidelineClose;

  @NonNull
  public final MaxLimitScrollView scrollContainer;

  @NonNull
  public final TextView tvGuidelineContent;

  @NonNull
  public final TextView tvGuidelineTitle;

  public PicturePickerGuidelineBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivGuidelineArrow, @NonNull ImageView ivGuidelineClose,
      @NonNull MaxLimitScrollView scrollContainer, @NonNull TextView tvGuidelineContent,
      @NonNull TextView tvGuidelineTitle) {
    this.root = root;
    this.ivGuidelineArrow = ivGuidelineArrow;
    this.ivGuidelineClose = ivGuidelineClose;
    this.scrollContainer = scrollContainer;
    this.tvGuidelineContent = tvGuidelineContent;
    this.tvGuidelineTitle = tvGuidelineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicturePickerGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from the parent but is attached only below, when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.picture_picker_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePickerGuidelineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Every lookup sets id first, so a break carries the failing id out of the block. Reaching the
    // return means all five views were found.
    missingId: {
      id = ViewIds.iv_guideline_arrow;
      ImageView ivGuidelineArrow = rootView.findViewById(id);
      if (ivGuidelineArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_guideline_close;
      ImageView ivGuidelineClose = rootView.findViewById(id);
      if (ivGuidelineClose == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      // The scroll container is typed as MaxLimitScrollView, so a view with this id of another
      // class throws ClassCastException on assignment.
      MaxLimitScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_guideline_content;
      TextView tvGuidelineContent = rootView.findViewById(id);
      if (tvGuidelineContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guideline_title;
      TextView tvGuidelineTitle = rootView.findViewById(id);
      if (tvGuidelineTitle == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all children were found.
      return new PicturePickerGuidelineBinding((ConstraintLayout) rootView, ivGuidelineArrow,
          ivGuidelineClose, scrollContainer, tvGuidelineContent, tvGuidelineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
