/*
 * Binds the deliver_activity_search_transfer layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes it to bind, which looks up seven child views and throws if one is
 * missing. Five of them are kept as fields: the result container, input field, clear icon, result
 * list and cancel text. divider and layoutHeader are only checked to exist.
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

public final class DeliverActivitySearchTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerResult;

  /**
   * Bound to the view with id et_search_input.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Bound to the view with id iv_clear_input.
   */
  @NonNull
  public final ImageView clearInput;

  /**
   * Bound to the view with id rv_search_result.
   */
  @NonNull
  public final RecyclerView searchResult;

  /**
   * Bound to the view with id tv_cancel.
   */
  @NonNull
  public final TextView cancel;

  public DeliverActivitySearchTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerResult, @NonNull View divider, @NonNull EditText searchInput,
      @NonNull ImageView clearInput, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView searchResult, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.containerResult = containerResult;
    this.searchInput = searchInput;
    this.clearInput = clearInput;
    this.searchResult = searchResult;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses attachToRoot false so bind receives the layout root, not parent. parent must be non-null
   * when attachToParent is true, or addView throws.
   */
  @NonNull
  public static DeliverActivitySearchTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.deliver_activity_search_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverActivitySearchTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first id not found in lookup order is the one reported. For example, if container_result
    // and divider exist but et_search_input does not, id holds ViewIds.et_search_input when the
    // block exits.
    missingId: {
      id = ViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView clearInput = rootView.findViewById(id);
      if (clearInput == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here.
      return new DeliverActivitySearchTransferBinding((RelativeLayout) rootView, containerResult,
          divider, searchInput, clearInput, layoutHeader, searchResult, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
