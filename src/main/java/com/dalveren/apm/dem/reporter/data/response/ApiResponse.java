/*
 * Gson target for a reply with an errors flag and an untyped items value, which Gson fills with
 * generic maps, lists or primitives, or leaves as "".
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse {
    @SerializedName("items")
    public Object items = "";
    @SerializedName("errors")
    public boolean errors;

    public final boolean getErrors() {
        return errors;
    }

    public final Object getItems() {
        return items;
    }
}
