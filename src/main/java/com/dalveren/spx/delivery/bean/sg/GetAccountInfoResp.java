/*
 * Holds a response that Gson fills with two counts and the "classify_list" array of driver groups.
 * getAccountInfoList replaces a missing list with an empty immutable one, and setters let code
 * replace any field.
 */
package com.dalveren.spx.delivery.bean.sg;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class GetAccountInfoResp {
    @SerializedName("order_total")
    public int               orderTotal;
    @SerializedName("total")
    public int               total;
    @SerializedName("classify_list")
    public List<AccountInfo> accountInfoList;

    @NonNull
    public List<AccountInfo> getAccountInfoList() {
        // Adding to the returned list fails while the field is null, because Collections.emptyList
        // is immutable.
        return accountInfoList == null ? Collections.emptyList() : accountInfoList;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setAccountInfoList(List<AccountInfo> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
