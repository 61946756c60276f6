/*
 * Gson-mapped payload for the auto-accept switch: the boolean is written as auto_accept, 1 for
 * true and 0 for false.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PAutoAcceptParams {
    @SerializedName("auto_accept")
    public int autoAcceptSwitch;

    public P2PAutoAcceptParams(boolean autoAcceptSwitch) {
        this.autoAcceptSwitch = autoAcceptSwitch ? 1 : 0;
    }

    public int getAutoAcceptSwitch() {
        return autoAcceptSwitch;
    }
}
