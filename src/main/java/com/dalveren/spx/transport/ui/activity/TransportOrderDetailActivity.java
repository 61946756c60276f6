package com.dalveren.spx.transport.ui.activity;

import aa.CallUtils;
import aa.DensityUtils;

import aj.ScanDialogBuilder;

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

import ec.EventMessage;

import hd.ToastUtils;
import hd.MoneyFormatter;
import hd.ScanTrackingLogger;
import hd.CollectionUtils;

import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import ji.LineHaulTaskPresenter;
import ji.LineHaulTaskView;
import ji.ProofToaster;

import kc.DatabaseHelper;

import ki.LineHaulTaskPresenterImpl;

import mc.AppConfig;

import mi.TransportApiManager;

import o9.AppLogger;

import ti.TransportTypeUtil;

import yb.ErrorHandler;

/**
 * Detail screen for one transport order, keyed by tracking number. The order comes from the
 * intent, the server or the local database, and the actions shown depend on its status and on
 * whether the user is its driver.
 */
public class TransportOrderDetailActivity extends BaseViewBindingDetailLoadingActivity<TransportOrderBean, LhActivityTransportOrderDetailBinding> implements LineHaulTaskView {

    public static final String TAG = TransportOrderDetailActivity.class.getSimpleName();
    public ScanDialogBuilder popupDialog;
    public ProgressBar progressBar;
    public String trackingNumber;
    public TransportOrderBean cachedOrder;
    public TransportOrderBean currentOrder;
    /**
     * When true, onResume opens the order info popup once. It is set from the launch intent or by
     * a successful 4113 result.
     */
    public boolean pendingConfirm = false;

    public final LineHaulTaskPresenter presenter = new LineHaulTaskPresenterImpl();

    public static void start(Context context, @NonNull String trackingNumber, @Nullable TransportOrderBean bean) {
        startPending(context, trackingNumber, bean, false);
    }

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
        // These keys must match the ones read in onCreate and onNewIntent.
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("key_transport_order_bean", bean);
        intent.putExtra("pending_confirm", pendingConfirm);
        // Only FLAG_ACTIVITY_CLEAR_TOP is added, which clears any activities above an existing
        // instance of this screen.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Clicks do nothing until the detail has loaded, because phone and address come from
        // currentOrder.
        if (currentOrder == null) return;
        int id = view.getId();

