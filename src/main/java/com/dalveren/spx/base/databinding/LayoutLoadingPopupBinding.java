/*
 * Binds the loading popup layout, a RelativeLayout root with one PdaTextView for the loading text.
 * inflate builds it from LayoutIds.layout_loading_popup and passes it to bind. bind throws a
 * NullPointerException naming tv_loading if that view is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutLoadingPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutLoadingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PdaTextView tvLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_loading_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.tv_loading;
      // If a view with this id exists but is not a PdaTextView, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      PdaTextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutLoadingPopupBinding((RelativeLayout) rootView, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
