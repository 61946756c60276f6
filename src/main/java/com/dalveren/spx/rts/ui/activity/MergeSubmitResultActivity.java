/*
 * Shows the outcome of a return or on-hold submission and then offers next steps for the same
 * address point. onCreate reads the state and source mode from the intent and sets the icon and
 * title. It also takes the address point id and last pickup task id from the merge provider and
 * wires three buttons to onClick. loadData chooses an overview request from those two ids.
 * onDataLoaded uses the return and pickup counts to show or hide the pending-order sections and
 * resize the spacers around the result. onClick reuses the ids and the model read in onCreate to
 * route to the next screen.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.rts.R;
import com.dalveren.spx.rts.bean.MergeOrderOverViewBean;
import com.dalveren.spx.rts.databinding.ActivityMergeSubmitResultBinding;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rts/MergeSubmitResultActivity")
public class MergeSubmitResultActivity extends BaseViewBindingDetailLoadingActivity<MergeOrderOverViewBean, ActivityMergeSubmitResultBinding> {
    public static final String TAG = MergeSubmitResultActivity.class.getSimpleName();
    /**
     * Set only when state is sign_success, from the recipient_model extra; onClick reads it
     * whenever the state is not On-Hold.
     */
    public ReturnRecipientModel recipientModel;
    /**
     * Set only when state is On-Hold, from the same recipient_model extra.
     */
    public ReturnOnHoldModel onHoldModel;
    /**
     * Always sends from mode 4, so the started screen takes the return paths in onDataLoaded and
     * onClick. The model is stored under recipient_model and cast in onCreate to the type matching
     * state, so the caller must pass an object of that type.
     */
    public static void launch(
            @NonNull Context context,
            @NonNull UpdateOrderModel recipientInfo,
            String state) {
        Intent intent = new Intent(context, MergeSubmitResultActivity.class);
        intent.putExtra("recipient_model", recipientInfo);
        intent.putExtra("from", 4);
        intent.putExtra("state", state);

        context.startActivity(intent);
    }

    public String state;
    public int fromMode;
    /**
     * Both ids stay null unless the merge provider is found in onCreate; loadData treats an empty
     * address point id as having no pending orders.
     */
    public String lastPickupTaskId=null;
    public String addressPointId;

    /**
     * Compares against the same On-Hold literal the switch in onCreate uses, so a null state
     * counts as not on hold.
     */
    public final boolean isOnHold() {
        return "On-Hold".equals(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        state = getIntent().getStringExtra("state");
        // Defaults to 4 when the extra is missing; onDataLoaded and onClick only act on modes 2
        // and 4.
        fromMode = getIntent().getIntExtra("from", 4);

        // The provider lookup may return null, in which case both ids keep their null values.
        IMergePickupReturnProvider provider = Router2.getProvider(IMergePickupReturnProvider.class);
        if (null != provider) {
            addressPointId = provider.getMergeCode("address_point_id");
            lastPickupTaskId = provider.getMergeCode("last_pickup_task_id");
        }

        // A null state is mapped to an empty string so the switch does not throw; it then matches
        // neither case and leaves both models null and the icon and title untouched.
        switch (state == null ? "" : state) {
            case "sign_success":
                recipientModel = (ReturnRecipientModel) getIntent().getSerializableExtra("recipient_model");
                getBinding().ivOrderState.setImageResource(R.drawable.ic_success_green);
                // Modes other than 4 and 2 leave the title text unset.
                if (fromMode == 4) {
                    getBinding().tvOrderState.setText(getString(R.string.returned));
                } else if (fromMode == 2){
                    getBinding().tvOrderState.setText(getString(R.string.picked_up));
                }
                break;
            case "On-Hold":
                onHoldModel = (ReturnOnHoldModel) getIntent().getSerializableExtra("recipient_model");
                getBinding().ivOrderState.setImageResource(R.drawable.ic_on_hold);

                getBinding().tvOrderState.setText(getString(R.string.on_hold));
                break;
        }


        getBinding().tvNegative.setOnClickListener(this::onClick);
        getBinding().tvContinue.setOnClickListener(this::onClick);
        getBinding().tvNow.setOnClickListener(this::onClick);


        // Posted on every creation, before any counts are loaded.
        EventBus.getDefault().post(new TabUpdateEvent(101, 1));
        initLoadingHelper(getBinding().containerSubmitResult, null, null);

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDataLoaded(@NonNull MergeOrderOverViewBean overViewBean) {
        int returnOrderQuantity = overViewBean.getReturnOrderQuantity();
        int pickupOrderQuantity = overViewBean.getPickupOrderQuantity();
        int topMargin = 0;

        // residual order quantity of return and pickup
        if (returnOrderQuantity > 0 || pickupOrderQuantity > 0) {
            getBinding().tvNegative.setBackgroundResource(R.drawable.bg_selector_new_btn_negative);
            getBinding().tvNegative.setTextColor(getResources().getColorStateList(R.color.color_selector_new_btn_negative));
        }
        // Negative quantities are handled the same as zero.
        if (returnOrderQuantity <= 0 && pickupOrderQuantity <= 0) {
            //pick up area hidden
            getBinding().containerPendingOrders.setVisibility(View.GONE);
            getBinding().tvNegative.setBackgroundResource(R.drawable.bg_selector_new_btn_positive);
            getBinding().tvNegative.setTextColor(getResources().getColorStateList(R.color.color_selector_new_btn_positive));

        } else if (returnOrderQuantity <= 0) {
            if (fromMode == 4) {
                //from return
                //show pickup area and hide return area
                setReturnSectionVisible(true);

                getBinding().tvOrderNumber2.setText(getString(R.string.format_total_order, pickupOrderQuantity));

                getBinding().tvNow.setBackgroundResource(R.drawable.bg_selector_new_btn_positive);
                getBinding().tvNow.setTextColor(getResources().getColorStateList(R.color.color_selector_new_btn_positive));

                setPickupSectionVisible(false);
                getBinding().containerPendingOrders.setVisibility(View.VISIBLE);
                getBinding().ivIcon2.setPadding(0, 0, 0, 0);
            } else if (fromMode == 2) {
                // Mode 2 with only pickups left is logged and the pending area is hidden.
                Logger2.error(TAG, " data error");
                getBinding().containerPendingOrders.setVisibility(View.GONE);
            }
            topMargin = 286;
        } else if (pickupOrderQuantity > 0) {
            //pick up order num
            if (fromMode == 2) {
                Logger2.error(TAG, " data error");
                getBinding().containerPendingOrders.setVisibility(View.GONE);
            } else if (fromMode == 4) {
                //show return area
                setReturnSectionVisible(false);
                getBinding().tvOrderNumber1.setText(getString(R.string.format_total_order, returnOrderQuantity));

                //show pickup area
                setPickupSectionVisible(false);
                getBinding().tvOrderNumber2.setText(getString(R.string.format_total_order, pickupOrderQuantity));
                getBinding().containerPendingOrders.setVisibility(View.VISIBLE);
            }
            // Both counts are above zero in this branch; the margin is 358 dp for every mode, even
            // when mode 2 has hidden the pending area.
            topMargin = 358;
        } else {
            // Only returns remain here: the return count is above zero and the pickup count is at
            // or below zero.
            getBinding().tvOrderNumber1.setText(getString(R.string.format_total_order, returnOrderQuantity));
            // Mode 2 labels the button as return now; any other mode uses the continue-return
            // label.
            getBinding().tvContinue.setText(fromMode == 2 ? R.string.return_now : R.string.action_continue_return);
            //Layout size modification
            getBinding().tvOrderNumber1.setPadding(0, 0, 0, 0);
            setReturnSectionVisible(false);
            //hide pick up area
            setPickupSectionVisible(true);
            getBinding().containerPendingOrders.setVisibility(View.VISIBLE);
            topMargin = 286;
        }
        // Margins are chosen in dp and converted to pixels before the height math.
        adjustLayoutHeights(ViewUtils.dpToPx(topMargin));
    }
    public void setReturnSectionVisible(boolean selfShow) {
        getBinding().ivIcon1.setVisibility(selfShow ? View.GONE : View.VISIBLE);
        getBinding().tvTitleHit2.setVisibility(selfShow ? View.GONE : View.VISIBLE);
        getBinding().tvOrderNumber1.setVisibility(selfShow ? View.GONE : View.VISIBLE);
        getBinding().tvContinue.setVisibility(selfShow ? View.GONE : View.VISIBLE);
    }
    public void setPickupSectionVisible(boolean noVisible) {
        getBinding().ivIcon2.setVisibility(noVisible ? View.GONE : View.VISIBLE);
        getBinding().tvTitleHit1.setVisibility(noVisible ? View.GONE : View.VISIBLE);
        getBinding().tvOrderNumber2.setVisibility(noVisible ? View.GONE : View.VISIBLE);
        getBinding().tvNow.setVisibility(noVisible ? View.GONE : View.VISIBLE);

    }

    /**
     * Splits the height left after the top margin, the button row and a 20 dp gap into 18 units,
     * giving 5 units above the result and 8 below. Example: screen 2000 px, margin 572 px, buttons
     * 200 px, gap 40 px leaves 1188 px; 1188 / 18 = 66, so above is 330 px and below 528 px.
     * Integer division drops any remainder.
     */
    public final void adjustLayoutHeights(int topMargin) {
        int screenHeight = ViewUtils.getScreenHeight();
        int buttonHeight = getBinding().llBtn.getMeasuredHeight();
        int availableHeight = screenHeight - topMargin - buttonHeight - ViewUtils.dpToPx(20);

        ViewGroup.LayoutParams spaceAboveParams = getBinding().spaceAboveResult.getLayoutParams();
        ViewGroup.LayoutParams spaceBelowParams = getBinding().spaceBelowResult.getLayoutParams();

        int space = availableHeight / 18;
        int aboveHeight = space * 5;
        int belowHeight = space * 8;

        spaceAboveParams.height = aboveHeight;
        spaceBelowParams.height = belowHeight;

        getBinding().spaceAboveResult.setLayoutParams(spaceAboveParams);
        getBinding().spaceBelowResult.setLayoutParams(spaceBelowParams);
    }


    public void onClick(View view) {
        // Both ids go into every bundle, though the negative button navigates without it.
        Bundle bundle = new Bundle();
        bundle.putString("address_point_id", addressPointId);
        bundle.putString("last_pickup_task_id", lastPickupTaskId);

        if (view.getId() == R.id.tv_negative) {
            // The home screen depends on whether the account has the local merge function enabled.
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                Router2.navigate("/merge/MergePickupReturnHomeActivity");
            } else {
                Router2.navigate("/pickup/PickupHomeActivity");
            }
        } else if (view.getId() == R.id.tv_continue) {
            // Modes other than 2 and 4 do nothing on this button.
            switch (fromMode) {
                case 2:
                    // pick up orders From return
                    bundle.putInt("from_mode", 2);
                    Router2.navigateWithExtrasAndContext("/merge/MergeReturnDetailActivity", bundle, this);
                    break;
                case 4:
                    // Reads whichever model matches the current state, so that model must have
                    // been set by onCreate.
                    if (isOnHold() ? onHoldModel.isCheckedAll() : recipientModel.isCheckedAll()) {
                        // An all-checked state other than these two sends no from_mode.
                        if ("sign_success".equals(state)) {
                            bundle.putInt("from_mode", 2);
                        } else if ("On-Hold".equals(state)) {
                            bundle.putInt("from_mode", 3);
                        }
                        //检查是否全部妥投成功，如果是，则进入待操作页面
                        Router2.navigateWithExtrasAndContext("/merge/MergeReturnDetailActivity", bundle,  this);
                    } else {
                        //部分妥投成功，展示多单页签
                        ReturnOrderBean order = isOnHold() ? onHoldModel.getReturnOrder() : recipientModel.getReturnOrder();
                        // Applies the first scanned same-seller order to the return order before
                        // listing, so the scanned list needs at least one entry.
                        ReturnRecipientUtils.applySameSellerEntity(order, isOnHold() ?
                                onHoldModel.getScannedSameSellerOrderList().get(0) :
                                recipientModel.getScannedSameSellerOrderList().get(0));
                        ReturnSelectMultipleParcelActivity.launchWithListClearTop(this, order,
                                isOnHold() ? onHoldModel.getScannedSameSellerOrderList(): recipientModel.getScannedSameSellerOrderList(),
                                true);
                    }
                    break;
            }

        } else if (view.getId() == R.id.tv_now) {
            // Starts pickup for the last pickup task id, which is null if the merge provider was
            // absent in onCreate.
            Router2.getProvider(IPickupProvider.class).startPickup(this, lastPickupTaskId, true);

        }
    }

    @Override
    public Single<Result<MergeOrderOverViewBean>> loadData() {
        if (TextUtils.isEmpty(addressPointId)) {
            Logger2.warn(TAG, "getDetailDate in pickup but mAddressPointId is empty");
            return Single.just(new Result<>(new MergeOrderOverViewBean(0, 0)));
        } else if (fromMode==4&&TextUtils.isEmpty(lastPickupTaskId)){
            return NetworkManager.getInstance().getService().getTodoOverviewByAddress(addressPointId).onErrorReturn(e -> new Result<>(null, -500));
        }else {
            return NetworkManager.getInstance().getService().getTodoOverview(lastPickupTaskId, addressPointId).onErrorReturn(e -> new Result<>(null, -500));
        }
    }

    /**
     * Each lifecycle override brackets its super call with begin and end markers so the manager
     * records both edges of that callback.
     */
    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