        if (id == ViewIds.iv_phone) {
            trackClick("order_call");

            ScanTrackingLogger.trackEvent("btn_lh_TO_detail_phone_done_old");

            CallUtils.requestCall(this, currentOrder.getDestStationPhone());

        } else if (id == ViewIds.iv_msg) {
            trackClick("order_msg");
            CallUtils.requestSms(this, currentOrder.getDestStationPhone());

        } else if (id == ViewIds.iv_map) {
            trackClick("order_navigate");

            ScanTrackingLogger.trackEvent("btn_lh_TO_detail_location_done_old");
            LocationActivity.start(this, currentOrder.getDestStationAddress());

        } else if (id == ViewIds.btn_update) {
            TransportScanActivity.startForScanCheck(this, trackingNumber);

        } else if (id == ViewIds.btn_confirm) {
            confirmReceive(trackingNumber);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        // Without a tracking number there is nothing to load. return stops setup on a finishing
        // screen.
        if (TextUtils.isEmpty(trackingNumber)) {
            finish();
            return;
        }
        pendingConfirm = getIntent().getBooleanExtra("pending_confirm", false);
        getBinding().d.setCenterTitle(trackingNumber);
        TransportOrderBean bean = (TransportOrderBean) getIntent().getSerializableExtra("key_transport_order_bean");
        initDetailLoading(getBinding().g, bean, null);
        presenter.attachView(this);

        getBinding().e.setOnClickListener(this::onViewClicked);
        getBinding().f.setOnClickListener(this::onViewClicked);
        getBinding().c.setOnClickListener(this::onViewClicked);
        getBinding().b.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the first permission was granted and an order is loaded. Code 4098 places
        // a call and 4099 sends an SMS.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && currentOrder != null) {
            if (requestCode == 4098) {
                CallUtils.callPhone(this, currentOrder.getDestStationPhone());
            } else if (requestCode == 4099) {
                CallUtils.sendSms(this, currentOrder.getDestStationPhone());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // post defers the popup until queued UI work has run. If the order has not loaded yet,
        // nothing is shown, and the flag is still cleared, so that request is dropped.
        if (pendingConfirm) {
            getBinding().d.post(() -> {
                if (currentOrder != null) showOrderInfoPopup(currentOrder);
            });
        }
        // Cleared on every resume so the popup opens at most once per request.
        pendingConfirm = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the popup opens as soon as the screen is shown
        // again.
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            pendingConfirm = true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new order arrives here only when the tracking number is non-empty. Otherwise the
        // screen keeps showing its current order.
        if (intent != null) {
            String newTrackingNumber = intent.getStringExtra("tracking_number");
            AppLogger.info("onNewIntent mTrackingNumber=" + trackingNumber + ", newTrackingNumber=" + newTrackingNumber);
            if (!TextUtils.isEmpty(newTrackingNumber)) {
                trackingNumber = newTrackingNumber;
                getBinding().d.setCenterTitle(trackingNumber);

                TransportOrderBean newOrder = (TransportOrderBean) intent.getSerializableExtra("key_transport_order_bean");
                // May be null. fetchTransportOrder uses it only if its to number matches the new
                // tracking number; otherwise the order is loaded from the network.
                cachedOrder = newOrder;

                // Closed before reloading so the popup does not keep showing the previous order.
                dismissPopup();
                reloadDetail();
            }
        }
    }

    public void showOrderInfoPopup(@NonNull TransportOrderBean transportOrderBean) {
        popupDialog = (ScanDialogBuilder) new ScanDialogBuilder(this, LayoutRes2.popup_detail_page_order_info, -1)
                .setViewClickListener(ViewIds.iv_close, null);
        View contentView = popupDialog.getContentView();
        // Kept in a field so deliverOrder and setLoading can drive the popup's bar. It is null
        // whenever no popup has been opened or after dismissPopup.
        progressBar = contentView.findViewById(ViewIds.progress_bar);
        PdaTextView btnDelivered = contentView.findViewById(ViewIds.btn_delivered);
        Button btnOnHold = contentView.findViewById(ViewIds.btn_on_hold);
        bindPopupViews(transportOrderBean, contentView, btnDelivered, btnOnHold);
        popupDialog.show();
    }

    public void dismissPopup() {
        // Cleared before the isFinishing check so later callbacks never touch the popup's bar,
        // even while the screen is finishing.
        progressBar = null;

        // While finishing, the dialog is left as it is.
        if (isFinishing()) return;

        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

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

        // Statuses 8 and 15 allow completion only. Statuses 4, 12 and 14 allow completion, plus
        // on-hold when the type permits it. Status 13 allows on-hold only. Any other status shows
        // neither button.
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

        // Attached whatever the status, but the button is hidden for statuses that do not allow
        // completion.
        btnComplete.setOnClickListener(view -> {
            ProofRuleItem proofRuleItem = TransportTypeUtil.getProofRule(bean.getType());
            if (proofRuleItem != null) {
                VanRecipientModel recipientModel = new VanRecipientModel(bean, proofRuleItem);
                int nextStatus = recipientModel.getNextStatus();
                // 1 opens signature capture, 2 opens the remark screen, and 5 submits straight
                // away. Any other value is only logged.
                switch (nextStatus) {
                    case 1:
                        VanSignatureActivity.startWithRecipientModel(view.getContext(), recipientModel);
                        break;
                    case 2:
                        VanAddRemarkActivity.launch(view.getContext(), recipientModel);
                        break;
                    case 5:
                        presenter.submitRecipient(recipientModel);
                        break;
                    default:
                        AppLogger.warn("wrong status: " + nextStatus);
                        break;
                }
            } else {
                // With no proof rule for the order type, the order is delivered directly using the
                // bean's to number.
                deliverOrder(bean.getToNumber());
            }
        });
    }

    /**
     * delivered
     */
    public final void deliverOrder(String trackingNumber) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // map runs before observeOn, so the database write happens before the switch to the main
        // thread.
        addDisposable(TransportApiManager.getInstance().getService().deliverOrder(new UpdatePieceParams(trackingNumber))
                        .map(this::saveTransportInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        })
                        .subscribe(
                                result -> {
                                    // A strict success is required here, while confirmReceive
                                    // accepts isSuccess.
                                    if (result.isStrictSuccess()) {
                                        vl.c.c().l(new EventMessage(101, -1));

                                        // Offline results get a toast and the screen finishes
                                        // after 500 ms. If view d is null, it finishes at once.
                                        if (result.isCache) {
                                            ToastUtils.show(StringResourceIds.offline_operation_success);
                                            if (getBinding().d != null) {
                                                getBinding().d.postDelayed(this::finish, 500L);
                                            } else {
                                                finish();
                                            }
                                        } else {
                                            // Online success opens the success screen with the
                                            // returned order. This assumes strict success always
                                            // carries data.
                                            VanSignInSuccessActivity.launch(this, this.trackingNumber, "sign_success", result.data.transport_info);
                                        }
                                    } else {
                                        ErrorHandler.showError(result);
                                    }
                                }, e -> {
                                    AppLogger.error("delivery transport order error: ", e);
                                    ToastUtils.show(StringResourceIds.update_fail);
                                }));
    }


    public final void confirmReceive(String trackingNumber) {
        // The action buttons stay disabled until the request ends, so the receive request cannot
        // be sent twice. doFinally re-enables them on every outcome.
        showLoading(true);
        setActionButtonsClickable(false);
        addDisposable(TransportApiManager.getInstance().getService().receiveOrder(new UpdatePieceParams(trackingNumber))
                        .map(this::saveTransportInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            showLoading(false);
                            setActionButtonsClickable(true);
                        })
                        .subscribe(
                                result -> {
                                    if (result.isSuccess()) {
                                        ToastUtils.show(StringResourceIds.update_success);
                                        vl.c.c().l(new EventMessage(101, 4));
                                        finish();
                                    } else {
                                        ErrorHandler.showError(result);
                                    }
                                }, e -> {
                                    AppLogger.error("receive transport order error: ", e);
                                    ToastUtils.show(StringResourceIds.update_fail);
                                }));
    }

    /**
     * Stores transport_info so the offline fallback in fetchTransportOrder can find it by
     * to_number. The result is passed through unchanged, and nothing is written when data or
     * transport_info is null.
     */
    public final Result<VanUpdateOrderInfo> saveTransportInfo(
            Result<VanUpdateOrderInfo> result
    ) {
        if (result.data != null && result.data.transport_info != null) {
            DatabaseHelper.getInstance(this).save(result.data.transport_info);
        }
        return result;
    }

    public final void setActionButtonsClickable(boolean clickable) {
        getBinding().d.setStyle(clickable ? 1 : 0);
        getBinding().e.setClickable(clickable);
        getBinding().f.setClickable(clickable);
        getBinding().c.setClickable(clickable);
    }

    @Override
    public String getTrackPageName() {
        return "lh_TO_detail_done_old";
    }

    @Override
    public Single<Result<TransportOrderBean>> fetchTransportOrder() {
        // The intent's bean is used once and only when it belongs to the current tracking number.
        // Clearing it sends later reloads to the server.
        if (null != cachedOrder && Objects.equals(trackingNumber, cachedOrder.getToNumber())) {
            TransportOrderBean data = cachedOrder;
            cachedOrder = null;
            return Single.just(new Result<>(data));
        }

        // A result that is not strictly successful becomes a Result with null data. Its retcode
        // and message are kept for error display.
        return TransportApiManager.getInstance().getService().getOrderInfo(trackingNumber)
                .map(result -> new Result<>(result.isStrictSuccess() ? result.data.transport_info : null,
                        result.retcode,
                        result.message))
                .onErrorReturn(ex -> {
                    // fall back to the locally stored order when the request fails
                    List<TransportOrderBean> cachedInfos =
                            DatabaseHelper.getInstance(this).query(new QueryBuilder<>(TransportOrderBean.class)
                                    .whereEquals("to_number", trackingNumber));
                    // The database fallback runs only when the request errors, not when the server
                    // returns a failure code. With no stored row the error is rethrown; with
                    // several rows the first one is used.
                    if (CollectionUtils.isEmpty(cachedInfos)) {
                        throw new Exception(ex);
                    } else {
                        return new Result<>(cachedInfos.get(0));
                    }
                });
    }

    @Override
    public void onDetailLoaded(@NonNull TransportOrderBean data) {
        showDetailView(data);
    }

    public void showDetailView(@NonNull TransportOrderBean data) {
        AppLogger.debug(TAG, "showDetailView to: " + data);
        currentOrder = data;

        AppConfig appConfig = AppConfig.getInstance();

        boolean isRetreatVisible = false;
        boolean isSignVisible = false;
        boolean isDriverOnTask = false;
        boolean isConfirmVisible = false;

        // Status and role decide which actions appear. For statuses 12, 13 and 14, the driver is
        // identified by comparing the order's driver id with the logged-in user id.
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
                // The only status that sets this listener. View k is hidden for every other
                // status.
                getBinding().k.setOnClickListener(view -> {
                    TransportOrderDetailRemarkActivity.start(view.getContext(), data, "on_hold");
                });
                break;
            case 12:
                if (currentOrder.getDriverId() == appConfig.getUserId()) {
                    isDriverOnTask = true;
                }
                break;
            case 13:
                if (currentOrder.getDriverId() == appConfig.getUserId()) {
                    isSignVisible = true;
                    isDriverOnTask = true;
                } else if (Objects.equals(currentOrder.getDestStationName(), appConfig.getStationName())) {
                    isConfirmVisible = true;
                }
                break;
            case 14:
                if (currentOrder.getDriverId() == appConfig.getUserId()) {
                    isDriverOnTask = true;
                } else {
                    isSignVisible = true;
                }
                break;
            default:
                break;
        }

        getBinding().k.setVisibility(isRetreatVisible ? View.VISIBLE : View.GONE);

        getBinding().i.setVisibility(isSignVisible ? View.VISIBLE : View.GONE);
        getBinding().o.setText(isSignVisible ? StringResourceIds.delivered : StringResourceIds.title_to_do);
        getBinding().c.setVisibility(isDriverOnTask ? View.VISIBLE : View.GONE);
        getBinding().b.setVisibility(isConfirmVisible ? View.VISIBLE : View.GONE);

        getBinding().e.setVisibility(View.VISIBLE);
        getBinding().f.setVisibility(View.VISIBLE);

        getBinding().l.setText(this.trackingNumber);

        // The delivered time is stored in seconds and converted to milliseconds, for example 1,000
        // becomes 1,000,000. It is shown only when it is positive and the sign action is visible.
        String deliveredTime = isSignVisible && currentOrder.getDeliveredTime() > 0L
                ? MoneyFormatter.formatTime(currentOrder.getDeliveredTime() * 1000L, "HH:mm dd-MM-yyyy")
                : null;
        DensityUtils.showTextOrHide(getBinding().j, deliveredTime);

        getBinding().h.setText(currentOrder.getDestStationAddress());
        getBinding().n.setText(currentOrder.getDestStationName());

        DensityUtils.setTextIfValid(getBinding().m, TransportTypeUtil.getTypeName(currentOrder.getType()));
        DensityUtils.setTextIfValid(getBinding().p, TransportTypeUtil.getTransportationMethodName(currentOrder.getTransportationMethod()));
    }

    @Override
    public void onOrderUpdated(TransportOrderBean flData) {

    }

    @Override
    public void setLoading(boolean loading) {
        // Affects only the popup's bar; without a popup, nothing changes.
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScanned(String trackingNumber) {
        ProofToaster.show(this, trackingNumber);
    }

    @Override
    public void handleError(int errorCode, String trackingNumber) {
        AppLogger.debug(TAG, "handleError: ");
        // Shows the screen's own tracking number. The tracking number passed in goes as the third
        // argument.
        VanSignInSuccessActivity.launch(
                this,
                this.trackingNumber,
                trackingNumber,
                null
        );
    }

    @Override
    public void handleVanRecipientSuccess(TransportOrderBean orderBean) {
        AppLogger.debug(TAG, "handleVanRecipientSuccess: ");
        // Uses the returned order's to number, not the screen's tracking number.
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
        dismissPopup();
        ToastUtils.cancel();
        // Detached last so the presenter stops calling back into this destroyed view.
        presenter.detachView();
    }
}
