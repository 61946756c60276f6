/*
 * Binds the dialog_feeder_scan_result layout, rooted in a ConstraintLayout, and keeps four child
 * views in public fields besides the root. inflate builds the tree and calls bind, which looks up
 * five IDs in order, returns a binding once all exist, and otherwise throws a NullPointerException
 * naming the first ID not found.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogFeederScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under rv_scan_list; the field names here drop the rv_ and tv_ prefixes of their IDs.
   */
  @NonNull
  public final RecyclerView scanList;

  /**
   * Holds the view found under tv_count_unit.
   */
  @NonNull
  public final TextView countUnit;

  /**
   * Holds the view found under tv_finish_scan.
   */
  @NonNull
  public final TextView finishScan;

  /**
   * Holds the view found under tv_scan_count.
   */
  @NonNull
  public final TextView scanCount;

  /**
   * Fills the final fields directly; when called from bind, every argument has already been
   * checked as non-null.
   */
  public DialogFeederScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView scanList, @NonNull TextView countUnit, @NonNull TextView finishScan,
      @NonNull TextView scanCount) {
    this.rootView = rootView;
    this.scanList = scanList;
    this.countUnit = countUnit;
    this.finishScan = finishScan;
    this.scanCount = scanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeederScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_feeder_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeederScanResultBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each miss exits the labeled block with id holding the failed ID; the divider is checked
    // first, so a layout missing it fails before the list is looked up.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.rv_scan_list;
      RecyclerView scanList = rootView.findViewById(id);
      if (scanList == null) {
        break missingId;
      }

      id = ViewIds.tv_count_unit;
      TextView countUnit = rootView.findViewById(id);
      if (countUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_finish_scan;
      TextView finishScan = rootView.findViewById(id);
      if (finishScan == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_count;
      TextView scanCount = rootView.findViewById(id);
      if (scanCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new DialogFeederScanResultBinding((ConstraintLayout) rootView, divider, scanList,
          countUnit, finishScan, scanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
