/*
 * Wraps the verify code input layout, a ConstraintLayout with six code text views, six cursor text
 * views and five divider views. inflate creates the tree and routes it through bind, which checks
 * all seventeen children one by one. Any absent child stops the checks and raises
 * NullPointerException naming it, so bind returns a holder only when every id resolves and the
 * root is a ConstraintLayout.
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

public final class LayoutVerifyCodeInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutVerifyCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull TextView tvCode1,
      @NonNull TextView tvCode2, @NonNull TextView tvCode3, @NonNull TextView tvCode4,
      @NonNull TextView tvCode5, @NonNull TextView tvCode6, @NonNull TextView tvCursor1,
      @NonNull TextView tvCursor2, @NonNull TextView tvCursor3, @NonNull TextView tvCursor4,
      @NonNull TextView tvCursor5, @NonNull TextView tvCursor6) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent rather than the new layout, and
    // bind would then search from parent; inflating detached and calling addView keeps the layout
    // root as the view that bind receives.
    View root = inflater.inflate(LayoutIds.layout_verify_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      // The dividers are looked up as plain View, so only their presence is checked, not their
      // type.
      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      // Each code and cursor view must be a TextView or subclass; the implicit cast from
      // findViewById throws ClassCastException otherwise.
      id = ViewIds.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = ViewIds.tv_code2;
      TextView tvCode2 = rootView.findViewById(id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = ViewIds.tv_code3;
      TextView tvCode3 = rootView.findViewById(id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = ViewIds.tv_code4;
      TextView tvCode4 = rootView.findViewById(id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = ViewIds.tv_code5;
      TextView tvCode5 = rootView.findViewById(id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = ViewIds.tv_code6;
      TextView tvCode6 = rootView.findViewById(id);
      if (tvCode6 == null) {
        break missingId;
      }

      // The cursor views come after all six code views, so with tv_code2 and tv_cursor1 both
      // absent, the exception names tv_code2.
      id = ViewIds.tv_cursor1;
      TextView tvCursor1 = rootView.findViewById(id);
      if (tvCursor1 == null) {
        break missingId;
      }

      id = ViewIds.tv_cursor2;
      TextView tvCursor2 = rootView.findViewById(id);
      if (tvCursor2 == null) {
        break missingId;
      }

      id = ViewIds.tv_cursor3;
      TextView tvCursor3 = rootView.findViewById(id);
      if (tvCursor3 == null) {
        break missingId;
      }

      id = ViewIds.tv_cursor4;
      TextView tvCursor4 = rootView.findViewById(id);
      if (tvCursor4 == null) {
        break missingId;
      }

      id = ViewIds.tv_cursor5;
      TextView tvCursor5 = rootView.findViewById(id);
      if (tvCursor5 == null) {
        break missingId;
      }

      id = ViewIds.tv_cursor6;
      TextView tvCursor6 = rootView.findViewById(id);
      if (tvCursor6 == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, so a root of the wrong type
      // shows up as ClassCastException at this point.
      return new LayoutVerifyCodeInputBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6,
          tvCursor1, tvCursor2, tvCursor3, tvCursor4, tvCursor5, tvCursor6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the break is turned into its resource name, so the message names the
    // layout entry rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
