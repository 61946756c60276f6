/*
 * Connects VanSignInSuccessActivity's annotated fields to the views of its layout and sends the
 * return button's clicks to the activity's onClick. The constructor takes the activity and its
 * root view and looks up each required view by id. It also keeps the return button so that unbind
 * can remove the button's listener and clear every reference again.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.transport.ViewIds;

public class VanSignInSuccessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VanSignInSuccessActivity target;
    public View btnReturnListView;

    @UiThread
    public VanSignInSuccessActivity_ViewBinding(VanSignInSuccessActivity vanSignInSuccessActivity, View view) {
        this.target = vanSignInSuccessActivity;
        vanSignInSuccessActivity.mCommonTitle = Utils.findRequiredViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        vanSignInSuccessActivity.mIvOrderState = Utils.findRequiredViewAsType(view, ViewIds.iv_order_state, "field 'mIvOrderState'", ImageView.class);
        vanSignInSuccessActivity.mTvOrderState = Utils.findRequiredViewAsType(view, ViewIds.tv_order_state, "field 'mTvOrderState'", TextView.class);
        // This view backs both a field and a click handler. So it is looked up in the plain form,
        // cast separately, and also kept in btnReturnListView for unbind.
        View returnListView = Utils.findRequiredView(view, ViewIds.btn_return_list, "field 'mBtnReturnList' and method 'onClick'");
        vanSignInSuccessActivity.mBtnReturnList = Utils.castView(returnListView, ViewIds.btn_return_list, "field 'mBtnReturnList'", TextView.class);
        this.btnReturnListView = returnListView;
        // DebouncingOnClickListener drops clicks that follow another one too closely, so rapid
        // repeat taps don't run onClick several times.
        returnListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                vanSignInSuccessActivity.onClick(clickedView);
            }
        });
        vanSignInSuccessActivity.mTvOrderDetail = Utils.findRequiredViewAsType(view, ViewIds.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3218, new Class[0], Void.TYPE).isSupported) {
            VanSignInSuccessActivity vanSignInSuccessActivity = this.target;
            if (vanSignInSuccessActivity != null) {
                // Clearing target first means a second unbind call reaches the
                // IllegalStateException below.
                this.target = null;
                vanSignInSuccessActivity.mCommonTitle = null;
                vanSignInSuccessActivity.mIvOrderState = null;
                vanSignInSuccessActivity.mTvOrderState = null;
                vanSignInSuccessActivity.mBtnReturnList = null;
                vanSignInSuccessActivity.mTvOrderDetail = null;
                // The removed listener captured the activity, so dropping it releases that
                // reference from the button.
                this.btnReturnListView.setOnClickListener(null);
                this.btnReturnListView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
