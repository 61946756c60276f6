/*
 * Holds an upload result that Gson fills from the "total" and "url_list" keys, and picks URLs out
 * of it without failing when the list is missing. fromSingleUrl builds one from a single URL.
 * findUrlByNameOrIndex tries a substring match and falls back to getUrlAt, and getUrlList turns a
 * null list into an empty one. Each of these methods first asks PatchProxy, and a result it marks
 * as supported replaces the method's own body.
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

public class UploadImagesInfo {

    /**
     * Set separately from urlList, and nothing here keeps it equal to the list size.
     */
    @SerializedName("total")
    public int total;

    @SerializedName("url_list")
    public List<String> urlList;

    public UploadImagesInfo() {}

    public UploadImagesInfo(int total, List<String> urlList) {
        this.total = total;
        this.urlList = urlList;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 由单个url构建
     * */
    @NonNull
    public static UploadImagesInfo fromSingleUrl(String url){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url},null,changeQuickRedirect,true,7391,new Class[]{String.class},UploadImagesInfo.class);
        if (result.isSupported){
            return (UploadImagesInfo)result.result;
        }
        // An empty or null url leaves total at 0 and urlList null, which getUrlList later reads as
        // an empty list.
        UploadImagesInfo info = new UploadImagesInfo();
        if (!TextUtils.isEmpty(url)) {
            info.total = 1;
            // The singleton list is immutable, so adding to it throws
            // UnsupportedOperationException.
            info.urlList = Collections.singletonList(url);
        }
        return info;
    }

    /**
     * 返回包含name的url，找不到时按下标idx获取
     */
    @Nullable
    public String findUrlByNameOrIndex(String name,int idx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name,new Integer(idx)},this,changeQuickRedirect,false,7394,new Class[]{String.class,Integer.TYPE},String.class);
        if (result.isSupported){
            return (String)result.result;
        }
        List<String> list = getUrlList();
        // An empty name matches the first non-null URL, since every string contains "". Example:
        // for ["p/front.jpg","p/back.jpg"], name "back" returns the second URL, while name "side"
        // with idx 0 falls through to the first.
        if (name != null && !list.isEmpty()) {
            for (String url: list) {
                if (url != null && url.contains(name)) {
                    return url;
                }
            }
        }
        return getUrlAt(idx);
    }

    public int getTotal() {
        return total;
    }

    @Nullable
    public String getUrlAt(int idx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(idx)},this,changeQuickRedirect,false,7393,new Class[]{Integer.TYPE},String.class);
        if (result.isSupported){
            return (String)result.result;
        }
        int size = urlList != null ? urlList.size() : 0;
        // A negative or too-large index, or a null list, gives null instead of throwing.
        if (idx < 0 || idx >= size) {
            return null;
        }
        return urlList.get(idx);
    }

    @NonNull
    public List<String> getUrlList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,7392,new Class[0],List.class);
        if (result.isSupported){
            return (List<String>)result.result;
        }
        return urlList == null ? Collections.emptyList() : urlList;
    }
}
