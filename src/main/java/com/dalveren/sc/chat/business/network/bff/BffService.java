/*
 * Declares one call that sends JSON parameters for a URL prefix and returns the raw OkHttp
 * response.
 */
package com.dalveren.sc.chat.business.network.bff;

import androidx.annotation.WorkerThread;

import com.google.gson.JsonObject;

import okhttp3.Response;

public interface BffService {
  /**
   * The WorkerThread mark means callers must not run this on the main thread.
   */
  @WorkerThread
  Response sendRequest(String urlPrefix, JsonObject params);
}
