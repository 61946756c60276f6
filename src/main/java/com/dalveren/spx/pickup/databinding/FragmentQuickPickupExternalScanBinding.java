/*
 * Binds the views of the fragment_quick_pickup_external_scan layout to typed references and fails
 * fast when any of seven required ids is absent. inflate builds the view tree and hands it to
 * bind, which looks up each id under the root in a fixed order and only then constructs the
 * binding. The result exposes the root, search input, list, count hint and submit view as final
 * fields set once in the constructor.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentQuickPickupExternalScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final PdaTextView tvSubmit;

  /**
   * bind passes every view here only after confirming it exists, and the constructor assigns the
   * root and the four public fields.
   */
  public FragmentQuickPickupExternalScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerScanCountInfo, @NonNull View divider,
      @NonNull EditText searchInput, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCountHint,
      @NonNull PdaTextView tvSubmit) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.tvCountHint = tvCountHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickPickupExternalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; attaching happens explicitly on the next line.
    View root = inflater.inflate(PickupLayoutRes.fragment_quick_pickup_external_scan, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickPickupExternalScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves this block with id still holding the id just searched, so the code after
    // the block knows which view was absent.
    missingId: {
      id = ViewIdResources.container_scan_count_info;
      LinearLayout containerScanCountInfo = rootView.findViewById(id);
      if (containerScanCountInfo == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The search input is found by the et_input id, not by an id matching its field name.
      id = ViewIdResources.et_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIdResources.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_count_hint;
      TextView tvCountHint = rootView.findViewById(id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, since any other root type fails this cast with
      // a ClassCastException instead of the missing-view error.
      return new FragmentQuickPickupExternalScanBinding((ConstraintLayout) rootView,
          containerScanCountInfo, divider, searchInput, layoutHeader, recyclerView, tvCountHint,
          tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout lacking
    // only the divider yields a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
