package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One uploaded ticket photo; a ticket's attachments travel as a JSON list of these.
 */
public class IssueTicketAttachment implements Serializable {

    @SerializedName("url")
    public String url;
    @SerializedName("filename")
    public String filename;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
