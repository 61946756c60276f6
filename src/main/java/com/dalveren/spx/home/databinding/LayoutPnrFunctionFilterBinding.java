/*
 * Binds the inflated filter layout, a LinearLayout root holding a RecyclerView and two TextViews,
 * by looking up each required child by ID. inflate inflates the layout without attaching it, adds
 * the root to the parent itself when asked, then hands it to bind. bind checks the children in a
 * fixed order and throws on the first one that is absent. Only the root view is stored on the
 * instance.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutPnrFunctionFilterBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutPnrFunctionFilterBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFunctions,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnrFunctionFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done by addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_pnr_function_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnrFunctionFilterBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a break leaves the labeled block the
    // exception below names the first missing child.
    int id;
    missingId:
    {
      id = HomeViewIds.rv_functions;
      RecyclerView rvFunctions = rootView.findViewById(id);
      if (rvFunctions == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutPnrFunctionFilterBinding((LinearLayout) rootView, rvFunctions, tvConfirm,
          tvReset);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
