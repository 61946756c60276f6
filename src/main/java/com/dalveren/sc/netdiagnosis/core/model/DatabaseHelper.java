/*
 * Opens one Room DiagnosisDatabase lazily, stored in the file "network_diagnosis.db", and wraps
 * its DiagnosisDao with insert, query and delete helpers for DiagnosisPo rows. getDb uses
 * double-checked locking on the volatile sDb, so concurrent first callers build only one database.
 * createDb reads NetDiagnosis's context, so that context must be ready before the first call.
 * Every helper calls the DAO on the calling thread, and Room built without allowMainThreadQueries
 * rejects such calls on the main thread.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper {

    public volatile static DiagnosisDatabase sDb;

    public static DiagnosisDatabase createDb() {
        return Room.databaseBuilder(NetDiagnosis.getInstance().getContext2(),
                DiagnosisDatabase.class, "network_diagnosis.db")
                .build();
    }

    public static DiagnosisDatabase getDb() {
        if (sDb == null) {
            synchronized (DatabaseHelper.class) {
                if (sDb == null) {
                    sDb = createDb();
                }
            }
        }
        return sDb;
    }

    public static DatabaseHelper getInstance() {
        return DatabaseHelper.Internal.INSTANCE;
    }

    public void deleteAll() {
        getDb().diagnosisDao().deleteAll();
    }

    public void deleteByEntities(List<DiagnosisPo> data) {
        getDb().diagnosisDao().deletes(data);
    }

    /**
     * Works in two steps: it selects the rows whose modifyTime equals startTime, then deletes
     * those entities by their ids.
     */
    public void deleteByTime(long startTime) {
        getDb().diagnosisDao().deletes(getPoByTime(startTime));
    }

    /**
     * Groups rows by modifyTime. For example, rows with times 100, 100 and 200 give {100: [a, b],
     * 200: [c]}, and each list keeps the query order. A null or empty query result yields an empty
     * map, never null.
     */
    public Map<Long, List<DiagnosisPo>> getAllGroupPos() {
        List<DiagnosisPo> pos = getAllPo();
        Map<Long, List<DiagnosisPo>> listMap = new HashMap<>();
        if (pos != null && !pos.isEmpty()) {
            for (DiagnosisPo po : pos) {
                Long modifyTime = po.getModifyTime();
                if (listMap.containsKey(modifyTime)) {
                    listMap.get(modifyTime).add(po);
                } else {
                    List<DiagnosisPo> items = new ArrayList<>();
                    items.add(po);
                    listMap.put(modifyTime, items);
                }
            }
        }
        return listMap;
    }

    public List<DiagnosisPo> getAllPo() {
        return getDb().diagnosisDao().queryAll();
    }

    public List<DiagnosisPo> getPoByTime(long startTime) {
        // startTime is bound as a query parameter, not concatenated into the SQL.
        return getDb().diagnosisDao().query(new SimpleSQLiteQuery("SELECT * FROM DiagnosisPo where modifyTime=?", new Object[]{startTime}));
    }

    /**
     * Only forces the database object to exist early; no query runs here.
     */
    public void init() {
        getDb();
    }

    public void insert(DiagnosisPo po) {
        getDb().diagnosisDao().insert(po);
    }

    public void inserts(List<DiagnosisPo> data) {
        getDb().diagnosisDao().inserts(data);
    }

    private DatabaseHelper() {}

    public static class Internal {
        public static final DatabaseHelper INSTANCE = new DatabaseHelper();
    }
}
