package com.dalveren.spx.p2p.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class HeatMapResp implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("flush_timestamp")
    public long timeStamp;
    @SerializedName("position")
    public JsonObject position;
    @SerializedName("absolute")
    public boolean absolute;
    /**
     * The order count arrives as a string, so parse it before comparing or summing.
     */
    @SerializedName("order_cnt")
    public String orderCnt;
    @SerializedName("density")
    public int density;
    public JSONObject heatMapJson;

    public HeatMapResp() {
    }

    public HeatMapResp(long timeStamp, JsonObject position, boolean absolute, String orderCnt, int density) {
        this.timeStamp = timeStamp;
        this.position = position;
        this.absolute = absolute;
        this.orderCnt = orderCnt;
        this.density = density;
    }

    public int getDensity() {
        return density;
    }

    public JSONObject getHeatMapJson() {
        return heatMapJson;
    }

    public String getOrderCnt() {
        return orderCnt;
    }

    public JsonObject getPosition() {
        return position;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public void setHeatMapJson(JSONObject heatMapJson) {
        this.heatMapJson = heatMapJson;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15738, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : "HeatMapResp{timeStamp='" + this.timeStamp + "', position=" + String.valueOf(this.position) + ", absolute=" + this.absolute + ", orderCnt='" + this.orderCnt + "', density=" + this.density + ", heatMapJson=" + this.heatMapJson + '}';
    }
}
