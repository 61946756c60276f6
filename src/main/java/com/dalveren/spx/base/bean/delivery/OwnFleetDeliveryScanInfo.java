/*
 * Stores one driver's delivery scan progress for a task as a Room row in delivery_own_fleet_order:
 * the vehicle, the full order list, scanned entries with their times, and failed and pending order
 * lists. The list columns go through GeneralTypeConverters, named on the class. Because driver_id
 * is the primary key, the table holds at most one row per driver, whatever the task. DefaultDao
 * gets its operations from BaseDao, typed to this entity.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.manager.AccountManager;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "delivery_own_fleet_order")
@TypeConverters(GeneralTypeConverters.class)
public class OwnFleetDeliveryScanInfo implements Serializable, DeliveryPersistentEntity {
  public static final String TASK_ID = "task_id";
  public static final String DRIVER_ID = "driver_id";

  /**
   * userId is taken from AccountManager at construction, so the row is keyed to whichever account
   * is current then; setUserId can overwrite it before saving.
   */
  public OwnFleetDeliveryScanInfo(@NonNull String taskId) {
    this.taskId = taskId;
    this.userId = AccountManager.getInstance().getUidString();
  }

  @NonNull
  @PrimaryKey
  @ColumnInfo(name = DRIVER_ID)
  public String userId;

  /**
   * task_id is not part of the key, so a row for a new task with the same driver id takes the same
   * key as the old one.
   */
  @NonNull
  @ColumnInfo(name = TASK_ID)
  public String taskId;

  @ColumnInfo(name = "vehicleId")
  public String vehicleId;

  @ColumnInfo(name = "total_list")
  public List<String> totalList;

  @ColumnInfo(name = "scan_list")
  public List<DeliveryScanBean> scanList;

  @ColumnInfo(name = "fail_list")
  public List<String> failList;

  @ColumnInfo(name = "pending_list")
  public List<String> pendingList;

  public List<String> getFailList() {
    return failList;
  }

  public List<String> getPendingList() {
    return pendingList;
  }

  public List<DeliveryScanBean> getScanList() {
    return scanList;
  }

  @NonNull
  public String getTaskId() {
    return taskId;
  }

  public List<String> getTotalList() {
    return totalList;
  }

  public String getUserId() {
    return userId;
  }

  @NonNull
  public String getVehicleId() {
    return vehicleId;
  }

  public void setFailList(List<String> failList) {
    this.failList = failList;
  }

  public void setPendingList(List<String> pendingList) {
    this.pendingList = pendingList;
  }

  public void setScanList(List<DeliveryScanBean> scanList) {
    this.scanList = scanList;
  }

  public void setTaskId(@NonNull String taskId) {
    this.taskId = taskId;
  }

  public void setTotalList(List<String> totalList) {
    this.totalList = totalList;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVehicleId(@NonNull String vehicleId) {
    this.vehicleId = vehicleId;
  }

  @Dao
  public abstract static class DefaultDao extends BaseDao<OwnFleetDeliveryScanInfo> {}
}
