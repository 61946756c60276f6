/*
 * Wraps a JSON response whose integer "result" key Gson stores in intResult; it is 0 when absent.
 */
package com.dalveren.spx.base.bean;

import com.google.gson.annotations.SerializedName;

public class SingleIntResultInfo {

    @SerializedName("result")
    public int intResult;

    public int getIntResult() {
        return intResult;
    }
}
