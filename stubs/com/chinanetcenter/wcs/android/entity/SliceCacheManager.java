// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) SliceCacheManager: the slice caches of
// uploads in progress, by key.
package com.chinanetcenter.wcs.android.entity;

import java.util.concurrent.ConcurrentHashMap;

public class SliceCacheManager {
    private static final SliceCacheManager INSTANCE = new SliceCacheManager();
    private final ConcurrentHashMap<String, SliceCache> caches = new ConcurrentHashMap<>();

    public static SliceCacheManager getInstance() {
        return INSTANCE;
    }

    public SliceCache getSliceCache(String fileHash) {
        if (fileHash == null) {
            return null;
        }
        return caches.get(fileHash);
    }

    public void addSliceCache(SliceCache sliceCache) {
        if (sliceCache != null) {
            caches.put(sliceCache.getFileHash(), sliceCache);
        }
    }

    public void removeSliceCache(SliceCache sliceCache) {
        if (sliceCache != null) {
            caches.remove(sliceCache.getFileHash());
        }
    }
}
