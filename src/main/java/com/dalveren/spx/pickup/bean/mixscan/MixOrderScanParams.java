/*
 * Builds the request body for a batch pickup scan: per-order params plus the current latitude,
 * longitude and pickup task id. The two static factories convert either an online update request
 * or an offline scan request, and each fills a fresh order list in a new instance. The
 * task-summary flag starts true and the offline flag false, and callers change them through the
 * setters after building. Each non-trivial method first asks PatchProxy whether a replacement is
 * supported and, if so, returns that result instead of running its own body.
 */
package com.dalveren.spx.pickup.bean.mixscan;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:网络请求请求体参数
 */
public class MixOrderScanParams {

    //订单列表
    @SerializedName("orders")
    public List<MixOrderParams> orderList;

    //当前位置
    @ColumnInfo(name = "lat")
    @SerializedName("lat")
    public double lat;
    //当前位置
    @ColumnInfo(name = "lng")
    @SerializedName("lng")
    public double lng;

    /**
     * Both factories copy this from the source request's pickup task id, and setTaskId can replace
     * it afterwards.
     */
    @SerializedName("pickup_task_id")
    public String taskId;

    /**
     * Starts as true, so the request asks the server for task summaries unless a caller turns this
     * off.
     */
    @SerializedName("return_task_summary")
    public boolean isReturnTaskSummaryInfo = true;


    /**
     * Neither factory sets this, even when building from offline scan records. Only setOffline
     * marks a batch as offline.
     */
    @SerializedName("is_offline")
    public boolean isOffline = false;

    public static MixOrderScanParams from(UpdatePickupOrderParams updatePickupOrderParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{updatePickupOrderParams}, null, changeQuickRedirect, true, 21806, new Class[]{UpdatePickupOrderParams.class}, MixOrderScanParams.class);
        if (result.isSupported) {
            return (MixOrderScanParams) result.result;
        }
        MixOrderScanParams scanParams = new MixOrderScanParams();
        scanParams.orderList = new ArrayList<>();
        // Order ids take precedence. If the id list is non-empty, each id becomes a bare
        // MixOrderParams stamped with the current server time, and the fee beans are ignored. Only
        // an empty id list falls back to the fee beans, which carry weights, dimensions and their
        // own scan time. With 3 ids and 5 beans, the body holds 3 orders.
        if (StringCheckUtil.isCollectionEmpty(updatePickupOrderParams.getOrderIdList())) {
            for (PickupCalculateFeeRequestBean bean : updatePickupOrderParams.getOrderList()) {
                MixOrderParams params = new MixOrderParams(bean);
                scanParams.orderList.add(params);
            }
        } else {
            for (String s : updatePickupOrderParams.getOrderIdList()) {
                MixOrderParams params = new MixOrderParams(s);
                scanParams.orderList.add(params);
            }
        }
        scanParams.lat = updatePickupOrderParams.getLat();
        scanParams.lng = updatePickupOrderParams.getLng();
        scanParams.taskId = updatePickupOrderParams.getPickupTaskId();
        return scanParams;
    }

    public int getOrderCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21808, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null order list counts as 0 rather than throwing.
        return orderList != null ? orderList.size() : 0;
    }

    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }

    public void setReturnTaskSummaryInfo(boolean returnTaskSummaryInfo) {
        this.isReturnTaskSummaryInfo = returnTaskSummaryInfo;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public static MixOrderScanParams from(UpdateScanPickupOrderParams updatePickupOrderParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{updatePickupOrderParams}, null, changeQuickRedirect, true, 21807, new Class[]{UpdateScanPickupOrderParams.class}, MixOrderScanParams.class);
        if (result.isSupported) {
            return (MixOrderScanParams) result.result;
        }
        MixOrderScanParams scanParams = new MixOrderScanParams();
        scanParams.orderList = new ArrayList<>();
        // Each offline record keeps its stored timestamps, so the times reflect when the scan
        // happened, not when the batch is sent.
        for (OfflineScanOrderInfo orderInfo : updatePickupOrderParams.getOrderIdList()) {
            MixOrderParams params = new MixOrderParams(orderInfo);
            scanParams.orderList.add(params);
        }
        scanParams.lat = updatePickupOrderParams.getLat();
        scanParams.lng = updatePickupOrderParams.getLng();
        scanParams.taskId = updatePickupOrderParams.getPickupTaskId();
        return scanParams;
    }

    /**
     * Static redirect consulted by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
