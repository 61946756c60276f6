/*
 * Serializable holder for an expiry check: whether the request succeeded, whether the package is
 * expired, and the version reported.
 */
package com.dalveren.offlinepackage.bean;

import java.io.Serializable;

public class OWACheckResultEntity implements Serializable {

    public static final long serialVersionUID = 1L;
    public boolean request_success;
    public boolean expired;
    public long version;

    /**
     * The argument order (expired, version, request_success) differs from the field order, so
     * callers must pass the values in that order.
     */
    public OWACheckResultEntity(boolean expired, long version, boolean request_success) {
        this.expired = expired;
        this.version = version;
        this.request_success = request_success;
    }

    public long getVersion() {
        return version;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRequest_success() {
        return request_success;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setRequest_success(boolean request_success) {
        this.request_success = request_success;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
