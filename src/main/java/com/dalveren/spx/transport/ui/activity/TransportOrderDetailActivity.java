/*
 * Shows the detail screen for one transport order, started through the static launchers with a
 * tracking number, an optional order bean and a pending-confirm flag as intent extras. requestData
 * supplies the order, either from a bean handed in through onNewIntent when its number matches or
 * from the network with a local database fallback, and showDetailView sets which headers and
 * buttons appear from the order status and whether the signed-in user is its driver. Taps go
 * through onViewClicked to calling, navigation, scan checking or confirming receipt, while a popup
 * from showOrderInfoPopup offers delivery or on-hold steps. Delivery and receipt responses are
 * saved to the local database before the UI reacts on the main thread. A pendingConfirm flag, set
 * from the intent or from result code 4113, makes the next onResume open the popup once.
 */
package com.dalveren.spx.transport.ui.activity;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.feature.share.PhoneIntentFactory;
import com.dalveren.sc.common.util.ViewUtils;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.ui.activity.LocationActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.bean.UpdatePieceParams;
import com.dalveren.spx.transport.bean.VanUpdateOrderInfo;
import com.dalveren.spx.transport.databinding.LhActivityTransportOrderDetailBinding;
import com.dalveren.spx.transport.model.VanRecipientModel;
import com.dalveren.spx.transport.ui.activity.recipient.VanAddRemarkActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSelectOnHoldReasonActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignInSuccessActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignatureActivity;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.event.TabUpdateEvent;

import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.CollectionUtils;

import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import io.reactivex.Single;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import com.dalveren.spx.transport.contract.LineHaulTaskPresenter;
import com.dalveren.spx.transport.contract.LineHaulTaskView;

import com.dalveren.spx.base.helper.DatabaseProvider;

import com.dalveren.spx.transport.contract.presenter.LineHaulTaskPresenterImpl;

import com.dalveren.spx.base.manager.AccountManager;

import com.dalveren.spx.transport.network.TransportNetwork;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

import com.dalveren.spx.base.common.ApiErrorHelper;

/**
 * Loads a TransportOrderBean through the base loading activity and acts as the presenter's view,
 * so presenter results arrive through handleError and handleVanRecipientSuccess.
 */
public class TransportOrderDetailActivity extends BaseViewBindingDetailLoadingActivity<TransportOrderBean, LhActivityTransportOrderDetailBinding> implements LineHaulTaskView {

    public static final String TAG = TransportOrderDetailActivity.class.getSimpleName();
    /**
     * Rebuilt by each showOrderInfoPopup call; this field holds only the latest dialog, which
     * dismissPopup closes.
     */
    public FluentDialog popupDialog;
    /**
     * Progress bar inside the popup; it is null whenever no popup has been built or after
     * dismissPopup, and every user checks for null first.
     */
    public ProgressBar progressBar;
    public String trackingNumber;
    /**
     * Bean taken from onNewIntent; requestData uses it at most once and only when its number
     * matches trackingNumber.
     */
    public TransportOrderBean cachedOrder;
    /**
     * Set by showDetailView; while it is null, click and permission handlers do nothing and
     * onResume opens no popup.
     */
    public TransportOrderBean currentOrder;
    /**
     * One-shot request to open the order popup on the next onResume, which clears it.
     */
    public boolean pendingConfirm = false;

    public final LineHaulTaskPresenter presenter = new LineHaulTaskPresenterImpl();

    /**
     * Same as startPending with pendingConfirm false.
     */
    public static void start(Context context, @NonNull String trackingNumber, @Nullable TransportOrderBean bean) {
        startPending(context, trackingNumber, bean, false);
    }

