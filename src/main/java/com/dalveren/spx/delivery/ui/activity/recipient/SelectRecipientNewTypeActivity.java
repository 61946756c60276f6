/*
 * Lets the user pick who received a delivery order from cached proof rules, then builds a
 * RecipientModel and either opens the next step screen or submits it through the presenter.
 * onCreate checks the intent, starts a root trace span and a child page span, and fills two
 * three-column grids: the buyer rule plus relationship rules in one, and "other" rules in the
 * second. A pick in one grid clears the other. When contactless delivery is neither supported nor
 * required, a pick submits at once; otherwise the next button submits. The shared fields
 * selectedRule, contactlessEnabled, recipientModel and addressConfigConfirmed carry state between
 * the selection, address check and routing steps, and presenter callbacks open the result screen.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivitySelectRecipientNewTypeBinding;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.ui.adapter.SingleRecipientTypeAdapter;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.SingleChoiceDialog;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryArrayTitleIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.massdelivery.MassDeliveryScanActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.OtpOnHoldUtil;
import com.dalveren.spx.delivery.utils.ParcelTransferNoticeUtil;
import com.dalveren.spx.delivery.utils.ProofRuleNavigateUtil;
import com.dalveren.spx.delivery.utils.RecipientSessionTracker;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements OrderUpdateCallback so that the presenter field can report submit results back here;
 * initData registers this activity with it before any submission can happen.
 */
