/*
 * Holds the NormalUploader that ProgressRequestBody reports to; doUpload creates one for each
 * request body it builds.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import com.facebook.react.modules.network.ProgressListener;

public final class UploadProgressListener implements ProgressListener {
    public final NormalUploader uploader;

    public UploadProgressListener(NormalUploader normalUploader) {
        this.uploader = normalUploader;
    }
}
