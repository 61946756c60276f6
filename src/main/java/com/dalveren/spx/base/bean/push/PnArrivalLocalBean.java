package com.dalveren.spx.base.bean.push;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;

@Entity(tableName = "pn_arrival_data")
public class PnArrivalLocalBean implements GeneralCacheEntity, ISingleNumberPKEntity {
    public static final String COLUMN_ARRIVAL_TIME = "arrival_time";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 自增加数据主键
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "pn_id")
    public long pnId;

    @ColumnInfo(name = COLUMN_ARRIVAL_TIME)
    public long arrivalTime;

    /**
     * Room ignores this constructor and uses the no-arg one.
     */
    @Ignore
    public PnArrivalLocalBean(long pnId, long arrivalTime) {
        this.pnId = pnId;
        this.arrivalTime = arrivalTime;
    }

    public PnArrivalLocalBean() {
    }

    /**
     * Abstract and empty, so every operation it offers comes from BaseDao; Room generates the
     * concrete class.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<PnArrivalLocalBean> {
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getPnId() {
        return pnId;
    }

    public void setArrivalTime(final long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    @Override
    public void setId(final long id) {
        this.id = id;
    }

    public void setPnId(final long pnId) {
        this.pnId = pnId;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10645, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return "PnArrivalLocalBean{" +
            "id=" + id +
            ", pnId=" + pnId +
            ", pnArrivalTime=" + arrivalTime +
            '}';
    }
}
