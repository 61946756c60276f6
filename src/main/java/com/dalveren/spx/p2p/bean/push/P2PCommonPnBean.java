/*
 * Holds the text and identity fields that every push payload here shares. Gson reads the English
 * and local titles and contents and the order id by snake_case keys, while pnType, pnSendTime and
 * a notification title and body keep their Java names. getTitleByLanguage and getContentByLanguage
 * pick the English or local text from one boolean. All fields are public and also have setters, so
 * subclasses and callers can read or change them directly.
 */
package com.dalveren.spx.p2p.bean.push;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.push.PushEntity;

/**
 * Fields shared by push payloads: English and local title and content, plus the order id. Because
 * this class is Serializable (a PushEntity, as the app's push dispatch reads it), every subclass is too.
 */
public class P2PCommonPnBean implements PushEntity {
    @SerializedName("title_en")
    public String titleEn;
    @SerializedName("content_en")
    public String contentEn;
    @SerializedName("title_local")
    public String titleLocal;
    @SerializedName("content_local")
    public String contentLocal;
    public String pnType;
    public long pnSendTime;
    @SerializedName("order_id")
    public String orderId;

    /**
     * These are kept apart from the language texts, and nothing in this class fills them from
     * those texts.
     */
    public String notificationTitle;
    public String notificationBody;

    /**
     * Returns contentEn when isEnglish is true and contentLocal otherwise, with no fallback. A
     * null local text stays null even if English text exists.
     */
    public String getContentByLanguage(boolean isEnglish) {
        return isEnglish ? contentEn : contentLocal;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentLocal() {
        return contentLocal;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPnSendTime() {
        return pnSendTime;
    }

    public String getPnType() {
        return pnType;
    }

    public String getTitleByLanguage(boolean isEnglish) {
        return isEnglish ? titleEn : titleLocal;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleLocal() {
        return titleLocal;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentLocal(String contentLocal) {
        this.contentLocal = contentLocal;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPnSendTime(long pnSendTime) {
        this.pnSendTime = pnSendTime;
    }

    public void setPnType(String pnType) {
        this.pnType = pnType;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleLocal(String titleLocal) {
        this.titleLocal = titleLocal;
    }
}
