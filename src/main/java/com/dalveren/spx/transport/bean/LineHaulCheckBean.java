/*
 * Maps a line-haul check response into stations, each with an id, a name, a list of strings under
 * to_list and a total. Both list getters turn a missing JSON array into an empty list, so callers
 * can iterate without a null check, unless a Robust patch returns something else.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class LineHaulCheckBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("station_list")
    public List<StationToBean> stationList;

    public List<StationToBean> getStationList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2534, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list from Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException. A list parsed from JSON is returned as the same instance,
        // so changes to it stay on this bean.
        if (stationList == null) {
            return Collections.emptyList();
        }
        return stationList;
    }

    public static class StationToBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("station_id")
        public long stationId;

        @SerializedName("station_name")
        public String stationName;

        @SerializedName("to_list")
        public List<String> toList;

        /**
         * total is parsed on its own and is not computed from toList, so the two can differ.
         */
        @SerializedName("total")
        public int total;

        public long getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public List<String> getToList() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2533, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            if (toList == null) {
                return Collections.emptyList();
            }
            return toList;
        }

        public int getTotal() {
            return total;
        }
    }
}
