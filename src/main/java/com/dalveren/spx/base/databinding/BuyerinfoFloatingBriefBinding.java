/*
 * Binds the buyerinfo_floating_brief layout to a holder that keeps its ConstraintLayout root.
 * inflate creates the view tree, attaches it to the parent if asked, and calls bind. bind requires
 * three children (icon, tv_content, tv_title) and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class BuyerinfoFloatingBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BuyerinfoFloatingBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerinfoFloatingBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout parameters; the
    // explicit addView below then attaches the view only when the caller asks.
    View root = inflater.inflate(LayoutIds.buyerinfo_floating_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerinfoFloatingBriefBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The root has already been cast before this point, so a root of the wrong type fails with
    // ClassCastException before any missing-ID check runs.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as root.
      return new BuyerinfoFloatingBriefBinding(root, root, icon, tvContent, tvTitle);
    }
    // Runs only after a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
