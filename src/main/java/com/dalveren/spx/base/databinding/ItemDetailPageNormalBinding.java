/*
 * Wraps a row layout with a LinearLayout root that must hold two TextViews found by id. inflate
 * creates the row, optionally adds it to the parent, then calls bind. bind looks up each child in
 * a fixed order and either builds the binding or throws naming the first child it could not find;
 * getRoot returns the LinearLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemDetailPageNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDetailPageNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.item_detail_page_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageNormalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the view that was just searched
      // for.
      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemDetailPageNormalBinding((LinearLayout) rootView, tvContent, tvLabel);
    }
    // Example: if tv_content is found but tv_label is not, id holds ViewIds.tv_label when the
    // block is left, so the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
