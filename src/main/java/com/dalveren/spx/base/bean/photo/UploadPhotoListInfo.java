/*
 * Generic Serializable wrapper whose list Gson reads from and writes to the "data_list" key.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadPhotoListInfo<T> implements Serializable {
    @SerializedName("data_list")
    public List<T> list;

    public UploadPhotoListInfo(List<T> list){
        this.list=list;
    }

    public List<T> getList() {
        return list;
    }

}
