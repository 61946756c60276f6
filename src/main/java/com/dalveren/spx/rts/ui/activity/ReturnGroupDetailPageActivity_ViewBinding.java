/*
 * Binds the views of ReturnGroupDetailPageActivity for ButterKnife: the constructor looks up each
 * required view in the source tree, casts it and stores it in the matching field of the target
 * activity. Four of these views (map, phone, message and the positive button) also get a debounced
 * click listener that forwards to target.onViewClicked. They are kept in this object so unbind can
 * detach them. unbind clears the target fields and those listeners, and a second call throws.
 */
package com.dalveren.spx.rts.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ReturnGroupDetailPageActivity_ViewBinding implements Unbinder {
    /**
     * Read by PatchProxy at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind, which uses null to detect a repeated
     * call.
     */
    public ReturnGroupDetailPageActivity target;

    /**
     * These four fields are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    public View ivMapView;
    public View ivPhoneView;
    public View ivMsgView;
    public View tvPositiveView;

    @UiThread
    public ReturnGroupDetailPageActivity_ViewBinding(ReturnGroupDetailPageActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mMainLayout = Utils.findRequiredView(source, ViewIds.main_layout, "field 'mMainLayout'");
        target.mRlStatusHeader = Utils.findRequiredViewAsType(source, ViewIds.rl_status_header, "field 'mRlStatusHeader'", RelativeLayout.class);
        target.mTvStatusHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_status_header, "field 'mTvStatusHeader'", TextView.class);
        target.mTvOrderId = Utils.findRequiredViewAsType(source, ViewIds.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_address, "field 'mTvReceiverAddress'", TextView.class);
        View view;
        // Found as a plain View first so the same instance can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, ViewIds.iv_map, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, ViewIds.iv_map, "field 'mIvMap'", ImageView.class);
        ivMapView = view;
        // DebouncingOnClickListener guards against rapid repeated taps. All four listeners share
        // one handler, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =  Utils.findRequiredView(source, ViewIds.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
        target.mIvPhone = Utils.castView(view, ViewIds.iv_phone, "field 'mIvPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
        target.mIvMsg = Utils.castView(view, ViewIds.iv_msg, "field 'mIvMsg'", ImageView.class);
        ivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvReceiverName = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_name, "field 'mTvReceiverName'", TextView.class);
        target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_phone, "field 'mTvReceiverPhone'", TextView.class);
        target.mLlGroupOrderCounts = Utils.findRequiredViewAsType(source, ViewIds.ll_group_order_counts, "field 'mLlGroupOrderCounts'", LinearLayout.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        target.mCbExpend = Utils.findRequiredViewAsType(source, ViewIds.iv_expend, "field 'mCbExpend'", CheckBox.class);
        target.mDivider = Utils.findRequiredView(source, ViewIds.divider, "field 'mDivider'");
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, ViewIds.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        target.mLayoutWeight = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_weight, "field 'mLayoutWeight'", CustomItemView.class);
        target.mLayoutShipFee = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_fee, "field 'mLayoutShipFee'", CustomItemView.class);
        target.mAsfTag = Utils.findRequiredViewAsType(source, ViewIds.tv_asf_tag, "field 'mAsfTag'", TextView.class);
        target.mRsfTag = Utils.findRequiredViewAsType(source, ViewIds.tv_rsf_tag, "field 'mRsfTag'", TextView.class);
        target.mSpTag = Utils.findRequiredViewAsType(source, ViewIds.tv_sp_tag, "field 'mSpTag'", TextView.class);
        target.mLayoutTag = Utils.findRequiredView(source, ViewIds.layout_tag, "field 'mLayoutTag'");

        // The positive button is bound as PdaTextView and forwards to the same onViewClicked
        // handler.
        view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
        tvPositiveView = view;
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
        // When the PatchProxy call reports itself as supported, unbind returns before touching any
        // state.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is read into a local and this.target cleared first, so a second call finds
        // null and throws.
        ReturnGroupDetailPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mCommonTitle = null;
        target.mMainLayout = null;
        target.mRlStatusHeader = null;
        target.mTvStatusHeader = null;
        target.mTvOrderId = null;
        target.mTvReceiverAddress = null;
        target.mIvMap = null;
        target.mIvPhone = null;
        target.mIvMsg = null;
        target.mTvReceiverName = null;
        target.mTvReceiverPhone = null;
        target.mLlGroupOrderCounts = null;
        target.mTvOrderCount = null;
        target.mCbExpend = null;
        target.mDivider = null;
        target.mFragmentContainer = null;
        target.mLayoutWeight = null;
        target.mLayoutShipFee = null;
        target.mAsfTag = null;
        target.mRsfTag = null;
        target.mSpTag = null;
        target.mLayoutTag = null;
        target.mTvPositive = null;

        // Listeners are removed last, from the views saved in the constructor; these fields are
        // not null-checked, so they must still hold those views.
        ivMapView.setOnClickListener(null);
        ivMapView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
