/*
 * Order row of a grouping list that wraps a SearchFleetOrderBean. It is tagged with a group id,
 * locker and isSpGroup flags, a last-item flag and a return-order flag. The receiver and
 * delivery-id accessors delegate to the wrapped order held in the inherited order field. Several
 * methods first ask the Robust PatchProxy whether a hot patch replaces them: when the result is
 * supported, the patched value is returned or the call simply ends, and otherwise the local body
 * runs. getItemType returns ITEM_TYPE_GROUP_ORDER_ENTITY so the adapter renders it as an order
 * row.
 */
package com.dalveren.spx.delivery.bean.grouping;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;

public class GroupingOrderItemEntity extends SearchDisplayEntity implements GroupingOrderDisplayEntity {

    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class. The local body runs
     * whenever the returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mGroupId;
    public boolean mIsLastItem;

    public boolean isLockerGroup;
    public boolean isSpGroup;

    public boolean isReturnOrder;

    /**
     * The order bean goes to SearchDisplayEntity. When it is null, the delegating getters return
     * null and the delegating setters do nothing.
     */
    public GroupingOrderItemEntity(SearchFleetOrderBean orderBean , String groupId){
        super(orderBean);
        this.mGroupId = groupId;
    }

    public String getDeliveryOrderId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3508, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return this.order != null ? this.order.getDeliveryOrderId() : null;
        }
    }

    public String getGroupId() {
        return mGroupId;
    }

    public SearchFleetOrderBean getOrderBean(){
        return order;
    }

    public String getReceiverAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3512, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return this.order != null ? this.order.getReceiverAddress() : null;
        }
    }

    public String getReceiverName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3510, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return this.order != null ? this.order.getReceiverName() : null;
        }
    }

    /**
     * The last-item flag is only stored here and defaults to false, so the code that builds the
     * list has to set it.
     */
    public boolean isIsLastItem() {
        return mIsLastItem;
    }

    @Override
    public boolean isLockerGroup() {
        return isLockerGroup;
    }

    public boolean isReturnOrder() {
        // Without a proxy result, this reads the flag that setReturnOrderFlag stored.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            // Unboxes the patch result, so a patch must supply a non-null Boolean.
            return (Boolean) result.result;
        } else {
            return this.isReturnOrder;
        }
    }

    @Override
    public boolean isSpGroup() {
        return isSpGroup;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderId}, this, changeQuickRedirect, false, 3509, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes through to the wrapped order, so anything else holding the same
        // SearchFleetOrderBean sees the change. With no order, the value is dropped.
        if (this.order != null) {
            this.order.setDeliveryOrderId(deliveryOrderId);
        }
    }

    public void setGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setIsLastItem(boolean mIsLastItem) {
        this.mIsLastItem = mIsLastItem;
    }

    @Override
    public void setLockerGroup(boolean lockerGroup) {
        isLockerGroup = lockerGroup;
    }

    public void setReceiverAddress(String receiverAddress) {
        if (PatchProxy.proxy(new Object[]{receiverAddress}, this, changeQuickRedirect, false, 3513, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.order != null) {
            this.order.setReceiverAddress(receiverAddress);
        }
    }

    public void setReceiverName(String receiverName) {
        if (PatchProxy.proxy(new Object[]{receiverName}, this, changeQuickRedirect, false, 3511, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.order != null) {
            this.order.setReceiverName(receiverName);
        }
    }

    public void setReturnOrderFlag(boolean isReturnOrder) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0, while the declared parameter
        // type is Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isReturnOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3515, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept on this entity: the search order bean has no return flag of its own.
        this.isReturnOrder = isReturnOrder;
    }

    @Override
    public void setSpGroup(boolean spGroup) {
        isSpGroup = spGroup;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_GROUP_ORDER_ENTITY;
    }
}
