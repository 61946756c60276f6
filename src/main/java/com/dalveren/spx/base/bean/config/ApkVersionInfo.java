/*
 * Plain Gson-mapped holder for an app package's size, download address, MD5 checksum and version
 * id, all kept as strings and exposed only through getters, with no parsing or checks.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class ApkVersionInfo {

    @SerializedName("app_size")
    public String appSize;

    @SerializedName("download_url")
    public String downloadUrl;

    @SerializedName("file_md5")
    public String fileMD5;

    @SerializedName("version_id")
    public String versionId;

    public String getAppSize() {
        return appSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public String getVersionId() {
        return versionId;
    }
}
