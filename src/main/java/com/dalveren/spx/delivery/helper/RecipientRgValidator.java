/*
 * Implements the ProofRuleProvider order callbacks: a format check on order ids, a per-RG usage
 * limit checked against stored records, and an update hook that accepts everything.
 */
package com.dalveren.spx.delivery.helper;

import androidx.annotation.WorkerThread;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.delivery.utils.RecipientCpfRepository;

public class RecipientRgValidator implements ProofRuleProvider.OrderUpdateCallback{

    @Override
    public boolean isOrderEligible(String orderId) {

        if (orderId == null) return false;

        int len = orderId.length();
        if (len < 5 || len > 13) return false;
        for (char c : orderId.toCharArray()) {
            if (!Character.isLetterOrDigit(c)) return false;
        }

        return !isAllSameChar(orderId.toLowerCase());

    }

    /**
     * Callers here pass at least five characters, so charAt(0) always exists.
     */
    public final boolean isAllSameChar(String text) {
        char c = text.charAt(0);
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != c) {
                return false;
            }
        }
        return true;
    }
    @WorkerThread
    @Override
    public boolean checkDeliveryOrder(String recipientRg, DeliveryOrderBean order) {

        // A null order passes without a lookup.
        if (order == null) return true;
        RecipientCpfInfoBean recipientCpfInfoBean = new RecipientCpfInfoBean(order.getOrderId(), order.getAssignmentTaskId());
        recipientCpfInfoBean.setRecipientRg(recipientRg);
        recipientCpfInfoBean.setReceiverName(order.getReceiverName());
        recipientCpfInfoBean.setReceiverPhone(order.getReceiverPhone());
        recipientCpfInfoBean.setReceiverAddress(order.getReceiverAddress());
        // Passes while stored records for this RG stay below the configured limit: with a limit of
        // 3, a count of 2 passes and a count of 3 fails. It runs a repository query, so the method
        // is marked for worker threads.
        return RecipientCpfRepository.countByRg(recipientCpfInfoBean) < ConfigManager.getInstance().getSameCpfLimitCount2();
    }

    @Override
    public boolean onOrderUpdated(String errorMsg, boolean isDialog, UpdateOrderModel data) {
        return true;
    }


}
