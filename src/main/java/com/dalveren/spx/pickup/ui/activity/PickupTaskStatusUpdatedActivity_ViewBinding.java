/*
 * Wires PickupTaskStatusUpdatedActivity's fields to views found by id under a source view and
 * attaches its two button click listeners. unbind reverses all of this. The constructor fails if a
 * required view is missing or has the wrong type. It keeps both clicked views so their listeners
 * can be removed later. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.ViewIdResources;

public class PickupTaskStatusUpdatedActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public PickupTaskStatusUpdatedActivity target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    public View positiveView;
    public View negativeView;

    @UiThread
    public PickupTaskStatusUpdatedActivity_ViewBinding(final PickupTaskStatusUpdatedActivity activity, View source) {
        target = activity;

        activity.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'",
                CommonTitle.class);
        activity.mIvResult = Utils.findRequiredViewAsType(source, ViewIdResources.iv_result, "field 'mIvResult'", ImageView.class);
        activity.mTvResult = Utils.findRequiredViewAsType(source, ViewIdResources.tv_result, "field 'mTvResult'", TextView.class);
        // The view is looked up untyped first so the same view can both carry the listener and be
        // cast into the typed field. The description text names the field and the method for the
        // error message.
        View view = Utils.findRequiredView(source, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        activity.mTvPositive = Utils.castView(view, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // double tap runs onPositiveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onPositiveClicked(view);
            }
        });
        view = Utils.findRequiredView(source, ViewIdResources.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        activity.mTvNegative = Utils.castView(view, ViewIdResources.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        // The negative button gets the same debounced forwarding, but to onNegativeClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onNegativeClicked(clickedView);
            }
        });
        activity.mClPickupDetail = Utils.findRequiredViewAsType(source, ViewIdResources.container_pickup_detail,
                "field 'mClPickupDetail'", ConstraintLayout.class);
        activity.mTvPickupTaskId = Utils.findRequiredViewAsType(source, ViewIdResources.tv_pickup_task_id,
                "field 'mTvPickupTaskId'", TextView.class);
        activity.mTvPickupOrders = Utils.findRequiredViewAsType(source, ViewIdResources.tv_pick_up_orders,
                "field 'mTvPickupOrders'", TextView.class);
        activity.mTvOnHoldOrders = Utils.findRequiredViewAsType(source, ViewIdResources.tv_onhold_orders,
                "field 'mTvOnHoldOrders'", TextView.class);
    }

    /**
     * The target check runs first, so a second call throws before touching anything. Otherwise it
     * nulls all nine fields and removes both listeners, so the views no longer reach the activity
     * through them.
     */
    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23803, new Class[]{},void.class).isSupported){
            return;
        }

        PickupTaskStatusUpdatedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCommonTitle = null;
            target.mIvResult = null;
            target.mTvResult = null;
            target.mTvPositive = null;
            target.mTvNegative = null;
            target.mClPickupDetail = null;
            target.mTvPickupTaskId = null;
            target.mTvPickupOrders = null;
            target.mTvOnHoldOrders = null;

            this.positiveView.setOnClickListener(null);
            this.positiveView = null;

            this.negativeView.setOnClickListener(null);
            this.negativeView = null;

        }
    }
}
