/*
 * Binds the views of ReturnSelectMultipleParcelActivity from a root view and clears them again.
 * The constructor looks up each field by id, and the positive, negative and scan views also get a
 * debouncing click listener that forwards to target.onViewClicked. Those three views are kept so
 * that unbind can remove their listeners. unbind can run only once, because it clears target and a
 * second call throws IllegalStateException.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ReturnSelectMultipleParcelActivity_ViewBinding implements Unbinder {
    /**
     * Hook checked only in unbind; when a patch reports isSupported, the clearing below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and cleared by unbind; a null here is what makes a second unbind
     * throw.
     */
    public ReturnSelectMultipleParcelActivity target;

    /**
     * Held only so unbind can remove this view's listener after the target's fields are nulled.
     */
    public View positiveView;
    public View negativeView;
    public View scanView;

    /**
     * Annotated to run on the UI thread. Each required lookup fails at once if its id is missing
     * from source, and the quoted field description goes into that failure's message.
     */
    @UiThread
    public ReturnSelectMultipleParcelActivity_ViewBinding(ReturnSelectMultipleParcelActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIds.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvTotalHint = Utils.findRequiredViewAsType(source, ViewIds.tv_total_hint, "field 'mTvTotalHint'", TextView.class);
        // Reused for the three clickable views; each is found once as a plain View, then cast into
        // the typed field and given the listener.
        View view;
        view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
        positiveView = view;
        // Rapid repeat clicks are filtered by the debouncing listener. All three views call the
        // same onViewClicked, which gets the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
        target.mTvNegative = Utils.castView(view, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
        target.mBtnScan = Utils.castView(view, ViewIds.btn_scan, "field 'mBtnScan'", FloatingActionButton.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The remaining views are plain typed lookups with no listener, so unbind only has to null
        // them.
        target.mSelectParcel = Utils.findRequiredViewAsType(source, ViewIds.layout_select_parcel, "field 'mSelectParcel'", ConstraintLayout.class);
        target.mCbSelectAll2 = Utils.findRequiredViewAsType(source, ViewIds.cb_select_all_ship, "field 'mCbSelectAll2'", CheckBox.class);
        target.mTvShipTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship, "field 'mTvShipTotal'", TextView.class);
        target.mTvShipTotaPayFee = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship_fee_pay, "field 'mTvShipTotaPayFee'", TextView.class);
        target.mTvShipTotalUnit = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship_fee_pay_unit, "field 'mTvShipTotalUnit'", TextView.class);
        target.mTvShipLaterTotalFee = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship_fee_later, "field 'mTvShipLaterTotalFee'", TextView.class);
        target.mTvShipTotalOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_order_count, "field 'mTvShipTotalOrderCount'", TextView.class);
        target.mGuideLine = Utils.findRequiredViewAsType(source, ViewIds.guideline, "field 'mGuideLine'", Guideline.class);
        target.mShipNotification = Utils.findRequiredViewAsType(source, ViewIds.iv_notification_ship_fee, "field 'mShipNotification'", ImageView.class);
        target.mLayoutShipNoti = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_notification, "field 'mLayoutShipNoti'", ConstraintLayout.class);
        target.mIvShipNotificationClose = Utils.findRequiredViewAsType(source, ViewIds.iv_close, "field 'mIvShipNotificationClose'", ImageView.class);
        target.mGuideContent = Utils.findRequiredViewAsType(source, ViewIds.tv_guide_content, "field 'mGuideContent'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, or the bindings and listeners stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReturnSelectMultipleParcelActivity target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call to unbind fails at the guard.
        this.target = null;

        // Every bound field is nulled so the activity no longer holds references to its views.
        target.mCommonTitle = null;
        target.mRecyclerView = null;
        target.mCbSelectAll = null;
        target.mTvTotal = null;
        target.mTvTotalAmount = null;
        target.mTvTotalHint = null;
        target.mTvPositive = null;
        target.mTvNegative = null;
        target.mBtnScan = null;
        target.mSelectParcel = null;
        target.mCbSelectAll2 = null;
        target.mTvShipTotal = null;
        target.mTvShipTotaPayFee = null;
        target.mTvShipTotalUnit = null;
        target.mTvShipLaterTotalFee = null;
        target.mTvShipTotalOrderCount = null;
        target.mGuideLine = null;
        target.mShipNotification = null;
        target.mLayoutShipNoti = null;
        target.mIvShipNotificationClose = null;
        target.mGuideContent = null;

        // The listeners are removed through the stored views because the target's fields are
        // already null, and then those references are dropped too.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
