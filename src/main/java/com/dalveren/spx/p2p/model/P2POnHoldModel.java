/*
 * Wraps a P2P order as an on-hold update on top of the shared UpdateOnHoldModel, and derives its
 * action name, image order type and request fields from the order status captured when it is
 * built. A caller builds it from an order and a chosen reason, then reads getActionName,
 * getUploadImageOrderType and getUpdateOrderParams. Each of these branches on originStatus, where
 * statuses 2, 5 and 8 select the pickup-fail, delivery and return variants. Each of the three
 * methods first asks the Robust PatchProxy whether a patch supplies the result, and runs its own
 * logic only when none does.
 */
package com.dalveren.spx.p2p.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;

@Keep
public class P2POnHoldModel extends UpdateOnHoldModel {
    /**
     * Static hook that PatchProxy.proxy reads in each proxied method; while it holds no patch, the
     * method bodies below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2POrderEntity orderEntity;
    public int originStatus;

    /**
     * The superclass receives the order id, the reason's code, the whole reason object and a null
     * final argument. orderEntity must be non-null, because its id is read first.
     */
    public P2POnHoldModel(P2POrderEntity orderEntity, @NonNull OnHoldReasonItem reason) {
        super(orderEntity.getOrderId(), reason.getCode(), reason, null);
        this.orderEntity = orderEntity;
        // The status is copied once, so later changes to the entity's status do not change which
        // branch the methods take.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15913, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Only statuses 2, 5 and 8 are valid here; any other value, for example 3, throws
            // IllegalStateException instead of returning a name.
            switch (this.originStatus) {
                case 2:
                    return "p2p_pickup_fail";
                case 5:
                    return "p2p_delivery_on_hold";
                case 8:
                    return "p2p_return_on_hold";
                default:
                    throw new IllegalStateException("wrong p2p order status: " + this.originStatus);
            }
        }
    }

    @Override
    public int getUploadImageOrderType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15914, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        } else {
            // Same status mapping as getActionName: 2 gives 9, 5 gives 3, 8 gives 6, and anything
            // else throws.
            switch (this.originStatus) {
                case 2:
                    return 9;
                case 5:
                    return 3;
                case 8:
                    return 6;
                default:
                    throw new IllegalStateException("wrong p2p order status: " + this.originStatus);
            }
        }
    }

    public P2PUpdateOrderParams getUpdateOrderParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15915, new Class[0], P2PUpdateOrderParams.class);
        if (proxyResult.isSupported) {
            return (P2PUpdateOrderParams) proxyResult.result;
        } else {
            // The params start with the tracking number held by the superclass. At most one
            // sub-info slot is filled below, and it holds the remark, sequence number and on-hold
            // reason.
            P2PUpdateOrderParams params = new P2PUpdateOrderParams(this.trackingNumber, null);

            // Unlike the two methods above, an unknown status does not throw here; it returns
            // params that carry only the tracking number.
            switch (this.originStatus) {
                case 2:
                    params.setPickupFailInfo(new P2PUpdateOrderParams.SubOnHoldInfo(this.remark, this.getSequenceNumber(), this.getOnHoldReason()));
                    break;
                case 5:
                    params.setDeliveryFailInfo(new P2PUpdateOrderParams.SubOnHoldInfo(this.remark, this.getSequenceNumber(), this.getOnHoldReason()));
                    break;
                case 8:
                    params.setReturnFailInfo(new P2PUpdateOrderParams.SubOnHoldInfo(this.remark, this.getSequenceNumber(), this.getOnHoldReason()));
                default:
                    break;
            }

            return params;
        }
    }
}
