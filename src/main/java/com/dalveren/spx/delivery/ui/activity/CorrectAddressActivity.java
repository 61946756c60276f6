/*
 * Shows a screen where the courier corrects the recipient's address levels and location type for
 * one order, one recipient or a batch of recipients. One of three start methods packs extras;
 * onCreate resolves the recipient and order bean, then builds one input per address level from the
 * level strategy. onResume keeps loading the delivery config until it succeeds, which unlocks the
 * location-type picker. Confirm validates the inputs and builds CorrectAddressParams. With
 * recipients it queues the params offline and advances them through the presenter or the batch
 * processor; for an order alone it submits the params over the network and waits. Presenter
 * results come back through the OrderUpdateCallback methods, which hand off to the result screen
 * or the batch processor.
 */
package com.dalveren.spx.delivery.ui.activity;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.DeliveryScopeConfigBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.RecommendAddressEditLayout;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.helper.massdelivery.MassDeliveryUploadProcessor;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.widget.MatchAddressEditLayout;
import com.dalveren.spx.delivery.widget.PickAddressEditLayout;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 修正地址页面。
 */
public class CorrectAddressActivity extends BaseActivity implements OrderUpdateCallback {
    /**
     * Intent extra key for the root tracing span id; onCreate looks the span up through
     * CachingTracer and parents the page span on it.
     */
    public static final String ROOT_SPAN_ID = "root_span_id";
    public static final String TAG = "CorrectAddressActivity";
    public Unbinder unbinder;
    @BindView(ViewIds.cb_select_location_type)
    public CheckBox mCbSelectLocationType;
    @BindViews({ViewIds.et_recommend_address1, ViewIds.et_recommend_address2, ViewIds.et_recommend_address3, ViewIds.et_recommend_address4, ViewIds.et_recommend_address5, ViewIds.et_recommend_address6})
    public List<RecommendAddressEditLayout> mEditTextList;
    @BindViews({ViewIds.tv_address_label1, ViewIds.tv_address_label2, ViewIds.tv_address_label3, ViewIds.tv_address_label4, ViewIds.tv_address_label5, ViewIds.tv_address_label6})
    public List<TextView> mTextViewList;
    @BindView(ViewIds.tv_confirm)
    public TextView mTvConfirm;
    @BindView(ViewIds.tv_skip)
    public TextView mTvSkip;

    public Disposable configDisposable;
    public Disposable updateDisposable;
    public DeliveryOrderBean orderBean;

    /**
     * Level strategy read in onCreate; every level id in fieldOrder is turned into a slot index
     * through its mapLevel, so that index must stay within the six bound labels and inputs.
     */
    public AddressLevelHelper.AddressStrategy addressHelper;

    public int[] fieldOrder;
    public RecipientModel recipient;
    public List<RecipientModel> recipientList;

    /**
     * Registers this activity as its callback in onCreate and is cleared in onDestroy; both single
     * and batch confirmations go through it.
     */
    public RecipientPresenter presenter = new UpdateOrderPresenter();
    /**
     * Filled by applyDeliveryScope; becomes an empty list, not null, when the config has no scope
     * or types.
     */
    public List<ConfigType> locationTypes;
    public ConfigType selectedLocationType;
    /**
     * Index of selectedLocationType in locationTypes, or -1 when nothing is selected; the dialog
     * uses it as its checked row and updates both together.
     */
    public int selectedLocationPos = -1;
    @NonNull
    public Span rootSpan = NoopSpan.INSTANCE;

    public MassDeliveryUploadProcessor massDeliveryHelper = new MassDeliveryUploadProcessor();

    /**
     * Order-only launch: there is no recipient, so Skip stays hidden and Confirm submits straight
     * to the server.
     */
    public static void startWithOrder(Context context, DeliveryOrderBean model) {
        Intent intent = new Intent(context, CorrectAddressActivity.class);
        intent.putExtra("order_item_bean", model);
        context.startActivity(intent);
    }

    /**
     * requireNonNull makes a null model fail at the call site instead of arriving as a missing
     * extra.
     */
    public static void startWithRecipient(Context context, @NonNull RecipientModel model, String rootSpanId) {
        Intent intent = new Intent(context, CorrectAddressActivity.class);
        intent.putExtra("recipient_model", Objects.requireNonNull(model));
        intent.putExtra(ROOT_SPAN_ID, rootSpanId);
        context.startActivity(intent);
    }

