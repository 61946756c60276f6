/*
 * Holds one message record as a plain object with seven public fields, whose JSON keys come from
 * Gson @SerializedName annotations, plus read-only getters. Instances are built by copying from a
 * MessageRecordSyncBean through from().
 */
package com.dalveren.spx.base.bean.sync;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MessageRecordInfo {

    /**
     * The fields are public and non-final, so Gson can fill them by key and from() can assign them
     * directly; a key absent from the JSON leaves the Java default of 0 or null.
     */
    @SerializedName("message_template_id")
    public long messageTemplateId;
    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("message_content")
    public String messageContent;
    @SerializedName("message_edit")
    public int messageEdit;
    @SerializedName("external_chat_app")
    public int externalChatApp;
    @SerializedName("send_time")
    public long sendTime;

    public int getExternalChatApp() {
        return externalChatApp;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageEdit() {
        return messageEdit;
    }

    public long getMessageTemplateId() {
        return messageTemplateId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * Static redirect that from() passes to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies all seven values one field at a time, with the strings assigned exactly as the bean's
     * getters return them. A null bean reaches the first getter and throws NullPointerException
     * unless the redirect handles the call.
     */
    public static MessageRecordInfo from(@NonNull MessageRecordSyncBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 10752, new Class[]{MessageRecordSyncBean.class}, MessageRecordInfo.class);
        if (proxyResult.isSupported) {
            return (MessageRecordInfo) proxyResult.result;
        } else {
            MessageRecordInfo info = new MessageRecordInfo();
            info.messageTemplateId = bean.getMessageTemplateId();
            info.shipmentId = bean.getShipmentId();
            info.orderStatus = bean.getOrderStatus();
            info.messageContent = bean.getMessageContent();
            info.messageEdit = bean.getMessageEdit();
            info.externalChatApp = bean.getExternalChatApp();
            info.sendTime = bean.getSendTime();
            return info;
        }
    }

}
