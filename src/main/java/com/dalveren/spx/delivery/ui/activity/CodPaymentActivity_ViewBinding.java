/*
 * Looks up every view the payment screen needs in the given source hierarchy, stores each one into
 * the activity's fields, and attaches click handlers that all forward to the activity's single
 * onViewClicked method, which must tell the clicked views apart itself. The constructor has to run
 * once the activity's layout is in place, because each lookup is required and fails when its id is
 * absent. The six clickable views are also kept in this object so that unbind can later detach
 * their listeners. unbind clears the activity's view fields and those listeners, and can succeed
 * only once per binding.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.delivery.ViewIds;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binding object returned to the caller as an Unbinder; it holds the activity until unbind
 * releases it.
 */
public class CodPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Static hook handed to PatchProxy in unbind; when the proxy reports the call as supported,
     * unbind returns before clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind, which is how a second unbind call is detected.
     */
    public CodPaymentActivity target;

    /**
     * This and the other View fields below are kept only so unbind can remove the click listeners;
     * they are not copied into the activity.
     */
    public View btnNextView;

    public View switchCashView;

    public View qrCodeHintView;

    /**
     * The back view is never stored in the activity, so this is the only reference to it that the
     * binding holds.
     */
    public View backView;

    public View qrCodeRefreshView;

    public View refreshView;

    @UiThread
    public CodPaymentActivity_ViewBinding(CodPaymentActivity target, View source) {
        this.target = target;

        // The quoted string only feeds the error message that the lookup throws when the id is
        // missing or the view has another type.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, ViewIds.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTvPaymentHint = Utils.findRequiredViewAsType(source, ViewIds.tv_payment_hint, "field 'mTvPaymentHint'", TextView.class);
        View view;
        // The view is fetched untyped first so the same reference can serve the typed field, the
        // listener and btnNextView.
        view = Utils.findRequiredView(source, ViewIds.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, ViewIds.btn_next, "field 'mBtnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this one method, so the activity must branch on
                // the passed view's id.
                target.onViewClicked(v);
            }
        });
        target.mClPendingPayment = Utils.findRequiredViewAsType(source, ViewIds.cl_pending_payment, "field 'mClPendingPayment'", ConstraintLayout.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, ViewIds.iv_shopeepay_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvPaymentAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_payment_amount, "field 'mTvPaymentAmount'", TextView.class);
        target.mTvPaymentUnit = Utils.findRequiredViewAsType(source, ViewIds.tv_payment_unit, "field 'mTvPaymentUnit'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, ViewIds.iv_payment_qrcode, "field 'mIvQrCode'", ImageView.class);
        target.mIvQrCodeTimeoutMask = Utils.findRequiredViewAsType(source, ViewIds.iv_qrcode_timeout_mask, "field 'mIvQrCodeTimeoutMask'", ImageView.class);
        target.mIvQrCodeTimeoutIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_qrcode_timeout_icon, "field 'mIvQrCodeTimeoutIcon'", ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, ViewIds.tv_qrcode_hint, "field 'mTvQrCodeHint' and method 'onViewClicked'");
        target.mTvQrCodeHint = Utils.castView(view2, ViewIds.tv_qrcode_hint, "field 'mTvQrCodeHint'", TextView.class);
        qrCodeHintView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, ViewIds.iv_qrcode_refresh, "field 'mIvQrCodeRefresh' and method 'onViewClicked'");
        target.mIvQrCodeRefresh = Utils.castView(view3, ViewIds.iv_qrcode_refresh, "field 'mIvQrCodeRefresh'", ImageView.class);
        qrCodeRefreshView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClFinishPayment = Utils.findRequiredViewAsType(source, ViewIds.cl_finish_payment, "field 'mClFinishPayment'", ConstraintLayout.class);
        target.mIvPaymentResult = Utils.findRequiredViewAsType(source, ViewIds.iv_payment_finish, "field 'mIvPaymentResult'", ImageView.class);
        target.mTvPaymentResultHint = Utils.findRequiredViewAsType(source, ViewIds.tv_payment_receive_hint, "field 'mTvPaymentResultHint'", TextView.class);
        target.mTvPaymentResultDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_payment_receive_desc, "field 'mTvPaymentResultDesc'", TextView.class);
        target.mReceiveAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_receive_payment_amount, "field 'mReceiveAmount'", TextView.class);
        target.mReceiveUnit = Utils.findRequiredViewAsType(source, ViewIds.tv_receive_payment_unit, "field 'mReceiveUnit'", TextView.class);
        target.mClTransaction = Utils.findRequiredViewAsType(source, ViewIds.cl_transaction, "field 'mClTransaction'", ConstraintLayout.class);
        target.mTransactionHint = Utils.findRequiredViewAsType(source, ViewIds.tv_transaction_hint, "field 'mTransactionHint'", TextView.class);
        target.mTransactionId = Utils.findRequiredViewAsType(source, ViewIds.tv_transaction_id, "field 'mTransactionId'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, ViewIds.tv_pay_time, "field 'mPayTime'", TextView.class);
        target.mClAction = Utils.findRequiredViewAsType(source, ViewIds.cl_action, "field 'mClAction'", ConstraintLayout.class);
        View view4;
        view4 = Utils.findRequiredView(source, ViewIds.tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
        target.mTvRefresh = Utils.castView(view4, ViewIds.tv_refresh, "field 'mTvRefresh'", TextView.class);
        refreshView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        target.mActionDivider = Utils.findRequiredView(source, ViewIds.action_divider, "field 'mActionDivider'");
        View view5;
        view5 = Utils.findRequiredView(source, ViewIds.tv_switch_cash, "field 'mTvSwitchCash' and method 'onViewClicked'");
        target.mTvSwitchCash = Utils.castView(view5, ViewIds.tv_switch_cash, "field 'mTvSwitchCash'", TextView.class);
        switchCashView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlMultiOrderList = Utils.findRequiredViewAsType(source, ViewIds.ll_order_list, "field 'mLlMultiOrderList'", LinearLayout.class);
        target.mRlOrderCount = Utils.findRequiredViewAsType(source, ViewIds.rl_order_count, "field 'mRlOrderCount'", RelativeLayout.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, ViewIds.tv_order_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        // The view at this id must be a CheckBox, otherwise the typed lookup throws.
        target.mCbExpend = Utils.findRequiredViewAsType(source, ViewIds.iv_expend, "field 'mCbExpend'", CheckBox.class);
        target.mDivider2 = Utils.findRequiredView(source, ViewIds.divider2, "field 'mDivider2'");
        target.mRvOrderList = Utils.findRequiredViewAsType(source, ViewIds.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
        View view6;
        // Bound only for its click; the description names just the method because no activity
        // field receives it.
        view6 = Utils.findRequiredView(source, ViewIds.iv_back, "method 'onViewClicked'");
        backView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports support, the patched body has already run and the normal unbind
        // is skipped.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5760, new Class[]{}, void.class).isSupported) {
            return;
        }
        // A local copy is taken so the field can be nulled first and the activity's fields still
        // cleared through it.
        CodPaymentActivity target = this.target;
        // A second unbind finds target already null and throws here instead of touching the views
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.mTvPaymentHint = null;
        target.mBtnNext = null;
        target.mClPendingPayment = null;
        target.mIvLogo = null;
        target.mTvPaymentAmount = null;
        target.mTvPaymentUnit = null;
        target.mIvQrCode = null;
        target.mIvQrCodeTimeoutMask = null;
        target.mIvQrCodeTimeoutIcon = null;
        target.mTvQrCodeHint = null;
        target.mIvQrCodeRefresh = null;
        target.mClFinishPayment = null;
        target.mIvPaymentResult = null;
        target.mTvPaymentResultHint = null;
        target.mTvPaymentResultDesc = null;
        target.mReceiveAmount = null;
        target.mReceiveUnit = null;
        target.mClTransaction = null;
        target.mTransactionHint = null;
        target.mTransactionId = null;
        target.mPayTime = null;
        target.mClAction = null;
        target.mTvRefresh = null;
        target.mActionDivider = null;
        target.mTvSwitchCash = null;
        target.mLlMultiOrderList = null;
        target.mRlOrderCount = null;
        target.mTvReceiver = null;
        target.mTvOrderCount = null;
        target.mCbExpend = null;
        target.mDivider2 = null;
        target.mRvOrderList = null;

        // The listeners capture the activity, so removing them ensures the views no longer reach
        // the activity through this binding.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        qrCodeHintView.setOnClickListener(null);
        qrCodeHintView = null;
        qrCodeRefreshView.setOnClickListener(null);
        qrCodeRefreshView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        switchCashView.setOnClickListener(null);
        switchCashView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
