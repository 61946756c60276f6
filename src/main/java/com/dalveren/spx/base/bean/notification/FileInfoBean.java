package com.dalveren.spx.base.bean.notification;

import com.dalveren.spx.base.constant.UrlConstant;

import java.io.Serializable;

public class FileInfoBean implements Serializable {
    public String fileName;
    public String fileUrl;
    public int fileType;
    public String fileTag;
    public long fileSize;


    /**
     * The URL is the file host's base URL plus the link, as for the notice's photos. Any URL
     * containing ".pdf" anywhere gets fileType 1 and every other URL gets 2.
     */
    public FileInfoBean(NotificationBean.AttachmentBean attachmentBean) {
        this.fileUrl = UrlConstant.FILE_BASE_URL + attachmentBean.getLink();
        if (fileUrl.contains(".pdf")) {
            this.fileType = 1;
        } else {
            this.fileType = 2;
        }
        this.fileName = attachmentBean.getTitle();
        this.fileSize = attachmentBean.getSize();
        // The tag is createTime, "_" and the URL, e.g. "0_" plus the URL when createTime was never
        // set.
        this.fileTag = attachmentBean.getCreateTime() + "_" + fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileTag() {
        return fileTag;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
