/*
 * Request from the web page holding a name and a payload string, parcelable so it can be passed
 * through Android's Parcel mechanism.
 */
package com.dalveren.sz.offlinemanager.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public class WebOfflineRequest implements Parcelable {

    public String name;

    public String payload;

    public WebOfflineRequest() {
    }

    public String getName() {
        return name;
    }

    public static final Creator<WebOfflineRequest> CREATOR = new Creator<WebOfflineRequest>() {
        @Override
        public WebOfflineRequest createFromParcel(Parcel parcel) {
            return new WebOfflineRequest(parcel);
        }

        @Override
        public WebOfflineRequest[] newArray(int size) {
            return new WebOfflineRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is name then payload; the Parcel constructor must read the strings back in
        // the same order, or the values swap.
        parcel.writeString(name);
        parcel.writeString(payload);
    }

    public WebOfflineRequest(Parcel parcel) {
        name = parcel.readString();
        payload = parcel.readString();
    }

}