    /**
     * Batch launch; onCreate takes the first entry as the current recipient and as the source of
     * the order bean.
     */
    public static void startWithRecipientList(@NonNull Context context,
            @NonNull ArrayList<RecipientModel> recipientList, String rootSpanId) {
        Intent intent = new Intent(context, CorrectAddressActivity.class);
        intent.putExtra("update_order_model_list", recipientList);
        intent.putExtra(ROOT_SPAN_ID, rootSpanId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing extra gives a null id; whatever findSpan returns becomes the parent of the
        // page span built next.
        String sid = getIntent().getStringExtra(ROOT_SPAN_ID);
        rootSpan = CachingTracer.getCurrent().findSpan(sid);
        setPageSpan(CachingTracer.getCurrent().buildSpan("correct_address").asChildOf(rootSpan).start());

        setContentView(CDiffManager.getInstance().get(DeliveryListConfig.class).getLayoutRes());
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        unbinder = ButterKnife.bind(this);

        recipient = (RecipientModel) getIntent().getSerializableExtra("recipient_model");

        // A non-empty list overrides any single recipient extra, so its first entry drives the
        // order bean and the status checks.
        recipientList = (ArrayList<RecipientModel>) getIntent().getSerializableExtra("update_order_model_list");
        if (recipientList != null && !recipientList.isEmpty()) {
            recipient = recipientList.get(0);
        }

        if (recipient != null) {
            // recipient 状态校正一下
            recipient.setStatus(3);
            // With a recipient, the order bean always comes from it and the order extra is
            // ignored.
            orderBean = recipient.getDeliveryOrderBean();
        } else {
            orderBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        }

        // Without an order bean nothing can be filled in, so the page closes its span and reports
        // createEnd itself, because the early return skips the normal end.
        if (orderBean == null) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
            finishPageSpan();
            ActivityLifecycleManager.createEnd(this);
            return;
        } else {
            Logger2.info(TAG, "onCreate orderId=" + orderBean.getDeliveryOrderId());
        }

        presenter.setOrderUpdateCallback(this);

        addressHelper = AddressLevelHelper.getStrategy();

        // fieldOrder must be set before bindAddressLayouts, which walks it to lay out the fields.
        fieldOrder = addressHelper.getLevels();

        bindAddressLayouts();

        ActivityLifecycleManager.createEnd(this);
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

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The checkbox's clickable state doubles as a loaded flag: bindAddressLayouts clears it
        // and only a strict config success sets it, so each resume retries until one request
        // succeeds.
        if (!mCbSelectLocationType.isClickable()) {
            loadDeliveryConfig();
        } // else: 已经获取成功，不再重复获取
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        // Disposing both requests stops their callbacks from reaching views after teardown;
        // unbinding comes last because clearMatchLayouts still reads mEditTextList.
        super.onDestroy();
        presenter.clearRecipient();
        DisposableUtils.dispose(configDisposable);
        DisposableUtils.dispose(updateDisposable);
        clearMatchLayouts();
        unbinder.unbind();
    }

