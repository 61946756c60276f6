/*
 * Checks a recipient's CPF for ProofRuleProvider through the OrderUpdateCallback methods.
 * isOrderEligible validates the CPF format. onOrderUpdated compares the CPF with the buyer tax ids
 * of an order and its same-address orders. checkDeliveryOrder accepts the CPF only while
 * RecipientCpfRepository.countByCpf stays below a configured limit. For the comparison,
 * buildTaxCheckItems turns the model into TaxCheckItem entries, isTaxIdMatched tests each entry,
 * and buildCheckCode derives the encrypted code that entries are matched against. Each method of
 * the checker first asks Robust's PatchProxy whether a patch handles it, and if one does, it
 * returns that result instead.
 */
package com.dalveren.spx.delivery.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.CpfUtils;
import com.dalveren.spx.delivery.utils.RecipientCpfRepository;

import java.util.LinkedList;
import java.util.List;

public class RecipientCpfChecker implements ProofRuleProvider.OrderUpdateCallback {
    /**
     * When this slot holds a redirect for a method, PatchProxy.proxy reports the call as supported
     * and the method returns the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isOrderEligible(String cpf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cpf}, this, changeQuickRedirect, false, 4261, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the format of the CPF decides eligibility here; no order data is read.
        return CpfUtils.isValidCpf(cpf);
    }

    @Override
    public boolean onOrderUpdated(String cpf, boolean expectMatch, UpdateOrderModel updateOrderModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cpf, new Byte(expectMatch ? (byte) 1 : (byte) 0), updateOrderModel}, this, changeQuickRedirect, false, 4262, new Class[]{String.class, Boolean.TYPE, UpdateOrderModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // If the main order has no buyer tax id, the update is accepted at once, whatever
        // expectMatch is, and same-address orders are not examined.
        if (hasNoBuyerTaxId(updateOrderModel.getDeliveryOrderBean())) {
            return true;
        }
        // True once any order matches; later orders are not checked
        boolean matched = false;
        // Items come from the main order first, then from the same-address orders in list order.
        // An empty list leaves matched false.
        for (TaxCheckItem taxCheckItem : buildTaxCheckItems(cpf, expectMatch, updateOrderModel)) {
            if (matched) {
                matched = true;
            } else {
                matched = isTaxIdMatched(taxCheckItem);
            }
        }
        // expectMatch reverses the outcome: true requires at least one matching order, and false
        // requires none. For example, if one item matches and expectMatch is false, the method
        // returns false.
        if (expectMatch) {
            return matched;
        }
        return !matched;
    }

    public final boolean hasNoBuyerTaxId(DeliveryOrderBean deliveryOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderBean}, this, changeQuickRedirect, false, 4263, new Class[]{DeliveryOrderBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null bean counts as having no tax id, so onOrderUpdated accepts the update without
        // reading it.
        if (deliveryOrderBean == null || TextUtils.isEmpty(deliveryOrderBean.getBuyerTaxId())) {
            return true;
        }
        return false;
    }

    public final List<TaxCheckItem> buildTaxCheckItems(String cpf, boolean expectMatch, UpdateOrderModel updateOrderModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cpf, new Byte(expectMatch ? (byte) 1 : (byte) 0), updateOrderModel}, this, changeQuickRedirect, false, 4264, new Class[]{String.class, Boolean.TYPE, UpdateOrderModel.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        LinkedList linkedList = new LinkedList();
        if (updateOrderModel == null) {
            return linkedList;
        }
        DeliveryOrderBean deliveryOrderBean = updateOrderModel.getDeliveryOrderBean();
        // Same-address orders are still added when the main bean is null, and every item carries
        // the same CPF as its expected code.
        if (deliveryOrderBean != null) {
            linkedList.add(new TaxCheckItem().setExpectedCode(cpf).setOrderId(deliveryOrderBean.getOrderId()).setBuyerTaxId(deliveryOrderBean.getBuyerTaxId()));
        }
        List<SameAddressOrderEntity> sameAddressOrderList = updateOrderModel.getSameAddressOrderList();
        if (sameAddressOrderList != null && !sameAddressOrderList.isEmpty()) {
            for (SameAddressOrderEntity sameAddressOrderEntity : sameAddressOrderList) {
                linkedList.add(new TaxCheckItem().setExpectedCode(cpf).setOrderId(sameAddressOrderEntity.getDeliveryOrderId()).setBuyerTaxId(sameAddressOrderEntity.getBuyerTaxId()));
            }
        }
        return linkedList;
    }

    public final boolean isTaxIdMatched(TaxCheckItem taxCheckItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taxCheckItem}, this, changeQuickRedirect, false, 4265, new Class[]{TaxCheckItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(taxCheckItem.buyerTaxId) || buildCheckCode(taxCheckItem.expectedCode, taxCheckItem.orderId).equals(taxCheckItem.buyerTaxId)) {
            // Reached when the stored buyer tax id is empty, which counts as a match, or when it
            // equals the rebuilt code. If buildCheckCode returns an empty string, a non-empty
            // stored id cannot equal it and the item does not match.
            return true;
        } else {
            return false;
        }
    }

    @Override // com.dalveren.spx.base.manager.ProofRuleProvider.OrderUpdateCallback
    @WorkerThread
    public boolean checkDeliveryOrder(String cpf, DeliveryOrderBean deliveryOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cpf, deliveryOrderBean}, this, changeQuickRedirect, false, 4266, new Class[]{String.class, DeliveryOrderBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (deliveryOrderBean == null) {
            return true;
        } else {
            // The record combines the order id, assignment task id and CPF with the receiver's
            // name, phone and address before it is counted.
            RecipientCpfInfoBean recipientCpfInfoBean = new RecipientCpfInfoBean(deliveryOrderBean.getOrderId(), deliveryOrderBean.getAssignmentTaskId(), cpf);
            recipientCpfInfoBean.setReceiverName(deliveryOrderBean.getReceiverName());
            recipientCpfInfoBean.setReceiverPhone(deliveryOrderBean.getReceiverPhone());
            recipientCpfInfoBean.setReceiverAddress(deliveryOrderBean.getReceiverAddress());
            // Only a count strictly below the limit passes. With a limit of 3, a count of 2
            // returns true and a count of 3 returns false.
            if (RecipientCpfRepository.countByCpf(recipientCpfInfoBean) < ConfigManager.getInstance().getSameCpfLimitCount2()) {
                return true;
            }
            return false;
        }
    }

    // Encodes the last 8 characters of the code and the last 10 of the order id
    @NonNull
    public final String buildCheckCode(String code, String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, orderId}, this, changeQuickRedirect, false, 4267, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(code) || TextUtils.isEmpty(orderId) || code.length() < 8 || orderId.length() < 10) {
            // A CPF shorter than 8 characters or an order id shorter than 10 produces an empty
            // code.
            return "";
        } else {
            // For example, code 12345678909 and order id BR1234567890123 give 45678909 followed by
            // 4567890123, so 456789094567890123 is passed to PasswordEncryptor.encrypt.
            StringBuilder sb = new StringBuilder();
            sb.append(code.substring(code.length() - 8));
            sb.append(orderId.substring(orderId.length() - 10));
            return PasswordEncryptor.encrypt(sb.toString());
        }
    }

    /**
     * Holds one comparison: the CPF to encode, the order id it is paired with, and the buyer tax
     * id stored on that order. Each setter returns this, so an item can be built in one chained
     * expression.
     */
    public static class TaxCheckItem {
        public String expectedCode;
        public String orderId;
        public String buyerTaxId;

        public TaxCheckItem() {
        }

        public TaxCheckItem setExpectedCode(String expectedCode) {
            this.expectedCode = expectedCode;
            return this;
        }

        public TaxCheckItem setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public TaxCheckItem setBuyerTaxId(String buyerTaxId) {
            this.buyerTaxId = buyerTaxId;
            return this;
        }
    }
}
