/*
 * Describes a package's zip bundle by its url, md5 and etag. It can be built empty, from a Parcel,
 * or from a JSON string, and it can be written to a Parcel.
 */
package com.dalveren.offlinepackage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePackageBundleZip implements Parcelable {
    public String url;
    public String md5;
    public String etag;

    public String getEtag() {
        return etag;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "OfflinePackageBundleZip{" +
                "url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", etag='" + etag + '\'' +
                '}';
    }

    public OfflinePackageBundleZip() {}

    /**
     * Must read in the order writeToParcel writes: url, then md5, then etag.
     */
    public OfflinePackageBundleZip(Parcel in) {
        url = in.readString();
        md5 = in.readString();
        etag = in.readString();
    }

    public static final Creator<OfflinePackageBundleZip> CREATOR = new Creator<OfflinePackageBundleZip>() {
        @Override
        public OfflinePackageBundleZip createFromParcel(Parcel in) {
            return new OfflinePackageBundleZip(in);
        }

        @Override
        public OfflinePackageBundleZip[] newArray(int size) {
            return new OfflinePackageBundleZip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeString(etag);
    }

    /**
     * optString turns missing keys into empty strings rather than null. Malformed JSON is only
     * logged, and all three fields stay null. For example, {"url":"u"} gives url "u", md5 "" and
     * etag "".
     */
    public OfflinePackageBundleZip(String jsonString) {
        try {
            JSONObject bundleZipObject = new JSONObject(jsonString);
            url = bundleZipObject.optString("url");
            md5 = bundleZipObject.optString("md5");
            etag = bundleZipObject.optString("etag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
