/*
 * Chooses the proof rule for a return order and, from a given rule, opens the first
 * recipient-proof screen. getProofRuleForReturn reads matched rules from the ConfigManager cache.
 * For orders of delivery type 5 it takes the first match, and for other orders the first rule
 * whose leading recipient type is 4, with built presets as the fallback. openReturnRecipientPage
 * works on a clone of the rule with the recipient type reset to zero. It splits the same-seller
 * orders by status into a ReturnRecipientModel and routes to the signature or remark activity by
 * the model's next status.
 */
package com.dalveren.spx.rts.utils;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnAddRemarkActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnOrderSignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class ReturnProofRouter {

    public static ProofRuleItem getProofRuleForReturn(ReturnOrderBean order) {
        // A null order gives a null account and a false returnForSpx, so the rule lookup below
        // runs with a null account.
        Integer orderAccount = order != null ? order.getOrderAccount() : null;
        boolean returnForSpx = order != null && order.getDeliveryOrderType() == 5;
        if (returnForSpx) {
            // Both match arguments are null, so this lookup ignores the order account. If nothing
            // matches, a rule is built with proof type 3 and entity type 6, so this branch never
            // returns null.
            List<ProofRuleItem> spxReturnRules = ConfigManager.getInstance().getCacheEntryOf(3, 6).getMatchedRules(null, null);
            if (spxReturnRules.size() > 0) {
                return spxReturnRules.get(0);
            } else {
                return ProofRuleItem.newBuilder().setProofType(3).setEntityType(6).build();
            }
        }

        List<ProofRuleItem> rts = ConfigManager.getInstance().getCacheEntryOf(3, 3).getMatchedRules(orderAccount, null);
        for (ProofRuleItem rule : rts) {
            //prefer the first rule whose primary recipient type is 4
            int[] recipientTypes = ProofRuleUtils.splitToBytes(rule.getCombinedRecipientType());
            // Rules are tried in the order the cache returns them, and only index 0 of the split
            // combined recipient type is compared.
            if (recipientTypes[0] == 4) {
                return rule;
            }
        }

        //fall back to a preset rule
        List<ProofRuleItem> validRules = ProofRuleUtils.buildProofRules(3, 3, 4, orderAccount);
        return validRules.get(0);
    }

    public static void openReturnRecipientPage(Context context, @NonNull ProofRuleItem proofRuleItem,
                                               @NonNull ReturnOrderBean returnOrderBean,
                                               @Nullable ArrayList<SameSellerOrderEntity> sameSellerOrderList) {
        try {
            // Cloning keeps the caller's rule untouched by the setCombinedRecipientType call
            // below. If clone throws, the error is logged and the passed-in object itself is
            // modified.
            proofRuleItem = (ProofRuleItem) proofRuleItem.clone();
        } catch (Exception e) {
            LegacyLogUtils.logDebug("ProofRuleItem clone fail" + e);
        }
        byte buyerType = 0;
        byte relationshipType = 0;
        // Packing zero for both parts replaces whatever recipient type the rule carried.
        int combinedTypes = ProofRuleUtils.packRecipientType(buyerType, relationshipType);
        proofRuleItem.setCombinedRecipientType(combinedTypes);

        ReturnRecipientModel recipientModel = new ReturnRecipientModel(returnOrderBean, proofRuleItem, false);
        // Entities with update status 2 become the checked list and status 1 the scanned list. A
        // null or empty input gives nulls for both.
        Pair<ArrayList<SameSellerOrderEntity>, ArrayList<SameSellerOrderEntity>> sameSellerOrderPair = ReturnRecipientUtils.splitSameSellerOrdersByStatus(sameSellerOrderList);
        recipientModel.setCheckedSameSellerOrderList(sameSellerOrderPair.first);
        recipientModel.setScannedSameSellerOrderList(sameSellerOrderPair.second);
        recipientModel.setPrefillRecipientName(returnOrderBean.getLastRecipientName());

        // Next status 1 or 5 opens the signature screen and 2 the remark screen. Any other value
        // is logged as fatal and no screen opens.
        int ruleType = recipientModel.getNextStatus();
        switch (ruleType) {
            case 1:
            case 5:
                ReturnOrderSignatureActivity.startSingleReturnSignature(context, recipientModel, returnOrderBean, null);
                break;
            case 2:
                ReturnAddRemarkActivity.startWithOrder(context, recipientModel, returnOrderBean, null);
                break;
            default:
                LegacyLogUtils.logFatal("wrong status: " + ruleType);
                break;
        }
    }
}
