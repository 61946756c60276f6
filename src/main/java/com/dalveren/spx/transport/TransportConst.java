/*
 * Holds trip driver states as enum constants that each carry an integer status code, plus two
 * fixed arrays of status codes.
 */
package com.dalveren.spx.transport;

import com.meituan.robust.ChangeQuickRedirect;

public class TransportConst {

    public enum TripDriverStatus {
        PENDING(0),
        ARRIVED(50),
        DEPARTED(40),
        UNKOWN(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;

        TripDriverStatus(int v) {
            status = v;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Compares the argument with ARRIVED's code, not with this constant's own code, so
         * PENDING.isArrive(50) is also true.
         */
        public boolean isArrive(int status) {
            return ARRIVED.status == status;
        }

        public boolean isDepart(int status) {
            return DEPARTED.status == status;
        }
    }

    /**
     * Code 90 appears in both this array and pickupStatusCodes.
     */
    public static final int[] statusCodesList = new int[]{30, 40, 90};

    public static final int[] pickupStatusCodes = new int[]{90, 100};

}