    public final void loadDeliveryConfig() {
        // Dropping the previous subscription keeps at most one config request in flight when
        // onResume fires again.
        DisposableUtils.dispose(configDisposable);
        configDisposable =
                ServiceProvider.getInstance().getCommonService().getDeliveryConfig()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            // On a non-strict success or an error, only a log is written and the
                            // checkbox stays unclickable, so the next onResume requests again.
                            if (res.isStrictSuccess()) {
                                mCbSelectLocationType.setClickable(true);
                                applyDeliveryScope(res.data.getScope());
                            } else {
                                LegacyLogUtils.logWarn("get config fail: " + res);
                            }
                        }, err -> {
                            LegacyLogUtils.logError("get config error: ", err);
                        });
    }

    /**
     * For each level id, this shows the label and input at the mapped slot, prefills the
     * recommended value and binds the order. It chains neighbouring inputs of the same widget type
     * and sets editability.
     */
    public final void bindAddressLayouts() {
        if (recipient != null) {
            // Skip is offered only in the recipient flows, where it advances the recipient without
            // changing the address.
            mTvSkip.setVisibility(View.VISIBLE);
        } else {
            mTvSkip.setVisibility(View.GONE);
        }

        // The location-type picker stays locked until loadDeliveryConfig succeeds.
        mCbSelectLocationType.setClickable(false);
        // Separate trackers per widget type mean a match input links only to the previous match
        // input. For example, with match inputs at slots 0, 1 and 2, the links are 0↔1 and 1↔2,
        // even when a pick input lies between them.
        MatchAddressEditLayout matchLast = null;
        PickAddressEditLayout pickLast = null;
        for (int field : fieldOrder) {
            int position = addressHelper.mapLevel(field);
            mTextViewList.get(position).setVisibility(View.VISIBLE);
            mTextViewList.get(position).setText(addressHelper.getLevelNameRes(field));

            RecommendAddressEditLayout editText = mEditTextList.get(position);
            editText.setVisibility(View.VISIBLE);
            String value = addressHelper.getRecommendedValue(orderBean, field);
            editText.setText(value);

            if (editText instanceof MatchAddressEditLayout) {
                MatchAddressEditLayout matchCurrent = (MatchAddressEditLayout) editText;
                matchCurrent.bindOrder(field, addressHelper, orderBean);
                if (matchLast != null) {
                    matchLast.setNextEditLayout(matchCurrent);
                    matchCurrent.setLastEditLayout(matchLast);
                }

                matchLast = matchCurrent;
            }

            if (editText instanceof PickAddressEditLayout) {
                PickAddressEditLayout pickCurrent = (PickAddressEditLayout) editText;
                pickCurrent.bindOrder(field, addressHelper, orderBean);
                if (pickLast != null) {
                    pickLast.setNextPickLayout(pickCurrent);
                    pickCurrent.setPrePickLayout(pickLast);
                }
                pickLast = pickCurrent;
            }

            // 检查字段是否可编辑
            boolean isEnable = addressHelper.needsRecommendation(orderBean, field);
            editText.setEnableEdit(isEnable);
        }
    }

    /**
     * Preselects the type whose code equals the order's buyer address tag. For example, with types
     * [A(code 1), B(code 2)] and tag 2, position 1 and B are chosen; with no match, it stays -1
     * and null and the prompt text shows.
     */
    public final void applyDeliveryScope(DeliveryScopeConfigBean scopeConfigBean) {
        locationTypes = scopeConfigBean != null ? scopeConfigBean.getLocationType() : null;
        if (locationTypes == null) {
            locationTypes = Collections.emptyList();
        }
        // Reset before the search so that a reload with no match clears any earlier choice.
        selectedLocationPos = -1;
        selectedLocationType = null;
        for (int i = 0; i < locationTypes.size(); i++) {
            if (locationTypes.get(i).getType() == orderBean.getBuyerAddressTag()) {
                selectedLocationPos = i;
                selectedLocationType = locationTypes.get(selectedLocationPos);
                break;
            }
        }
        refreshLocationTypeText();
    }

    public final void refreshLocationTypeText() {
        // With no choice, the prompt is shown in the secondary font colour; otherwise the type
        // name is shown in the normal colour.
        if (selectedLocationType == null) {
            mCbSelectLocationType.setText(DeliveryStringIds.msg_select_location_type);
            mCbSelectLocationType.setTextColor(ContextCompat.getColor(this, ColorRes2.font_color_second));
        } else {
            mCbSelectLocationType.setText(selectedLocationType.getName());
            mCbSelectLocationType.setTextColor(ContextCompat.getColor(this, ColorRes2.font_color));
        }
    }

    @Override
    public void onOrderUpdateResult(DeliveryOrderBean afterOrder, UpdateOrderInfo beforeOrder) {
        Logger2.info(TAG, "handleSignatureSuccess");
        if (hasMultipleRecipients()) {
            massDeliveryHelper.handleSignatureSuccess(this, beforeOrder,
                    recipient.getTrackingNumber(), this::setLoading);
        } else {
            // A null order bean in beforeOrder counts as not on hold.
            boolean isHoldOrder = beforeOrder.getOrderBean() != null && beforeOrder.getOrderBean().isExceptionOrder();
            SignInSuccessActivity.startWithOrder(this,
                    recipient.getTrackingNumber(),
                    isHoldOrder ? "On-Hold" : "sign_success",
                    afterOrder,
                    DeliveryOrderUtils.buildSameAddressUpdateList(recipient, beforeOrder));
        }
    }

    @Override
    public void onUpdateFailed(int code, String reason, String error) {
        Logger2.info(TAG, "handleError errorCode=" + code);
        // 批量交接，独立处理
        if (hasMultipleRecipients()) {
            massDeliveryHelper.handleError(this,
                    recipient.getTrackingNumber(), this::setLoading, code, reason, error);
        } else {
            SignInSuccessActivity.start(this, recipient.getTrackingNumber(), "sign_failure");
        }
    }

    /**
     * In recipient flows, this advances the recipient first and then queues the correction for
     * offline sync. For an order alone, it sends the correction and waits for the server's answer.
     */
    public final void updateSingle(CorrectAddressParams params) {
        if (recipient != null) {
            confirmSingle();
            OfflineSyncManager.getInstance().getCorrectAddressController().save(params);
        } else {
            submitUpdate(params);
        }
    }

    public final void updateMultiple(CorrectAddressParams params) {
        // One params object is reused: its shipment id is set to each recipient's tracking number
        // before each save, and the batch is advanced once all are saved.
        for (RecipientModel realRecipient : recipientList) {
            // 强制重定向 Recipient ID
            params.setShipmentId(realRecipient.getTrackingNumber());
            OfflineSyncManager.getInstance().getCorrectAddressController().save(params);
        }
        confirmMultiple();
    }

    /**
     * Called from onDestroy before unbind, while the input list is still bound.
     */
    public final void clearMatchLayouts() {
        for (RecommendAddressEditLayout layout : mEditTextList) {
            if (layout instanceof MatchAddressEditLayout) {
                MatchAddressEditLayout match = (MatchAddressEditLayout) layout;
                match.unlink();
            }
        }
    }

    /**
     * Loading is shown while the request runs and cleared in doFinally on success, failure or
     * error alike; only a successful result posts the two tab refresh events and closes the page.
     */
    public final void submitUpdate(CorrectAddressParams addressParams) {
        DisposableUtils.dispose(updateDisposable);
        setLoading(true);
        updateDisposable = OfflineSyncManager.getInstance().getCorrectAddressController().updateItem(addressParams, true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> this.setLoading(false))
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        ToastUtils.showShortToast(DeliveryStringIds.update_success);
                        EventBus.getDefault().post(new TabUpdateEvent(102, 1));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                        finish();
                    } else {
                        ApiErrorHelper.showResultError(res, true);
                    }
                }, err -> {
                    LegacyLogUtils.logError("feedback address error: ", err);
                    ApiErrorHelper.handleThrowable(err, true);
                });
    }

    public boolean validateMatchLayouts() {
        // Stops at the first match input, in level order, that fails validation; it returns true
        // when no input is a match input.
        boolean lastCorrect = true;
        for (int field : fieldOrder) {
            int position = addressHelper.mapLevel(field);
            RecommendAddressEditLayout editText = mEditTextList.get(position);
            if (editText instanceof MatchAddressEditLayout) {
                lastCorrect = ((MatchAddressEditLayout) editText).validateInput(true);
                if (!lastCorrect) {
                    return false;
                }
            }
        }
        return lastCorrect;
    }

    public final boolean hasMultipleRecipients() {
        // True only for the batch launch with a non-empty list; it decides which branch every
        // confirm, skip and result callback takes.
        return recipientList != null && !recipientList.isEmpty();
    }

    @Override
    public void setLoading(boolean showLoading) {
        // Confirm and Skip become unclickable while loading, so a second tap cannot send a
        // duplicate update. The null checks cover calls after ButterKnife's unbind has cleared the
        // fields.
        setLoadingVisible(showLoading);
        if (mTvConfirm != null) {
            mTvConfirm.setClickable(!showLoading);
        }
        if (mTvSkip != null) {
            mTvSkip.setClickable(!showLoading);
        }
    }

    @OnClick(ViewIds.cb_select_location_type)
    public void onLocationTypeClicked(View v) {
        // A click toggles the checkbox, and the dialog opens only when it becomes checked.
        // Dismissing unchecks it, so the next click opens the dialog again.
        if (mCbSelectLocationType.isChecked()) {
            SingleChoiceDialog dialog =
                    SingleChoiceDialog.create(this,
                            new SingleConfigAdapter(
                                    2,
                                    locationTypes,
                                    selectedLocationPos));
            dialog.setTitle(getString(DeliveryStringIds.msg_select_location_type));
            // Each selection is applied at once by the checked-change listener, so confirm only
            // closes the dialog.
            dialog.setConfirmListener(view -> {
                dialog.dismiss();
            });
            dialog.setOnCheckedChangeListener((SingleChoiceAdapter.OnCheckedChangeListener<ConfigType>) (info, position) -> {
                LegacyLogUtils.logDebug("onCheckedChanged: " + info + "， mLocationTypeCheckedPos=" + position);
                selectedLocationType = info;
                selectedLocationPos = position;
                refreshLocationTypeText();
            });
            dialog.setOnDismissListener(dialogInterface -> mCbSelectLocationType.setChecked(false));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the page span on back, on top of the activity's normal back handling.
        finishPageSpan();
    }

    @OnClick(ViewIds.tv_confirm)
    public void onViewClicked(View v) {
        Logger2.info(TAG, "onConfirmClicked view isClickable=" + v.isClickable());

        if (!validateMatchLayouts()) {
            ToastUtils.showShortToast(DeliveryStringIds.msg_input_address_level);
            return;
        }

        // All three flags start true and are ANDed per level. For example, inputs "X" and "" give
        // isEmpty false, and isFullSame stays true only if both equal their recommended values.
        boolean isEmpty = true;
        boolean isAllFit = true;
        boolean isFullSame = true;

        for (int field : fieldOrder) {
            int position = addressHelper.mapLevel(field);
            String inputText = mEditTextList.get(position).getText();
            // 检查是否全空
            isEmpty = isEmpty && TextUtils.isEmpty(inputText);
            // 检查是否全是原值
            isFullSame =
                    isFullSame && Objects.equals(addressHelper.getRecommendedValue(orderBean, field), inputText);
            // isValid is asked about every level, and any level it rejects blocks submission.
            isAllFit = isAllFit && addressHelper.isValid(field, inputText);
        }

        if (isEmpty || !isAllFit) {
            ToastUtils.showShortToast(DeliveryStringIds.msg_input_address_level);
            return;
        }

        // True when the location type is unchanged, either because none was chosen or because the
        // choice equals the order's buyer address tag.
        boolean isLocTypeChanged =
                selectedLocationType == null || selectedLocationType.getType() == orderBean.getBuyerAddressTag();
        // Identical address values with an unchanged type would submit nothing new, so the user is
        // asked to change the address instead.
        if (isFullSame && isLocTypeChanged) {
            ToastUtils.showShortToast(DeliveryStringIds.msg_update_address_level);
            return;
        }

        // Inputs are read by mapped slot, but each one is applied under its level id, so the
        // strategy decides which params field each level fills.
        CorrectAddressParams params = new CorrectAddressParams(orderBean.getTrackingNumber());
        for (int field : fieldOrder) {
            int field1 = addressHelper.mapLevel(field);
            String inputText = mEditTextList.get(field1).getText();
            addressHelper.applyAddressField(params, field, inputText);
        }
        // Without a choice, the order's own tag is sent, so the location type in the params is
        // never left unset.
        if (selectedLocationType != null) {
            params.setLocationType(selectedLocationType.getType());
        } else {
            params.setLocationType(orderBean.getBuyerAddressTag());
        }

        // For a recipient that shares its address with other orders, the params carry the current
        // shipment and the joined ids of those orders.
        if (recipient != null && recipient.isMultipleRecipient()) {
            params.setCurrentShipmentId(orderBean.getTrackingNumber());
            params.setMultipleIds(DeliveryOrderUtils.joinSameAddressOrderIds(recipient));
        }

        if (hasMultipleRecipients()) {
            updateMultiple(params);
        } else {
            updateSingle(params);
        }
    }

    @OnClick(ViewIds.tv_skip)
    public void onSkipClicked(View v) {
        Logger2.info(TAG, "onSkipClicked view isClickable=" + v.isClickable());
        // 跳过修正地址
        if (hasMultipleRecipients()) {
            confirmMultiple();
        } else {
            confirmSingle();
        }
    }

    /**
     * Submits the recipient only when its next status is 5; any other status is just logged. The
     * page span is closed on a delay before the presenter runs.
     */
    public final void confirmSingle() {
        if (recipient == null) {
            LegacyLogUtils.logError("wrong status: mRecipientModel is null");
            return;
        }

        // Runs before the submission so the span closes even though the result arrives later
        // through the callbacks.
        finishPageSpanDelayed();

        int nextStatus = recipient.getNextStatus();
        if (nextStatus == 5) {
            presenter.submitRecipient(recipient, true, rootSpan);
        } else {
            LegacyLogUtils.logWarn("wrong status: " + nextStatus);
        }
    }

    public final void confirmMultiple() {
        // Loading starts at once and is cleared on each early return. On the upload path, the
        // processor gets setLoading to control it from then on.
        setLoading(true);
        if (recipient == null) {
            LegacyLogUtils.logError("wrong status: mRecipientModel is null");
            setLoading(false);
            return;
        }
        finishPageSpanDelayed();
        int nextStatus = recipient.getNextStatus();
        if (nextStatus == 5) {
            // The processor is reset and given the recipient list before the updates start, so it
            // can track the results they report.
            massDeliveryHelper.reset();
            massDeliveryHelper.startUpload(recipientList, rootSpan);
            massDeliveryHelper.showUploadProgressDialog(this, this::setLoading);
            for (RecipientModel realRecipient : recipientList) {
                presenter.updateRecipient(realRecipient, true, null, false);
            }
        } else {
            LegacyLogUtils.logWarn("wrong status: " + nextStatus);
            setLoading(false);
        }
    }

    @Override
    public void onOrderUpdated(DeliveryOrderBean afterOrder, UpdateOrderInfo beforeOrder) {
    }

}
