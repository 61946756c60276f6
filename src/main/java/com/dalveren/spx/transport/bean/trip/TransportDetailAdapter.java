/*
 * Holds one stop of a transport trip as a plain mutable record: station name, contact, address,
 * coordinates, position in the trip, a delivered flag and a show flag, read through the
 * TransportDetailEntity getters. Callers fill it through the setters or the public fields, then
 * append display entries one at a time with addDisplayList, which creates the backing list on
 * first use.
 */
package com.dalveren.spx.transport.bean.trip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.transport.bean.LHTaskDisplayEntity;

import java.util.ArrayList;
import java.util.List;

public class TransportDetailAdapter implements TransportDetailEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first addDisplayList call, so getDisplayList returns null for a stop
     * that never had an entry added, and callers must handle that case.
     */
    public List<LHTaskDisplayEntity> list;

    public boolean isDelivered;
    public int sequenceNumber;
    /**
     * Defaults to true, so a new stop reports itself as shown until setItemShow(false) is called.
     */
    public boolean isItemShow = true;
    public String stationName;
    public String contact;
    public String stationAddress;
    public double stationLatitude;
    public double stationLongitude;

    public void addDisplayList(LHTaskDisplayEntity entity) {
        // Robust hotfix hook: a loaded patch takes over this call.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 2886,
                new Class[]{LHTaskDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        // The list is built on the first add and reused afterwards; entries keep insertion order,
        // and adding the same entity twice stores it twice.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(entity);
    }

    public List<LHTaskDisplayEntity> getDisplayList() {
        return list;
    }

    public boolean isDelivered() {
        return this.isDelivered;
    }

    @Override
    public boolean isDelivered(boolean fromWay) {
        return this.isDelivered;
    }

    @Override
    public String getStationName() {
        return stationName;
    }

    @Override
    public String getStationContact() {
        return contact;
    }

    @Override
    public String getStationAddress() {
        return stationAddress;
    }

    @Override
    public double getStationLatitude() {
        return stationLatitude;
    }

    @Override
    public double getStationLongitude() {
        return stationLongitude;
    }

    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public boolean isItemShow() {
        return isItemShow;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    public void setItemShow(boolean itemShow) {
        isItemShow = itemShow;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }
}
