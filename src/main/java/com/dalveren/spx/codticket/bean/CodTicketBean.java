/*
 * Gson-mapped fee ticket that adds COD totals, photos, orders and grouped orders to the base
 * ticket's id and status. It implements ITicketBean by reading these fields. Raw amounts are
 * stored in units of 1/100000 and scaled down only when read. Order lists are handed out as fresh
 * shallow copies. setOrderList stamps the ticket's station onto orders that have none, so
 * stationName should be set before it is called.
 */
package com.dalveren.spx.codticket.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.util.CodTicketUtils;

import java.util.ArrayList;
import java.util.List;

public class CodTicketBean extends SppTicketBean implements ITicketBean {
    public static final String TAG = "CodTicketBean";
    @SerializedName("remark")
    public final String remark;
    @SerializedName("total_orders")
    public final int totalOrder;
    @SerializedName("total_amount")
    public final long totalAmount;
    @SerializedName("photo_list")
    public final List<String> photoList;
    @SerializedName("ctime")
    public final long createTime;
    @SerializedName("order_list")
    public List<FeeOrderBean> orderList;
    @SerializedName("order_group_list")
    public List<FeeTicketGroup> orderGroupList;
    @SerializedName("station_name")
    public String stationName;

    /**
     * Gson fills this field from either the "bank_account" key or the "bank_name" key.
     */
    @SerializedName(value = "bank_account",
            alternate = {"bank_name"})
    public String bankAccount;

    @SerializedName("ticket_type")
    public int ticketType;

    /**
     * Constructor for a COD type ticket.
     */
    public CodTicketBean(int totalOrder, long totalAmount, List<String> photoList, long createTime, String remark, List<FeeOrderBean> orderList, int ticketType) {
        // stationName, bankAccount and orderGroupList are not set here, so they stay null until
        // Gson or a setter fills them.
        this.totalOrder = totalOrder;
        this.totalAmount = totalAmount;
        this.photoList = photoList;
        this.createTime = createTime;
        this.remark = remark;
        this.orderList = orderList;
        this.ticketType = ticketType;
    }

    @Override
    public int getStatus() {
        // Status and ticket number come from fields inherited from SppTicketBean, not from fields
        // declared in this class.
        return feeTicketStatus;
    }

    @Override
    public void setStatus(int status) {
        this.feeTicketStatus = status;
    }

    @Override
    public String getTicketId() {
        // The ticket id and the ticket number are the same value, feeTicketId.
        return getTicketNumber();
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    @Override
    public String getStationName() {
        return stationName;
    }

    @Override
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getBankAccount() {
        return bankAccount;
    }

    @Override
    public String getTicketNumber() {
        return feeTicketId;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public List<String> getPhotoList() {
        return photoList;
    }

    @Override
    public int getTotalOrder() {
        return totalOrder;
    }

    @Override
    public double getTotalAmount() {
        // Converts the raw amount into currency units, for example 150000 becomes 1.5. Dividing by
        // a double keeps the fraction.
        return totalAmount / 100000.0;
    }

    /**
     * Returns a copy of the plain order list.
     */
    @Override
    public List<FeeOrderBean> getOrderList() {
        // A new list is returned even when orderList is null or empty, so callers never get null.
        // Changing the returned list does not change the ticket.
        List<FeeOrderBean> list = new ArrayList<>();
        if (!StringCheckUtil.isCollectionEmpty(orderList)) {
            list.addAll(orderList);
        }

        return list;
    }

    /**
     * set order list
     */
    @Override
    public void setOrderList(List<FeeOrderBean> orderList) {
        // A null or empty argument leaves the current orders untouched rather than clearing them.
        if (!StringCheckUtil.isCollectionEmpty(orderList)) {
            if (null == this.orderList) {
                this.orderList = new ArrayList<>();
            } else {
                this.orderList.clear();
            }

            // The caller's order objects are added as they are, so the station fallback changes
            // those same objects.
            for (FeeOrderBean order : orderList) {
                // orders without a station fall back to the ticket's station
                if (TextUtils.isEmpty(order.getStationName())) {
                    // The ticket's current stationName is used here, so a later call to
                    // setStationName does not reach orders that were already added.
                    order.setStationName(stationName);
                }
                this.orderList.add(order);
            }

        }
    }

    /**
     * Returns a copy of the grouped order list.
     */
    @NonNull
    @Override
    public List<FeeGroup> getOrderGroupList() {
        if (StringCheckUtil.isCollectionEmpty(orderGroupList)) {
            return new ArrayList<>();
        }
        // orderGroupList holds FeeTicketGroup items, so that type has to be a FeeGroup for this
        // copy to compile.
        return new ArrayList<>(orderGroupList);
    }

    @Override
    public void convertCostInOrderWithTicket() {
        // Applies the conversion both to the plain order list and to each non-null group's own
        // order list. The group list is walked through a copy, so the stored group list itself is
        // not replaced.
        CodTicketUtils.convertOrderCosts(orderList);
        for (FeeGroup feeGroup : getOrderGroupList()) {
            if (feeGroup != null) {
                CodTicketUtils.convertOrderCosts(feeGroup.getOrderList());
            }
        }
    }

    @Override
    public List<FeeOrderBean> getBriefFeeOrderList() {
        // Returns the same contents as getOrderList: a shallow copy, or an empty list when there
        // are no orders.
        if (StringCheckUtil.isCollectionEmpty(orderList)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(orderList);
    }

}
