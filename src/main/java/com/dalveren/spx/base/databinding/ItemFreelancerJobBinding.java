/*
 * Connects the item_freelancer_job layout to a binding object whose root is a ConstraintLayout.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then passes it to bind. bind casts the root, then looks up four required text views by ID in a
 * fixed order. It throws a NullPointerException naming the first ID it does not find, and builds a
 * binding only when all four are present.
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

/**
 * Class for complete binding to layout item_freelancer_job.xml.
 */
public final class ItemFreelancerJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemFreelancerJobBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvJobPeriod,
      @NonNull TextView tvJobTag, @NonNull TextView tvJobTitle, @NonNull TextView tvPushTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFreelancerJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters, and it returns
    // the inflated root instead of the parent, so bind always receives the layout's own top view.
    View root = inflater.inflate(LayoutIds.item_freelancer_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreelancerJobBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class fails with ClassCastException
    // before any ID is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = ViewIds.tv_job_period;
      TextView tvJobPeriod = rootView.findViewById(id);
      if (tvJobPeriod == null) {
        break missingId;
      }

      id = ViewIds.tv_job_tag;
      TextView tvJobTag = rootView.findViewById(id);
      if (tvJobTag == null) {
        break missingId;
      }

      id = ViewIds.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_push_time;
      TextView tvPushTime = rootView.findViewById(id);
      if (tvPushTime == null) {
        break missingId;
      }

      return new ItemFreelancerJobBinding((ConstraintLayout) rootView, rootLayout, tvJobPeriod,
          tvJobTag, tvJobTitle, tvPushTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
