/*
 * Uploads a file, and optionally an attached cover image, to S3-compatible storage through the AWS
 * TransferUtility, and reports progress and results to an UploadCallback. init stores the params
 * and takes a handler from ThreadManager2, so init must run before startUpload. startUpload
 * records the start time and calls uploadFile, which posts its work to that handler. uploadFile
 * builds a client for the main upload domain and sends transfer events to an S3UploadListener;
 * uploadAttachFile builds a second client for the cover domain and sends the attach file.
 * buildResult turns the params and a transfer state into an InnerFileUploadResult, and buildUrl
 * supplies its play URLs.
 */
package com.dalveren.mms.mmsgenericuploader.sdkmanager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.thread.ThreadManager2;
import com.dalveren.mms.mmsgenericuploader.uploader.InnerFileUploadResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class S3UploadManager extends UploadManager {

  public UploadLogger logger;

  public UploadParams uploadConfig;

  public Context context;

  public UploadCallback callback;

  /**
   * Rebuilt on each uploadFile and uploadAttachFile call, and null when the endpoint domain was
   * empty.
   */
  public TransferUtility transferUtility;

  /**
   * Observer of the current transfer. Its listener is cleared before a new upload replaces it, so
   * the earlier transfer stops reporting.
   */
  public TransferObserver transferObserver;

  public Handler handler;

  /**
   * Only read here, through isCanceled.
   */
  public boolean canceled;

  /**
   * Set when startUpload's task runs. buildResult reports the milliseconds elapsed since then as
   * cost.
   */
  public long startTime;

  // Accessors used by the upload listeners
  public static UploadLogger getLogger(S3UploadManager manager) {
    return manager.logger;
  }

  public static InnerFileUploadResult createResult(S3UploadManager manager, TransferState state, String errorMsg, boolean uploadAttachFile) {
    return manager.buildResult(state, errorMsg, uploadAttachFile);
  }

  public static UploadCallback getCallback(S3UploadManager manager) {
    return manager.callback;
  }

  /**
   * Returns the callback it stored, so a caller can assign and use it in one expression.
   */
  public static UploadCallback setCallback(S3UploadManager manager, UploadCallback callback) {
    manager.callback = callback;
    return callback;
  }

  public static UploadParams getParams(S3UploadManager manager) {
    return manager.uploadConfig;
  }

  public static Handler getHandler(S3UploadManager manager) {
    return manager.handler;
  }

  public static boolean isCanceled(S3UploadManager manager) {
    return manager.canceled;
  }

  public static void runUploadAttachFile(S3UploadManager manager) {
    manager.uploadAttachFile();
  }

  @Override
  public void startUpload(UploadCallback callback) {
    // handler is assigned in init, so init must come first. callback and startTime are set on the
    // handler thread, the same thread that runs uploadFile's work.
    handler.post(() -> {
      this.callback = callback;

      startTime = System.currentTimeMillis();
      // uploadFile posts again, so the transfer itself starts on a later turn of the handler.
      uploadFile();
    });
  }

  @Override
  public void init(UploadParams config, UploadOption option) {
    uploadConfig = config;
    context = uploadConfig.context;
    logger = UploadLogger.getInstance();

    // Every task posted in this class runs on this handler's thread.
    handler = ThreadManager2.getInstance().getHandler();
  }

  /**
   * Returns null when the certificate is of neither kind, or when a VOD main file is neither video
   * nor audio.
   */
  public final String buildUrl(boolean isAttachFile) {
    String url = null;
    if (uploadConfig.serviceCertificate instanceof ImageServiceCertificate) {
      final ImageServiceCertificate config = (ImageServiceCertificate) uploadConfig.serviceCertificate;
      url = config.getPlayDomain() + "/" + uploadConfig.fileId;
    } else if (uploadConfig.serviceCertificate instanceof VodServiceCertificate) {
      final VodServiceCertificate config = (VodServiceCertificate) uploadConfig.serviceCertificate;

      if (isAttachFile) {
        url = config.getCoverFormat().replace("{img_id}", uploadConfig.attachFileId);
      } else if (uploadConfig.mimeType == UploadDef.MimeType.VIDEO) {
        // For example, urlFormat "{vid}.{extend}" with fileId "abc" gives "abc.mp4"; the audio
        // branch gives "abc.aac".
        url = config.getUrlFormat().replace("{vid}", uploadConfig.fileId).replace("{extend}", "mp4");
      } else if (uploadConfig.mimeType == UploadDef.MimeType.AUDIO) {
        url = config.getUrlFormat().replace("{vid}", uploadConfig.fileId).replace("{extend}", "aac");
      }
    }

    return url;
  }

  /**
   * build upload result
   *
   * @param state upload state
   * @param errorMsg error msg
   * @param uploadAttachFile true when the result belongs to the file upload, false for the attach file upload
   * @return InnerFileUploadResult
   */
  public final InnerFileUploadResult buildResult(final TransferState state, String errorMsg, boolean uploadAttachFile) {
    final InnerFileUploadResult result = new InnerFileUploadResult();
    result.fileIndex = uploadConfig.fileIndex;
    result.mimeType = uploadConfig.mimeType;
    result.serviceId = uploadConfig.serviceId;
    result.fileId = uploadConfig.fileId;
    result.fileSize = uploadConfig.fileSize;
    result.filePath = uploadConfig.filePath;
    result.cost = System.currentTimeMillis() - startTime;
    result.storageApiVersion = "s3";
    result.serviceIndex = uploadConfig.serviceIndex;
    result.uploadDomain = uploadConfig.serviceCertificate.getUploadDomain();
    result.protocol = "http";
    result.transport = "http";
    result.bucket = uploadConfig.serviceCertificate.getBucket();
    result.attachFilePath = uploadConfig.attachFilePath;
    result.attachFileSize = uploadConfig.attachFileSize;

    // A null state leaves sdkCode unset. Callers pass null together with an exception message, and
    // the message check below then sets the code.
    if (state == null) {
    } else if (state == TransferState.COMPLETED) {
      result.sdkCode = 0;
      result.errMsg = "OK";
      result.filePlayUrl = buildUrl(false);
      result.fileMd5 = uploadConfig.fileMd5;

      // Attach fields are filled only when uploadAttachFile is false. The attach upload passes
      // false on completion, so its result carries both files.
      if (!uploadAttachFile) {
        result.attachFileId = uploadConfig.attachFileId;
        result.attachFilePath = uploadConfig.attachFilePath;
        result.attachFilePlayUrl = buildUrl(true);
        result.attachFileMd5 = uploadConfig.attachFileMd5;
      }
    } else if (state == TransferState.FAILED) {
      result.sdkCode = 99999;
    }

    // A non-empty message overrides any code set above, even after COMPLETED. For example,
    // buildResult(null, "timeout", false) gives errMsg "attachFileUploadMsg:timeout" and sdkCode
    // 99999, while true gives the "fileUploadMsg:" prefix.
    if (!TextUtils.isEmpty(errorMsg)) {
      if (uploadAttachFile) {
        result.errMsg = "fileUploadMsg:" + errorMsg;
      } else {
        result.errMsg = "attachFileUploadMsg:" + errorMsg;
      }

      result.sdkCode = 99999;
    }

    return result;
  }

  /**
   * Returns null when the chosen domain is empty, and both callers report that as a failure. Image
   * certificates always use the upload domain; VOD certificates switch to the cover upload domain
   * for the attach file.
   */
  public final TransferUtility createTransferUtility(Context context, boolean uploadAttachFile) {
    String domain = "";
    if (uploadConfig.serviceCertificate instanceof ImageServiceCertificate) {
      final ImageServiceCertificate serviceCertificate = (ImageServiceCertificate) uploadConfig.serviceCertificate;
      domain = serviceCertificate.getUploadDomain();
    } else if (uploadConfig.serviceCertificate instanceof VodServiceCertificate) {
      final VodServiceCertificate serviceCertificate = (VodServiceCertificate) uploadConfig.serviceCertificate;
      if (uploadAttachFile) {
        domain = serviceCertificate.getCoverUploadDomain();
      } else {
        domain = serviceCertificate.getUploadDomain();
      }
    }

    if (TextUtils.isEmpty(domain)) {
      logger.writeLog("debug", "MMSGU_S3Manager",
          "S3UploadManager", "createTransferUtility", "endpoint is null:", Thread.currentThread().getName());
      return null;
    }

    logger.writeLog("debug", "MMSGU_S3Manager",
                "S3UploadManager", "createTransferUtility", "getAccessKey:" + uploadConfig.serviceCertificate.getAccessKey(), Thread.currentThread().getName());
    AmazonS3 s3Client;
    BasicAWSCredentials awsCredentials = new BasicAWSCredentials(uploadConfig.serviceCertificate.getAccessKey(), uploadConfig.serviceCertificate.getSecretKey());

    ClientConfiguration configuration = new ClientConfiguration();
    // Connect and socket timeouts are 30 seconds each, and the SDK retries a failed request up to
    // 2 times.
    configuration.setConnectionTimeout(30 * 1000);
    configuration.setMaxErrorRetry(2);
    configuration.setSocketTimeout(30 * 1000);

    s3Client = new AmazonS3Client(awsCredentials, configuration);
    s3Client.setEndpoint(domain);

    S3ClientOptions.Builder s3ClientOptionsBuilder = S3ClientOptions.builder();
    // Path-style access puts the bucket in the URL path instead of the host name.
    s3ClientOptionsBuilder.setPathStyleAccess(true);
    s3Client.setS3ClientOptions(s3ClientOptionsBuilder.build());
    TransferUtility.Builder builder = TransferUtility.builder();
    builder.s3Client(s3Client);
    builder.context(context);
    // The upload calls below still pass the bucket explicitly.
    builder.defaultBucket(uploadConfig.serviceCertificate.getBucket());

    return builder.build();
  }

  public final void uploadAttachFile() {
    transferUtility = null;

    // The attach file goes to the cover domain, so a separate client is built instead of reusing
    // the one from uploadFile.
    transferUtility = createTransferUtility(context, true);

    if (transferUtility == null) {
      // 上传失败，回调
      InnerFileUploadResult result = buildResult(TransferState.FAILED, "create s3 TransferUtility failed when upload attach file", false);
      if (callback != null) {
        callback.onFailed(result, null);
      }
      return;
    }

    String key = uploadConfig.attachFileId;

    ObjectMetadata metadata = new ObjectMetadata();
    // The attach file is always sent with a JPEG content type.
    metadata.setContentType("image/jpeg");

    final HashMap<Object, Object> objectMetadata = uploadConfig.serviceCertificate.getS3Metadata();
    // Keys and values from the certificate metadata are converted with String.valueOf, so a null
    // key or value becomes "null".
    if (objectMetadata != null && objectMetadata.size() > 0) {
      final Map<String, String> userMetadata = new HashMap<>();
      for (Map.Entry<Object, Object> entry : objectMetadata.entrySet()) {
        final Object metadataKey = entry.getKey();
        final Object value = entry.getValue();
        userMetadata.put(String.valueOf(metadataKey), String.valueOf(value));
      }
      logger.writeLog("debug", "MMSGU_S3Manager",
              "S3UploadManager", "uploadAttachFile", "userMetadata:" + userMetadata, Thread.currentThread().getName());
      metadata.setUserMetadata(userMetadata);
    }

    String bucket = uploadConfig.serviceCertificate.getBucket();
    File image = new File(uploadConfig.attachFilePath);
    // Detaching the previous observer's listener keeps the earlier transfer from reporting to this
    // manager again.
    if (transferObserver != null) {
      transferObserver.cleanTransferListener();
    }
    try {
      transferObserver = transferUtility.upload(bucket, key, image, metadata);

      transferObserver.setTransferListener(new TransferListener() {

        @Override
        public void onStateChanged(int id, TransferState state) {
          logger.writeLog("debug", "MMSGU_S3Manager",
              "S3UploadManager", "uploadAttachFile", "upload attach file state:" + state, Thread.currentThread().getName());
          // Completion is delivered through onFailed with a null reason. The result carries
          // sdkCode 0 and play URLs for both files.
          if (state == TransferState.COMPLETED) {
            InnerFileUploadResult result = buildResult(state, "", false);
            if (callback != null) {
              callback.onFailed(result, null);
            }
          } else if (state == TransferState.FAILED) {
            if (callback != null) {
              InnerFileUploadResult result = buildResult(state, "", false);
              callback.onFailed(result, UploadManager.UploadFailedReason.UploadAttachFileFailed);
              // 防止重复回调
              callback = null;
            }
          }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
          logger.writeLog("debug", "MMSGU_S3Manager",
              "S3UploadManager", "uploadAttachFile", "upload attach file, progress, current:" + bytesCurrent + " ,total:" + bytesTotal, Thread.currentThread().getName());

          if (callback != null) {
            // Progress continues on from the main file's size. For example, with fileSize 800 and
            // attachFileSize 200, 100 attach bytes sent report 900 of 1000.
            callback.onProgress2(bytesCurrent + uploadConfig.fileSize,
                uploadConfig.fileSize + uploadConfig.attachFileSize,
                uploadConfig.fileIndex
            );
          }
        }

        @Override
        public void onError(int id, Exception ex) {
          logger.writeLog("debug", "MMSGU_S3Manager",
              "S3UploadManager", "uploadAttachFile", "upload attach file ex:" + ex, Thread.currentThread().getName());

          if (callback != null) {
            // A null state with an exception message yields sdkCode 99999 and the
            // "attachFileUploadMsg:" prefix.
            InnerFileUploadResult result = buildResult(null, ex.toString(), false);
            callback.onFailed(result, UploadManager.UploadFailedReason.UploadAttachFileFailed);
            // 防止重复回调
            callback = null;
          }
        }
      });
    } catch (Exception e) {
      logger.writeLog("debug", "MMSGU_S3Manager",
          "S3UploadManager", "uploadAttachFile", "exception before upload e:" + e, Thread.currentThread().getName());
      if (callback != null) {
        InnerFileUploadResult result = buildResult(null, e.toString(), false);
        callback.onFailed(result, UploadFailedReason.UploadAttachFileFailed);
        // 防止重复回调
        callback = null;
      }
    }
  }

  public final void uploadFile() {
    // Posted to the handler, so when it is called from startUpload's task it runs one turn later.
    handler.post(() -> {
      transferUtility = createTransferUtility(context, false);

      if (transferUtility == null) {
        // 上传失败，回调
        final InnerFileUploadResult result = buildResult(null, "s3UploadSdk create failed", true);
        if (callback != null) {
          callback.onFailed(result, UploadFailedReason.UploadFileFailed);
        }
        return;
      }

      String key = "";

      String keyFormat;
      // With the default format, a video with fileId "abc" gets the key "abc.mp4".
      final String KEY_FORMAT_DEFAULT = "{vid}.{extend}";
      if (!TextUtils.isEmpty(uploadConfig.serviceCertificate.getKeyFormat())) {
        keyFormat = uploadConfig.serviceCertificate.getKeyFormat();
      } else {
        // 当没有 key_format 时，指定一个默认的 keyFormat
        keyFormat = KEY_FORMAT_DEFAULT;
      }

      ObjectMetadata metadata = new ObjectMetadata();
      // An image key is the bare fileId and ignores keyFormat. Any other mime type leaves the key
      // empty and sets no content type.
      if (uploadConfig.mimeType == UploadDef.MimeType.VIDEO) {
        key = keyFormat.replace("{vid}", uploadConfig.fileId).replace("{extend}", "mp4");
        metadata.setContentType("video/mp4");
      } else if (uploadConfig.mimeType == UploadDef.MimeType.AUDIO) {
        key = keyFormat.replace("{vid}", uploadConfig.fileId).replace("{extend}", "aac");
        metadata.setContentType("audio/aac");
      } else if (uploadConfig.mimeType == UploadDef.MimeType.IMAGE) {
        key = uploadConfig.fileId;
        metadata.setContentType("image/jpeg");
      }

      final HashMap<Object, Object> objectMetadata = uploadConfig.serviceCertificate.getS3Metadata();
      if (objectMetadata != null && objectMetadata.size() > 0) {
        final Map<String, String> userMetadata = new HashMap<>();
        for (Map.Entry<Object, Object> entry : objectMetadata.entrySet()) {
          final Object metadataKey = entry.getKey();
          final Object value = entry.getValue();
          userMetadata.put(String.valueOf(metadataKey), String.valueOf(value));
        }
        logger.writeLog("debug", "MMSGU_S3Manager",
                "S3UploadManager", "uploadFile", "userMetadata:" + userMetadata, Thread.currentThread().getName());
        metadata.setUserMetadata(userMetadata);
      }

      String bucket = uploadConfig.serviceCertificate.getBucket();
      File image = new File(uploadConfig.filePath);
      // Clears the listener of any earlier transfer before the observer is replaced.
      if (transferObserver != null) {
        transferObserver.cleanTransferListener();
      }
      try {
        transferObserver = transferUtility.upload(bucket, key, image, metadata);

        // State, progress and error events go to S3UploadListener, which reaches this manager's
        // fields through the static accessors above.
        transferObserver.setTransferListener(new S3UploadListener(this));
      } catch (Exception e) {
        // Posted again, so the failure report runs on the handler after the current task finishes.
        handler.post(() -> {
          logger.writeLog("debug", "MMSGU_S3Manager",
              "S3UploadManager", "uploadFile", "exception before upload file, e:" + e, Thread.currentThread().getName());
          if (callback != null) {
            // With an attach file the message gets the "fileUploadMsg:" prefix; without one it
            // gets "attachFileUploadMsg:".
            final boolean isFileUploadFailed = !TextUtils.isEmpty(uploadConfig.attachFilePath);

            InnerFileUploadResult result = buildResult(null, e.toString(), isFileUploadFailed);
            callback.onFailed(result, UploadFailedReason.UploadFileFailed);
            // 防止重复回调
            callback = null;
          }
        });
      }
    });
  }
}
