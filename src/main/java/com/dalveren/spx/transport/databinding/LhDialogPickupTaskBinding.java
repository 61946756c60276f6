/*
 * Binds the pickup task dialog layout, whose root is a ConstraintLayout: inflate builds it from
 * its layout resource, and bind requires a divider, main layout, progress bar, cancel and confirm
 * text views, a hint, two line haul text views, a title and a vertical guideline. Unlike the other
 * bindings here, bind casts the root before any lookup and passes it twice, as root and as
 * rootLayout. Only root is stored as a field.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhDialogPickupTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * rootLayout receives the same object as root; it is never looked up by id.
   */
  public LhDialogPickupTaskBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvLineHaulTask, @NonNull TextView tvLineHaulToCount,
      @NonNull TextView tvTitle, @NonNull Guideline verticalGuideline) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhDialogPickupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lh_dialog_pickup_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogPickupTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // The root was already cast above, so a root that is not a ConstraintLayout throws
    // ClassCastException before any view is looked up, and no missing view is ever reported for
    // it.
    int id;
    // Ten lookups in alphabetical id order; the first null breaks out with id naming it, such as
    // progress_bar when both it and tv_hint are absent.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_line_haul_task;
      TextView tvLineHaulTask = rootView.findViewById(id);
      if (tvLineHaulTask == null) {
        break missingId;
      }

      id = R.id.tv_line_haul_to_count;
      TextView tvLineHaulToCount = rootView.findViewById(id);
      if (tvLineHaulToCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      // Guideline is a View subclass from the ConstraintLayout library, so findViewById finds it
      // like any other child.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new LhDialogPickupTaskBinding((ConstraintLayout) rootView, rootLayout, divider,
          mainLayout, progressBar, tvCancel, tvConfirm, tvHint, tvLineHaulTask, tvLineHaulToCount,
          tvTitle, verticalGuideline);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
