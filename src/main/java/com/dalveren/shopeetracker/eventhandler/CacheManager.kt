package com.dalveren.shopeetracker.eventhandler

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheHelper
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.manager.ExecutorsManager
import java.util.concurrent.Future

/**
 * Events waiting to be sent, kept in the "event" table of the tracker's database. Every access
 * runs on the data executor; reads and deletes hand back Futures.
 */
object CacheManager {

    private const val DB_NAME = "tracker_events.db"
    private const val DB_VERSION = 1

    private class EventDbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS ${CacheHelper.TABLE} (" +
                    "${CacheHelper.EventEntry.COL_ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "${CacheHelper.EventEntry.COL_CREATED_AT} INTEGER, " +
                    "${CacheHelper.EventEntry.COL_TYPE} INTEGER, " +
                    "${CacheHelper.EventEntry.COL_VALUE} TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            db.execSQL("DROP TABLE IF EXISTS ${CacheHelper.TABLE}")
            onCreate(db)
        }
    }

    private val helper: EventDbHelper by lazy { EventDbHelper(ShopeeTracker.getInstance().context) }

    fun add(type: Int, json: String) {
        ExecutorsManager.dataService.execute {
            helper.writableDatabase.insert(CacheHelper.TABLE, null, CacheHelper.convert(type, json))
        }
    }

    fun batchAdd(type: Int, jsonList: List<String>) {
        ExecutorsManager.dataService.execute {
            val db = helper.writableDatabase
            db.beginTransaction()
            try {
                for (json in jsonList) {
                    db.insert(CacheHelper.TABLE, null, CacheHelper.convert(type, json))
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * The oldest [limit] events of [type].
     */
    fun queryAll(limit: Int, type: Int): Future<List<CacheModel>> {
        return ExecutorsManager.dataService.submit<List<CacheModel>> {
            val result = ArrayList<CacheModel>()
            helper.readableDatabase.query(
                CacheHelper.TABLE,
                null,
                "${CacheHelper.EventEntry.COL_TYPE} = ?",
                arrayOf(type.toString()),
                null,
                null,
                "${CacheHelper.EventEntry.COL_ID} ASC",
                limit.toString()
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(CacheHelper.convert(cursor))
                }
            }
            result
        }
    }

    /**
     * Deletes the rows with these ids; the Future gives the number of rows removed.
     */
    fun removeByIds(ids: Set<Long>): Future<Int> {
        val idList = ArrayList(ids)
        return ExecutorsManager.dataService.submit<Int> {
            if (idList.isEmpty()) {
                0
            } else {
                helper.writableDatabase.delete(
                    CacheHelper.TABLE,
                    "${CacheHelper.EventEntry.COL_ID} IN (${idList.joinToString(",")})",
                    null
                )
            }
        }
    }
}
