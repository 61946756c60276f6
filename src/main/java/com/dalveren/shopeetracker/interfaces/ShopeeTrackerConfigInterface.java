package com.dalveren.shopeetracker.interfaces;

/**
 * Values the host app supplies to every tracked event; read each time an event is built, so they
 * follow the current user.
 */
public interface ShopeeTrackerConfigInterface {

    Long getUserId();

    String getAbtestSignature();

    String getRNVersion();

    /**
     * Device fingerprint reported as dfp_sps; none unless the host supplies one.
     */
    default String getFingerPrint() {
        return null;
    }

    default String getAppsflyerId() {
        return null;
    }
}
