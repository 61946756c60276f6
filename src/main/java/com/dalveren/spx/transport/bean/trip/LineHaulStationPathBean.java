/*
 * Mutable view model for one stop on a trip's station path, built through one of two constructors
 * that each fill a different subset of fields. The station-list constructor sets the selection and
 * cross-day data, while the store-point constructor, also reached through the static factory, sets
 * docking name, quantities and status. Fields a constructor skips keep Java defaults: null, 0 or
 * false. The two flags at the end start false and can only be changed afterwards through their
 * setters.
 */
package com.dalveren.spx.transport.bean.trip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LineHaulStationPathBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int sequenceNumber;
    public String stationName;
    public long time;
    public String dockingName;
    public int loadQuantity;
    public int unloadQuantity;
    public int expectedUnloadQuantity;
    public int status;
    public boolean isSelect;
    public long crossDay;
    /**
     * Both flags start false under either constructor and change only through
     * setEcitLaterThanStation and setCheckPoint.
     */
    public boolean mIsEcitLaterThanStation = false;
    public boolean mIsCheckPoint = false;

    /**
     * Leaves dockingName null and all quantities and status at 0, so getDockingName returns "" and
     * getPendingUnloadQuantity returns 0 for objects built here.
     */
    public LineHaulStationPathBean(int sequenceNumber, String stationName, long time, boolean isSelect, long crossDay) {
        this.sequenceNumber = sequenceNumber;
        this.stationName = stationName;
        this.time = time;
        this.isSelect = isSelect;
        this.crossDay = crossDay;
    }

    /**
     * Leaves isSelect false and crossDay 0, so isSelect() and getCrossDay() report those defaults
     * for objects built here.
     */
    public LineHaulStationPathBean(int sequenceNumber, String stationName, long time, String dockingName, int loadQuantity, int unloadQuantity, int expectedUnloadQuantity, int status) {
        this.sequenceNumber = sequenceNumber;
        this.stationName = stationName;
        this.time = time;
        this.dockingName = dockingName;
        this.loadQuantity = loadQuantity;
        this.unloadQuantity = unloadQuantity;
        this.expectedUnloadQuantity = expectedUnloadQuantity;
        this.status = status;
    }

    /**
     * Static factory, so Robust is given a null receiver and the static flag true; the primitive
     * arguments are boxed to match the Class array. Without a patch it simply calls the
     * eight-argument constructor.
     */
    public static LineHaulStationPathBean generateStationPathBeanForStorePoint(int sequenceNumber, String stationName, long time, String dockingName, int loadQuantity, int unloadQuantity, int expectedUnloadQuantity, int status) {
        LineHaulStationPathBean result = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{new Integer(sequenceNumber), stationName, new Long(time), dockingName, new Integer(loadQuantity), new Integer(unloadQuantity), new Integer(expectedUnloadQuantity), new Integer(status)},
                null, changeQuickRedirect, true, 2562,
                new Class[]{int.class, String.class, long.class, String.class, int.class, int.class, int.class, int.class},
                LineHaulStationPathBean.class);
        if (proxyResult.isSupported) {
            result = (LineHaulStationPathBean) proxyResult.result;
        } else {
            result = new LineHaulStationPathBean(sequenceNumber, stationName, time, dockingName, loadQuantity, unloadQuantity, expectedUnloadQuantity, status);
        }

        return result;
    }

    public long getCrossDay() {
        return crossDay;
    }

    /**
     * Maps a null docking name to "", so callers can display it without a null check; stationName
     * gets no such fallback.
     */
    public String getDockingName() {
        return dockingName == null ? "" : dockingName;
    }

    public int getExpectedUnloadQuantity() {
        return expectedUnloadQuantity;
    }

    public int getLoadQuantity() {
        return loadQuantity;
    }

    /**
     * Derived, not stored: expected minus already unloaded, e.g. 10 - 4 = 6. The result is
     * negative when more was unloaded than expected, e.g. 5 - 7 = -2.
     */
    public int getPendingUnloadQuantity() {
        return expectedUnloadQuantity - unloadQuantity;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getUnloadQuantity() {
        return unloadQuantity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isEcitLaterThanStation() {
        return mIsEcitLaterThanStation;
    }

    public void setEcitLaterThanStation(boolean ecitLaterThanStation) {
        mIsEcitLaterThanStation = ecitLaterThanStation;
    }

    public boolean isCheckPoint() {
        return mIsCheckPoint;
    }

    public void setCheckPoint(boolean checkPoint) {
        this.mIsCheckPoint = checkPoint;
    }
}
