/*
 * Parcelable record of one module's state: its name, an expiry flag and a last-modified time. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them: name, expired
 * byte, then time.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflinePackageOptRecordEntity implements Parcelable {

    public String moduleName;
    /**
     * Starts true for the no-argument constructor, so a new record counts as expired until
     * setExpired changes it. The Parcel constructor overwrites it with the stored byte.
     */
    public boolean expired = true;
    public long lastModifyTime;

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public OfflinePackageOptRecordEntity(Parcel in) {
        moduleName = in.readString();
        // Any non-zero byte reads as expired; writeToParcel writes only 1 or 0.
        expired = in.readByte() != 0;
        lastModifyTime = in.readLong();
    }

    public static final Creator<OfflinePackageOptRecordEntity> CREATOR = new Creator<OfflinePackageOptRecordEntity>() {
        @Override
        public OfflinePackageOptRecordEntity createFromParcel(Parcel in) {
            return new OfflinePackageOptRecordEntity(in);
        }

        @Override
        public OfflinePackageOptRecordEntity[] newArray(int size) {
            return new OfflinePackageOptRecordEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeLong(lastModifyTime);
    }

    public OfflinePackageOptRecordEntity() {}
}
