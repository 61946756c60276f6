// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) SliceUploaderListener: outcome of a
// slice upload.
package com.chinanetcenter.wcs.android.listener;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class SliceUploaderListener {

    public abstract void onSliceUploadSucceed(JSONObject reponseJSON);

    public abstract void onSliceUploadFailured(HashSet<String> errorMessages);

    public void onProgress(long uploaded, long total) {
    }
}
