/*
 * Holds one day of earnings read by Gson: the date, total pay, trip count, and that day's
 * incentive and trip entries. getItemList merges the two child lists into one list of
 * P2PEarningItemEntity rows, while getItemType gives the day itself the daily row code.
 */
package com.dalveren.spx.p2p.bean.personal;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P2PEarningDailyBean implements P2PEarningItemEntity {
    @SerializedName("date")
    public long earningDate;
    @SerializedName("total_compensation")
    public double totalCompensation;
    @SerializedName("total_trip")
    public int totalTrip;
    @SerializedName("incentives")
    public List<P2PEarningDailyIncentiveBean> incentiveList;
    @SerializedName("trip_list")
    public List<P2PEarningDailyTripBean> tripList;


    public long getEarningDate() {
        return earningDate;
    }

    /**
     * When both child lists count as empty, this returns the shared immutable empty list, so
     * callers must not add to it. Otherwise it builds a fresh ArrayList with all incentives first
     * and then all trips. For example, 2 incentives and 3 trips give 5 rows, with the incentives
     * at indexes 0 and 1.
     */
    @NonNull
    public List<P2PEarningItemEntity> getItemList() {
        final boolean incentiveListEmpty = StringCheckUtil.isCollectionEmpty(incentiveList);
        final boolean tripListEmpty = StringCheckUtil.isCollectionEmpty(tripList);
        if (incentiveListEmpty && tripListEmpty) {
            return Collections.emptyList();
        }
        final List<P2PEarningItemEntity> itemList = new ArrayList<>();
        if (!incentiveListEmpty) {
            itemList.addAll(incentiveList);
        }
        if (!tripListEmpty) {
            itemList.addAll(tripList);
        }
        return itemList;
    }

    public double getTotalCompensation() {
        return totalCompensation;
    }

    public int getTotalTrip() {
        return totalTrip;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_EARNING_DAILY;
    }
}
