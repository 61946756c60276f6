/*
 * Gson model carrying four cookie values, serialized under their SPC_ cookie names.
 */
package com.dalveren.sc.tracker.bimodel;

import com.google.gson.annotations.SerializedName;

public class CookieData {

    @SerializedName("SPC_F")
    public String spcFlag;

    @SerializedName("SPC_U")
    public String spcUserToken;

    @SerializedName("SPC_T_ID")
    public String spcTrackingId;

    @SerializedName("SPC_T_IV")
    public String spcTrackingIv;
}
