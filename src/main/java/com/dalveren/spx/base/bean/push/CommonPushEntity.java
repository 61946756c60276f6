/*
 * Base push payload whose Gson-mapped title and content are returned as parsed, and are null when
 * absent.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

public class CommonPushEntity implements PushEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
