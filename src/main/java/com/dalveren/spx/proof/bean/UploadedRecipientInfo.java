/*
 * Holds one recipient proof record, which Gson maps between Java fields and snake_case JSON keys
 * through the SerializedName annotations; it also implements Java serialization. The getters and
 * setters only read or write the public fields, so using them and touching the fields directly
 * have the same effect. No constructor is declared, so a JSON key that is absent leaves its field
 * at the Java default.
 */
package com.dalveren.spx.proof.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadedRecipientInfo implements Serializable {
    @SerializedName("id")
    public int id;
    /**
     * Declared as a long, unlike the int id and driver_id, so a sequence value beyond the int
     * range maps from JSON without narrowing.
     */
    @SerializedName("sequence")
    public long sequence;
    @SerializedName("driver_id")
    public int driver_id;
    @SerializedName("order_id")
    public String order_id;
    @SerializedName("flag")
    public int flag;
    @SerializedName("recipient_type")
    public int recipient_type;
    @SerializedName("recipient_name")
    public String recipient_name;
    @SerializedName("content")
    public String content;
    @SerializedName("signature")
    public String signature;
    @SerializedName("order_type")
    public int order_type;
    /**
     * The photos arrive as one String rather than a JSON array; this class never splits or parses
     * it.
     */
    @SerializedName("photo_list")
    public String photo_list;
    @SerializedName("remark")
    public String remark;

    /**
     * The accessors have no checks or defaulting: a missing content key gives null here, and a
     * missing numeric key gives 0 from its getter.
     */
    public String getContent() {
        return content;
    }

    public int getDriverId() {
        return driver_id;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return order_id;
    }

    public int getOrderType() {
        return order_type;
    }

    public String getPhotoList() {
        return photo_list;
    }

    public String getRecipientName() {
        return recipient_name;
    }

    public int getRecipientType() {
        return recipient_type;
    }

    public String getRemark() {
        return remark;
    }

    public long getSequence() {
        return sequence;
    }

    public String getSignature() {
        return signature;
    }

    public void setContent( String content ) {
        this.content = content;
    }

    public void setDriverId( int driver_id ) {
        this.driver_id = driver_id;
    }

    public void setFlag( int flag ) {
        this.flag = flag;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public void setOrderId( String order_id ) {
        this.order_id = order_id;
    }

    public void setOrderType( int order_type ) {
        this.order_type = order_type;
    }

    public void setPhotoList( String photo_list ) {
        this.photo_list = photo_list;
    }

    public void setRecipientName( String recipient_name ) {
        this.recipient_name = recipient_name;
    }

    public void setRecipientType( int recipient_type ) {
        this.recipient_type = recipient_type;
    }

    public void setRemark( String remark ) {
        this.remark = remark;
    }

    public void setSequence( long sequence ) {
        this.sequence = sequence;
    }

    public void setSignature( String signature ) {
        this.signature = signature;
    }
}
