/*
 * Binds the activity's annotated view fields to views in its content layout and clears them again.
 * ButterKnife.bind in the activity constructs this class, and the constructor looks up each id and
 * assigns the matching field. The returned Unbinder is called from onDestroy, and its unbind nulls
 * all of those fields. The binding must exist before any field is used, and it can be unbound only
 * once.
 */
package com.dalveren.spx.base.ui.activity.earning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.R;

public class EarningsMadeRecordActivity_ViewBinding implements Unbinder {

    /**
     * Back-reference to the bound activity; unbind sets it to null, which also marks the binding
     * as cleared.
     */
    public EarningsMadeRecordActivity activity;

    @UiThread
    public EarningsMadeRecordActivity_ViewBinding(
            EarningsMadeRecordActivity activity, View view) {
        this.activity = activity;

        // Every lookup is required: ButterKnife throws if the id is missing from the layout, or if
        // the view has the wrong type for the AsType calls. The quoted field name appears in the
        // message, so a layout change without a matching field change fails at bind time, not
        // later with a null view.
        activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);

        activity.mTvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);

        activity.mTvTotalAmount =
                Utils.findRequiredViewAsType(view, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);

        activity.mTvAmountUnit =
                Utils.findRequiredViewAsType(view, R.id.tv_amount_unit, "field 'mTvAmountUnit'", TextView.class);

        activity.mTvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);

        activity.mTvBasicAmount =
                Utils.findRequiredViewAsType(view, R.id.tv_basic_amount, "field 'mTvBasicAmount'", TextView.class);

        activity.mTvBonusAmount =
                Utils.findRequiredViewAsType(view, R.id.tv_bonus_amount, "field 'mTvBonusAmount'", TextView.class);

        activity.mTvAssignedOrders =
                Utils.findRequiredViewAsType(view, R.id.tv_assigned_orders, "field 'mTvAssignedOrders'", TextView.class);

        activity.mTvDeliveredOrders =
                Utils.findRequiredViewAsType(view, R.id.tv_delivered_orders, "field 'mTvDeliveredOrders'", TextView.class);

        // These two are typed as plain View, so no type cast check is made.
        activity.mMainLayout = Utils.findRequiredView(view, R.id.cl_content, "field 'mMainLayout'");

        activity.mEmptyLayout = Utils.findRequiredView(view, R.id.rl_empty_layout, "field 'mEmptyLayout'");

        activity.mIvEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);

        activity.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsMadeRecordActivity activity = this.activity;
        // A second unbind finds activity already null and throws, so callers must unbind only
        // once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.activity = null;

        // Nulling the fields releases the view hierarchy, so activity code must not touch these
        // views after onDestroy.
        activity.mTvTime = null;
        activity.mTvDetail = null;
        activity.mTvTotalAmount = null;
        activity.mTvAmountUnit = null;
        activity.mTvStatus = null;
        activity.mTvBasicAmount = null;
        activity.mTvBonusAmount = null;
        activity.mTvAssignedOrders = null;
        activity.mTvDeliveredOrders = null;

        activity.mMainLayout = null;
        activity.mEmptyLayout = null;
        activity.mIvEmpty = null;
        activity.mTvEmpty = null;
    }
}
