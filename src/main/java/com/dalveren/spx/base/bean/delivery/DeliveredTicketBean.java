/*
 * Gson request body for delivered ticket data; a newly built instance sends fee_type_list as [1],
 * which is FEE_TYPE_ALL.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveredTicketBean {
    public static final int FEE_TYPE_ALL = 1;

    @SerializedName("fee_type_list")
    public List<Integer> feeTypeList;

    public DeliveredTicketBean() {
        feeTypeList = new ArrayList<>();
        feeTypeList.add(FEE_TYPE_ALL);
    }

}
