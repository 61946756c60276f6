/*
 * Wires GroupDetailPageActivity to its layout. The constructor finds each required view under the
 * source root by id, casts it to the field's type and stores it on the activity. The map icon,
 * phone row, message row and update button also get a debounced click listener that forwards to
 * the activity's onViewClicked. Those four views are kept here so unbind can detach their
 * listeners. unbind must run once after binding: it nulls every bound field and listener, and a
 * second call throws.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class GroupDetailPageActivity_ViewBinding implements Unbinder {
    /**
     * Robust hot-patch hook: when a patch is loaded for a method, PatchProxy.proxy reports
     * isSupported, the patch runs, and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled in. unbind sets it to null, and a null value marks the
     * binding as already cleared.
     */
    public GroupDetailPageActivity target;
    /**
     * Kept only so unbind can remove the map icon's click listener; phoneView, msgView and
     * updateView serve the same purpose for their views.
     */
    public View mapView;
    public View phoneView;
    public View msgView;
    public View updateView;

    /**
     * Must run on the UI thread, with source as the root holding every id below. If an id is
     * absent or the view has the wrong type, each findRequired call throws IllegalStateException
     * naming the quoted field, so a broken layout fails here instead of causing a null later.
     */
    @UiThread
    public GroupDetailPageActivity_ViewBinding(GroupDetailPageActivity target, View source) {
        this.target = target;


        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mContentContainer = Utils.findRequiredView(source, ViewIds.content_container, "field 'mContentContainer'");
        target.mTvOnHoldHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_on_hold_header, "field 'mTvOnHoldHeader'", TextView.class);
        target.mTvDeliveredHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_delivered_header, "field 'mTvDeliveredHeader'", TextView.class);
        target.mTvPodStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_pod_status, "field 'mTvPodStatus'", TextView.class);
        target.mTvOnholdReason = Utils.findRequiredViewAsType(source, ViewIds.tv_onhold_reason, "field 'mTvOnholdReason'", TextView.class);
        target.mOrderStatusBg = Utils.findRequiredView(source, ViewIds.bg_order_status, "field 'mOrderStatusBg'");
        target.mTvOrderId = Utils.findRequiredViewAsType(source, ViewIds.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_address, "field 'mTvAddress'", TextView.class);

        // One view serves the lookup, the cast and the listener. The description names both the
        // field and the method, so an error for a missing view mentions both uses.
        View view = Utils.findRequiredView(source, ViewIds.iv_map, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, ViewIds.iv_map, "field 'mIvMap'", ImageView.class);
        mapView = view;
        // DebouncingOnClickListener drops a click that arrives before the next frame after an
        // accepted one, so a double tap calls onViewClicked once. The activity tells the four
        // views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLlSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.ll_sp_operating_hours, "field 'mLlSpOperatingHours'", LinearLayout.class);
        target.mTvSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.tv_sp_operating_hours, "field 'mTvSpOperatingHours'", TextView.class);
        target.mIvSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.iv_sp_operating_hours, "field 'mIvSpOperatingHours'", ImageView.class);
        target.mTvSpTag = Utils.findRequiredViewAsType(source, ViewIds.tv_sp_tag, "field 'mTvSpTag'", TextView.class);


        target.mLlGroupOrderCounts = Utils.findRequiredViewAsType(source, ViewIds.ll_group_order_counts, "field 'mLlGroupOrderCounts'", LinearLayout.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        // The field is typed CheckBox, so the view with id iv_expend must be a CheckBox or this
        // cast throws.
        target.mCbExpend = Utils.findRequiredViewAsType(source, ViewIds.iv_expend, "field 'mCbExpend'", CheckBox.class);
        target.mDivider = Utils.findRequiredView(source, ViewIds.divider, "field 'mDivider'");
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, ViewIds.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        // The receiver name and phone fields are filled from the tv_buyer_name and tv_buyer_phone
        // ids.
        target.mTvReceiverName = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_name, "field 'mTvReceiverName'", TextView.class);
        target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_phone, "field 'mTvReceiverPhone'", TextView.class);

        View view2 = Utils.findRequiredView(source, ViewIds.rl_phone, "field 'mRlPhone' and method 'onViewClicked'");
        target.mRlPhone = Utils.castView(view2, ViewIds.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
        phoneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mIvMsgDot = Utils.findRequiredViewAsType(source, ViewIds.iv_msg_dot, "field 'mIvMsgDot'", ImageView.class);

        View view3 = Utils.findRequiredView(source, ViewIds.rl_msg, "field 'mRlMsg' and method 'onViewClicked'");
        target.mRlMsg = Utils.castView(view3, ViewIds.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
        msgView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mIvPhoneDot = Utils.findRequiredViewAsType(source, ViewIds.iv_phone_dot, "field 'mIvPhoneDot'", ImageView.class);
        target.mRlStationName = Utils.findRequiredViewAsType(source, ViewIds.rl_station_name, "field 'mRlStationName'", RelativeLayout.class);

        // The update button is a PdaTextView rather than a Button, and its clicks go through the
        // same onViewClicked as the other three views.
        View view4 = Utils.findRequiredView(source, ViewIds.ptv_btn_update, "field 'mPtvBtnUpdate' and method 'onViewClicked'");
        target.mPtvBtnUpdate = Utils.castView(view4, ViewIds.ptv_btn_update, "field 'mPtvBtnUpdate'", PdaTextView.class);
        updateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mBtnConfirmPickup = Utils.findRequiredViewAsType(source, ViewIds.btn_confirm, "field 'mBtnConfirmPickup'", Button.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5401, new Class[0], void.class).isSupported) {
            return;
        }
        GroupDetailPageActivity target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each view field stops the activity from keeping its views reachable after
            // unbinding.
            target.mCommonTitle = null;
            target.mContentContainer = null;
            target.mTvOnHoldHeader = null;
            target.mTvDeliveredHeader = null;
            target.mTvPodStatus = null;
            target.mTvOnholdReason = null;
            target.mOrderStatusBg = null;
            target.mTvOrderId = null;
            target.mTvAddress = null;
            target.mIvMap = null;
            target.mLlSpOperatingHours = null;
            target.mTvSpOperatingHours = null;
            target.mIvSpOperatingHours = null;
            target.mTvSpTag = null;
            target.mLlGroupOrderCounts = null;
            target.mTvOrderCount = null;
            target.mCbExpend = null;
            target.mDivider = null;
            target.mFragmentContainer = null;
            target.mTvReceiverName = null;
            target.mTvReceiverPhone = null;
            target.mRlPhone = null;
            target.mIvMsgDot = null;
            target.mRlMsg = null;
            target.mIvPhoneDot = null;
            target.mRlStationName = null;
            target.mPtvBtnUpdate = null;
            target.mBtnConfirmPickup = null;
            target.mSwipeRefreshLayout = null;

            // Removing each listener breaks the link from the view to the anonymous listener,
            // which holds the activity. The saved view references are then dropped.
            this.mapView.setOnClickListener(null);
            this.mapView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.msgView.setOnClickListener(null);
            this.msgView = null;
            this.updateView.setOnClickListener(null);
            this.updateView = null;
        }
    }
}
