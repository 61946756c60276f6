/*
 * Builds the holder for a step info row, with status and arrow icons, title, content text and a
 * next-action text view. Bind checks a barrier and five views in order, and both inflate and bind
 * go through it. The root is stored twice: once as rootView and once as layout, both holding the
 * same ConstraintLayout.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class KycStepInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView content;

  /**
   * This is typed as PdaTextView, so the tv_next view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final PdaTextView nextAction;

  @NonNull
  public final TextView title;

  public KycStepInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierEnd,
      @NonNull ConstraintLayout layout, @NonNull ImageView arrowIcon,
      @NonNull ImageView statusIcon, @NonNull TextView content, @NonNull PdaTextView nextAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.arrowIcon = arrowIcon;
    this.statusIcon = statusIcon;
    this.content = content;
    this.nextAction = nextAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation, and addView attaches the view
    // afterwards when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutRes2.kyc_step_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycStepInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The barrier is checked first, so a layout without it is reported as missing barrier_end
      // before any other view is examined.
      id = ViewIds.barrier_end;
      Barrier barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }

      // This cast runs after the barrier check but before the remaining lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException before iv_arrow and the views
      // after it are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      // The assignment casts the found view to PdaTextView, so a tv_next of another view type
      // throws ClassCastException rather than the missing-view exception.
      PdaTextView nextAction = rootView.findViewById(id);
      if (nextAction == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice in this call, once cast as rootView and once as the already-cast
      // layout, so both fields refer to one view.
      return new KycStepInfoBinding((ConstraintLayout) rootView, barrierEnd, layout, arrowIcon,
          statusIcon, content, nextAction, title);
    }
    // For a missing iv_status, the message ends with a name such as <package>:id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
