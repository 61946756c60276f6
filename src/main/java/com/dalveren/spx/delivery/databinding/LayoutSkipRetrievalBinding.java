/*
 * Binds the layout_skip_retrieval layout. inflate builds the tree under a ConstraintLayout root,
 * and bind requires csl_locker_issue and its two text views before it makes a binding. Both static
 * entry points end in bind, so a layout that lacks any of these IDs fails as soon as it is
 * inflated or bound.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class LayoutSkipRetrievalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSkipRetrievalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslLockerIssue, @NonNull TextView tvLockerIssue,
      @NonNull TextView tvLockerIssueDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkipRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_skip_retrieval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkipRetrievalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // The three lookups share one id variable so the failure path knows which lookup returned
    // null; a missing tv_locker_issue_desc, for instance, reports that name even though the other
    // two were found.
    missingId: {
      id = ViewIds.csl_locker_issue;
      ConstraintLayout cslLockerIssue = rootView.findViewById(id);
      if (cslLockerIssue == null) {
        break missingId;
      }

      id = ViewIds.tv_locker_issue;
      TextView tvLockerIssue = rootView.findViewById(id);
      if (tvLockerIssue == null) {
        break missingId;
      }

      id = ViewIds.tv_locker_issue_desc;
      TextView tvLockerIssueDesc = rootView.findViewById(id);
      if (tvLockerIssueDesc == null) {
        break missingId;
      }

      return new LayoutSkipRetrievalBinding((ConstraintLayout) rootView, cslLockerIssue,
          tvLockerIssue, tvLockerIssueDesc);
    }
    // getResourceName turns the numeric ID into a package:type/name string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
