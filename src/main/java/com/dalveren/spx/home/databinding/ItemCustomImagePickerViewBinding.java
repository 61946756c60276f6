/*
 * Wraps an image-picker row with a ConstraintLayout root, a ShowImagesLayout thumbnail area and a
 * description text. inflate builds it from item_custom_image_picker_view, then bind looks up the
 * picker before the description. The binding is returned only if both are present.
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

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemCustomImagePickerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomImagePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImagePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // inflater itself only uses parent for layout params.
    View root = inflater.inflate(LayoutIds.item_custom_image_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImagePickerViewBinding bind(@NonNull View rootView) {
    // The root cast happens first, so a wrong root type fails before either child lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = HomeViewIds.image_picker_layout;
      // findViewById infers ShowImagesLayout from the assignment. A view with this id but a
      // different class fails with ClassCastException rather than reaching the null check.
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      // tv_desc is the same shared HomeViewIds constant looked up by the edit-view row. Each row's
      // layout needs its own view with that id.
      id = HomeViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so they are one view.
      return new ItemCustomImagePickerViewBinding(rootLayout, rootLayout, imagePickerLayout,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
