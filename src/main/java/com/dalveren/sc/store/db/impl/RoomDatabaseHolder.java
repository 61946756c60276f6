/*
 * Closes the held Room database if one exists, and deletes its file on disk.
 */
package com.dalveren.sc.store.db.impl;

import android.database.sqlite.SQLiteDatabase;

import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.BaseThirdPartyDBHolder;

import java.io.File;

abstract public class RoomDatabaseHolder<S, DB extends BaseRoomDatabase<S>> extends BaseThirdPartyDBHolder<DB> {
    @Override
    public void closeDBInternal() {
        if (mDB != null) {
            mDB.close();
        }
    }

    @Override
    public void deleteDBInternal() {
        // A null or closed database returns here and nothing is deleted. The file path comes from
        // the open helper's writable database, so it must be read before close.
        if (mDB == null || !mDB.isOpen()) {
            return;
        }
        // 获取数据库文件的路径
        String path = mDB.getOpenHelper().getWritableDatabase().getPath();
        // 关闭数据库
        mDB.close();
        // 删除数据库文件
        SQLiteDatabase.deleteDatabase(new File(path));
    }
}
