/*
 * Gson-mapped response holding three lists of order ids. The getters turn a missing (null) list
 * into an empty one, and one method merges the two return-order lists.
 */
package com.dalveren.spx.rts.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TodoOrderIdList {

    @SerializedName("delivery_forward_order")
    public List<String> deliveryOrderIdList;

    @SerializedName("delivery_return_order")
    public List<String> deliveryReturnOrderIdList;

    //逆向业务Tab
    @SerializedName("return_return_order")
    public List<String> returnOrderIdList;

    @NonNull
    public List<String> getAllRetrunOrderIdList() {
        // Builds a fresh list on each call, with delivery-return ids first and then return ids,
        // keeping duplicates; e.g. [A] and [B, A] give [A, B, A].
        List<String> idList = new ArrayList<>();
        idList.addAll(getDeliveryReturnOrderIdList());
        idList.addAll(getReturnOrderIdList());
        return idList;
    }

    @NonNull
    public List<String> getDeliveryOrderIdList() {
        // When the key was absent the field is null and Collections.emptyList() is returned
        // instead, which is immutable, so callers must not add to it.
        return deliveryOrderIdList == null ? Collections.emptyList() : deliveryOrderIdList;
    }

    @NonNull
    public List<String> getDeliveryReturnOrderIdList() {
        return deliveryReturnOrderIdList == null ? Collections.emptyList() : deliveryReturnOrderIdList;
    }

    @NonNull
    public List<String> getReturnOrderIdList() {
        return returnOrderIdList == null ? Collections.emptyList() : returnOrderIdList;
    }

    public void setDeliveryOrderIdList(List<String> deliveryOrderIdList) {
        this.deliveryOrderIdList = deliveryOrderIdList;
    }

    public void setDeliveryReturnOrderIdList(List<String> deliveryReturnOrderIdList) {
        this.deliveryReturnOrderIdList = deliveryReturnOrderIdList;
    }

    public void setReturnOrderIdList(List<String> returnOrderIdList) {
        this.returnOrderIdList = returnOrderIdList;
    }
}
