package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountTodoSequenceResp implements Serializable {

    @SerializedName("total")
    public int total;
    /**
     * Filled from "driver_list". Gson leaves it null when the key is absent, so getList can return
     * null.
     */
    @SerializedName("driver_list")
    public List<TodoOrderSequenceBean> list;

    public List<TodoOrderSequenceBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
