package com.dalveren.offlinepackage;

import com.dalveren.offlinepackage.bean.OfflineResult;

import okhttp3.f0;
import okhttp3.h0;

public interface DownloadCallback {

  /**
   * Receives the request and response objects together with the parsed result for the module.
   */
  void onSuccess(f0 request, h0 response, OfflineResult offlineResult);

  /**
   * Reports a failure as an int code plus a message string. No result object is passed.
   */
  void onError(f0 request, int code, String ex);
}
