/*
 * Carries the conversation and buyer ids as the JSON request body for unsetting a buyer's
 * read-only state. Gson writes the fields under their serialized names, so buyerId goes out as
 * receiver_id. The class is immutable and compares by value.
 */
package com.dalveren.spx.base.network.service;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChatParams {
    /**
     * The static hook that the Robust proxy calls in hashCode and toString consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("conv_id")
    public final long convId;
    @SerializedName("receiver_id")
    public final int buyerId;

    public ChatParams(long convId, int buyerId) {
        this.convId = convId;
        this.buyerId = buyerId;
    }

    @Override
    public boolean equals(Object other) {
        // Returns early when both references are the same object.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatParams)) {
            return false;
        }
        ChatParams chatParams = (ChatParams) other;
        // Two instances are equal only when both convId and buyerId match.
        if (this.convId != chatParams.convId) {
            return false;
        }
        return this.buyerId == chatParams.buyerId;
    }

    @Override
    public int hashCode() {
        // Robust hot-fix hook: a patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17133, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds the long id to an int and mixes in buyerId. For example, convId 1 and buyerId 2
        // give 1 * 31 + 2 = 33.
        return (Long.hashCode(this.convId) * 31) + this.buyerId;
    }

    @Override
    public String toString() {
        // Robust hot-fix hook: a patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17132, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ChatParams(convId=" + this.convId + ", buyerId=" + this.buyerId + ")";
    }
}
