/*
 * Serializable Gson-kept container grouping compress, upload and endpoint settings; any part may
 * be null when absent from the parsed data.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Config implements Serializable {

    public Compress compress;
    public Upload upload;
    public Endpoint endpoint;

    @Override
    public String toString() {
        return "Config{" +
                "compress=" + compress +
                ", upload=" + upload +
                ", endpoint=" + endpoint +
                '}';
    }
}
