/*
 * Holds one scan record: a tracking number paired with a long scan time. Both are public and also
 * reachable through plain getters and setters, with no check on either value.
 */
package com.dalveren.spx.delivery.bean.grouping;

public class DeliveryLockerScanItem{

    public String trackingNumber;
    public long scanTime;

    public DeliveryLockerScanItem(String trackingNumber, long scanTime){
        this.trackingNumber = trackingNumber;
        this.scanTime = scanTime;
    }

    public long getScanTime() {
        return scanTime;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
