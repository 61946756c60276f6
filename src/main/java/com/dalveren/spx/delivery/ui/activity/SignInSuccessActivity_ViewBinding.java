/*
 * Binds the layout's views to SignInSuccessActivity's fields and routes clicks on the return
 * button and the add-remark view to its onClick. The constructor looks up each required view in
 * source and assigns it, keeping the two clickable views so that unbind can detach their
 * listeners. unbind works once: it drops the target, nulls every bound field and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.delivery.ViewIds;

import butterknife.Unbinder;

import com.dalveren.spx.ui.widget.ScCommonTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInSuccessActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind; that null is what makes a second unbind fail.
     */
    public SignInSuccessActivity target;
    /**
     * Kept only so that unbind can clear its listener.
     */
    public View returnListView;
    public View addRemarkView;

    @UiThread
    public SignInSuccessActivity_ViewBinding(final SignInSuccessActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title,
            "field 'mCommonTitle'", ScCommonTitle.class);
        target.mIvOrderState = Utils.findRequiredViewAsType(source, ViewIds.iv_order_state,
            "field 'mIvOrderState'", ImageView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, ViewIds.tv_order_state,
            "field 'mTvOrderState'", TextView.class);
        // The view is looked up first and cast separately because it is both a field and a click
        // target; the description names both in the error ButterKnife raises when the view is
        // missing.
        View view = Utils.findRequiredView(source, ViewIds.btn_return_list,
            "field 'mBtnReturnList' and method 'onClick'");
        target.mBtnReturnList = Utils.castView(view,
            ViewIds.btn_return_list, "field 'mBtnReturnList'", TextView.class);
        returnListView = view;
        // The debouncing listener ignores rapid repeat clicks; both views call the same
        // target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOrderDetail = Utils.findRequiredViewAsType(source, ViewIds.tv_order_detail,
            "field 'mTvOrderDetail'", TextView.class);
        target.mSuccessOrderContainer = Utils.findRequiredView(source, ViewIds.container_success_order,
            "field 'mSuccessOrderContainer'");
        target.mTvSuccessOrderTip = Utils.findRequiredViewAsType(source, ViewIds.tv_success_order_tip,
            "field 'mTvSuccessOrderTip'", TextView.class);
        target.mRvSuccessOrder = Utils.findRequiredViewAsType(source, ViewIds.rv_success_order,
            "field 'mRvSuccessOrder'", RecyclerView.class);
        target.mRecommendAddressContainer = Utils.findRequiredView(
            source, ViewIds.container_recommend_address, "field 'mRecommendAddressContainer'");
        target.mTvGoPin = Utils.findRequiredViewAsType(source, ViewIds.tv_go_pin,
            "field 'mTvGoPin'", TextView.class);
        target.mAddRemark = Utils.findRequiredViewAsType(source, ViewIds.layout_add_remark,
            "field 'mAddRemark'", ConstraintLayout.class);
        // The add-remark view has no activity field and is looked up only to attach the click.
        View view2 = Utils.findRequiredView(source, ViewIds.tv_add_remark, "method 'onClick'");
        addRemarkView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCommonTitle = null;
            target.mIvOrderState = null;
            target.mTvOrderState = null;
            target.mBtnReturnList = null;
            target.mTvOrderDetail = null;
            target.mSuccessOrderContainer = null;
            target.mTvSuccessOrderTip = null;
            target.mRvSuccessOrder = null;
            target.mRecommendAddressContainer = null;
            target.mTvGoPin = null;
            target.mAddRemark = null;
            // The listeners are removed so that the views no longer hold the anonymous classes
            // that reference the activity.
            this.returnListView.setOnClickListener(null);
            this.returnListView = null;
            this.addRemarkView.setOnClickListener(null);
            this.addRemarkView = null;
        }
    }
}
