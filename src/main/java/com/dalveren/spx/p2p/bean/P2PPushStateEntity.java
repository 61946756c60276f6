package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the push-notification switch: pn_switch 0 turns P2P pushes on, 1 turns them off (the same
 * encoding as P2PPersonalConfigInfo.pushSwitch).
 */
public class P2PPushStateEntity {
    @SerializedName("pn_switch")
    public int pushSwitch;

    public P2PPushStateEntity(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}
