/*
 * Holds one scanned order's request fields, which Gson writes under snake_case keys: the id, the
 * fee, two scan timestamps, and the sender's and driver's weight and dimensions. The three
 * constructors each take a different source and fill a different subset of these fields, leaving
 * the rest null. Only the fee-request constructor carries weights and dimensions. The id-only and
 * offline constructors set just the id and the timestamps.
 */
package com.dalveren.spx.pickup.bean.mixscan;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;

/**
 * Description:订单参数传递
 */
public class MixOrderParams {


    /**
     * Description 扫描运单号 String
     */
    @SerializedName("order_id")
    public String orderId;

    // 运费
    @SerializedName("shipping_fee")
    public Double shippingFee;
    /**
     * Description 扫描时间 以毫秒为单位
     */
    @SerializedName("scan_mill_time")
    public Long scanMillis;


    /**
     * Description Sender 实测重量
     */
    @SerializedName("sender_weight")
    public Double senderWeight;

    /**
     * Dimensions are Integers while weights are Doubles, and all of them stay null unless the
     * order is built from a fee request bean.
     */
    @SerializedName("sender_length")
    public Integer senderLength;
    @SerializedName("sender_width")
    public Integer senderWidth;
    @SerializedName("sender_height")
    public Integer senderHeight;


    /**
     * Description Driver 实测重量
     */
    @SerializedName("driver_weight")
    public Double driverWeight;
    @SerializedName("driver_length")
    public Integer driverLength;
    @SerializedName("driver_width")
    public Integer driverWidth;
    @SerializedName("driver_height")
    public Integer driverHeight;

    /**
     * 扫描时间（秒）
     */
    @SerializedName("scan_time")
    public Long scanSecond;

    /**
     * Stamps the order with the server clock rather than the device clock. Seconds come from
     * integer division, so 12 345 ms becomes 12 s.
     */
    public MixOrderParams(String orderId) {
        this.orderId = orderId;
        this.scanMillis = NetClient.getServerTime();
        this.scanSecond = scanMillis / 1000;
    }

    public MixOrderParams(PickupCalculateFeeRequestBean bean) {
        orderId = bean.getShipmentId();
        shippingFee = bean.getShippingFee();
        senderWeight = bean.getSenderWeight();
        senderLength = bean.getSenderLength();
        senderWidth = bean.getSenderWidth();
        senderHeight = bean.getSenderHeight();
        driverWeight = bean.getDriverWeight();
        driverLength = bean.getDriverLength();
        driverWidth = bean.getDriverWidth();
        driverHeight = bean.getDriverHeight();
        // Both timestamps stay null when the bean has no scan second. Otherwise millis is rebuilt
        // as seconds times 1000, so 12 s gives 12 000 ms with no sub-second part.
        if (bean.getScanSecond() != null) {
            scanSecond = bean.getScanSecond();
            scanMillis = bean.getScanSecond() * 1000;
        }
    }

    /**
     * Copies both stored timestamps as they are, with no derivation, so the seconds and millis
     * agree only if the stored pair did.
     */
    public MixOrderParams(OfflineScanOrderInfo info) {
        this.orderId = info.getOrderId();
        this.scanSecond = info.getScanTime();
        this.scanMillis = info.getScanMillTime();
    }
}
