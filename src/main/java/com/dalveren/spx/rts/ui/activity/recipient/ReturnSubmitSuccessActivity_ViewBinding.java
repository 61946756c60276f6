/*
 * Connects the views of the result layout to the public fields of ReturnSubmitSuccessActivity and
 * wires the return-list button to its onClick. ButterKnife.bind in the activity's onCreate creates
 * this binding. The constructor fills every field at once. unbind clears them again and detaches
 * the button listener, after which the binding cannot be used again.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.rts.ViewIds;

public class ReturnSubmitSuccessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReturnSubmitSuccessActivity target;

    public View btnReturnListView;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from source or
     * has the wrong type. The quoted text names the field in that error message.
     */
    @UiThread
    public ReturnSubmitSuccessActivity_ViewBinding(ReturnSubmitSuccessActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'",
            CommonTitle.class);
        target.mContainerResultSingle = Utils.findRequiredViewAsType(source, ViewIds.container_result_single, "field 'mContainerResultSingle'",
            ViewGroup.class);
        target.mIvOrderStateSingle = Utils.findRequiredViewAsType(source, ViewIds.iv_order_state_single, "field 'mIvOrderStateSingle'",
            ImageView.class);
        target.mTvOrderStateSingle = Utils.findRequiredViewAsType(source, ViewIds.tv_order_state_single, "field 'mTvOrderStateSingle'",
            TextView.class);
        target.mTvReturnListSingle = Utils.findRequiredViewAsType(source, ViewIds.tv_return_list_single, "field 'mTvReturnListSingle'",
            TextView.class);
        target.mTvOrderDetailSingle = Utils.findRequiredViewAsType(source, ViewIds.tv_order_detail_single, "field 'mTvOrderDetailSingle'",
            TextView.class);
        target.mContainerResultMulti = Utils.findRequiredViewAsType(source, ViewIds.container_result_multi, "field 'mContainerResultMulti'",
            ViewGroup.class);
        target.mIvOrderState = Utils.findRequiredViewAsType(source, ViewIds.iv_order_state, "field 'mIvOrderState'",
            ImageView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, ViewIds.tv_order_state, "field 'mTvOrderState'",
            TextView.class);
        // The button view is kept in btnReturnListView so unbind can remove its listener later.
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then forwards to target.onClick.
        View view = Utils.findRequiredView(source, ViewIds.btn_return_list, "field 'mBtnReturnList' and method 'onClick'");
        target.mBtnReturnList = Utils.castView(view, ViewIds.btn_return_list, "field 'mBtnReturnList'",
            TextView.class);
        btnReturnListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvOrderDetail = Utils.findRequiredViewAsType(source, ViewIds.tv_order_detail, "field 'mTvOrderDetail'",
            TextView.class);
        // The one field bound as a plain View, matching its declared type in the activity.
        target.mSuccessOrderContainer = Utils.findRequiredView(source, ViewIds.container_success_order, "field 'mSuccessOrderContainer'");
        target.mTvSuccessOrderTip = Utils.findRequiredViewAsType(source, ViewIds.tv_success_order_tip, "field 'mTvSuccessOrderTip'",
            TextView.class);
        target.mRvSuccessOrder = Utils.findRequiredViewAsType(source, ViewIds.rv_success_order, "field 'mRvSuccessOrder'",
            RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. Clearing the
     * fields drops the activity's references to the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18829, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ReturnSubmitSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitle = null;
        target.mContainerResultSingle = null;
        target.mIvOrderStateSingle = null;
        target.mTvOrderStateSingle = null;
        target.mTvReturnListSingle = null;
        target.mTvOrderDetailSingle = null;
        target.mContainerResultMulti = null;
        target.mIvOrderState = null;
        target.mTvOrderState = null;
        target.mBtnReturnList = null;
        target.mTvOrderDetail = null;
        target.mSuccessOrderContainer = null;
        target.mTvSuccessOrderTip = null;
        target.mRvSuccessOrder = null;

        // The listener is removed through the kept view, because mBtnReturnList on the target was
        // already nulled above.
        btnReturnListView.setOnClickListener(null);
        btnReturnListView = null;
    }
}
