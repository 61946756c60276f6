/*
 * Binds the views of the freelancer job detail layout under a RelativeLayout root and checks 29
 * child views by ID before returning a binding. inflate builds the view tree from
 * LayoutIds.activity_freelancer_job_detail and passes it to bind. bind looks each ID up under the
 * root in a fixed order, then either builds the binding or throws. The finished binding exposes
 * only the root, through the root field and getRoot(). Each call to inflate or bind works on its
 * own view tree, and no state is shared between calls.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityFreelancerJobDetailBinding implements ViewBinding {
  /**
   * Set once in the constructor; for a binding built by bind it is the same object as the view
   * passed in, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public ActivityFreelancerJobDetailBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout clFirst, @NonNull CommonTitle commonTitle,
      @NonNull View dividerFive, @NonNull View dividerFour, @NonNull View dividerOne,
      @NonNull View dividerThree, @NonNull View dividerTop, @NonNull View dividerTwo,
      @NonNull ImageView ivDot, @NonNull LinearLayout llBtn, @NonNull Button tvAccept,
      @NonNull TextView tvAvailableTip, @NonNull TextView tvContent,
      @NonNull TextView tvJobFreelancerNumber, @NonNull TextView tvJobFreelancerNumberHint,
      @NonNull TextView tvJobId, @NonNull TextView tvJobIdHint, @NonNull TextView tvJobLocation,
      @NonNull TextView tvJobLocationHint, @NonNull TextView tvJobPeriod,
      @NonNull TextView tvJobPeriodHint, @NonNull TextView tvJobRate,
      @NonNull TextView tvJobRateHint, @NonNull TextView tvJobType,
      @NonNull TextView tvJobTypeHint, @NonNull Button tvReject, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFreelancerJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for parent
    // and still return the layout's own root. With true it would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.activity_freelancer_job_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when false, parent may be null and the root stays unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreelancerJobDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    // A normal finish returns from inside this block, so the lines after it run only when a lookup
    // returned null and broke out.
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that was not
      // found. Lookups follow the alphabetical order of the ID names, and when several views are
      // missing only the first in that order is reported.
      id = HomeViewIds.cl_first;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this ID but of another class throws ClassCastException
      // instead of reaching the null check.
      ConstraintLayout clFirst = rootView.findViewById(id);
      if (clFirst == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.divider_five;
      View dividerFive = rootView.findViewById(id);
      if (dividerFive == null) {
        break missingId;
      }

      id = HomeViewIds.divider_four;
      View dividerFour = rootView.findViewById(id);
      if (dividerFour == null) {
        break missingId;
      }

      id = HomeViewIds.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = HomeViewIds.divider_three;
      View dividerThree = rootView.findViewById(id);
      if (dividerThree == null) {
        break missingId;
      }

      id = HomeViewIds.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = HomeViewIds.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = HomeViewIds.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = HomeViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = HomeViewIds.tv_accept;
      // Example: if the first ten views exist but tv_accept does not, the eleventh lookup returns
      // null and id still equals HomeViewIds.tv_accept. The exception message then ends with that
      // ID's resource name.
      Button tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = HomeViewIds.tv_available_tip;
      TextView tvAvailableTip = rootView.findViewById(id);
      if (tvAvailableTip == null) {
        break missingId;
      }

      id = HomeViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_freelancer_number;
      TextView tvJobFreelancerNumber = rootView.findViewById(id);
      if (tvJobFreelancerNumber == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_freelancer_number_hint;
      TextView tvJobFreelancerNumberHint = rootView.findViewById(id);
      if (tvJobFreelancerNumberHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_id;
      TextView tvJobId = rootView.findViewById(id);
      if (tvJobId == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_id_hint;
      TextView tvJobIdHint = rootView.findViewById(id);
      if (tvJobIdHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_location;
      TextView tvJobLocation = rootView.findViewById(id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_location_hint;
      TextView tvJobLocationHint = rootView.findViewById(id);
      if (tvJobLocationHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_period;
      TextView tvJobPeriod = rootView.findViewById(id);
      if (tvJobPeriod == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_period_hint;
      TextView tvJobPeriodHint = rootView.findViewById(id);
      if (tvJobPeriodHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_rate;
      TextView tvJobRate = rootView.findViewById(id);
      if (tvJobRate == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_rate_hint;
      TextView tvJobRateHint = rootView.findViewById(id);
      if (tvJobRateHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_type;
      TextView tvJobType = rootView.findViewById(id);
      if (tvJobType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_type_hint;
      TextView tvJobTypeHint = rootView.findViewById(id);
      if (tvJobTypeHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reject;
      Button tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = HomeViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here, even after all 29 lookups succeeded.
      return new ActivityFreelancerJobDetailBinding((RelativeLayout) rootView, clFirst,
          commonTitle, dividerFive, dividerFour, dividerOne, dividerThree, dividerTop, dividerTwo,
          ivDot, llBtn, tvAccept, tvAvailableTip, tvContent, tvJobFreelancerNumber,
          tvJobFreelancerNumberHint, tvJobId, tvJobIdHint, tvJobLocation, tvJobLocationHint,
          tvJobPeriod, tvJobPeriodHint, tvJobRate, tvJobRateHint, tvJobType, tvJobTypeHint,
          tvReject, tvStatus, tvTime, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, and it throws
    // Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
