/*
 * Maps the is_valid answer of an unload quantity check; an absent key reads as false.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

public class LineHaulTripUnloadToQuantityValidBean {

    @SerializedName("is_valid")
    public boolean isValid;

    public boolean isValid() {
        return isValid;
    }

}
