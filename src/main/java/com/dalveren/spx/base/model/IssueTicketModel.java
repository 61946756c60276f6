package com.dalveren.spx.base.model;

import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

/**
 * Represents the issue-ticket order action. It supplies its own blank proof rule item, a fixed
 * action name and an upload image type of 0 to the shared order update model.
 */
public class IssueTicketModel extends UpdateOrderModel {
    public ProofRuleItem mProofRuleItem;

    public IssueTicketModel(String trackingNumber, DeliveryOrderBean deliveryOrderBean) {
        super(trackingNumber, deliveryOrderBean);
        // A new, empty rule is created for each model, so getProofRule never returns null and no
        // two models share a rule.
        mProofRuleItem = new ProofRuleItem();
    }

    @Override
    public IProofRule getProofRule() {
        return mProofRuleItem;
    }

    @Override
    public int getUploadImageOrderType() {
        return 0;
    }

    @Override
    public String getActionName() {
        return "issue_ticket";
    }

}
