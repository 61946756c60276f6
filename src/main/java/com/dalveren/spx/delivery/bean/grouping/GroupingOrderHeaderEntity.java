/*
 * Header row of a grouping list that carries a group id, a display name and an order count.
 * getItemType always returns ITEM_TYPE_GROUPING_NAME_ENTITY, so the multi-item adapter lays it out
 * as a group name row rather than an order row.
 */
package com.dalveren.spx.delivery.bean.grouping;

public class GroupingOrderHeaderEntity implements GroupingOrderDisplayEntity {

    public String mGroupId;
    public String mGroupName;
    public int mOrderQuantity;

    /**
     * Both flags start false and change only through the setters or direct field writes. Nothing
     * here keeps them exclusive of each other.
     */
    public boolean isLockerGroup;
    public boolean isSpGroup;

    /**
     * Leaves mOrderQuantity at 0, so use setOrderQuantity or the three-argument constructor when a
     * count is known.
     */
    public GroupingOrderHeaderEntity(String groupId, String groupName){
        this.mGroupId = groupId;
        this.mGroupName = groupName;
    }

    public GroupingOrderHeaderEntity(String groupId, String groupName, int orderQuantity){
        this.mGroupId = groupId;
        this.mGroupName = groupName;
        this.mOrderQuantity = orderQuantity;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public int getOrderQuantity() {
        return mOrderQuantity;
    }

    public void setGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public void setGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public void setOrderQuantity(int mOrderQuantity) {
        this.mOrderQuantity = mOrderQuantity;
    }

    @Override
    public boolean isLockerGroup() {
        return isLockerGroup;
    }

    @Override
    public boolean isSpGroup() {
        return isSpGroup;
    }

    @Override
    public void setLockerGroup(boolean lockerGroup) {
        isLockerGroup = lockerGroup;
    }

    @Override
    public void setSpGroup(boolean spGroup) {
        isSpGroup = spGroup;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_GROUPING_NAME_ENTITY;
    }
}
