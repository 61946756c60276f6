/*
 * Runs the screen where a user picks parcels and a reason, and under feature V a receiver, then
 * submits a parcel transfer. requestData supplies the reason list, and onDataLoaded stores it and
 * calls setupViews, which builds the reason chips, the remark box and the parcel list; under
 * feature V it also fetches the remaining orders of an existing transfer. selectedOrders is the
 * shared working list: intent extras seed it, onActivityResult merges scan results into it by
 * shipment id, and the remove callback shrinks it, each time followed by updateSubmitButton and
 * updateEmptyState. The receiver arrives as a ReceiverInfoEvent over EventBus. Confirm goes to
 * createAtTransfer for the AT type. Otherwise, under feature V, it runs checkApprovalStatus, then
 * showApprovalDialog, then submitTransfer; without feature V it calls createTransfer directly.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.event.MarkerEvent;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.ColorResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.bean.transfer.CreateToOtherReceiverTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateTransferReq;
import com.dalveren.spx.delivery.bean.transfer.CreateTransferResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferRemainingOrderListResp;
import com.dalveren.spx.delivery.bean.transfer.QueryRemainingOrderListReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiverInfoItem;
import com.dalveren.spx.delivery.bean.transfer.TransferApprovalResp;
import com.dalveren.spx.delivery.bean.transfer.TransferInfo;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CreateAtTransferReq;
import com.dalveren.spx.delivery.databinding.DeliveryActivityAddTransferParcelBinding;
import com.dalveren.spx.delivery.event.ReceiverInfoEvent;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.activity.transfer.AtTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.TransferReceiveScanActivity;
import com.dalveren.spx.delivery.ui.adapter.SingleConfigTypeAdapter;
import com.dalveren.spx.delivery.ui.adapter.TransferOrderListAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The loaded data type is the list of ConfigType reasons, and the binding is this page's generated
 * view binding.
 */
