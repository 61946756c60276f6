/*
 * Wraps the smart sequence scan result layout so callers reach its child views through fields
 * instead of repeated lookups. inflate and inflateDefault build the view tree from the layout
 * resource and pass it to bind. bind can also be called on its own with a view that is already
 * inflated. It finds each required child by id and builds the binding. During that pass the nested
 * detail view is turned into its own ItemSequenceDetailBinding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class FragmentSmartSequenceScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemSequenceDetailBinding sequenceDetail;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView sequence;

  public FragmentSmartSequenceScanResultBinding(@NonNull ConstraintLayout root,
      @NonNull ItemSequenceDetailBinding sequenceDetail, @NonNull View dividerLine,
      @NonNull TextView groupName, @NonNull TextView sequence) {
    this.root = root;
    this.sequenceDetail = sequenceDetail;
    this.groupName = groupName;
    this.sequence = sequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSmartSequenceScanResultBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.detail;
      View detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the detail layout
      // therefore fails here, before divider_line is ever checked.
      ItemSequenceDetailBinding sequenceDetail = ItemSequenceDetailBinding.bind(detail);
      id = ViewIds.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }
      id = ViewIds.tv_group_name;
      TextView groupName = (TextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }
      id = ViewIds.tv_sequence;
      TextView sequence = (TextView) rootView.findViewById(id);
      if (sequence == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSmartSequenceScanResultBinding((ConstraintLayout) rootView, sequenceDetail,
          dividerLine, groupName, sequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSmartSequenceScanResultBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartSequenceScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attaching is done
    // by hand below, because an inflater told to attach returns the parent, and bind needs the
    // layout's own root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_smart_sequence_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
