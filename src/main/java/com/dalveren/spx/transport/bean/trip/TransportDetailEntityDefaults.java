/*
 * Holds the fallback values behind TransportDetailEntity's default methods, one static method per
 * default, each taking the entity and returning a constant without reading it. Numbers and times
 * fall back to 0, and booleans fall back to false except isItemShow. The seal code falls back to
 * an empty string, the check-point type to null, and the driver status to TransportConst's UNKOWN
 * status.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.Nullable;

import com.dalveren.spx.transport.TransportConst;

public final class TransportDetailEntityDefaults {
	public static int $default$getTripDriverStatus(TransportDetailEntity entity) {
		return TransportConst.TripDriverStatus.UNKOWN.getStatus();
	}

	/**
	 * Empty body, so the value is dropped and the default getCheckLocationResult keeps returning
	 * 0.
	 */
	public static void $default$setCheckLocationResult(TransportDetailEntity entity, int locationResult){}

	public static boolean $default$isEcitLaterThanStation(TransportDetailEntity entity) {
		return false;
	}

	public static boolean $default$isItemShow(TransportDetailEntity entity) {
		return true;
	}

	/**
	 * The annotation marks this null fallback for callers.
	 */
	@Nullable
	public static String $default$getCheckPointType(TransportDetailEntity entity) {
		return null;
	}

	public static int $default$getCheckPointSequence(TransportDetailEntity entity) {
		return 0;
	}

	public static boolean $default$isCheckPoint(TransportDetailEntity entity) {
		return false;
	}

	public static boolean $default$isCurrentItemSelect(TransportDetailEntity entity) {return false;}

	public static long $default$getActualArriveTime(TransportDetailEntity entity) {
		return 0L;
	}

	public static long $default$getActualDepartTime(TransportDetailEntity entity) {
		return 0L;
	}

	public static int $default$getCheckLocationResult(TransportDetailEntity entity) {
		return 0;
	}

	/**
	 * Ignores fromWay as well as the entity.
	 */
	public static boolean $default$isDelivered(TransportDetailEntity entity, boolean fromWay) {
		return false;
	}

	public static boolean $default$supportTo(TransportDetailEntity entity) {
		return false;
	}

	public static boolean $default$supportTrip(TransportDetailEntity entity) {
		return false;
	}

	public static long $default$getScheduleDepartTime(TransportDetailEntity entity) {
		return 0L;
	}

	public static long $default$getScheduleArriveTime(TransportDetailEntity entity) {
		return 0L;
	}

	public static int $default$getStartStationSequence(TransportDetailEntity entity) {
		return 0;
	}

	public static String $default$getSealCode(TransportDetailEntity entity) {
		// Empty rather than null, so the default seal code can be used without a null check.
		return "";
	}

	public static int $default$getTripStationStatus(TransportDetailEntity entity) {
		return 0;
	}

	public static int $default$getTripStatus(TransportDetailEntity entity) {
		return 0;
	}

	public static int $default$getExpectUnloadQuantity(TransportDetailEntity entity) {
		return 0;
	}

	public static int $default$getUnloadQuantity(TransportDetailEntity entity) {
		return 0;
	}

	public static int $default$getStationType(TransportDetailEntity entity) {
		return 0;
	}

	public static int $default$getLoadQuantity(TransportDetailEntity entity) {
		return 0;
	}
}
