/*
 * Cache row for one shipment's pickup label, mapped to the awb_info_local table by both LiteOrm
 * and Room annotations and keyed by shipment id. updateLabelUrl stores a fetched URL together with
 * its fetch time. updateLabelFilePath records a downloaded file's path, size and download time
 * when the file exists, and resets all three when it does not. These methods only change the
 * object; the row changes when the object is written through DefaultDao, whose implementation
 * binds every field below.
 */
package com.dalveren.spx.pickup.bean.print;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.pickup.bean.db.PickupCacheEntity;

import java.io.File;

@Table("awb_info_local")
@Entity(tableName = "awb_info_local", indices = {
        @Index(value = "labelFilePath", unique = true)
})
public class AwbInfoLocalBean implements PickupCacheEntity {
    // Read by every PatchProxy.proxy call in this class; when the proxy reports a call as
    // supported, the method returns the proxy's result instead of running its own body.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Primary key in both mappings. The caller assigns it rather than the database, a LiteOrm
    // insert with an existing id replaces that row, and Room requires it to be non-null.
    @PrimaryKey(AssignType.BY_MYSELF)
    @androidx.room.PrimaryKey
    @ColumnInfo(name = "shipment_id")
    @Column("shipment_id")
    @Conflict(Strategy.REPLACE)
    @NonNull
    public String shipmentId;

    @Column("labelUrl")
    @ColumnInfo(name = "labelUrl")
    public String labelUrl;

    // Milliseconds from System.currentTimeMillis at the last updateLabelUrl call, and 0 on an
    // object that never had one.
    @Column("urlFetchTime")
    @ColumnInfo(name = "urlFetchTime")
    public long urlFetchTime;

    // Unique across rows in both mappings. A missing file is stored as null, and null values do not
    // clash on this index.
    @Column("labelFilePath")
    @Unique
    @Conflict(Strategy.REPLACE)
    @ColumnInfo(name = "labelFilePath")
    //标签本地地址
    public String labelFilePath;

    @Column("labelFileSize")
    @ColumnInfo(name = "labelFileSize")
    //打印文件大小(byte)
    public long labelFileSize;

    @Column("labelDownloadTime")
    @ColumnInfo(name = "labelDownloadTime")
    //pickup_label_url文件下载完成时间（ms）
    public long labelDownloadTime;

    @Column("labelFirstPrintTime")
    @ColumnInfo(name = "labelFirstPrintTime")
    //第一次标签打印时间
    public long labelFirstPrintTime;
    @Column("labelLastPrintTime")
    @ColumnInfo(name = "labelLastPrintTime")
    //最后一次标签打印时间
    public long labelLastPrintTime;


    public String getShipmentId() {
        return shipmentId;
    }

    public long getLabelFileSize() {
        return labelFileSize;
    }

    public long getLabelDownloadTime() {
        return labelDownloadTime;
    }

    public long getLabelFirstPrintTime() {
        return labelFirstPrintTime;
    }

    public long getLabelLastPrintTime() {
        return labelLastPrintTime;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public long getUrlFetchTime() {
        return urlFetchTime;
    }

    public String getLabelFilePath() {
        return labelFilePath;
    }

    public void setShipmentId(@NonNull String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setLabelFileSize(long labelFileSize) {
        this.labelFileSize = labelFileSize;
    }

    public void setLabelDownloadTime(long labelDownloadTime) {
        this.labelDownloadTime = labelDownloadTime;
    }

    public void setLabelFirstPrintTime(long labelFirstPrintTime) {
        this.labelFirstPrintTime = labelFirstPrintTime;
    }

    public void setLabelLastPrintTime(long labelLastPrintTime) {
        this.labelLastPrintTime = labelLastPrintTime;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public void setUrlFetchTime(long urlFetchTime) {
        this.urlFetchTime = urlFetchTime;
    }

    public void setLabelFilePath(String labelFilePath) {
        this.labelFilePath = labelFilePath;
    }

    // Stamps the fetch time together with the URL, so the age of a cached URL can be computed
    // later as the current time minus urlFetchTime.
    public void updateLabelUrl(String labelUrl) {
        if (PatchProxy.proxy(new Object[]{labelUrl}, this, changeQuickRedirect, false, 21830, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.setLabelUrl(labelUrl);
        this.setUrlFetchTime(System.currentTimeMillis());
    }

    public void updateLabelFilePath(String labelFilePath) {
        if (PatchProxy.proxy(new Object[]{labelFilePath}, this, changeQuickRedirect, false, 21831, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument must not be null, since the File constructor throws on a null path.
        File file = new File(labelFilePath);
        // A present file records its length in bytes and the current time; a 2048-byte label, for
        // example, gives labelFileSize 2048.
        if (file.exists()) {
            this.setLabelFilePath(labelFilePath);
            this.setLabelFileSize(file.length());
            this.setLabelDownloadTime(System.currentTimeMillis());
        } else {
            // A missing file clears path, size and time to null, 0 and 0, so a labelDownloadTime
            // of 0 means no file is recorded; the null path also cannot clash on the unique index.
            this.setLabelFilePath(null);
            this.setLabelFileSize(0);
            this.setLabelDownloadTime(0);
        }
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21832, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "AwbInfoLocalBean{" +
                    "shipmentId='" + shipmentId + '\'' +
                    ", labelUrl='" + labelUrl + '\'' +
                    ", urlFetchTime=" + urlFetchTime +
                    ", labelFilePath='" + labelFilePath + '\'' +
                    ", labelFileSize=" + labelFileSize +
                    ", labelDownloadTime=" + labelDownloadTime +
                    ", labelFirstPrintTime=" + labelFirstPrintTime +
                    ", labelLastPrintTime=" + labelLastPrintTime +
                    '}';
        }
    }

    // Room access type for this entity. Its body is empty, so the operations come from BaseDao and
    // are overridden in AwbInfoLocalBeanDefaultDao_Impl.
    @Dao
    public static abstract class DefaultDao extends BaseDao<AwbInfoLocalBean> {
    }

    // Room skips this constructor and builds rows through the no-argument one; callers use it to
    // start a record for one shipment, with every other field at null or 0.
    @Ignore
    public AwbInfoLocalBean(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    // The cursor converter in AwbInfoLocalBeanDefaultDao_Impl builds each row with this
    // constructor and then fills the fields through the setters.
    public AwbInfoLocalBean() {
    }
}
