/*
 * Holds auto-accept settings mapped by Gson: a force flag, two distance limits and an assignment
 * time limit, all plain ints that stay 0 when their key is absent.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PAutoAcceptServerConfigInfo {
    @SerializedName("force_auto_accept")
    public int forceAutoAccept;

    /**
     * The two distance limits have no setters, so only Gson or the four-argument constructor sets
     * them.
     */
    @SerializedName("delivery_distance_limit")
    public int deliveryDistanceLimit;

    @SerializedName("pickup_distance_limit")
    public int pickupDistanceLimit;

    @SerializedName("p2p_app_assignment_time_limit")
    public int assignmentTimeLimit;

    public P2PAutoAcceptServerConfigInfo() {
    }

    public P2PAutoAcceptServerConfigInfo(int forceAutoAccept, int deliveryDistanceLimit, int pickupDistanceLimit, int assignmentTimeLimit) {
        this.forceAutoAccept = forceAutoAccept;
        this.deliveryDistanceLimit = deliveryDistanceLimit;
        this.pickupDistanceLimit = pickupDistanceLimit;
        this.assignmentTimeLimit = assignmentTimeLimit;
    }

    public int getAssignmentTimeLimit() {
        return assignmentTimeLimit;
    }

    public int getDeliveryDistanceLimit() {
        return deliveryDistanceLimit;
    }

    public int getForceAutoAccept() {
        return forceAutoAccept;
    }

    public int getPickupDistanceLimit() {
        return pickupDistanceLimit;
    }

    /**
     * Only exactly 1 counts as forced; 0, 2 or a missing key all give false.
     */
    public boolean isForceAutoAccept() {
        return forceAutoAccept == 1;
    }

    public void setAssignmentTimeLimit(int assignmentTimeLimit) {
        this.assignmentTimeLimit = assignmentTimeLimit;
    }

    /**
     * Stores the raw int, so isForceAutoAccept turns true only after setForceAutoAccept(1).
     */
    public void setForceAutoAccept(int forceAutoAccept) {
        this.forceAutoAccept = forceAutoAccept;
    }
}
