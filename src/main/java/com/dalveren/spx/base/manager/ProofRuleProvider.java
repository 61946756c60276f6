package com.dalveren.spx.base.manager;

import android.util.Pair;

import androidx.annotation.IdRes;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.model.UpdateOrderModel;

import java.util.List;

/**
 * Only validateProofLocally and checkDeliveryOrder are marked to run on a worker thread.
 */
public interface ProofRuleProvider {
    /**
     * Must be called off the main thread.
     */
    @WorkerThread
    boolean validateProofLocally(String value);

    @IdRes
    int getProofLayoutId();

    /**
     * Returns a view id for the given rule id.
     */
    @IdRes
    int getProofLayoutIdFor(int ruleId);

    boolean isProofRequired();

    void setProofRule(IProofRule proofRule);

    void setProofStatus(int orderIndex);

    int getProofRuleCount();

    int getProofRuleCode(String ruleName);

    List<Pair<String, Integer>> getProofRules();

    interface OrderUpdateCallback {
        /**
         * Must be called off the main thread, unlike the other two callbacks.
         */
        @WorkerThread
        boolean checkDeliveryOrder(String orderNo, DeliveryOrderBean deliveryOrderBean);

        boolean isOrderEligible(String orderNo);

        boolean onOrderUpdated(String orderNo, boolean error, UpdateOrderModel infoModel);
    }
}
