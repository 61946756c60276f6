// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) FileUploaderListener: outcome of a
// whole-file upload.
package com.chinanetcenter.wcs.android.listener;

import com.chinanetcenter.wcs.android.entity.OperationMessage;
import com.chinanetcenter.wcs.android.internal.UploadFileRequest;

import org.json.JSONObject;

public abstract class FileUploaderListener {

    public abstract void onSuccess(int status, JSONObject responseJson);

    public abstract void onFailure(OperationMessage operationMessage);

    public void onProgress(UploadFileRequest request, long currentSize, long totalSize) {
    }
}
