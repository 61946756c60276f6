/*
 * Binds the job result layout: a LinearLayout root holding a CommonTitle, an ImageView and three
 * TextViews under fixed IDs. inflate creates the tree from
 * LayoutIds.activity_freelancer_job_result and hands it to bind. bind checks the five IDs in order
 * and stops at the first absent one, throwing with its resource name. Otherwise it returns a
 * binding that stores only the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityFreelancerJobResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public ActivityFreelancerJobResultBinding(@NonNull LinearLayout root,
      @NonNull CommonTitle commonTitle, @NonNull ImageView ivStatus, @NonNull TextView tvJobStatus,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFreelancerJobResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_freelancer_job_result, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreelancerJobResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    // Leaving this block by break skips the return, so the lines after it build the error for
    // whichever ID was last stored in id.
    missingId: {
      id = HomeViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_job_status;
      TextView tvJobStatus = rootView.findViewById(id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = HomeViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = HomeViewIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a root of any other class throws ClassCastException.
      return new ActivityFreelancerJobResultBinding((LinearLayout) rootView, commonTitle, ivStatus,
          tvJobStatus, tvNegative, tvPositive);
    }
    // Example: if tv_negative is absent, the first three lookups pass and the fourth breaks with
    // id equal to HomeViewIds.tv_negative, so tv_positive is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
