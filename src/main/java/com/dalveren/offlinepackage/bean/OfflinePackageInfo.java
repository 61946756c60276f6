/*
 * Describes one module's offline package: version, module name, diff flag, zip bundle,
 * last-modified time and expiry flag. Gson fills it from JSON using the keys app, is_diff,
 * bundle_zip and last_modify_time. version and expired map by their own field names. It can also
 * be passed through a Parcel.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OfflinePackageInfo implements Parcelable {
    public long version;
    @SerializedName("app")
    public String moduleName;
    @SerializedName("is_diff")
    public boolean isDiff;
    @SerializedName("bundle_zip")
    public OfflinePackageBundleZip bundleZip;
    @SerializedName("last_modify_time")
    public long mLastModifyTime;
    public boolean expired;
    public long getLastModifyTime() {
        return mLastModifyTime;
    }

    public OfflinePackageBundleZip getBundleZip() {
        return bundleZip;
    }

    /**
     * A null or empty name is returned as an empty string, so callers never get null.
     */
    public String getModuleName() {
        return TextUtils.isEmpty(moduleName) ? "" : moduleName;
    }

    public long getVersion() {
        return version;
    }

    public boolean isDiff() {
        return isDiff;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setBundleZip(OfflinePackageBundleZip bundleZip) {
        this.bundleZip = bundleZip;
    }

    public void setDiff(boolean diff) {
        isDiff = diff;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.mLastModifyTime = lastModifyTime;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Labels isDiff as diffPatch and leaves out mLastModifyTime. A null bundleZip prints as
        // "null".
        return "OfflinePackageInfo{" +
                "version=" + version +
                ", moduleName=" + moduleName +
                ", diffPatch=" + isDiff +
                ", expired=" + expired +
                ", bundleZip=" + (bundleZip == null ? "null" : bundleZip.toString()) +
                '}';
    }

    /**
     * The reading order must match writeToParcel exactly: version, moduleName, isDiff, expired,
     * mLastModifyTime, then bundleZip.
     */
    public OfflinePackageInfo(Parcel in) {
        version = in.readLong();
        moduleName = in.readString();
        isDiff = in.readByte() != 0;
        expired = in.readByte() != 0;
        this.mLastModifyTime = in.readLong();
        // readParcelable returns null when null was written, so a package with no bundle comes
        // back with a null bundle.
        bundleZip = in.readParcelable(OfflinePackageBundleZip.class.getClassLoader());
    }

    public static final Creator<OfflinePackageInfo> CREATOR = new Creator<OfflinePackageInfo>() {
        @Override
        public OfflinePackageInfo createFromParcel(Parcel in) {
            return new OfflinePackageInfo(in);
        }

        @Override
        public OfflinePackageInfo[] newArray(int size) {
            return new OfflinePackageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(version);
        dest.writeString(moduleName);
        // Each boolean is written as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (isDiff ? 1 : 0));
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeLong(this.mLastModifyTime);
        dest.writeParcelable(bundleZip, flags);
    }

    public OfflinePackageInfo() {}
}
