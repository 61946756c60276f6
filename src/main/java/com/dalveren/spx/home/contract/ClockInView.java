package com.dalveren.spx.home.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.bean.checkin.StationDetailBean;

/**
 * Clock in view interface contract
 *
 */
public interface ClockInView {
    int getClockInType();

    void setClockInType(int value);

    long getLastClockInTime();

    StationDetailBean getStationDetail();

    /**
     * show station detail info
     */
    void showStationDetail(StationDetailBean stationDetail);

    void showClockInResult();

    /**
     * update location
     *
     * @param latitude user current lat
     * @param longitude user current lng
     */
    void updateLocation(double latitude, double longitude);

    /**
     * check distance
     *
     * @param latitude user current lat
     * @param longitude user current lng
     */
    void checkDistance(double latitude, double longitude);

    /**
     * clock in with location
     *
     * @param latitude user current lat
     * @param longitude user current lng
     */
    void clockInWithLatLng(double latitude, double longitude, int lastClockInType,
                           String failedReason);

    /**
     * clock in cancel by user
     */
    void onClockInCancel();

    /**
     * Fills in default arguments for clockInWithLatLng before delegating to the view.
     */
    final class ClockInDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static void clockInWithLatLngDefaults(ClockInView clockInView, double latitude, double longitude,
                                                     int lastClockInType, String failedReason, int mask, Object marker) {
            // When the PatchProxy reports the call as supported, it has handled the call and the
            // defaults are skipped.
            if (PatchProxy.proxy(new Object[]{clockInView, new Double(latitude), new Double(longitude),
                    new Integer(lastClockInType), failedReason, new Integer(mask), marker}, null,
                    ClockInDefaults.changeQuickRedirect, true, 21509, new Class[]{ClockInView.class,
                            Double.TYPE, Double.TYPE, Integer.TYPE, String.class, Integer.TYPE, Object.class},
                    Void.TYPE).isSupported) {
                return;
            }
                    // A non-null marker means a super call, which cannot take default arguments,
                    // so it is rejected.
                    if (marker != null) {
                        throw new UnsupportedOperationException(
                            "Super calls with default arguments not supported in this target, function: clockInWithLatLng");
                    }
                    // Bit 8 of mask is the only one read: with mask 8 failedReason becomes an
                    // empty string, whatever was passed. Other bits are ignored.
                    if ((mask & 8) != 0) {
                        failedReason = "";
                    }
                    clockInView.clockInWithLatLng(latitude, longitude, lastClockInType, failedReason);
        }

    }
}
