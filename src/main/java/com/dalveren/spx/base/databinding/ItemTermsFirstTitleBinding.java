/*
 * Binds the item_terms_first_title layout, a LinearLayout root with two required TextViews,
 * tv_content and tv_time. inflate builds the tree and optionally attaches it to parent. bind
 * checks both children by id before wrapping the root.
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

public final class ItemTermsFirstTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemTermsFirstTitleBinding(@NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTermsFirstTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; if
    // attachToParent is set, it is added to parent before bind runs.
    View root = inflater.inflate(LayoutIds.item_terms_first_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsFirstTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. tv_content is checked before
      // tv_time, so if both are absent the message names tv_content.
      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTermsFirstTitleBinding((LinearLayout) rootView, tvContent, tvTime);
    }
    // Builds the exception text from the resource name of whichever id was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
