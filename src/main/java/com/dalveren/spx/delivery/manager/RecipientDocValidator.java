/*
 * Checks a recipient's identity document number for a delivery order by delegating to one of two
 * checkers, keyed by document type. getProofRuleCode turns input into a code, with 0 meaning pass,
 * and getProofLayoutIdFor maps that code to a string resource. setProofStatus switches the type
 * and the checker together. isProofRequired, read from the proof rule, chooses between the buyer
 * and non-buyer mismatch codes. validateProofLocally runs the checker's duplicate check against
 * the order only when the config enables it.
 */
package com.dalveren.spx.delivery.manager;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IdRes;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.delivery.helper.RecipientCpfChecker;
import com.dalveren.spx.delivery.helper.RecipientRgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proof检查.
 */
public class RecipientDocValidator implements ProofRuleProvider {

    /**
     * Built once per instance; strategy is looked up here, so a type other than 1 or 2 leaves
     * strategy null.
     */
    private final Map<Integer, OrderUpdateCallback> strategyMap;
    private OrderUpdateCallback strategy;
    private final DeliveryOrderBean orderBean;
    private final UpdateOrderModel updateModel;
    private int recipientType;
    private IProofRule proofRule;

    public RecipientDocValidator(IProofRule proofRule, UpdateOrderModel updateModel) {
        // Defaults the document type to 2, so RG checking applies until setProofStatus changes it.
        this(2, proofRule, updateModel);
    }

    // 证件类型：1 为 CPF，2 为 RG
    public RecipientDocValidator(int recipientType, IProofRule proofRule, UpdateOrderModel updateModel) {
        this.recipientType = recipientType;
        this.proofRule = proofRule;
        // Captured at construction; this is the bean validateProofLocally hands to the checker.
        this.orderBean = updateModel.getDeliveryOrderBean();
        this.updateModel = updateModel;
        strategyMap = new HashMap<>();
        strategyMap.put(1, new RecipientCpfChecker());
        strategyMap.put(2, new RecipientRgValidator());
        strategy = strategyMap.get(this.recipientType);
    }

    @Override
    public List<Pair<String, Integer>> getProofRules() {
        List<Pair<String, Integer>> pairs = new ArrayList<>();
        // The numbers are the same type keys that setProofStatus and strategyMap use.
        pairs.add(new Pair<>("RG", 2));
        pairs.add(new Pair<>("CPF", 1));
        return pairs;
    }

    @IdRes
    @Override
    public int getProofLayoutId() {
        // Any type other than 1 gets the RG hint.
        return recipientType == 1 ? StringResourceIds.input_cpf_hint : StringResourceIds.input_rg_hint;
    }

    @Override
    public void setProofStatus(int proofRuleId) {
        this.recipientType = proofRuleId;
        this.strategy = strategyMap.get(recipientType);
    }

    @IdRes
    @Override
    public int getProofLayoutIdFor(int proofCode) {
        int proofLayoutId;
        // Codes come from getProofRuleCode: 1 and 2 are failed format checks, 3 and 4 failed buyer
        // or non-buyer matches, 5 a CPF length other than 11, and 6 empty input, whose message
        // depends on the current type; 0 and unknown codes give -1.
        switch (proofCode) {
            case 1:
                proofLayoutId = StringResourceIds.illegal_rg;
                break;
            case 2:
                proofLayoutId = StringResourceIds.invalid_cpf;
                break;
            case 3:
                proofLayoutId = StringResourceIds.cpf_buyer_matching_check_failed;
                break;
            case 4:
                proofLayoutId = StringResourceIds.cpf_non_buyer_matching_check_failed;
                break;
            case 5:
                proofLayoutId = StringResourceIds.cpf_length_error;
                break;
            case 6:
                proofLayoutId = recipientType == 1 ? StringResourceIds.cpf_cannot_be_empty : StringResourceIds.illegal_rg;
                break;
            default:
                proofLayoutId = -1;
        }
        return proofLayoutId;
    }

    // 返回 0 表示校验通过，其余为 getProofLayoutIdFor 使用的错误码
    @Override
    public int getProofRuleCode(String rgInput) {
        // Checks run in a fixed order and the first failure wins; for example, a 10-character CPF
        // entry returns 5 before its format is checked.
        if (TextUtils.isEmpty(rgInput)) {
            return 6;
        }
        if (recipientType == 1 && rgInput.length() != 11) {
            return 5;
        }
        if (!strategy.isOrderEligible(rgInput)) {
            return recipientType == 1 ?
                    2 :
                    1;
        }
        // RG passes on the format check alone; only CPF goes on to the match check, which receives
        // isProofRequired and the update model.
        if (recipientType == 2) {
            return 0;
        } else {
            if (!strategy.onOrderUpdated(rgInput, isProofRequired(), updateModel)) {
                // isProofRequired is evaluated again here to choose 3 when proof is required and 4
                // otherwise.
                return isProofRequired() ?
                        3 :
                        4;
            }
        }
        return 0;
    }

    @Override
    public void setProofRule(IProofRule proofRule) {
        this.proofRule = proofRule;
    }

    @Override
    @WorkerThread
    public boolean validateProofLocally(String content) {
        // With duplicate checking off, this passes without calling the checker.
        if (!isDuplicationCheckEnabled()) {
            return true;
        }
        return strategy.checkDeliveryOrder(content, orderBean);
    }

    @Override
    public int getProofRuleCount() {
        // Returns the current document type.
        return recipientType;
    }

    @Override
    public boolean isProofRequired() {
        if (proofRule != null && proofRule instanceof ProofRuleItem) {
            // Only a ProofRuleItem counts: its combined recipient type is split by ProofRuleUtils,
            // and a first element of 1 means proof is required; null or other rule types give
            // false.
            return ProofRuleUtils.splitToBytes(((ProofRuleItem) proofRule).getCombinedRecipientType())[0] == 1;
        }
        return false;
    }

    public boolean isDuplicationCheckEnabled() {
        // When no delivery config is loaded yet, the check defaults to enabled.
        final DeliveryConfigInfo configInfo = ConfigManager.getInstance().getDeliveryConfigModel().getValue();
        if (configInfo == null) {
            return true;
        }
        return configInfo.getScope().isRecipientDocDuplicationCheck();
    }
}
