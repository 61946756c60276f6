/*
 * Builds the request body for updating a pickup task's orders, sent either as plain order ids or
 * as fee-request items built from fee or scan beans. Each constructor call reads the latest
 * location and a payment flag at that moment, so the coordinates reflect when the params were
 * created, not when they are sent. Each factory fills exactly one of the two lists and leaves the
 * other null; getOrderCount adds both sizes, and the list getters substitute empty lists for null.
 */
package com.dalveren.spx.pickup.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdatePickupOrderParams {

    /**
     * request pickup task ID
     */
    @SerializedName("pickup_task_id")
    public String pickupTaskId;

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

    /**
     * take away list
     * */
    @SerializedName("pickup_order_list")
    public List<PickupCalculateFeeRequestBean> orderList;

    public UpdatePickupOrderParams(String pickupTaskId, List<String> orderIdList,
                                   List<PickupCalculateFeeRequestBean> orderList) {
        this.pickupTaskId = pickupTaskId;
        this.orderIdList = orderIdList;
        this.orderList = orderList;
        GeoInfo geoInfo = GeoLocator2.getLatestGeo();
        this.lat = geoInfo.getLat();
        this.lng = geoInfo.getLng();
        this.supportShopeepay = PickupHelper.getShopeePayFlag();
    }


    public static UpdatePickupOrderParams newTakeOrderParams(String pickupTaskId, List<String> orderIdList) {
        return new UpdatePickupOrderParams(pickupTaskId, orderIdList, null);
    }

    public static UpdatePickupOrderParams fromOrderList(String pickupTaskID,
                                                        List<PickupFeeOrderBean> orders) {
        List<PickupCalculateFeeRequestBean> orderList = new ArrayList<>();
        // When the input has no orders the loop is skipped, leaving orderList empty but non-null.
        if (!StringCheckUtil.isCollectionEmpty(orders)) {
            for (PickupFeeOrderBean bean : orders) {
                orderList.add(PickupCalculateFeeRequestBean.fromFeeBean(bean, true));
            }
        }
        return new UpdatePickupOrderParams(pickupTaskID, null, orderList);
    }


    @NonNull
    public static UpdatePickupOrderParams fromScanList(String pickupTask,
                                                       List<PickupScanResultBean> scanBeanList) {
        List<PickupCalculateFeeRequestBean> orderList = new ArrayList<>();
        // Same pattern as fromOrderList: an empty input still yields a non-null, empty orderList.
        if (!StringCheckUtil.isCollectionEmpty(scanBeanList)) {
            for (PickupScanResultBean bean : scanBeanList) {
                orderList.add(PickupCalculateFeeRequestBean.fromScanResult(bean));
            }
        }
        return new UpdatePickupOrderParams(pickupTask, null, orderList);
    }


    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    /**
     * For example, three ids and a null orderList give 3; since the factories set only one list,
     * one of the two terms is normally zero.
     */
    public int getOrderCount() {
        int count = 0;
        if (orderIdList != null) {
            count += orderIdList.size();
        }
        if (orderList != null) {
            count += orderList.size();
        }
        return count;
    }

    public List<String> getOrderIdList() {
        // On null this returns a fresh mutable empty list, so adding to the result does not change
        // the params.
        return orderIdList == null ? new ArrayList<>() : orderIdList;
    }

    public List<PickupCalculateFeeRequestBean> getOrderList() {
        return orderList == null ? new ArrayList<>() : orderList;
    }
}
