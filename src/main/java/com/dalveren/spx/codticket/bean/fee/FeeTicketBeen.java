/*
 * Represents a fee ticket, with its total amount, remark, photos and bank account, and the orders
 * it covers as a flat orderList and as groups in orderGroupList. Its ticket id and status fields
 * are not declared here but are used as inherited members of SppTicketBean. The list getters
 * return new ArrayList copies, so callers can change a returned list without touching the ticket,
 * though the order objects inside are shared. setOrderList fills blank order station names from
 * the ticket's own station name, so setStationName must run first for that fill to use it.
 * convertCostInOrderWithTicket runs CodTicketUtils.convertOrderCosts over the flat list and over
 * each group's list.
 */
package com.dalveren.spx.codticket.bean.fee;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.codticket.bean.ITicketBean;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.util.CodTicketUtils;

import java.util.ArrayList;
import java.util.List;

public class FeeTicketBeen extends SppTicketBean implements ITicketBean {
    public static final String TAG = "FeeTicketBeen";
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(value = "order_list")
    public List<FeeOrderBean> orderList;

    @SerializedName(value = "ctime")
    public long ctime;

    /**
     * Example: 1234500 gives 12.345 from getTotalAmount.
     */
    @SerializedName(value = "total_amount")
    public long totalAmount;//业务约定金额会放大100000倍

    @SerializedName(value = "station_name")
    public String orderStationName;

    @SerializedName(value = "total_orders")
    public int totalOrder;

    @SerializedName(value = "remark")
    public String remark;

    @SerializedName(value = "driver_station_id")
    public String driverStationId;

    @SerializedName(value = "photo_list")
    public List<String> photoList;

    /**
     * Gson fills this field from either bank_account or bank_name.
     */
    @SerializedName(value = "bank_account", alternate = {"bank_name"})
    public String bankAccount;

    /**
     * getOrderGroupList returns these elements as FeeGroup, which compiles only because
     * FeeTicketGroup is a subtype of FeeGroup.
     */
    @SerializedName("order_group_list")
    public List<FeeTicketGroup> orderGroupList;

    @SerializedName(value = "ticket_type")
    public int ticketType;

    public FeeTicketBeen() {
    }

    public int getTicketType() {
        return ticketType;
    }

    @Override
    public List<String> getPhotoList() {
        return photoList;
    }

    @Override
    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public String getDriverStationId() {
        return driverStationId;
    }

    public String getCodTicketId() {
        return codTicketId;
    }

    public void setCodTicketId(String codTicketId) {
        this.codTicketId = codTicketId;
    }

    public void setDriverStationId(String driverStationId) {
        this.driverStationId = driverStationId;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    @Override
    @NonNull
    public List<FeeGroup> getOrderGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 758, new Class[0], List.class);
        if (result.isSupported) {
            return (List<FeeGroup>) result.result;
        } else if (StringCheckUtil.isCollectionEmpty(orderGroupList)) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(orderGroupList);
        }
    }

    public String getFeeTicketId() {
        return feeTicketId;
    }

    public void setFeeTicketId(String feeTicketId) {
        this.feeTicketId = feeTicketId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Writes orderStationName, the station_name field that getStationName also reads, so every
     * order without a station name gets this value in setOrderList.
     */
    @Override
    public void setStationName(String stationName) {
        this.orderStationName = stationName;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    @Override
    public void setOrderList(List<FeeOrderBean> orderList) {
        if (PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 756, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input returns early and leaves the current orderList untouched, so this
        // method cannot empty the list.
        if (StringCheckUtil.isCollectionEmpty(orderList)) {
            return;
        }
        // An existing list is cleared and refilled in place rather than replaced.
        if (this.orderList == null) {
            this.orderList = new ArrayList<>();
        } else {
            this.orderList.clear();
        }
        for (FeeOrderBean order : orderList) {
            // Null entries are dropped. Non-null orders are added as the same objects, so filling
            // in the station name changes the caller's instances.
            if (order != null) {
                if (TextUtils.isEmpty(order.getStationName())) {
                    order.setStationName(getStationName());
                }
                this.orderList.add(order);
            }
        }
    }

    public int getFeeTicketStatus() {
        return feeTicketStatus;
    }

    public void setFeeTicketStatus(int feeTicketStatus) {
        this.feeTicketStatus = feeTicketStatus;
    }

    @Override
    public List<FeeOrderBean> getBriefFeeOrderList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], List.class);
        if (result.isSupported) {
            return (List<FeeOrderBean>) result.result;
        } else if (StringCheckUtil.isCollectionEmpty(orderList)) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(orderList);
        }
    }

    @Override
    public List<FeeOrderBean> getOrderList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 757, new Class[0], List.class);
        if (result.isSupported) {
            return (List<FeeOrderBean>) result.result;
        } else {
            // Returns the same content as getBriefFeeOrderList: a new list, which is empty when
            // orderList is null or empty.
            List<FeeOrderBean> orderList = new ArrayList<>();
            if (!StringCheckUtil.isCollectionEmpty(this.orderList)) {
                orderList.addAll(this.orderList);
            }
            return orderList;
        }
    }

    @Override
    public int getStatus() {
        // Status and feeTicketStatus are the same value, and setStatus writes the same field.
        return feeTicketStatus;
    }

    @Override
    public void setStatus(int feeTicketStatus) {
        this.feeTicketStatus = feeTicketStatus;
    }

    @Override
    public String getStationName() {
        return orderStationName;
    }

    @Override
    public int getTotalOrder() {
        return totalOrder;
    }

    @Override
    public String getTicketNumber() {
        // The ticket number is the feeTicketId.
        return feeTicketId;
    }

    @Override
    public double getTotalAmount() {
        return 1d * totalAmount / 100000.0;
    }

    public long getCreateTime() {
        return ctime;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    /**
     * 将各订单内fee_list的费用数据转化为订单的费用字段
     */
    @Override
    public void convertCostInOrderWithTicket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 759, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Converts the flat list first, then the list of each non-null group. Groups come from
        // getOrderGroupList, so a null orderGroupList means no group is visited.
        CodTicketUtils.convertOrderCosts(orderList);

        for (FeeGroup group : getOrderGroupList()) {
            if (group != null) {
                CodTicketUtils.convertOrderCosts(group.getOrderList());
            }
        }
    }
}
