/*
 * Room database holding the one DiagnosisPo entity at schema version 1, without exporting its
 * schema; diagnosisDao is the only DAO it declares.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;

@Database(entities = {
        DiagnosisPo.class
}, version = 1, exportSchema = false)
public abstract class DiagnosisDatabase extends BaseRoomDatabase<Object> {

    // Looks up a DAO by entity class: DiagnosisPo.class, compared by identity, gets
    // diagnosisDao(), and any other class gets EmptyDao.emptyDao().
    @NonNull
    @Override
    public <T> BaseDao<T> getDefaultDao(@NonNull Class<?> clazz) {
        if (clazz == DiagnosisPo.class)
            return (BaseDao<T>) diagnosisDao();
        return EmptyDao.emptyDao();
    }

    public abstract DiagnosisDao diagnosisDao();
}
