/*
 * Hands out one ChatDB per user id, building it on first request and caching it in a shared map.
 * The lookup and insert share one lock, so concurrent callers for the same user always get the
 * same instance.
 */
package com.dalveren.sc.chat.business.db;

import com.dalveren.sc.chat.ChatContext;

import java.util.HashMap;
import java.util.Map;

public final class ChatDBManager {

    public static final ChatDBManager INSTANCE = new ChatDBManager();
    public static final Object lock = new Object();
    public static final HashMap<Long, ChatDB> dbCache = new HashMap<>();

    /** Returns the database of the current user, or null when no user id is set. */
    public final ChatDB getChatDB() {
        long uid = ((Number) ChatContext.INSTANCE.getCurrentUidProvider().invoke()).longValue();
        ChatDB chatDB;
        synchronized(lock) {
            if (uid > 0L) {
                Map<Long, ChatDB> cache = dbCache;
                Long key = uid;
                ChatDB cached = cache.get(key);
                // A miss builds the database inside the lock, so two threads asking for the same
                // uid cannot each build one.
                if (cached == null) {
                    cached = ChatDB.Companion.buildForUser(uid);
                    cache.put(key, cached);
                }
                chatDB = cached;
            } else {
                chatDB = null;
            }
        }
        return chatDB;
    }
}
