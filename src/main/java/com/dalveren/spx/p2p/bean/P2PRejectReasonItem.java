/*
 * One reject reason with an id, content and two descriptions, read by Gson from the annotated
 * keys. It is both Serializable and Parcelable, so it can travel in a Bundle either way.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * lets Android rebuild items and arrays from a Parcel.
 */
package com.dalveren.spx.p2p.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PRejectReasonItem implements Serializable, Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;
    @SerializedName("english_description")
    public String englishDescription;
    @SerializedName("local_description")
    public String localDescription;

    /**
     * Keeps a no-argument constructor next to the Parcel one, so Gson and other callers can build
     * an empty item.
     */
    public P2PRejectReasonItem() {}

    public String getContent() {
        return content;
    }

    /**
     * Picks one description by the flag with no fallback, so if the chosen one is null it returns
     * null even when the other is set.
     */
    public String getDescription(boolean isEnglishLanguage) {
        return isEnglishLanguage ? englishDescription : localDescription;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public int getId() {
        return id;
    }

    public String getLocalDescription() {
        return localDescription;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalDescription(String localDescription) {
        this.localDescription = localDescription;
    }

    /**
     * Returns 0 because the item writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.content);
        parcel.writeString(this.englishDescription);
        parcel.writeString(this.localDescription);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public P2PRejectReasonItem(Parcel parcel) {
        this.id = parcel.readInt();
        this.content = parcel.readString();
        this.englishDescription = parcel.readString();
        this.localDescription = parcel.readString();
    }

    /**
     * Android looks up this static field by name to unparcel items; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<P2PRejectReasonItem> CREATOR = new Parcelable.Creator<P2PRejectReasonItem>() {
        public P2PRejectReasonItem createFromParcel(Parcel parcel) {
            return new P2PRejectReasonItem(parcel);
        }

        public P2PRejectReasonItem[] newArray(int i) {
            return new P2PRejectReasonItem[i];
        }
    };
}
