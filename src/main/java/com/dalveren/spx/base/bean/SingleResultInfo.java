/*
 * Wraps a JSON response whose boolean "result" key Gson stores in isTrue; it is false when absent.
 */
package com.dalveren.spx.base.bean;

import com.google.gson.annotations.SerializedName;

public class SingleResultInfo {

    @SerializedName("result")
    public boolean isTrue;

    public boolean isTrue() {
        return isTrue;
    }
}
