/*
 * Defines a Room row for the file_log table that records file operations; delete is the only
 * operation code defined. newDeleteLog fills a new row with that code, the server time, the path,
 * whether the file existed, a stack trace and the current account's id. The nested DefaultDao is
 * the abstract DAO that Room works through, and FileLogBeanDefaultDao_Impl binds and reads these
 * fields by column name. newDeleteLog and toString first ask PatchProxy for a redirect. When one
 * is supported, they return its result instead of running their own body.
 */
package com.dalveren.spx.base.bean.log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;

@Entity(tableName = "file_log")
public class FileLogBean implements GeneralCacheEntity {

    /**
     * Passed to every PatchProxy.proxy call in this class. Whatever redirect it holds decides
     * whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delete file
     */
    public static final int OPERATION_DELETE = 1;
    /**
     * The filePath column annotation uses this constant, so other code can name the column without
     * repeating the string literal.
     */
    public static final String COLUMN_NAME_FILE_PATH = "file_path";

    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    /**
     * operation
     */
    @ColumnInfo(name = "op")
    public int operation;

    /**
     * operation time（millis)
     */
    @ColumnInfo(name = "op_millis")
    public long operationMillis;

    /**
     * file path
     */
    @ColumnInfo(name = COLUMN_NAME_FILE_PATH)
    public String filePath;

    /**
     * file exist flag before
     */
    @ColumnInfo(name = "file_exist_before")
    public boolean fileExistBefore;

    /**
     * user id remove this file
     */
    @ColumnInfo(name = "driver_id")
    public long driverId;

    /**
     * get stack trace of this process
     */
    @ColumnInfo(name = "stack_trace")
    public String stackTrace;

    /**
     * Builds an unsaved delete record. id stays 0, so the insert adapters' nullif(?, 0) turns it
     * into NULL and SQLite assigns a new id. The time comes from NetClient.getServerTime, not the
     * device clock. driverId is read from AccountManager's getUid2 at the moment of the call.
     */
    @NonNull
    public static FileLogBean newDeleteLog(@NonNull String path, boolean fileExistBefore, String stackTrace) {
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array. The Class array
        // still lists boolean.class as the declared parameter type.
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, new Byte(fileExistBefore ? (byte) 1 : (byte) 0), stackTrace}, null, changeQuickRedirect, true, 10564, new Class[]{String.class, boolean.class, String.class}, FileLogBean.class);
        // When the redirect is supported, its object is returned as is and none of the fields
        // below are set.
        if (proxyResult.isSupported) {
            return (FileLogBean) proxyResult.result;
        }
        FileLogBean log = new FileLogBean();
        log.setOperation(OPERATION_DELETE);
        log.setOperationMillis(NetClient.getServerTime());
        log.setFilePath(path);
        log.setFileExistBefore(fileExistBefore);
        log.setStackTrace(stackTrace);
        log.setDriverId(AccountManager.getInstance().getUid2());
        return log;
    }

    /**
     * Declares no members of its own. Its insert, update, delete and query methods come from
     * BaseDao and are implemented by FileLogBeanDefaultDao_Impl.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<FileLogBean> {
        // NO-OP
    }

    public long getDriverId() {
        return driverId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public int getOperation() {
        return operation;
    }

    public long getOperationMillis() {
        return operationMillis;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public boolean isFileExistBefore() {
        return fileExistBefore;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setFileExistBefore(boolean fileExistBefore) {
        this.fileExistBefore = fileExistBefore;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The cursor reader uses this to restore the stored id. A row left at 0 before insert gets a
     * fresh id from SQLite.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setOperationMillis(long operationMillis) {
        this.operationMillis = operationMillis;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * Only filePath is wrapped in quotes. A null stackTrace or filePath prints as the word null.
     */
    @NonNull
    @Override
    public String toString() {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10565, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "FileLogBean{" +
                "id=" + id +
                ", op=" + operation +
                ", opMillis=" + operationMillis +
                ", filePath='" + filePath + '\'' +
                ", fileExistBefore=" + fileExistBefore +
                ", driverId=" + driverId +
                ", stackTrace=" + stackTrace +
                '}';
    }
}
