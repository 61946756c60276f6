/*
 * Top-level Gson target for the data object, mapping the image, upload, video and endpoint_cron
 * sections to typed fields; undeclared sections are ignored.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class MMSImgData implements Serializable {
    public int ver;
    @SerializedName("mms_image")
    public MMSImg mmsImg;

    @SerializedName("upload")
    public MMSUpload mmsUpload;

    @SerializedName("mms_vod")
    public MMSVod mmsVod;

    @SerializedName("endpoint_cron")
    public EndPointData endPointData;
}
