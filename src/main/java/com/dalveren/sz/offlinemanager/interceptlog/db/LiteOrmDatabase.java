/*
 * Thin wrapper over a LiteOrm instance kept in a static field, so every LiteOrmDatabase shares the
 * one database created by the first instance built with a non-null context. Each operation checks
 * that field and returns -1 or an empty list when it was never set. Inserts use the abort conflict
 * algorithm, so a conflicting row is not written.
 */
package com.dalveren.sz.offlinemanager.interceptlog.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

public class LiteOrmDatabase {
    /**
     * Set only once, by the first constructor call with a context; later calls ignore their
     * listener and debug arguments.
     */
    public static LiteOrm orm;

    public static LiteOrmDatabase create(Context context) {
        return new LiteOrmDatabase(context, null, false);
    }

    public LiteOrmDatabase(Context context, SQLiteHelper.OnUpdateListener onUpdateListener,
                           boolean debug) {

        // With a null context no database is made, so insert, query, deleteByClass and
        // deleteCollection return -1 or an empty list.
        if (context == null) {
            return;
        }

        if (orm == null) {
            DataBaseConfig config = new DataBaseConfig(context.getApplicationContext(), "sz_web_offline_intercept_log.db");
            config.dbVersion = 1;
            config.onUpdateListener = onUpdateListener;
            // The debug flag picks a cascade instance over a single instance; LiteOrm's debug
            // output is then switched off in both cases.
            orm = debug ? LiteOrm.newCascadeInstance(config) : LiteOrm.newSingleInstance(config);
            orm.setDebugged(false);
        }
    }
    /**
     * 预先打开或创建数据库
     */
    public synchronized void openDatabase() {
        // Does nothing when no database was made.
        if (orm != null) {
            orm.openOrCreateDatabase();
        }
    }

    /**
     * 保存实体T到数据库
     */
    public <T> long insert(T entity) {
        if (orm == null) {
            return -1;
        }
        // With Abort, a row that breaks a constraint fails instead of replacing the existing one.
        return orm.insert(entity, ConflictAlgorithm.Abort);
    }

    /**
     * 进行查询
     *
     * @param qb 查询的条件
     * @return 返回查询到的实体数组
     */
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        if (orm == null) {
            return new ArrayList<>();
        }
        return orm.query(qb);
    }

    /**
     * 删除该类的所有数据
     *
     * @param <T> 实体
     * @return 删除的条数
     */
    public <T> int deleteByClass(Class<T> clazz) {
        if (orm == null) {
            return -1;
        }
        return orm.delete(clazz);
    }
    /**
     * Removes exactly the given rows; returns -1 when no database exists.
     */
    public <T> int deleteCollection(Collection<T> collection) {
        if (orm == null) {
            return -1;
        }
        return orm.delete(collection);
    }

}
