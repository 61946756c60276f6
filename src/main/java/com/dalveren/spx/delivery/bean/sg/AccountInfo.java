/*
 * Represents one driver as a collapsible group in a list. Gson fills the driver fields and the
 * order count, while the expansion, load-more, suspension and visibility state and the grouped
 * display rows live only in memory. Identity rests on driverId alone, both in equals and hashCode
 * and in the checks against the account uid that swap the name for "Me" or "My Orders". Two
 * factories build instances from a to-do account or from the current account.
 */
package com.dalveren.spx.delivery.bean.sg;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.manager.AccountManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AccountInfo implements Serializable, ItemData {
    @SerializedName("driver_id")
    public String  driverId;
    @SerializedName("driver_name")
    public String  driverName;
    @SerializedName("driver_phone")
    public String  driverPhone;
    @SerializedName("driver_type")
    public int     driverType;
    @SerializedName("order_total")
    public int     orderTotal;

    public boolean isGroupExpandedState = false;
    public boolean isNeedLoadMore;

    /**
     * Backs the overridden getVisibility and setVisibility; it starts as View.VISIBLE.
     */
    public int visibility = View.VISIBLE;

    public boolean isSuspensionGroup;
    public List<ExpressDisplayEntity> groupingDisplayChildList;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        // The ids are compared as strings with Objects.equals, so a null driverId matches only
        // when the uid string is also null.
        if (Objects.equals(driverId, AccountManager.getInstance().getUidString())) {
            return "Me";
        }
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Counts the rows added through addGroupingDisplayChildList, which can differ from the
     * server's orderTotal returned by getGroupOrderTotal.
     */
    public int getGroupDisplayOrderTotal() {
        return groupingDisplayChildList != null ? groupingDisplayChildList.size() : 0;
    }

    public String getGroupName() {
        if (Objects.equals(driverId, AccountManager.getInstance().getUidString())) {
            return "My Orders";
        }
        return driverName;
    }

    public int getGroupOrderTotal() {
        return orderTotal;
    }

    public List<ExpressDisplayEntity> getGroupingDisplayChildList() {
        // The empty list is immutable, so while the field is null, rows must be added through
        // addGroupingDisplayChildList, not through the returned list.
        return groupingDisplayChildList == null ? Collections.emptyList() : groupingDisplayChildList;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    public boolean isCurrentDriverGroup() {
        return Objects.equals(driverId, AccountManager.getInstance().getUidString());
    }

    public boolean isGroupExpandedState() {
        return isGroupExpandedState;
    }

    public boolean isNeedLoadMore() {
        return isNeedLoadMore;
    }

    public boolean isSuspensionGroup() {
        return isSuspensionGroup;
    }

    public void setSuspensionGroup(boolean suspensionGroup) {
        isSuspensionGroup = suspensionGroup;
    }

    public void setGroupExpandedState(boolean groupExpandedState) {
        isGroupExpandedState = groupExpandedState;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        isNeedLoadMore = needLoadMore;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Returns true for every instance of this class.
     */
    public boolean isUnableMovedGroup() {
        return true;
    }

    /**
     * Copies the to-do account's fields, including its total as orderTotal; getDriverId turns the
     * long id into a decimal string, e.g. 1024 becomes "1024".
     */
    public static AccountInfo createDriver(ToDoAccountInfo accountInfo) {
        AccountInfo info = new AccountInfo();
        info.orderTotal = accountInfo.getTotal();
        info.driverId = accountInfo.getDriverId();
        info.driverName = accountInfo.getDriverName();
        info.driverPhone = accountInfo.getDriverPhone();
        info.driverType = accountInfo.getDriverType();
        return info;
    }

    /**
     * Takes the id and name from AccountManager, the same source getDriverName compares against,
     * so this group reads "Me"; driverType stays 0.
     */
    public static AccountInfo createCurrentDriver(int orderCount) {
        AccountInfo info = new AccountInfo();
        info.orderTotal = orderCount;
        info.driverId = AccountManager.getInstance().getUidString();
        info.driverName = AccountManager.getInstance().getName();
        info.driverPhone = AccountManager.getInstance().getPhone2();
        return info;
    }

    /**
     * Creates the list lazily, then appends, so rows from earlier calls are kept.
     */
    public void addGroupingDisplayChildList(List<ExpressDisplayEntity> orderList) {
        if (groupingDisplayChildList == null) {
            groupingDisplayChildList = new ArrayList<>();
        }
        groupingDisplayChildList.addAll(orderList);
    }

    /**
     * Two account infos are equal when their driver ids match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // Only driverId counts, so entries that differ in totals or UI state are still equal.
        // Other types fall through to Object.equals, which is identity and so false here.
        if (obj instanceof AccountInfo) {
            AccountInfo that = (AccountInfo) obj;
            return Objects.equals(this.driverId, that.driverId);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(driverId);
    }
}
