/*
 * Binds the floating brief layout: bind checks for the icon, content and title views under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupFloatingBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupFloatingBriefBinding(@NonNull ConstraintLayout rootView,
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
  public static PickupFloatingBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached to separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(PickupLayoutRes.pickup_floating_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFloatingBriefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A tree whose root is not a ConstraintLayout therefore
      // fails with ClassCastException even when every child ID is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in the order icon, tv_content, tv_title, and only the first one missing is
      // reported. If tv_content and tv_title are both absent, the message names tv_content.
      id = ViewIdResources.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdResources.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root ConstraintLayout is passed twice, once as the binding's root and once in the slot
      // for the layout's own root element.
      return new PickupFloatingBriefBinding(root, root, icon, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
