/*
 * Wraps the integer valid flag; isValid treats any nonzero value as true and 0 as false.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckLocationInfo {

    @SerializedName("valid")
    public int valid;

    public int getValid() {
        return valid;
    }

    public boolean isValid() {
        return valid != 0;
    }
}
