/*
 * Binds an item layout with a RelativeLayout root that must contain the iv_clear image and the
 * tv_title text. Only the root is kept. inflate builds the tree and calls bind. bind confirms both
 * ids exist, casts the root and constructs the binding, or throws naming the missing id.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemCodBankAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ivClear and tvTitle are not stored, so callers reach those views through
   * getRoot().findViewById.
   */
  public ItemCodBankAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_cod_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodBankAccountBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    missingId: {
      id = ResourceIds.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The same tv_title id also appears in the settlement layout. The lookup only searches this
      // item's subtree, so the two never collide.
      id = ResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a non-RelativeLayout root throws
      // ClassCastException instead of the missing-view message.
      return new ItemCodBankAccountBinding((RelativeLayout) rootView, ivClear, tvTitle);
    }
    // On failure, id is whichever of the two lookups came back empty, and getResourceName expands
    // it to package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
