/*
 * Wraps one Boolean flag that Gson fills from the JSON key "data"; getSupport returns it
 * unchanged, so it is null when the key is absent.
 */
package com.dalveren.spx.delivery.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopeePaySupportBean implements Serializable {

    @SerializedName("data")
    public Boolean support;

    public ShopeePaySupportBean(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }
}
