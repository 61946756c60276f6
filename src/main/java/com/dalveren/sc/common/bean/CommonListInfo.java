package com.dalveren.sc.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A request body holding a list: {"list": [...]}.
 */
public class CommonListInfo<T> {
    @SerializedName("list")
    public List<T> list;

    public CommonListInfo(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
