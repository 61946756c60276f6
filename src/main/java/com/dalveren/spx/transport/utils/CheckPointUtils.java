/*
 * Merges check points into ordered trip lists, placing each check point right after the station
 * whose sequence number equals its start station sequence. groupBySequence buckets the check
 * points once. insertCheckPoints then walks the detail entities and insertCheckPointPaths walks
 * the path beans, and each emits every item followed by its bucket. The detail variant stamps the
 * trip status on each check point and runs markSkippedCheckPoints over the merged list. The path
 * variant turns each check point into a path bean through toStationPath.
 */
package com.dalveren.spx.transport.utils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.transport.TransportConst;
import com.dalveren.spx.transport.bean.trip.LineHaulStationPathBean;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.diff.ITransportDiff;
import com.dalveren.spx.transport.midjourney.bean.CheckPointBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CheckPointUtils {

  /**
   * Robust patch hook shared by the proxied methods here; when PatchProxy reports a patch as
   * supported, that method returns the patch's result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returns the input list object itself, not a copy, when the check point diff is off or either
   * list is empty; otherwise the list is new. For stations with sequence 1, 2, 3, check points A
   * and B starting at 1 and C at 2, the result is S1, A, B, S2, C, S3. Check points whose start
   * sequence matches no station are dropped, and a station sequence that appears twice gets the
   * same check point objects inserted twice.
   */
  @NonNull
  public static List<TransportDetailEntity> insertCheckPoints(
      @NonNull List<TransportDetailEntity> in,
      @NonNull List<CheckPointBean> checkPoints,
      int tripStatus) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {in, checkPoints, Integer.valueOf(tripStatus)},
            (Object) null,
            changeQuickRedirect,
            true,
            3285,
            new Class[] {
              List.class, List.class, Integer.TYPE
            },
            List.class);
    if (proxyResult.isSupported) return (List<TransportDetailEntity>) proxyResult.result;
    if (!CDiffManager.getInstance().get(ITransportDiff.class).supportCheckPoint())
      return in;
    if (in.isEmpty() || checkPoints.isEmpty()) return in;
    List<TransportDetailEntity> copyList = new ArrayList<>();
    Map<Integer, List<CheckPointBean>> groupMap = groupBySequence(checkPoints);
    for (TransportDetailEntity detailBean : in) {
      int seqNum = detailBean.getSequenceNumber();
      copyList.add(detailBean);
      List<CheckPointBean> pointBeans = groupMap.get(seqNum);
      if (!StringCheckUtil.isCollectionEmpty(pointBeans))
        for (CheckPointBean pointBean : pointBeans) {
          // This changes the caller's CheckPointBean objects, so their trip status changes even
          // though they are placed in a new list.
          pointBean.setTripStatus(tripStatus);
          copyList.add(pointBean);
        }
    }
    return markSkippedCheckPoints(copyList);
  }

  /**
   * Same merge as insertCheckPoints, but each check point becomes a new LineHaulStationPathBean
   * built against currentTime. The check point beans are not changed and no skip marking follows.
   * The early exits return the input list object itself.
   */
  @NonNull
  public static List<LineHaulStationPathBean> insertCheckPointPaths(
      @NonNull List<LineHaulStationPathBean> paths,
      @NonNull List<CheckPointBean> checkPoints,
      long currentTime) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {paths, checkPoints, Long.valueOf(currentTime)},
            (Object) null,
            changeQuickRedirect,
            true,
            3287,
            new Class[] {
              List.class, List.class, long.class
            },
            List.class);
    if (proxyResult.isSupported) return (List<LineHaulStationPathBean>) proxyResult.result;
    if (!CDiffManager.getInstance().get(ITransportDiff.class).supportCheckPoint())
      return paths;
    if (checkPoints.isEmpty() || paths.isEmpty()) return paths;
    List<LineHaulStationPathBean> newPaths = new ArrayList<>();
    Map<Integer, List<CheckPointBean>> groupMap = groupBySequence(checkPoints);
    for (LineHaulStationPathBean originPath : paths) {
      int seqNum = originPath.getSequenceNumber();
      newPaths.add(originPath);
      List<CheckPointBean> pointBeans = groupMap.get(seqNum);
      if (!StringCheckUtil.isCollectionEmpty(pointBeans))
        for (CheckPointBean pointBean : pointBeans) {
          newPaths.add(toStationPath(pointBean, currentTime));
        }
    }
    return newPaths;
  }

  /**
   * Builds a path row flagged as a check point. The arrived flag is true only for a positive
   * actual arrive time. The day gap runs from currentTime to the scheduled check-in time, each
   * multiplied by 1000 before DateCompareUtils.daysBetween, so 86400 becomes 86400000.
   */
  @NonNull
  public static LineHaulStationPathBean toStationPath(
      @NonNull CheckPointBean checkPointBean, long currentTime) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {checkPointBean, Long.valueOf(currentTime)},
            (Object) null,
            changeQuickRedirect,
            true,
            3289,
            new Class[] {
              CheckPointBean.class, long.class
            },
            LineHaulStationPathBean.class);
    if (proxyResult.isSupported) return (LineHaulStationPathBean) proxyResult.result;
    // Times are in seconds; the comparison takes milliseconds
    LineHaulStationPathBean stationPathBean =
        new LineHaulStationPathBean(
            -1,
            checkPointBean.getStationName(),
            checkPointBean.getScheduleCheckInTime(),
            checkPointBean.getActualArriveTime() > 0L,
            DateCompareUtils.daysBetween(
                currentTime * 1000L, checkPointBean.getScheduleCheckInTime() * 1000L));
    stationPathBean.setCheckPoint(true);
    stationPathBean.setEcitLaterThanStation(checkPointBean.isEcitLaterThanStation());
    return stationPathBean;
  }

  // Marks check points before the selected item as passed when a later station was reached
  @NonNull
  public static List<TransportDetailEntity> markSkippedCheckPoints(
      @NonNull List<TransportDetailEntity> in) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {in},
            (Object) null,
            changeQuickRedirect,
            true,
            3286,
            new Class[] {List.class},
            List.class);
    if (proxyResult.isSupported) return (List<TransportDetailEntity>) proxyResult.result;
    // The first loop stops at the first selected item. loadedIndex is that item's index, and
    // lastPickIndex is the last earlier index that is neither a check point nor selected. Both
    // start at 0, so with no selected item the second loop runs zero times and nothing is marked.
    int lastPickIndex = 0;
    int loadedIndex = 0;
    for (int i = 0; i < in.size(); i++) {
      if (!in.get(i).isCheckPoint() && !in.get(i).isCurrentItemSelect()) lastPickIndex = i;
      if (in.get(i).isCurrentItemSelect()) {
        loadedIndex = i;
        break;
      }
    }
    // Check points at or before lastPickIndex are always marked. Those between that station and
    // the selected item are marked only when the selected item has a positive actual arrive time.
    // For S0, C1, S2, C3, S4 with S4 selected, loadedIndex is 4 and lastPickIndex is 2, so C1 is
    // marked and C3 only if S4 has arrived. The cast needs each item whose isCheckPoint() is true
    // to be a CheckPointBean; the list is changed in place.
    for (int i = 0; i < loadedIndex; i++) {
      TransportDetailEntity entity = in.get(i);
      if (i <= lastPickIndex && entity.isCheckPoint())
        ((CheckPointBean) entity).setDeliveredBySkip(true);
      else if (in.get(loadedIndex).getActualArriveTime() > 0L && entity.isCheckPoint())
        ((CheckPointBean) entity).setDeliveredBySkip(true);
    }
    return in;
  }

  /**
   * Linear scan of TransportConst.statusCodesList that returns true at the first equal code and
   * false for an empty array.
   */
  public static boolean isTripStatusA(int tripStatus) {
    int[] statuses = TransportConst.statusCodesList;
    int count = statuses.length;
    for (int index = 0; index < count; ) {
      int status = statuses[index];
      if (status == tripStatus) return true;
      index++;
    }
    return false;
  }

  /**
   * Same scan over TransportConst.pickupStatusCodes.
   */
  public static boolean isTripStatusB(int tripStatus) {
    int[] statuses = TransportConst.pickupStatusCodes;
    int count = statuses.length;
    for (int index = 0; index < count; ) {
      int status = statuses[index];
      if (status == tripStatus) return true;
      index++;
    }
    return false;
  }

  /**
   * Keys on the start station sequence, not on a check point's own sequence. Each bucket keeps the
   * input order, so check points after one station appear as given. An empty input gives an empty
   * map, and the returned HashMap is new.
   */
  @NonNull
  public static Map<Integer, List<CheckPointBean>> groupBySequence(
      @NonNull List<CheckPointBean> data) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {data},
            (Object) null,
            changeQuickRedirect,
            true,
            3288,
            new Class[] {List.class},
            Map.class);
    if (proxyResult.isSupported) return (Map<Integer, List<CheckPointBean>>) proxyResult.result;
    Map<Integer, List<CheckPointBean>> out = new HashMap<>();
    for (CheckPointBean bean : data) {
      int startStationSequence = bean.getStartStationSequence();
      if (!out.containsKey(startStationSequence)) out.put(startStationSequence, new ArrayList<>());
      List<CheckPointBean> pointBeans = out.get(startStationSequence);
      if (pointBeans != null) pointBeans.add(bean);
    }
    return out;
  }
}
