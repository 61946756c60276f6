/*
 * A mutable demo upload record: an id, a current status with the elapsed-realtime moment it was
 * set, a name and photo URLs.
 */
package com.dalveren.spx.base.offline.demo.upload;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UploadItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String movieId;

    /**
     * Maps a status to SystemClock.elapsedRealtime() at the time it was recorded; the constructor
     * adds exactly one entry.
     */
    public HashMap<Integer, Long> statusMap = new HashMap<>();

    public int status;

    public String name;

    public List<String> photoUrls = new ArrayList<>();

    public UploadItem(String movieId, int status, String name, String... photoUrls) {
        this.movieId = movieId;
        statusMap.put(status, SystemClock.elapsedRealtime());
        this.name = name;
        this.status = status;
        // The varargs are copied into the list, so passing no URLs leaves it empty and later
        // writes to the caller's array do not reach it.
        this.photoUrls.addAll(Arrays.asList(photoUrls));
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12311, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MovieItem{" +
                "movieID='" + movieId + '\'' +
                ", statusMap=" + statusMap +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", photoUrls=" + photoUrls +
                '}';
    }
}
