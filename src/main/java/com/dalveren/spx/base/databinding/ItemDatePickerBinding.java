/*
 * Binds the item_date_picker layout with a RelativeLayout root. inflate builds it from
 * LayoutIds.item_date_picker. bind looks up a CusRadioButton and a title TextView, treats the root
 * itself as the container, and wraps it for getRoot. A missing child ends bind with a
 * NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemDatePickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton cbDatePickerContent, @NonNull RelativeLayout container,
      @NonNull TextView tvDatePickerTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, and attaching it by hand needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cb_date_picker_content;
      CusRadioButton cbDatePickerContent = rootView.findViewById(id);
      if (cbDatePickerContent == null) {
        break missingId;
      }

      // The container is the root, cast between the two lookups. A missing cb_date_picker_content
      // is reported before a wrong root type, but a wrong root type is reported before a missing
      // title.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.tv_date_picker_title;
      TextView tvDatePickerTitle = rootView.findViewById(id);
      if (tvDatePickerTitle == null) {
        break missingId;
      }

      return new ItemDatePickerBinding((RelativeLayout) rootView, cbDatePickerContent, container,
          tvDatePickerTitle);
    }
    // id holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
