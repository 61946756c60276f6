/*
 * Represents one driver's to-do group. The driver fields are fixed at construction, while the
 * ordered to-do sequence list, the display rows and the expand, load-more, suspension and
 * visibility flags change afterwards. The first constructor turns a server sequence bean into
 * numbered DeliveryTodoSequenceBean entries. createCurrentDriverInfo wraps an existing list for
 * the logged-in account and marks it as the current driver. That flag drives the group name and
 * whether the group can be moved, and equality rests on driverId alone.
 */
package com.dalveren.spx.delivery.bean.sg;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.bean.order.TodoOrderSequenceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ToDoAccountInfo implements Serializable, ItemData {
    /**
     * Kept as a long; getDriverId and getGroupId both return its decimal string, e.g. 42 becomes
     * "42".
     */
    public final long                          driverId;
    public final String                        driverName;
    public final String                        driverPhone;
    public final int                           driverType;
    /**
     * Fixed at construction and not updated when orders are inserted, unlike getGroupOrderTotal,
     * which counts the live list.
     */
    public final int                           total;
    public       List<DeliveryTodoSequenceBean>  todoSequenceBeans;
    /**
     * Changed only through setCurrentDriver; getGroupName and isUnableMovedGroup read it, while
     * getDriverName compares ids instead.
     */
    public boolean isCurrentDriver = false;
    public int     visibility      = View.VISIBLE;

    public boolean                           isSuspensionGroup;
    public List<ExpressDisplayEntity>        groupingDisplayChildList;
    public boolean                           groupExpandedState;
    public boolean                           isNeedLoadMore;

    public ToDoAccountInfo(@NonNull TodoOrderSequenceBean todoOrderSequenceBean) {
        this.driverId = todoOrderSequenceBean.getDriverId();
        this.driverName = todoOrderSequenceBean.getDriverName();
        this.driverPhone = todoOrderSequenceBean.getDriverPhone();
        this.driverType = todoOrderSequenceBean.getDriverType();
        this.total = todoOrderSequenceBean.getTotal();

        // The result must be a non-null list, because its size is read on the next line.
        List<TodoOrderSequenceBean.OrderSequenceInfo> tempOrderSequence = todoOrderSequenceBean.getList();
        this.todoSequenceBeans = new ArrayList<>(tempOrderSequence.size());
        // Each entry gets its position in the server list, e.g. three entries get 0, 1 and 2, and
        // each is tagged with the driverId assigned above.
        int index = 0;
        for (TodoOrderSequenceBean.OrderSequenceInfo sequenceInfo : tempOrderSequence) {
            DeliveryTodoSequenceBean info = new DeliveryTodoSequenceBean(sequenceInfo.getTodoId(), driverId, index, sequenceInfo.getLastReceivedTime(),sequenceInfo.getType());
            todoSequenceBeans.add(info);
            index++;
        }
    }

    public ToDoAccountInfo(
            long driverId,
            String driverName,
            String driverPhone,
            int driverType,
            int total
    ) {
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.driverType = driverType;
        this.total = total;
    }

    /**
     * total is taken from the list size, and the given list itself is stored, so later changes the
     * caller makes to it show up here.
     */
    public static ToDoAccountInfo createCurrentDriverInfo(@NonNull List<DeliveryTodoSequenceBean> deliveryTodoSequenceBeans) {
        ToDoAccountInfo tempInfo = new ToDoAccountInfo(
                AccountManager.getInstance().getUid2(),
                AccountManager.getInstance().getName(),
                AccountManager.getInstance().getPhone2(),
                AccountManager.getInstance().getUserInfo2().getAccountType(),
                deliveryTodoSequenceBeans.size());
        // Marking the current driver makes getGroupName return "My Orders" and makes
        // isUnableMovedGroup return false.
        tempInfo.setCurrentDriver(true);
        tempInfo.setTodoSequenceBeans(deliveryTodoSequenceBeans);
        return tempInfo;
    }

    public String getDriverId() {
        return String.valueOf(driverId);
    }

    public String getDriverName() {
        // Compares against the account uid, so an instance for the logged-in user reads "Me" even
        // when isCurrentDriver is false and getGroupName still returns driverName.
        if (driverId == AccountManager.getInstance().getUid2()) {
            return "Me";
        }
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getDriverType() {
        return driverType;
    }

    /**
     * Counts display rows, which are kept apart from the to-do sequence counted by
     * getGroupOrderTotal.
     */
    public int getGroupDisplayOrderTotal() {
        return groupingDisplayChildList != null ? groupingDisplayChildList.size() : 0;
    }

    public String getGroupId() {
        return String.valueOf(driverId);
    }

    public String getGroupName() {
        if (isCurrentDriver) {
            return "My Orders";
        }
        return driverName;
    }

    public List<DeliveryTodoSequenceBean> getGroupOrderList() {
        // Same result as getTodoSequenceBeans; while the field is null the empty list is
        // immutable, so adds go through insertBackGroupOrder or insertFrontGroupOrder.
        return todoSequenceBeans == null ? Collections.emptyList() : todoSequenceBeans;
    }

    public int getGroupOrderTotal() {
        return todoSequenceBeans != null ? todoSequenceBeans.size() : 0;
    }

    public List<ExpressDisplayEntity> getGroupingDisplayChildList() {
        return groupingDisplayChildList == null ? Collections.emptyList() : groupingDisplayChildList;
    }

    public long getLongDriverId() {
        return driverId;
    }

    public List<DeliveryTodoSequenceBean> getTodoSequenceBeans() {
        return todoSequenceBeans == null ? Collections.emptyList() : todoSequenceBeans;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    public boolean isCurrentDriver() {
        return isCurrentDriver;
    }

    public boolean isGroupExpandedState() {
        return groupExpandedState;
    }

    public boolean isNeedLoadMore() {
        return isNeedLoadMore;
    }

    public boolean isSuspensionGroup() {
        return isSuspensionGroup;
    }

    public void setCurrentDriver(boolean currentDriver) {
        isCurrentDriver = currentDriver;
    }

    public void setGroupExpandedState(boolean groupExpandedState) {
        this.groupExpandedState = groupExpandedState;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        isNeedLoadMore = needLoadMore;
    }

    public void setSuspensionGroup(boolean suspensionGroup) {
        isSuspensionGroup = suspensionGroup;
    }

    public void setTodoSequenceBeans(List<DeliveryTodoSequenceBean> todoSequenceBeans) {
        this.todoSequenceBeans = todoSequenceBeans;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Only the current driver's group is movable; every other group reports true.
     */
    public boolean isUnableMovedGroup() {
        return !isCurrentDriver;
    }

    public void addGroupingDisplayChildList(List<ExpressDisplayEntity> orderList) {
        if (groupingDisplayChildList == null) {
            groupingDisplayChildList = new ArrayList<>();
        }
        groupingDisplayChildList.addAll(orderList);
    }

    /**
     * Appends after the existing entries and creates the list if it is null; the beans themselves
     * are not changed.
     */
    public void insertBackGroupOrder(List<DeliveryTodoSequenceBean> orderList) {
        if (todoSequenceBeans == null) {
            todoSequenceBeans = new ArrayList<>();
        }
        todoSequenceBeans.addAll(orderList);
    }

    public void insertFrontGroupDisplayOrder(ExpressDisplayEntity order) {
        if (groupingDisplayChildList == null) {
            groupingDisplayChildList = new ArrayList<>();
        }
        // Index 0 puts the row first and shifts every other row down by one.
        groupingDisplayChildList.add(0, order);
    }

    public void insertFrontGroupOrder(DeliveryTodoSequenceBean order) {
        if (todoSequenceBeans == null) {
            todoSequenceBeans = new ArrayList<>();
        }
        todoSequenceBeans.add(0, order);
    }

    /**
     * Two account infos of the same class are equal when their driver ids match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToDoAccountInfo that = (ToDoAccountInfo) obj;
        return driverId == that.driverId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(driverId);
    }

    @Override
    public String toString() {
        return "ToDoAccountInfo{" +
                "driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", driverType=" + driverType +
                ", total=" + total +
                ", todoSequenceBeans=" + todoSequenceBeans +
                ", isCurrentDriver=" + isCurrentDriver +
                ", visibility=" + visibility +
                ", isSuspensionGroup=" + isSuspensionGroup +
                ", groupingDisplayChildList=" + groupingDisplayChildList +
                ", groupExpandedState=" + groupExpandedState +
                ", isNeedLoadMore=" + isNeedLoadMore +
                '}';
    }
}
