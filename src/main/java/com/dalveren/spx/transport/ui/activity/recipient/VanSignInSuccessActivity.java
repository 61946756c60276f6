/*
 * Shows the outcome of a van delivery or on-hold submission. It reads a tracking number, a state
 * string and an optional order bean from its launch intent. From these it sets the status text,
 * icon, button label and an optional detail link to suit the state. The same state string drives
 * handleBack, which the system back key, the title's back arrow and the return button all call.
 * Delivered and on-hold states go back to VanExpressListActivity and post an IntPairEvent, while
 * failure and unknown states just close the screen.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.ui.activity.LineHaulTaskDetailActivity;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.base.event.IntPairEvent;

import com.dalveren.spx.transport.utils.TransportTypeUtil;
import com.dalveren.spx.base.utils.TrackingUtils;

import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import org.greenrobot.eventbus.EventBus;

public class VanSignInSuccessActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * VanSignInSuccessActivity_ViewBinding fills these five views when ButterKnife.bind runs in
     * onCreate, so they are null before that.
     */
    @BindView(ViewIds.btn_return_list)
    public TextView mBtnReturnList;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.iv_order_state)
    public ImageView mIvOrderState;
    @BindView(ViewIds.tv_order_detail)
    public TextView mTvOrderDetail;
    @BindView(ViewIds.tv_order_state)
    public TextView mTvOrderState;
    /**
     * Holds one of the state strings listed in handleBack, or any other string, such as the error
     * message that VanAddRemarkActivity passes on.
     */
    public String state;
    public String trackingNumber;
    public TransportOrderBean transportOrder;

    /**
     * The bean may be null, as on the error path.
     */
    public static void launch(Context context, String trackingNumber, String state, TransportOrderBean transportOrderBean) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, state, transportOrderBean}, null, changeQuickRedirect, true, 3207, new Class[]{Context.class, String.class, String.class, TransportOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // These three keys must match the ones onCreate reads back.
        Intent intent = new Intent(context, VanSignInSuccessActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("state", state);
        intent.putExtra("key_transport_order_bean", transportOrderBean);
        context.startActivity(intent);
    }

    public final void navigateBackToList(int code) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 3213, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts the list screen, posts an IntPairEvent with 4 and the given code, then closes
        // this screen.
        startActivity(new Intent(this, VanExpressListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // handleBack passes 5 for delivered states and 8 for on-hold.
        EventBus.getDefault().post(new IntPairEvent(4, code));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // System back follows the same state-based routing as the buttons instead of simply
        // closing the screen.
        handleBack();
    }

    @OnClick
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3210, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the return-list button is handled here; a click from any other view does nothing.
        if (view.getId() == ViewIds.btn_return_list) {
            TrackingUtils.logEvent("btn_lh_task_delivered_list_old");
            handleBack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The layout must be inflated before ButterKnife.bind. bindOrderState runs only after the
        // three extras are read, because it branches on them.
        setContentView(LayoutRes2.lh_activity_van_signin_success);
        ButterKnife.bind(this);
        this.state = getIntent().getStringExtra("state");
        this.trackingNumber = getIntent().getStringExtra("tracking_number");
        this.transportOrder = (TransportOrderBean) getIntent().getSerializableExtra("key_transport_order_bean");
        bindOrderState();
    }

    public final void handleBack() {
        int stateCase;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Strings must match exactly. "Delivered" maps to 2 and leads to navigateBackToList(5),
        // and "On-Hold" maps to 0 and leads to navigateBackToList(8). "sign_failure",
        // "On-Hold-Fail", "Delivered-Fail" and any unknown string all lead to finish().
        switch (this.state) {
            case "On-Hold-Fail":
                stateCase = 3;
                break;
            case "sign_failure":
                stateCase = 4;
                break;
            case "Delivered-Fail":
                stateCase = 5;
                break;
            case "sign_success":
                stateCase = 1;
                break;
            case "On-Hold":
                stateCase = 0;
                break;
            case "Delivered":
                stateCase = 2;
                break;
            default:
                stateCase = -1;
                break;
        }
        // Successful states go back to the list with a refresh event, failed ones just close
        if (stateCase != 0) {
            if (stateCase == 1 || stateCase == 2) {
                navigateBackToList(5);
                return;
            } else {
                finish();
                return;
            }
        } else {
            navigateBackToList(8);
        }
    }

    public final void bindOrderState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title shows the tracking number, and its back arrow goes through handleBack just
        // like the system back key.
        this.mCommonTitle.setCenterTitle(this.trackingNumber);
        this.mCommonTitle.setOnBackClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3217, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            handleBack();
        });
        // Both success spellings share one display. The detail link opens the line-haul task
        // screen when the tracking number is a line-haul task number, and otherwise it needs the
        // bean. So with a null bean and any other number, no link is set up.
        if ("sign_success".equals(this.state) || "Delivered".equals(this.state)) {
            this.mTvOrderState.setText(getString(StringResourceIds.delivered));
            this.mIvOrderState.setImageResource(DrawableRes2.delivered_success);
            this.mBtnReturnList.setText(getString(StringResourceIds.back_to_list));
            if (TransportTypeUtil.isLineHaulTaskNumber(this.trackingNumber)) {
                // mTvOrderDetail is made visible only in these branches; in every other case it
                // keeps the visibility the layout gives it.
                this.mTvOrderDetail.setVisibility(View.VISIBLE);
                this.mTvOrderDetail.setText(StringResourceIds.delivery_detail);
                this.mTvOrderDetail.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3216, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    TrackingUtils.logEvent("btn_lh_task_delivered_list_old");
                    LineHaulTaskDetailActivity.start(view.getContext(), this.trackingNumber, null);
                });
                return;
            } else if (this.transportOrder != null) {
                this.mTvOrderDetail.setVisibility(View.VISIBLE);
                this.mTvOrderDetail.setText(StringResourceIds.delivery_detail);
                this.mTvOrderDetail.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3215, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    TrackingUtils.logEvent("btn_lh_task_delivered_list_old");
                    TransportOrderDetailActivity.startActivityWithFlags(view.getContext(), this.trackingNumber, this.transportOrder, false, false);
                });
                return;
            } else {
                return;
            }
        } else if ("On-Hold".equals(this.state)) {
            this.mTvOrderState.setText(getString(StringResourceIds.on_hold));
            this.mIvOrderState.setImageResource(DrawableRes2.delivered_on_hold);
            this.mBtnReturnList.setText(getString(StringResourceIds.back_to_list));
            // On-hold offers a detail link only when the bean is present, because the order detail
            // screen is opened with that bean.
            if (this.transportOrder != null) {
                this.mTvOrderDetail.setVisibility(View.VISIBLE);
                this.mTvOrderDetail.setText(StringResourceIds.on_hold_detail);
                this.mTvOrderDetail.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3214, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Unlike the delivered links, this one logs no tracking event.
                    TransportOrderDetailActivity.startActivityWithFlags(view.getContext(), this.trackingNumber, this.transportOrder, false, false);
                });
                return;
            }
            return;
        } else if ("sign_failure".equals(this.state)) {
            // Failure states change only the text, icon and button label to a retry prompt. The
            // button still runs handleBack, which for these states just closes the screen.
            this.mTvOrderState.setText(getString(StringResourceIds.delivery_failed));
            this.mIvOrderState.setImageResource(DrawableRes2.delivered_failed);
            this.mBtnReturnList.setText(getString(StringResourceIds.try_again));
            return;
        } else if ("On-Hold-Fail".equals(this.state)) {
            this.mTvOrderState.setText(getString(StringResourceIds.onhold_failed));
            this.mIvOrderState.setImageResource(DrawableRes2.delivered_failed);
            this.mBtnReturnList.setText(getString(StringResourceIds.try_again));
            return;
        } else if ("Delivered-Fail".equals(this.state)) {
            this.mTvOrderState.setText(getString(StringResourceIds.delivery_failed));
            this.mIvOrderState.setImageResource(DrawableRes2.delivered_failed);
            this.mBtnReturnList.setText(getString(StringResourceIds.try_again));
            return;
        } else {
            return;
        }
    }

    @Override
    public String getPageName() {
        return "lh_task_delivered_old";
    }
}
