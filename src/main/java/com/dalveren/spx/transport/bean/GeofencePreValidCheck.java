/*
 * Bundles a trip id, a stop sequence number, a pre-validation type, the station name, the last
 * check time and a dialog flag into a value set through the constructor and read through getters.
 * Its fields are public and not final, so a holder can still change them after construction.
 */
package com.dalveren.spx.transport.bean;

public class GeofencePreValidCheck {
    public long tripId;

    public long sequenceNumber;

    public int preValidType;

    // station name
    public String stationName;

    // 上次check时间
    public long lastCheckTime;

    // 是否需要弹框
    public boolean showArriveSuccessDialog;

    /**
     * Arguments are stored as given, with no null or range checks, so stationName may be null.
     */
    public GeofencePreValidCheck(long tripId,
                                 long sequenceNumber,
                                 int preValidType,
                                 String stationName,
                                 long lastCheckTime,
                                 boolean showArriveSuccessDialog) {
        this.tripId = tripId;
        this.sequenceNumber = sequenceNumber;
        this.preValidType = preValidType;
        this.stationName = stationName;
        this.lastCheckTime = lastCheckTime;
        this.showArriveSuccessDialog = showArriveSuccessDialog;
    }

    public long getTripId() {
        return tripId;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public int getPreValidType() {
        return preValidType;
    }

    public String getStationName() {
        return stationName;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public boolean isShowArriveSuccessDialog() {
        return showArriveSuccessDialog;
    }
}
