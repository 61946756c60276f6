/*
 * Gson request body wrapping a list of string keys sent under the key_list name.
 */
package com.dalveren.spx.base.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyListBody {

    @SerializedName("key_list")
    public List<String> keyList;

    public KeyListBody(List<String> keyList) {
        this.keyList = keyList;
    }
}
