/*
 * Chooses the proof rule for a delivery order from cached config and moves the recipient flow to
 * its next screen. findProofRule reads rule lists from the ConfigManager cache and builds a
 * default rule when none fits. openNextStepPage copies the chosen rule, builds a RecipientModel,
 * applies the rule through OtpOnHoldUtil.applyProofRule and opens the activity that matches the
 * model's next status. Each method returns a PatchProxy result first when a patch supplies one.
 */
package com.dalveren.spx.delivery.utils;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkNewActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.FleetOrderNewSignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class ProofRuleNavigateUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Orders with delivery order type 2 take the first rule of cache entry (1, 6), looked up with
     * a null account. Other orders take the first rule of entry (1, 3) for their account whose
     * unpacked combined recipient type starts with 1. A null order takes the second path with a
     * null account.
     */
    public static ProofRuleItem findProofRule(DeliveryOrderBean orderBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderBean}, null, changeQuickRedirect, true, 7484, new Class[]{DeliveryOrderBean.class}, ProofRuleItem.class);
        if (proxyResult.isSupported) {
            return (ProofRuleItem) proxyResult.result;
        }
        Integer orderAccount = orderBean != null ? Integer.valueOf(orderBean.getOrderAccount()) : null;
        boolean ruleType = orderBean != null && orderBean.getDeliveryOrderType() == 2;
        // entityType follows the branch so that the default rule matches it: 6 for type-2 orders
        // and 3 otherwise. For example, a type-2 order with an empty rule list gets a built rule
        // with proof type 1 and entity type 6.
        int entityType = 3;
        if (ruleType) {
            entityType = 6;
            List<ProofRuleItem> proofByAccountItems = ConfigManager.getInstance().getCacheEntryOf(1, 6).getRulesByOrderAccount(null);
            if (proofByAccountItems.size() > 0) {
                return proofByAccountItems.get(0);
            }
        } else {
            List<ProofRuleItem> singleRules = ConfigManager.getInstance().getCacheEntryOf(1, 3).getRulesByOrderAccount(orderAccount);
            for (ProofRuleItem r : singleRules) {
                int[] combine = ProofRuleUtils.splitToBytes(r.getCombinedRecipientType());
                if (combine[0] == 1) {
                    return r;
                }
            }
        }

        // Reached when the chosen list is empty or, on the second path, when no rule's unpacked
        // type starts with 1.
        return ProofRuleItem.newBuilder()
                .setProofType(1)
                .setEntityType(entityType)
                .build();
    }

    /**
     * 根据签收规则跳转到下一步页面
     *
     * @param context   the context
     * @param item      ProofRuleItem
     * @param trackCode tracking number
     * @param code      payment method
     * @param bean      Order bean
     * @param order     same addr order
     */
    public static void openNextStepPage(Context context, @NonNull ProofRuleItem item, String trackCode, String code, DeliveryOrderBean bean, ArrayList<SameAddressOrderEntity> order) {
        if (PatchProxy.proxy(new Object[]{context, item, trackCode, code, bean, order}, null, changeQuickRedirect, true, 7485, new Class[]{Context.class, ProofRuleItem.class, String.class, String.class, DeliveryOrderBean.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rule is cloned so that the recipient-type reset below leaves the caller's item
        // unchanged. If clone throws, the failure is only logged and the original item is changed
        // in place.
        ProofRuleItem itemWillSend = item;
        try {
            itemWillSend = (ProofRuleItem) item.clone();
        } catch (Exception e) {
            LegacyLogUtils.logDebug("ProofRuleItem clone fail" + e);
        }
        // The combined recipient type is set to the pack of (0, 0) before the model is built, so
        // both the model and applyProofRule see that value.
        itemWillSend.setCombinedRecipientType(ProofRuleUtils.packRecipientType(0, 0));
        RecipientModel model = new RecipientModel(trackCode, bean, itemWillSend, false);
        model.setPaymentMethod(code);
        // The same-address orders are split in two. The first list becomes the model's
        // same-address list and the second becomes its scanned list.
        Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>> doubleList = DeliveryOrderUtils.partitionSameAddressOrders(order);
        model.setSameAddressOrderList(doubleList.first);
        model.setScannedAddressOrderList(doubleList.second);
        OtpOnHoldUtil.applyProofRule(model, itemWillSend);
        // The next status chooses the screen: 1 and 5 open the signature page, 2 the remark page
        // and 3 the address correction page. Any other value is logged as fatal and no screen
        // opens.
        int nextStatus = model.getNextStatus();
        switch (nextStatus) {
            case 1:
            case 5:
                FleetOrderNewSignatureActivity.startWithRecipient(context, model, null);
                break;
            case 2:
                AddRemarkNewActivity.launchSingle(context, model, null, null, null);
                break;
            case 3:
                CorrectAddressActivity.startWithRecipient(context, model, null);
                break;
            default:
                LegacyLogUtils.logFatal("wrong status: " + nextStatus);
                break;
        }
    }
}
