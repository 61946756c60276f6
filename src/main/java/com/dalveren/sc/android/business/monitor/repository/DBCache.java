/*
 * Plain row object for one cached event in the monitor cache table; DBCacheDao reads and writes
 * it, and EventConverter fills it from an event.
 */
package com.dalveren.sc.android.business.monitor.repository;

public class DBCache {
    /**
     * Database row id. It is null until the row is inserted, which lets the table's AUTOINCREMENT
     * assign it.
     */
    public Long id;
    /**
     * Event type number; MonitorDbManager selects rows per type with it.
     */
    public int type;
    /**
     * Fully qualified class name of the stored event, recorded alongside its serialized bytes.
     */
    public String clazz;
    public String uniqueId;
    /**
     * Milliseconds at which the row was built; MonitorDbManager compares it against a seven-day
     * cutoff when querying and cleaning.
     */
    public long createTime;
    /**
     * UTF-8 bytes of the event serialized as JSON by Gson.
     */
    public byte[] totalBytes;

    public DBCache() {

    }

    public DBCache(Long id, int type, String clazz, String uniqueId, long createTime, byte[] totalBytes) {
        this.id = id;
        this.type = type;
        this.clazz = clazz;
        this.uniqueId = uniqueId;
        this.createTime = createTime;
        this.totalBytes = totalBytes;
    }

    public String getClazz() {
        return clazz;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public byte[] getTotalBytes() {
        return totalBytes;
    }

    public int getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTotalBytes(byte[] totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
