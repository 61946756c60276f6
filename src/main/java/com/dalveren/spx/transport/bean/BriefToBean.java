/*
 * Gson-mapped summary of one transport order, shown as a row in transport lists. Fields come from
 * JSON keys and are read through getters, except navigateEnable, which starts true and can be
 * changed through its setter.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriefToBean implements TransportDisplayEntity, LHTaskDisplayEntity, Serializable {
    @SerializedName("to_number")
    public String toNumber;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("transportation_method")
    public int transportationMethod;
    @SerializedName("dg_type")
    public int dgType;
    /**
     * Defaults to true for every new instance; setNavigateEnable is the only method shown that
     * changes it.
     */
    public boolean navigateEnable = true;

    @Override
    public int getItemType() {
        // Qualified so the constant comes from the imported base TransportDisplayEntity and not
        // from LHTaskDisplayEntity, which also declares ITEM_TYPE_BRIEF_TO.
        return TransportDisplayEntity.ITEM_TYPE_BRIEF_TO;
    }

    public int getDgType() {
        return this.dgType;
    }

    public int getStatus() {
        return this.status;
    }

    public String getToNumber() {
        return this.toNumber;
    }

    public int getTransportationMethod() {
        return this.transportationMethod;
    }

    public int getType() {
        return this.type;
    }

    public boolean isNavigateEnable() {
        return navigateEnable;
    }

    public void setNavigateEnable(boolean navigateEnable) {
        this.navigateEnable = navigateEnable;
    }
}
