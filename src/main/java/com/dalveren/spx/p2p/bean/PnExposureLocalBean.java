/*
 * Stores exposure records of orders in the Room table pn_exposure_data. The key is a hash of order
 * id and mode, so repeated exposures of the same order map to the same row. from() turns a
 * P2PBriefOrderBean into this entity through the constructor that computes the key. When reading
 * rows, Room instead uses the empty constructor and the setters. DefaultDao declares the
 * data-access type, which PnExposureLocalBeanDefaultDao_Impl implements.
 */
package com.dalveren.spx.p2p.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;

import java.util.Objects;

/**
 * <p> 本地曝光记录实体类 </p>
 */
@Entity(tableName = "pn_exposure_data")
public class PnExposureLocalBean implements GeneralCacheEntity{
	/**
	 * Shared by the column annotation and by any query that filters or sorts on exposure time, so
	 * the column name is defined once.
	 */
	public static final String COLUMN_EXPOSURE_TIME = "exposure_time";
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * hash(order_id, order_mode)
	 */
	@PrimaryKey(autoGenerate = false)
	@ColumnInfo(name = "id")
	public long id;
	@ColumnInfo(name = "order_id")
	public String orderId;
	@ColumnInfo(name = "order_mode")
	public int orderMode;
	@ColumnInfo(name = COLUMN_EXPOSURE_TIME)
	public long exposureTime;

	/**
	 * Room builds entities through this constructor and then calls the setters; id stays 0 unless
	 * it is set.
	 */
	public PnExposureLocalBean() {
	}

	@Ignore
	public PnExposureLocalBean(String orderId,int orderMode, long exposureTime) {
		this.orderId = orderId;
		this.orderMode = orderMode;
		this.exposureTime = exposureTime;
		// Objects.hash returns an int, widened to long here, so ids stay in int range. With a null
		// order id and mode 2 it gives 31*(31*1+0)+2 = 963. The same pair always yields the same
		// id, so an insert-or-replace overwrites the earlier row.
		id = Objects.hash(orderId, orderMode);
	}

	/**
	 * b must be non-null; the order id, mode and exposure time are copied unchanged, and the id is
	 * derived from the first two.
	 */
	public static PnExposureLocalBean from(@NonNull P2PBriefOrderBean b) {
		Object[] args = {b};
		ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBean.changeQuickRedirect;
		Class[] parameterTypes = {P2PBriefOrderBean.class};
		PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15746, parameterTypes, PnExposureLocalBean.class);
		if (result.isSupported) {
			return (PnExposureLocalBean) result.result;
		}
		return new PnExposureLocalBean(b.getOrderId(),b.getOrderMode(),b.getExposureTime());
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getOrderMode() {
		return orderMode;
	}

	public void setOrderMode(int orderMode) {
		this.orderMode = orderMode;
	}

	public long getExposureTime() {
		return exposureTime;
	}

	public void setExposureTime(long exposureTime) {
		this.exposureTime = exposureTime;
	}

	@NonNull
	@Override
	public String toString() {
		Object[] args = {};
		ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBean.changeQuickRedirect;
		Class[] parameterTypes = {};
		PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15747, parameterTypes, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return "PnExposureLocalBean{" +
				"id=" + id +
				", orderId='" + orderId + '\'' +
				", orderMode=" + orderMode +
				", exposureTime=" + exposureTime +
				'}';
	}

	/**
	 * The insert, update, delete and query methods it inherits from BaseDao are overridden in
	 * PnExposureLocalBeanDefaultDao_Impl.
	 */
	@Dao
	public abstract static class DefaultDao extends BaseDao<PnExposureLocalBean> {

	}
}
