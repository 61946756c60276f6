/*
 * Carries loading ids and one remark text for a remark request. The list is stored as passed, not
 * copied, so later changes to it show up here.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransportAddRemarkToParams {

    @SerializedName("loading_id_list")
    public List<Long> loadingIdList;

    public String remark;

    public TransportAddRemarkToParams(List<Long> loadingIdList, String remark) {
        this.loadingIdList = loadingIdList;
        this.remark = remark;
    }

}
