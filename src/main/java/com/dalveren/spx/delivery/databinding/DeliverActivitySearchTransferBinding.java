/*
 * Binds the transfer search screen's layout, which is rooted in a RelativeLayout. bind walks a
 * fixed order of lookups (result container, divider, input field, clear icon, header, results
 * list, cancel text) and constructs the binding only after all of them are found. Otherwise it
 * throws, naming the first missing id. The divider and header are required by bind but not stored,
 * so the exposed fields are the root, result container, search input, clear icon, results list and
 * cancel text.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliverActivitySearchTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerResult;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * divider and layoutHeader are not assigned; bind requires them to exist, but they are dropped
   * here.
   */
  public DeliverActivitySearchTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerResult, @NonNull View divider, @NonNull EditText etSearchInput,
      @NonNull ImageView ivClearInput, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.containerResult = containerResult;
    this.etSearchInput = etSearchInput;
    this.ivClearInput = ivClearInput;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverActivitySearchTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root; addView then attaches it
    // when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(LayoutIds.deliver_activity_search_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverActivitySearchTransferBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying the divider id satisfies the check.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's top element is
      // another type.
      return new DeliverActivitySearchTransferBinding((RelativeLayout) rootView, containerResult,
          divider, etSearchInput, ivClearInput, layoutHeader, rvSearchResult, tvCancel);
    }
    // Resolves the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
