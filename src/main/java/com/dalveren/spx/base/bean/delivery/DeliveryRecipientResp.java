/*
 * Carries one page of recipients from a response, which Gson maps from
 * delivery_order_recipient_list and total. total is stored separately from the list and is never
 * derived from the list's size here.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.recipient.RecipientBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DeliveryRecipientResp implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("delivery_order_recipient_list")
    public List<RecipientBean> recipientList;
    @SerializedName("total")
    public int total;

    public List<RecipientBean> getRecipientList() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                10472,
                new Class[] {},
                List.class);
        if (result.isSupported) {

            return (List<RecipientBean>) result.result;
        }


        // A missing or null list from the response becomes an immutable empty list, so callers can
        // iterate without a null check but must not add to the result.
        return recipientList == null ? Collections.emptyList() : recipientList;
    }

    public int getTotal() {
        return total;
    }


    /**
     * Sets the same field that getRecipientList reads; passing null makes that getter return the
     * empty list.
     */
    public void setDoList(List<RecipientBean> recipientList) {
        this.recipientList = recipientList;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
