/*
 * Models one label print job for a shipment. The factory methods pick the uniqueId: a positive
 * value from a shared counter for real print tasks, 0 for cache tasks, or the snapshot's id when
 * restoring. Status moves through the integer constants. Writes go through synchronized methods,
 * and one of them refuses to overwrite a cancellation. snapshot() freezes the current values into
 * a PrintAwbTaskSnapshot. Equality depends only on shipmentId, createTime and uniqueId.
 */
package com.dalveren.spx.pickup.bean.print;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class PrintAwbTaskBean {

    /**
     * Source retention means this marker is dropped at compile time. It lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintStatus {
    }

    /**
     * isCompletedStatus treats every constant here as final except PENDING (0) and PRINTING (1).
     */
    public static final int PRINT_STATUS_PENDING = 0x0;

    public static final int PRINT_STATUS_PRINTING = 0x1;

    public static final int PRINT_STATUS_LOCAL_SUCCESS = 0x2;

    public static final int PRINT_STATUS_LOCAL_FAILED = 0x3;

    public static final int PRINT_STATUS_LOCAL_CANCELLED = 0x4;

    public static final int PRINT_STATUS_REMOTE_SUCCESS = 0x5;
    /**
     * This counter is shared by every task and starts at 1, so newPrintTask hands out 1, 2, 3 and
     * so on. That leaves 0 free for cache tasks. After Integer.MAX_VALUE the value wraps to a
     * negative number, and isValidPrintTask rejects negative ids.
     */
    public static final AtomicInteger ID_GENERATOR = new AtomicInteger(1);

    public final String shipmentId;
    public final long createTime;
    public final int uniqueId;

    /**
     * Volatile lets threads read the latest status without taking the lock. Writes go through the
     * synchronized setters, so a write cannot slip between the check and the set in
     * updateStatusIfNotCancelled.
     */
    public volatile @PrintStatus int status = PRINT_STATUS_PENDING;
    /**
     * Unlike status, this field is neither volatile nor guarded by the lock.
     */
    public int totalProgress = 0;

    public AwbInfoLocalBean awbInfo;

    public PrintAwbTaskBean(String shipmentId, long createTime, int uniqueId) {
        this.shipmentId = shipmentId;
        this.createTime = createTime;
        this.uniqueId = uniqueId;
    }

    public static PrintAwbTaskBean newPrintTask(@NonNull String shipmentId, long createTime) {
        // Each call consumes one id. For example, two calls in a row get 1 and then 2, unless
        // other callers take ids in between.
        return new PrintAwbTaskBean(shipmentId, createTime, ID_GENERATOR.getAndIncrement());
    }

    public static PrintAwbTaskBean newCacheTask(@NonNull String shipmentId, long createTime) {
        // A uniqueId of 0 makes isCacheTask true and isValidPrintTask false.
        return new PrintAwbTaskBean(shipmentId, createTime, 0x0);
    }

    public static PrintAwbTaskBean fromSnapshot(@NonNull PrintAwbTaskSnapshot snapshot) {
        PrintAwbTaskBean bean = new PrintAwbTaskBean(snapshot.getShipmentId(), snapshot.getCreateTime(),
            snapshot.getUniqueId());
        // Status is always forced to REMOTE_SUCCESS, whatever the snapshot's own status was.
        // totalProgress stays 0 and awbInfo stays null because the snapshot does not carry them.
        bean.status = PRINT_STATUS_REMOTE_SUCCESS;
        return bean;
    }

    public static boolean isCompletedStatus(int status) {
        // Any other int, including values that match none of the constants, counts as not
        // completed.
        return status == PRINT_STATUS_LOCAL_SUCCESS
            || status == PRINT_STATUS_LOCAL_FAILED
            || status == PRINT_STATUS_LOCAL_CANCELLED
            || status == PRINT_STATUS_REMOTE_SUCCESS;
    }

    public static boolean isValidPrintTask(int uniqueId) {
        return uniqueId > 0;
    }

    public AwbInfoLocalBean getAwbInfo() {
        return awbInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLabelLocalPath() {
        // Returns null until setAwbInfo has supplied an info object. The same holds for
        // getLabelUrl.
        if (awbInfo != null) {
            return awbInfo.getLabelFilePath();
        }
        return null;
    }

    public String getLabelUrl() {
        if (awbInfo != null) {
            return awbInfo.getLabelUrl();
        }
        return null;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public boolean isCacheTask() {
        return uniqueId == 0;
    }

    public boolean isCancelled() {
        return status == PRINT_STATUS_LOCAL_CANCELLED;
    }

    public boolean isCompleted() {
        return isCompletedStatus(status);
    }

    public boolean isValidPrintTask() {
        return isValidPrintTask(uniqueId);
    }

    public void setAwbInfo(AwbInfoLocalBean awbInfo) {
        this.awbInfo = awbInfo;
    }

    public void setLabelLocalPath(String filePath) {
        // Does nothing when awbInfo is null, so setAwbInfo must be called first or the path is
        // lost. setLabelUrl behaves the same way.
        if (awbInfo != null) {
            awbInfo.setLabelFilePath(filePath);
        }
    }

    public void setLabelUrl(String url) {
        if (awbInfo != null) {
            awbInfo.setLabelUrl(url);
        }
    }

    /**
     * This writes unconditionally and can overwrite a cancellation.
     */
    public synchronized void setStatus(@PrintStatus int status) {
        this.status = status;
    }

    public synchronized boolean updateStatusIfNotCancelled(@PrintStatus int status) {
        // A cancellation sticks. For example, with status 4 (cancelled), a call asking for 2
        // returns false and the status stays 4. From any other status, the new value is written
        // and the method returns true.
        if (this.status != PRINT_STATUS_LOCAL_CANCELLED) {
            this.status = status;
            return true;
        }
        return false;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    @NonNull
    public PrintAwbTaskSnapshot snapshot() {
        // The status value is captured at call time. awbInfo is not included in the snapshot.
        return new PrintAwbTaskSnapshot(shipmentId, createTime, uniqueId, status, totalProgress);
    }

    @Override
    @NonNull
    public String toString() {
        return "PrintAwbTaskBean{"
            + "shipmentId='" + shipmentId + '\''
            + ", createTime=" + createTime
            + ", uniqueId=" + uniqueId
            + ", status=" + status
            + ", totalProgress=" + totalProgress
            + ", awbInfo='" + awbInfo
            + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrintAwbTaskBean that = (PrintAwbTaskBean) o;
        // Status, progress and awbInfo are left out of equality. A bean therefore keeps the same
        // identity, and the same hash, in sets and maps while its status changes.
        return createTime == that.createTime
            && uniqueId == that.uniqueId
            && Objects.equals(shipmentId, that.shipmentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shipmentId, createTime, uniqueId);
    }
}
