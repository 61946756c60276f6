/*
 * Room entity for the table delivery_order_cpf_info, keyed by delivery order id, so each order has
 * at most one row holding the recipient's CPF, RG, name, phone and address, its assignment task id
 * and a time in m_time. The public column-name constants are the same strings the annotations use,
 * so query text elsewhere can refer to them. Fields are public and are also reached through plain
 * getters and setters. DefaultDao gives Room an abstract DAO typed to this entity, inheriting
 * whatever operations BaseDao declares.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalveren.sc.store.db.base.BaseDao;

import java.io.Serializable;

@Entity(tableName = "delivery_order_cpf_info")
public class RecipientCpfInfoBean implements Serializable {

    public static final String COLUMN_ASSIGNMENT_TASK_ID = "assignment_task_id";
    public static final String COLUMN_ORDER_ID = "delivery_order_id";
    public static final String COLUMN_RECIPIENT_CPF = "recipient_cpf";
    public static final String COLUMN_RECIPIENT_RG = "recipient_rg";
    public static final String COLUMN_RECEIVER_NAME = "receiver_name";
    public static final String COLUMN_RECEIVER_ADDRESS = "receiver_address";
    public static final String COLUMN_RECEIVER_PHONE = "receiver_phone";
    public static final String COLUMN_MODIFY_TIME = "m_time";

    @ColumnInfo(name = COLUMN_ASSIGNMENT_TASK_ID)
    @Nullable
    public String assignTaskId;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = COLUMN_ORDER_ID)
    public String deliveryOrderId = "";

    @ColumnInfo(name = COLUMN_RECIPIENT_CPF)
    public String recipientCpf;

    @ColumnInfo(name = COLUMN_RECIPIENT_RG)
    public String recipientRg;

    @ColumnInfo(name = COLUMN_RECEIVER_NAME)
    public String receiverName;

    @ColumnInfo(name = COLUMN_RECEIVER_PHONE)
    public String receiverPhone;

    @ColumnInfo(name = COLUMN_RECEIVER_ADDRESS)
    public String receiverAddress;

    /**
     * A primitive long, so it is 0 until setTime is called or Room loads a stored value.
     */
    @ColumnInfo(name = COLUMN_MODIFY_TIME)
    public long mTime;

    public RecipientCpfInfoBean() {
    }

    public RecipientCpfInfoBean(@NonNull String deliveryOrderId
            , @NonNull String assignTaskId) {
        // Passes "" as the CPF, so the CPF is non-null while name, phone, address and RG stay
        // null.
        this(deliveryOrderId, assignTaskId, "");
    }

    @Ignore
    public RecipientCpfInfoBean(@NonNull String deliveryOrderId
            , @Nullable String assignTaskId
            , @NonNull String recipientCpf) {
        this.assignTaskId = assignTaskId;
        this.deliveryOrderId = deliveryOrderId;
        this.recipientCpf = recipientCpf;
    }

    @Nullable
    public String getAssignTaskId() {
        return assignTaskId;
    }

    @NonNull
    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    @NonNull
    public String getRecipientCpf() {
        return recipientCpf;
    }

    public String getRecipientRg() {
        return recipientRg;
    }

    /**
     * The getter and setter are named time while the field and column are mTime and m_time; Room
     * maps the column through the public field.
     */
    public long getTime() {
        return mTime;
    }

    public void setAssignTaskId(@Nullable String assignTaskId) {
        this.assignTaskId = assignTaskId;
    }

    public void setDeliveryOrderId(@NonNull String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRecipientCpf(@NonNull String recipientCpf) {
        this.recipientCpf = recipientCpf;
    }

    public void setRecipientRg(String recipientRg) {
        this.recipientRg = recipientRg;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * Declares no members of its own; Room generates the implementation for the abstract
     * operations inherited from BaseDao.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<RecipientCpfInfoBean> {

    }
}
