/*
 * Binds the layout_smart_sequence_scan_entry layout, a LinearLayout root holding two PdaTextView
 * children. bind treats the root itself as rootLayout and looks up only the two text views,
 * throwing if either is absent.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutSmartSequenceScanEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSmartSequenceScanEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull PdaTextView tvSsScanOrder,
      @NonNull PdaTextView tvSsScanSequence) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartSequenceScanEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_smart_sequence_scan_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and bind share one return path, so attached and detached roots are checked in the
    // same way.
    return bind(root);
  }

  @NonNull
  public static LayoutSmartSequenceScanEntryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    missingId: {
      // This cast happens before id is set. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception, so id never needs a value for
      // that case.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_ss_scan_order;
      // findViewById is generic, so the result is cast to PdaTextView on assignment; a view with
      // this ID but a different class would throw ClassCastException.
      PdaTextView tvSsScanOrder = rootView.findViewById(id);
      if (tvSsScanOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_ss_scan_sequence;
      PdaTextView tvSsScanSequence = rootView.findViewById(id);
      if (tvSsScanSequence == null) {
        break missingId;
      }

      return new LayoutSmartSequenceScanEntryBinding((LinearLayout) rootView, rootLayout,
          tvSsScanOrder, tvSsScanSequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
