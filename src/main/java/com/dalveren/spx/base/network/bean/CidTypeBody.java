/*
 * Gson-serialized request body carrying a cid and a type string, both set once through the
 * constructor.
 */
package com.dalveren.spx.base.network.bean;

import com.google.gson.annotations.SerializedName;

public class CidTypeBody {

    @SerializedName("cid")
    public String cid;

    @SerializedName("type")
    public String type;

    public CidTypeBody(String cid, String type) {
        this.cid = cid;
        this.type = type;
    }
}
