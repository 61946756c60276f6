/*
 * Binds the views of a return order detail screen onto fields of ReturnOrderDetailActivity and
 * later releases them. The constructor looks up each view in the given source view by its ViewIds
 * entry and stores it on the target activity. For four tappable views it also keeps a reference
 * here and attaches a click listener that forwards to the target's onViewClicked. unbind must run
 * after construction and only once: it clears the target's fields, detaches the four listeners and
 * drops every reference held here.
 */
package com.dalveren.spx.rts.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public ReturnOrderDetailActivity target;

    /**
     * The map, phone, message and positive views are kept here, not only on the target. This lets
     * unbind remove their click listeners after the target's fields have already been cleared.
     */
    public View mapButton;

    public View phoneButton;

    public View msgButton;

    public View positiveButton;

    @UiThread
    public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target, View source) {
        this.target = target;

        // Each findRequired call throws an IllegalStateException naming the quoted field if the id
        // is absent from source, and the AsType and castView variants also fail on a wrong view
        // class. The layout must therefore contain every one of these ids with the expected types.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted;
        // mLayoutTag below is bound the same way.
        target.mMainLayout = Utils.findRequiredView(source, ViewIds.main_layout, "field 'mMainLayout'");
        target.mRlStatusHeader = Utils.findRequiredViewAsType(source, ViewIds.rl_status_header, "field 'mRlStatusHeader'", RelativeLayout.class);
        target.mTvStatusHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_status_header, "field 'mTvStatusHeader'", TextView.class);
        target.mTvPodStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_pod_status, "field 'mTvPodStatus'", TextView.class);
        target.mIvHeaderArrow = Utils.findRequiredViewAsType(source, ViewIds.iv_header_arrow, "field 'mIvHeaderArrow'", ImageView.class);
        target.mTvOrderId = Utils.findRequiredViewAsType(source, ViewIds.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvThirdPartyTN = Utils.findRequiredViewAsType(source, ViewIds.tv_3pl_tn, "field 'mTvThirdPartyTN'", TextView.class);
        target.mTvSellerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_address, "field 'mTvSellerAddress'", TextView.class);
        target.mTvSellerName = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_name, "field 'mTvSellerName'", TextView.class);
        target.mTvSellerPhone = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_phone, "field 'mTvSellerPhone'", TextView.class);
        View view;
        // The description names both the field and the handler, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, ViewIds.iv_map, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, ViewIds.iv_map, "field 'mIvMap'", ImageView.class);
        mapButton = view;
        // The debouncing listener suppresses rapid repeat taps. All four clickable views forward
        // to the same onViewClicked, which receives the tapped view v to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
        target.mIvPhone = Utils.castView(view, ViewIds.iv_phone, "field 'mIvPhone'", ImageView.class);
        phoneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
        target.mIvMsg = Utils.castView(view, ViewIds.iv_msg, "field 'mIvMsg'", ImageView.class);
        msgButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
        positiveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutWeight = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_weight, "field 'mLayoutWeight'", CustomItemView.class);
        target.mLayoutShipFee = Utils.findRequiredViewAsType(source, ViewIds.layout_ship_fee, "field 'mLayoutShipFee'", CustomItemView.class);
        target.mAsfTag = Utils.findRequiredViewAsType(source, ViewIds.tv_asf_tag, "field 'mAsfTag'", TextView.class);
        target.mRsfTag = Utils.findRequiredViewAsType(source, ViewIds.tv_rsf_tag, "field 'mRsfTag'", TextView.class);
        target.mSpTag = Utils.findRequiredViewAsType(source, ViewIds.tv_sp_tag, "field 'mSpTag'", TextView.class);
        target.mLayoutTag = Utils.findRequiredView(source, ViewIds.layout_tag, "field 'mLayoutTag'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the redirect held in changeQuickRedirect reports the call as handled, unbind returns
        // at once and none of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReturnOrderDetailActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mCommonTitle = null;
        target.mMainLayout = null;
        target.mRlStatusHeader = null;
        target.mTvStatusHeader = null;
        target.mTvPodStatus = null;
        target.mIvHeaderArrow = null;
        target.mTvOrderId = null;
        target.mTvThirdPartyTN = null;
        target.mTvSellerAddress = null;
        target.mTvSellerName = null;
        target.mTvSellerPhone = null;
        target.mIvMap = null;
        target.mIvPhone = null;
        target.mIvMsg = null;
        target.mTvPositive = null;
        target.mLayoutWeight = null;
        target.mLayoutShipFee = null;
        target.mAsfTag = null;
        target.mRsfTag = null;
        target.mSpTag = null;
        target.mLayoutTag = null;

        // Each listener captures the target activity, so it is removed from the view itself. A
        // view that outlives the activity then no longer reaches the target through its listener.
        mapButton.setOnClickListener(null);
        mapButton = null;
        phoneButton.setOnClickListener(null);
        phoneButton = null;
        msgButton.setOnClickListener(null);
        msgButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
