package com.dalveren.shopeetracker.bimodel;

import com.google.gson.annotations.SerializedName;

/**
 * Cookies sent with tracking events: user id, device fingerprint and the token pair.
 */
public class TrackingCookie {
    @SerializedName("SPC_U")
    public String SPC_U;

    @SerializedName("SPC_F")
    public String SPC_F;

    @SerializedName("SPC_T_ID")
    public String SPC_T_ID;

    @SerializedName("SPC_T_IV")
    public String SPC_T_IV;
}
