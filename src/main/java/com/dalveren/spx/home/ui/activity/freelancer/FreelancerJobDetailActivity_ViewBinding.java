/*
 * Connects FreelancerJobDetailActivity's view fields to views found under a source view, and
 * forwards taps on the reject and accept views to its onViewClicked. The constructor is marked for
 * the UI thread. Every lookup is required, so a missing id or a wrong view type fails during
 * binding. unbind reverses all of it: it nulls the target's fields, removes both click listeners
 * and drops its own references, and a second call throws.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class FreelancerJobDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, and its null value is how a repeated unbind is detected.
     */
    public FreelancerJobDetailActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View rejectView;
    public View acceptView;

    @UiThread
    public FreelancerJobDetailActivity_ViewBinding(FreelancerJobDetailActivity target, View source) {
        this.target = target;
        target.mTvStatus = Utils.findRequiredViewAsType(source, HomeViewIds.tv_status, "field 'mTvStatus'", TextView.class);
        target.mIvDot = Utils.findRequiredViewAsType(source, HomeViewIds.iv_dot, "field 'mIvDot'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, HomeViewIds.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, HomeViewIds.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvAvailableTip = Utils.findRequiredViewAsType(source, HomeViewIds.tv_available_tip, "field 'mTvAvailableTip'", TextView.class);
        target.mTvJobId = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_id, "field 'mTvJobId'", TextView.class);
        target.mTvJobType = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_type, "field 'mTvJobType'", TextView.class);
        target.mTvJobLocation = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_location, "field 'mTvJobLocation'", TextView.class);
        target.mTvJobFreelancerNumber = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_freelancer_number, "field 'mTvJobFreelancerNumber'", TextView.class);
        target.mTvJobPeriod = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_period, "field 'mTvJobPeriod'", TextView.class);
        target.mTvJobRate = Utils.findRequiredViewAsType(source, HomeViewIds.tv_job_rate, "field 'mTvJobRate'", TextView.class);
        target.mLlBtn = Utils.findRequiredViewAsType(source, HomeViewIds.ll_btn, "field 'mLlBtn'", LinearLayout.class);
        // Looked up as a plain View so the same reference can both carry the listener and be cast
        // into mTvReject. The description names both uses for the failure message.
        rejectView = Utils.findRequiredView(source, HomeViewIds.tv_reject, "field 'mTvReject' and method 'onViewClicked'");
        target.mTvReject = Utils.castView(rejectView, HomeViewIds.tv_reject, "field 'mTvReject'", TextView.class);
        // Filters rapid repeat clicks, so quick taps do not open several confirm dialogs.
        rejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        acceptView = Utils.findRequiredView(source, HomeViewIds.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
        target.mTvAccept = Utils.castView(acceptView, HomeViewIds.tv_accept, "field 'mTvAccept'", TextView.class);
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the target's views are nulled.
        FreelancerJobDetailActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvStatus = null;
        target.mIvDot = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mTvAvailableTip = null;
        target.mTvJobId = null;
        target.mTvJobType = null;
        target.mTvJobLocation = null;
        target.mTvJobFreelancerNumber = null;
        target.mTvJobPeriod = null;
        target.mTvJobRate = null;
        target.mLlBtn = null;
        target.mTvReject = null;
        target.mTvAccept = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks that reach the activity.
        rejectView.setOnClickListener(null);
        rejectView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
