/*
 * Two hooks on an upload's HttpURLConnection, one given the connection alone and one given it
 * together with the DemUploader.
 */
package com.dalveren.apm.dem.reporter.uploader.callback;

import com.dalveren.apm.dem.reporter.uploader.DemUploader;

import java.net.HttpURLConnection;

public interface UploadCallback {
    void onRequestPrepared(HttpURLConnection connection);

    void onResponseReceived(HttpURLConnection connection, DemUploader uploader);
}
