/*
 * Wraps a list of upload URLs and its count, and offers null-tolerant ways to read it.
 * fromSingleUrl builds one from a single URL, and getUrlList turns a null list into an empty one.
 * getUrlAt bounds-checks an index, and findUrlByNameOrIndex tries a substring match on a file name
 * before falling back to getUrlAt. fromSingleUrl, getUrlList, getUrlAt, findUrlByNameOrIndex and
 * toString each first let PatchProxy supply a patched result.
 */
package com.dalveren.spx.base.bean.photo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class UploadUrlInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("total")
    public int total;
    @SerializedName("url_list")
    public List<String> urlList;

    public UploadUrlInfo() {
    }

    @NonNull
    public static UploadUrlInfo fromSingleUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 10616, new Class[]{String.class}, UploadUrlInfo.class);
        if (result.isSupported) {
            return (UploadUrlInfo) result.result;
        }
        UploadUrlInfo info = new UploadUrlInfo();
        // For a null or empty url the result keeps total 0 and a null urlList, which getUrlList
        // later reports as an empty list.
        if (!TextUtils.isEmpty(url)) {
            info.total = 1;
            // A singleton list is fixed-size, so callers of getUrlList cannot add to or remove
            // from it.
            info.urlList = Collections.singletonList(url);
        }
        return info;
    }

    public int getTotal() {
        return total;
    }

    @NonNull
    public List<String> getUrlList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10617, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return urlList == null ? Collections.emptyList() : urlList;
    }

    @Nullable
    public String getUrlAt(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 10618, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int urlListSize = urlList == null ? 0 : urlList.size();
        // Treats negative indexes and a null list alike. For example, index 2 on a two-element
        // list returns null.
        if (index < 0 || index >= urlListSize) {
            return null;
        }
        return urlList.get(index);
    }

    @Nullable
    public String findUrlByNameOrIndex(String fileName, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName, new Integer(index)}, this, changeQuickRedirect, false, 10619, new Class[]{String.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<String> tmpList = getUrlList();
        // With no name, or nothing to search, only the index lookup applies.
        if (fileName == null || tmpList.isEmpty()) {
            return getUrlAt(index);
        }

        for (String name : tmpList) {
            // Uses a substring match, taking the first entry in list order and skipping null
            // entries. For example, fileName "a.jpg" against ["p/b.jpg", "p/a.jpg"] returns
            // "p/a.jpg", while "c.jpg" with index 0 falls through and returns "p/b.jpg".
            if (name != null && name.contains(fileName)) {
                return name;
            }
        }
        // 按名称未找到时按下标查找
        return getUrlAt(index);
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10620, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "UploadUrlInfo{" +
                "total=" + total +
                ", urlList=" + urlList +
                '}';
    }

    /**
     * total is stored as given and is not checked against the size of urlList.
     */
    public UploadUrlInfo(int total, List<String> urlList) {
        this.total = total;
        this.urlList = urlList;
    }
}
