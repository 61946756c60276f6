/*
 * Binds the result activity's five views to its fields by id, and clears them again when unbind is
 * called. Each lookup is required, so a layout without one of these ids, or with a view of another
 * type, makes the binding fail in the constructor. Unbinding works only once: it clears the target
 * reference, and a second call throws.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalveren.spx.base.widget.CommonTitle;

import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class FreelancerJobResultActivity_ViewBinding implements Unbinder {
  public FreelancerJobResultActivity target;

  @UiThread
  public FreelancerJobResultActivity_ViewBinding(FreelancerJobResultActivity target,
      View source) {
    this.target = target;

    // The CommonTitle type given here must match the type of the mCommonTitle field. A view of a
    // different class under the same id fails the lookup.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", CommonTitle.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, HomeViewIds.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvJobStatus = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_status, "field 'mTvJobStatus'", TextView.class);
    target.mTvPositive = Utils.findRequiredViewAsType(source, HomeViewIds.tv_positive, "field 'mTvPositive'", TextView.class);
    target.mTvNegative = Utils.findRequiredViewAsType(source, HomeViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreelancerJobResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.mCommonTitle = null;
    target.mIvStatus = null;
    target.mTvJobStatus = null;
    target.mTvPositive = null;
    target.mTvNegative = null;
  }
}
