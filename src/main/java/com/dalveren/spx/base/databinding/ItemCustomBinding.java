/*
 * Binds the item_custom layout. inflate builds the tree from LayoutIds.item_custom and passes its
 * root to bind. bind looks up five child views by ID in a fixed order and wraps the root only if
 * all five are found. getRoot returns that root, and the first absent child aborts bind with a
 * NullPointerException.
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

public final class ItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDoubleText, @NonNull TextView tvDesc1,
      @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of parent, and
    // bind needs that root. parent still supplies the root's layout parameters.
    View root = inflater.inflate(LayoutIds.item_custom, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the return, and id then holds the ID just tried. So if tv_desc1
    // is found but tv_subtitle1 is not, the message names tv_subtitle1's resource.
    missingId: {
      id = ViewIds.layout_double_text;
      ConstraintLayout layoutDoubleText = rootView.findViewById(id);
      if (layoutDoubleText == null) {
        break missingId;
      }

      id = ViewIds.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle1;
      TextView tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomBinding((ConstraintLayout) rootView, layoutDoubleText, tvDesc1,
          tvSubtitle1, tvSubtitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
