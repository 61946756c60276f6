/*
 * Immutable payload for one custom error report: a return code, page and API URLs, language, text
 * and an optional flag. The @SerializedName values fix the JSON keys, e.g. retCode is written as
 * "retcode" and page as "pageUrl". Renaming a field therefore keeps its key, but editing an
 * annotation changes the report format. toString lists the fields for logs.
 */
package com.dalveren.spx.base.tracker.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CustomErrorMessageBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("retcode")
    public final int retCode;
    @SerializedName("pageUrl")
    public final String page;
    @SerializedName("apiUrl")
    public final String apiUrl;
    @SerializedName("lang")
    public final String lang;
    @SerializedName("text")
    public final String text;
    /**
     * Boxed Integer so the flag can be null, which stays distinct from 0.
     */
    @SerializedName("shouldTransifyText")
    @Nullable
    public final Integer shouldTransifyText;


    public CustomErrorMessageBean(int retCode, String page, String apiUrl, String lang, String text, @Nullable Integer shouldTransifyText) {
        this.retCode = retCode;
        this.page = page;
        this.apiUrl = apiUrl;
        this.lang = lang;
        this.text = text;
        this.shouldTransifyText = shouldTransifyText;
    }


    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12542, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Strings are quoted, and null fields print as null through string concatenation.
        return "CustomErrorMessageBean{" +
                "retCode=" + retCode +
                ", page='" + page + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", lang='" + lang + '\'' +
                ", text='" + text + '\'' +
                ", shouldTransifyText=" + shouldTransifyText +
                '}';
    }


}
