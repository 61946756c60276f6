/*
 * Wraps the seller's order list under the JSON key list. getList returns an immutable empty list
 * when the field is null, so callers can iterate without checks but cannot add to it.
 */
package com.dalveren.spx.rts.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SameSellerOrderInfo implements Serializable {

    @SerializedName("list")
    public List<SameSellerOrderEntity> list;

    public void setList(List<SameSellerOrderEntity> list) {
        this.list = list;
    }

    @NonNull
    public List<SameSellerOrderEntity> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
