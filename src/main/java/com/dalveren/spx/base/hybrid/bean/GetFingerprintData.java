/*
 * Gson-serialized payload that holds one string under the JSON key fingerprint;
 * GetFingerprintModule returns it to web callers.
 */
package com.dalveren.spx.base.hybrid.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.common.Jsonable;

import java.io.Serializable;

/**
 * Get fingerprint data
 */
public class GetFingerprintData extends Jsonable implements Serializable {

    @SerializedName("fingerprint")
    public String fingerprint;

    public GetFingerprintData(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
