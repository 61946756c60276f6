/*
 * Carries the request parameters for uploading one image. It adds pre_url_name and the optional
 * file size and photo quality to whatever AppVersionParams contributes, under the JSON names
 * shown.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;

public class UploadSingleImageParams extends AppVersionParams {
    @SerializedName("track_file_size")
    public Long fileSize;
    @SerializedName("track_photo_quality")
    public Integer photoQuality;
    @SerializedName("pre_url_name")
    public String preUrlName;

    /**
     * Leaves fileSize and photoQuality null; their boxed types let them stay unset.
     */
    public UploadSingleImageParams(String preUrlName) {
        this.preUrlName = preUrlName;
    }

    public UploadSingleImageParams(String preUrlName, Long fileSize, Integer photoQuality) {
        this.preUrlName = preUrlName;
        this.fileSize = fileSize;
        this.photoQuality = photoQuality;
    }

    public String getPreUrlName() {
        return preUrlName;
    }
}
