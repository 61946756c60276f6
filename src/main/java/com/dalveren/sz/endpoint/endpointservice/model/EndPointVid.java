/*
 * Gson-mapped video lookup response: a code and msg, plus a list of dispatcher entries. Each entry
 * describes one vid with its duration, creation time, service id, the list of available formats
 * and a separate default format object. Nested types are inner classes, so they serialize and
 * print as part of their enclosing response.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class EndPointVid implements Serializable {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<DispatcherInfo> data;

    @Override
    public String toString() {
        return "EndPointVid{" +
                "code=" + code +
                ", msg=" + msg +
                ", data=" + data +
                '}';
    }

    @Keep
    public class DispatcherInfo implements Serializable {
        @SerializedName("vid")
        public String vid;
        @SerializedName("duration")
        public int duration;
        @SerializedName("create_time")
        public int create_time;
        @SerializedName("serviceID")
        public int serviceID;

        @SerializedName("formats")
        public List<VideoFormat> formats;

        @SerializedName("default_format")
        public VideoFormat default_format;

        @Override
        public String toString() {
            return "DispatcherInfo{" +
                    "vid=" + vid +
                    ", duration=" + duration +
                    ", create_time=" + create_time +
                    ", serviceId=" + serviceID +
                    ", formats=" + formats +
                    ", default_format=" + default_format +
                    '}';
        }
    }

    @Keep
    public class VideoFormat implements Serializable {
        @SerializedName("format")
        public int format;
        @SerializedName("defn")
        public String defn;
        @SerializedName("profile")
        public String profile;
        @SerializedName("path")
        public String path;
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;

        @Override
        public String toString() {
            return "VideoFormat{" +
                    "format=" + format +
                    ", defn=" + defn +
                    ", profile=" + profile +
                    ", path=" + path +
                    ", url=" + url +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
