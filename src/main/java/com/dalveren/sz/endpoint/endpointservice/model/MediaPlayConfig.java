package com.dalveren.sz.endpoint.endpointservice.model;

/**
 * Address request settings handed to the media player: timeout in milliseconds and retry count.
 */
public class MediaPlayConfig {
    public int addTimeout;
    public int addrRetryTimes;

    public int getAddTimeout() {
        return addTimeout;
    }

    public void setAddTimeout(int addTimeout) {
        this.addTimeout = addTimeout;
    }

    public int getAddrRetryTimes() {
        return addrRetryTimes;
    }

    public void setAddrRetryTimes(int addrRetryTimes) {
        this.addrRetryTimes = addrRetryTimes;
    }

    @Override
    public String toString() {
        return "MediaPlayConfig{addTimeout=" + addTimeout + ", addrRetryTimes=" + addrRetryTimes + '}';
    }
}
