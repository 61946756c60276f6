/*
 * Holds the parameters of one recipient confirmation for a shipment, mapped to JSON keys through
 * Gson SerializedName annotations and Serializable with a fixed version id. Fields are public and
 * most also have a getter and a setter, while photoUrlList and showVideoFlag only have getters and
 * are set through the field. The nested video and OTP beans are kept as references. toString, the
 * only method that goes through the patch proxy, prints a subset of the fields.
 */
package com.dalveren.spx.base.bean.recipient;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收件参数
 */
public class RecipientBean implements Serializable {
    /**
     * Static hook used only by the PatchProxy.proxy call in toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 快递号
     */
    @SerializedName("delivery_order_id")
    public String trackingNumber;

    /**
     * 收件类型 1表示本人 2表示他人 3表示门卫，仅支持打包件收件
     */
    @SerializedName("recipient_type")
    public int recipientType;

    /**
     * 收件人跟本人的关系，1表示父母、配偶等 2表示兄弟姐妹等 3 表示亲戚 4表示朋友 5表示同事 其他表示转收件，receive_type=2才需要上传
     */
    @SerializedName("recipient_relationship")
    public int recipientRelationship;

    /**
     * 订单种类：1表示正向单，其它表示逆向退件单
     */
    @SerializedName("order_type")
    public int orderType;

    /**
     * 签名照地址
     */
    @SerializedName("signature")
    public String signatureUrl;

    /**
     * 拍照取件凭证
     */
    @SerializedName("photo_list")
    public List<String> photoUrlList;

    /**
     * 收件人姓名 （巴西本地化字段）
     */
    @SerializedName("recipient_name")
    public String recipientName;

    /**
     * 收件人CPF code （巴西本地化字段）
     */
    @SerializedName("recipient_cpf")
    public String recipientCpf;

    /**
     * Sent alongside recipient_cpf; both are plain strings with no format check in this class.
     */
    @SerializedName("recipient_document")
    public String recipientDocumentNumber;

    /**
     * The document type is a string, not an int code like recipientType.
     */
    @SerializedName("recipient_document_type")
    public String recipientDocumentType;

    /**
     * 备注（其它）
     */
    @SerializedName("remark")
    public String remark;

    /**
     * 是否无接触派送 0：否 1：是
     */
    @SerializedName("contactless_flag")
    public int contactlessFlag;

    /**
     * 本次收件操作的序列号，非全局唯一，仅用来过滤一次收件的多次重复请求
     */
    @SerializedName("sequence")
    public long sequence;

    /**
     * 收件上传时间
     */
    @SerializedName("ctime")
    public long createTime;

    /**
     * 运营侧开关，是否显示视频
     */
    @SerializedName("show_video_flag")
    public boolean showVideoFlag;

    /**
     * 视频地址，数组
     */
    @SerializedName("video_recipient")
    public ExtraVideoInfoBean videoBean;

    /**
     * OTP operation details for this receipt; null until assigned.
     */
    @SerializedName("otp_operation_info")
    public RecipientOtpInfoBean recipientOtpInfoBean;

    /**
     * An explicit version id keeps Java deserialization from rejecting older streams after
     * compatible field changes, and fields missing from a stream keep their defaults.
     */
    public final static long serialVersionUID = 1L;

    public int getContactlessFlag() {
        return contactlessFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Returns the field itself, which may be null when no photo_list was supplied.
     */
    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public String getRecipientCpf() {
        return recipientCpf;
    }

    public String getRecipientDocumentNumber() {
        return recipientDocumentNumber;
    }

    public String getRecipientDocumentType() {
        return recipientDocumentType;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public RecipientOtpInfoBean getRecipientOtpInfoBean() {
        return recipientOtpInfoBean;
    }

    public int getRecipientRelationship() {
        return recipientRelationship;
    }

    public int getRecipientType() {
        return recipientType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Kept as given; this class neither generates nor checks sequence numbers.
     */
    public long getSequence() {
        return sequence;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public ExtraVideoInfoBean getVideoBean() {
        return videoBean;
    }

    /**
     * Read-only here; the flag is set only through the public field or by Gson.
     */
    public boolean isShowVideoFlag() {
        return showVideoFlag;
    }

    /**
     * The field comment expects 0 or 1, but any int is stored.
     */
    public void setContactlessFlag(int contactlessFlag) {
        this.contactlessFlag = contactlessFlag;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRecipientCpf(String recipientCpf) {
        this.recipientCpf = recipientCpf;
    }

    public void setRecipientDocumentNumber(String recipientDocumentNumber) {
        this.recipientDocumentNumber = recipientDocumentNumber;
    }

    public void setRecipientDocumentType(String recipientDocumentType) {
        this.recipientDocumentType = recipientDocumentType;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientOtpInfoBean(RecipientOtpInfoBean recipientOtpInfoBean) {
        this.recipientOtpInfoBean = recipientOtpInfoBean;
    }

    public void setRecipientRelationship(int recipientRelationship) {
        this.recipientRelationship = recipientRelationship;
    }

    public void setRecipientType(int recipientType) {
        this.recipientType = recipientType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setVideoBean(ExtraVideoInfoBean videoBean) {
        this.videoBean = videoBean;
    }

    /**
     * Leaves out the signature, name, document, contactless, sequence, time and video-flag fields.
     * The nested beans appear through their own toString inside single quotes, and trackingNumber
     * is printed without quotes.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10668, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "RecipientBean{" + "trackingNumber=" + trackingNumber +
                ", recipientType=" + recipientType +
                ", orderType=" + orderType +
                ", recipientRelationship=" + recipientRelationship +
                ", photoUrlList=" + photoUrlList +
                ", remark='" + remark + '\'' +
                ", videoBean='" + videoBean + '\'' +
                ", recipientCpf='" + recipientCpf + '\'' +
                ", recipientOtpInfoBean='" + recipientOtpInfoBean + '\'' +
                '}';
    }

}
