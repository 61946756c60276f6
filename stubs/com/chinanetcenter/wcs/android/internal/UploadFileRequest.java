// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) UploadFileRequest: the request whose
// progress is reported.
package com.chinanetcenter.wcs.android.internal;

import java.io.File;

public class UploadFileRequest {
    private final String uploadUrl;
    private final File file;

    public UploadFileRequest(String uploadUrl, File file) {
        this.uploadUrl = uploadUrl;
        this.file = file;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public File getFile() {
        return file;
    }
}
