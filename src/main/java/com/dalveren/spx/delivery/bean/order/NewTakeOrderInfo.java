/*
 * Gson model for a take-order response that carries a list of prompt parameters.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class NewTakeOrderInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("prompt_params_list")
    public List<PromptParam> mPromptParamList;

    /**
     * Unless PatchProxy supplies a result first, never returns null: a missing prompt_params_list
     * yields an immutable empty list.
     */
    public List<PromptParam> getPromptParamList() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3622, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<PromptParam>) result.result;
        }
        return mPromptParamList == null ? Collections.emptyList() : mPromptParamList;
    }
}