public class SelectRecipientNewTypeActivity extends BaseViewBindingActivity<ActivitySelectRecipientNewTypeBinding>
        implements View.OnClickListener, OrderUpdateCallback {

    /**
     * Root trace span for the whole single-delivery flow. It stays the no-op span until onCreate
     * has a valid intent, so calls to finish it or to read its context never meet null.
     */
    @NonNull
    public Span span = NoopSpan.INSTANCE;

    /**
     * Required: parseIntent returns false when this is empty, and onCreate then shows an error
     * toast and finishes.
     */
    public String trackingNumber;

    public DeliveryOrderBean orderBean;

    /**
     * May be null, because start passes null. submitRecipient splits it into two lists and takes
     * video info from it when it is not empty.
     */
    public ArrayList<SameAddressOrderEntity> sameAddressOrders;

    /**
     * Category 2 rules, sorted, with the buyer rule inserted at index 0. Both this list and
     * otherRules are passed on to the remark and mass-delivery screens.
     */
    public final ArrayList<ProofRuleItem> relationshipRules = new ArrayList<>();

    /**
     * Category 3 rules sorted by their index value. Both lists are final and are cleared at the
     * start of each load, so reloading never adds duplicates.
     */
    public final ArrayList<ProofRuleItem> otherRules = new ArrayList<>();

    /**
     * The single rule picked across both grids. It is null until the user taps a rule or the buyer
     * is preselected, and submitWithSelectedRule does nothing while it is null.
     */
    public ProofRuleItem selectedRule;

    public SingleRecipientTypeAdapter recipientTypeAdapter;

    public SingleRecipientTypeAdapter otherRecipientAdapter;

    /**
     * Contactless flag passed on submit. A pick in the "other" grid forces it to false; a
     * relationship pick reads it from the switch or from the required setting.
     */
    public boolean contactlessEnabled;

    public final RecipientPresenter presenter = new UpdateOrderPresenter();
    /**
     * Model handed to the presenter for status 5. onOrderUpdateResult later uses it to build the
     * same-address update list.
     */
    public RecipientModel lastModel;
    /**
     * Last category 1 rule found while loading; if several exist, the last one wins.
     */
    public ProofRuleItem buyerRule;
    /**
     * Model kept while the address check is pending. submitAfterAddressCheck reads its proof rule,
     * and later submissions copy its address check config and its cross-region attachment.
     */
    public RecipientModel recipientModel;
    /**
     * Once true, needsAddressCheck returns false for the rest of this activity, so the next pass
     * through submitRecipient routes instead of querying again.
     */
    public boolean addressConfigConfirmed = false;
    public String paymentMethod;
    /**
     * Last option checked in the address dialog. It stays null if confirm is pressed with nothing
     * checked.
     */
    public ConfigType selectedConfig;

    /**
     * Extra keys here must match the ones parseIntent reads.
     */
    public static Intent createIntent(Context context, String trackingNumber, String paymentMethod, DeliveryOrderBean orderBean, ArrayList<SameAddressOrderEntity> sameAddressOrders) {
        Intent intent = new Intent(context, SelectRecipientNewTypeActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("payment_method", paymentMethod);
        intent.putExtra("order_item_bean", orderBean);
        intent.putParcelableArrayListExtra("same_address_order_list", sameAddressOrders);
        return intent;
    }

    public static void start(Context context, String trackingNumber, String paymentMethod, DeliveryOrderBean orderBean) {
        startWithOrders(context, trackingNumber, paymentMethod, orderBean, null);
    }

    public static void startWithOrders(Context context, String trackingNumber, String paymentMethod, DeliveryOrderBean orderBean, ArrayList<SameAddressOrderEntity> sameAddressOrders) {
        // Orders for which isSpOrder is true skip this screen: the proof rule is found from the
        // order and the next step page opens directly. A null orderBean always opens this
        // activity.
        if (orderBean != null && orderBean.isSpOrder()) {
            ProofRuleItem spOrderType = ProofRuleNavigateUtil.findProofRule(orderBean);
            ProofRuleNavigateUtil.openNextStepPage(context, spOrderType, trackingNumber, paymentMethod, orderBean, sameAddressOrders);
        } else {
            context.startActivity(createIntent(context, trackingNumber, paymentMethod, orderBean, sameAddressOrders));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        if (parseIntent(getIntent())) {
            // The page span is created as a child of the root span, so both share the trace id
            // that is later passed to the next screens through toTraceId.
            span = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/single").withTag(trackingNumber).start();
            setPageSpan(CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/single/select_rule").asChildOf(span).start());
            initData();
        } else {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
            // On the failure path both spans are closed, so none is left open once the activity
            // finishes.
            abortPageSpan();
            span.finish();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Order matters here. The callback is registered before anything can submit, and
     * loadRecipientTypes may preselect the buyer rule before initViews forces contactless on. The
     * guide comes last because it highlights the switch.
     */
    public void initData() {
        presenter.setOrderUpdateCallback(this);
        RecipientSessionTracker.startSession(trackingNumber);
        loadRecipientTypes();
        initViews();
        showContactlessGuide();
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
        // The switch is re-synced from the stored setting on each resume. setChecked fires the
        // listener set in initViews when the state changes, which updates contactlessEnabled and
        // writes the setting back.
        boolean supportContactless = isContactlessSupported()
                && CacheAccess.AppSettings.isUseContactless();
        getBinding().switchContactlessDelivery.setChecked(supportContactless);
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recipient held by the presenter when the page is destroyed.
        presenter.clearRecipient();
    }

    @Override
    public String getPageName() {
        return RecipientSessionTracker.getSelectRecipientTypeKey();
    }

    public final void showCheckAddressDialog(List<ConfigType> infos) {
        // Nothing is preselected (-1). Confirm stores the checked option in the pending
        // recipientModel and submits again through submitAfterAddressCheck.
        SingleChoiceDialog dialog = SingleChoiceDialog.create2(this, new SingleConfigAdapter(2, infos, -1));
        dialog.setTitle(getString(DeliveryStringIds.check_address_abnormal));
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            recipientModel.setCheckAddressConfig(selectedConfig);
            submitAfterAddressCheck();
        });
        dialog.setOnCheckedChangeListener((bean, checkedPos) -> {
            LegacyLogUtils.logVerbose("onCheckedChanged: " + bean + ", checkedPos=" + checkedPos);
            selectedConfig = (ConfigType) bean;
        });
        dialog.show();
    }

    public final void initViews() {
        getBinding().commonTitle.setOnBackClickListener(view -> onBackPressed());
        getBinding().btnNext.setOnClickListener(this);
        // The contactless row and the next-button area are shown only when contactless is
        // supported or required. When it is required, the switch is hidden, the title uses the
        // required text and contactlessEnabled is forced to true below.
        getBinding().clContactless.setVisibility((isContactlessSupported() || isContactlessRequired()) ?
                View.VISIBLE : View.GONE);
        getBinding().clDeliveryNext.setVisibility((isContactlessSupported() || isContactlessRequired()) ?
                View.VISIBLE : View.GONE);
        getBinding().tvContactlessDelivery.setText(getString(isContactlessRequired() ? DeliveryStringIds.title_required_contactless_delivery : DeliveryStringIds.title_contactless_delivery));
        getBinding().switchContactlessDelivery.setVisibility(isContactlessRequired() ? View.GONE : View.VISIBLE);
        getBinding().ivNotification.setOnClickListener(this);
        getBinding().switchContactlessDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persisted so that onResume can restore the same switch state.
                CacheAccess.AppSettings.setUseContactless(isChecked);
                SelectRecipientNewTypeActivity.this.contactlessEnabled = isChecked;
            }
        });

        if (isContactlessRequired()) {
            contactlessEnabled = true;
        }
    }

    @Override
    public void setLoading(boolean show) {
        setLoadingVisible(show);
        // The next button ignores taps while loading is shown, so a running submit cannot be
        // started a second time.
        getBinding().btnNext.setClickable(!show);
    }

    /**
     * Returns false for a null intent, because trackingNumber stays null, and for an empty
     * tracking number.
     */
    public boolean parseIntent(Intent intent) {
        if (intent != null) {
            trackingNumber = intent.getStringExtra("tracking_number");
            paymentMethod = intent.getStringExtra("payment_method");
            orderBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
            sameAddressOrders = intent.getParcelableArrayListExtra("same_address_order_list");
        }
        return !TextUtils.isEmpty(trackingNumber);
    }

    public final void loadRecipientTypes() {
        this.relationshipRules.clear();
        this.otherRules.clear();
        List<ProofRuleItem> ruleItems = loadRecipientRules();
        String[] relationArray = getResources().getStringArray(DeliveryArrayTitleIds.relationship_type);
        String[] otherArray = getResources().getStringArray(DeliveryArrayTitleIds.relationship_type_other_array_redirect);
        for (ProofRuleItem ruleItem : ruleItems) {
            // Element 0 of the split value is the category and element 1 is the index into the
            // title array. Category 2 indexes are 1-based, so value 1 maps to relationArray[0];
            // category 3 indexes are 0-based. An index out of range keeps the rule's current name,
            // but the rule is still added. Any other category is skipped.
            int[] recipientType = ProofRuleUtils.splitToBytes(ruleItem.getCombinedRecipientType());
            switch (recipientType[0]) {
                case 1: {
                    buyerRule = ruleItem;
                    buyerRule.setRuleName(getString(DeliveryStringIds.recipient_type_buyer_redirect));
                    break;
                }
                case 2: {
                    if (1 <= recipientType[1] && recipientType[1] <= relationArray.length) {
                        ruleItem.setRuleName(relationArray[recipientType[1] - 1]);
                    }
                    this.relationshipRules.add(ruleItem);
                    break;
                }
                case 3: {
                    if (recipientType[1] >= 0 && recipientType[1] < otherArray.length) {
                        ruleItem.setRuleName(otherArray[recipientType[1]]);
                    }
                    this.otherRules.add(ruleItem);
                    break;
                }
            }
        }

        // Sorts in ascending order of element 1; for example, rules with index values 3 and 1 come
        // out as 1, 3. Relationship rules use a comparator built from this one and relationArray
        // by the list config; other rules use it as is.
        Comparator<ProofRuleItem> comparator = (item1, item2) -> {
            int[] recipientType1 = ProofRuleUtils.splitToBytes(item1.getCombinedRecipientType());
            int[] recipientType2 = ProofRuleUtils.splitToBytes(item2.getCombinedRecipientType());
            return recipientType1[1] - recipientType2[1];
        };

        Collections.sort(relationshipRules, CDiffManager.getInstance().get(DeliveryListConfig.class).buildComparator(comparator, relationArray));
        Collections.sort(otherRules, comparator);

        if (buyerRule != null) {
            // Inserted after sorting so the buyer is always first; showRecipientTypes relies on
            // index 0 for its preselection.
            this.relationshipRules.add(0, buyerRule);
        }
        showOtherRecipientTypes(this.otherRules);
        showRecipientTypes(this.relationshipRules, buyerRule != null);
    }

    public final void showOtherRecipientTypes(List<ProofRuleItem> ruleItems) {
        // With no rules, both the grid and its title are hidden.
        if (ruleItems == null || ruleItems.size() <= 0) {
            getBinding().rvRecipientTypeNoOne.setVisibility(View.GONE);
            getBinding().tvRecipientTypeNoOne.setVisibility(View.GONE);
            return;
        }

        otherRecipientAdapter = new SingleRecipientTypeAdapter(ruleItems, -1);
        otherRecipientAdapter.setOnCheckedChangeListener(new SingleChoiceAdapter.OnCheckedChangeListener<ProofRuleItem>() {
            @Override
            public void onCheckedChanged(ProofRuleItem bean, int checkedPos) {
                // A pick here hides the contactless row, turns contactless off and clears the
                // relationship grid. Without any contactless feature the pick submits immediately.
                if (checkedPos >= 0 && checkedPos < ruleItems.size()) {
                    getBinding().clContactless.setVisibility(View.GONE);
                    contactlessEnabled = false;
                    selectedRule = ruleItems.get(checkedPos);
                    if (recipientTypeAdapter != null) {
                        recipientTypeAdapter.clearSelection();
                    }

                    if (!isContactlessSupported() && !isContactlessRequired()) {
                        submitWithSelectedRule(contactlessEnabled);
                    }
                }
            }
        });
        getBinding().rvRecipientTypeNoOne.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rvRecipientTypeNoOne.setAdapter(otherRecipientAdapter);
    }

    public final void showRecipientTypes(List<ProofRuleItem> ruleItems, boolean hasBuyerRule) {
        if (ruleItems == null || ruleItems.size() <= 0) {
            getBinding().rvRecipientType.setVisibility(View.GONE);
            getBinding().tvRecipientType.setVisibility(View.GONE);
            return;
        }

        int checkPosition = -1;
        // Position 0, the buyer, is preselected only when a buyer rule exists and contactless is
        // supported or required. selectedRule is set too, so next can submit without a tap.
        if (hasBuyerRule && (isContactlessSupported() || isContactlessRequired())) {
            checkPosition = 0;
            selectedRule = ruleItems.get(checkPosition);
        }

        recipientTypeAdapter = new SingleRecipientTypeAdapter(ruleItems, checkPosition);
        recipientTypeAdapter.setOnCheckedChangeListener(new SingleChoiceAdapter.OnCheckedChangeListener<ProofRuleItem>() {
            @Override
            public void onCheckedChanged(ProofRuleItem newItem, int checkedPos) {
                if (checkedPos >= 0 && checkedPos < ruleItems.size()) {
                    // When the reminder dialog is shown, the pick is applied only after the user
                    // confirms.
                    if (!showLeaveInPersonDialog(ruleItems, newItem, checkedPos)) {
                        SelectRecipientNewTypeActivity.this.selectRuleAt(ruleItems, checkedPos);
                    }
                }
            }
        });
        getBinding().rvRecipientType.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rvRecipientType.setAdapter(recipientTypeAdapter);
    }

    /**
     * Returns true only when it shows the reminder. It returns false for a null item, for the
     * buyer category, or when neither the order nor its same-address orders require the buyer to
     * receive in person.
     */
    public final boolean showLeaveInPersonDialog(List<ProofRuleItem> ruleItems, ProofRuleItem newItem, int checkedPos) {
        if (newItem == null) {
            return false;
        }

        int[] recipientType = ProofRuleUtils.splitToBytes(newItem.getCombinedRecipientType());
        int recipientCategory = recipientType[0];
        // The buyer needs no reminder
        if (recipientCategory == 1) {
            return false;
        }

        if (DeliveryInstructionUtil.hasBuyerMustReceive(orderBean, sameAddressOrders)) {
            FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setText(ViewIds.tv_title, DeliveryStringIds.title_reminder)
                    .setText(ViewIds.tv_message, DeliveryStringIds.delivery_leave_in_person)
                    .setTextColor(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setText(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                    .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                    .setOnClickListener(ViewIds.tv_cancel, v -> {
                        // Cancel clears the grid selection; selectedRule keeps whatever value it
                        // held before.
                        recipientTypeAdapter.clearSelection();
                    }).setOnClickListener(ViewIds.tv_confirm, v -> {
                        selectRuleAt(ruleItems, checkedPos);
                    });
            dialog.show();
            return true;
        }

        return false;
    }

    public final void selectRuleAt(List<ProofRuleItem> ruleItems, int checkedPos) {
        // Shows the contactless row again, because a pick in the other grid hides it, and takes
        // the flag from the switch or the required setting.
        getBinding().clContactless.setVisibility(View.VISIBLE);
        contactlessEnabled = getBinding().switchContactlessDelivery.isChecked()
                || isContactlessRequired();
        selectedRule = ruleItems.get(checkedPos);
        if (otherRecipientAdapter != null) {
            otherRecipientAdapter.clearSelection();
        }

        if (!isContactlessSupported() && !isContactlessRequired()) {
            submitWithSelectedRule(contactlessEnabled);
        }
    }

    public List<ProofRuleItem> loadRecipientRules() {
        // Rules come from a cached config entry, filtered by the order's account; a null account
        // is passed when orderBean is null.
        ProofRuleConfigModel cachedRecipientsConfigModel = ConfigManager.getInstance().getCacheEntryOf(1, 3);
        return cachedRecipientsConfigModel.getRulesByOrderAccount(orderBean != null ? Integer.valueOf(orderBean.getOrderAccount()) : null);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.iv_notification) {
            // The hint shown depends on whether contactless is supported or required; if neither,
            // the tap does nothing.
            if (isContactlessSupported()) {
                ToastUtils.showShortToast(DeliveryStringIds.hint_contactless_delivery);
            } else if (isContactlessRequired()) {
                ToastUtils.showShortToast(DeliveryStringIds.hint_required_contactless_delivery);
            }
        } else if (id == ViewIds.btn_next) {
            submitWithSelectedRule(contactlessEnabled);
        }
    }

    public boolean isContactlessSupported() {
        return ConfigManager.getInstance().isContactless();
    }

    public boolean isContactlessRequired() {
        return ConfigManager.getInstance().isContactlessOne();
    }

    /**
     * Contactless is honoured only when it is supported or required. When it is used, the rule has
     * a non-zero id and isDisabledStub is true, a copy without the rule id is submitted that
     * carries the face-blur and OTP settings. Otherwise selectedRule is passed on unchanged.
     */
    public final void submitWithSelectedRule(boolean contactless) {
        if (selectedRule != null) {
            ProofRuleItem newRule = selectedRule;
            boolean useNewContactless = contactless && (isContactlessSupported() || isContactlessRequired());
            if (useNewContactless && selectedRule.getRuleId() != 0 && AppEnvironment.isDisabledStub()) {
                // Copy of the rule without its rule id
                newRule = ProofRuleItem.newBuilder()
                        .setProofType(selectedRule.getProofType())
                        .setEntityType(selectedRule.getEntityType())
                        .setRuleName(selectedRule.getRuleName())
                        .setCombinedRecipientType(selectedRule.getCombinedRecipientType())
                        .build();
                newRule.setSupportFaceBlur(selectedRule.isSupportFaceBlur());
                newRule.setRecipientOtpOption(selectedRule.getRecipientOtpOption());
            }
            submitRecipient(newRule, useNewContactless);
        }
    }

    @SuppressLint("AutoDispose")
    public void submitRecipient(@NonNull ProofRuleItem proofRuleItem, boolean contactless) {
        RecipientModel recipientModel = new RecipientModel(trackingNumber, orderBean, proofRuleItem, contactless);
        recipientModel.setPaymentMethod(paymentMethod);
        // The first list becomes the same-address orders and the second the scanned orders. Videos
        // come from the first list when sameAddressOrders is not empty; otherwise they come from
        // the main order's recipient.
        Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>> splitResult = DeliveryOrderUtils.partitionSameAddressOrders(sameAddressOrders);
        recipientModel.setSameAddressOrderList(splitResult.first);
        recipientModel.setScannedAddressOrderList(splitResult.second);

        ArrayList<ExtraVideoInfoBean> videoInfoList = new ArrayList<>();
        if (sameAddressOrders != null && !sameAddressOrders.isEmpty()) {
            if (splitResult.first != null) {
                for (SameAddressOrderEntity item : splitResult.first) {
                    if (item.getExtraVideoInfoBean() != null) {
                        videoInfoList.add(item.getExtraVideoInfoBean());
                    }
                }
            }
        } else {
            if (orderBean != null && orderBean.getRecipient() != null && orderBean.getRecipient().getVideoBean() != null) {
                videoInfoList.add(orderBean.getRecipient().getVideoBean());
            }
        }
        recipientModel.setExtraVideos(videoInfoList);
        OtpOnHoldUtil.applyProofRule(recipientModel, proofRuleItem);

        // Address check config
        if (needsAddressCheck()) {
            this.recipientModel = recipientModel;
            presenter.queryRecipient(recipientModel, getPageSpan());
        } else {
            if (this.recipientModel != null) {
                recipientModel.setCheckAddressConfig(this.recipientModel.getCheckAddressConfig());
                recipientModel.setCrossRegionCheckAttachment(this.recipientModel.getCrossRegionCheckAttachment());
            }
            // The geo update is subscribed without being awaited; routing continues at once.
            recipientModel.updateGeoSingle(AppContextHolder.getContext(), true, -1L)
                    .subscribe();
            this.routeByNextStatus(recipientModel);
        }
    }

    /**
     * Every status except 6 closes the page span before navigating, because status 6 keeps this
     * page open behind a dialog. Each screen opened here receives the root span's trace id; status
     * 5 submits through the presenter with the offline-mode toggle instead.
     */
    public final void routeByNextStatus(@NonNull RecipientModel recipientModel) {
        // next status
        final int nextStatus = recipientModel.getNextStatus();
        if (nextStatus != 6) {
            finishPageSpan(-1L);
        }
        switch (nextStatus) {
            case 1:
                FleetOrderNewSignatureActivity.startWithRecipient(SelectRecipientNewTypeActivity.this, recipientModel, span.context().toTraceId());
                break;
            case 2:
                AddRemarkNewActivity.launchSingle(SelectRecipientNewTypeActivity.this, recipientModel, relationshipRules, otherRules, span.context().toTraceId());
                break;
            case 3:
                CorrectAddressActivity.startWithRecipient(SelectRecipientNewTypeActivity.this, recipientModel, span.context().toTraceId());
                break;
            case 5:
                // Saved before submitting so that onOrderUpdateResult can build the same-address
                // update list from it.
                lastModel = recipientModel;
                presenter.submitRecipient(recipientModel, FeatureToggles.isDeliveryOfflineModeEnabled(), span);
                break;
            case 6:
                showDeliveryMethodDialog(recipientModel);
                break;
            default:
                Logger2.warn("wrong status: " + nextStatus);
                break;
        }
    }

    public final void showDeliveryMethodDialog(@NonNull RecipientModel model) {
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_select_delivery_method);
        dialog.setOnClickListener(ViewIds.tv_mass_delivery, v -> {
            TrackerEvents.trackMassDeliveryClick(AccountManager.getInstance().getUid2(), System.currentTimeMillis());
            // Both spans are renamed to the mass operation names before the page span is finished,
            // so the trace records the mass path. Cancel only dismisses the dialog and leaves the
            // page span open.
            span.setOperationName("/ux/api/driver/lm/delivery/mass");
            if (getPageSpan() != null) {
                getPageSpan().setOperationName("/ux/api/driver/lm/delivery/mass/select_rule");
            }
            finishPageSpan(-1L);
            MassDeliveryScanActivity.start(this, model, relationshipRules, otherRules, span.context().toTraceId(), "from_select_type");
        }).setOnClickListener(ViewIds.tv_single_delivery, v -> {
            handleSingleDelivery(model);
        }).setOnClickListener(ViewIds.tv_cancel, v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sets status 2 on the model. If the proof rule needs a remark, it closes the page span and
     * opens the remark screen; otherwise it routes again using the model's next status.
     */
    public final void handleSingleDelivery(@NonNull RecipientModel model) {
        model.setStatus(2);
        if (model.getProofRule().needRemarkProcess()) {
            finishPageSpan(-1L);
            AddRemarkNewActivity.launchSingle(SelectRecipientNewTypeActivity.this, model, relationshipRules, otherRules, span.context().toTraceId());
        } else {
            routeByNextStatus(model);
        }
    }

    public final void showContactlessGuide() {
        // If needed, then show contactless tip
        if (isContactlessSupported()) {
            if (!CacheAccess.AppSettings.isContactlessGuideFlagsShown()) {
                GuideBuilder guideBuilder = UserGuide.with(this);
                guideBuilder.setKey("KEY__CONTACTLESS_GUIDE_FLAGS_SHOWN");
                BubbleConfig bubbleConfig = BubbleConfig.newInstance();
                bubbleConfig.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                bubbleConfig.setOutsideTouchable(false);
                bubbleConfig.setDuration(5000L);
                bubbleConfig.setAutoDismiss(true);
                bubbleConfig.setCloseId(ViewIds.iv_close);
                bubbleConfig.setOnBubbleViewCreatedListener(new BubbleViewListener() {
                    @Override
                    public void onViewCreated(View view, GuideBubble bubble) {
                        TextView tvMessage = view.findViewById(ViewIds.tv_msg);
                        tvMessage.setText(getString(DeliveryStringIds.hint_contactless_delivery));
                        ImageView ivClose = view.findViewById(ViewIds.iv_close);
                        ivClose.setImageResource(DrawableRes2.ic_guide_close_24);
                    }
                });
                bubbleConfig.addHighlight(getBinding().switchContactlessDelivery, new BubbleOffset(0, 1), 0, 8);
                guideBuilder.addBubble(bubbleConfig);
                guideBuilder.show();
                CacheAccess.AppSettings.markContactlessGuideFlagsShown();
            }
        }
    }

    /**
     * Maps each on-hold reason to a ConfigType with a description in the current language. An
     * empty list, a result that is not a strict success, or an error all go straight to
     * submitAfterAddressCheck, so the flow never stops here. doFinally hides loading in every
     * case.
     */
    public void loadCheckAddressConfig() {
        setLoadingVisible(true);
        ConfigManager.getInstance()
                .getOnHoldReasons10(7)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        List<ConfigType> infos = new ArrayList<>();
                        boolean isEnglish = LanguageUtils.isEnglish();
                        for (OnHoldReasonItem item : result.data) {
                            infos.add(new ConfigType(item.getCode(), item.getDescription(isEnglish)));
                        }
                        if (infos.size() > 0) {
                            showCheckAddressDialog(infos);
                        } else {
                            submitAfterAddressCheck();
                        }
                    } else {
                        submitAfterAddressCheck();
                    }
                }, error -> {
                    LegacyLogUtils.logFatal("get checkAddress config error: " + error);
                    submitAfterAddressCheck();
                });
    }

    public void submitAfterAddressCheck() {
        // The flag is set first so that submitRecipient routes instead of querying again.
        // recipientModel must already hold the model saved by the first pass.
        addressConfigConfirmed = true;
        submitRecipient(recipientModel.getProofRule(), contactlessEnabled);
    }

    public final boolean needsAddressCheck() {
        return ParcelTransferNoticeUtil.isParcelTransferEnabled() && !addressConfigConfirmed;
    }

    @Override
    public void onOrderUpdated(DeliveryOrderBean order, UpdateOrderInfo updateOrderInfo) {
        // Not used
    }

    /**
     * Opens the result screen as a failure using this activity's tracking number, not the
     * parameter; this activity is not finished.
     */
    @Override
    public void onUpdateFailed(int errorCode, String errorMsg, String trackingNumber) {
        Logger2.info("SelectRecipientNewTypeA", "handleError errorCode=" + errorCode + " errorMsg:" + errorMsg + " trackingNumber:" + trackingNumber);
        SignInSuccessActivity.start(SelectRecipientNewTypeActivity.this, SelectRecipientNewTypeActivity.this.trackingNumber, "sign_failure");
    }

    @Override
    public void onOrderUpdateResult(DeliveryOrderBean orderBean, UpdateOrderInfo updateOrderInfo) {
        Logger2.info("SelectRecipientNewTypeA", "handleSignatureSuccess");
        // The result is labelled On-Hold when the updated order is an exception order, and
        // sign_success otherwise; this activity then finishes.
        boolean isOnHold = updateOrderInfo.getOrderBean() != null && updateOrderInfo.getOrderBean().isExceptionOrder();
        SignInSuccessActivity.startWithOrder(this,
                this.trackingNumber,
                isOnHold ? "On-Hold" : "sign_success",
                orderBean, DeliveryOrderUtils.buildSameAddressUpdateList(this.lastModel, updateOrderInfo));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, both spans are closed with type 10001, but only when a
        // page span exists and each span is a SpanImpl.
        if (getPageSpan() != null) {
            if (getPageSpan() instanceof SpanImpl) ((SpanImpl) getPageSpan()).finishWithType(10001);
            if (span instanceof SpanImpl) ((SpanImpl) span).finishWithType(10001);
        }
    }
}
