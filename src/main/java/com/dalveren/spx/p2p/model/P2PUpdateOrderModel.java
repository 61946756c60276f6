/*
 * Drives the pickup or return confirmation of a P2P order as a small step machine: START, then
 * optionally SIGNATURE, then optionally REMARK, then DONE. fromP2POrder is the guarded entry
 * point, and the constructor loads a proof rule from ConfigManager, using the pickup lookup for
 * origin status 2 and the other lookup otherwise. getNextStatus uses getSignatureOption and the
 * rule's remark flag to skip steps, and the chosen step is written back with setStatus. At the end
 * getUpdateOrderParams packs the remark, sequence number and signature location into the pickup or
 * return slot, together with the proof rule's id and update time.
 */
package com.dalveren.spx.p2p.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;

@Keep
public class P2PUpdateOrderModel extends UpdateOrderModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Step codes for the status field. No step uses 3 or 4, and getNextStatus throws for any code
     * not listed here.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_SIGNATURE = 1;
    public static final int STATUS_REMARK = 2;
    public static final int STATUS_DONE = 5;
    /**
     * Order status when the model was built: 2 for pickup, or 8 or 10 for return when created
     * through fromP2POrder. It chooses the rule, signature option, action name, image type and
     * params slot.
     */
    public int originStatus;
    public int status;
    public ProofRuleItem proofRule;
    public P2POrderEntity orderEntity;

    public P2PUpdateOrderModel(P2POrderEntity orderEntity, int originStatus) {
        super(orderEntity.getOrderId(), null);
        this.orderEntity = orderEntity;
        this.originStatus = originStatus;
        // Every model starts at STATUS_START (0).
        this.status = 0;

        // The rule is looked up once here and kept in proofRule, so config changes made after
        // construction do not affect an existing model.
        ConfigManager configManager = ConfigManager.getInstance();
        // pickup or return ?
        if (this.originStatus == 2) {
            this.proofRule = configManager.getCacheEntryOf(2, 3).getRuleByOrderAccount(7);
        } else {
            this.proofRule = configManager.getCacheEntryOf(3, 3).getMatchedRule(7, 4);
        }
    }

    /**
     * Returns null for a null order or for any status other than 2, 8 or 10, so callers must check
     * the result; for example, status 5 yields null.
     */
    public static
    @Nullable
    P2PUpdateOrderModel fromP2POrder(@Nullable P2POrderEntity orderEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ orderEntity }, null, changeQuickRedirect, true, 15917, new Class[]{P2POrderEntity.class}, P2PUpdateOrderModel.class);
        if (proxyResult.isSupported) {
            return (P2PUpdateOrderModel) proxyResult.result;
        } else {
            if (orderEntity != null) {
                int status = orderEntity.getStatus();
                if (status == 2) {
                    return new P2PUpdateOrderModel(orderEntity, status);
                } else if (status == 8 || status == 10) {
                    return new P2PUpdateOrderModel(orderEntity, status);
                }
            }
            return null;
        }
    }

    /**
     * Returns the next step of the update flow after the current one.
     */
    public int getNextStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15918, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The cases fall through on purpose. From START with signature option 0, control drops
        // into the SIGNATURE case, and if the rule needs no remark it drops into DONE, so START
        // can jump straight to 5. With a non-zero option and a remark process, START gives 1, then
        // 1 gives 2, then 2 gives 5.
        switch (this.status) {
            case P2PUpdateOrderModel.STATUS_START:
                if (this.getSignatureOption() != 0) {
                    return P2PUpdateOrderModel.STATUS_SIGNATURE;
                }
            case P2PUpdateOrderModel.STATUS_SIGNATURE:
                if (this.proofRule.needRemarkProcess()) {
                    return P2PUpdateOrderModel.STATUS_REMARK;
                }
            case P2PUpdateOrderModel.STATUS_REMARK:
            case P2PUpdateOrderModel.STATUS_DONE:
                return P2PUpdateOrderModel.STATUS_DONE;
        }
        // Reached only for a status outside 0, 1, 2 and 5, such as a value set through setStatus.
        throw new IllegalStateException("wrong type or status: " + this.status);
    }

    /**
     * No validation happens here; a bad value only surfaces when getNextStatus is called.
     */
    public void setStatus(int statusInt) {
        this.status = statusInt;
    }

    @Override
    public ProofRuleItem getProofRule() {
        return this.proofRule;
    }

    public int getSignatureOption() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15919, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Pickup uses the driver signature option, and every other origin status uses the
        // recipient option; a result of 0 makes getNextStatus skip the signature step.
        if (this.originStatus == 2) {
            return this.proofRule.getDriverSignatureOption();
        } else {
            return this.proofRule.getRecipientSignatureOption();
        }
    }

    public int getStatus() {
        return this.status;
    }

    public int getOriginStatus() {
        return this.originStatus;
    }

    public P2POrderEntity getOrderEntity() {
        return this.orderEntity;
    }

    @Override
    public String getActionName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15920, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String actionName;
            // Statuses 8 and 10 share the return action; a model built directly with any other
            // status throws here.
            switch (this.originStatus) {
                case 2:
                    actionName = "p2p_pickup";
                    break;
                case 10:
                case 8:
                    actionName = "p2p_return";
                    break;
                default:
                    throw new IllegalStateException("wrong p2p order status: " + this.originStatus);
            }
            return actionName;
        }
    }

    @Override
    public int getUploadImageOrderType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15921, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        } else {
            int orderType;
            // Mirrors getActionName: 2 gives 8, 8 or 10 give 7, and others throw.
            switch (this.originStatus) {
                case 2:
                    orderType = 8;
                    break;

                case 10:
                case 8:
                    orderType = 7;
                    break;

                default:
                    throw new IllegalStateException("wrong p2p order status: " + this.originStatus);
            }
            return orderType;
        }
    }

    public P2PUpdateOrderParams getUpdateOrderParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15922, new Class[0], P2PUpdateOrderParams.class);
        if (proxyResult.isSupported) {
            return (P2PUpdateOrderParams) proxyResult.result;
        } else {
            P2PUpdateOrderParams params = new P2PUpdateOrderParams(this.trackingNumber, null);

            // An origin status other than 2, 8 or 10 leaves both info slots empty, but the proof
            // rule fields below are still attached.
            switch (this.originStatus) {
                case 2:
                    params.setPickupInfo(new P2PUpdateOrderParams.SubRemarkInfo(this.remark,
                            this.getSequenceNumber(),
                            this.getSignatureGeo()));
                    break;
                case 8:
                case 10:
                    params.setReturnInfo(new P2PUpdateOrderParams.SubRemarkInfo(this.remark,
                            this.getSequenceNumber(),
                            this.getSignatureGeo()));
                    break;
                default:
                    break;
            }

            params.setProofRuleId(this.getProofRule().getRuleId());
            params.setRuleUpdateTime(this.getProofRule().getModifyTime());
            return params;
        }
    }
}
