/*
 * Generic wrapper that Gson writes as an object with one image_data_list array. The list passed in
 * is stored, not copied, and getList returns that same reference.
 */
package com.dalveren.spx.base.bean.monitor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PictureListInfo<T> implements Serializable {

    @SerializedName("image_data_list")
    public List<T> list;

    public PictureListInfo(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