public class AddTransferParcelActivity extends
    BaseViewBindingDetailLoadingActivity<List<ConfigType>, DeliveryActivityAddTransferParcelBinding> {

    /**
     * Extra key for a parcelable list of orders that onCreate copies into selectedOrders;
     * launchWithOrders sets it.
     */
    public static final String KEY_TRANSFER_ORDER_LIST = "KEY_TRANSFER_ORDER_LIST";
    /**
     * Extra key for a serializable TransferInfo of an existing transfer; when present, setupViews
     * preselects its reason and submitTransfer moves its parcels to another receiver.
     */
    public static final String KEY_TRANSFER_INFO = "KEY_TRANSFER_INFO";
    /**
     * Extra key for the transfer type; when it is absent, onCreate falls back to
     * TRANSFER_TYPE_DEFAULT.
     */
    public static final String KEY_TRANSFER_TYPE = "ket_transfer_type";
    private static final int TRANSFER_TYPE_DEFAULT = 1;
    /**
     * This type sends confirm to createAtTransfer and the add button to
     * TransferReceiveScanActivity.
     */
    private static final int TRANSFER_TYPE_AT = 2;
    /**
     * Limit shown in the remark hint and as the denominator of the counter text.
     */
    private static final int TRANSFER_PARCEL_REMARK_MAX_LENGTH = 255;
    /**
     * Both scan screens use this one request code, so onActivityResult handles their results the
     * same way.
     */
    private static final int SCAN_REQUEST_CODE = 1002;
    /**
     * Fetched in onCreate and null-checked before each use, since getSystemService may return
     * null.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Working list of parcels to transfer; TransferOrderListAdapter is built on this same list,
     * and every change is followed by a count label, submit button and divider refresh.
     */
    public List<TransferOrder> selectedOrders = new ArrayList<>();
    /**
     * Orders from the intent, or null when none were passed.
     */
    public List<TransferOrder> initialOrders;
    /**
     * Receiver chosen on the assign screen, delivered by onMessageEvent; while it is null under
     * feature V, updateSubmitButton keeps confirm disabled.
     */
    public ReceiverInfoItem receiverInfo;
    public TransferOrderListAdapter orderListAdapter;

    /**
     * Existing transfer passed in, or null when a new transfer is being created.
     */
    public TransferInfo transferInfo;
    public SingleConfigTypeAdapter configTypeAdapter;
    /**
     * Reasons from the server; the last entry is the free-text reason that needs the remark box.
     */
    public List<ConfigType> configTypes = new ArrayList<>();
    /**
     * Currently chosen reason; it stays null until a chip is checked or matched from transferInfo,
     * and every submit path requires it.
     */
    public ConfigType selectedConfigType;
    /**
     * Remark text kept in step with the input by the watcher; it starts empty so the counter and
     * the empty checks work before any typing.
     */
    public String transferReason = "";
    /**
     * One of the TRANSFER_TYPE values read from the intent; any value other than TRANSFER_TYPE_AT
     * takes the default path.
     */
    public int transferType;

    public static void launchWithOrders(@NonNull Context context,
        @Nullable List<TransferOrder> orderList) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one; a
        // null list leaves initialOrders null.
        Intent intent = new Intent(context, AddTransferParcelActivity.class);
        intent.putParcelableArrayListExtra(
            KEY_TRANSFER_ORDER_LIST,
            orderList == null ? null : new ArrayList<>(orderList)
        );
        context.startActivity(intent);
    }

    public static void launchWithTransferInfo(
        @NonNull Context context,
        @Nullable TransferInfo transferInfo
    ) {
        // TransferInfo must be Serializable, because onCreate reads it back with
        // getSerializableExtra.
        Intent intent = new Intent(context, AddTransferParcelActivity.class);
        intent.putExtra(KEY_TRANSFER_INFO, transferInfo);
        context.startActivity(intent);
    }

    public static void launchWithType(@NonNull Context context, int type) {
        Intent intent = new Intent(context, AddTransferParcelActivity.class);
        intent.putExtra(KEY_TRANSFER_TYPE, type);
        context.startActivity(intent);
    }

    public static void launchDefault(@NonNull Context context) {
        launchWithType(context, TRANSFER_TYPE_DEFAULT);
    }

    @Override
    public String getPageName() {
        return "lm_transfer_parcel_page";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin and end lifecycle calls bracket all of onCreate, including the call to super.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Registered here so onMessageEvent receives the receiver chosen on
        // TransferAssignReceiverActivity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        this.initialOrders = getIntent().getParcelableArrayListExtra(KEY_TRANSFER_ORDER_LIST);
        this.transferInfo = (TransferInfo) getIntent()
            .getSerializableExtra(KEY_TRANSFER_INFO);
        this.transferType = getIntent()
            .getIntExtra(KEY_TRANSFER_TYPE, TRANSFER_TYPE_DEFAULT);
        // Preselected orders go first, so scanned and remaining orders are appended after them.
        if (initialOrders != null) {
            selectedOrders.addAll(initialOrders);
        }
        getBinding().tvConfirm
            .setOnClickListener(v -> {
                // AT transfers skip the receiver and approval checks entirely.
                if (transferType == TRANSFER_TYPE_AT) {
                    createAtTransfer();
                } else {
                    if (FeatureToggles.isFeatureV()) {
                        // Refuses to move an existing transfer's parcels to the receiver it
                        // already has; any other case goes through the approval check first.
                        if (transferInfo != null && receiverInfo != null && transferInfo
                            .getReceiverId() == receiverInfo.getReceiverId()) {
                            ToastUtils.showShortToast(StringResourceIds.remaining_transfer_same_receiver);
                        } else {
                            checkApprovalStatus();
                        }
                    } else {
                        createTransfer();
                    }
                }
            });
        // The loading state covers the transfer list container.
        initLoadingHelper(getBinding().clTransferListContainer, null,
            null);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDataLoaded(@NonNull List<ConfigType> data) {
        // Appends rather than replaces; configTypes starts empty, so after the first load it holds
        // exactly the server list.
        this.configTypes.addAll(data);

        // The reason chips and the preselection need the loaded list, so views are built only
        // after it arrives.
        setupViews();
    }

    @Override
    public Single<Result<List<ConfigType>>> requestData() {
        return NetworkServices.getInstance().getDeliveryService().getTransferReasonList();
    }

    public final void setupViews() {
        // Setup transfer reason
        final RecyclerView transferReasonRecycler = getBinding().rvTransferReasonList;
        final EditText addRemarkInput = getBinding().etAddRemark;
        final TextView remarkCountView = getBinding().tvRemarkCount;

        // Until the first edit, the counter shows the limit text; the watcher then replaces it
        // with the form count/limit.
        remarkCountView.setText(
            getString(StringResourceIds.parcel_transfer_text_input_limit, TRANSFER_PARCEL_REMARK_MAX_LENGTH)
        );

        addRemarkInput.setHint(
            getString(StringResourceIds.transfer_parcel_input_hint, TRANSFER_PARCEL_REMARK_MAX_LENGTH));

        // Each edit refreshes the remark, its counter and the submit state; selectedConfigType
        // keeps the text captured when the chip was checked, but the submit paths call
        // resolveReason again, so they send the latest remark.
        addRemarkInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                transferReason = s.toString();
                updateReasonCounter(transferReason, remarkCountView);
                updateSubmitButton();
            }
        });

        // -1 means no chip is preselected; it stays -1 for a new transfer or when the existing
        // reason type is not in the list.
        int initialSelection = -1;
        if (transferInfo != null) {
            // Takes the first reason whose type matches the existing transfer's reason type and
            // also makes it selectedConfigType.
            for (int i = 0; i < configTypes.size(); ++i) {
                if (configTypes.get(i).getType() == transferInfo.getTransferReasonType()) {
                    initialSelection = i;
                    selectedConfigType = configTypes.get(i);
                    break;
                }
            }

            // The last reason type takes a free-text reason
            if (initialSelection != -1 && initialSelection == configTypes.size() - 1) {
                addRemarkInput.setVisibility(View.VISIBLE);
                remarkCountView.setVisibility(View.VISIBLE);
                transferReason = transferInfo.getTransferReason();
                updateReasonCounter(transferReason, remarkCountView);
                // setText fires the watcher, which sets transferReason again to the same text and
                // refreshes the counter and submit state.
                if (!TextUtils.isEmpty(transferInfo.getTransferReason())) {
                    addRemarkInput.setText(transferInfo.getTransferReason());
                }
            } else {
                addRemarkInput.setVisibility(View.GONE);
                remarkCountView.setVisibility(View.GONE);
            }
        }

        // The matched index is handed to the adapter so the existing transfer's reason appears
        // checked.
        configTypeAdapter = new SingleConfigTypeAdapter(configTypes, initialSelection);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(1);
        layoutManager.setFlexDirection(0);
        layoutManager.setAlignItems(4);
        layoutManager.setJustifyContent(0);
        transferReasonRecycler.setLayoutManager(layoutManager);

        configTypeAdapter
            .setOnCheckedChangeListener(new SingleChoiceAdapter.OnCheckedChangeListener<ConfigType>() {
                @Override
                public void onCheckedChanged(ConfigType configType, int position) {
                    // Only the last reason shows the remark box, which is the same free-text rule
                    // used by resolveReason and updateSubmitButton.
                    boolean isShowReasonText = configTypeAdapter.isLastChecked();
                    addRemarkInput.setVisibility(isShowReasonText ? View.VISIBLE : View.GONE);
                    remarkCountView.setVisibility(isShowReasonText ? View.VISIBLE : View.GONE);

                    // Focus moves into the remark box for typing; otherwise the keyboard is
                    // hidden, because the box is now gone.
                    if (isShowReasonText) {
                        showKeyboard(addRemarkInput);
                    } else if (inputMethodManager != null) {
                        inputMethodManager
                            .hideSoftInputFromWindow(addRemarkInput.getWindowToken(), 0);
                    }

                    // A new ConfigType holds the checked type plus the reason text at this moment:
                    // a preset's name, or the remark typed so far, which may be empty.
                    selectedConfigType = new ConfigType(configType.getType(),
                        resolveReason());

                    updateSubmitButton();
                }
            });

        transferReasonRecycler.setAdapter(configTypeAdapter);

        // Setup parcel transfer

        getBinding().dividerHeader
            .setVisibility(FeatureToggles.isFeatureV() ? View.VISIBLE : View.GONE);
        getBinding().divider
            .setVisibility(FeatureToggles.isFeatureV() ? View.VISIBLE : View.GONE);
        getBinding().rlReceiver
            .setVisibility(FeatureToggles.isFeatureV() ? View.VISIBLE : View.GONE);
        getBinding().tvTransferInfoDesc
            .setVisibility(FeatureToggles.isFeatureV() ? View.VISIBLE : View.GONE);
        // The picked receiver comes back through ReceiverInfoEvent, not through an activity
        // result.
        getBinding().rlReceiver
            .setOnClickListener(v -> TransferAssignReceiverActivity.start(this));

        // Must run before the remaining-order request below, so the adapter exists when that
        // request's result arrives.
        setupOrderList();

        if (FeatureToggles.isFeatureV()) {
            //展示remaining transfer的数据
            getBinding().tvTransferListSize
                .setTextSize(14);
            getBinding().tvTransferListSize
                .setTypeface(Typeface.DEFAULT);
            // For an existing transfer, its remaining orders are fetched and appended to any
            // orders passed through the intent.
            if (this.transferInfo != null) {
                setLoadingVisible(true);
                NetworkServices.getInstance().getDeliveryService()
                    .queryRemainingOrderList(new QueryRemainingOrderListReq(transferInfo.getTransferId(),
                        null, null, true))
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> setLoadingVisible(false))
                    .as(autoDispose())
                    .subscribe((Result<GetTransferRemainingOrderListResp> result) -> {
                        if (result.isStrictSuccess()) {
                            for (GetTransferRemainingOrderListResp.GetTransferOrderInfoResp orderInfo : result.data
                                .getRemainingTransferOrderList()) {
                                // Each remaining order becomes a TransferOrder carrying only its
                                // shipment id and receiver address.
                                this.selectedOrders.add(new TransferOrder(
                                    orderInfo.getShipmentId(),
                                    orderInfo.getReceiverAddress(),
                                    false));
                            }

                            // replaceData with the same list, then notifyDataSetChanged, redraws
                            // every row with the appended orders.
                            if (this.orderListAdapter != null) {
                                this.orderListAdapter.replaceData(this.selectedOrders);
                                this.orderListAdapter.notifyDataSetChanged();
                            }
                            getBinding().tvTransferListSize
                                .setText(getResources()
                                    .getString(StringResourceIds.parcel_transfer_amount,
                                        selectedOrders.size()));
                            updateSubmitButton();
                            updateEmptyState();
                        } else {
                            // Non-success results are reported here; thrown errors go to
                            // showThrowable instead.
                            ApiErrorHelper.reportResult(result);
                        }
                    }, ApiErrorHelper::showThrowable);
            }
        }
    }

    public final void setupOrderList() {
        // The count label is set now and again after every change to selectedOrders.
        getBinding().tvTransferListSize
            .setText(getResources()
                .getString(StringResourceIds.parcel_transfer_amount, selectedOrders.size()));

        updateEmptyState();
        // The bounds check ignores any index outside the current list; a valid removal then
        // refreshes the label, the submit button and the divider.
        orderListAdapter = new TransferOrderListAdapter(selectedOrders, index -> {
            if (index >= 0 && index < selectedOrders.size()) {
                selectedOrders.remove(index);
                orderListAdapter.replaceData(selectedOrders);
                // Only the removed row is announced, so the other rows are not redrawn.
                orderListAdapter.notifyItemRemoved(index);
                getBinding().tvTransferListSize
                    .setText(getResources()
                        .getString(StringResourceIds.parcel_transfer_amount, selectedOrders.size()));
                updateSubmitButton();
                updateEmptyState();
            }
        });
        getBinding().rvTransferList
            .setAdapter(orderListAdapter);

        getBinding().ivAddTransferList
            .setOnClickListener(v -> {
                trackEvent("lm_transfer_parcel_add");

                // Already chosen ids go to the multi-scan screen, and empty ids are skipped.
                ArrayList<String> selectedScanList = new ArrayList<>();
                for (TransferOrder order : selectedOrders) {
                    if (!TextUtils.isEmpty(order.getShipmentId())) {
                        selectedScanList.add(order.getShipmentId());
                    }
                }
                // The AT scan screen is given no selected list; both scan screens return through
                // onActivityResult with SCAN_REQUEST_CODE.
                if (transferType == TRANSFER_TYPE_AT) {
                    TransferReceiveScanActivity
                        .launchForResult(AddTransferParcelActivity.this,
                            SCAN_REQUEST_CODE);
                } else {
                    NewMultipleScanActivity.startForResultFromSource(
                        AddTransferParcelActivity.this,
                        SCAN_REQUEST_CODE, "transfer",
                        selectedScanList);
                }
            });
    }

    public final void updateReasonCounter(String reason, TextView remarkCountView) {
        // For example, 12 typed characters with a limit of 255 shows 12/255.
        remarkCountView.setText(reason.length() + "/" + TRANSFER_PARCEL_REMARK_MAX_LENGTH);
    }

    public final void updateSubmitButton() {
        // Needs at least one order, a chosen reason, remark text when the last reason is checked,
        // and under feature V a receiver; for example, 3 orders with the last reason checked and
        // an empty remark leaves confirm disabled. configTypeAdapter must already exist, because
        // setupViews creates it.
        final boolean enableSubmit =
            selectedOrders.size() > 0 && selectedConfigType != null && !(
                configTypeAdapter.isLastChecked() && TextUtils.isEmpty(transferReason))
                && !(FeatureToggles.isFeatureV() && receiverInfo == null);
        getBinding().tvConfirm
            .setEnabled(enableSubmit);
    }

    public final void updateEmptyState() {
        // The divider under the list shows only while there are orders.
        getBinding().divider1
            .setVisibility(selectedOrders.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
        @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the scan request are used; a cancelled scan leaves the list
        // unchanged.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<TransferOrder> newOrders = data
                    .getParcelableArrayListExtra("scan_order_list");
                if (newOrders != null && !newOrders.isEmpty()) {
                    // Merges by shipment id, so rescanned parcels are skipped; for example,
                    // selected [A, B] plus scanned [B, C] gives [A, B, C]. Repeats within one scan
                    // are also dropped, because each added order joins the list searched for the
                    // next one.
                    for (TransferOrder order : newOrders) {
                        boolean in = false;
                        for (TransferOrder selectedOrder : selectedOrders) {
                            if (selectedOrder.getShipmentId()
                                .equals(order.getShipmentId())) {
                                in = true;
                                break;
                            }
                        }
                        if (!in) {
                            selectedOrders.add(order);
                        }
                    }

                    if (orderListAdapter != null) {
                        orderListAdapter.replaceData(selectedOrders);
                        orderListAdapter.notifyDataSetChanged();
                    }
                    getBinding().tvTransferListSize
                        .setText(getResources()
                            .getString(StringResourceIds.parcel_transfer_amount,
                                selectedOrders.size()));
                    updateSubmitButton();
                    updateEmptyState();
                }
            }
        }
    }

    /**
     * 获取Transfer Reason
     */
    public String resolveReason() {
        // Gives the remark when the last reason is checked, otherwise the checked reason's name,
        // and an empty string when nothing is checked.
        return configTypeAdapter.isLastChecked() ? transferReason
            : (configTypeAdapter.getCheckedModel() != null ? configTypeAdapter.getCheckedModel().getName() : "");
    }

    public final void submitToOtherReceiver() {
        // Reached from submitTransfer only when transferInfo is set; showApprovalDialog returns
        // early on a null receiverInfo, so both are present on that path.
        if (selectedOrders.size() > 0 && selectedConfigType != null) {
            trackEvent("lm_transfer_parcel_submit");

            setLoadingVisible(true);

            // Empty shipment ids are dropped here, while createTransfer sends every id as it is.
            List<String> shipmentIds = new ArrayList<>();
            for (TransferOrder order : selectedOrders) {
                if (!TextUtils.isEmpty(order.getShipmentId())) {
                    shipmentIds.add(order.getShipmentId());
                }
            }

            // The request carries the new receiver, the existing transfer's id, the reason type
            // and text, and the parcel ids.
            CreateToOtherReceiverTransferReq req = new CreateToOtherReceiverTransferReq(
                this.receiverInfo.getReceiverId(), 1, this.transferInfo.getTransferId(),
                selectedConfigType.getType(), resolveReason(), shipmentIds);

            NetworkServices.getInstance().getDeliveryService()
                .applyTransferToOtherReceiver(req)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // Three events go to EventBus subscribers before the transfer's detail
                        // screen opens; this page is not finished on this path.
                        EventBus.getDefault().post(new TaskSyncEvent());
                        EventBus.getDefault().post(new SignalEvent());
                        EventBus.getDefault().post(new MarkerEvent());
                        TransferDetailSupportAssignActivity
                            .startWithTransferId(this, transferInfo.getTransferId());
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, t -> {
                    Logger2.error("AddParcelTransferActivity", t.toString());
                    ApiErrorHelper.showThrowable(t);
                });
        }
    }

    /**
     * Reached only from showApprovalDialog, either at once or after the dialog is confirmed.
     */
    public final void submitTransfer() {
        // move the parcels of an existing transfer to the chosen receiver
        if (transferInfo != null) {
            submitToOtherReceiver();
        } else {
            // create a normal transfer
            createTransfer();
        }
    }

    public final void createTransfer() {
        // Reached directly from confirm without feature V, or through submitTransfer for a new
        // transfer under feature V.
        if (selectedOrders.size() > 0 && selectedConfigType != null) {
            trackEvent("lm_transfer_parcel_submit");

            setLoadingVisible(true);

            List<String> shipmentIds = new ArrayList<>();
            for (TransferOrder order : selectedOrders) {
                shipmentIds.add(order.getShipmentId());
            }

            CreateTransferReq req = new CreateTransferReq(selectedConfigType.getType(),
                shipmentIds, resolveReason());
            // The receiver is optional here, because without feature V none may have been chosen.
            if (receiverInfo != null) {
                req.setTransferDriverId(receiverInfo.getReceiverId());
            }

            NetworkServices.getInstance().getDeliveryService()
                .applyTransfer(req)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe((Result<CreateTransferResp> result) -> {
                    if (result.isStrictSuccess()) {
                        // Tab update events are posted in both modes; feature V also posts the
                        // sync events and opens the detail screen that supports assignment.
                        EventBus.getDefault().post(new TabUpdateEvent(102, 1));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                        if (FeatureToggles.isFeatureV()) {
                            EventBus.getDefault().post(new TaskSyncEvent());
                            EventBus.getDefault().post(new SignalEvent());
                            EventBus.getDefault().post(new MarkerEvent());
                            TransferDetailSupportAssignActivity
                                .startWithTransferId(this,
                                    result.data.getTransferId());
                        } else {
                            TransferDetailActivity
                                .start(this, result.data.getTransferId());
                        }
                        ToastUtils.showShortToast(StringResourceIds.submit_success);

                        // Finished after starting the detail screen, so going back does not return
                        // to this form.
                        finish();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, t -> {
                    Logger2.error("AddParcelTransferActivity", t.toString());
                    ApiErrorHelper.showThrowable(t);
                });
        }
    }

    // create AT transfer
    public final void createAtTransfer() {

        // AT transfers send no receiver; the request holds only the reason type, the shipment ids
        // and the reason text.
        if (selectedOrders.size() > 0 && selectedConfigType != null) {
            trackEvent("lm_transfer_parcel_submit");

            setLoadingVisible(true);

            List<String> shipmentIds = new ArrayList<>();
            for (TransferOrder order : selectedOrders) {
                shipmentIds.add(order.getShipmentId());
            }

            CreateAtTransferReq req = new CreateAtTransferReq(selectedConfigType.getType(),
                shipmentIds, resolveReason());

            NetworkServices.getInstance().getDeliveryService()
                .applyTransferByAt(req)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe((Result<CreateTransferResp> result) -> {
                    if (result.isStrictSuccess()) {
                        AtTransferDetailActivity
                            .start(this, result.data.getTransferId());

                        ToastUtils.showShortToast(StringResourceIds.submit_success);

                        finish();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, t -> {
                    Logger2.error("AddParcelTransferActivity", t.toString());
                    ApiErrorHelper.showThrowable(t);
                });
        }
    }

    /**
     * Delivered on the main thread so views can be updated directly; any BaseEvent that is not a
     * ReceiverInfoEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof ReceiverInfoEvent) {
            final ReceiverInfoItem receiverInfoItem = ((ReceiverInfoEvent) event)
                .getReceiverInfo();
            // The label is built from the receiver's id and name, and its color switches from the
            // hint style to the chosen-receiver color.
            final String receiverInfoText = TransferOrderUtils
                .formatOrderLabel(receiverInfoItem.getReceiverId(),
                    receiverInfoItem.getReceiverName());
            getBinding().tvHintReceiverInfo
                .setText(receiverInfoText);
            getBinding().tvHintReceiverInfo
                .setTextColor(getResources().getColor(ColorResourceIds.parcel_receiver_color));
            // Stored before updateSubmitButton runs, so the receiver requirement is now met.
            receiverInfo = receiverInfoItem;
            updateSubmitButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    public final void checkApprovalStatus() {
        // receiverInfo is set here, because under feature V confirm stays disabled without a
        // receiver; a non-success result shows nothing, and the user may tap confirm again.
        setLoadingVisible(true);

        NetworkServices.getInstance().getDeliveryService()
            .validateTransferApproval(receiverInfo.getReceiverId())
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> setLoadingVisible(false))
            .as(autoDispose())
            .subscribe((Result<TransferApprovalResp> result) -> {
                if (result.isStrictSuccess()) {
                    showApprovalDialog(result.data.getApprovalStatus());
                }
            }, ApiErrorHelper::showThrowable);
    }

    public final void showApprovalDialog(int approvalStatus) {
        if (receiverInfo == null) {
            return;
        }

        // Status 0 submits at once; any other status asks first, where confirm submits and cancel
        // only closes the dialog.
        if (approvalStatus == 0) {
            submitTransfer();
        } else {
            new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setViewText(ViewIds.tv_message, getApprovalNotice(approvalStatus))
                .setTextResource(ViewIds.tv_confirm,
                    StringResourceIds.submit)
                .setTextResource(ViewIds.tv_cancel,
                    StringResourceIds.transfer_no_lowercase)
                .bindDismissClick(ViewIds.tv_confirm, v -> submitTransfer())
                .bindDismissClick(ViewIds.tv_cancel, null)
                .show();
        }
    }

    public final String getApprovalNotice(int approvalStatus) {
        // Statuses 1 and 2 each have their own text; every other value gets the third text.
        switch (approvalStatus) {
            case 1:
                return getString(
                    StringResourceIds.transfer_approval_notification_type1);

            case 2:
                return getString(
                    StringResourceIds.transfer_approval_notification_type2);

            default:
                return getString(
                    StringResourceIds.transfer_approval_notification_type3);
        }
    }

    public final void showKeyboard(final EditText input) {
        // The focusable flags let requestFocus succeed even if the box was not focusable;
        // toggleSoftInput then toggles the keyboard.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRestart() {
        // Restart, resume and start wrap their call to super in begin and end calls, as onCreate
        // does.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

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
}