    /**
     * Always passes newTask true, so both public entry points add FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void startPending(Context context, @NonNull String trackingNumber, @Nullable TransportOrderBean bean, boolean pendingConfirm) {
        startActivityWithFlags(context, trackingNumber, bean, pendingConfirm, true);
    }

    public static void startActivityWithFlags(
            Context context,
            @NonNull String trackingNumber,
            @Nullable TransportOrderBean bean,
            boolean pendingConfirm,
            boolean newTask) {
        Intent intent = new Intent(context, TransportOrderDetailActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("key_transport_order_bean", bean);
        intent.putExtra("pending_confirm", pendingConfirm);
        // newTask adds FLAG_ACTIVITY_CLEAR_TOP, which clears activities stacked above an existing
        // instance of this screen; the new extras are then handled in onNewIntent.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Every action reads the loaded order, so taps before the first load completes are
        // ignored.
        if (currentOrder == null) return;
        int id = view.getId();

        if (id == ViewIds.iv_phone) {
            // The phone and map taps each log two tracking events, one generic and one tied to
            // this page name.
            TrackingUtils.logEvent("order_call");

            TrackingUtils.logEvent("btn_lh_TO_detail_phone_done_old");

            AppContextHolder.callPhone(this, currentOrder.getDestStationPhone());

        } else if (id == ViewIds.iv_msg) {
            TrackingUtils.logEvent("order_msg");
            this.startActivity(new PhoneIntentFactory().createSmsIntent(this, currentOrder.getDestStationPhone(), null));

        } else if (id == ViewIds.iv_map) {
            TrackingUtils.logEvent("order_navigate");

            TrackingUtils.logEvent("btn_lh_TO_detail_location_done_old");
            LocationActivity.start(this, currentOrder.getDestStationAddress());

        } else if (id == ViewIds.btn_update) {
            // Hands the current tracking number to the scan screen, which checks it against a
            // scanned code.
            TransportScanActivity.startForScanCheck(this, trackingNumber);

        } else if (id == ViewIds.btn_confirm) {
            confirmReceive(trackingNumber);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        // A missing or empty tracking number ends the screen, and the return stops the rest of
        // setup from running on a finishing activity.
        if (TextUtils.isEmpty(trackingNumber)) {
            finish();
            return;
        }
        pendingConfirm = getIntent().getBooleanExtra("pending_confirm", false);
        getBinding().commonTitle.setCenterTitle(trackingNumber);
        // May be null; it goes straight to the loading helper together with the main layout.
        TransportOrderBean bean = (TransportOrderBean) getIntent().getSerializableExtra("key_transport_order_bean");
        initLoadingHelper(getBinding().mainLayout, bean, null);
        // Attached here and detached in onDestroy, so presenter callbacks map to this activity's
        // lifetime.
        presenter.attachView(this);

        getBinding().ivMap.setOnClickListener(this::onViewClicked);
        getBinding().ivPhone.setOnClickListener(this::onViewClicked);
        getBinding().btnUpdate.setOnClickListener(this::onViewClicked);
        getBinding().btnConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the first permission was granted and an order is loaded; request code
        // 4098 places a call and 4099 opens an SMS, both to the destination station phone.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && currentOrder != null) {
            if (requestCode == 4098) {
                AppContextHolder.callPhone(this, currentOrder.getDestStationPhone());
            } else if (requestCode == 4099) {
                this.startActivity(new PhoneIntentFactory().createSmsIntent(this, currentOrder.getDestStationPhone(), null));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingConfirm) {
            // Posting defers the popup until the title view's queued work runs, and currentOrder
            // is read at that moment, so nothing opens if the order has not loaded yet.
            getBinding().commonTitle.post(() -> {
                if (currentOrder != null) showOrderInfoPopup(currentOrder);
            });
        }
        // Cleared whether or not the popup was shown, so the flag works only once per set.
        pendingConfirm = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers onActivityResult before onResume, so a successful result for request
        // 4113 makes the returning onResume open the popup.
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            pendingConfirm = true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String newTrackingNumber = intent.getStringExtra("tracking_number");
            Logger2.info("onNewIntent mTrackingNumber=" + trackingNumber + ", newTrackingNumber=" + newTrackingNumber);
            // Intents without a tracking number are only logged and leave the screen unchanged.
            if (!TextUtils.isEmpty(newTrackingNumber)) {
                trackingNumber = newTrackingNumber;
                getBinding().commonTitle.setCenterTitle(trackingNumber);

                TransportOrderBean newOrder = (TransportOrderBean) intent.getSerializableExtra("key_transport_order_bean");
                // Stored even when null; requestData uses it only if its number equals the new
                // trackingNumber.
                cachedOrder = newOrder;

                // The old popup belongs to the previous order, so it is closed before the loading
                // state is shown for the new one.
                dismissPopup();
                loadingHelper.showLoading();
            }
        }
    }

    /**
     * Builds a new popup each time, keeping its progress bar in a field so deliverOrder and
     * setLoading can show progress inside it.
     */
    public void showOrderInfoPopup(@NonNull TransportOrderBean transportOrderBean) {
        popupDialog = new FluentDialog(this, LayoutRes2.popup_detail_page_order_info, -1)
                .setViewClickListener(ViewIds.iv_close, null);
        View contentView = popupDialog.getContentView();
        progressBar = contentView.findViewById(ViewIds.progress_bar);
        PdaTextView btnDelivered = contentView.findViewById(ViewIds.btn_delivered);
        Button btnOnHold = contentView.findViewById(ViewIds.btn_on_hold);
        bindPopupViews(transportOrderBean, contentView, btnDelivered, btnOnHold);
        popupDialog.show();
    }

