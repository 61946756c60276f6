/*
 * Lazily creates one database instance with double-checked locking on a volatile field; close and
 * delete drop it so the next getDB builds a fresh one.
 */
package com.dalveren.sc.store.db.base;

import androidx.annotation.NonNull;

import java.util.Objects;

public abstract class BaseThirdPartyDBHolder<DB> {

    public volatile DB mDB;

    @NonNull
    public DB getDB() {
        DB db = mDB;
        if (db == null) {
            synchronized (this) {
                db = mDB;
                if (db == null) {
                    db = createDBInternal();
                    // A null from createDBInternal throws here before mDB is assigned, so the next
                    // call tries again.
                    Objects.requireNonNull(db);
                    mDB = db;
                }
            }
        }
        return db;
    }

    /**
     * 关闭 db 连接
     */
    public synchronized void closeDB() {
        closeDBInternal();
        mDB = null;
    }

    /**
     * 删除 db
     */
    public synchronized void deleteDB() {
        deleteDBInternal();
        mDB = null;
    }

    @NonNull
    public abstract DB createDBInternal();

    public abstract void closeDBInternal();

    public abstract void deleteDBInternal();
}
