/*
 * Gson model of the mms_image section: a status plus versioned data with a timeout and per-key
 * configs.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class MMSImg implements Serializable {
    public int status;
    public Data data;

    @Override
    public String toString() {
        return "MMSImg{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Gson turns the JSON object keys such as 100 into Integer keys of configs, and getPlayConfig
     * looks entries up by those keys.
     */
    @Keep
    public class Data {
        public int ver;
        public int api_timeout;
        public HashMap<Integer, Config> configs;

        @Override
        public String toString() {
            return "Data{" +
                    "ver=" + ver +
                    ", api_timeout=" + api_timeout +
                    ", configs=" + configs +
                    '}';
        }
    }
}
