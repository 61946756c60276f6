/*
 * Wraps the buyer-remark layout, rooted at a ConstraintLayout, in a holder object. inflate creates
 * the views and passes them to bind, which needs a LoadingButton for submitting, an ScCommonTitle
 * and a RecyclerView under the root. If several are missing, the exception names the one checked
 * first, in the order submit button, title, list.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.LoadingButton;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityBuyerRemarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ActivityBuyerRemarkBinding(@NonNull ConstraintLayout root,
      @NonNull LoadingButton btnSubmit, @NonNull ScCommonTitle commonTitle,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBuyerRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_buyer_remark, parent, false);
    // addView is called directly on parent, so a null parent with attachToParent true fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerRemarkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.btn_submit;
      // findViewById searches the root and all its descendants. Its result is cast to
      // LoadingButton on assignment, so an id that belongs to a view of another type fails with
      // ClassCastException instead of giving null.
      LoadingButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBuyerRemarkBinding((ConstraintLayout) rootView, btnSubmit, commonTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that catch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
