package com.dalveren.spx.home.ui.activity.freelancer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ClickListener;
import binding.ViewFinder;

import res.IdRes2;

/**
 * Fills the activity's view fields from the layout and routes reject and accept clicks to
 * onViewClicked. unbind undoes both.
 */
public class FreelancerJobDetailActivity_ViewBinding implements Unbinder {
    public FreelancerJobDetailActivity target;

    public View rejectView;
    public View acceptView;

    @UiThread
    public FreelancerJobDetailActivity_ViewBinding(FreelancerJobDetailActivity target, View source) {
        this.target = target;
        target.mTvStatus = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_status, "field 'mTvStatus'", TextView.class);
        target.mIvDot = ViewFinder.findRequiredViewAsType(source, IdRes2.iv_dot, "field 'mIvDot'", ImageView.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvAvailableTip = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_available_tip, "field 'mTvAvailableTip'", TextView.class);
        target.mTvJobId = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_id, "field 'mTvJobId'", TextView.class);
        target.mTvJobType = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_type, "field 'mTvJobType'", TextView.class);
        target.mTvJobLocation = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_location, "field 'mTvJobLocation'", TextView.class);
        target.mTvJobFreelancerNumber = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_freelancer_number, "field 'mTvJobFreelancerNumber'", TextView.class);
        target.mTvJobPeriod = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_period, "field 'mTvJobPeriod'", TextView.class);
        target.mTvJobRate = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_job_rate, "field 'mTvJobRate'", TextView.class);
        target.mLlBtn = ViewFinder.findRequiredViewAsType(source, IdRes2.ll_btn, "field 'mLlBtn'", LinearLayout.class);
        // The reject and accept views are kept in fields so unbind can remove their listeners.
        rejectView = ViewFinder.findRequiredView(source, IdRes2.tv_reject, "field 'mTvReject' and method 'onViewClicked'");
        target.mTvReject = ViewFinder.castView(rejectView, IdRes2.tv_reject, "field 'mTvReject'", TextView.class);
        // Both buttons share one handler, which tells them apart by view id.
        rejectView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        acceptView = ViewFinder.findRequiredView(source, IdRes2.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
        target.mTvAccept = ViewFinder.castView(acceptView, IdRes2.tv_accept, "field 'mTvAccept'", TextView.class);
        acceptView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreelancerJobDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and every view field drops this binding's references to the activity and
        // its views.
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
        // With the listeners removed, clicks after unbind no longer reach the activity.
        rejectView.setOnClickListener(null);
        rejectView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
