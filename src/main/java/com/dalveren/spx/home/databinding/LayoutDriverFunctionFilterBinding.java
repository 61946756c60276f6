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

public final class LayoutDriverFunctionFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDriverFunctionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFunctions, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverFunctionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root itself is returned; addView attaches it
    // only when the caller requests it.
    View root = inflater.inflate(LayoutIds.layout_driver_function_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverFunctionFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order rv_functions, tv_confirm, tv_reset decides which ID is reported when more than
      // one is absent.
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

      return new LayoutDriverFunctionFilterBinding((LinearLayout) rootView, rvFunctions, tvConfirm,
          tvReset);
    }
    // The message joins a fixed prefix with the package:type/entry resource name resolved from the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
