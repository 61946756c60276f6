/*
 * Plain holder describing one file to upload: its media type, its main path and the paths of any
 * attached files, with a toString for logging.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

import java.util.List;

public class FileInfo {
    public UploadDef.MimeType mimeType;
    public String filePath;
    public List<String> attachFilePaths;

    @NonNull
    @Override
    public String toString() {
        return "FileInfo{" +
                "mimeType=" + mimeType +
                ", filePath='" + filePath + '\'' +
                ", attachFilePath='" + attachFilePaths + '\'' +
                '}';
    }
}
