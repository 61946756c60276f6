/*
 * Binds the item_custom_double_text layout. inflate builds it from
 * LayoutIds.item_custom_double_text, with parent used only for layout parameters. bind then checks
 * three child text views by ID and wraps the root, which getRoot returns. Any missing child stops
 * bind with a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemCustomDoubleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomDoubleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc1,
      @NonNull TextView tvSubtitle2, @NonNull TextView tvTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_custom_double_text, parent, false);
    // Passing attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDoubleTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_desc1, tv_subtitle2, tv_tag. The first null breaks here with id
    // left on that view, so its resource name ends the message.
    missingId: {
      id = ViewIds.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemCustomDoubleTextBinding((ConstraintLayout) rootView, tvDesc1, tvSubtitle2,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
