/*
 * Binds the dialog_locker_issue layout, rooted in a RelativeLayout. It shares its first four
 * lookups, cv_code through tv_content, with the finish verification binding, then checks
 * tv_continue_retrieval, tv_skip_retrieval and tv_title. bind returns a root-only binding when all
 * seven are found and throws a NullPointerException naming the first missing ID otherwise; inflate
 * just builds the tree and calls bind.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogLockerIssueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogLockerIssueBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCode,
      @NonNull View divider, @NonNull LinearLayout llInvalidPin, @NonNull TextView tvContent,
      @NonNull TextView tvContinueRetrieval, @NonNull TextView tvSkipRetrieval,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params before any attaching.
    View root = inflater.inflate(LayoutIds.dialog_locker_issue, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerIssueBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss: without tv_skip_retrieval, five lookups succeed and the
    // error names tv_skip_retrieval, leaving tv_title unchecked.
    missingId: {
      id = ViewIds.cv_code;
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ll_invalid_pin;
      LinearLayout llInvalidPin = rootView.findViewById(id);
      if (llInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_continue_retrieval;
      TextView tvContinueRetrieval = rootView.findViewById(id);
      if (tvContinueRetrieval == null) {
        break missingId;
      }

      id = ViewIds.tv_skip_retrieval;
      TextView tvSkipRetrieval = rootView.findViewById(id);
      if (tvSkipRetrieval == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a RelativeLayout.
      return new DialogLockerIssueBinding((RelativeLayout) rootView, cvCode, divider, llInvalidPin,
          tvContent, tvContinueRetrieval, tvSkipRetrieval, tvTitle);
    }
    // Resolves the ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
