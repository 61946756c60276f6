/*
 * Binds the scan result row, a RelativeLayout with a content text and a number text. inflate
 * builds the view tree from the layout resource and hands it to bind. bind requires both text
 * views and throws with the resource name of the first one missing.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPdaScanResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPdaScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdaScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pda_scan_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdaScanResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // tv_content is searched first. If it is missing, id still holds its ID when the block is
    // left, and tv_number is never looked up.
    missingId: {
      id = ViewIds.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPdaScanResultBinding((RelativeLayout) rootView, tvContent, tvNumber);
    }
    // The resource name comes from the ID last stored in id, which is the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
