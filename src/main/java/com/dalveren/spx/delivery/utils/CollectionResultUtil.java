/*
 * Handles collection-result push entities, dropping repeats by out-trade number. When the app is
 * in the foreground it opens CollectionResultActivity at once; otherwise it parks the entity until
 * flushPendingEntities is called. Both methods are synchronized on the class because they share
 * the two static structures.
 */
package com.dalveren.spx.delivery.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.delivery.ui.activity.CollectionResultActivity;

import java.util.Iterator;
import java.util.Map;

public class CollectionResultUtil {
    /**
     * Keyed by out-trade number, so at most one parked entity exists per order.
     */
    public static Map<String, PushShopeepayCollectionEntity> pendingEntities = new ArrayMap<>();
    /**
     * Remembers the 100 most recently handled out-trade numbers. Once older ones are evicted, a
     * repeated push for them would be handled again.
     */
    public static LruCache<String, String> handledOrderCache = new LruCache<>(100);

    public synchronized static void flushPendingEntities(Context context) {
        for (Iterator<Map.Entry<String, PushShopeepayCollectionEntity>> iterator = pendingEntities.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PushShopeepayCollectionEntity> next = iterator.next();
            CollectionResultActivity.start(context, next.getValue());
            // Removing through the iterator avoids ConcurrentModificationException and empties the
            // map, so each parked entity is started exactly once.
            iterator.remove();
        }
    }

    public synchronized static void handlePushEntity(Context context, @NonNull PushShopeepayCollectionEntity pushShopeepayCollectionEntity) {
        if (handledOrderCache.get(pushShopeepayCollectionEntity.getOutTradeNo()) != null) {
            LogHelper.logVerbose("CollectionResultUtil", "handlePushEntity: duplicate drop");
            return;
        }
        // Marked as handled before the foreground check, so a push parked in the background still
        // blocks later duplicates. LruCache rejects a null key with NullPointerException.
        handledOrderCache.put(pushShopeepayCollectionEntity.getOutTradeNo(), pushShopeepayCollectionEntity.getOutTradeNo());
        if (AppActivityManager.INSTANCE.isForeground()) {
            LogHelper.logVerbose("CollectionResultUtil", "handlePushEntity: foreground jump");
            CollectionResultActivity.start(context, pushShopeepayCollectionEntity);
        } else {
            pendingEntities.put(pushShopeepayCollectionEntity.getOutTradeNo(), pushShopeepayCollectionEntity);
            LogHelper.logVerbose("CollectionResultUtil", "handlePushEntity: background put " + pendingEntities.size());
        }
    }
}
