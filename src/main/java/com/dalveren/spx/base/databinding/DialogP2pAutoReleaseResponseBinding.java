/*
 * Binds the dialog_p2p_auto_release_response layout, with a FrameLayout root, after checking that
 * seven child views exist, among them two PdaTextView views and two compensation text views.
 * inflate and bind work as in the other bindings. inflate builds the tree without attaching it and
 * attaches it on request, then bind verifies the ids in order and throws on the first missing one.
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

public final class DialogP2pAutoReleaseResponseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Only root is assigned from these arguments; the rest follow bind's lookup order.
   */
  public DialogP2pAutoReleaseResponseBinding(@NonNull FrameLayout root,
      @NonNull View dividerButton, @NonNull TextView tvContent, @NonNull PdaTextView tvNegative,
      @NonNull TextView tvNewCompensation, @NonNull TextView tvOldCompensation,
      @NonNull PdaTextView tvPositive, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogP2pAutoReleaseResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_p2p_auto_release_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP2pAutoReleaseResponseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, with tv_content and tv_positive both absent, the break after tv_content leaves
    // id at ViewIds.tv_content, so only that view is named.
    missingId: {
      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      PdaTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_new_compensation;
      TextView tvNewCompensation = rootView.findViewById(id);
      if (tvNewCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_old_compensation;
      TextView tvOldCompensation = rootView.findViewById(id);
      if (tvOldCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast requires a FrameLayout root.
      return new DialogP2pAutoReleaseResponseBinding((FrameLayout) rootView, dividerButton,
          tvContent, tvNegative, tvNewCompensation, tvOldCompensation, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // must catch that type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
