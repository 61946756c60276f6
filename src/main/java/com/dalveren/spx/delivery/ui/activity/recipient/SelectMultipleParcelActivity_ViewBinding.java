/*
 * Binds the views of a SelectMultipleParcelActivity layout into the activity's fields, and sends
 * clicks on four of them to its onViewClicked method. unbind undoes all of this. The constructor
 * looks up each view by id in the source root with ButterKnife's Utils, which throws when a
 * required view is missing, and casts the view to its field's type. For each clickable view it
 * also keeps the View in a field of this binding, so that unbind can detach the listener later.
 * unbind may run only once after construction, because a second call throws.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Holds the bound activity and the four clickable views whose listeners must be removed on unbind.
 */
public class SelectMultipleParcelActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind; when the returned result reports isSupported, unbind
     * returns without clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind, so a null target marks bindings that are
     * already cleared.
     */
    public SelectMultipleParcelActivity target;
    /**
     * These four fields are the only record of which views got listeners, and unbind reads them to
     * detach each one.
     */
    public View viewSelectAll;
    public View viewPositive;
    public View viewNegative;
    public View viewScan;
  
    @UiThread
    public SelectMultipleParcelActivity_ViewBinding(SelectMultipleParcelActivity target, View source) {
        this.target = target;
  
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSelectParcel = Utils.findRequiredViewAsType(source, ViewIds.layout_select_parcel, "field 'mSelectParcel'", ConstraintLayout.class);
        // The description names both the field and the method, and ButterKnife uses it in the
        // error it raises if the view cannot be found.
        View localView = Utils.findRequiredView(source, ViewIds.cb_select_all_ship, "field 'mCbSelectAll2' and method 'onViewClicked'");
        target.mCbSelectAll2 = Utils.castView(localView, ViewIds.cb_select_all_ship, "field 'mCbSelectAll2'", CheckBox.class);
        viewSelectAll = localView;
        // The debouncing listener swallows rapid repeat clicks, so a double tap on select-all
        // triggers only one onViewClicked call.
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked and pass the clicked view, so the
                // activity must tell the buttons apart by that view.
                target.onViewClicked(p0);
            }
        });
        target.mTvShipTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship, "field 'mTvShipTotal'", TextView.class);
        target.mTvShipTotalAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship_fee_pay, "field 'mTvShipTotalAmount'", TextView.class);
        target.mTvShipTotalUnit = Utils.findRequiredViewAsType(source, ViewIds.tv_total_ship_fee_pay_unit, "field 'mTvShipTotalUnit'", TextView.class);
        target.mTvShipTotalOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_order_count, "field 'mTvShipTotalOrderCount'", TextView.class);
        target.mLlBtn = Utils.findRequiredViewAsType(source, ViewIds.ll_btn, "field 'mLlBtn'", LinearLayout.class);
        localView = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
        target.mTvPositive = Utils.castView(localView, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
        viewPositive = localView;
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        localView = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
        target.mTvNegative = Utils.castView(localView, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
        viewNegative = localView;
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        localView = Utils.findRequiredView(source, ViewIds.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
        target.mBtnScan = Utils.castView(localView, ViewIds.btn_scan, "field 'mBtnScan'", FloatingActionButton.class);
        viewScan = localView;
        localView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGuideLine = Utils.findRequiredViewAsType(source, ViewIds.guideline, "field 'mGuideLine'", Guideline.class);
        target.mLayoutShipNoti = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_notification, "field 'mLayoutShipNoti'", ConstraintLayout.class);
        target.mIvShipNotiClose = Utils.findRequiredViewAsType(source, ViewIds.iv_close, "field 'mIvShipNotiClose'", ImageView.class);
        target.mHighValueHint = Utils.findRequiredViewAsType(source, ViewIds.tv_high_value_hint, "field 'mHighValueHint'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // If the proxy result reports isSupported, the method returns before any field is cleared
        // and the target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6390, new Class[0], void.class).isSupported) {
            return;
        }
        SelectMultipleParcelActivity target = this.target;
        // Reading target into a local first allows nulling this.target at once while still
        // clearing the activity's fields through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The activity's view fields are nulled so it no longer reaches views from a destroyed
        // layout.
        target.mCommonTitle = null;
        target.mRecyclerView = null;
        target.mSelectParcel = null;
        target.mCbSelectAll2 = null;
        target.mTvShipTotal = null;
        target.mTvShipTotalAmount = null;
        target.mTvShipTotalUnit = null;
        target.mTvShipTotalOrderCount = null;
        target.mLlBtn = null;
        target.mTvPositive = null;
        target.mTvNegative = null;
        target.mBtnScan = null;
        target.mGuideLine = null;
        target.mLayoutShipNoti = null;
        target.mIvShipNotiClose = null;
        target.mHighValueHint = null;
        // Listeners are set to null before the fields are dropped, so the views stop holding the
        // anonymous listeners that reference the activity.
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewPositive.setOnClickListener(null);
        viewPositive = null;
        viewNegative.setOnClickListener(null);
        viewNegative = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
  
    }
}
