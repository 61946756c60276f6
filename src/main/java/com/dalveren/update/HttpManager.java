/*
 * Transport the update code calls. asyncGet and asyncPost send the request parameters and report
 * either a parsed UpdateBean or an error string. download saves a file under path and fileName and
 * reports progress. The interface extends Serializable, and UpdateTask stores it on the UpdateBean
 * that goes into a Bundle through putSerializable.
 */
package com.dalveren.update;

import androidx.annotation.NonNull;

import com.dalveren.update.bean.UpdateBean;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callback);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callback);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback);

    public interface ResponseCallback {
        void onSuccess(UpdateBean result);

        void onError(String error);
    }

    public interface DownloadCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onComplete(File file);

        void onFailure(int errorCode, String error);
    }
}
