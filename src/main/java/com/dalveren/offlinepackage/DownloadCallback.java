/*
 * Reports a download outcome: the OkHttp request, response and OfflineResult on success, or a code
 * and message on failure.
 */
package com.dalveren.offlinepackage;

import com.dalveren.offlinepackage.bean.OfflineResult;

import okhttp3.Request;
import okhttp3.Response;

public interface DownloadCallback {

  void onSuccess(Request request, Response response, OfflineResult offlineResult);

  void onError(Request request, int code, String ex);
}
