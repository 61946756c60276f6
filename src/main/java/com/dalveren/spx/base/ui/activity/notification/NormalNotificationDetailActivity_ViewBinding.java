/*
 * Connects the view fields of a NormalNotificationDetailActivity to views in its layout, and later
 * disconnects them. The constructor looks up seventeen views in the given source view by id and
 * assigns them to the activity's fields, checking the type of every view except the pickup-detail
 * layout. unbind() clears the same fields and the stored target. The constructor must run before
 * unbind(), and unbind() may run only once per binding.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class NormalNotificationDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills. unbind() sets it to null, and that null is how a
     * second unbind() call is detected.
     */
    public NormalNotificationDetailActivity target;

    @UiThread
    public NormalNotificationDetailActivity_ViewBinding(NormalNotificationDetailActivity target,
            View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type. A layout change that drops or retypes one of these ids therefore
        // fails when the views are bound, not later on first use.
        target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'mTvContent'", TextView.class);
        target.mViewDetail = Utils.findRequiredViewAsType(source, ViewIds.tv_view_detail, "field 'mViewDetail'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, ViewIds.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvUrlLink = Utils.findRequiredViewAsType(source, ViewIds.tv_url_link, "field 'mTvUrlLink'", TextView.class);
        target.mLlAttachmentContainer = Utils
                .findRequiredViewAsType(source, ViewIds.ll_attachment, "field 'mLlAttachmentContainer'", LinearLayout.class);
        target.mTvAcknowledge = Utils
                .findRequiredViewAsType(source, ViewIds.tv_acknowledge, "field 'mTvAcknowledge'", TextView.class);
        // Bound as a plain View with no type check, so any view type under this id is accepted.
        target.mLayoutPickUpDetail = Utils
                .findRequiredView(source, ViewIds.layout_pickup_detail, "field 'mLayoutPickUpDetail'");
        target.mTvSeller = Utils.findRequiredViewAsType(source, ViewIds.tv_seller_name, "field 'mTvSeller'", TextView.class);
        target.mTvTaskId = Utils
                .findRequiredViewAsType(source, ViewIds.tv_pickup_task_id, "field 'mTvTaskId'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_address, "field 'mTvAddress'", TextView.class);
        target.mClOrderDetail = Utils
                .findRequiredViewAsType(source, ViewIds.cl_order_detail, "field 'mClOrderDetail'", ConstraintLayout.class);
        target.mTvOrderId = Utils
                .findRequiredViewAsType(source, ViewIds.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvReceiverAddress = Utils
                .findRequiredViewAsType(source, ViewIds.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
        target.mIvCopyOrderId = Utils
                .findRequiredViewAsType(source, ViewIds.iv_copy_order_id, "field 'mIvCopyOrderId'", ImageView.class);
        target.mTvOnHoldReason = Utils
                .findRequiredViewAsType(source, ViewIds.tv_on_hold_reason, "field 'mTvOnHoldReason'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the method returns here and none of the
        // fields below are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13134,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NormalNotificationDetailActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, which drops the activity's
        // references to its views. A field added to the constructor needs a matching line in this
        // list.
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mViewDetail = null;
        target.mTvContact = null;
        target.mTvUrlLink = null;
        target.mLlAttachmentContainer = null;
        target.mTvAcknowledge = null;
        target.mLayoutPickUpDetail = null;
        target.mTvSeller = null;
        target.mTvTaskId = null;
        target.mTvAddress = null;
        target.mClOrderDetail = null;
        target.mTvOrderId = null;
        target.mTvReceiverAddress = null;
        target.mIvCopyOrderId = null;
        target.mTvOnHoldReason = null;
    }
}
