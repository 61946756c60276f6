/*
 * Holds the url field of a single-image upload response as photoUrl. getPhotoUrl returns it
 * unchanged, and toString renders it quoted, for example UploadSingleImageBean{photoUrl='a.jpg'},
 * unless a Robust patch supplies its own string.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 单张图片上传响应bean
 */
public class UploadSingleImageBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("url")
    public String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }


    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18993, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "UploadSingleImageBean{" +
                "photoUrl='" + photoUrl + '\'' +
                '}';
    }
}
