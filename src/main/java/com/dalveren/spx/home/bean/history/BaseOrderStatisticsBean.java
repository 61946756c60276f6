/*
 * Holds order counts for one period, mapped by Gson from total, delivered, on_hold, assigned and
 * retrieved, and turns them into display entries through getOrderNumInfoList. Subclasses change
 * which entries appear by overriding showRetrieved, which getOrderNumInfoList checks before adding
 * the last entry.
 */
package com.dalveren.spx.home.bean.history;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.ui.adapter.data.OrderNumInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseOrderStatisticsBean {

    @SerializedName("total")
    public int total;
    @SerializedName("delivered")
    public int delivered;
    @SerializedName("on_hold")
    public int onHold;
    @SerializedName("assigned")
    public int assigned;
    @SerializedName("retrieved")
    public int retrieved;

    public int getRetrieved() {
        return retrieved;
    }

    public int getTotal() {
        return total;
    }

    public int getDelivered() {
        return delivered;
    }

    public int getOnHold() {
        return onHold;
    }

    public int getAssigned() {
        return assigned;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseOrderStatisticsBean{" +
                "total=" + total +
                ", delivered=" + delivered +
                ", onHold=" + onHold +
                ", assigned=" + assigned +
                '}';
    }

    /**
     * Always true here, so the base class always lists five entries; DriverOrderStatisticsBean
     * overrides it.
     */
    public boolean showRetrieved() {
        return true;
    }

    /**
     * Builds entries in a fixed order: total, assigned under the lh_title_todo string, delivered,
     * on hold, then retrieved only if showRetrieved is true, with every label looked up through
     * AppContextHolder and every entry given the same timeLabelType. For example total 10,
     * assigned 3, delivered 6, on hold 1 and retrieved 0 give five entries with those counts in
     * that order, or four when showRetrieved is false.
     */
    public List<OrderNumInfo> getOrderNumInfoList(int timeLabelType) {
        List<OrderNumInfo> orderNumInfoList = new ArrayList<>();
        orderNumInfoList.add(new OrderNumInfo(getTotal(), AppContextHolder.getString(HomeStringIds.total), timeLabelType));
        orderNumInfoList.add(new OrderNumInfo(getAssigned(), AppContextHolder.getString(HomeStringIds.lh_title_todo), timeLabelType));
        orderNumInfoList.add(new OrderNumInfo(getDelivered(), AppContextHolder.getString(HomeStringIds.delivered), timeLabelType));
        orderNumInfoList.add(new OrderNumInfo(getOnHold(), AppContextHolder.getString(HomeStringIds.on_hold), timeLabelType));
        if(showRetrieved()) {
            orderNumInfoList.add(new OrderNumInfo(getRetrieved(), AppContextHolder.getString(HomeStringIds.locker_retrieved_tab_title), timeLabelType));
        }
        return orderNumInfoList;
    }
}
