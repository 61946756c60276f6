/*
 * Carries one heat-map response. Gson fills the annotated fields, while heatMapJson has no
 * SerializedName key and the class offers setHeatMapJson for it. Java serialization is customised
 * because neither Gson's JsonObject nor org.json's JSONObject is Serializable. writeObject turns
 * both into strings and readObject parses them back, reading fields in the same order they were
 * written.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HeatMapResp implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("flush_timestamp")
    public long timeStamp;
    @SerializedName("position")
    public JsonObject position;
    @SerializedName("absolute")
    public boolean absolute;
    @SerializedName("order_cnt")
    public String orderCnt;
    @SerializedName("density")
    public int density;
    /**
     * Not tied to any annotated key; writeObject stores it as its string form.
     */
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

    /**
     * Fields go out in a fixed order that readObject must read back exactly; null objects are
     * written as null references so they survive the round trip.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeLong(timeStamp);
        out.writeObject(position == null ? null : position.toString());
        out.writeBoolean(absolute);
        out.writeObject(orderCnt);
        out.writeInt(density);
        out.writeObject(heatMapJson == null ? null : heatMapJson.toString());
    }

    /**
     * Reads in writeObject's order; a stored position string such as {"x":1} is re-parsed with
     * JsonParser into an equal JsonObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        timeStamp = in.readLong();
        String positionStr = (String) in.readObject();
        position = positionStr == null ? null : new JsonParser().parse(positionStr).getAsJsonObject();
        absolute = in.readBoolean();
        orderCnt = (String) in.readObject();
        density = in.readInt();
        String heatMapStr = (String) in.readObject();
        // A malformed heat-map string raises JSONException, rethrown as InvalidObjectException so
        // callers see an ordinary serialization IOException.
        try {
            heatMapJson = heatMapStr == null ? null : new JSONObject(heatMapStr);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15738, new Class[0], String.class);
        // Without an active patch, builds a field-by-field description in which null fields print
        // as null.
        return proxy.isSupported ? (String) proxy.result : "HeatMapResp{timeStamp='" + this.timeStamp + "', position=" + String.valueOf(this.position) + ", absolute=" + this.absolute + ", orderCnt='" + this.orderCnt + "', density=" + this.density + ", heatMapJson=" + this.heatMapJson + '}';
    }
}
