/*
 * Binds the print-order search layout, which has twenty required children. They include a
 * select-all checkbox, input and result containers, an empty-state block, a search field with
 * clear and scan icons, a swipe-to-refresh list and several labels. inflate builds the tree from
 * LayoutIds.activity_search_print_order and passes it to bind. bind looks the children up one by
 * one in a fixed order, exits at the first ID it cannot find and only then throws, naming that
 * resource. Only after all twenty are found does it cast the root to RelativeLayout and construct
 * the instance, whose getRoot returns that root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySearchPrintOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySearchPrintOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout containerEmpty, @NonNull ConstraintLayout containerInput,
      @NonNull ConstraintLayout containerResult, @NonNull View dividerCheckbox,
      @NonNull View dividerInput, @NonNull View dividerResultHeader,
      @NonNull EditText etSearchInput, @NonNull ImageView ivClearInput, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivScan, @NonNull RelativeLayout rlResultHeader,
      @NonNull RecyclerView rvSearchResult, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty, @NonNull TextView tvPrint,
      @NonNull TextView tvResultHeader, @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind expects.
    View root = inflater.inflate(LayoutIds.activity_search_print_order, parent, false);
    // addView runs only on this branch, so parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPrintOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order below decides which ID is reported: with both cb_select_all and tv_total
      // missing, the message names cb_select_all only, and tv_total surfaces on a later run once
      // the first is present.
      id = ViewIds.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_empty;
      LinearLayout containerEmpty = rootView.findViewById(id);
      if (containerEmpty == null) {
        break missingId;
      }

      // container_input and container_result must both be ConstraintLayouts, while container_empty
      // above is a LinearLayout; a mismatch throws ClassCastException on assignment.
      id = ViewIds.container_input;
      ConstraintLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = ViewIds.container_result;
      ConstraintLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // The three dividers are plain Views, so their concrete class is not checked.
      id = ViewIds.divider_checkbox;
      View dividerCheckbox = rootView.findViewById(id);
      if (dividerCheckbox == null) {
        break missingId;
      }

      id = ViewIds.divider_input;
      View dividerInput = rootView.findViewById(id);
      if (dividerInput == null) {
        break missingId;
      }

      id = ViewIds.divider_result_header;
      View dividerResultHeader = rootView.findViewById(id);
      if (dividerResultHeader == null) {
        break missingId;
      }

      // The search field must be an EditText or a subclass of it.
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

      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.rl_result_header;
      RelativeLayout rlResultHeader = rootView.findViewById(id);
      if (rlResultHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      // SwipeRefreshLayout is looked up like any other child; the assignment requires the view
      // under this ID to be that class.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = ViewIds.tv_result_header;
      TextView tvResultHeader = rootView.findViewById(id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // tv_total is the last check; getting past it means all twenty lookups returned a view.
      id = ViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrongly typed root shows up as
      // ClassCastException, not as a missing-ID message.
      return new ActivitySearchPrintOrderBinding((RelativeLayout) rootView, cbSelectAll,
          commonTitle, containerEmpty, containerInput, containerResult, dividerCheckbox,
          dividerInput, dividerResultHeader, etSearchInput, ivClearInput, ivEmpty, ivScan,
          rlResultHeader, rvSearchResult, swipeRefreshLayout, tvCancel, tvEmpty, tvPrint,
          tvResultHeader, tvTotal);
    }
    // The reported name is the full resource name of the single ID that failed, not a list of
    // every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
