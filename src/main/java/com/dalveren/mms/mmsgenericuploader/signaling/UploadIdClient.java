/*
 * Asks the upload server for an uploadId before a sliced upload, through a POST to the v3 prepare
 * endpoint for the bucket and file. requestUploadId builds the headers, a fresh request id and a
 * JSON body of device and SDK fields, picks the OkHttp client for the biz, then hands off to
 * enqueueRequest. enqueueRequest sends the request asynchronously, resends the same Request on a
 * network failure or a non-2xx status while the shared retryCount allows, and reports through
 * UploadIdCallback. Success requires server code 0, an objectName equal to fileId and a non-empty
 * uploadId.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;
import com.dalveren.mms.mmsgenericuploader.ussupload.UploadParams;
import com.dalveren.mms.mmsgenericuploader.util.UploadConfigHolder;
import com.dalveren.mms.mmsgenericuploader.util.UploadUrlUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UploadIdClient {
  private final UploadLogger logger;
  private final UploadParams params;
  private final UploadManager.UploadOption retryConfig;
  private OkHttpClient httpClient;
  /**
   * Shared by both failure paths and never reset, so the total number of attempts is one plus
   * retryConfig.retryCount.
   */
  private int retryCount;
  private UploadIdCallback callback;

  public UploadIdClient(UploadParams p, UploadManager.UploadOption retryTime) {
    this.params = p;
    this.retryConfig = retryTime;
    this.retryCount = 0;
    logger = UploadLogger.getInstance();
  }

  /**
   * requestId is the same value sent as X-Request-Id, which ties the signed body to the request
   * headers. All fields go under a single _header object, and HashMap gives no fixed key order in
   * the JSON.
   */
  private String buildRequestBody(String requestId) {
    Map<String, Object> header = new HashMap<>();
    header.put("biz", params.biz);
    header.put("version", 1);
    header.put("Authorization", params.token);

    // Seconds, not milliseconds: 12345678 ms becomes 12345, and the value is used only as an input
    // to the sign.
    long currentTimestamp = System.currentTimeMillis() / 1000;
    header.put("request_id", requestId);

    header.put(
        "sign", UploadUrlUtil.buildUploadId(currentTimestamp, params.biz, requestId));

    header.put("sdk_version", "1.0");
    header.put("os_type", 0);
    // Other mime types leave Content-Type out of the body.
    if (params.mimeType == UploadDef.MimeType.IMAGE) {
      header.put("Content-Type", "image/jpeg");
    } else if (params.mimeType == UploadDef.MimeType.VIDEO) {
      header.put("Content-Type", "video/mp4");
    } else if (params.mimeType == UploadDef.MimeType.AUDIO) {
      header.put("Content-Type", "audio/aac");
    }
    header.put("uid", UploadConfigHolder.getExpireTime());

    // Falls back to "1" when the holder value is empty or null.
    if (TextUtils.isEmpty(UploadConfigHolder.getAppKey())) {
      header.put("app_version", "1");
    } else {
      header.put("app_version", "" + UploadConfigHolder.getAppKey());
    }

    header.put("device_id", UploadConfigHolder.getAppSecret());
    header.put("os_version", UploadConfigHolder.getUserId());

    header.put("platform", 1);
    header.put("support_sdk", UploadConfigHolder.getBizCode());

    header.put("device_model", UploadConfigHolder.getToken());
    header.put("cpu_model", String.valueOf(2));

    final GsonBuilder builder = new GsonBuilder();
    // Lets Gson write NaN or infinite numbers instead of throwing.
    builder.serializeSpecialFloatingPointValues();
    Gson gson = builder.create();

    Map<String, Object> requestBody = new HashMap<>();
    requestBody.put("_header", header);
    // the logged copy keeps the auth token out of the log
    Map<String, Object> logHeader = new HashMap<>(header);
    logHeader.put("Authorization", "***");
    Map<String, Object> logBody = new HashMap<>();
    logBody.put("_header", logHeader);
    logger.writeLog(
        "debug",
        "MMSGU_UploadIdClient",
        "GetUploadIdClient",
        "buildRequestBody",
        gson.toJson(logBody),
        Thread.currentThread().getName());
    return gson.toJson(requestBody);
  }

  private void enqueueRequest(final Request request) {
    // httpClient is assigned by requestUploadId, which returns before calling this when no client
    // is available.
    OkHttpClient okHttpClient = httpClient;
    FirebasePerfOkHttpClient.enqueue(
        okHttpClient.newCall(request),
        new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            logger.writeLog(
                "debug",
                "MMSGU_UploadIdClient",
                "GetUploadIdClient",
                "doSendRequest, onFailure",
                "e:" + e,
                Thread.currentThread().getName());
            // When the last retry fails on the network, the caller gets a fixed message; the
            // exception text is only logged.
            retryCount++;
            if (retryCount <= retryConfig.retryCount) {
              enqueueRequest(request);
            } else {
              if (callback != null) {
                callback.onUploadIdResult(false, 99999, "http connection failed", null);
              }
            }
          }

          @Override
          public void onResponse(Call call, Response response) {
            logger.writeLog(
                "debug",
                "MMSGU_UploadIdClient",
                "GetUploadIdClient",
                "doSendRequest, onResponse",
                "response:" + response,
                Thread.currentThread().getName());
            if (!response.isSuccessful()) {
              // Closed before retrying so that the connection can be released.
              response.close();
              retryCount++;
              if (retryCount <= retryConfig.retryCount) {
                enqueueRequest(request);
              } else {
                if (callback != null) {
                  callback.onUploadIdResult(false, response.code(), response.message(), null);
                }
              }
              return;
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
              try {
                String responseStr = responseBody.string();
                logger.writeLog(
                    "debug",
                    "MMSGU_UploadIdClient",
                    "GetUploadIdClient",
                    "doSendRequest, onResponse",
                    "responseBody:" + responseStr,
                    Thread.currentThread().getName());
                JSONObject json = new JSONObject(responseStr);
                int code = json.optInt("code", -1);
                JSONObject data = json.optJSONObject("data");
                // A non-zero code or missing data passes the raw response text to the caller as
                // the message and keeps the server's own code.
                if (code == 0 && data != null) {
                  String objectName = data.optString("objectName", "");
                  String uploadId = data.optString("uploadId", "");
                  // The server must echo an object name equal to fileId; a mismatch is reported as
                  // 99999 with both names in the message.
                  if (TextUtils.equals(objectName, params.fileId)
                      && !TextUtils.isEmpty(uploadId)) {
                    callback.onUploadIdResult(true, code, "Ok", uploadId);
                  } else {
                      callback.onUploadIdResult(false, 99999,
                              "object name no match" + ", objectName:" + objectName + ", fileId:" + params.fileId , null);
                  }
                } else {
                  if (callback != null) {
                    callback.onUploadIdResult(false, code, responseStr, null);
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                  callback.onUploadIdResult(false, 99999, "parse response failed: " + e, null);
                }
              }
            } else {
              if (callback != null) {
                callback.onUploadIdResult(false, 99999, "response body is null!", null);
              }
            }
          }
        });
  }

  public void requestUploadId(UploadIdCallback callback) {
    this.callback = callback;
    // A random UUID without dashes gives a 32-character hex id, used for both X-Request-Id and the
    // signed body.
    String requestId = UUID.randomUUID().toString().replaceAll("-", "");
    // cache control
    final CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
    cacheControlBuilder.noCache();
    final CacheControl cacheControl = cacheControlBuilder.build();
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.cacheControl(cacheControl);
    requestBuilder.addHeader("Authorization", params.token);
    requestBuilder.addHeader("X-Request-Id", requestId);
    String type = null;
    if (params.mimeType == UploadDef.MimeType.IMAGE) {
      type = "image/jpeg";
    } else if (params.mimeType == UploadDef.MimeType.VIDEO) {
      type = "video/mp4";
    } else if (params.mimeType == UploadDef.MimeType.AUDIO) {
      type = "audio/aac";
    }
    if (type != null) {
      requestBuilder.addHeader("Content-Type", type);
    }
    // uploadDomain, bucket and fileId must be non-null, since String.replace throws on a null
    // replacement.
    String url =
        "{domain}/api/v3/prepare/{bucket}/{fileId}"
            .replace("{domain}", params.uploadDomain)
            .replace("{bucket}", params.bucket);
    url = url.replace("{fileId}", params.fileId);
    requestBuilder.url(url);
    String body = buildRequestBody(requestId);
    // When mimeType is none of the three, the body is sent with no media type.
    requestBuilder.post(RequestBody.create(type == null ? null : MediaType.parse(type), body));
    Request request = requestBuilder.build();
    // The client is looked up by params.biz; without a client the failure goes to the callback and
    // nothing is sent.
    httpClient =
        OkHttpCreator.getInstance().getOkHttpClient(params.biz);
    if (httpClient == null) {
      logger.writeLog(
          "debug",
          "MMSGU_UploadIdClient",
          "GetUploadIdClient",
          "sendRequest",
          "okhttp client is null",
          Thread.currentThread().getName());

      if (this.callback != null) {
        this.callback.onUploadIdResult(false, 99999, "okhttp client create failed!", null);
      }
      return;
    }
    enqueueRequest(request);
  }

  /**
   * success is true only together with a non-null uploadId. Failures carry a server code, an HTTP
   * status, or 99999 for local errors.
   */
  public interface UploadIdCallback {
    void onUploadIdResult(boolean success, int code, String message, String uploadId);
  }
}
