/*
 * Binds the CNH photo instruction dialog layout from LayoutRes2.dialog_instruction_to_photo_cnh to
 * a ViewBinding holding only its root ConstraintLayout. inflate builds the view tree and passes it
 * to bind. bind looks up sixteen required views: a close image, four instruction images, a
 * NestedScrollView, four instruction texts, four sequence-number texts, a title and a title
 * divider. Only when all are present does bind call the constructor. Otherwise it throws a
 * NullPointerException naming the first missing id, and callers reach the children through
 * getRoot().
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class DialogInstructionToPhotoCnhBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root for getRoot; bind passes the child views in its own lookup order, which is
   * alphabetical by id name rather than by step number.
   */
  public DialogInstructionToPhotoCnhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivInstructionFirst,
      @NonNull ImageView ivInstructionForth, @NonNull ImageView ivInstructionSecond,
      @NonNull ImageView ivInstructionThird, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvInstructionFirst, @NonNull TextView tvInstructionForth,
      @NonNull TextView tvInstructionSecond, @NonNull TextView tvInstructionThird,
      @NonNull TextView tvSequenceNumberFirst, @NonNull TextView tvSequenceNumberForth,
      @NonNull TextView tvSequenceNumberSecond, @NonNull TextView tvSequenceNumberThird,
      @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstructionToPhotoCnhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; attaching is done
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.dialog_instruction_to_photo_cnh, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstructionToPhotoCnhBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Because the lookup order is alphabetical, "forth" is checked before "second" and "third"; if
    // both iv_instruction_second and iv_instruction_forth are missing, the message names
    // iv_instruction_forth.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_instruction_first;
      ImageView ivInstructionFirst = (ImageView) rootView.findViewById(id);
      if (ivInstructionFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_instruction_forth;
      ImageView ivInstructionForth = (ImageView) rootView.findViewById(id);
      if (ivInstructionForth == null) {
        break missingId;
      }

      id = ViewIds.iv_instruction_second;
      ImageView ivInstructionSecond = (ImageView) rootView.findViewById(id);
      if (ivInstructionSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_instruction_third;
      ImageView ivInstructionThird = (ImageView) rootView.findViewById(id);
      if (ivInstructionThird == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      // The cast requires scroll_view to be a NestedScrollView or subclass; findViewById keeps
      // searching the scroll view's descendants, so the instruction views may live inside it.
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_first;
      TextView tvInstructionFirst = (TextView) rootView.findViewById(id);
      if (tvInstructionFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_forth;
      TextView tvInstructionForth = (TextView) rootView.findViewById(id);
      if (tvInstructionForth == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_second;
      TextView tvInstructionSecond = (TextView) rootView.findViewById(id);
      if (tvInstructionSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_third;
      TextView tvInstructionThird = (TextView) rootView.findViewById(id);
      if (tvInstructionThird == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_first;
      // Sequence-number texts are checked after all four instruction texts; a missing
      // tv_sequence_number_first is reported only when every earlier lookup succeeded.
      TextView tvSequenceNumberFirst = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_forth;
      TextView tvSequenceNumberForth = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberForth == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_second;
      TextView tvSequenceNumberSecond = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_third;
      TextView tvSequenceNumberThird = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberThird == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      // Left uncast, so any View subclass with this id passes.
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new DialogInstructionToPhotoCnhBinding((ConstraintLayout) rootView, ivClose,
          ivInstructionFirst, ivInstructionForth, ivInstructionSecond, ivInstructionThird,
          scrollView, tvInstructionFirst, tvInstructionForth, tvInstructionSecond,
          tvInstructionThird, tvSequenceNumberFirst, tvSequenceNumberForth, tvSequenceNumberSecond,
          tvSequenceNumberThird, tvTitle, viewTitleDivider);
    }
    // Converts the id from the lookup that broke out into its resource name, so the message ends
    // in that view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so inflate and bind fail with this exception for any
    // absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
