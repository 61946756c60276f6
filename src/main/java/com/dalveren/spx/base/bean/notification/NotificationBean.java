/*
 * Gson model of one driver notification: text, type codes, linked ticket numbers, URL and
 * attachment lists, an extension with a contact phone, an optional freelancer job, and read and
 * acknowledge state. Through IMutableReadStatus, read and acknowledged status change in place, and
 * the unique id is the numeric id as a string. The list getters and the id and phone helpers first
 * go through Robust's patch hook, then fall back to null-safe defaults.
 */
package com.dalveren.spx.base.bean.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.freelancer.FreelancerJobBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class NotificationBean implements Serializable, IMutableReadStatus {
    /**
     * Robust hook read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("id")
    public long id;

    @SerializedName("pop_up_id")
    public long popUpId;

    /**
     * Comes from notification_sub_type and is read through getSubType.
     */
    @SerializedName("notification_sub_type")
    public int sub_type;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("notification_task_number")
    public String taskNumber;

    @SerializedName("cod_ticket_no")
    public String codNumber;

    @SerializedName("fee_ticket_id")
    public String feeTicketId;

    @SerializedName("ticket_type")
    public int ticketType;

    @SerializedName("notification_title")
    public String title;

    @SerializedName("notification_body")
    public String body;

    @SerializedName("notification_type")
    public int type;

    @SerializedName("notification_detail")
    public NotificationDetail notificationDetail;

    @SerializedName("content")
    public String content;

    @SerializedName("priority")
    public int priority;

    /**
     * Null when the JSON omits url; read it through getUrlList to get an empty list instead.
     */
    @SerializedName("url")
    public List<UrlBean> urlList;

    @SerializedName("notification_extension")
    public ExtensionBean extension;

    @SerializedName("push_time")
    public long pushTime;

    @SerializedName("ctime")
    public long createTime;

    @SerializedName("mtime")
    public long modifyTime;

    @SerializedName("status")
    public int status;

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("read_status")
    public int readStatus;

    @SerializedName("driver_id")
    public long driverId;

    /**
     * Null when the JSON omits attachment; getAttachmentList replaces that with an empty list.
     */
    @SerializedName("attachment")
    public List<AttachmentBean> attachmentList;

    /**
     * Comes from acknowledge_flag and reads false when that key is missing.
     */
    @SerializedName("acknowledge_flag")
    public boolean isAcknowledgeEnable;

    @SerializedName("acknowledged_status")
    public int acknowledgedStatus;

    @SerializedName("acknowledge_text")
    public String acknowledgeText;

    /** The freelancer job that a freelancer job notification offers (FreelancerJobDetailActivity). */
    @SerializedName("job_info")
    public FreelancerJobBean jobInfo;

    public FreelancerJobBean getJobInfo() {
        return jobInfo;
    }


    public String getAcknowledgeText() {
        return acknowledgeText;
    }

    @Override
    public int getAcknowledgedStatus() {
        return acknowledgedStatus;
    }

    /**
     * When no patch handles the call, this never returns null. A missing list gives
     * Collections.emptyList, which throws on add. A present list is returned by reference, so
     * edits to it change this bean.
     */
    @NonNull
    public List<AttachmentBean> getAttachmentList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10583, new Class[0], List.class);
        if (result.isSupported) {
            return (List<NotificationBean.AttachmentBean>) result.result;
        }
        return attachmentList == null ? Collections.emptyList() : attachmentList;
    }

    public String getBody() {
        return body;
    }

    @Nullable
    public String getTransactionId() {
        return transactionId;
    }

    public String getCodNumber() {
        return codNumber;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDriverId() {
        return driverId;
    }

    @Nullable
    public String getExtensionContactPhone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10585, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null either when there is no notification_extension or when it has no contact_phone.
        return extension != null ? extension.getContactPhone() : null;
    }

    public String getFeeTicketId() {
        return feeTicketId;
    }

    public long getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public NotificationDetail getNotificationDetail() {
        return notificationDetail;
    }

    /**
     * Built from the numeric id, e.g. id 42 gives "42". An id never set gives "0".
     */
    @Override
    public String getNotificationUniqueId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10582, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(id);
    }

    public long getPopUpId() {
        return popUpId;
    }

    public int getPriority() {
        return priority;
    }

    public long getPushTime() {
        return pushTime;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return sub_type;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public int getTicketType() {
        return ticketType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<UrlBean> getUrlList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 10584, new Class[0], List.class);
        if (result.isSupported) {
            return (List<NotificationBean.UrlBean>) result.result;
        }
        // Same fallback as getAttachmentList: an immutable empty list for null, otherwise the
        // stored list itself.
        return urlList == null ? Collections.emptyList() : urlList;
    }

    public boolean isAcknowledgeEnable() {
        return isAcknowledgeEnable;
    }

    @Override
    public void setAcknowledgedStatus(int acknowledgedStatus) {
        this.acknowledgedStatus = acknowledgedStatus;
    }

    /**
     * Null is accepted; getAttachmentList then reports an empty list.
     */
    public void setAttachmentList(List<AttachmentBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCodNumber(String codNumber) {
        this.codNumber = codNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setFeeTicketId(String feeTicketId) {
        this.feeTicketId = feeTicketId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNotificationDetail(NotificationDetail notificationDetail) {
        this.notificationDetail = notificationDetail;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null is accepted; getUrlList then reports an empty list.
     */
    public void setUrlList(List<UrlBean> list) {
        urlList = list;
    }

    /**
     * createTime has no SerializedName, so Gson looks for a JSON key named createTime.
     * setCreateTime lets callers fill it. FileInfoBean joins it with the full URL to form its file
     * tag.
     */
    public static class AttachmentBean implements Serializable {
        @SerializedName("attachment_title")
        public String title;
        @SerializedName("attachment_link")
        public String link;
        @SerializedName("attachment_size")
        public long size;
        public long createTime;

        public long getCreateTime() {
            return createTime;
        }

        /**
         * FileInfoBean puts UrlConstant.FILE_BASE_URL in front of this value to build the file
         * URL.
         */
        public String getLink() {
            return link;
        }

        public long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A titled link from the notification's url array.
     */
    public static class UrlBean implements Serializable {
        @SerializedName("url_title")
        public String title;
        @SerializedName("url_link")
        public String link;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Wraps notification_extension; only the contact phone is mapped.
     */
    public static class ExtensionBean implements Serializable {
        @SerializedName("contact_phone")
        public String contactPhone;

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
