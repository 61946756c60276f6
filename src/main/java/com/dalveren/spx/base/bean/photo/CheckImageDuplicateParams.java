/*
 * Holds an order id, order type, sequence and a list of file names under Gson keys. It is built
 * either from a ready list or from a single name.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CheckImageDuplicateParams {

    @SerializedName("filename_list")
    public List<String> filenameList;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("sequence")
    public int sequence;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * object.
     */
    public CheckImageDuplicateParams(String orderId, int orderType,
                                     int sequence, List<String> filenameList) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.sequence = sequence;
        this.filenameList = filenameList;
    }

    public CheckImageDuplicateParams(String orderId, int orderType,
                                     int sequence, String filename) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.sequence = sequence;
        // singletonList yields a one-element list that cannot be changed, so adding to the result
        // of getFilenameList() after this constructor throws UnsupportedOperationException. A null
        // filename becomes a list holding null, not an empty list.
        this.filenameList = Collections.singletonList(filename);
    }

    public List<String> getFilenameList() {
        return filenameList;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getSequence() {
        return sequence;
    }
}
