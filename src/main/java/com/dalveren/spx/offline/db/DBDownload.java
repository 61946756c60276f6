/*
 * Describes one row of the DBDownload table as a Room entity, along with an empty DAO type for it.
 * Each public field is bound to a column by its ColumnInfo name. Those names and SQL types must
 * match the CREATE TABLE statement and both expected column maps in OfflineRoomDataBase_Impl, or
 * schema validation fails when the database opens. The getters and setters only read and assign
 * the fields, with no checks.
 */
package com.dalveren.spx.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalveren.sc.store.db.base.BaseDao;

@Entity
public class DBDownload {
    /**
     * With autoGenerate on a primitive long, Room treats 0 as unset on insert. A new object that
     * keeps the default id therefore gets a fresh AUTOINCREMENT value from SQLite instead of being
     * stored with id 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "unique_id")
    public String uniqueId;

    /**
     * The primitive type makes this column INTEGER NOT NULL, while the String columns around it
     * map to nullable TEXT.
     */
    @ColumnInfo(name = "job_type")
    public int jobType;

    @ColumnInfo(name = "job_id")
    public String jobId;

    @ColumnInfo(name = "tag")
    public String tag;

    /**
     * The three long columns create_time, update_time and max_age are NOT NULL in the schema and
     * hold 0 when never set.
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    @ColumnInfo(name = "max_age")
    public long maxAge;

    /**
     * Stored as a nullable BLOB. getData and setData pass the same array reference, so changing
     * the array after setData changes what a later insert writes.
     */
    @ColumnInfo(name = "data")
    public byte[] data;

    /**
     * slot_1 to slot_10 are ten nullable TEXT columns with no meaning fixed in this class. Adding
     * or removing one needs matching edits to the table SQL and to both column maps in
     * OfflineRoomDataBase_Impl.
     */
    @ColumnInfo(name = "slot_1")
    public String slot1;

    @ColumnInfo(name = "slot_2")
    public String slot2;

    @ColumnInfo(name = "slot_3")
    public String slot3;

    @ColumnInfo(name = "slot_4")
    public String slot4;

    @ColumnInfo(name = "slot_5")
    public String slot5;

    @ColumnInfo(name = "slot_6")
    public String slot6;

    @ColumnInfo(name = "slot_7")
    public String slot7;

    @ColumnInfo(name = "slot_8")
    public String slot8;

    @ColumnInfo(name = "slot_9")
    public String slot9;

    @ColumnInfo(name = "slot_10")
    public String slot10;

    public void setSlot10(String slot10) {
        this.slot10 = slot10;
    }

    public void setSlot2(String slot2) {
        this.slot2 = slot2;
    }

    public void setSlot3(String slot3) {
        this.slot3 = slot3;
    }

    public void setSlot4(String slot4) {
        this.slot4 = slot4;
    }

    public void setSlot5(String slot5) {
        this.slot5 = slot5;
    }

    public void setSlot6(String slot6) {
        this.slot6 = slot6;
    }

    public void setSlot7(String slot7) {
        this.slot7 = slot7;
    }

    public void setSlot8(String slot8) {
        this.slot8 = slot8;
    }

    public void setSlot9(String slot9) {
        this.slot9 = slot9;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public byte[] getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public int getJobType() {
        return jobType;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public String getSlot1() {
        return slot1;
    }

    public String getSlot10() {
        return slot10;
    }

    public String getSlot2() {
        return slot2;
    }

    public String getSlot3() {
        return slot3;
    }

    public String getSlot4() {
        return slot4;
    }

    public String getSlot5() {
        return slot5;
    }

    public String getSlot6() {
        return slot6;
    }

    public String getSlot7() {
        return slot7;
    }

    public String getSlot8() {
        return slot8;
    }

    public String getSlot9() {
        return slot9;
    }

    public String getTag() {
        return tag;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setSlot1(String slot1) {
        this.slot1 = slot1;
    }


    /**
     * Room DAO for this entity with no methods of its own beyond BaseDao. OfflineRoomDataBase_Impl
     * hands out a DownloadDaoImpl instance of it through getOfflineTaskDao.
     */
    @Dao
    public abstract static class DBDownloadDao extends BaseDao<DBDownload> {
    }
}
