/*
 * Builds a typed binding for a message dialog with a FrameLayout root, a divider, a confirm
 * PdaTextView and a message text. inflate creates the view tree and delegates to bind. bind checks
 * three ids in order and returns a binding holding just the root, or throws naming the first
 * missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogFunctionRefreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogFunctionRefreshBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout root, not the parent.
    View root = inflater.inflate(LayoutIds.dialog_function_refresh, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionRefreshBinding bind(@NonNull View rootView) {
    // The latest looked-up id, read by the failure path after a break.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // The view found under tv_confirm must be a PdaTextView; another class throws
      // ClassCastException here.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when divider, tv_confirm and tv_message all exist; the root must be a
      // FrameLayout.
      return new DialogFunctionRefreshBinding((FrameLayout) rootView, divider, tvConfirm,
          tvMessage);
    }
    // Turns the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
