/*
 * Holds two per-user switches as the raw ints Gson reads from pn_switch and auto_accept, plus
 * boolean views that hide their opposite encodings.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PPersonalConfigInfo {
    @SerializedName("pn_switch")
    public int pushSwitch;
    @SerializedName("auto_accept")
    public int autoAcceptSwitch;

    public P2PPersonalConfigInfo() {}

    public int getAutoAcceptSwitch() {
        return autoAcceptSwitch;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    /**
     * Only exactly 1 means enabled, so a raw value such as 2 reads as disabled.
     */
    public boolean isAutoAcceptEnable() {
        return autoAcceptSwitch == 1;
    }

    /**
     * Inverted: 0 means enabled, so setPushEnable(true) stores 0 and setPushEnable(false) stores
     * 1; any nonzero raw value reads as disabled.
     */
    public boolean isPushEnable() {
        return pushSwitch == 0;
    }

    public void setAutoAcceptEnable(boolean autoAcceptEnable) {
        this.autoAcceptSwitch = autoAcceptEnable ? 1 : 0;
    }

    public void setAutoAcceptSwitch(int autoAcceptSwitch) {
        this.autoAcceptSwitch = autoAcceptSwitch;
    }

    public void setPushEnable(boolean pushEnable) {
        this.pushSwitch = pushEnable ? 0 : 1;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    /**
     * Stores raw codes unchanged, so pushSwitch 0 here means push is on.
     */
    public P2PPersonalConfigInfo(int pushSwitch, int autoAcceptSwitch) {
        this.pushSwitch = pushSwitch;
        this.autoAcceptSwitch = autoAcceptSwitch;
    }

    /**
     * Goes through the setters, so the booleans are converted to each switch's own encoding.
     */
    public P2PPersonalConfigInfo(boolean pushEnable, boolean autoAcceptEnable) {
        setPushEnable(pushEnable);
        setAutoAcceptEnable(autoAcceptEnable);
    }
}
