/*
 * Describes one station of a trip. Implementers must supply the sequence number, station name,
 * latitude, longitude, contact and address. Every other getter has a default that forwards to a
 * static method of TransportDetailEntityDefaults with this as its argument, so an implementer
 * overrides only the values it actually carries. The single setter, for the check-location result,
 * does nothing by default.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.Nullable;

public interface TransportDetailEntity {

	/**
	 * @return 序列号
	 */
	int getSequenceNumber();

	/**
	 * @return 站点类型
	 */
	default int getStationType() {
		// Every default passes the entity along, but none of the shown fallbacks reads it; each
		// returns a constant, here 0.
		return TransportDetailEntityDefaults.$default$getStationType(this);
	}

	/**
	 * @return 站点名称
	 */
	String getStationName();

	/**
	 * @return 站点纬度
	 */
	double getStationLatitude();

	/**
	 * @return 站点经度
	 */
	double getStationLongitude();

	/**
	 * @return 联系人
	 */
	String getStationContact();

	/**
	 * @return 地址
	 */
	String getStationAddress();

	/**
	 * @return 趟次站点状态
	 */
	default int getTripStationStatus() {
		return TransportDetailEntityDefaults.$default$getTripStationStatus(this);
	}

	/**
	 * @return 开始站点序列号
	 */
	default int getStartStationSequence() {
		return TransportDetailEntityDefaults.$default$getStartStationSequence(this);
	}

	/**
	 * @return 封条号
	 */
	default String getSealCode() {
		return TransportDetailEntityDefaults.$default$getSealCode(this);
	}

	/**
	 * @return 计划离开时间
	 */
	default long getScheduleDepartTime() {
		return TransportDetailEntityDefaults.$default$getScheduleDepartTime(this);
	}

	/**
	 * @return 计划到达时间
	 */
	default long getScheduleArriveTime() {
		return TransportDetailEntityDefaults.$default$getScheduleArriveTime(this);
	}

	/**
	 * @return 实际离开时间
	 */
	default long getActualDepartTime() {
		return TransportDetailEntityDefaults.$default$getActualDepartTime(this);
	}

	/**
	 * @return 实际到达时间
	 */
	default long getActualArriveTime() {
		return TransportDetailEntityDefaults.$default$getActualArriveTime(this);
	}

	/**
	 * @return 装货量
	 */
	default int getLoadQuantity() {
		return TransportDetailEntityDefaults.$default$getLoadQuantity(this);
	}

	/**
	 * @return 趟次状态
	 */
	default int getTripStatus() {
		return TransportDetailEntityDefaults.$default$getTripStatus(this);
	}

	/**
	 * @return
	 * @see com.dalveren.spx.transport.TransportConst.TripDriverStatus 司机趟次状态
	 */
	default int getTripDriverStatus() {
		// Defaults to the UNKOWN value of TransportConst.TripDriverStatus rather than the 0 that
		// most int defaults return.
		return TransportDetailEntityDefaults.$default$getTripDriverStatus(this);
	}

	/**
	 * @return 卸货量
	 */
	default int getUnloadQuantity() {
		return TransportDetailEntityDefaults.$default$getUnloadQuantity(this);
	}

	/**
	 * @return 预期卸货量
	 */
	default int getExpectUnloadQuantity() {
		return TransportDetailEntityDefaults.$default$getExpectUnloadQuantity(this);
	}

	default boolean isEcitLaterThanStation() {
		return TransportDetailEntityDefaults.$default$isEcitLaterThanStation(this);
	}

	/**
	 * Defaults to true, the only boolean default that does, so an item counts as shown unless an
	 * implementer overrides this.
	 */
	default boolean isItemShow() {
		return TransportDetailEntityDefaults.$default$isItemShow(this);
	}

	/**
	 * @return 是否是检查点
	 */
	default boolean isCheckPoint() {
		return TransportDetailEntityDefaults.$default$isCheckPoint(this);
	}

	/**
	 * @return 检查点类型
	 */
	default String getCheckPointType() {
		// Defaults to null, unlike getSealCode, which defaults to an empty string, so callers must
		// handle null here.
		return TransportDetailEntityDefaults.$default$getCheckPointType(this);
	}

	/**
	 * @return 检查点序列号
	 */
	default int getCheckPointSequence() {
		return TransportDetailEntityDefaults.$default$getCheckPointSequence(this);
	}

	/**
	 * @return 检查地址结果
	 */
	default int getCheckLocationResult() {
		return TransportDetailEntityDefaults.$default$getCheckLocationResult(this);
	}

	/**
	 * 设置检查地址结果
	 * @param locationResult
	 */
	default void setCheckLocationResult(int locationResult) {
		// The default discards locationResult, so an implementer that wants getCheckLocationResult
		// to return the stored value must override both methods.
		TransportDetailEntityDefaults.$default$setCheckLocationResult(this, locationResult);
	}

	/**
	 * @return 是否为列表上一次选中的项目
	 */
	default boolean isCurrentItemSelect() {
		return TransportDetailEntityDefaults.$default$isCurrentItemSelect(this);
	}

	/**
	 * Defaults to false for either value of fromWay.
	 */
	default boolean isDelivered(boolean fromWay) {
		return TransportDetailEntityDefaults.$default$isDelivered(this, fromWay);
	}

	/**
	 * 是否支持 To info
	 */
	default boolean supportTo() {
		return TransportDetailEntityDefaults.$default$supportTo(this);
	}

	/**
	 * 是否支持 Trip 里 to item 的操作
	 */
	default boolean supportTrip() {
		return TransportDetailEntityDefaults.$default$supportTrip(this);
	}
}
