/*
 * Models one banner group that Gson parses from JSON shaped like the sample above. It holds a
 * banner id and a list of BannerInfo entries, each with a link url, a file path and a file index.
 * getList never returns null, but the list field itself is null when the "list" key is missing.
 */
package com.dalveren.spx.base.bean.banner;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/*
    {
            "list": [
                {
                    "link_url": "https://banner.example",
                    "file_index": 0,
                    "file_path": "dhdhhdhdhdh"
                }
            ],
            "banner_id": 180
        },
 */
public class BannerInfoList {
    /**
     * Null when the JSON has no "list" key; read it through getList to avoid handling that case.
     */
    @SerializedName("list")
    public List<BannerInfo> list;

    @SerializedName("banner_id")
    public long bannerId;

    public long getBannerId() {
        return bannerId;
    }

    /**
     * When the field is null, returns Collections.emptyList(), which is immutable, so adding to it
     * throws UnsupportedOperationException. Otherwise it returns the field itself, so changes made
     * through it go into this object.
     */
    @NonNull
    public List<BannerInfo> getList() {
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public void setList(List<BannerInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the field directly, so a missing list prints as null here even though getList
        // returns an empty list.
        return "BannerInfoList{" +
                "list=" + list +
                ", bannerId=" + bannerId +
                '}';
    }

    /**
     * Single banner entry as listed under "list" in the JSON.
     */
    public static final class BannerInfo {
        @SerializedName("link_url")
        public String linkUrl;
        @SerializedName("file_path")
        public String filePath;
        /**
         * Defaults to 0 when the key is absent, which cannot be told apart from an explicit index
         * 0.
         */
        @SerializedName("file_index")
        public int fileIndex;

        public int getFileIndex() {
            return fileIndex;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setFileIndex(int fileIndex) {
            this.fileIndex = fileIndex;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        @Override
        public String toString() {
            return "BannerInfo{" +
                    "linkUrl=" + linkUrl +
                    ", filePath=" + filePath +
                    ", fileIndex=" + fileIndex +
                    '}';
        }
    }

}
