/*
 * Binds the simple banner layout, a LinearLayout root that must contain an arrow image, a
 * ConstraintLayout container, and title and subtitle text views. inflate inflates the layout
 * detached, attaches the root to the parent when asked, then calls bind. bind checks the four
 * children in order (arrow, container, subtitle, title) and throws naming the first one not found.
 * Otherwise it returns a binding holding only the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class SimpleBannerLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public SimpleBannerLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowRight,
      @NonNull ConstraintLayout container,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.simple_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's ID. The normal
    // path returns inside the block, so the code after it runs only on failure.
    missingId:
    {
      id = HomeViewIds.arrow_right;
      AppCompatImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = HomeViewIds.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = HomeViewIds.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = HomeViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SimpleBannerLayoutBinding((LinearLayout) rootView, arrowRight, container,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
