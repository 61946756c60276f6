/*
 * Wraps a P2P order as a delivered-to-recipient update on top of RecipientModel, with a fixed
 * action name "p2p_delivered", image order type 2 and correct-address support turned off.
 * getUpdateOrderParams gathers the recipient details stored through the superclass into one
 * delivery-info block, plus the proof rule's id and modify time.
 */
package com.dalveren.spx.p2p.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;

@Keep
public class P2PRecipientModel extends RecipientModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2POrderEntity orderEntity;
    public int originStatus;

    /**
     * isCorrectAddressEnabled is still passed to the superclass, but supportCorrectAddress below
     * always answers false for this model.
     */
    public P2PRecipientModel(P2POrderEntity orderEntity, @NonNull ProofRuleItem proofRule, boolean isCorrectAddressEnabled) {
        super(orderEntity.getOrderId(), null, proofRule, isCorrectAddressEnabled);
        this.orderEntity = orderEntity;
        // The status is captured at construction and only exposed through getOriginStatus; no
        // method here branches on it.
        this.originStatus = orderEntity.getStatus();
    }

    public P2POrderEntity getOrderEntity() {
        return this.orderEntity;
    }

    public int getOriginStatus() {
        return this.originStatus;
    }

    @Override
    public String getActionName() {
        return "p2p_delivered";
    }

    @Override
    public int getUploadImageOrderType() {
        return 2;
    }

    @Override
    public boolean supportCorrectAddress() {
        return false;
    }

    public P2PUpdateOrderParams getUpdateOrderParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15916, new Class[0], P2PUpdateOrderParams.class);
        if (proxyResult.isSupported) {
            return (P2PUpdateOrderParams) proxyResult.result;
        } else {
            P2PUpdateOrderParams params = new P2PUpdateOrderParams(this.trackingNumber, null);
            // Signature location, type, relationship, contactless flag and recipient name all come
            // from superclass getters, so they reflect whatever was stored before this call.
            params.setDeliveryInfo(new P2PUpdateOrderParams.SubDeliveryInfo(this.remark, this.getSequenceNumber(),
                    this.getSignatureGeo(),
                    this.getType(), this.getRelationship(),
                    this.getContactlessFlag(),
                    this.getRecipientName()));
            // getProofRule comes from the superclass, which received the non-null proofRule in the
            // constructor.
            params.setProofRuleId(this.getProofRule().getRuleId());
            params.setRuleUpdateTime(this.getProofRule().getModifyTime());
            return params;
        }
    }
}
