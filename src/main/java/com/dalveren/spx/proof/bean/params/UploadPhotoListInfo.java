/*
 * Generic Serializable wrapper that Gson serializes with the list under the key data_list; the
 * constructor stores the given list reference as is.
 */
package com.dalveren.spx.proof.bean.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadPhotoListInfo<T> implements Serializable {

    @SerializedName("data_list")
    public List<T> list;

    public UploadPhotoListInfo(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
