/*
 * Gson-mapped group of transport entries that share a pickup and destination station, used as an
 * expandable header row. The JSON carries both an order list and a task list; each subclass picks
 * one of them as its children through getSubItems and sets its own item type. isExpanded and
 * headerPos have no SerializedName, so Gson maps them by field name; the setters change them after
 * parsing.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public abstract class GroupedPathBean<T extends TransportDisplayEntity> implements Serializable , IExpandable<T>, TransportDisplayEntity {
    /**
     * 目的地名称
     */
    @SerializedName("dest_station_name")
    public String destStationName;
    @SerializedName("dest_station_id")
    public int destStationId;
    /**
     * 目的地地址
     */
    @SerializedName("dest_station_addr")
    public String destStationAddress;
    /**
     * 目的地电话
     */
    @SerializedName("dest_station_phone")
    public String destStationPhone;
    /**
     * 出发地名称
     */
    @SerializedName("pickup_station_name")
    public String pickupStationName;
    @SerializedName("pickup_station_id")
    public int pickupStationId;
    /**
     * 订单列表
     */
    @SerializedName("transport_info")
    public List<BriefToBean> transportOrderList;
    /**
     * 行程任务列表
     */
    @SerializedName("line_haul_task_list")
    public List<BriefTaskBean> lineHaulTaskList;
    /**
     * 订单数量
     */
    @SerializedName("to_total")
    public int toTotal;
    /**
     * 创建时间
     */
    @SerializedName("ctime")
    public long ctime;
    /**
     * 是否展开
     */
    public boolean isExpanded = false;
    /**
     * item的头部pos
     */
    public int headerPos;

    public String getDestStationName() {
        return destStationName;
    }

    public int getDestStationId() {
        return destStationId;
    }

    public String getDestStationAddress() {
        return destStationAddress;
    }

    public String getDestStationPhone() {
        return destStationPhone;
    }

    public String getPickupStationName() {
        return pickupStationName;
    }

    public int getPickupStationId() {
        return pickupStationId;
    }

    public int getToTotal() {
        return toTotal;
    }

    public long getCtime() {
        return ctime;
    }

    public void setToTotal(int toTotal) {
        this.toTotal = toTotal;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Level 0 makes each group a top-level expandable item; its children come from the subclass's
     * getSubItems.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public List<BriefToBean> getTransportOrderList() {
        return transportOrderList;
    }

    public List<BriefTaskBean> getLineHaulTaskList() {
        return lineHaulTaskList;
    }

    public int getHeaderPos() {
        return headerPos;
    }

    public void setHeaderPos(int headerPos) {
        this.headerPos = headerPos;
    }
}
