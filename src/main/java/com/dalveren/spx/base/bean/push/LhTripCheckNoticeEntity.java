/*
 * Push payload about a trip station check, holding trip, station and message fields that the
 * constructor sets once, plus one mutable flag, isCheckIn. Getters return the stored values
 * unchanged, so string fields may be null. toString lists every field, but first returns
 * PatchProxy's result when it reports isSupported. TAG and KEY_NOTICE_ENTITY are public string
 * constants for callers.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LhTripCheckNoticeEntity implements PushEntity {
    public static final String TAG = "LhTripCheckNotice";
    public static final String KEY_NOTICE_ENTITY = "notice_entity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All mapped fields are final and set only in the constructor, so isCheckIn is the only state
     * that can change after creation.
     */
    @SerializedName("trip_id")
    public final long tripId;
    @SerializedName("title")
    public final String title;
    @SerializedName("message")
    public final String noticeMessage;
    @SerializedName("station_id")
    public final int stationId;
    @SerializedName("station_name")
    public final String stationName;
    @SerializedName("position_type")
    public final int positionType;
    @SerializedName("station_sequence")
    public final int stationSequence;

    public boolean isCheckIn;

    /**
     * Stores the arguments as given, with no checks, so null strings and zero ids are kept.
     */
    public LhTripCheckNoticeEntity(long tripId, String title, String noticeMessage, int stationId, String stationName, int positionType, int stationSequence) {
        this.tripId = tripId;
        this.title = title;
        this.noticeMessage = noticeMessage;
        this.stationId = stationId;
        this.stationName = stationName;
        this.positionType = positionType;
        this.stationSequence = stationSequence;
    }

    public long getTripId() {
        return tripId;
    }

    public String getTitle() {
        return title;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getStationSequence() {
        return stationSequence;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    @Override
    public String toString() {
        // The text labels positionType as stationPosition and stationSequence as station_sequence,
        // which matters when searching logs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10639, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return "LhTripCheckNoticeEntity{" +
                "tripId=" + tripId +
                ", title='" + title + '\'' +
                ", noticeMessage='" + noticeMessage + '\'' +
                ", stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                ", stationPosition=" + positionType +
                ", station_sequence=" + stationSequence +
                ", isCheckIn=" + isCheckIn +
                '}';
    }
}
