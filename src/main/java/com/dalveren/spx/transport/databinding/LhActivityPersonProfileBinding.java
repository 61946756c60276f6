/*
 * Binds the person-profile layout. inflate builds LayoutRes2.lh_activity_person_profile and passes
 * its root to bind, which finds each child by its ViewIds id and throws a NullPointerException
 * naming the first id it cannot find. The root ConstraintLayout serves both as the binding's root
 * and as the view handed to the constructor as layout. Of the eight views passed in, five, root
 * included, are kept in fields.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.cropiwa.CropIwaView;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityPersonProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropIwaView ivProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PdaTextView tvNegative;

  @NonNull
  public final PdaTextView tvPositive;

  /**
   * Keeps rootView, ivProfile, progressBar, tvNegative and tvPositive; commonTitle, layout and
   * tvHint are accepted but not stored.
   */
  public LhActivityPersonProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull CropIwaView ivProfile,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar, @NonNull TextView tvHint,
      @NonNull PdaTextView tvNegative, @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.progressBar = progressBar;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhActivityPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes2.lh_activity_person_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityPersonProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.ivProfile;
      CropIwaView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      // layout is the root view itself, not a child, so it needs no lookup and cannot be missing;
      // the cast throws ClassCastException before the remaining lookups run if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tvNegative;
      PdaTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tvPositive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      return new LhActivityPersonProfileBinding((ConstraintLayout) rootView, commonTitle,
          ivProfile, layout, progressBar, tvHint, tvNegative, tvPositive);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
