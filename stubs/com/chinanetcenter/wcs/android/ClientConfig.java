// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) ClientConfig: the HTTP settings that
// FileUploader uses for its requests.
package com.chinanetcenter.wcs.android;

public class ClientConfig {
    public int connectionTimeout = 15 * 1000;
    public int socketTimeout = 15 * 1000;
    public int maxConcurrentRequest = 5;
    public int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
