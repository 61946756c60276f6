/*
 * Holds a total count and a list of bundle items, built either from a JSON response string or from
 * a Parcel. It is written back to a Parcel with the total first and the typed list second, which
 * is the order the Parcel constructor reads.
 */
package com.dalveren.offlinepackage.bean.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveren.offlinepackage.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePackageListInfo implements Parcelable {

    public int total;
    public List<OfflinePackageBundleItem> bundleList;

    /**
     * Parses the text with org.json. A missing "total" gives 0, and the "list" array is turned
     * back into a string and handed to JsonUtils with a Gson TypeToken for
     * List<OfflinePackageBundleItem>. If the text is not valid JSON, the exception is printed and
     * both fields keep their defaults of 0 and null.
     */
    public OfflinePackageListInfo(String listResp) {
        try {
            JSONObject jsonObject = new JSONObject(listResp);
            total = jsonObject.optInt("total");
            bundleList = JsonUtils.fromJsonType(String.valueOf(jsonObject.optJSONArray("list")),
                    new TypeToken<List<OfflinePackageBundleItem>>() {}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Paired with createTypedArrayList in the Parcel constructor. A null list is written as a
        // marker and read back as null.
        dest.writeTypedList(this.bundleList);
    }

    public OfflinePackageListInfo(Parcel in) {
        this.total = in.readInt();
        // Passing the item CREATOR means each element is rebuilt through
        // OfflinePackageBundleItem's Parcel constructor.
        this.bundleList = in.createTypedArrayList(OfflinePackageBundleItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflinePackageListInfo> CREATOR = new Creator<OfflinePackageListInfo>() {
        @Override
        public OfflinePackageListInfo createFromParcel(Parcel source) {
            return new OfflinePackageListInfo(source);
        }

        @Override
        public OfflinePackageListInfo[] newArray(int size) {
            return new OfflinePackageListInfo[size];
        }
    };
}
