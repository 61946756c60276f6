/*
 * Room DAO for DiagnosisPo rows; all of its operations come from BaseDao<DiagnosisPo>.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import androidx.room.Dao;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.store.db.base.BaseDao;

@Dao
public abstract class DiagnosisDao extends BaseDao<DiagnosisPo> {

}
