// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) FileUploader: sends a file with its upload
// token as one multipart POST to <upload url>/file/upload on a worker thread and reports the server's
// JSON answer (which carries the file's hash) to the listener. The slice upload sends the file the same way.
package com.chinanetcenter.wcs.android.api;

import android.content.Context;

import com.chinanetcenter.wcs.android.ClientConfig;
import com.chinanetcenter.wcs.android.entity.OperationMessage;
import com.chinanetcenter.wcs.android.entity.SliceCache;
import com.chinanetcenter.wcs.android.entity.SliceCacheManager;
import com.chinanetcenter.wcs.android.internal.UploadFileRequest;
import com.chinanetcenter.wcs.android.listener.FileUploaderListener;
import com.chinanetcenter.wcs.android.listener.SliceUploaderListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {

    private static volatile String uploadUrl;
    private static volatile ClientConfig clientConfig = new ClientConfig();
    private static volatile ParamsConf paramsConf;
    private static volatile int blockSizeMb = 4;
    private static volatile int sliceSizeKb = 256;
    private static ExecutorService executor;

    public static void setUploadUrl(String url) {
        uploadUrl = url;
    }

    public static void setBlockConfigs(int blockSize, int sliceSize) {
        blockSizeMb = blockSize;
        sliceSizeKb = sliceSize;
    }

    public static synchronized void setClientConfig(ClientConfig config) {
        clientConfig = config;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public static void setParams(ParamsConf conf) {
        paramsConf = conf;
    }

    public static void upload(Context context, final String token, final File file,
            final HashMap<String, String> callbackBody, final FileUploaderListener listener) {
        final String url = fileUploadUrl();
        executor().execute(() -> {
            UploadFileRequest request = new UploadFileRequest(url, file);
            listener.onProgress(request, 0, file.length());
            try {
                Result result = post(url, token, file, callbackBody);
                if (result.success()) {
                    listener.onProgress(request, file.length(), file.length());
                    listener.onSuccess(result.status, result.json);
                } else {
                    listener.onFailure(new OperationMessage(result.status, result.body));
                }
            } catch (IOException | JSONException e) {
                listener.onFailure(new OperationMessage(-1, String.valueOf(e)));
            }
        });
    }

    public static void sliceUpload(final String uploadBatchId, Context context, final String token, final File file,
            final HashMap<String, String> params, final SliceUploaderListener listener) {
        final String url = fileUploadUrl();
        executor().execute(() -> {
            String cacheKey = file.getName();
            SliceCache cache = new SliceCache(cacheKey);
            SliceCacheManager.getInstance().addSliceCache(cache);
            listener.onProgress(0, file.length());
            HashSet<String> errors = new HashSet<>();
            try {
                Result result = post(url, token, file, params);
                if (result.success()) {
                    cache.setUploadedBytes(file.length());
                    SliceCacheManager.getInstance().removeSliceCache(cache);
                    listener.onProgress(file.length(), file.length());
                    listener.onSliceUploadSucceed(result.json);
                    return;
                }
                errors.add("status:" + result.status + " " + result.body);
            } catch (IOException | JSONException e) {
                errors.add(String.valueOf(e));
            }
            listener.onSliceUploadFailured(errors);
        });
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(1, clientConfig.maxConcurrentRequest));
        }
        return executor;
    }

    private static String fileUploadUrl() {
        String base = uploadUrl == null ? "" : uploadUrl;
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "http://" + base;
        }
        return base + "/file/upload";
    }

    private static Result post(String url, String token, File file, Map<String, String> extra)
            throws IOException, JSONException {
        ClientConfig config = clientConfig;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        ParamsConf conf = paramsConf;
        String mimeType = conf != null && conf.mimeType != null ? conf.mimeType : "application/octet-stream";
        String fileName = conf != null && conf.fileName != null ? conf.fileName : file.getName();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (conf != null && conf.keyName != null) {
            body.addFormDataPart("key", conf.keyName);
        }
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        body.addFormDataPart("file", fileName, RequestBody.create(file, MediaType.parse(mimeType)));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, config.maxErrorRetry); attempt++) {
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? "" : responseBody.string();
                JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                return new Result(response.code(), text, json);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    private static final class Result {
        final int status;
        final String body;
        final JSONObject json;

        Result(int status, String body, JSONObject json) {
            this.status = status;
            this.body = body;
            this.json = json;
        }

        boolean success() {
            return status >= 200 && status < 300;
        }
    }
}
