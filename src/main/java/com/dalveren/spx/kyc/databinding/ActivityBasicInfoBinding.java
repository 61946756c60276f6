/*
 * Gives typed access to the views of the activity_basic_info layout. inflate builds the view tree
 * and passes its root to bind. bind looks up four children by id and wraps them, with the root, in
 * final fields only when all four exist. Otherwise it throws and names the first absent view.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalveren.spx.base.widget.text.StepView;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityBasicInfoBinding implements ViewBinding {
  /**
   * Same object bind received, cast at the end of bind, so a root that is not a ConstraintLayout
   * throws ClassCastException only after all four lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PdaTextView nextButton;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView nextButton, @NonNull ScCommonTitle commonTitle,
      @NonNull StepView stepView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.commonTitle = commonTitle;
    this.stepView = stepView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and the call then returns the layout
    // root instead of parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(LayoutRes2.activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that returned null;
    // if common_title is absent, step_view is never searched.
    missingId: {
      id = ViewIds.btn_next;
      PdaTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBasicInfoBinding((ConstraintLayout) rootView, nextButton, commonTitle,
          stepView, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
