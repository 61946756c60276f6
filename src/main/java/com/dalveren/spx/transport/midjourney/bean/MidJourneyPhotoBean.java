/*
 * Gson target whose "urls" array fills photoUrls; the list stays null when the key is absent, and
 * the getter returns the stored list itself.
 */
package com.dalveren.spx.transport.midjourney.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MidJourneyPhotoBean implements Serializable {

    /**
     * 图片的 url
     */
    @SerializedName("urls")
    public List<String> photoUrls;

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    @Override
    public String toString() {
        return "MidJourneyPhotoBean{" +
                "photoUrls=" + photoUrls +
                '}';
    }
}
