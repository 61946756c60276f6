/*
 * Serializable response holding return order groups and a total. The list getter never returns
 * null, so callers can iterate without checking.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ReturnExpressDetailResp implements Serializable {

    @SerializedName("group_list")
    public List<ReturnOrderGroupBean> ro_group_list;

    @SerializedName("total")
    public int total;

    /**
     * A missing group_list yields Collections.emptyList(), which is immutable, so callers must not
     * add to the result.
     */
    public List<ReturnOrderGroupBean> getRoGroupList() {
        if (ro_group_list == null) {
            return Collections.emptyList();
        }
        return ro_group_list;
    }

    public int getTotal() {
        return total;
    }

    public void setRoGroupList(List<ReturnOrderGroupBean> list) {
        ro_group_list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
