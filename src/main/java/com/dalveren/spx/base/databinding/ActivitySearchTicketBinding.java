/*
 * Binds the ticket search layout, whose root is a ConstraintLayout. bind requires eleven children:
 * a CommonTitle, a result container, a divider, an input field with clear and scan icons, a
 * ConstraintLayout header, a result RelativeLayout and RecyclerView, a PdaTextView action and a
 * result label. inflate creates the tree from LayoutIds.activity_search_ticket and calls bind.
 * bind checks the children in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The instance is built only after every check passes.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivitySearchTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySearchTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout containerResult,
      @NonNull View divider, @NonNull EditText etSearchInput, @NonNull ImageView ivClearInput,
      @NonNull ImageView ivScan, @NonNull ConstraintLayout layoutHeader,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvSearchResult,
      @NonNull PdaTextView tvPositive, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own ConstraintLayout, which bind casts.
    View root = inflater.inflate(LayoutIds.activity_search_ticket, parent, false);
    // parent is used only when this flag is set, so a null parent requires false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.common_title;
      // This uses CommonTitle from com.dalveren.spx.base.widget, not ScCommonTitle. A layout that
      // declares the other class throws ClassCastException on assignment.
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // container_result is a LinearLayout here, so a layout that holds a different class under
      // this ID throws ClassCastException.
      id = ViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // The divider is read as a plain View, so any class passes.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The input field must be an EditText or a subclass of it.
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

      id = ViewIds.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      // layout_header must be a ConstraintLayout here, while the search binding in this package
      // expects a SearchTitle under the same ID, so each binding works only with its own layout.
      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.rl_search_result;
      RelativeLayout rlSearchResult = rootView.findViewById(id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      // tv_positive is cast to the project's PdaTextView, so a plain TextView under this ID throws
      // ClassCastException.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_search_result;
      TextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // All eleven children were found; the remaining requirement is that the root itself is a
      // ConstraintLayout.
      return new ActivitySearchTicketBinding((ConstraintLayout) rootView, commonTitle,
          containerResult, divider, etSearchInput, ivClearInput, ivScan, layoutHeader,
          rlSearchResult, rvSearchResult, tvPositive, tvSearchResult);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
