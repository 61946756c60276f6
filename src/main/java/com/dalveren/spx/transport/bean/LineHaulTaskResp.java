/*
 * Gson wrapper for a response whose task_info object is parsed into a LineHaulTaskInfo.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LineHaulTaskResp {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("task_info")
    public LineHaulTaskInfo task_info;

    /**
     * Unless a PatchProxy redirect supplies the text, it joins task_info's own toString, which
     * LineHaulTaskInfo does not override, or "null" when absent.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2872, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LineHaulTaskResp{task_info=" + task_info + '}';
    }
}
