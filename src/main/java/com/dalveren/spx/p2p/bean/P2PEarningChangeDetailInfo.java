/*
 * Old and new compensation read by Gson; with no constructor declared, missing keys leave 0.0,
 * which reads the same as a real zero.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PEarningChangeDetailInfo {
    @SerializedName("old_compensation")
    public double oldCompensation;

    @SerializedName("new_compensation")
    public double newCompensation;

    public double getNewCompensation() {
        return newCompensation;
    }

    public double getOldCompensation() {
        return oldCompensation;
    }
}
