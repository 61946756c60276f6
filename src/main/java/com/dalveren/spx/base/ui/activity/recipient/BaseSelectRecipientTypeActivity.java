/*
 * Lets the user choose who receives a delivery proof: buyer, seller, someone else by relationship,
 * or no one, each backed by a proof rule the subclass supplies. initRecipientTypes sorts the rules
 * into these options by the first byte of their combined recipient type and hides any option that
 * has no rule. Radio clicks and the relationship dialog go through selectRecipientType, which
 * records selectedRule and recipientType and enables Next. Next, or the dialog's confirm button,
 * may first ask about contactless delivery. confirmSelection then hands the rule to
 * submitProofRule. Tracing follows getTraceName, and the spans are closed on back press or on an
 * invalid intent.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import io.opentracing.Span;

import io.opentracing.noop.NoopSpan;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;


import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectRecipientTypeActivity extends BaseActivity {
    @BindView(ViewIds.common_title) public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.rg_select_recipient_type) public RadioGroup mRgSelectRecipientType;
    @BindView(ViewIds.rb_buyer) public RadioButton mRbBuyer;
    @BindView(ViewIds.rb_seller) public RadioButton mRbSeller;
    @BindView(ViewIds.rb_someone_else) public RadioButton mRbSomeoneElse;
    @BindView(ViewIds.rb_no_one) public RadioButton mRbNoOne;
    @BindView(ViewIds.btn_next) public Button mBtnNext;

    /**
     * Holds ProofRuleUtils.getHighByte of the selected rule, or 0 when nothing is selected. Code 2
     * keeps the relationship position, and code 3 skips the contactless prompt.
     */
    public int recipientType;
    /**
     * -1 means no relationship is chosen. It is passed to the dialog as the preselected row and
     * reset whenever the selected type is not 2.
     */
    public int selectedRelationshipPos = -1;

    /**
     * Final, so it is cleared and refilled in place by initRecipientTypes. The dialog adapter is
     * built from this list.
     */
    public final List<ProofRuleItem> relationshipRules = new ArrayList<>();
    public ProofRuleItem buyerRule;
    public ProofRuleItem sellerRule;
    public ProofRuleItem noOneRule;

    public ProofRuleItem selectedRule;

    /**
     * Next shows the contactless prompt only while this returns true.
     */
    public boolean isContactlessEnabled() {
        return ConfigManager.getInstance().isContactless();
    }

    @NonNull
    public Span span = NoopSpan.INSTANCE;

    public String getTraceName() {
        return null;
    }

    public boolean isIntentValid(Intent intent) {
        return true;
    }

    /**
     * Called synchronously from initRecipientTypes on each run.
     */
    public abstract List<ProofRuleItem> fetchProofRules();
    public abstract void submitProofRule(@NonNull ProofRuleItem rule, boolean isContactless);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String traceName = getTraceName();
        if (!TextUtils.isEmpty(traceName)) {
            span = CachingTracer.getCurrent().buildSpan(traceName).ignoreActiveSpan().start();
            setPageSpan(CachingTracer.getCurrent().buildSpan("select_recipient")
                .asChildOf(span)
                .start());
        }

        setContentView(LayoutIds.activity_select_recipient_type);
        ButterKnife.bind(this);

        // On an invalid intent, initRecipientTypes never runs, so no option is shown and the spans
        // are closed here.
        if (isIntentValid(getIntent())) {
            initRecipientTypes();
        } else {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            finishPageSpan();
            span.finish();
        }
    }

    @CallSuper
    public void initRecipientTypes() {
        // Clearing the previous results lets a second call rebuild the options from fresh rules.
        buyerRule = null;
        sellerRule = null;
        relationshipRules.clear();
        noOneRule = null;

        mCommonTitle.setOnBackClickListener(v -> onBackPressed());

        List<ProofRuleItem> rules = fetchProofRules();
        String[] relationshipTypes = getResources().getStringArray(ArrayRes2.relationship_type);

        // For example, a rule whose bytes are [2, 3] is named relationshipTypes[2] and added to
        // relationshipRules. Bytes [2, 0] keep the rule's own name but are still added. For codes
        // 1, 3 and 4, a later rule overwrites an earlier one.
        for (ProofRuleItem rule : rules) {
            int[] bytes = ProofRuleUtils.splitToBytes(rule.getCombinedRecipientType());
            // the first byte is the recipient type, the second the relationship index (1-based)
            switch (bytes[0]) {
                case 1:
                    buyerRule = rule;
                    break;

                case 4:
                    // Seller rules are ignored unless a subclass makes isCourierRecipientEnabled
                    // return true.
                    if (isCourierRecipientEnabled()) {
                        sellerRule = rule;
                    }
                    break;

                case 2: {
                    if (bytes[1] >= 1 && bytes[1] <= relationshipTypes.length) {
                        rule.setRuleName(relationshipTypes[bytes[1] - 1]);
                    }
                    relationshipRules.add(rule);
                }
                break;

                case 3:
                    noOneRule = rule;
                    break;
            }
        }

        // Each radio button is shown only when its category found at least one rule.
        mRbBuyer.setVisibility(buyerRule != null ? View.VISIBLE : View.GONE);
        mRbSeller.setVisibility(sellerRule != null ? View.VISIBLE : View.GONE);
        mRbSomeoneElse.setVisibility(!relationshipRules.isEmpty() ? View.VISIBLE : View.GONE);
        mRbNoOne.setVisibility(noOneRule != null ? View.VISIBLE : View.GONE);
    }

    /**
     * A null rule clears the radio group and disables Next, which returns the screen to having no
     * selection.
     */
    public final void selectRecipientType(@Nullable ProofRuleItem rule) {
        selectedRule = rule;
        if (rule != null) {
            recipientType = ProofRuleUtils.getHighByte(rule.getCombinedRecipientType());
            mBtnNext.setEnabled(true);
        } else {
            recipientType = 0;
            mRgSelectRecipientType.clearCheck();
            mBtnNext.setEnabled(false);
        }

        // For example, choosing the buyer (type 1) after a relationship resets
        // selectedRelationshipPos to -1, so the dialog later opens with nothing checked.
        if (recipientType != 2) {
            selectedRelationshipPos = -1;
        }
    }

    @OnClick({ViewIds.rb_buyer, ViewIds.rb_seller, ViewIds.rb_someone_else, ViewIds.rb_no_one, ViewIds.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.rb_buyer) {
            selectRecipientType(buyerRule);
        } else if (id == ViewIds.rb_seller) {
            selectRecipientType(sellerRule);
        } else if (id == ViewIds.rb_someone_else) {
            // "Someone else" does not select a rule directly. The dialog makes the selection.
            showRelationshipDialog();
        } else if (id == ViewIds.rb_no_one) {
            selectRecipientType(noOneRule);
        } else if (id == ViewIds.btn_next) {
            // Choosing no one (type 3) always confirms without the contactless prompt.
            if (isContactlessEnabled() && recipientType != 3) {
                showContactlessDialog();
            } else {
                confirmSelection(false);
            }
        }
    }

    /**
     * Does nothing while no rule is selected. In contactless mode, a rule with a non-zero id is
     * replaced by a copy built from its proof type, entity type, combined recipient type and
     * face-blur flag. The builder does not set the rule id or the rule name.
     */
    public final void confirmSelection(boolean isContactless) {
        if (selectedRule != null) {
            finishPageSpanAfter(-1L);

            ProofRuleItem rule = selectedRule;
            if (isContactless && rule.getRuleId() != 0) {
                rule = ProofRuleItem.newBuilder()
                    .setProofType(selectedRule.getProofType())
                    .setEntityType(selectedRule.getEntityType())
                    .setCombinedRecipientType(selectedRule.getCombinedRecipientType())
                    .build();
                rule.setSupportFaceBlur(selectedRule.isSupportFaceBlur());
            }
            submitProofRule(rule, isContactless);
        }
    }

    public final void showRelationshipDialog() {
        final SingleChoiceDialog<ProofRuleItem> dialog =
            SingleChoiceDialog.create(this, new SingleProofRuleAdapter(relationshipRules, selectedRelationshipPos));
        dialog.setTitleText(getString(StringResourceIds.select_recipient_relationship));
        // Here the prompt depends only on the contactless flag, with no check of recipientType.
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            if (isContactlessEnabled()) {
                showContactlessDialog();
            } else {
                confirmSelection(false);
            }
        });
        // The position is stored before selectRecipientType runs. For a type-2 rule it then stays
        // set; for any other type it is reset to -1.
        dialog.setOnCheckedChangeListener((data, pos) -> {
            selectedRelationshipPos = pos;
            LegacyLogUtils.logVerbose("onCheckedChanged: " + data + "， mRelationshipCheckedPos=" + pos);
            selectRecipientType(data);
        });
        // Closing the dialog without ever choosing a relationship clears the selection, so
        // "someone else" does not stay checked with no rule behind it.
        dialog.setOnDismissListener(dialog1 -> {
            if (selectedRelationshipPos == -1) {
                selectRecipientType(null);
            }
        });
        dialog.show();
    }

    public final void showContactlessDialog() {
        // Both buttons confirm the selection: the negative one without contactless, the positive
        // one with it.
        new FluentDialog(this, LayoutIds.dialog_confirm_contactless_delivery)
            .setViewClickListener(ViewIds.tv_negative, v -> confirmSelection(false))
            .setViewClickListener(ViewIds.tv_positive, v -> confirmSelection(true))
            .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishPageSpan();
        span.finish();
    }

    /**
     * Renders each relationship rule as a small radio row labelled with its rule name.
     */
    public static class SingleProofRuleAdapter extends SingleChoiceAdapter<ProofRuleItem> {
        public SingleProofRuleAdapter(List<ProofRuleItem> data, int checkedPosition) {
            super(LayoutIds.item_single_config_small_radio, data, checkedPosition);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<ProofRuleItem> data) {
            CompoundButton checkBox = getCheckBox(helper);
            checkBox.setText(data.getModel().getRuleName());
            checkBox.setChecked(data.isCurrentChecked());
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.compound_button);
        }
    }

    /**
     * Defaults to false, so code-4 seller rules are skipped in initRecipientTypes.
     */
    public boolean isCourierRecipientEnabled() {
        return false;
    }
}
