/*
 * Gathers trip station rules that turn integer codes for position, station type and status into
 * named checks, with richer helpers built on top. queryToInfoPage picks one of four network calls
 * by source. getEffectiveArriveTime and getEffectiveDepartTime replace a scheduled time with an
 * actual one once hasArrived or hasDeparted holds, and hasArrived itself falls back on
 * hasDeparted. mapStatusToCategory buckets the statuses that isCategory88, isCategory99 and
 * shouldShowUnload test. setUnloadedStationText fits a station label into a TextView.
 */
package com.dalveren.spx.transport.utils;

import com.dalveren.spx.transport.DimenRes;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.report.OperationInfoParams;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.TextHelper;
import com.dalveren.spx.transport.TransportConst;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.network.TransportNetwork;

import io.reactivex.Single;

public final class TripStationUtils {

  /**
   * Robust patch hook; each proxied method returns the patch result when PatchProxy reports it as
   * supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Sources 1 to 4 each call their own endpoint: 1 the TOs loaded at a sequence number, 2 those
   * loaded at the origin for one unload station, 3 those still to unload at a sequence number, 4
   * those actually unloaded there. The callers pass (source, page, page size, trip id, sequence
   * number or station id). Any other source makes no network call and emits a Result with null
   * data and code -1.
   */
  public static Single<Result<LineHaulPagingResp<ToInfoBean>>> queryToInfoPage(
      int source, int tripId, int stationId, long orderId, int onlyReserve) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {
              Integer.valueOf(source),
              Integer.valueOf(tripId),
              Integer.valueOf(stationId),
              Long.valueOf(orderId),
              Integer.valueOf(onlyReserve)
            },
            (Object) null,
            changeQuickRedirect,
            true,
            3264,
            new Class[] {
              Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE
            },
            Single.class);
    if (proxyResult.isSupported) return (Single) proxyResult.result;
    // Each branch forwards the same four arguments plus OperationInfoParams.currentDeviceType();
    // only the service method differs.
    switch (source) {
      case 4:
        return TransportNetwork.getInstance()
            .getService()
            .getActualUnloadedList(
                tripId,
                stationId,
                orderId,
                onlyReserve,
                OperationInfoParams.currentDeviceType());
      case 3:
        return TransportNetwork.getInstance()
            .getService()
            .getUnloadedSequenceList(
                tripId,
                stationId,
                orderId,
                onlyReserve,
                OperationInfoParams.currentDeviceType());
      case 2:
        return TransportNetwork.getInstance()
            .getService()
            .getUnloadedStationList(
                tripId,
                stationId,
                orderId,
                onlyReserve,
                OperationInfoParams.currentDeviceType());
      case 1:
        return TransportNetwork.getInstance()
            .getService()
            .getLoadingList(
                tripId, stationId, orderId, onlyReserve, OperationInfoParams.currentDeviceType());
      default:
    }
    // Unknown source: empty result with code -1
    return Single.just(new Result<>(null, -1));
  }

  /**
   * Position codes in this class are 1 for origin, 2 for start and 3 for end, read through these
   * three checks by the station helpers further down.
   */
  public static boolean isEndPosition(int position) {
    return (3 == position);
  }

  public static boolean isStartPosition(int position) {
    return (2 == position);
  }

  public static boolean isHubStationType(int stationType) {
    return (2 == stationType);
  }

  public static boolean isOriginPosition(int position) {
    return (1 == position);
  }

  public static boolean isFinishedTripStatus(int tripStatus) {
    return (9 == tripStatus);
  }

  /**
   * Used by hasDeparted, so a trip status of 90 or 100 counts as departed on the status path.
   */
  public static boolean isTerminalStatus(int status) {
    return (90 == status || 100 == status);
  }

  public static boolean isStatus14(int status) {
    return (14 == status);
  }

  /**
   * The check point flag wins over position: an end station passed with isCheckPoint true gives 3,
   * an end station otherwise gives 2, and any other position gives 1.
   */
  public static int resolveStationKind(@NonNull TripStationInfoBean data, boolean isCheckPoint) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {data, Byte.valueOf(isCheckPoint ? (byte) 1 : (byte) 0)},
            (Object) null,
            changeQuickRedirect,
            true,
            3278,
            new Class[] {TripStationInfoBean.class, boolean.class},
            int.class);
    if (proxyResult.isSupported) return ((Integer) proxyResult.result).intValue();
    if (isCheckPoint) return 3;
    else if (isEndPosition(data.getPositionType())) return 2;
    return 1;
  }

  /**
   * Shows the unloaded station name with its TO count in brackets, shortened to fit. With a max
   * width of 200 px and 10 px padding, the text gets 180 px. The quantity part is passed to
   * TextHelper.ellipsizeText separately from the full string. The text is set on the view and also
   * returned, and data and textView must be non-null.
   */
  public static String setUnloadedStationText(
      TripStationLoadDetailBriefBean data, TextView textView) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {data, textView},
            (Object) null,
            changeQuickRedirect,
            true,
            3268,
            new Class[] {
              TripStationLoadDetailBriefBean.class, TextView.class
            },
            String.class);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    Context context = textView.getContext();
    int textPadding =
        context
            .getResources()
            .getDimensionPixelSize(
                DimenRes.base_label_filter_text_padding);
    int maxWidth =
        context
            .getResources()
            .getDimensionPixelSize(
                DimenRes.base_label_filter_text_max_width);
    String quantityText = " (" + data.getToQuantity() + ")";
    String stationNameAndQuantity = data.getUnloadedStationName() + quantityText;
    String result =
        TextHelper.ellipsizeText(
            textView,
            stationNameAndQuantity,
            quantityText,
            maxWidth - textPadding - textPadding);
    textView.setText(result);
    return result;
  }

  /**
   * Uses the scheduled arrive time unless hasArrived agrees and the actual time is positive. With
   * ignoreStatus true, a station whose driver status is arrived but whose actual time is 0 keeps
   * its scheduled time, so 1000 stays 1000.
   */
  public static long getEffectiveArriveTime(
      TransportDetailEntity stationData, boolean ignoreStatus) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {stationData, Byte.valueOf(ignoreStatus ? (byte) 1 : (byte) 0)},
            (Object) null,
            changeQuickRedirect,
            true,
            3276,
            new Class[] {TransportDetailEntity.class, boolean.class},
            long.class);
    if (proxyResult.isSupported) return ((Long) proxyResult.result).longValue();
    long effectiveArriveTime = stationData.getScheduleArriveTime();
    if (hasArrived(stationData, ignoreStatus) && stationData.getActualArriveTime() > 0L)
      effectiveArriveTime = stationData.getActualArriveTime();
    return effectiveArriveTime;
  }

  /**
   * Mirror of getEffectiveArriveTime for departures, using hasDeparted and the actual depart time.
   */
  public static long getEffectiveDepartTime(
      TransportDetailEntity stationData, boolean ignoreStatus) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {stationData, Byte.valueOf(ignoreStatus ? (byte) 1 : (byte) 0)},
            (Object) null,
            changeQuickRedirect,
            true,
            3275,
            new Class[] {TransportDetailEntity.class, boolean.class},
            long.class);
    if (proxyResult.isSupported) return ((Long) proxyResult.result).longValue();
    long effectiveDepartTime = stationData.getScheduleDepartTime();
    if (hasDeparted(stationData, ignoreStatus) && stationData.getActualDepartTime() > 0L)
      effectiveDepartTime = stationData.getActualDepartTime();
    return effectiveDepartTime;
  }

  /**
   * True only when EnvManager.isEltaLiaDevice is set and the position is the end (3).
   */
  public static boolean isSupportedPosition(int positionType) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {Integer.valueOf(positionType)},
            (Object) null,
            changeQuickRedirect,
            true,
            3269,
            new Class[] {int.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    return EnvManager.isEltaLiaDevice && isEndPosition(positionType);
  }

  /**
   * Either signal is enough: status 14 alone or an actual arrive time alone gives true.
   */
  public static boolean isArriveState(int tripPickupStatus, boolean hasActualArriveTime) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {
              Integer.valueOf(tripPickupStatus),
              Byte.valueOf(hasActualArriveTime ? (byte) 1 : (byte) 0)
            },
            (Object) null,
            changeQuickRedirect,
            true,
            3277,
            new Class[] {int.class, boolean.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    return (isStatus14(tripPickupStatus) || hasActualArriveTime);
  }

  /**
   * Null gives false; otherwise the station must be at the end position (3) and of hub type (2).
   */
  public static boolean isEndHubStation(@Nullable TripStationInfoBean data) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {data},
            (Object) null,
            changeQuickRedirect,
            true,
            3271,
            new Class[] {TripStationInfoBean.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    if (data == null) return false;
    return isEndPosition(data.getPositionType()) && isHubStationType(data.getStationType());
  }

  /**
   * Same as isEndHubStation, for the origin position (1).
   */
  public static boolean isOriginHubStation(@Nullable TripStationInfoBean data) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {data},
            (Object) null,
            changeQuickRedirect,
            true,
            3270,
            new Class[] {TripStationInfoBean.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    if (data == null) return false;
    return isOriginPosition(data.getPositionType()) && isHubStationType(data.getStationType());
  }

  /**
   * On the status path, a station also counts as arrived once hasDeparted is true, so a station
   * with trip status 90 or 100 is arrived even with no times set. Check points, and any item when
   * ignoreStatus is false, go only by a positive actual arrive time.
   */
  public static boolean hasArrived(TransportDetailEntity stationData, boolean ignoreStatus) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {stationData, Byte.valueOf(ignoreStatus ? (byte) 1 : (byte) 0)},
            (Object) null,
            changeQuickRedirect,
            true,
            3274,
            new Class[] {TransportDetailEntity.class, boolean.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    // Stations (not check points) may rely on the driver status instead of the actual time
    if (ignoreStatus && !stationData.isCheckPoint())
      return TransportConst.TripDriverStatus.ARRIVED.isArrive(stationData.getTripDriverStatus())
          || hasDeparted(stationData, ignoreStatus);
    return stationData.getActualArriveTime() > 0L;
  }

  /**
   * With ignoreStatus true, a station (not a check point) counts as departed by its driver status
   * or by a trip status of 90 or 100; otherwise only a positive actual depart time counts.
   */
  public static boolean hasDeparted(TransportDetailEntity stationData, boolean ignoreStatus) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {stationData, Byte.valueOf(ignoreStatus ? (byte) 1 : (byte) 0)},
            (Object) null,
            changeQuickRedirect,
            true,
            3273,
            new Class[] {TransportDetailEntity.class, boolean.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    if (ignoreStatus && !stationData.isCheckPoint())
      return TransportConst.TripDriverStatus.DEPARTED.isDepart(stationData.getTripDriverStatus())
          || isTerminalStatus(stationData.getTripStatus());
    return stationData.getActualDepartTime() > 0L;
  }

  // Groups statuses into categories 77, 88 and 99; -1 for any other status
  public static int mapStatusToCategory(int status) {
    // Example: 60 gives 88, 30 gives 99 and 7 gives -1. The three groups share no status, so the
    // order of the tests does not change the result.
    int category = -1;
    if (status == 0 || status == 5 || status == 100) category = 77;
    else if (status == 50 || status == 60 || status == 80 || status == 10) category = 88;
    else if (status == 40 || status == 90 || status == 30) category = 99;
    return category;
  }

  public static boolean isCategory88(int status) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {Integer.valueOf(status)},
            (Object) null,
            changeQuickRedirect,
            true,
            3265,
            new Class[] {int.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    return (mapStatusToCategory(status) == 88);
  }

  public static boolean isCategory99(int status) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {Integer.valueOf(status)},
            (Object) null,
            changeQuickRedirect,
            true,
            3266,
            new Class[] {int.class},
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    return (mapStatusToCategory(status) == 99);
  }

  /**
   * Needs a category 88 status and at least one positive count: status 50 with counts 0 and 3
   * gives true, while status 40 gives false whatever the counts.
   */
  public static boolean shouldShowUnload(int status, int loadedUidCount, int unloadedTicketCount) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {
              Integer.valueOf(status),
              Integer.valueOf(loadedUidCount),
              Integer.valueOf(unloadedTicketCount)
            },
            (Object) null,
            changeQuickRedirect,
            true,
            3267,
            new Class[] {
              Integer.TYPE, Integer.TYPE, Integer.TYPE
            },
            boolean.class);
    if (proxyResult.isSupported) return ((Boolean) proxyResult.result).booleanValue();
    return (isCategory88(status) && (loadedUidCount > 0 || unloadedTicketCount > 0));
  }

  /**
   * The operation type of a station's RFID scan records: 3 removing, 1 loading at the origin, 2
   * unloading at the end, 0 at any other station.
   */
  public static int getLoadDirection(TripStationInfoBean info, boolean isRemove) {
    // isRemove is checked first, so a removal at the origin still gives 3, and info is read only
    // when isRemove is false.
    if (isRemove) return 3;
    if (isOriginPosition(info.getPositionType())) return 1;
    return isEndPosition(info.getPositionType()) ? 2 : 0;
  }

  /** The hubs where TOs are loaded (origin) or unloaded (end) by RFID. */
  public static boolean isRfidScanStation(@Nullable TripStationInfoBean info) {
    // A null info gives false, since both hub checks return false on null.
    return isOriginHubStation(info) || isEndHubStation(info);
  }

  /** A station that is not a SIP station is a warehouse. */
  public static boolean isWarehouseStation(int stationType, boolean isSip) {
    return !isArriveState(stationType, isSip);
  }

  /**
   * Aliases: isSpecialStationType is isHubStationType and isStationPosition is isOriginPosition.
   */
  public static boolean isSpecialStationType(int stationType) {
    return isHubStationType(stationType);
  }

  public static boolean isStationPosition(int positionType) {
    return isOriginPosition(positionType);
  }
}
