/*
 * Keeps up to five account strings, newest first, as one JSON list under a per-user key in the
 * key-value cache. Every add or remove reads the whole list, edits a mutable copy and writes the
 * full list back.
 */
package com.dalveren.spx.base.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecentCodAccountStore {
    private static final int TARGET_SIZE = 5;
    private static final String KEY_RECENT_ACCOUNT = "key_cod_back_account";

    public static void addRecent(@Nullable String account, boolean overrideTarget) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // The list is copied into a LinkedList because the parsed list may be the immutable empty
        // list, and it needs addFirst and removeLast.
        LinkedList<String> cachedList = new LinkedList<>(getRecentList());
        // Once five entries are stored, an add without overrideTarget is dropped, even for an
        // account already in the list, which is then not moved to the front.
        if (cachedList.size() >= TARGET_SIZE && !overrideTarget) {
            return;
        }

        // Removing a duplicate before adding it to the front moves an existing account to the
        // head. For example, [a,b,c,d,e] plus f with override becomes [f,a,b,c,d].
        cachedList.remove(account);
        cachedList.addFirst(account);
        if (cachedList.size() > TARGET_SIZE) {
            cachedList.removeLast();
        }

        saveList(cachedList);
    }

    public static void removeRecent(@Nullable String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        List<String> cachedList = new LinkedList<>(getRecentList());
        // Nothing is written when the account was not in the list.
        if (!cachedList.remove(account)) {
            return;
        }

        saveList(cachedList);
    }

    @NonNull
    public static List<String> getRecentList() {
        String json = KeyValueCache.getInstance(BaseApplication.getApp())
                .getString(CacheAccess.prefixUserKey(KEY_RECENT_ACCOUNT));
        List<String> list = (List<String>) JsonUtils.fromJson(json,
                new TypeToken<List<String>>() {
                }.getType());
        // A null parse result becomes an immutable empty list, so callers never get null.
        return list == null ? Collections.emptyList() : list;
    }

    @Nullable
    public static String getLatestAccount() {
        List<String> list = getRecentList();
        return list.isEmpty() ? null : list.get(0);
    }

    public static void saveList(List<String> list) {
        KeyValueCache.getInstance(BaseApplication.getApp())
                .putString(CacheAccess.prefixUserKey(KEY_RECENT_ACCOUNT), JsonUtils.toJson(list));
    }
}
