/*
 * Holds an assistant account's id, status, validity times, name and phone as parsed from JSON.
 * UserInfo.handleAssistantInfo copies every field into the signed-in user's record, which replaces
 * that user's uid, name and phone.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class AssistantInfo {

    @SerializedName("assistant_id") public long assistantId;
    @SerializedName("status") public int status;
    @SerializedName("effective_time") public long effectiveTime;
    @SerializedName("expiry_time") public long expiryTime;
    @SerializedName("name") public String name;
    @SerializedName("phone") public String phone;

    public long getAssistantId() {
        return assistantId;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
