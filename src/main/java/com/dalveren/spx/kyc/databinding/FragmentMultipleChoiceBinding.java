/*
 * Wraps the layout LayoutRes2.fragment_multiple_choice, with a ConstraintLayout root, in a holder
 * that exposes a close icon, a RecyclerView, a confirm PdaTextView and a title. The
 * single-argument inflate forwards to the three-argument one, which always reaches bind. bind
 * checks five ids in order and throws on the first missing one. The title divider is verified but
 * not kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * recyclerView comes from ViewIds.recyclerview. closeIcon comes from iv_close, confirmButton
   * from tv_confirm and titleText from tv_title.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PdaTextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * viewTitleDivider is taken but not assigned. Only four children plus the root are stored.
   */
  public FragmentMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView,
      @NonNull PdaTextView confirmButton, @NonNull TextView titleText,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params and stays
    // detached. The caller is expected to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does that, so attachToParent true with a null parent fails
    // on the next line.
    View root = inflater.inflate(LayoutRes2.fragment_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The check order is iv_close, recyclerview, tv_confirm, tv_title, view_title_divider. If
      // recyclerview and tv_title are both absent, the error names recyclerview.
      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown after
      // all five children were found.
      return new FragmentMultipleChoiceBinding((ConstraintLayout) rootView, closeIcon, recyclerView,
          confirmButton, titleText, viewTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
