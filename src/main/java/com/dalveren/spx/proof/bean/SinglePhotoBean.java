/*
 * Carries one photo's URL, local path, latitude, longitude, shooting time and source as a
 * Serializable value whose fields Gson maps to snake_case JSON keys. converter copies these values
 * out of UploadPhotoLocalBean objects, one bean per non-null source. The getters and setters
 * expose the same six fields, which are also public.
 */
package com.dalveren.spx.proof.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SinglePhotoBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SerializedName strings are the JSON keys. Renaming a Java field keeps the JSON the same,
     * but changing one of these strings changes the keys that are read and written.
     */
    @SerializedName("photo_url")
    public String photoUrl;
    @SerializedName("photo_path")
    public String photoPath;
    @SerializedName("photo_lat")
    public double photoLat;
    @SerializedName("photo_lng")
    public double photoLng;
    @SerializedName("photo_shooting_time")
    public long photoShootingTime;
    @SerializedName("photo_from")
    public int photoFrom;

    /**
     * A no-argument constructor lets Gson create an instance and then fill the fields.
     */
    public SinglePhotoBean() {
    }

    public SinglePhotoBean(String photoUrl, String photoPath, double photoLat, double photoLng, long photoShootingTime, int photoFrom) {
        this.photoUrl = photoUrl;
        this.photoPath = photoPath;
        this.photoLat = photoLat;
        this.photoLng = photoLng;
        this.photoShootingTime = photoShootingTime;
        this.photoFrom = photoFrom;
    }

    /**
     * Never returns null: a null or empty input gives an empty list, and null elements are
     * skipped, so the output can be shorter than the input. Example: [p1, null, p2] gives two
     * beans in the same order.
     */
    public static List<SinglePhotoBean> converter(List<UploadPhotoLocalBean> photoBeanList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoBeanList}, null, changeQuickRedirect, true, 9199, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<SinglePhotoBean> beanList = new ArrayList<>();
        if (photoBeanList != null && !photoBeanList.isEmpty()) {
            for (UploadPhotoLocalBean singlePhotoBean : photoBeanList) {
                if (singlePhotoBean != null) {
                    // Arguments are taken in the constructor's order: url, path, lat, lng,
                    // shooting time, source. Swapping two of the same type, such as lat and lng,
                    // would still compile.
                    SinglePhotoBean bean = new SinglePhotoBean(singlePhotoBean.getPhotoUrl(), singlePhotoBean.getPhotoPath(), singlePhotoBean.getLat(), singlePhotoBean.getLng(), singlePhotoBean.getShootingTime(), singlePhotoBean.getPhotoFrom());
                    beanList.add(bean);
                }
            }
        }
        return beanList;
    }

    public int getPhotoFrom() {
        return photoFrom;
    }

    public double getPhotoLat() {
        return photoLat;
    }

    public double getPhotoLng() {
        return photoLng;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public long getPhotoShootingTime() {
        return photoShootingTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoFrom(int photoFrom) {
        this.photoFrom = photoFrom;
    }

    public void setPhotoLat(double photoLat) {
        this.photoLat = photoLat;
    }

    public void setPhotoLng(double photoLng) {
        this.photoLng = photoLng;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPhotoShootingTime(long photoShootingTime) {
        this.photoShootingTime = photoShootingTime;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints every field, including the coordinates and local path, so any log line with this
        // bean carries them.
        return "SinglePhotoBean{" + "photoUrl='" + photoUrl + '\'' + ", photoPath='" + photoPath + '\'' + ", photoLat=" + photoLat + ", photoLng=" + photoLng + ", photoShootingTime=" + photoShootingTime + ", photoFrom=" + photoFrom + '}';
    }
}
