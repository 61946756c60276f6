/*
 * Response holding the sender name read from the JSON key sender_name; it is null when the key is
 * absent.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

public class PickupPrefillSenderNameRespParams {
    @SerializedName("sender_name")
    public String senderName;

    public String getSenderName() {
        return senderName;
    }

}
