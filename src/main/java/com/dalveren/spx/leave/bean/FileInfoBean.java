/*
 * Describes a file reference, either a remote URL or a local URI string, with a tag derived from
 * it at construction. It can pass between Android components as a Parcelable or through Java
 * serialization.
 */
package com.dalveren.spx.leave.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FileInfoBean implements Parcelable, Serializable {

    public static final Parcelable.Creator<FileInfoBean> CREATOR = new Parcelable.Creator<FileInfoBean>() {

        @Override
        public FileInfoBean createFromParcel(Parcel in) {
            return new FileInfoBean(in);
        }

        @Override
        public FileInfoBean[] newArray(int size) {
            return new FileInfoBean[size];
        }
    };
    public String uriString;
    public boolean isUrl;
    public String tag;

    public FileInfoBean(String uriString, boolean isUrl) {
        this.uriString = uriString;
        this.isUrl = isUrl;
        // For a URL the tag is the text after the last slash, so docs/a.pdf gives a.pdf; a string
        // with no slash is kept whole, because lastIndexOf returns -1. uriString must not be null
        // here.
        if (this.isUrl) {
            this.tag = uriString.substring(uriString.lastIndexOf("/") + 1);
        } else {
            this.tag = uriString;
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: string, byte flag, string.
     */
    public FileInfoBean(Parcel in) {
        uriString = in.readString();
        isUrl = in.readByte() != 0;
        tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTag() {
        return tag;
    }

    public String getUriString() {
        return uriString;
    }

    public boolean isUrl() {
        return isUrl;
    }

    /**
     * Changes only uriString; tag keeps the value derived from the old string.
     */
    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uriString);
        dest.writeByte((byte) (isUrl ? 1 : 0));
        dest.writeString(tag);
    }

    public void readFromParcel(Parcel in) {
        uriString = in.readString();
        isUrl = in.readByte() != 0;
        tag = in.readString();
    }
}
