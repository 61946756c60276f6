/*
 * Binds item_personal_order_history_label, whose whole layout is one TextView acting as both root
 * and label, so bind does no child lookups.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class ItemPersonalOrderHistoryLabelBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemPersonalOrderHistoryLabelBinding(@NonNull TextView root, @NonNull TextView label) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonalOrderHistoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_personal_order_history_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalOrderHistoryLabelBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path. The only checks are this explicit null test and
    // the TextView cast, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPersonalOrderHistoryLabelBinding((TextView) rootView, (TextView) rootView);
  }
}
