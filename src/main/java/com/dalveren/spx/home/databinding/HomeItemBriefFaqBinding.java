/*
 * Builds the binding for the short FAQ item layout. The same root ConstraintLayout serves as both
 * the root and the content layout. bind checks for the divider, arrow icon and content text view
 * in turn and fails on the first one absent. Unlike the simpler bindings, this one keeps the
 * divider, content layout and content text as public fields, so callers can reach them directly.
 * inflate creates the tree and hands it to bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/** View binding for the {@code home_item_brief_faq} layout. */
public final class HomeItemBriefFaqBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Set from the divider id lookup in bind and never null once the binding exists.
   */
  @NonNull public final View divider;

  /**
   * Always the same object as root, because bind passes the cast root view for both arguments.
   */
  @NonNull public final ConstraintLayout contentLayout;

  /**
   * The text view found under the tv_content id.
   */
  @NonNull public final TextView content;

  public HomeItemBriefFaqBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final View divider,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ImageView ivArrow,
      @NonNull final TextView content) {
    this.root = root;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemBriefFaqBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens through addView. This means
    // parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(LayoutIds.home_item_brief_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBriefFaqBinding bind(@NonNull final View rootView) {
    int id;
    missingId:
    {
      // id is assigned before each lookup, so a break out of the block leaves it naming the first
      // view that was not found.
      id = HomeViewIds.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.iv_arrow;
      final ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = HomeViewIds.tv_content;
      final TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast before the iv_arrow lookup. A non-ConstraintLayout root therefore fails
      // with ClassCastException, even if later views are also absent.
      return new HomeItemBriefFaqBinding(
          contentLayout, divider, contentLayout, ivArrow, content);
    }
    // The message names the failing view by its full package:type/entry resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