    public void dismissPopup() {
        // Cleared before the finishing check, so request callbacks that arrive later never touch
        // the views of a popup on its way out.
        progressBar = null;

        if (isFinishing()) return;

        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Hides the divider and payment rows, fills title, order number, station name and address,
     * then picks the buttons by status.
     */
    public void bindPopupViews(@NonNull TransportOrderBean bean, View contentView, PdaTextView btnComplete, Button btnOnHold) {
        contentView.findViewById(ViewIds.dash_divider2).setVisibility(View.GONE);
        contentView.findViewById(ViewIds.ll_pay).setVisibility(View.GONE);

        TextView title = contentView.findViewById(ViewIds.tv_title);
        title.setText(StringResourceIds.title_check_to_info);

        TextView txtId = contentView.findViewById(ViewIds.txt_order_id);
        txtId.setText(bean.getToNumber());

        TextView txtName = contentView.findViewById(ViewIds.txt_buyer_name);
        txtName.setText(bean.getDestStationName());
        TextView txtBuyerAddr = contentView.findViewById(ViewIds.txt_buyer_addr);
        txtBuyerAddr.setText(bean.getDestStationAddress());

        // Status 8 or 15 shows only Complete; 4, 12 or 14 shows Complete plus On Hold when
        // TransportTypeUtil allows it; 13 shows only On Hold; any other status shows neither. For
        // example, a status 12 order that cannot be put on hold shows just Complete.
        switch (bean.getStatus()) {
            case 8:
            case 15:
                btnOnHold.setVisibility(View.GONE);
                btnComplete.setVisibility(View.VISIBLE);
                break;

            case 4:
            case 12:
            case 14:
                btnComplete.setVisibility(View.VISIBLE);
                if (TransportTypeUtil.canPutOnHold(bean)) {
                    btnOnHold.setVisibility(View.VISIBLE);
                    btnOnHold.setOnClickListener(view -> {
                        VanSelectOnHoldReasonActivity.launch(view.getContext(), bean);
                    });
                } else {
                    btnOnHold.setVisibility(View.GONE);
                }
                break;

            case 13:
                btnComplete.setVisibility(View.GONE);
                btnOnHold.setVisibility(View.VISIBLE);
                btnOnHold.setOnClickListener(view -> {
                    VanSelectOnHoldReasonActivity.launch(view.getContext(), bean);
                });
                break;

            default:
                btnComplete.setVisibility(View.GONE);
                btnOnHold.setVisibility(View.GONE);
                break;
        }

        // Attached whatever the status, so it only matters when the switch above left Complete
        // visible.
        btnComplete.setOnClickListener(view -> {
            ProofRuleItem proofRuleItem = TransportTypeUtil.getProofRule(bean.getType());
            // With a proof rule for the order type, the recipient model decides the next step: 1
            // opens the signature screen, 2 the remark screen, 5 submits through the presenter,
            // and any other value is only logged. Without a rule the order is delivered directly
            // by its number.
            if (proofRuleItem != null) {
                VanRecipientModel recipientModel = new VanRecipientModel(bean, proofRuleItem);
                int nextStatus = recipientModel.getNextStatus();
                switch (nextStatus) {
                    case 1:
                        VanSignatureActivity.startWithRecipientModel(view.getContext(), recipientModel);
                        break;
                    case 2:
                        VanAddRemarkActivity.launch(view.getContext(), recipientModel);
                        break;
                    case 5:
                        presenter.submitVanRecipient(recipientModel);
                        break;
                    default:
                        Logger2.warn("wrong status: " + nextStatus);
                        break;
                }
            } else {
                deliverOrder(bean.getToNumber());
            }
        });
    }

    /**
     * delivered
     */
    public final void deliverOrder(String trackingNumber) {
        // The bar exists only while a popup has been built; the request still runs if it is null.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The response is saved to the database in map, before observeOn, so the save runs on the
        // thread that emits the response, and only the UI steps move to the main thread.
        addDisposables(TransportNetwork.getInstance().getService().deliverOrder(new UpdatePieceParams(trackingNumber))
                        .map(this::saveTransportInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // doFinally hides the bar after success and error alike.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        })
                        .subscribe(
                                result -> {
                                    // Strict success notifies listeners with TabUpdateEvent(101,
                                    // -1). A cached response shows the offline toast and finishes
                                    // after 500 ms so the toast stays visible; a live response
                                    // opens the success screen with the screen's tracking number,
                                    // not the method argument.
                                    if (result.isStrictSuccess()) {
                                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));

                                        if (result.isCache) {
                                            ToastUtils.showShortToast(StringResourceIds.offline_operation_success);
                                            // Falls back to finishing at once when there is no
                                            // title view to post the delayed finish on.
                                            if (getBinding().commonTitle != null) {
                                                getBinding().commonTitle.postDelayed(this::finish, 500L);
                                            } else {
                                                finish();
                                            }
                                        } else {
                                            VanSignInSuccessActivity.launch(this, this.trackingNumber, "sign_success", result.data.transport_info);
                                        }
                                    } else {
                                        ApiErrorHelper.showResultError(result, false);
                                    }
                                }, e -> {
                                    Logger2.error("delivery transport order error: ", e);
                                    ToastUtils.showShortToast(StringResourceIds.update_fail);
                                }));
    }


