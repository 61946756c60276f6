/*
 * Groups the files of one upload under a single media type; fileCount is a separate field that
 * nothing here computes from the list.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

import java.util.List;

public class FileInfos {
    public int fileCount;
    public UploadDef.MimeType mimeType;
    public List<FileInfo> fileInfos;
    @NonNull
    @Override
    public String toString() {
        return "FileInfos{" +
                "fileCount=" + fileCount +
                ", mimeType=" + mimeType +
                ", fileInfos=" + fileInfos +
                '}';
    }
}
