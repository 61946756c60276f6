package com.dalveren.sc.datapoint.model;

import com.google.gson.annotations.SerializedName;

/**
 * Encrypted content: the data under a one-time AES key, and that key encrypted for the server.
 */
public class CipherEnvelope {
    @SerializedName("data")
    public String data;
    @SerializedName("key")
    public String key;
}
