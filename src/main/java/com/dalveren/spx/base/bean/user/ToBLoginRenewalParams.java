/*
 * Renewal request body built on AppVersionParams that adds tob_user_id and driver_id to a client
 * id, token and device. All five values are fixed at construction, and the keys clientid, token
 * and device are the same strings as ToBLoginParams' field names.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;

public class ToBLoginRenewalParams extends AppVersionParams {

    @SerializedName("clientid")
    public String clientId;

    @SerializedName("token")
    public String tobToken;

    @SerializedName("device")
    public String device;

    @SerializedName("tob_user_id")
    public long tobUserId;

    @SerializedName("driver_id")
    public long driverId;

    public ToBLoginRenewalParams(String clientId, String tobToken, String device, long tobUserId, long driverId) {
        this.clientId = clientId;
        this.tobToken = tobToken;
        this.device = device;
        this.tobUserId = tobUserId;
        this.driverId = driverId;
    }
}
