/*
 * Request body for a quick pickup update that sends either one order id or a list of fee-request
 * items for a task. Like UpdatePickupOrderParams, the constructor samples the latest location,
 * here through LocationUtils.checkLastGeoInfo, and the payment flag at creation time.
 * disableHybridScanByShop is set only by newSingle, and the other path leaves it at 0. There are
 * no getters and no null-to-empty handling, so the unused list stays null, which Gson leaves out
 * of the JSON by default.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.Collections;
import java.util.List;

public class UpdateQuickPickupOrderParams {

    /**
     * request pickup task ID
     */
    @SerializedName("pickup_task_id")
    public String pickUpTaskId;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("support_shopeepay")
    public int supportShopeepay;

    /**
     * pickup_order_id_list
     */
    @SerializedName("pickup_order_id_list")
    public List<String> orderIdList;


    @SerializedName("disable_hybrid_scan_by_shop")
    public int disableHybridScanByShop;

    /**
     * take away list
     * */
    @SerializedName("pickup_order_list")
    public List<PickupCalculateFeeRequestBean> orderList;

    public UpdateQuickPickupOrderParams(String pickUpTaskId, List<String> orderIdList,
                                        List<PickupCalculateFeeRequestBean> orderList) {
        this.pickUpTaskId = pickUpTaskId;
        this.orderIdList = orderIdList;
        this.orderList = orderList;
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        this.lat = geoInfo.getLatitude();
        this.lng = geoInfo.getLongitude();
        this.supportShopeepay = PickupHelper.getShopeePayFlag();
    }


    public static UpdateQuickPickupOrderParams newSingle(String pickUpTask, String orderId,
                                                         int disableHybridScanByShop) {
        UpdateQuickPickupOrderParams params = new UpdateQuickPickupOrderParams(pickUpTask,
                Collections.singletonList(orderId), null);
        params.disableHybridScanByShop = disableHybridScanByShop;
        return params;
    }


    public static UpdateQuickPickupOrderParams fromOrderList(String pickUpTask,
                                                             List<PickupCalculateFeeRequestBean> scanBeanList) {
        // The caller's list is stored as given, so later changes to it show up in the request
        // built from these params.
        return new UpdateQuickPickupOrderParams(pickUpTask, null, scanBeanList);
    }
}
