/*
 * Wraps the leave_apply_list array of a response; the getter returns null when Gson finds no such
 * key.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyListBean {

    @SerializedName(value = "leave_apply_list")
    public List<ApplyInfoBean> applyList;

    public List<ApplyInfoBean> getApplyList() {
        return applyList;
    }
}
