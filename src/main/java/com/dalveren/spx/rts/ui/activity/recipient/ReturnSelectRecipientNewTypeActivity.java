/*
 * Lets the user choose what kind of recipient took a returned order, then routes the order to the
 * next step of the return flow. onCreate opens the tracing spans and parses the intent. initData
 * attaches the presenter, and buildRuleLists sorts the configured proof rules into a primary grid
 * and a secondary grid. Tapping a cell in either grid stores selectedProofRule and at once calls
 * proceedWithRule. proceedWithRule builds a ReturnRecipientModel, and routeByStatus sends it to
 * the signature screen, the remark screen, a delivery-method dialog or a presenter update. When
 * the presenter reports success, showUpdateResult opens a result screen and closes this one.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import com.dalveren.sc.tracing.CachingTracer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.databinding.ActivityReturnSelectRecipientNewTypeBinding;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleRecipientTypeAdapter;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.RtsResourceIds;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.contract.ReturnHoldRecipientView;
import com.dalveren.spx.rts.contract.ReturnContractUtils;
import com.dalveren.spx.rts.contract.ReturnUpdateView;
import com.dalveren.spx.rts.contract.presenter.ReturnUpdateOrderPresenter;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.MergeSubmitResultActivity;
import com.dalveren.spx.rts.ui.activity.massreturn.MassReturnScanActivity;
import com.dalveren.spx.rts.utils.ReturnProofRouter;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rts/ReturnSelectRecipientNewTypeActivity")
public class ReturnSelectRecipientNewTypeActivity
        extends BaseViewBindingActivity<ActivityReturnSelectRecipientNewTypeBinding>
        implements View.OnClickListener, ReturnUpdateView {

    /**
     * Both adapters stay null when their rule list is empty; the selection listeners check for
     * null before clearing the other grid.
     */
    public SingleRecipientTypeAdapter primaryAdapter;
    public SingleRecipientTypeAdapter secondaryAdapter;
    public String trackingNumber;
    public ReturnOrderBean returnOrderBean;
    public ArrayList<SameSellerOrderEntity> sameSellerOrderList;
    /**
     * Assigned only in the status-5 branch of routeByStatus, just before the presenter call,
     * because showUpdateResult reads it when that update finishes.
     */
    public ReturnRecipientModel recipientModel;
    /**
     * Final lists that buildRuleLists clears and refills; the adapters are built over these same
     * instances.
     */
    public final ArrayList<ProofRuleItem> primaryRules = new ArrayList<>();
    public final ArrayList<ProofRuleItem> secondaryRules = new ArrayList<>();
    public final ReturnHoldRecipientView presenter = new ReturnUpdateOrderPresenter();
    /**
     * Last rule tapped in either grid; it stays set after routing, so btn_next can submit it
     * again.
     */
    public ProofRuleItem selectedProofRule;
    /**
     * Seller-type rule found by buildRuleLists; when several rules match, the last one wins and
     * only it is placed in the primary list.
     */
    public ProofRuleItem sellerProofRule;
    @NonNull
    public Span span = NoopSpan.INSTANCE;

    public static void start(@NonNull Context context,
            @NonNull String trackingNumber,
            @NonNull ReturnOrderBean returnOrderBean) {
        startWithSameSellerOrders(context, trackingNumber, returnOrderBean, null);
    }

    public static void startWithSameSellerOrders(@NonNull Context context,
            @NonNull String trackingNumber,
            @NonNull ReturnOrderBean returnOrderBean,
            @Nullable ArrayList<SameSellerOrderEntity> sameSellerOrderList) {
        // Orders that report isSpOrder skip this screen: they go straight to the recipient page
        // chosen by ReturnProofRouter, with the proof rule it picks for the order.
        if (returnOrderBean != null && returnOrderBean.isSpOrder()) {
            ReturnProofRouter.openReturnRecipientPage(context, ReturnProofRouter.getProofRuleForReturn(returnOrderBean),
                    returnOrderBean, sameSellerOrderList);
            return;
        }

        Intent activity = new Intent(context, ReturnSelectRecipientNewTypeActivity.class);
        // These extra keys must match the ones parseIntent reads back.
        activity.putExtra("tracking_number", trackingNumber);
        activity.putExtra("key_return_order_bean", returnOrderBean);
        activity.putParcelableArrayListExtra("same_seller_order_list", sameSellerOrderList);
        context.startActivity(activity);
    }

    public List<ProofRuleItem> loadProofRules() {
        // Rules come from the cached config entry (3, 3), filtered by the order's account, with
        // null as the second filter argument.
        return ConfigManager.getInstance().getCacheEntryOf(3, 3)
                .getMatchedRules(returnOrderBean.getOrderAccount(), null);
    }

    public boolean parseIntent(Intent intent) {
        if (intent != null) {
            trackingNumber = intent.getStringExtra("tracking_number");
            returnOrderBean = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
            sameSellerOrderList = intent.getParcelableArrayListExtra("same_seller_order_list");
        }
        // The intent is accepted only when it has a non-empty tracking number and an order bean;
        // the same-seller list may be missing.
        return !TextUtils.isEmpty(trackingNumber) && returnOrderBean != null;
    }

    public final void setupSecondaryList(List<ProofRuleItem> proofRules) {
        // An empty or null list hides both the grid and its heading text instead of showing an
        // empty grid.
        if (proofRules != null && proofRules.size() > 0) {
            secondaryAdapter = new SingleRecipientTypeAdapter(proofRules, -1);
            secondaryAdapter.setOnCheckedChangeListener(
                    (SingleChoiceAdapter.OnCheckedChangeListener<ProofRuleItem>) (attachItem, position) -> {
                // The bounds check skips callbacks whose position falls outside the list, so a
                // cleared or invalid position never changes selectedProofRule.
                if (position >= 0 && position < proofRules.size()) {
                    selectedProofRule = proofRules.get(position);
                    // Only one selection across both lists
                    if (primaryAdapter != null) {
                        primaryAdapter.clearSelection();
                    }
                    // Selection submits at once, so tapping a cell moves on without pressing
                    // btn_next.
                    submitSelectedRule();
                }
            });

            // Three columns per row.
            getBinding().recipientTypeNoOneList.setLayoutManager(new GridLayoutManager(this, 3));
            getBinding().recipientTypeNoOneList.setAdapter(secondaryAdapter);
        } else {
            getBinding().recipientTypeNoOneList.setVisibility(View.GONE);
            getBinding().recipientTypeNoOneText.setVisibility(View.GONE);
        }
    }

    public final void setupPrimaryList(List<ProofRuleItem> proofRules) {
        if (proofRules != null && proofRules.size() > 0) {
            primaryAdapter = new SingleRecipientTypeAdapter(proofRules, -1);
            primaryAdapter.setOnCheckedChangeListener((SingleChoiceAdapter.OnCheckedChangeListener<ProofRuleItem>)
                    (attachItem, position) -> {
                        // Same flow as the secondary list, with the roles of the two adapters
                        // swapped.
                        if (position >= 0 && position < proofRules.size()) {
                            selectedProofRule = proofRules.get(position);
                            if (secondaryAdapter != null) {
                                secondaryAdapter.clearSelection();
                            }
                            submitSelectedRule();
                        }
                    });

            getBinding().recipientTypeList.setLayoutManager(new GridLayoutManager(this, 3));
            getBinding().recipientTypeList.setAdapter(primaryAdapter);
        } else {
            getBinding().recipientTypeList.setVisibility(View.GONE);
            getBinding().recipientTypeText.setVisibility(View.GONE);
        }
    }

    public void initData() {
        presenter.attachView(this);
        buildRuleLists();
    }

    @Override
    public void showUpdateFailure(@NonNull ReturnOrderBean orderBean, @NonNull ReturnUpdateOrderInfo updateResult) {
        ReturnContractUtils.notifyUpdate(this, orderBean, updateResult);
    }

    /** This screen updates one order at a time; a status change leaves nothing to mark. */
    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void showUpdateResult(@NonNull ReturnOrderBean orderBean, @NonNull ReturnUpdateOrderInfo updateResult) {
        // In merge mode the same-seller builder is still called with the model and the result, but
        // the merge screen receives recipientModel itself. The single-order path passes the
        // builder's returned list instead.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            ReturnRecipientUtils.buildSameSellerOrderList(recipientModel, updateResult);
            MergeSubmitResultActivity.launch(this, recipientModel, "sign_success");
        } else {
            ReturnSubmitSuccessActivity.launchSingle(this, trackingNumber, "sign_success", orderBean,
                    ReturnRecipientUtils.buildSameSellerOrderList(recipientModel, updateResult));
        }
        // Closes this screen after either result screen opens, so Back does not return to the
        // recipient choice.
        finish();
    }

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    /**
     * Does nothing until a rule has been picked, which makes a btn_next tap with no selection a
     * no-op.
     */
    public final void submitSelectedRule() {
        if (selectedProofRule != null) {
            proceedWithRule(selectedProofRule);
        }
    }

    public void proceedWithRule(@NonNull ProofRuleItem proofRule) {
        // A new model is built for each submission, so tapping again after returning here starts
        // from fresh state.
        ReturnRecipientModel model = new ReturnRecipientModel(returnOrderBean, proofRule, false);
        Pair<ArrayList<SameSellerOrderEntity>, ArrayList<SameSellerOrderEntity>> pair = ReturnRecipientUtils
                .splitSameSellerOrdersByStatus(sameSellerOrderList);
        model.setCheckedSameSellerOrderList(pair.first);
        model.setScannedSameSellerOrderList(pair.second);
        model.setPrefillRecipientName(returnOrderBean.getLastRecipientName());
        startTime = -1L;
        routeByStatus(model);
    }

    public final void routeByStatus(@NonNull ReturnRecipientModel model) {
        // The model decides the next step. Status 1 opens signature, 5 updates through the
        // presenter, 6 asks for a delivery method, 2 opens remarks, and any other value is only
        // logged.
        int nextStatus = model.getNextStatus();
        switch (nextStatus) {
            case 1:
                ReturnOrderSignatureActivity.startSingleReturnSignature(this, model, returnOrderBean, span.context().toSpanId());
                break;
            case 5:
                recipientModel = model;
                presenter.showRecipient(model, span);
                break;
            case 6:
                showDeliveryDialog(model);
                break;
            case 2:
                ReturnAddRemarkActivity.startWithOrder(this, model, returnOrderBean, span.context().toSpanId());
                break;
            default:
                Logger2.warn("wrong status: " + nextStatus);
                break;
        }
    }

    public final void showDeliveryDialog(@NonNull ReturnRecipientModel model) {
        FluentDialog attachDialog = new FluentDialog(this, RtsLayouts.dialog_select_delivery_method)
                .setTextResource(ViewIds.tv_mass_delivery, StringResources.mass_return)
                .setTextResource(ViewIds.tv_single_delivery, StringResources.single_return)
                .bindDismissClick(ViewIds.tv_mass_delivery, view -> {
                    TrackerEvents.trackMassDeliveryClick(AccountManager.getInstance().getUid2(),
                            System.currentTimeMillis());
                    // The mass-return scan receives the current model, the trace id and an origin
                    // tag showing it came from this selection screen.
                    MassReturnScanActivity.start(this, model, span.context().toSpanId(), "from_select_type");
                })
                .bindDismissClick(ViewIds.tv_single_delivery, view -> {
                    // The single-delivery choice continues through processRecipient on the same
                    // model.
                    processRecipient(model);
                });

        attachDialog.bindDismissClick(ViewIds.tv_cancel, view -> {
            attachDialog.dismiss();
        });
        attachDialog.show();
    }

    public final void buildRuleLists() {
        // Both lists are cleared first, so a repeated call does not duplicate entries.
        primaryRules.clear();
        secondaryRules.clear();

        List<ProofRuleItem> rules = loadProofRules();
        String[] relationshipArray = getResources().getStringArray(RtsResourceIds.relationship_type);
        String[] otherArray = getResources()
                .getStringArray(RtsResourceIds.relationship_type_other_array_redirect);

        // types[0] selects the list a rule belongs to, types[1] indexes its display name
        for (ProofRuleItem rule : rules) {
            // For example, types {2, 1} names the rule relationshipArray[0] and adds it to the
            // primary list, while types {3, 0} names it otherArray[0] and adds it to the secondary
            // list.
            int[] types = ProofRuleUtils.splitToBytes(rule.getCombinedRecipientType());
            switch (types[0]) {
                case 4:
                    sellerProofRule = rule;
                    rule.setRuleName(getString(StringResources.recipient_type_seller));
                    break;
                case 2:
                    // The relationship index is 1-based, so values from 1 to the array length map
                    // to positions 0 to length-1. Outside that range the rule keeps its original
                    // name but is still listed.
                    if (1 <= types[1] && types[1] <= relationshipArray.length) {
                        rule.setRuleName(relationshipArray[types[1] - 1]);
                    }
                    primaryRules.add(rule);
                    break;
                case 3:
                    // Unlike the relationship case, this index is 0-based.
                    if (types[1] >= 0 && types[1] < otherArray.length) {
                        rule.setRuleName(otherArray[types[1]]);
                    }
                    secondaryRules.add(rule);
                    break;
                default:
                    // Rules whose first type matches none of the cases are left out of both grids.
                    break;
            }
        }

        // The seller rule is shown first in the primary list
        if (sellerProofRule != null) {
            primaryRules.add(0, sellerProofRule);
        }
        // The adapters are built only after the seller rule has been inserted at index 0, so the
        // primary grid shows it in the first cell.
        setupSecondaryList(secondaryRules);
        setupPrimaryList(primaryRules);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_next) {
            submitSelectedRule();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        // ignoreActiveSpan makes "rts_return" a new root span. The page span is its child, and
        // later screens receive this root span's id.
        span = CachingTracer.getCurrent().buildSpan("rts_return").ignoreActiveSpan().start();
        setPageSpan(CachingTracer.getCurrent().buildSpan("select_recipient").asChildOf(span).start());
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since parseIntent and initData use the activity's intent,
        // resources and binding.
        if (parseIntent(getIntent())) {
            initData();
        } else {
            ToastUtils.showShortToast(StringResources.internal_error);
            finish();
            // On a rejected intent both spans are closed here. On the normal path they stay open
            // while the flow continues on later screens.
            this.finishPageSpan();
            span.finish();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in initData so its callbacks no longer reach this
        // finished activity.
        presenter.detachView();
    }

    public final void processRecipient(@NonNull ReturnRecipientModel model) {
        // Sets status 2 before branching. Rules that need a remark go straight to the remark
        // screen; the others are routed again through routeByStatus with the updated model.
        model.setStatus(2);
        if (model.getProofRule().needRemarkProcess()) {
            ReturnAddRemarkActivity.startWithOrder(this, model, returnOrderBean, span.context().toSpanId());
        } else {
            routeByStatus(model);
        }
    }

    @Override
    public void onRestart() {
        // Each remaining lifecycle override wraps the super call in ActivityLifecycleManager begin
        // and end hooks.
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
