/*
 * Uploads a main file and an optional attach file to WCS through the static FileUploader API,
 * funnelling all work through a handler. init stores the params, a fresh response, the handler and
 * the logger, and clears canceled; it must run before startUpload, which needs the handler.
 * startUpload posts the HTTP and domain setup, stores the callback and start time, then calls
 * uploadMainFile, whose SliceUploadListener chains to uploadAttachFile. buildResult turns the
 * params, the elapsed time since startTime, and either play URLs or a parsed error code into an
 * InnerFileUploadResult. Because FileUploader settings are static, file info is set again before
 * each upload.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.chinanetcenter.wcs.android.internal.UploadFileRequest;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;

import java.io.File;
import java.util.HashSet;

public class WsUploadManager extends UploadManager {

  public static final String TAG = "WSUploadManager";

  public Handler handler;
  public UploadLogger logger;
  public ServiceCertificate certificate;
  public UploadParams uploadParams;
  public UploadCallback callback;
  public InnerFileUploadResult response;
  public boolean canceled;
  /**
   * Set in startUpload; buildResult reports cost as milliseconds elapsed since this value.
   */
  public long startTime;

  // Decodes the third part of the upload token and reads its "scope" field
  public static String parseScope(String token) {
    String scope = "";
    // The token must split into exactly three colon-separated parts, the third being
    // URL-safe-encoded JSON; any other shape yields "".
    String[] splitToken = token.split(":");
    if (splitToken.length == 3) {
      String putPolicyStr = splitToken[2];
      putPolicyStr = com.chinanetcenter.wcs.android.utils.EncodeUtils.urlsafeDecodeString(putPolicyStr);
      // A decode or JSON failure is printed and leaves scope as "".
      try {
        org.json.JSONObject json = new org.json.JSONObject(putPolicyStr);
        scope = json.optString("scope", "");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return scope;
  }

  @Override
  public void init(UploadParams params, UploadOption option) {
    this.uploadParams = params;
    this.response = new InnerFileUploadResult();
    this.handler = ThreadManager2.getInstance().getHandler();
    this.logger = UploadLogger.getInstance();
    this.canceled = false;
  }

  @Override
  public void startUpload(final UploadCallback callback) {
    // All setup runs on the handler; the callback is assigned only inside this task.
    handler.post(() -> {
      WsUploadManager.this.initHttpConfig();
      // For any other mime type, certificate keeps whatever value it already had.
      if (uploadParams.mimeType == UploadDef.MimeType.IMAGE) {
        certificate = (ImageServiceCertificate) (uploadParams.serviceCertificate);
      } else if (uploadParams.mimeType == UploadDef.MimeType.VIDEO
          || uploadParams.mimeType == UploadDef.MimeType.AUDIO) {
        certificate = (VodServiceCertificate) (uploadParams.serviceCertificate);
      }
      // The upload domain from the certificate is set statically, so it applies to both the main
      // and attach uploads.
      com.chinanetcenter.wcs.android.api.FileUploader.setUploadUrl(certificate.getUploadDomain());
      com.chinanetcenter.wcs.android.api.FileUploader.setBlockConfigs(4, 1024);
      this.callback = callback;
      startTime = System.currentTimeMillis();
      uploadMainFile();
    });
  }

  public final InnerFileUploadResult buildResult(boolean isSucceed, boolean isMainFile,
      HashSet<String> errorMsgHashset) {
    InnerFileUploadResult result = new InnerFileUploadResult();
    result.fileIndex = uploadParams.fileIndex;
    result.mimeType = uploadParams.mimeType;
    result.serviceId = uploadParams.serviceId;
    result.fileId = uploadParams.fileId;
    result.filePath = uploadParams.filePath;
    result.fileSize = uploadParams.fileSize;
    result.attachFilePath = uploadParams.attachFilePath;
    result.attachFileSize = uploadParams.attachFileSize;
    // Elapsed time is measured from startUpload, so an attach-file result includes the main
    // upload's time.
    result.cost = (System.currentTimeMillis() - startTime);
    result.serviceIndex = uploadParams.serviceIndex;
    result.protocol = "http";
    result.transport = "http";
    result.uploadDomain = uploadParams.serviceCertificate.getUploadDomain();
    if (isSucceed) {
      result.sdkCode = 0;
      String filePlayUrlTemplete = "{domain}/{fileId}";
      // Play URLs use fileName, not fileId, e.g. domain "cdn" and fileName "a.mp4" give
      // "cdn/a.mp4".
      result.filePlayUrl = filePlayUrlTemplete
          .replace("{domain}", certificate.getPlayDomain()).replace("{fileId}",
              uploadParams.fileName);
      result.fileMd5 = uploadParams.fileMd5;
      if (errorMsgHashset != null) {
        result.errMsg = errorMsgHashset.toString();
      }
      // Attach fields are filled only when the result describes the attach file; a main-only
      // success leaves them unset.
      if (!isMainFile) {
        result.attachFileId = uploadParams.attachFileId;
        String attachFilePlayUrlTemplete = "{domain}/{fileId}";
        result.attachFilePlayUrl = attachFilePlayUrlTemplete
            .replace("{domain}", certificate.getPlayDomain()).replace("{fileId}",
                uploadParams.attachFileName);
        result.attachFileMd5 = uploadParams.attachFileMd5;
      }
    } else {
      // On failure, sdkCode comes from the parsed JSON code when there is one, and otherwise is
      // 99999; no error set also gives 99999 with no errMsg.
      if (errorMsgHashset != null) {
        Pair<Integer, String> errCodeMsgPair = parseErrorMessage(errorMsgHashset);
        if (errCodeMsgPair != null) {
          result.sdkCode = errCodeMsgPair.first;
          if (isMainFile) {
            result.errMsg = "fileUploadMsg:" + errCodeMsgPair.second;
          } else {
            result.errMsg = "attachFileUploadMsg:" + errCodeMsgPair.second;
          }
        } else {
          result.sdkCode = 99999;
          if (isMainFile) {
            result.errMsg = "fileUploadMsg:" + errorMsgHashset;
          } else {
            result.errMsg = "attachFileUploadMsg:" + errorMsgHashset;
          }
        }
      } else {
        result.sdkCode = 99999;
      }
    }
    return result;
  }

  // Takes the first non-empty message and reads the "code" of the JSON body embedded in it
  public final Pair<Integer, String> parseErrorMessage(HashSet<String> errMsgSet) {
    try {
      String errMsg = "";
      // HashSet order is unspecified, so with several non-empty messages which one is parsed is
      // not fixed; if all are empty, errMsg stays "" and null is returned.
      if (errMsgSet != null && errMsgSet.size() > 0) {
        for (String tempErrMsg : errMsgSet) {
          errMsg = tempErrMsg;
          if (!TextUtils.equals(errMsg, "")) {
            break;
          }
        }
      }
      if (TextUtils.equals(errMsg, "")) {
        return null;
      }
      // The slice runs from the first "{" to the first "}", e.g. "err {\"code\":\"403\"}" gives
      // code 403; nested braces cut the JSON short and the parse throws.
      int leftIndex = errMsg.indexOf("{");
      int rightIndex = errMsg.indexOf("}") + 1;
      if (rightIndex > leftIndex && leftIndex >= 0) {
        String errorBodyJson = errMsg.substring(leftIndex, rightIndex);
        org.json.JSONObject json = new org.json.JSONObject(errorBodyJson);
        if (json.has("code")) {
          String code = json.getString("code");
          if (code.length() > 0) {
            // A non-numeric code throws here and ends in the catch below, returning null.
            int errorCode = Integer.parseInt(code);
            return new Pair<>(errorCode, errMsg);
          }
        }
      }
    } catch (Throwable e) {
      // Any parse failure is logged and treated as if no code was found.
      logger.writeLog("debug", "MMSGU_WSManager", TAG, "parseErrMsg", "e:" + e,
          Thread.currentThread().getName());
    }
    return null;
  }

  public final void removeSliceCache(String fileName) {
    // The cache key is the file name plus the token's scope; the cached slice state for that key
    // is removed before each upload.
    String fileScope = parseScope(certificate.getToken());
    String fileHash = fileName + ":" + fileScope;
    com.chinanetcenter.wcs.android.entity.SliceCache sliceCache =
        com.chinanetcenter.wcs.android.entity.SliceCacheManager.getInstance().getSliceCache(fileHash);
    com.chinanetcenter.wcs.android.entity.SliceCacheManager.getInstance().removeSliceCache(sliceCache);
    logger.writeLog("debug", "MMSGU_WSManager", TAG, "removeCache", "fileHash:" + fileHash + "sliceCache:" + sliceCache,
        Thread.currentThread().getName());
  }

  public final void initHttpConfig() {
    com.chinanetcenter.wcs.android.ClientConfig config = new com.chinanetcenter.wcs.android.ClientConfig();
    // This configures every FileUploader request: 5 concurrent requests, 60-second socket and
    // connection timeouts, and 2 retries.
    config.setMaxConcurrentRequest(5);
    config.setSocketTimeout(60 * 1000);
    config.setConnectionTimeout(60 * 1000);
    config.setMaxErrorRetry(2);
    com.chinanetcenter.wcs.android.api.FileUploader.setClientConfig(config);
  }

  public final void configureFileInfo(String fileName) {
    com.chinanetcenter.wcs.android.api.ParamsConf fileInfo = new com.chinanetcenter.wcs.android.api.ParamsConf();
    fileInfo.fileName = fileName;
    // Matching is by substring, so "x.mp4.jpg" is treated as video/mp4; any name without ".mp4" or
    // ".aac" is sent as image/jpeg.
    if (fileName.contains(".mp4")) {
      fileInfo.mimeType = "video/mp4";
    } else if (fileName.contains(".aac")) {
      fileInfo.mimeType = "audio/aac";
    } else {
      fileInfo.mimeType = "image/jpeg";
    }
    com.chinanetcenter.wcs.android.api.FileUploader.setParams(fileInfo);
  }

  public final void uploadAttachFile() {
    configureFileInfo(uploadParams.attachFileName);
    final File file = new File(uploadParams.attachFilePath);
    removeSliceCache(file.getName());
    // The attach file goes through a single upload call rather than a slice upload.
    com.chinanetcenter.wcs.android.api.FileUploader.upload(uploadParams.context,
        certificate.getToken(), file, null,
        new com.chinanetcenter.wcs.android.listener.FileUploaderListener() {
          @Override
          public void onFailure(final com.chinanetcenter.wcs.android.entity.OperationMessage error) {
            handler.post(() -> {
              // After a cancel, attach results are only logged.
              if (canceled) {
                logger.writeLog("debug", "MMSGU_WSManager", TAG,
                    "uploadAttachFile_onUploadFailured",
                    "upload have been canceled, msg:" + error.getMessage(), Thread.currentThread().getName());
                return;
              }
              logger.writeLog("debug", "MMSGU_WSManager", TAG, "uploadAttachFile_onUploadFailured",
                  "errMsg:" + error.getMessage(), Thread.currentThread().getName());
              HashSet<String> errorMsgHashset = new HashSet<>();
              errorMsgHashset.add(error.getMessage());
              response = buildResult(false, false, errorMsgHashset);

              if (callback != null) {
                callback.onFailed(response, UploadManager.UploadFailedReason.UploadAttachFileFailed);
              }
            });
          }

          @Override
          public void onProgress(final UploadFileRequest progressInfo, final long uploadedBytes, final long totalBytes) {
            handler.post(() -> {
              logger.writeLog("debug", "MMSGU_WSManager", TAG, "uploadAttachFile_onProgress",
                  "uploadedBytes:" + uploadedBytes + ", totalBytes:" + totalBytes,
                  Thread.currentThread().getName());
              if (callback != null) {
                // The main file is already finished here, so its size is added to the attach
                // progress, e.g. a 1000-byte file plus 200 of 500 attach bytes reports 1200/1500.
                callback.onProgress2(
                    uploadedBytes + uploadParams.fileSize, uploadParams.fileSize + uploadParams.attachFileSize,
                    uploadParams.fileIndex);
              }
            });
          }

          @Override
          public void onSuccess(final int statusCode, final org.json.JSONObject jsonObject) {
            handler.post(() -> {
              if (canceled) {
                logger.writeLog("debug", "MMSGU_WSManager", TAG,
                    "uploadAttachFile_onUploadSucceed",
                    "upload have been canceled",
                    Thread.currentThread().getName());
                return;
              }
              logger.writeLog("debug", "MMSGU_WSManager", TAG,
                  "uploadAttachFile_onUploadSucceed",
                  "jsonObject:" + jsonObject.toString(),
                  Thread.currentThread().getName());
              HashSet<String> errorMsgHashset = new HashSet<>();
              errorMsgHashset.add(jsonObject.toString());
              // The server's JSON is passed as the error set, so this success result's errMsg
              // carries the server response text.
              response = buildResult(true, false, errorMsgHashset);
              if (callback != null) {
                // The final combined result is reported through onFailed with a null reason.
                callback.onFailed(response, null);
              }
            });
          }
        });
  }

  public final void uploadMainFile() {
    // Posting again queues the slice upload behind the handler task that is currently running.
    handler.post(() -> {
      configureFileInfo(uploadParams.fileName);
      File file = new File(uploadParams.filePath);
      removeSliceCache(file.getName());
      // The listener receives this manager and the same File so it can verify the hash and chain
      // to the attach upload.
      com.chinanetcenter.wcs.android.api.FileUploader.sliceUpload(uploadParams.fileName,
          uploadParams.context,
          certificate.getToken(),
          file,
          null,
          new SliceUploadListener(this, file));
    });
  }

}
