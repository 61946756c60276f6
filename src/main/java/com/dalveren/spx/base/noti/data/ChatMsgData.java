/*
 * Immutable value of four chat message ids that compares and hashes over all four fields, so equal
 * ids give equal objects in maps and sets. hashCode and toString first ask PatchProxy, and when
 * its result isSupported, that result is returned in place of the method's own body.
 */
package com.dalveren.spx.base.noti.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ChatMsgData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final long conversationId;
    public final long msgId;
    public final int bizId;
    public final int receiverId;

    public ChatMsgData(long conversationId, long msgId, int bizId, int receiverId) {
        this.conversationId = conversationId;
        this.msgId = msgId;
        this.bizId = bizId;
        this.receiverId = receiverId;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final int getReceiverId() {
        return this.receiverId;
    }

    /**
     * Checks identity, then type, then each id in declaration order, stopping at the first
     * difference; since the class is final, instanceof here means exactly ChatMsgData.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMsgData)) {
            return false;
        }
        ChatMsgData that = (ChatMsgData) other;
        if (this.conversationId != that.conversationId) {
            return false;
        }
        if (this.msgId != that.msgId) {
            return false;
        }
        if (this.bizId != that.bizId) {
            return false;
        }
        return this.receiverId == that.receiverId;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17157, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds the fields with multiplier 31: for ids 1, 2, 3 and 4 it gives ((1·31+2)·31+3)·31+4
        // = 31810, as Long.hashCode of a small positive long is the value itself; int overflow
        // simply wraps.
        return ((((Long.hashCode(this.conversationId) * 31) + Long.hashCode(this.msgId)) * 31) + this.bizId) * 31
                + this.receiverId;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17156, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ChatMsgData(conversationId=" + this.conversationId + ", msgId=" + this.msgId + ", bizId="
                + this.bizId + ", receiverId=" + this.receiverId + ")";
    }
}
