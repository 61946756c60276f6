/*
 * Adds a Gson-mapped url_list array to the single url field it inherits.
 */
package com.dalveren.sc.common.bean.print;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UrlListInfo extends SingleUrlInfo {
    @SerializedName("url_list")
    public List<String> urlList;

    @NonNull
    public List<String> getUrlList() {
        // A missing or null url_list yields an empty list, never null.
        return urlList == null ? Collections.emptyList() : urlList;
    }
}
