/*
 * Value object for a station, identified by its id and name, built directly or by Gson and
 * Serializable so it can be passed whole. equals and hashCode both read the same two fields, so
 * instances with the same id and name match as keys in sets and maps. toString, equals and
 * hashCode each first ask the Robust PatchProxy whether a patch handles the call.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

public class StationBean implements Serializable {

    /**
     * Assigned by the Robust patch runtime, not by this class; each PatchProxy.proxy call below
     * passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int INT = 31;

    public StationBean(int stationId, String stationName) {
        this.stationId = stationId;
        this.stationName = stationName;
    }

    @SerializedName("station_id")
    public int stationId;
    @SerializedName("station_name")
    public String stationName;

    @Override
    public String toString() {
        // When a patch supports this call, its result is returned and the string below is never
        // built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18935, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "StationBean{" +
                "stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18936, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a StationBean, even when its
        // fields match.
        if (o == null || StationBean.class != o.getClass()) return false;
        StationBean that = (StationBean) o;
        if (stationId != that.stationId) return false;
        // Objects.equals lets two null names match instead of throwing.
        return Objects.equals(stationName, that.stationName);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18937, new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        int result2 = stationId;
        // Example: id 5 with a null name gives 31 * 5 + 0 = 155; equal objects produce equal
        // values because equals reads the same two fields.
        result2 = INT * result2 + (stationName != null ? stationName.hashCode() : 0);
        return result2;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }
}
