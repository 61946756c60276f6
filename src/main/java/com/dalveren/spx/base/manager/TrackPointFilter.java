package com.dalveren.spx.base.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.GeoUtils;
import com.dalveren.spx.base.bean.location.GeoInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Keeps a sliding window of the latest 10 points and drops points whose speed from their
 * neighbours exceeds the configured threshold.
 */
public class TrackPointFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Queue<GeoInfo> pointQueue = new LinkedList<>();

    public static TrackPointFilter getInstance() {

        // Robust hot-patch hook: when a patch covers this method, the patch's result is returned
        // instead of the body. Every method here opens this way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11932, new Class[0], TrackPointFilter.class);
        if (result.isSupported) {
            return (TrackPointFilter) result.result;
        }
        return TrackPointFilterHolder.getInstance();
    }

    public static class TrackPointFilterHolder {

        public static final TrackPointFilter instance = new TrackPointFilter();

        public static TrackPointFilter getInstance() {
            return instance;
        }

    }

    public boolean acceptPoint(GeoInfo geoInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{geoInfo}, this, changeQuickRedirect, false, 11933, new Class[]{GeoInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        pointQueue.offer(geoInfo);

        // The oldest point is dropped, so the window never holds more than 10.
        if (pointQueue.size() > 10) {
            pointQueue.poll();
        }

        // Until the window is full, points are accepted unchecked. This also happens after a
        // filter pass has shrunk the window.
        if (pointQueue.size() < 10) {
            //正常点
            return true;
        }

        List<GeoInfo> afterFilterList = null;
        try {
            // Filtering runs on a copy because filterJumpPoints removes from the list it is given.
            // Any exception leaves the result null, which empties the window and rejects the
            // point.
            afterFilterList = filterJumpPoints(new ArrayList(pointQueue), ConfigManager.getInstance().getLocationThreshold2());
        } catch (Exception e) {
        }

        pointQueue.clear();
        if (afterFilterList != null) {
            // The window restarts from the surviving points, so removed jumps are not compared
            // again.
            this.pointQueue = new LinkedList<>(afterFilterList);
        }

        //过滤后仍保留的点为正常点
        return afterFilterList != null && !afterFilterList.isEmpty() && afterFilterList.contains(geoInfo);
    }

    /**
     * 过滤跳点
     */
    public List<GeoInfo> filterJumpPoints(List<GeoInfo> list, int threshold) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(threshold)}, this, changeQuickRedirect, false, 11934, new Class[]{List.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Segments are "end-start" strings, e.g. "7-4" means indices 4 through 7.
        String maxValidSegment = findJumpSegment(list, threshold);
        if (TextUtils.isEmpty(maxValidSegment)) {
            //没有可用的合法片段，不需要过滤
            return list;
        }

        int startIndex = Integer.valueOf(maxValidSegment.split("-")[1]);
        int endIndex = Integer.valueOf(maxValidSegment.split("-")[0]);
        // The whole list forms one segment, so no point is a jump.
        if (startIndex == 0 && endIndex == list.size() - 1) {
            //全部可以拼起来的，不需要过滤
            return list;
        }

        //从合法片段往前过滤
        GeoInfo start = list.get(startIndex);
        // Walks backwards from the segment start, comparing each point with the last kept one.
        // Removing at i leaves lower indices intact but shifts the segment end down by one.
        for (int i = startIndex - 1; i > -1; i--) {
            GeoInfo curr = list.get(i);
            // Speed is distance × 3,600,000 / time gap, e.g. 0.5 × 3,600,000 / 60,000 = 30, which
            // is then compared with threshold.
            if (GeoUtils.distance(curr.getLongitude(), curr.getLatitude(), start.getLongitude(), start.getLatitude()) * 1000 * 3600 / Math.abs(curr.getTimestamp() - start.getTimestamp()) > threshold) {
                list.remove(curr);
                //前面的点被删除后，片段末尾下标前移
                endIndex--;
            } else {
                start = curr;
            }
        }

        //从合法片段往后过滤
        GeoInfo end = list.get(endIndex);
        // list.size() is re-read on each pass because points are removed while walking forward.
        for (int i = endIndex + 1; i < list.size(); i++) {
            GeoInfo curr = list.get(i);
            if (GeoUtils.distance(curr.getLongitude(), curr.getLatitude(), end.getLongitude(), end.getLatitude()) * 1000 * 3600 / Math.abs(curr.getTimestamp() - end.getTimestamp()) > threshold) {
                list.remove(curr);
                //删除后下一个点移到当前下标，需重新检查
                i--;
            } else {
                end = curr;
            }
        }

        return list;
    }

    /**
     * Splits the list wherever the speed between consecutive points exceeds threshold. Returns the
     * longest run of at least two points as "end-start", or null when there is none. E.g. jumps
     * before indices 4 and 8 of 10 points give "3-0", "7-4" and "9-8"; the tie between the first
     * two goes to "3-0".
     */
    public final String findJumpSegment(List<GeoInfo> list, int threshold) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Integer(threshold)}, this, changeQuickRedirect, false, 11935, new Class[]{List.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }


        int segementEnd = 0;
        int segementStart = 0;

        List<String> segementList = new ArrayList<>();

        GeoInfo pre = null;
        for (int i = 1; i < list.size(); i++) {
            GeoInfo item = list.get(i);

            // pre is null only on the first pass; afterwards it is the previous point.
            if (pre == null) {
                pre = list.get(i - 1);
            }

            if (GeoUtils.distance(item.getLongitude(), item.getLatitude(), pre.getLongitude(), pre.getLatitude()) * 1000 * 3600 / Math.abs(item.getTimestamp() - pre.getTimestamp()) > threshold) {
                //分段
                //保留可接受片段
                if (segementEnd > segementStart) {
                    segementList.add(segementEnd + "-" + segementStart);
                }

                // The point after a jump starts the next run. A run of one point is never
                // recorded.
                segementStart = i;
            }

            segementEnd = i;
            pre = item;
        }

        //最后一段
        if (segementEnd > segementStart) {
            segementList.add(segementEnd + "-" + segementStart);
        }

        //找到最长的可接受的合法片段
        int maxIndex = 0;
        int maxLength = 0;
        for (int i = 0; i < segementList.size(); i++) {
            int len = Integer.valueOf(segementList.get(i).split("-")[0]) - Integer.valueOf(segementList.get(i).split("-")[1]);
            if (len > maxLength) {
                maxIndex = i;
                maxLength = len;
            }
        }

        // False only when no segment was recorded.
        if (segementList.size() > maxIndex) {
            return segementList.get(maxIndex);
        }
        return null;
    }
}
