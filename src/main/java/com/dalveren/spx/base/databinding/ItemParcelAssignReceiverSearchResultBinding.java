/*
 * Binds the receiver search result row, a ConstraintLayout holding two text views for the
 * receiver's ID and name. inflate builds the tree without attaching it, adds it to the parent if
 * asked, and then calls bind. bind requires both text views and throws, naming the first one
 * missing.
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

public final class ItemParcelAssignReceiverSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemParcelAssignReceiverSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvReceiverId,
      @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelAssignReceiverSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_parcel_assign_receiver_search_result, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelAssignReceiverSearchResultBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root of another type fails with
    // ClassCastException before the missing-view check runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // A missing child breaks out to the error below.
    int id;
    // id is overwritten before each search, so a break leaves it on the child not found. For
    // example, if only the ID text exists, id holds tv_receiver_name.
    missingId: {
      id = ViewIds.tv_receiver_id;
      TextView tvReceiverId = (TextView) rootView.findViewById(id);
      if (tvReceiverId == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_name;
      TextView tvReceiverName = (TextView) rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      return new ItemParcelAssignReceiverSearchResultBinding((ConstraintLayout) rootView, root,
          tvReceiverId, tvReceiverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
