/*
 * Gson-mapped holder for a single URL read from the JSON key url.
 */
package com.dalveren.sc.common.bean.print;

import com.google.gson.annotations.SerializedName;

public class SingleUrlInfo {
    @SerializedName("url")
    public String url;

    public SingleUrlInfo() {
    }

    public String getUrl() {
        return url;
    }

    public SingleUrlInfo(String url) {
        this.url = url;
    }
}
