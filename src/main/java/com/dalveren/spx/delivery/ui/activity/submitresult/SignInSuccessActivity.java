/*
 * Shows the outcome screen after a courier submits a delivery or on-hold result, and sends the
 * courier back to the list or on to the remaining parcels. The static launchers pack a tracking
 * number, a state string and optional order data into the intent, and onCreate reads them back.
 * setupResultView turns the state into a result key through resolveResultKey, and showResultPage
 * uses that key to pick the single, same-buyer or mass-delivery layout. pendingOrders and
 * selectedParcels are filled while the key is resolved and drawn, and they later decide what the
 * main button does. When address correction is enabled, a bus event sets needsRefresh and the next
 * onResume reloads the order detail.
 */
package com.dalveren.spx.delivery.ui.activity.submitresult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivitySigninSuccessBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.BuyerRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectMultipleParcelActivity;
import com.dalveren.spx.delivery.utils.RecipientSessionTracker;
import com.dalveren.spx.delivery.utils.SameAddressOrderCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInSuccessActivity extends BaseViewBindingActivity<ActivitySigninSuccessBinding> {
    public String submitState;         // 传入的状态
    public String trackingNumber;      // 传入的运单号
    /**
     * The order this result is about. It is null when started through start(), is replaced by the
     * first mass-delivery order in onCreate, and is replaced again by refreshed data in onResume.
     */
    public DeliveryOrderBean orderItemBean;
    /**
     * Orders sharing the buyer's address, each carrying an update status. It may be null, which
     * the key and id helpers treat as no same-address orders.
     */
    public ArrayList<SameAddressOrderEntity> sameAddressOrderList;
    /**
     * A non-null, non-empty list switches the screen into mass-delivery mode (see isMassDelivery).
     */
    public List<DeliveryOrderBean> massDeliveryOrderList;

    /**
     * Rebuilt by resolveResultKey and showMultipleResult from orders with update status -1. A
     * non-empty list makes the main button reopen parcel selection instead of going back.
     */
    public final ArrayList<SameAddressOrderEntity> pendingOrders = new ArrayList<>();
    /**
     * Replaced with the cached pending orders only when the new multi-parcel mode is on; otherwise
     * it stays an empty list.
     */
    public ArrayList<SameAddressOrderEntity> selectedParcels = new ArrayList<>();
    /**
     * The running order-detail reload. It is disposed before a new reload starts and in onDestroy.
     */
    public Disposable refreshDisposable;
    /**
     * Set on the main thread by onMessageEvent and consumed once by the next onResume.
     */
    public boolean needsRefresh = false;

    /**
     * Passes null order data, so the result resolves to a single-order key unless the multi-parcel
     * cache holds parcels.
     */
    public static void start(@NonNull Context context,
                             @NonNull String trackingNumber, @NonNull String state) {
        startWithOrder(context, trackingNumber, state, null, null);
    }

    /**
     * The extra keys must match the ones onCreate reads. The order bean is read back with
     * getSerializableExtra and the list with getParcelableArrayListExtra.
     */
    public static void startWithOrder(@NonNull Context context,
                                      @NonNull String trackingNumber,
                                      @NonNull String state,
                                      DeliveryOrderBean orderItemBean,
                                      ArrayList<SameAddressOrderEntity> sameAddressOrderList) {
        Intent intent = new Intent(context, SignInSuccessActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("state", state);
        intent.putExtra("order_item_bean", orderItemBean);
        intent.putParcelableArrayListExtra("same_address_order_list", sameAddressOrderList);
        context.startActivity(intent);
    }

    /**
     * The ArrayList is stored as a Serializable extra and no order bean is passed; onCreate takes
     * the first mass order as orderItemBean instead.
     */
    public static void startMassDelivery(@NonNull Context context,
                                         @NonNull String trackingNumber,
                                         @NonNull String state,
                                         ArrayList<DeliveryOrderBean> massDeliveryOrders) {
        Intent intent = new Intent(context, SignInSuccessActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("state", state);
        intent.putExtra("mass_delivery_order_list", massDeliveryOrders);
        context.startActivity(intent);
    }

    /**
     * Picks the string that drives the layout. Example: isSuccess true, not mass delivery, and two
     * same-address orders with statuses 1 and -1 give a non-single result; the -1 order lands in
     * pendingOrders, so the key is "delivery_same_buyer_partial". In new multi-parcel mode this
     * also drains the shared cache.
     */
    public final String resolveResultKey(ArrayList<SameAddressOrderEntity> sameAddressOrders, DeliveryOrderBean orderBean, boolean isSuccess) {
        String resultKey;
        boolean isSingleResult;

        // 多包裹合并提交
        if (CDiffManager.getInstance().get(IAppDiff.class).supportNewMultipleParcels()) {
            // The cache is read and then cleared, so a second call in the same or a later screen
            // sees no selected parcels.
            this.selectedParcels = SameAddressOrderCache.getPendingOrders();
            SameAddressOrderCache.clearPendingOrders();
            // A result counts as single only when there are no same-address orders and no cached
            // parcels.
            isSingleResult = (sameAddressOrders == null || sameAddressOrders.isEmpty()) && this.selectedParcels.isEmpty();

        } else {
            isSingleResult = sameAddressOrders == null || sameAddressOrders.isEmpty();
        }

        // 单独address
        if (isSingleResult && !isMassDelivery()) {
            // The exception check comes before isSuccess, so an exception order gets the on-hold
            // exception key even after a successful delivery.
            if (orderBean != null && orderBean.isExceptionOrder()) {
                resultKey = "on_hold_exception_order";
            } else {
                resultKey = (isSuccess ? "delivery_single_order" : "on_hold_single_order");
            }
        } else {
            // 一个buyer，多个address
            if (isMassDelivery()) {
                resultKey = "delivery_mass_delivery";
            } else {
                // Cleared first so repeated calls do not add the same order twice.
                this.pendingOrders.clear();
                if (sameAddressOrders != null) {
                    for (SameAddressOrderEntity order : sameAddressOrders) {
                        if (order.getUpdateStatus() == -1) {
                            this.pendingOrders.add(order);
                        }
                    }
                }
                // Any order still at status -1, or any cached parcel, makes the result partial.
                if (!this.pendingOrders.isEmpty() || !this.selectedParcels.isEmpty()) {
                    resultKey = (isSuccess ? "delivery_same_buyer_partial" : "on_hold_same_buyer_partial");
                } else {
                    resultKey = (isSuccess ? "delivery_same_buyer_all" : "on_hold_same_buyer_all");
                }
            }
        }

        return resultKey;
    }

    /**
     * For single-order keys it returns the passed id. For same-buyer keys it scans for status 1
     * and keeps the last match: with orders A(1), B(-1), C(1) it returns C's id. Mass delivery,
     * unknown keys or no match give "".
     */
    public final String findActiveOrderId(String resultKey, ArrayList<SameAddressOrderEntity> sameAddressOrders, String successOrderId) {
        String orderId = "";
        switch (resultKey) {
            case "on_hold_exception_order":
            case "delivery_single_order":
            case "on_hold_single_order":
                orderId = successOrderId;
                break;
            case "delivery_same_buyer_partial":
            case "on_hold_same_buyer_partial":
            case "delivery_same_buyer_all":
            case "on_hold_same_buyer_all":
                if (sameAddressOrders != null) {
                    for (SameAddressOrderEntity order : sameAddressOrders) {
                        if (order.getUpdateStatus() == 1) {
                            orderId = order.getDeliveryOrderId();
                        }
                    }
                }
                break;
            default:
                break;
        }

        return orderId;
    }

    // 返回列表页并结束当前页面
    public final void finishWithResult(int result) {
        ExpressListActivity.startExpressList(this);
        EventBus.getDefault().post(new IntPairEvent(4, result));
        this.finish();
    }

    /**
     * "sign_success" maps to result code 1 and "On-Hold" to 3. Any other state, including null and
     * the failure states, only closes this screen without opening the list.
     */
    public final void handleBackAction() {
        switch (submitState == null ? "" : submitState) {
            case "sign_success":
                finishWithResult(1);
                break;
            case "On-Hold":
                finishWithResult(3);
                break;
            default:
                this.finish();
                break;
        }
    }

    /**
     * The title and both listeners are set before the empty-state check, so back and the main
     * button work even without a state.
     */
    @SuppressLint("AutoDispose")
    public final void setupResultView() {
        getBinding().ibSelPaytype.setCenterTitle(trackingNumber);
        getBinding().ibSelPaytype.setOnBackClickListener(v -> handleBackAction());
        getBinding().btnSubmit.setOnClickListener(this::onReturnButtonClicked);

        // Returning here skips the remark block, so llRemark keeps whatever visibility the layout
        // gives it.
        if (TextUtils.isEmpty(submitState)) {
            return;
        }

        // It stays null for the failure states, which hides the remark entry and leaves its button
        // without a listener.
        String successOrderId = null;
        switch (submitState) {
            case "sign_success":
                updateStatusIcon(true, true);   // 成功，成功签收
                getBinding().btnSubmit.setText(getString(DeliveryStringIds.back_to_list));
                // The recipient session is closed only on a successful delivery.
                RecipientSessionTracker.finishSession(trackingNumber);
                String resultKey = resolveResultKey(sameAddressOrderList, orderItemBean, true);
                successOrderId = findActiveOrderId(resultKey, sameAddressOrderList, trackingNumber);

                showResultPage(sameAddressOrderList, resultKey);
                break;
            case "On-Hold":
                // The on-hold icon and text are set directly; showResultPage may overwrite them
                // for same-buyer or mass results.
                getBinding().tvStatus.setText(getString(DeliveryStringIds.on_hold));
                getBinding().ivStatusIcon.setImageResource(DrawableRes2.delivered_on_hold);
                getBinding().btnSubmit.setText(getString(DeliveryStringIds.back_to_list));

                String holdResultKey = resolveResultKey(sameAddressOrderList, orderItemBean, false);
                successOrderId = findActiveOrderId(holdResultKey, sameAddressOrderList, trackingNumber);
                showResultPage(sameAddressOrderList, holdResultKey);
                break;
            case "On-Hold-Fail":
                updateStatusIcon(false, false);
                getBinding().btnSubmit.setText(getString(DeliveryStringIds.try_again));
                break;
            case "sign_failure":
                updateStatusIcon(true, false);
                getBinding().btnSubmit.setText(getString(DeliveryStringIds.try_again));
                break;
            default:
                break;
        }

        Logger2.info("SignInSuccessActivity", "showRemarkLayout successTN=" + successOrderId);
        // The remark area needs all three: the config switch, a valid id and a normal order.
        if (ConfigManager.getInstance().isEnableOperateReceiverRemark() && ReceiverRemarkHelper.isValidTrackingNumber(successOrderId) && ReceiverRemarkHelper.isNormalOrder(orderItemBean)) {
            getBinding().llRemark.setVisibility(View.VISIBLE);
        } else {
            getBinding().llRemark.setVisibility(View.GONE);
        }

        // The click listener is only attached when an id was found. The last argument is true when
        // the order has no receiver remarks yet.
        if (!TextUtils.isEmpty(successOrderId)) {
            final String remarkOrderId = successOrderId;
            final boolean isRemarkExist = orderItemBean != null && orderItemBean.getReceiverRemarkCount() > 0;
            getBinding().llRemarkBtn.setOnClickListener(v -> BuyerRemarkActivity.launch(SignInSuccessActivity.this, remarkOrderId, !isRemarkExist));
        }
    }


    public final boolean isMassDelivery() {
        if (massDeliveryOrderList != null && !massDeliveryOrderList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * The flags come from SubmitResultChecker and are keyed by the result string. A non-single key
     * that is neither same-buyer nor mass only shows the list container and its titles.
     */
    public final void showResultPage(ArrayList<SameAddressOrderEntity> sameAddressOrders, String resultKey) {
        boolean isSingleResult = SubmitResultChecker.INSTANCE.isSingleOrderType(resultKey);
        boolean isDelivered = SubmitResultChecker.INSTANCE.isSubmitAllowed(resultKey);
        boolean isMultipleResult = SubmitResultChecker.INSTANCE.isSameBuyerOrder(resultKey);
        boolean isAllResult = SubmitResultChecker.INSTANCE.isSameBuyerAll(resultKey);
        boolean isMassResult = SubmitResultChecker.INSTANCE.isMassDelivery(resultKey);

        if (isSingleResult) {
            showSingleResult(resultKey);
        } else {
            getBinding().flRvParcel.setVisibility(View.VISIBLE);
            // Both titles pick delivered or on-hold text from the same isDelivered flag.
            getBinding().ibSelPaytype.setCenterTitle(isDelivered ? DeliveryStringIds.delivered_result : DeliveryStringIds.on_hold_result);
            getBinding().tvParcelTitle.setText(isDelivered ? DeliveryStringIds.delivered_orders : DeliveryStringIds.on_hold_orders);
            if (isMultipleResult) {
                showMultipleResult(sameAddressOrders, isAllResult, isDelivered);
            } else if (isMassResult) {
                getBinding().btnSubmit.setText(getString(DeliveryStringIds.back_to_list));
                getBinding().btnSkip.setVisibility(View.GONE);
                getBinding().rvParcel.setAdapter(new MassDeliveryRecipientResultAdapter(massDeliveryOrderList));
                // The icon shows success only when the submitted state is "sign_success".
                updateStatusIcon(isDelivered, "sign_success".equals(submitState));
            }
        }
    }

    /**
     * Sorts orders by update status: -1 to pendingOrders, 1 to successes, 3 or 4 to failures.
     * Orders with any other status are shown nowhere. Example: statuses 1, 3, -1 give one success
     * row, then one failure row, and a "continue delivery" button.
     */
    public final void showMultipleResult(ArrayList<SameAddressOrderEntity> sameAddressOrders, boolean isAllResult, boolean isDelivered) {
        pendingOrders.clear();
        List<SameAddressOrderEntity> successOrders = new ArrayList<>();
        List<SameAddressOrderEntity> failureOrders = new ArrayList<>();
        if (sameAddressOrders != null) {
            for (SameAddressOrderEntity order : sameAddressOrders) {
                int status = order.getUpdateStatus();
                if (status == -1) {
                    pendingOrders.add(order);
                } else if (status == 1) {
                    successOrders.add(order);
                } else if (status == 3 || status == 4) {
                    failureOrders.add(order);
                }
            }
        }
        if (isAllResult) {
            getBinding().btnSubmit.setText(getString(DeliveryStringIds.back_to_list));
            getBinding().btnSkip.setVisibility(View.GONE);
        } else {
            getBinding().btnSubmit.setText(getString(DeliveryStringIds.continue_delivery));
            getBinding().btnSkip.setVisibility(View.VISIBLE);
            getBinding().btnSkip.setText(DeliveryStringIds.back_to_list);
            // On a partial result the skip button takes over the back-to-list role, while the main
            // button continues delivery.
            getBinding().btnSkip.setOnClickListener(v -> handleBackAction());
        }
        //选择多件地址未配送件数提示
        if (CDiffManager.getInstance().get(IAppDiff.class).supportNewMultipleParcels() && !selectedParcels.isEmpty()) {
            getBinding().onPendingAmount.setVisibility(View.VISIBLE);
            // The hint counts both sources: 2 pending orders plus 3 selected parcels show 5.
            getBinding().onPendingAmount.setText(getString(DeliveryStringIds.hint_pending_order_amount, pendingOrders.size() + selectedParcels.size()));
        }
        // The success icon needs at least one order with status 1.
        updateStatusIcon(isDelivered, !successOrders.isEmpty());
        // The success list is reused so the adapter shows successes first, then failures.
        successOrders.addAll(failureOrders);
        getBinding().rvParcel.setAdapter(new MultipleRecipientResultAdapter(successOrders, isDelivered, orderItemBean));
    }

    /**
     * Hides the parcel list and points the skip button at the detail screen for this tracking
     * number. A key not listed below leaves the skip button visible with its layout text and no
     * new listener.
     */
    public final void showSingleResult(String resultKey) {
        getBinding().flRvParcel.setVisibility(View.GONE);
        getBinding().btnSkip.setVisibility(View.VISIBLE);
        switch (resultKey) {
            case "on_hold_single_order": {
                getBinding().btnSkip.setText(DeliveryStringIds.on_hold_detail);
                getBinding().btnSkip.setOnClickListener(view -> OnHoldOrDeliveredActivity.start(view.getContext(), trackingNumber, "on_hold", null));
                break;
            }
            case "on_hold_exception_order": {
                getBinding().tvExceptionOnHoldReason.setVisibility(View.VISIBLE);
                getBinding().tvExceptionOnHoldReason.setText(DeliveryStringIds.exception_order_on_hold_result_hint);
                getBinding().btnSkip.setText(DeliveryStringIds.on_hold_detail);
                getBinding().btnSkip.setOnClickListener(view -> OnHoldOrDeliveredActivity.start(view.getContext(), trackingNumber, "on_hold", null));
                break;
            }
            case "delivery_single_order": {
                getBinding().btnSkip.setText(DeliveryStringIds.delivery_detail);
                getBinding().btnSkip.setOnClickListener(view -> OnHoldOrDeliveredActivity.start(view.getContext(), trackingNumber, "delivered", null));
                break;
            }
        }
    }


    /**
     * Covers four cases: delivery success, delivery failure, on-hold success and on-hold failure.
     * A delivery success in a managed environment with recipient photos shows an uploading state
     * instead of the delivered state.
     */
    public final void updateStatusIcon(boolean isDeliver, boolean isSuccess) {
        if (isDeliver) {
            if (isSuccess) {
                if (AppEnvironment.isManagedEnv() && orderItemBean != null && orderItemBean.getRecipientPhotoCount() > 0) {
                    getBinding().ivStatusIcon.setImageResource(DrawableRes2.ic_uploading_80);
                    getBinding().tvStatus.setText(DeliveryStringIds.lm_order_uploading);
                    // Only the visibility of the reason view changes here; its text is not set in
                    // this method.
                    getBinding().tvExceptionOnHoldReason.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivStatusIcon.setImageResource(DrawableRes2.delivered_success);
                    getBinding().tvStatus.setText(DeliveryStringIds.delivered);
                }
            } else {
                getBinding().ivStatusIcon.setImageResource(DrawableRes2.delivered_failed);
                getBinding().tvStatus.setText(DeliveryStringIds.delivery_failed);
            }
        } else {
            if (isSuccess) {
                getBinding().ivStatusIcon.setImageResource(DrawableRes2.delivered_on_hold);
                getBinding().tvStatus.setText(DeliveryStringIds.on_hold);

            } else {
                getBinding().ivStatusIcon.setImageResource(DrawableRes2.delivered_failed);
                getBinding().tvStatus.setText(DeliveryStringIds.onhold_failed);
            }
        }
    }

    // 返回请求
    @Override
    public void onBackPressed() {
        // System back follows the same state-based routing as the title bar's back button.
        handleBackAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lifecycle callbacks are bracketed by begin and end calls on ActivityLifecycleManager.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // These keys must match the ones written by the static launchers.
        submitState = CommonUtils.getIntentStringExtra(this, "state");
        trackingNumber = CommonUtils.getIntentStringExtra(this, "tracking_number");
        orderItemBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        sameAddressOrderList = getIntent().getParcelableArrayListExtra("same_address_order_list");
        massDeliveryOrderList = (ArrayList<DeliveryOrderBean>) getIntent().getSerializableExtra("mass_delivery_order_list");
        // 批量派送时取第一单作为当前订单
        if (massDeliveryOrderList != null && !massDeliveryOrderList.isEmpty()) {
            // The first mass order stands in for the current order in the remark checks and in
            // onReturnButtonClicked.
            orderItemBean = massDeliveryOrderList.get(0);
        }

        // Views are set up before the bus registration, so no TabUpdateEvent can arrive during
        // setup.
        setupResultView();
        // 观察者
        if (CDiffManager.getInstance().get(IAppDiff.class).supportCorrectAddress()) {
            // Registration is guarded by the same feature check as unregistration in onDestroy;
            // the two must stay in step.
            EventBus.getDefault().register(this);
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 观察者
        if (CDiffManager.getInstance().get(IAppDiff.class).supportCorrectAddress()) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing the reload stops its callbacks from running after the screen is gone.
        DisposableUtils.dispose(refreshDisposable);
    }

    // 地址修正后标记需要刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabUpdateEvent e) {
        // Only event code 102 marks the order for reload.
        if (e.getEvent() == 102) {
            needsRefresh = true;
        }
    }


    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        if (needsRefresh) {
            // The flag is cleared before the request, so one event triggers at most one reload.
            needsRefresh = false;
            // Any earlier reload still running is disposed before a new one starts.
            DisposableUtils.dispose(refreshDisposable);
            setLoadingVisible(true);
            refreshDisposable = LastMileRepository.getInstance().getDeliveryAssignedOrderDetail(trackingNumber, true, null, "sign_success")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(result -> {
                                // Responses that are not strictly successful, or that belong to
                                // another tracking number, are ignored.
                                if (!result.isStrictSuccess() || !Objects.equals(trackingNumber, result.data.getTrackingNumber())) {
                                    return;
                                }
                                Logger2.info("update once success in result page, update views");
                                // Only the bean is replaced; the views are not redrawn. Later
                                // readers of orderItemBean, such as onReturnButtonClicked, see the
                                // new data.
                                orderItemBean = result.data;
                            },
                            e -> Logger2.warn("update once exception: " + e));
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * With nothing outstanding it acts like back. Otherwise it copies the first pending order, or
     * the first selected parcel if none is pending, into orderItemBean, then opens parcel
     * selection with both lists and closes this screen.
     */
    public void onReturnButtonClicked(View view) {
        if (pendingOrders.isEmpty() && selectedParcels.isEmpty()) {
            handleBackAction();
        } else {
            if (!pendingOrders.isEmpty()) {
                OrderEntityCopier.copyToOrder(orderItemBean, pendingOrders.get(0));
            } else {
                OrderEntityCopier.copyToOrder(orderItemBean, selectedParcels.get(0));
            }
            SelectMultipleParcelActivity.launchWithOrders(this, orderItemBean, pendingOrders, selectedParcels, true);
            this.finish();
        }
    }

    @Override
    public void onStart() {
        // The start and restart callbacks only add lifecycle brackets around the base
        // implementation.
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