    public final void confirmReceive(String trackingNumber) {
        // Loading and disabled buttons stop repeat taps while the request runs; doFinally undoes
        // both after success or failure.
        showLoading(true);
        setActionButtonsClickable(false);
        addDisposables(TransportNetwork.getInstance().getService().receiveOrder(new UpdatePieceParams(trackingNumber))
                        .map(this::saveTransportInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            showLoading(false);
                            setActionButtonsClickable(true);
                        })
                        .subscribe(
                                result -> {
                                    // Uses isSuccess rather than the isStrictSuccess check used
                                    // for delivery; on success it posts TabUpdateEvent(101, 4) and
                                    // closes the screen.
                                    if (result.isSuccess()) {
                                        ToastUtils.showShortToast(StringResourceIds.update_success);
                                        EventBus.getDefault().post(new TabUpdateEvent(101, 4));
                                        finish();
                                    } else {
                                        ApiErrorHelper.showResultError(result, false);
                                    }
                                }, e -> {
                                    Logger2.error("receive transport order error: ", e);
                                    ToastUtils.showShortToast(StringResourceIds.update_fail);
                                }));
    }

    /**
     * Pass-through step for map: saves the transport info only when the result carries it and
     * returns the same result unchanged, so failed responses flow on to the subscriber.
     */
    public final Result<VanUpdateOrderInfo> saveTransportInfo(
            Result<VanUpdateOrderInfo> result
    ) {
        if (result.data != null && result.data.transport_info != null) {
            DatabaseProvider.getPersistentDatabaseFactory().getDB().save(result.data.transport_info);
        }
        return result;
    }

    public final void setActionButtonsClickable(boolean clickable) {
        // Title style 1 when clickable and 0 when not; the map, phone and update buttons follow
        // the same flag.
        getBinding().commonTitle.setStyle(clickable ? 1 : 0);
        getBinding().ivMap.setClickable(clickable);
        getBinding().ivPhone.setClickable(clickable);
        getBinding().btnUpdate.setClickable(clickable);
    }

    @Override
    public String getPageName() {
        return "lh_TO_detail_done_old";
    }

    @Override
    public Single<Result<TransportOrderBean>> requestData() {
        // The handed-in bean is used once and then cleared, so every later reload goes to the
        // network.
        if (null != cachedOrder && Objects.equals(trackingNumber, cachedOrder.getToNumber())) {
            TransportOrderBean data = cachedOrder;
            cachedOrder = null;
            return Single.just(new Result<>(data));
        }

        return TransportNetwork.getInstance().getService().getOrderInfo(trackingNumber)
                .map(result -> new Result<>(result.isStrictSuccess() ? result.data.transport_info : null,
                        result.retcode,
                        result.message))
                .onErrorReturn(ex -> {
                    // fall back to the locally stored order when the request fails
                    List<TransportOrderBean> cachedInfos =
                            DatabaseProvider.getPersistentDatabaseFactory().getDB().query(new QueryBuilder<>(TransportOrderBean.class)
                                    .whereEquals("to_number", trackingNumber));
                    // With no stored row for this number, the original error is rethrown wrapped
                    // and the load fails; otherwise the first stored row stands in for the server
                    // data.
                    if (CollectionUtils.isEmpty(cachedInfos)) {
                        throw new Exception(ex);
                    } else {
                        return new Result<>(cachedInfos.get(0));
                    }
                });
    }

    @Override
    public void onDataLoaded(@NonNull TransportOrderBean data) {
        showDetailView(data);
    }

    public void showDetailView(@NonNull TransportOrderBean data) {
        Logger2.debug(TAG, "showDetailView to: " + data);
        // Stored before any view work so click handlers and the popup use this latest order.
        currentOrder = data;

        AccountManager appConfig = AccountManager.getInstance();

        boolean isRetreatVisible = false;
        boolean isSignVisible = false;
        boolean isDriverOnTask = false;
        boolean isConfirmVisible = false;

        // Derives four visibility flags from the status. For example, status 13 with the user as
        // driver shows the delivered header and the update button; with another driver, a user at
        // the destination station gets the confirm button instead. Status 14 gives the driver the
        // update button and everyone else the delivered header.
        switch (currentOrder.getStatus()) {
            case 3:
                isConfirmVisible = true;
                break;
            case 4:
                isDriverOnTask = true;
                break;
            case 5:
            case 6:
                isSignVisible = true;
                break;
            case 8:
            case 15:
                isRetreatVisible = true;
                isDriverOnTask = true;
                // Only orders in status 8 or 15 get this listener, which opens the remark screen
                // in on_hold mode.
                getBinding().tvOnHoldHeader.setOnClickListener(view -> {
                    TransportOrderDetailRemarkActivity.start(view.getContext(), data, "on_hold");
                });
                break;
            case 12:
                if (currentOrder.getDriverId() == appConfig.getUid2()) {
                    isDriverOnTask = true;
                }
                break;
            case 13:
                if (currentOrder.getDriverId() == appConfig.getUid2()) {
                    isSignVisible = true;
                    isDriverOnTask = true;
                } else if (Objects.equals(currentOrder.getDestStationName(), appConfig.getUserInfo2().station)) {
                    isConfirmVisible = true;
                }
                break;
            case 14:
                if (currentOrder.getDriverId() == appConfig.getUid2()) {
                    isDriverOnTask = true;
                } else {
                    isSignVisible = true;
                }
                break;
            default:
                break;
        }

        getBinding().tvOnHoldHeader.setVisibility(isRetreatVisible ? View.VISIBLE : View.GONE);

        getBinding().tvDeliveredHeader.setVisibility(isSignVisible ? View.VISIBLE : View.GONE);
        // The title shows the delivered text exactly when the delivered header is visible, and the
        // to-do title otherwise.
        getBinding().tvTitle.setText(isSignVisible ? StringResourceIds.delivered : StringResourceIds.title_to_do);
        getBinding().btnUpdate.setVisibility(isDriverOnTask ? View.VISIBLE : View.GONE);
        getBinding().btnConfirm.setVisibility(isConfirmVisible ? View.VISIBLE : View.GONE);

        getBinding().ivMap.setVisibility(View.VISIBLE);
        getBinding().ivPhone.setVisibility(View.VISIBLE);

        getBinding().tvOrderId.setText(this.trackingNumber);

        // The delivered time is in seconds and is multiplied by 1000 for the formatter; zero or a
        // negative value, or a hidden delivered header, hides the time row.
        String deliveredTime = isSignVisible && currentOrder.getDeliveredTime() > 0L
                ? FormatUtils.formatDate(currentOrder.getDeliveredTime() * 1000L, "HH:mm dd-MM-yyyy")
                : null;
        ViewUtils.setTextOrGone(getBinding().tvDeliveryTime, deliveredTime);

        getBinding().tvAddress.setText(currentOrder.getDestStationAddress());
        getBinding().tvStation.setText(currentOrder.getDestStationName());

        // Type and transport-method tags disappear when TransportTypeUtil returns no name.
        ViewUtils.setTextOrGone(getBinding().tvOrderTag, TransportTypeUtil.getTypeName(currentOrder.getType()));
        ViewUtils.setTextOrGone(getBinding().tvTransportationMethodTag, TransportTypeUtil.getTransportationMethodName(currentOrder.getTransportationMethod()));
    }

    public void onOrderUpdated(TransportOrderBean flData) {

    }

    /**
     * Affects only the popup's progress bar and does nothing while no popup exists.
     */
    public void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void onScanned(String trackingNumber) {
        ToastUtils.showShortToast(trackingNumber);
    }

    @Override
    public void handleError(int errorCode, String trackingNumber) {
        Logger2.debug(TAG, "handleError: ");
        VanSignInSuccessActivity.launch(
                this,
                this.trackingNumber,
                trackingNumber,
                null
        );
    }

    @Override
    public void handleVanRecipientSuccess(TransportOrderBean orderBean) {
        Logger2.debug(TAG, "handleVanRecipientSuccess: ");
        VanSignInSuccessActivity.launch(
                this,
                orderBean.getToNumber(),
                "Delivered",
                orderBean
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any popup and cancels a pending toast before detaching the presenter attached in
        // onCreate.
        dismissPopup();
        ToastUtils.cancelCurrentToast();
        presenter.detachView();
    }
}
