/*
 * Message template that is both parsed from JSON by Gson and stored by Room in the
 * message_template table. Room persists the identity, name, status, type, content, timestamps,
 * direction and pay method, but not formattedContent or templateExpand, so those hold values only
 * on the in-memory object. The direction and pay-method getters turn null into an empty string,
 * which lets isCodTemplate and isDefaultPayTemplate compare against the constants without null
 * checks.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;

import java.io.Serializable;

@Entity(tableName = "message_template")
public class MessageTemplateItem implements Serializable, GeneralCacheEntity {

    /**
     * Declares no queries of its own; all database operations come from BaseDao.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<MessageTemplateItem> {

    }

    /**
     * Matched against payMethod ignoring case and over the whole string, so "non-COD" never counts
     * as a COD template.
     */
    public static final String TEMPLATE_PAY_METHOD_ALL = "all"; //全局模板
    public static final String TEMPLATE_PAY_METHOD_COD = "COD"; //COD支付方式
    public static final String TEMPLATE_PAY_METHOD_NON_COD = "non-COD"; //非COD支付方式
    public static final String TEMPLATE_PAY_METHOD_DEFAULT = "default"; //默认模板

    public static final String TEMPLATE_DIRECTION_TYPE_FORWARD = "Forward"; //正向件
    public static final String TEMPLATE_DIRECTION_TYPE_RETURN = "Return"; //逆向件

    /**
     * With autoGenerate off, Room does not assign ids, so each row keeps the id given in the JSON.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    public long id;

    @SerializedName("template_name")
    @ColumnInfo(name = "template_name")
    public String templateName; //模板名

    @SerializedName("template_status")
    @ColumnInfo(name = "template_status")
    public int templateStatus; //模板状态

    @SerializedName("message_type")
    @ColumnInfo(name = "message_type")
    public int messageType;

    @SerializedName("content")
    @ColumnInfo(name = "content")
    public String content;

    /**
     * Excluded from the table, so an item read back from the database has formattedContent null
     * until it is set again; Gson still fills it from JSON.
     */
    @SerializedName("formatted_content")
    @Ignore
    public String formattedContent; // 渲染后的 文本 content

    @SerializedName("ctime")
    @ColumnInfo(name = "ctime")
    public long createTime;

    @SerializedName("mtime")
    @ColumnInfo(name = "mtime")
    public long modifyTime;

    @SerializedName("direction_type_str")
    @ColumnInfo(name = "direction_type_str")
    public String directionType;

    @SerializedName("pay_method_str")
    @ColumnInfo(name = "pay_method_str")
    public String payMethod;

    /**
     * Not stored by Room; it starts false on every object, including ones loaded from the
     * database.
     */
    @Ignore
    public boolean templateExpand = false;

    public long getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTemplateStatus() {
        return templateStatus;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * Never returns null; a missing direction reads as "", which equals neither direction
     * constant.
     */
    @NonNull
    public String getDirectionType() {
        return directionType == null ? "" : directionType;
    }

    @NonNull
    public String getPayMethod() {
        return payMethod == null ? "" : payMethod;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateStatus(int templateStatus) {
        this.templateStatus = templateStatus;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFormattedContent(String formattedContent) {
        this.formattedContent = formattedContent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setTemplateExpand(boolean expand) {
        templateExpand = expand;
    }

    public boolean isTemplateExpand() {
        return templateExpand;
    }

    public String getFormattedContent() {
        return formattedContent;
    }

    /**
     * For example "cod" gives true, while "non-COD" or a null payMethod (read as "") gives false.
     */
    public boolean isCodTemplate() {
        return TEMPLATE_PAY_METHOD_COD.equalsIgnoreCase(getPayMethod());
    }

    public boolean isDefaultPayTemplate() {
        return TEMPLATE_PAY_METHOD_DEFAULT.equalsIgnoreCase(getPayMethod());
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out formattedContent and templateExpand, so the string shows only the persisted
        // fields.
        return "MessageTemplateItem{" +
            "id=" + id +
            ", templateName='" + templateName + '\'' +
            ", templateStatus=" + templateStatus +
            ", messageType=" + messageType +
            ", content='" + content + '\'' +
            ", createTime=" + createTime +
            ", modifyTime=" + modifyTime +
            ", directionType=" + directionType +
            ", payMethod=" + payMethod +
            '}';
    }
}
