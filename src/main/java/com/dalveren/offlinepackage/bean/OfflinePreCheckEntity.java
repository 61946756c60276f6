/*
 * Pre-check payload listing the packages to update and the names of expired modules. The Parcel
 * form writes the expired names first and the update list second, and the Parcel constructor reads
 * them in that same order.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OfflinePreCheckEntity implements Parcelable {

    public List<OfflinePackageInfo> update_apps;
    public List<String> expired_apps;

    public List<String> getExpired_apps() {
        return expired_apps;
    }

    public List<OfflinePackageInfo> getUpdate_apps() {
        return update_apps;
    }

    public void setExpired_apps(List<String> expired_apps) {
        this.expired_apps = expired_apps;
    }

    public void setUpdate_apps(List<OfflinePackageInfo> update_apps) {
        this.update_apps = update_apps;
    }

    public OfflinePreCheckEntity(Parcel in) {
        expired_apps = in.createStringArrayList();
        // Each list entry is rebuilt through OfflinePackageInfo.CREATOR, so every element must
        // have been written by OfflinePackageInfo.writeToParcel.
        update_apps = in.createTypedArrayList(OfflinePackageInfo.CREATOR);
    }

    public static final Creator<OfflinePreCheckEntity> CREATOR = new Creator<OfflinePreCheckEntity>() {
        @Override
        public OfflinePreCheckEntity createFromParcel(Parcel in) {
            return new OfflinePreCheckEntity(in);
        }

        @Override
        public OfflinePreCheckEntity[] newArray(int size) {
            return new OfflinePreCheckEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList and writeTypedList mark a null list with -1, and the matching create
        // methods read that back as null.
        dest.writeStringList(expired_apps);
        dest.writeTypedList(update_apps);
    }

    public OfflinePreCheckEntity() {}
}
