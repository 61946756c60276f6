/*
 * Binds the accept-order screen's views into the activity's fields and sends clicks on the reject,
 * accept and close views to the activity's single onViewClicked handler. The constructor needs a
 * view hierarchy that already holds every id, because each lookup is required and fails when the
 * id is missing or has the wrong class. unbind undoes this: it clears the fields, removes the
 * listeners and can be called only once.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Holds the three clickable views as well as the activity, so that unbind can detach the listeners
 * it installed.
 */
public class P2PAcceptOrderActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch redirect checked at the start of unbind; when a loaded patch supports that
     * method, the patch runs in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled. unbind sets it to null, and a second unbind uses that null
     * to tell that the bindings are already gone.
     */
    public P2PAcceptOrderActivity target;

    public View rejectView;
    public View acceptView;
    /**
     * The close view has no field on the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    public View closeView;

    @UiThread
    public P2PAcceptOrderActivity_ViewBinding(P2PAcceptOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCompensation = Utils.findRequiredViewAsType(source, ViewIds.tv_compensation, "field 'mTvCompensation'",
                TextView.class);
        target.mTvCombinedTip = Utils.findRequiredViewAsType(source, ViewIds.tv_combined_tip, "field 'mTvCombinedTip'",
                TextView.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, ViewIds.refresh_container,
                "field 'mRefreshContainer'", ViewGroup.class);
        target.mPbRefresh =
                Utils.findRequiredViewAsType(source, ViewIds.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
        target.mIvRefreshFail =
                Utils.findRequiredViewAsType(source, ViewIds.iv_refresh_fail, "field 'mIvRefreshFail'", ImageView.class);
        target.mTvRefreshFailHint =
                Utils.findRequiredViewAsType(source, ViewIds.tv_refresh_fail_hint, "field 'mTvRefreshFailHint'",
                        TextView.class);
        target.mTvSellerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_address, "field 'mTvSellerAddress'",
                TextView.class);
        target.mTvSellerDistance =
                Utils.findRequiredViewAsType(source, ViewIds.tv_seller_distance, "field 'mTvSellerDistance'",
                        TextView.class);
        target.mTvBuyerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_address, "field 'mTvBuyerAddress'",
                TextView.class);
        target.mTvBuyerDistance =
                Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_distance, "field 'mTvBuyerDistance'", TextView.class);
        target.mTvParcelInfo =
                Utils.findRequiredViewAsType(source, ViewIds.tv_parcel_info, "field 'mTvParcelInfo'", TextView.class);
        target.mTvCodAmountInfo =
                Utils.findRequiredViewAsType(source, ViewIds.tv_cod_amount_info, "field 'mTvCodAmountInfo'",
                        TextView.class);
        // The reject view is looked up once and used twice, cast into the activity field and given
        // a click listener. Its description names both uses so an error message covers either one.
        View view = Utils.findRequiredView(source, ViewIds.tv_reject, "field 'mTvReject' and method 'onViewClicked'");
        target.mTvReject = Utils.castView(view, ViewIds.tv_reject, "field 'mTvReject'", PdaTextView.class);
        rejectView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on reject calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_accept, "field 'mTvAccept' and method 'onViewClicked'");
        target.mTvAccept = Utils.castView(view, ViewIds.tv_accept, "field 'mTvAccept'", PdaTextView.class);
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Close binds only a click, so the description mentions the method alone.
        view = Utils.findRequiredView(source, ViewIds.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15970,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        P2PAcceptOrderActivity target = this.target;
        // Calling unbind twice is a usage error and fails loudly instead of clearing an empty
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the view fields, so any later unbind call hits the guard
        // above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvCompensation = null;
        target.mTvCombinedTip = null;
        target.mRefreshContainer = null;
        target.mPbRefresh = null;
        target.mIvRefreshFail = null;
        target.mTvRefreshFailHint = null;
        target.mTvSellerAddress = null;
        target.mTvSellerDistance = null;
        target.mTvBuyerAddress = null;
        target.mTvBuyerDistance = null;
        target.mTvParcelInfo = null;
        target.mTvCodAmountInfo = null;
        target.mTvReject = null;
        target.mTvAccept = null;

        // The anonymous listeners capture the activity, so each one is removed before its view
        // reference is dropped. Otherwise a view that is still alive could keep the activity
        // reachable.
        rejectView.setOnClickListener(null);
        rejectView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
