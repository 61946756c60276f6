/*
 * Wraps the trip list returned for a driver report and offers filtered and formatted views of it.
 * Each DriveReportTripBean carries its stations as StationInfo items. getTripDetail orders those
 * stations by sequence number and joins their names into a route string, while trips themselves
 * sort by drive completion time. getMatchedTripInfoList keeps only trips flagged as matching, and
 * each list getter turns a null list into an empty one.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.HomeStringIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @About List of trips; the match field tells whether a trip matches.
 */
public class DriveReportTripInfoListBean implements Serializable {
    /**
     * Separator placed between station names in getTripDetail, never after the last one.
     */
    public static final String SPLIT_STR = " -> ";

    @SerializedName("list")
    public List<DriveReportTripInfoListBean.DriveReportTripBean> tripInfoList;

    @NonNull
    public List<DriveReportTripBean> getTripInfoList() {
        if (tripInfoList == null) return Collections.emptyList();
        return tripInfoList;
    }

    /**
     * Counts straight from the field, giving 0 for a null list without building an empty one.
     */
    public int getTripInfoListSize() {
        return tripInfoList != null ? tripInfoList.size() : 0;
    }

    public void setTripInfoList(List<DriveReportTripBean> tripInfoList) {
        this.tripInfoList = tripInfoList;
    }

    public List<DriveReportTripBean> getMatchedTripInfoList() {
        // Returns a new list on each call. Null or empty input gives an immutable empty list, and
        // null elements are skipped rather than rejected.
        if (StringCheckUtil.isCollectionEmpty(tripInfoList)) return Collections.emptyList();
        List<DriveReportTripBean> matchList = new ArrayList<>();
        for (DriveReportTripBean bean : tripInfoList) {
            if (bean != null && bean.isMatch()) matchList.add(bean);
        }
        return matchList;
    }

    public static class DriveReportTripBean implements Serializable, Comparable<DriveReportTripBean> {
        public static final int TRIP_TYPE_LONG = 1;
        public static final int TRIP_TYPE_SHORT = 2;

        @SerializedName("trip_number")
        public String tripNumber;

        @SerializedName("calculate_time")
        public long calculateTime;

        @SerializedName("trip_station")
        public List<StationInfo> tripStations;

        @SerializedName("assign_time")
        public long assignedTime;

        @SerializedName("trip_id")
        public String tripId;

        @SerializedName("is_match")
        public boolean isMatch;

        @SerializedName("completion_time_of_drive")
        public long completionTimeOfDrive;

        @SerializedName("trip_type")
        public int tripType;

        public long getAssignedTime() {
            return assignedTime;
        }

        public String getTripDetail() {
            // Empty or missing stations give "" rather than null.
            if (StringCheckUtil.isCollectionEmpty(tripStations)) return "";
            StringBuilder stringBuilder = new StringBuilder();
            // Sorts the field's own list by sequenceNumber, so the new order remains after the
            // call. For example, stations A(2), B(1), C(3) become B, A, C and the result is "B ->
            // A -> C"; a single station yields just its name.
            Collections.sort(tripStations);
            for (int index = 0; index < tripStations.size(); index++) {
                String stationName = tripStations.get(index).getStationName();
                if (index != tripStations.size() - 1) {
                    stringBuilder.append(stationName).append(SPLIT_STR);
                } else {
                    stringBuilder.append(stationName);
                }
            }
            return stringBuilder.toString();
        }

        public String getTripNumber() {
            return tripNumber;
        }

        @StringRes
        public int getTripType() {
            // Maps tripType to a string resource id: 1 gives the long-haul text and 2 the
            // short-haul text. Any other value returns -1, which is not a resource id, so -1 has
            // to be handled before any resource lookup.
            int tripTypeStrId = -1;
            if (tripType == TRIP_TYPE_LONG) {
                tripTypeStrId = HomeStringIds.driver_report_long_haul;
            } else if (tripType == TRIP_TYPE_SHORT) {
                tripTypeStrId = HomeStringIds.driver_report_short_haul;
            }
            return tripTypeStrId;
        }

        public boolean isLongHaulTrip() {
            return tripType == TRIP_TYPE_LONG;
        }

        public boolean isMatch() {
            return isMatch;
        }

        public boolean isShortHaulTrip() {
            return tripType == TRIP_TYPE_SHORT;
        }

        @NonNull
        @Override
        public String toString() {
            return "DriveReportTripBean{"
                    + "tripNumber='"
                    + tripNumber
                    + '\''
                    + ", calculateTime="
                    + calculateTime
                    + ", tripStations="
                    + tripStations
                    + ", assignedTime="
                    + assignedTime
                    + ", tripId='"
                    + tripId
                    + '\''
                    + ", isMatch="
                    + isMatch
                    + ", completionTimeOfDrive="
                    + completionTimeOfDrive
                    + ", tripType="
                    + tripType
                    + '}';
        }

        @Override
        public int compareTo(DriveReportTripBean driveReportTripBean) {
            // Compares by completionTimeOfDrive and returns only the sign of the long difference,
            // never casting it to int. For example, 5000 against 3000 gives diff 2000 and returns
            // 1; equal times return 0.
            long diff = this.completionTimeOfDrive - driveReportTripBean.completionTimeOfDrive;
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    public static class StationInfo implements Comparable<StationInfo>, Serializable {

        @SerializedName("station_id")
        public int stationId;

        @SerializedName("station_name")
        public String stationName;

        /** The sequence number of the station in the trip */
        @SerializedName("sequence_number")
        public int sequenceNumber;

        public int getSequenceNumber() {
            return sequenceNumber;
        }

        public int getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        @Override
        public int compareTo(StationInfo stationInfo) {
            // Orders stations ascending by sequenceNumber; for example, 3 against 1 gives 2, so
            // the station numbered 1 sorts first.
            return this.getSequenceNumber() - stationInfo.getSequenceNumber();
        }
    }
}
