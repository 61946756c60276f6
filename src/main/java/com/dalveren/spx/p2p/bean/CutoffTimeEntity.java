/*
 * Holds one integer that Gson parses from the cutoff_time key; the no-arg constructor serves Gson
 * and the other serves direct construction.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CutoffTimeEntity implements Serializable {
    @SerializedName("cutoff_time")
    public int cutoffTime;

    public CutoffTimeEntity() {
    }

    public CutoffTimeEntity(int cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public int getCutoffTime() {
        return cutoffTime;
    }
}
