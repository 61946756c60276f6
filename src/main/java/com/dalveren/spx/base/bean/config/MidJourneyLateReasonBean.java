/*
 * Holds one late-reason option parsed by Gson: the JSON key enum fills the numeric reasonId, and
 * the key text fills the display text.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MidJourneyLateReasonBean {
   public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("enum")
    public int reasonId;

    @SerializedName("text")
    public String text;

    public int getReasonId() {
        return reasonId;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Robust hot-patch dispatch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0]
        , this, changeQuickRedirect, false, 10280, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // The text value is wrapped in single quotes, so a missing text prints as 'null'.
        return "MidJourneyLateReasonBean{" +
        "reasonId=" +
        reasonId +
                ", text='" + text + '\'' +
                '}';
    }
}
