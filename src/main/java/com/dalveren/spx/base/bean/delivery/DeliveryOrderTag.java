/*
 * Holds the expedite flag of a delivery order as one int. Gson fills it from expedite_tag, Room
 * stores it under a column of the same name, and it passes between components as Serializable or
 * Parcelable. The Parcelable path writes and reads only that int, so writeToParcel and the Parcel
 * constructor must keep the same field order. isExpedite turns the flag into a yes-or-no answer
 * using the ExpediteTag constants.
 */
package com.dalveren.spx.base.bean.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeliveryOrderTag implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single shared instance: every emptyOrderTag call returns it, so calling setExpediteTag on
     * it changes the tag that every holder sees.
     */
    public static final DeliveryOrderTag EMPTY_ORDER_TAG = new DeliveryOrderTag();
    @SerializedName("expedite_tag")
    @ColumnInfo(name = "expedite_tag")
    public int expediteTag;

    public DeliveryOrderTag() {

    }

    /**
     * Get an instance of empty order tag(all the tags are off)
     *
     * @return Instance of empty order tag(all the tags are off)
     */
    public static DeliveryOrderTag emptyOrderTag() {
        return EMPTY_ORDER_TAG;
    }

    public int getExpediteTag() {
        return expediteTag;
    }

    /**
     * Check if it is expedite order
     *
     * @return true if expedite
     */
    public boolean isExpedite() {
        // True only for 1 and 2. DEFAULT, and any value outside the three constants, counts as not
        // expedite.
        return expediteTag == ExpediteTag.EXPEDITE || expediteTag == ExpediteTag.SUPER_EXPEDITE;
    }

    public void setExpediteTag(int expediteTag) {
        this.expediteTag = expediteTag;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                10471,
                new Class[] {},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Gives, for example, DeliveryOrderTag{expediteTag=2} for a super expedite order, unless
        // the patch hook supplies another string.
        return "DeliveryOrderTag{" + "expediteTag=" + expediteTag + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(
                new Object[] {dest, flags},
                this,
                changeQuickRedirect,
                false,
                10470,
                new Class[] {Parcel.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The only field written; CREATOR reads it back through the Parcel constructor, which
        // reads one int in the same position.
        dest.writeInt(this.expediteTag);
    }

    public DeliveryOrderTag(Parcel in) {
        this.expediteTag = in.readInt();
    }

    /**
     * Define all possible expedite tag
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(
            value = {
                ExpediteTag.DEFAULT,
                ExpediteTag.EXPEDITE,
                ExpediteTag.SUPER_EXPEDITE,
            }
    )
    public @interface ExpediteTag {
        // Default order
        int DEFAULT = 0;
        // Expedite order
        int EXPEDITE = 1;
        // Super Expedite order
        int SUPER_EXPEDITE = 2;
    }

    /**
     * Used by Android to rebuild tags from a Parcel. newArray only allocates the array and leaves
     * every element null.
     */
    public static final Creator<DeliveryOrderTag> CREATOR =
            new Creator<DeliveryOrderTag>() {
        @Override
        public DeliveryOrderTag createFromParcel(Parcel in) {
            return new DeliveryOrderTag(in);
        }

        @Override
        public DeliveryOrderTag[] newArray(int size) {
            return new DeliveryOrderTag[size];
        }
    };
}
