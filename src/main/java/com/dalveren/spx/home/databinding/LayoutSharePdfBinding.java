/*
 * Binds the share layout, whose ConstraintLayout root must contain a ConstraintLayout and a
 * TextView with the expected IDs. inflate inflates the layout detached, adds the root to the
 * parent when asked, then calls bind. bind checks both children and returns a binding that keeps
 * only the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutSharePdfBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public LayoutSharePdfBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslShare,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePdfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. When attachToParent is true the
    // root is added afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.layout_share_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePdfBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's ID. The
    // successful path returns inside the block, so the code after it runs only on failure.
    missingId:
    {
      id = HomeViewIds.csl_share;
      ConstraintLayout cslShare = rootView.findViewById(id);
      if (cslShare == null) {
        break missingId;
      }

      id = HomeViewIds.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after both
      // children were found.
      return new LayoutSharePdfBinding((ConstraintLayout) rootView, cslShare, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
