package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.Nullable;

/**
 * Most getters here have a fixed fallback value in TransportDetailEntityDefaults.
 */
public interface TransportDetailEntity {

	/**
	 * @return 序列号
	 */
	int getSequenceNumber();

	/**
	 * @return 站点类型
	 */
	int getStationType();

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
	int getTripStationStatus();

	/**
	 * @return 开始站点序列号
	 */
	int getStartStationSequence();

	/**
	 * @return 封条号
	 */
	String getSealCode();

	/**
	 * @return 计划离开时间
	 */
	long getScheduleDepartTime();

	/**
	 * @return 计划到达时间
	 */
	long getScheduleArriveTime();

	/**
	 * @return 实际离开时间
	 */
	long getActualDepartTime();

	/**
	 * @return 实际到达时间
	 */
	long getActualArriveTime();

	/**
	 * @return 装货量
	 */
	int getLoadQuantity();

	/**
	 * @return 趟次状态
	 */
	int getTripStatus();

	/**
	 * @return
	 * @see com.dalveren.spx.transport.TransportConst.TripDriverStatus 司机趟次状态
	 */
	int getTripDriverStatus();

	/**
	 * @return 卸货量
	 */
	int getUnloadQuantity();

	/**
	 * @return 预期卸货量
	 */
	int getExpectUnloadQuantity();

	/**
	 * Defaults to false.
	 */
	boolean isEcitLaterThanStation();

	/**
	 * Its fallback is true, the only boolean in the defaults class that starts true.
	 */
	boolean isItemShow();

	/**
	 * @return 是否是检查点
	 */
	boolean isCheckPoint();

	/**
	 * @return 检查点类型
	 */
	@Nullable
	String getCheckPointType();

	/**
	 * @return 检查点序列号
	 */
	int getCheckPointSequence();

	/**
	 * @return 检查地址结果
	 */
	int getCheckLocationResult();

	/**
	 * 设置检查地址结果
	 * @param locationResult
	 */
	void setCheckLocationResult(int locationResult);

	/**
	 * @return 是否为列表上一次选中的项目
	 */
	boolean isCurrentItemSelect();

	/**
	 * The fallback ignores fromWay and returns false for both values.
	 */
	boolean isDelivered(boolean fromWay);

	/**
	 * 是否支持 To info
	 */
	boolean supportTo();

	/**
	 * 是否支持 Trip 里 to item 的操作
	 */
	boolean supportTrip();
}
