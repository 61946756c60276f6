/*
 * Collects a recipient's signature on a drawing pad for one delivery order or a batch, then sends
 * the result on according to the primary recipient's next status: 2 opens the remark screen, 3
 * opens the address-correction screen, and 5 submits directly through the presenter. The static
 * starters put either one recipient or a list into the intent. onCreate looks up the tracing span,
 * parseIntent picks the primary recipient, and initViews wires the pad, buttons and order summary.
 * Confirming saves the pad image and takes the single or batch path. The batch path copies the
 * image for each order and uploads through MassDeliveryUploadProcessor. Presenter callbacks then
 * open the result screen or pass the outcome to that processor.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import com.dalveren.sc.tracing.CachingTracer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityProofOfDeliveryNewBinding;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.helper.massdelivery.MassDeliveryUploadProcessor;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.RecipientSessionTracker;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FleetOrderNewSignatureActivity extends BaseViewBindingActivity<ActivityProofOfDeliveryNewBinding> implements OrderUpdateCallback {

    /**
     * Primary recipient. When a list was passed it is the same object as the list's first element,
     * so status changes made to it also affect that list entry.
     */
    public RecipientModel recipient;
    /**
     * Null when the activity was started with a single recipient; any non-empty list switches
     * every later step to the batch path.
     */
    public List<RecipientModel> recipientList;
    /**
     * Copied from the primary recipient in parseIntent; used in logs and passed to the result
     * screen and the batch helper.
     */
    public String trackingNumber;

    public ScCommonTitle titleBar;
    public PaletteView signaturePad;
    public View recipientContainer;
    public TextView totalOrderView;
    public TextView ruleNameView;
    public TextView hintView;
    public TextView feeText;
    public View feeLayout;
    public PdaTextView clearButton;
    public PdaTextView confirmButton;
    public RecyclerView orderList;
    /**
     * Starts false; the expand icon flips it after showing or hiding the order list.
     */
    public boolean isExpanded;
    public final RecipientPresenter presenter = new UpdateOrderPresenter();
    /**
     * Cleared by parseIntent when the next status is 5; initViews then hides the pad, hint and
     * clear button and enables confirm.
     */
    public boolean showSignAction = true;
    /**
     * Starts as the no-op span so the field holds a span before onCreate replaces it with the root
     * span named in the intent; its trace id is forwarded to the follow-up screens.
     */
    @NonNull
    public Span span = NoopSpan.INSTANCE;
    /**
     * Used only when the activity was started with a list: it tracks the batch upload, shows its
     * progress dialog and handles per-batch success and errors.
     */
    public MassDeliveryUploadProcessor signatureHelper = new MassDeliveryUploadProcessor();

    /**
     * Both starters write "root_span_id", which onCreate reads back to attach this page's span to
     * the caller's trace.
     */
    public static void startWithRecipient(Context context, @NonNull RecipientModel recipient, String rootSpanId) {
        Intent intent = new Intent(context, FleetOrderNewSignatureActivity.class);
        intent.putExtra("recipient_model", recipient);
        intent.putExtra("root_span_id", rootSpanId);
        context.startActivity(intent);
    }

    /**
     * parseIntent takes the first element of this list as the primary recipient, so the list must
     * not be empty for the batch path to apply.
     */
    public static void startWithRecipientList(@NonNull Context context, @NonNull ArrayList<RecipientModel> list, String rootSpanId) {
        Intent intent = new Intent(context, FleetOrderNewSignatureActivity.class);
        intent.putExtra("update_order_model_list", list);
        intent.putExtra("root_span_id", rootSpanId);
        context.startActivity(intent);
    }

    /**
     * While loading, both buttons stop taking clicks so a second save or submit cannot begin. The
     * null checks cover calls made before initViews has assigned the buttons, such as when
     * parseIntent fails.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        if (clearButton != null) {
            clearButton.setClickable(!visible);
        }
        if (confirmButton != null) {
            confirmButton.setClickable(!visible);
        }
    }

    /**
     * Returns false when no recipient can be found, and onCreate then shows an error and finishes.
     * The single recipient is read from the activity's own intent, and a non-empty list overrides
     * it. For example, with a three-element list the first element becomes the recipient and
     * supplies trackingNumber.
     */
    public boolean parseIntent(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        recipient = (RecipientModel) getIntent().getSerializableExtra("recipient_model");
        recipientList = (ArrayList<RecipientModel>) intent.getSerializableExtra("update_order_model_list");
        if (recipientList != null && !recipientList.isEmpty()) {
            recipient = recipientList.get(0);
        }
        if (recipient == null) {
            return false;
        }
        trackingNumber = recipient.getTrackingNumber();
        // Next status 5 means no further screen follows, so signing is hidden. Any other status
        // marks the recipient with status 1 before the signature is taken.
        if (recipient.getNextStatus() == 5) {
            showSignAction = false;
        } else {
            recipient.setStatus(1);
        }
        return true;
    }

    /**
     * Dereferences recipient throughout, so it must only run after parseIntent has returned true.
     */
    public void initViews() {
        titleBar = getBinding().commonTitle;
        titleBar.setOnBackClickListener(v -> onBackPressed());
        signaturePad = getBinding().signView;
        feeLayout = getBinding().llRecipient;
        ruleNameView = getBinding().recipientType;
        hintView = getBinding().deliveryProofHint;
        clearButton = getBinding().btnOnRewrite;
        confirmButton = getBinding().btnDelivered;
        recipientContainer = getBinding().containerMultiRecipient;
        totalOrderView = getBinding().totalOrders;
        feeText = getBinding().totalCod;
        orderList = getBinding().recyclerView;
        TextView orderCount = getBinding().totalShipOrders;
        TextView laterText = getBinding().totalShipFeeLater;
        TextView payText = getBinding().totalShipFeePay;

        ruleNameView.setText(recipient.getRuleName());
        hintView.setText(recipient.getSignatureHint(FleetOrderNewSignatureActivity.this));
        // With option 1, confirm stays disabled until the pad reports a stroke, and clearing
        // disables it again. With any other option a blank pad can be confirmed, and saveImage
        // receives false for its flag.
        if (getSignatureOption() == 1) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        getBinding().ivLogo.setAlpha(0.5f);
        // Clear becomes usable only after the first stroke, through onDraw below.
        clearButton.setEnabled(false);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        signaturePad.setDrawCallBack(new PaletteView.DrawCallback() {
            @Override
            public void onDraw() {
                confirmButton.setEnabled(true);
                clearButton.setEnabled(true);
            }

            @Override
            public void onCleared() {
                if (getSignatureOption() == 1) {
                    confirmButton.setEnabled(false);
                }
                clearButton.setEnabled(false);
            }
        });
        confirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onClickDelivered(view);
            }
        });
        getBinding().ivExpandOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No adapter is set when a single recipient has no order bean, so the toggle does
                // nothing in that case.
                if (getBinding().recyclerView.getAdapter() == null) {
                    return;
                }
                if (isExpanded) {
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().ivExpandOrders.setImageResource(R.drawable.ic_general_down);
                    getBinding().divider.setVisibility(View.GONE);
                } else {
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getBinding().ivExpandOrders.setImageResource(R.drawable.ic_general_up);
                    getBinding().divider.setVisibility(View.VISIBLE);
                }
                isExpanded = !isExpanded;
            }
        });

        // Chooses one of three summaries. A multiple-recipient model lists its same-address orders
        // and lets the SellerPolicy service fill in the totals. A list start shows the list size
        // and "-" for the fee. A single order shows count 1 and its own fee; without an order bean
        // the summary is hidden.
        if (recipient.isMultipleRecipient()) {
            recipientContainer.setVisibility(View.VISIBLE);
            CDiffManager.getInstance().getService(SellerPolicy.class).bindRecipientInfo(this, recipient, totalOrderView, feeText);
            SameAddressOrderAdapter adapter = new SameAddressOrderAdapter(recipient.getSameAddressOrderList());
            orderList.setAdapter(adapter);
        } else if (hasMultipleOrders()) {
            recipientContainer.setVisibility(View.VISIBLE);
            totalOrderView.setText(getString(R.string.total_order_signature, recipientList.size()));
            feeText.setText("-");
            List<DeliveryOrderBean> deliverList = new ArrayList<>();
            for (RecipientModel model : recipientList) {
                deliverList.add(model.getDeliveryOrderBean());
            }
            DeliveryOrderAdapter adapter = new DeliveryOrderAdapter(deliverList);
            orderList.setAdapter(adapter);
        } else {
            DeliveryOrderBean order = recipient.getDeliveryOrderBean();
            if (order != null) {
                totalOrderView.setText(getString(R.string.total_order_signature, 1));
                // A fee is shown only when it is above zero and the order is not an SP order; for
                // example, a zero fee or any SP order displays "-".
                if (order.getTotalShippingFee() > 0 && !order.isSpOrder()) {
                    String shippingFee = FormatUtils.formatAmountTrimmed(order.getTotalShippingFee());
                    feeText.setText(shippingFee);
                } else {
                    feeText.setText("-");
                }
                List<DeliveryOrderBean> deliverList = new ArrayList<>();
                deliverList.add(order);
                DeliveryOrderAdapter adapter = new DeliveryOrderAdapter(deliverList);
                orderList.setAdapter(adapter);
                // The divider is hidden for SP orders, matching the fee rows that are hidden
                // further down.
                getBinding().divider.setVisibility(recipient.getDeliveryOrderBean().isSpOrder() ? View.GONE : View.VISIBLE);
                recipientContainer.setVisibility(View.VISIBLE);
            } else {
                totalOrderView.setVisibility(View.GONE);
                feeText.setVisibility(View.GONE);
                recipientContainer.setVisibility(View.GONE);
            }
        }
        // Any status other than 5 relabels the button as confirm; with status 5 it keeps the
        // layout's text.
        if (recipient.getNextStatus() != 5) {
            confirmButton.setText(R.string.confirm);
        }
        // Registers this activity so that onOrderUpdateResult and onUpdateFailed receive the
        // outcome of submitRecipient and updateRecipient.
        presenter.setOrderUpdateCallback(this);
        // Overrides the option-based disabling above, because no signature is drawn in this mode.
        if (!showSignAction) {
            getBinding().clSignContainer.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            confirmButton.setEnabled(true);
        }
        // SP orders hide the whole fee row, even when one of the branches above filled it in.
        if (recipient.getDeliveryOrderBean() != null && recipient.getDeliveryOrderBean().isSpOrder()) {
            feeText.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
        }
        if (AppEnvironment.isVariantK()){
            getBinding().ivLogo.setVisibility(View.GONE);
        }
    }

    /**
     * True for any non-empty list, even one with a single element; such a start still takes the
     * batch path.
     */
    public final boolean hasMultipleOrders() {
        return recipientList != null && !recipientList.isEmpty();
    }

    public String getSignatureFileName() {
        return recipient.getSignatureFileName();
    }

    /**
     * Drives the button enabling in initViews and the flag passed to saveImage.
     */
    public int getSignatureOption() {
        return recipient.getProofRule().getRecipientSignatureOption();
    }

    @Override
    public void setLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    @Override
    public void onOrderUpdated(DeliveryOrderBean order, UpdateOrderInfo orderInfo) {

    }

    /**
     * The batch path hands the outcome to signatureHelper. For a single order, an exception order
     * reports "On-Hold" and any other order reports "sign_success". The result screen also
     * receives the same-address update list, and this activity finishes.
     */
    @Override
    public void onOrderUpdateResult(DeliveryOrderBean order, UpdateOrderInfo orderInfo) {
        Logger2.info("FleetOrderNewSignatureActivity", "upload signature success slsNum: " + trackingNumber);
        if (hasMultipleOrders()) {
            signatureHelper.handleSignatureSuccess(this, orderInfo, trackingNumber, this::setLoadingVisible);
        } else {
            boolean isException = orderInfo.getOrderBean() != null && orderInfo.getOrderBean().isExceptionOrder();
            String statusText = isException ? "On-Hold" : "sign_success";
            SignInSuccessActivity.startWithOrder(this, trackingNumber, statusText, order, DeliveryOrderUtils.buildSameAddressUpdateList(recipient, orderInfo));
            finish();
        }
    }

    /**
     * Unlike success, the single-order failure path opens the result screen without finishing this
     * activity.
     */
    @Override
    public void onUpdateFailed(int errorCode, String errorMessage, String msg) {
        Logger2.info("FleetOrderNewSignatureActivity", "handleError errorCode=" + errorCode);
        if (hasMultipleOrders()) {
            signatureHelper.handleError(this, trackingNumber, this::setLoadingVisible, errorCode, errorMessage, msg);
        } else {
            SignInSuccessActivity.start(this, trackingNumber, "sign_failure");
        }
    }

    /**
     * The page span is closed only after the default back handling has run; the title bar's back
     * button goes through here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishPageSpan();
    }

    /**
     * Shows loading, saves the pad image under the recipient's file name and delivers the result
     * on the main thread. autoDispose ties the subscription to the activity lifecycle. On success,
     * result.data is the saved file path, which goes to the batch or single handler. A failed
     * result is reported, and an exception shows a toast.
     */
    public void onClickDelivered(View view) {
        Logger2.info("FleetOrderNewSignatureActivity","onClickDelivered view isClickable=" + view.isClickable());
        setLoadingVisible(true);
        addDisposables(signaturePad.saveImage(getSignatureFileName(), (getSignatureOption() == 1))
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe((Consumer<Result>) result -> {
                    setLoadingVisible(false);
                    if (result.isSuccess()) {
                        if (hasMultipleOrders()) {
                            handleMultiSubmit((String) result.data);
                        } else {
                            handleSingleSubmit((String) result.data);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, (Consumer<Throwable>) error -> {
                    setLoadingVisible(false);
                    ToastUtils.showShortToast(R.string.msg_submit_fail);
                }));
    }

    /**
     * Stores the signature path on the recipient and branches on its next status. Statuses 2 and 3
     * open another screen carrying the trace id; status 5 submits immediately, with the outcome
     * arriving in onOrderUpdateResult or onUpdateFailed.
     */
    public void handleSingleSubmit(String path) {
        finishPageSpanAfter(-1);
        recipient.setSignaturePhotoPath(path);
        int nextStatus = recipient.getNextStatus();
        switch (nextStatus) {
            case 2: {
                AddRemarkNewActivity.launchSingle(this, recipient, null, null, span.context().toTraceId());
                break;
            }
            case 3: {
                CorrectAddressActivity.startWithRecipient(this, recipient, span.context().toTraceId());
                break;
            }
            case 5: {
                presenter.submitRecipient(recipient, true, span);
                break;
            }
            // Loading was already cleared by the caller, so an unexpected status only logs and
            // leaves the user on this screen.
            default:
                LegacyLogUtils.logFatal("wrong status: " + nextStatus);
        }
    }

    /**
     * Copies the signature into every order on an IO thread, then dispatches on the primary
     * recipient's next status. The whole batch is therefore treated as having the first order's
     * status.
     */
    public void handleMultiSubmit(String path) {
        finishPageSpanAfter(-1);
        TrackerEvents.trackMassDeliveryConfirm(AccountManager.getInstance().getUid2(), System.currentTimeMillis());
        setLoadingVisible(true);
        addDisposables(Single.fromCallable(() -> {
            for (int i = 0; i < recipientList.size(); i++) {
                RecipientModel model = recipientList.get(i);
                applySignaturePath(i, model, path);
            }
            // The emitted value is not used; the subscriber below reads the recipient field
            // directly.
            return recipient;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    int nextStatus = recipient.getNextStatus();
                    switch (nextStatus) {
                        case 2: {
                            setLoadingVisible(false);
                            // Each follow-up screen receives a fresh ArrayList copy of the batch
                            // rather than this activity's own list.
                            AddRemarkNewActivity.launchBatch(FleetOrderNewSignatureActivity.this, new ArrayList<>(recipientList), null, null, span.context().toTraceId());
                            break;
                        }
                        case 3: {
                            setLoadingVisible(false);
                            CorrectAddressActivity.startWithRecipientList(FleetOrderNewSignatureActivity.this, new ArrayList<>(recipientList), span.context().toTraceId());
                            break;
                        }
                        case 5: {
                            // Loading is not cleared here. The helper's progress dialog takes over
                            // and drives setLoading, and each recipient is then updated
                            // separately, with results arriving in the callbacks above.
                            signatureHelper.reset();
                            signatureHelper.startUpload(recipientList, span);
                            signatureHelper.showUploadProgressDialog(this, this::setLoading);
                            for (RecipientModel recipientModel : recipientList) {
                                presenter.updateRecipient(recipientModel, true, null, false);
                            }
                            break;
                        }
                        // Unlike statuses 2 and 3, this branch clears loading itself before
                        // logging, so the screen stays usable.
                        default:
                            setLoadingVisible(false);
                            LegacyLogUtils.logFatal("wrong status: " + nextStatus);
                    }
                }));
    }

    /**
     * The first order keeps the saved file itself, and each later order receives a copy made with
     * its tracking number plus an underscore. For orders A, B and C, A uses the saved path, while
     * B and C get copies from "B_" and "C_". If a copy returns an empty path, that model keeps
     * whatever path it had before.
     */
    public final void applySignaturePath(int index, RecipientModel model, String path) {
        if (index == 0) {
            model.setSignaturePhotoPath(path);
            Logger2.info("FleetOrderNewSignatureActivity", "tn=:" + model.getTrackingNumber() + " signaturePhotoPath:" + path);
        } else {
            // every further order gets its own copy of the signature image
            String newPath = ImageFileUtil.copyFile(path, model.getTrackingNumber() + "_");
            if (!TextUtils.isEmpty(newPath)) {
                model.setSignaturePhotoPath(newPath);
            }
            Logger2.info("FleetOrderNewSignatureActivity", "tn=:" + model.getTrackingNumber() + " newSignaturePhotoPath:" + newPath);
        }
    }

    /**
     * Page name derived from the primary recipient, so it is valid only after parseIntent has run.
     */
    @Override
    public String getPageName() {
        return RecipientSessionTracker.getSignatureKey(recipient);
    }

    /**
     * The root span is looked up and the page span started before super.onCreate. If parseIntent
     * fails, initViews is skipped, the page finishes with an error toast and the page span is
     * closed at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        String rootSpanId = getIntent().getStringExtra("root_span_id");
        span = CachingTracer.getCurrent().findSpan(rootSpanId);
        setPageSpan(CachingTracer.getCurrent().buildSpan("signature").asChildOf(span).start());
        super.onCreate(savedInstanceState);
        if (parseIntent(getIntent())) {
            initViews();
        } else {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            finishPageSpan();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's recipient state when the activity is destroyed.
        presenter.clearRecipient();
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Requests write-storage permission on every resume; the signature image is saved through
        // the pad as a file.
        AppContextHolder.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4099, false);
        ActivityLifecycleManager.resumeEnd(this);
    }


    @Override
    public void onStart() {
        // Each lifecycle override wraps its super call in matching begin and end markers for the
        // lifecycle manager.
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

    /**
     * Lists the orders of a batch or single start. Each row shows the tracking number, and the fee
     * text is bound by the SellerPolicy service only for non-SP orders.
     */
    public class DeliveryOrderAdapter extends SimpleAdapter<DeliveryOrderBean> {
        public DeliveryOrderAdapter(@NonNull List<DeliveryOrderBean> list) {
            super(list, R.layout.item_multiple_new_recipient_order);
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder viewHolder, DeliveryOrderBean item, int position) {
            viewHolder.getTextView(R.id.tv_order_id).setText(item.getTrackingNumber());
            Context context = viewHolder.itemView.getContext();
            TextView amountView = (TextView) viewHolder.getView(R.id.tv_amount);
           if (!item.isSpOrder()) {
               CDiffManager.getInstance().getService(SellerPolicy.class).bindFeeText(item, context, amountView);
           }
        }
    }

    /**
     * Lists the same-address orders of a multiple-recipient model. Each row shows the delivery
     * order id, with COD text bound by the SellerPolicy service for non-SP entries.
     */
    public class SameAddressOrderAdapter extends SimpleAdapter<SameAddressOrderEntity> {
        public SameAddressOrderAdapter(@NonNull List<SameAddressOrderEntity> list) {
            super(list, R.layout.item_multiple_new_recipient_order);
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder viewHolder, SameAddressOrderEntity item, int position) {
            viewHolder.getTextView(R.id.tv_order_id).setText(item.getDeliveryOrderId());
            TextView feeText = (TextView) viewHolder.getView(R.id.tv_amount);
            Context context = viewHolder.itemView.getContext();
            if (!item.isSpOrder()) {
                CDiffManager.getInstance().getService(SellerPolicy.class).bindCodText(item, context, feeText);
            }
        }
    }
}
