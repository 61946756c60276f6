/*
 * Sends the final merge (commit) request for a sliced upload and reports one MergeResult to the
 * caller. mergeFile stores the callback, picks the OkHttp client for the biz code, and asks
 * buildRequest for a POST. For video and audio the JSON body lists slice fids and goes to the v2
 * mergeFiles endpoint; for images it lists slice etags and goes to the v3 commit endpoint with the
 * uploadId. enqueueRequest sends the request asynchronously and resends the same Request on a
 * network failure or a non-2xx status while the shared retryCount allows. Otherwise it parses the
 * body into a code, a message and, for fid-based merges, the merged fid, and it uses code 99999
 * for failures detected locally.
 */
package com.dalveren.mms.mmsgenericuploader.signaling;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.okhttp.OkHttpCreator;
import com.dalveren.mms.mmsgenericuploader.sdkmanager.UploadManager;
import com.dalveren.mms.mmsgenericuploader.ussupload.ContentHasher;
import com.dalveren.mms.mmsgenericuploader.ussupload.SliceData;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MergeFileClient {
  private final UploadLogger logger;
  /**
   * Holds the slices, ids and endpoint data for a single merge; buildRequest reads it to build the
   * call, and onResponse reads it to decide whether a fid is required.
   */
  private final MergeFileClient.MergeParams params;
  private final UploadManager.UploadOption retryConfig;

  /**
   * Set by mergeFile and read from OkHttp callback threads; every success and failure path
   * null-checks it before use.
   */
  private MergeFileClient.MergeCallback callback;
  private OkHttpClient httpClient;
  /**
   * Counts failed attempts across both onFailure and non-successful onResponse and is never reset,
   * so one instance gets retryConfig.retryCount resends in total. With a limit of 2, attempts run
   * 1, 2, 3, and the third failure is reported.
   */
  private int retryCount;

  public MergeFileClient(
      MergeFileClient.MergeParams p, @NonNull UploadManager.UploadOption retryTime) {
    this.params = p;
    this.retryConfig = retryTime;
    this.retryCount = 0;
    logger = UploadLogger.getInstance();
  }

  /**
   * Builds the v2 merge body with zero-based indexes in slice order, or returns null when there
   * are no slices. For fids "a" and "b" the result is {
   * "fids":[{"index":0,"fid":"a"},{"index":1,"fid":"b"}]}; the closing bracket is added only after
   * the last element, so the list must be non-empty.
   */
  private String buildFidBody() {
    if (params.slices == null || params.slices.size() <= 0) {
      return null;
    }
    String fids = "[";
    for (int i = 0; i < params.slices.size(); i++) {
      String fid = "{\"index\":" + i + ",\"fid\":\"" + params.slices.get(i).getFid() + "\"}";
      if (i != params.slices.size() - 1) {
        fid += ",";
      } else {
        fid += "]";
      }
        fids += fid;
    }
    String requestBody = "{ \"fids\":" + fids + "}";
    logger.writeLog(
        "debug",
        "MMSGU_MergeClient",
        "MergeFileClient",
        "buildBodyContentForV2",
        "request body:" + requestBody,
        Thread.currentThread().getName());
    return requestBody;
  }

  /**
   * Same shape as buildFidBody but for the v3 commit: each entry carries the slice etag and a
   * one-based index, so the first slice is sent as index 1.
   */
  private String buildEtagBody() {
    if (params.slices == null || params.slices.size() <= 0) {
      return null;
    }
    String etags = "[";
    for (int i = 0; i < params.slices.size(); i++) {
      SliceData slice = params.slices.get(i);
      String fid = "{\"index\":" + (i + 1) + ",\"etag\":\"" + slice.getETag() + "\"}";
      if (i != params.slices.size() - 1) {
        fid += ",";
      } else {
        fid += "]";
      }
        etags += fid;
    }
    String requestBody = "{ \"slice_etags\":" + etags + "}";
    logger.writeLog(
        "debug",
        "MMSGU_MergeClient",
        "MergeFileClient",
        "buildBodyContentForV3",
        "request body:" + requestBody,
        Thread.currentThread().getName());
    return requestBody;
  }

  /**
   * Returns null when there are no slices or the body is empty, and mergeFile reports that as a
   * failed merge. The request always bypasses HTTP caching.
   */
  private Request buildRequest() {
    Request.Builder requestBuilder = new Request.Builder();
    final CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
    cacheControlBuilder.noCache();
    final CacheControl cacheControl = cacheControlBuilder.build();
    requestBuilder.cacheControl(cacheControl);

    // multipart forces image/jpeg even for video or audio, while the body built below still
    // follows mimeType, so a multipart video merge goes to the v2 endpoint with an image content
    // type.
    String contentType = null;
    if (params.mimeType == UploadDef.MimeType.IMAGE || params.multipart) {
      contentType = "image/jpeg";
    } else if (params.mimeType == UploadDef.MimeType.VIDEO) {
      contentType = "video/mp4";
    } else if (params.mimeType == UploadDef.MimeType.AUDIO) {
      contentType = "audio/aac";
    }
    String requestBody = null;
    if (params.mimeType == UploadDef.MimeType.IMAGE) {
      requestBuilder.addHeader("Authorization", params.authorization);
      requestBuilder.addHeader("X-Request-Id", params.fileId + "-merge");
      requestBuilder.addHeader("Content-Type", contentType);
      // Checked before buildEtagBody so that an empty slice list stops here without building a
      // body.
      if (params.slices == null || params.slices.size() <= 0) {
        return null;
      }
      requestBody = buildEtagBody();
      if (TextUtils.isEmpty(requestBody)) {
        return null;
      }
      // Length is computed from the platform default charset, matching the bytes that
      // StringRequestBody.contentLength reports and writeTo sends.
      requestBuilder.addHeader("Content-Length", String.valueOf(requestBody.getBytes().length));
      requestBuilder.addHeader("X-Merge-Total", String.valueOf(params.slices.size()));
      requestBuilder.addHeader("X-Slice-count", String.valueOf(params.slices.size()));
      // Etag is a hash of the exact body bytes, so it must be computed after the body is final.
      requestBuilder.addHeader("Etag", ContentHasher.hash(requestBody.getBytes()));
      // domain, bucket, fileId and uploadId must be non-null, since String.replace throws on a
      // null replacement.
      String url =
          "{domain}/api/v3/commit/{bucket}/{fileId}?uploadId={uploadId}"
              .replace("{domain}", params.domain)
              .replace("{bucket}", params.bucket)
              .replace("{fileId}", params.fileId)
              .replace("{uploadId}", params.uploadId);
      requestBuilder.method("POST", new StringRequestBody(requestBody, contentType));
      requestBuilder.url(url);
    } else if (params.mimeType == UploadDef.MimeType.VIDEO
        || params.mimeType == UploadDef.MimeType.AUDIO) {
      requestBody = buildFidBody();
      if (TextUtils.isEmpty(requestBody)) {
        return null;
      }

      requestBuilder.addHeader("Etag", ContentHasher.hash(requestBody.getBytes()));
      requestBuilder.addHeader("Authorization", params.authorization);
      requestBuilder.addHeader("Content-Length", String.valueOf(requestBody.getBytes().length));
      requestBuilder.addHeader("Content-Type", contentType);
      requestBuilder.addHeader("traceid", params.fileId);
      requestBuilder.addHeader("X-Request-Id", params.fileId);
      // The v2 endpoint names only the bucket; the file is identified through the traceid and
      // X-Request-Id headers and the fids in the body.
      String url =
          "{domain}/api/v2/mergeFiles/{bucket}"
              .replace("{domain}", params.domain)
              .replace("{bucket}", params.bucket);
      requestBuilder.method("POST", new StringRequestBody(requestBody, contentType));
      requestBuilder.url(url);
    }
    Request request = requestBuilder.build();
    logger.writeLog(
        "debug",
        "MMSGU_MergeClient",
        "MergeFileClient",
        "buildRequest",
        "request :" + request,
        Thread.currentThread().getName());
    return request;
  }

  /**
   * Without a client, nothing is sent and no callback fires. Responses and failures arrive on
   * OkHttp background threads, and each retry resends the identical Request object.
   */
  private void enqueueRequest(final Request request) {
    if (httpClient == null) {
      return;
    }
    FirebasePerfOkHttpClient.enqueue(
        httpClient.newCall(request),
        new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            logger.writeLog(
                "debug",
                "MMSGU_MergeClient",
                "MergeFileClient",
                "doSendRequest, onFailure",
                "e:" + e,
                Thread.currentThread().getName());
            retryCount++;
            if (retryCount <= retryConfig.retryCount) {
              enqueueRequest(request);
            } else {
              if (callback != null) {
                MergeResult mergeResult = new MergeResult();
                mergeResult.code = 99999;
                mergeResult.message = e.toString();
                if (callback != null) {
                  callback.onMergeResult(mergeResult);
                }
              }
            }
          }

          @Override
          public void onResponse(Call call, Response response) {
            logger.writeLog(
                "debug",
                "MMSGU_MergeClient",
                "MergeFileClient",
                "doSendRequest, onResponse",
                "response:" + response,
                Thread.currentThread().getName());
            if (!response.isSuccessful()) {
              // The unsuccessful response is closed before any retry so that its connection can be
              // released.
              response.close();
              retryCount++;
              if (retryCount <= retryConfig.retryCount) {
                enqueueRequest(request);
              } else {
                MergeResult mergeResult = new MergeResult();
                mergeResult.code = response.code();
                mergeResult.message = response.message();
                if (callback != null) {
                  callback.onMergeResult(mergeResult);
                }
              }
              return;
            }

            MergeResult mergeResult = null;
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
              try {
                String responseStr = responseBody.string();
                logger.writeLog(
                    "debug",
                    "MMSGU_MergeClient",
                    "MergeFileClient",
                    "doSendRequest, onResponse",
                    "responseBody:" + responseStr,
                    Thread.currentThread().getName());
                JSONObject json = new JSONObject(responseStr);
                // A missing code becomes -1, and image merges pass it to the caller unchanged.
                int code = json.optInt("code", -1);
                String message = json.optString("message");
                JSONObject data = json.optJSONObject("data");
                mergeResult = new MergeResult();
                mergeResult.message = message;
                // Fid-based merges count as successful only when data.fid is non-empty; otherwise
                // the server code is replaced with 99999 and a note is appended to the message.
                if (params.multipart
                    || params.mimeType == UploadDef.MimeType.AUDIO
                    || params.mimeType == UploadDef.MimeType.VIDEO) {
                  String fid = null;
                  if (data != null) {
                    fid = data.optString("fid", "");
                  }
                  if (!TextUtils.isEmpty(fid)) {
                    mergeResult.code = code;
                  } else {
                    mergeResult.code = 99999;
                    mergeResult.message = mergeResult.message + "However fid filed is empty!!!";
                  }
                  mergeResult.fid = fid;
                } else {
                  mergeResult.code = code;
                }
                if (callback != null) {
                  callback.onMergeResult(mergeResult);
                }
              } catch (Exception e) {
                mergeResult = new MergeResult();
                mergeResult.code = 99999;
                mergeResult.message = "http body parse exception, e:" + e;
                if (callback != null) {
                  callback.onMergeResult(mergeResult);
                }
                logger.writeLog(
                    "debug",
                    "MMSGU_MergeClient",
                    "MergeFileClient",
                    "doSendRequest, onResponse",
                    "parse exception:" + e,
                    Thread.currentThread().getName());
              }
            } else {
              mergeResult = new MergeResult();
              mergeResult.code = 99999;
              mergeResult.message = "http body is null";
              if (callback != null) {
                callback.onMergeResult(mergeResult);
              }
            }
          }
        });
  }

  /**
   * 合并文件
   */
  public void mergeFile(MergeFileClient.MergeCallback callback) {
    // Must run before enqueueRequest because the callbacks read both this.callback and httpClient;
    // the client is chosen per bizCode.
    this.callback = callback;
    httpClient =
        OkHttpCreator.getInstance().getOkHttpClient(params.bizCode);
    Request request = buildRequest();
    if (request == null) {
      MergeResult mergeResult = new MergeResult();
      mergeResult.code = 99999;
      mergeResult.message = "merge request is null";
      if (callback != null) {
        callback.onMergeResult(mergeResult);
      }
      return;
    }
    enqueueRequest(request);
  }

  /**
   * Outcome passed to MergeCallback: code is the server code, an HTTP status once retries run out,
   * or 99999 for local failures. fid is filled in only for multipart, audio and video merges.
   */
  public static class MergeResult {
    public int code;
    public String message;
    public String fid;
  }

  public interface MergeCallback {
    void onMergeResult(MergeFileClient.MergeResult mergeResult);
  }

  /**
   * Filled in by the caller; slices must be in merge order because each slice's list position
   * becomes the index sent to the server.
   */
  public static class MergeParams {
    /** 上传域名 */
    public String domain;
    /** 权限字符串 */
    public String authorization;
    /** 桶名 */
    public String bucket;
    /** 文件id，也用于合并使用 */
    public String fileId;

    public UploadDef.MimeType mimeType;
    public boolean multipart;

    public int bizCode;

    public List<SliceData> slices;
    public String uploadId;
  }
}
