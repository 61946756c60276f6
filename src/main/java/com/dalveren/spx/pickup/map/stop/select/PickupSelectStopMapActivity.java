/*
 * Shows a screen where the user picks pickup stops from one or more trips on a map and in a list,
 * then hands the chosen stops to navigation as a route. onCreate reads the trip and station lists
 * from the launching Intent and gives each trip a route colour. prepareStopData then drops
 * completed stops, hides stops that share a coordinate with one already shown, and puts stops with
 * valid coordinates first, building groupedTripList. setupViews builds the map fragment and the
 * list adapter from that shared data, and the select-all and row listeners push check changes to
 * the map and refresh the summary. The list panel can grow over the map and shrink back with a
 * short height animation.
 */
package com.dalveren.spx.pickup.map.stop.select;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.map.Location2;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.map.SPLatLng;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupResourceIds;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.databinding.ActivityPickupSelectMapBinding;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PickupSelectStopMapActivity extends BaseViewBindingActivity<ActivityPickupSelectMapBinding> {

    /**
     * Passed to the PatchProxy.proxy checks at the top of most methods; when a check reports
     * isSupported, the method returns at once, with the proxied result where it has a return
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps trip id to a style value from RouteColorEnum. assignTripColors fills it, and the
     * fragment and the adapter share it, so a trip's route and its list row use the same colour.
     */
    public final Map<Long, Integer> tripColorMap = new HashMap<>();
    // 重复坐标提示标记
    public boolean hasDuplicatePosition;
    public PickupMapSelectStopAdapter stopAdapter;
    public PickupSelectStopFragment stopFragment;
    /**
     * Stations passed unchanged to the map fragment.
     */
    public ArrayList<HubPositionBean> stationList = new ArrayList<>();
    /**
     * Raw trips from the Intent. prepareStopData builds new trip beans from it and does not alter
     * its stop lists.
     */
    public ArrayList<TripStopPositionBean> tripList = new ArrayList<>();
    /**
     * Trips after completed and duplicate-coordinate stops are removed, with valid coordinates
     * first. The list and the map both show these.
     */
    public final ArrayList<TripStopPositionBean> groupedTripList = new ArrayList<>();
    /**
     * Ids of at most 10 stops, in listed order across all trips, which trackStopSelection compares
     * against.
     */
    public final List<String> topStopIds = new ArrayList<>();
    //缺失坐标的 stop 数量
    public int ungeocodedCount = 0;

    /**
     * Height of listContainer saved just before expanding, so that collapsing returns the panel to
     * it.
     */
    public int panelHeight;
    /**
     * Becomes true only when an expand animation ends, and false only when a collapse ends.
     */
    public boolean expanded = false;

    /**
     * Starts the screen with both lists as Parcelable extras, under the keys that onCreate reads
     * back.
     */
    public static void open(Context context, @NonNull ArrayList<HubPositionBean> stationList, @NonNull ArrayList<TripStopPositionBean> tripList) {
        if (PatchProxy.proxy(new Object[]{context, stationList, tripList}, null, changeQuickRedirect, true, 22911, new Class[]{Context.class, ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PickupSelectStopMapActivity.class);
        intent.putParcelableArrayListExtra("key_station_info", stationList);
        intent.putParcelableArrayListExtra("key_trip_info", tripList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22912, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lifecycle markers bracket super.onCreate and all of the setup below, so data
        // preparation and view building run between createBegin and createEnd.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        try {
            // If either read throws, the error is only logged. Each field keeps what it already
            // held: the empty initial list, or for tripList the value just read if the station
            // read failed.
            tripList = getIntent().getParcelableArrayListExtra("key_trip_info");
            // 存储站点信息
            stationList = getIntent().getParcelableArrayListExtra("key_station_info");
        } catch (Exception e) {
            Logger2.error("PickupSelectTaskMapActivity", "Failed to get stop list", e);
        }

        // Order matters: colours come from tripList, prepareStopData fills groupedTripList,
        // topStopIds and both hint flags, and setupViews reads all of them.
        assignTripColors();
        prepareStopData();
        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Like onRestart and onResume below, this wraps the super call in the begin and end markers of
     * ActivityLifecycleManager.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    public final void prepareStopData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // First pass: copy each trip, keeping only stops whose status is not 3, which the log
        // treats as complete. The id and sequential flag are kept, so a trip whose stops are all
        // complete still appears, empty.
        List<TripStopPositionBean> tripList1 = new ArrayList<>();
        for (TripStopPositionBean tripStopPositionBean : tripList) {
            TripStopPositionBean TripStopPositionBean = new TripStopPositionBean(tripStopPositionBean.getTripId(), tripStopPositionBean.isSequential());
            for (PickupStopPositionBean bean : tripStopPositionBean.getStopPositions()) {
                if (bean.getStatus() != 3) {
                    TripStopPositionBean.getStopPositions().add(bean);
                } else {
                    Logger2.debug("PickupSelectTaskMapActivity", "initData -> skip, stopId is complete , " + bean.getId());
                }
            }
            tripList1.add(TripStopPositionBean);
        }

        // Across trips, positionGroup collects each trip's first stop at each valid coordinate. A
        // key holding more than one stop means several trips share that location.
        Map<LatLng, List<PickupStopPositionBean>> positionGroup = new HashMap<>();
        for (TripStopPositionBean stopPositionBean : tripList1) {
            Map<LatLng, PickupStopPositionBean> positionStopMap = new HashMap<>();
            //处理完后的 trip
            TripStopPositionBean validTrip = new TripStopPositionBean(stopPositionBean.getTripId(), stopPositionBean.isSequential());
            for (PickupStopPositionBean bean : stopPositionBean.getStopPositions()) {
                LatLng assignLatLng = bean.getPosition();
                // 同一 trip 内重复坐标的 stop 忽略
                if (positionStopMap.containsKey(assignLatLng)) {
                    hasDuplicatePosition = true;
                } else {
                    // Only valid coordinates enter positionStopMap. Stops with invalid coordinates
                    // are therefore never treated as duplicates, and each of them is kept.
                    if (LocationUtils.isValidCoordinate(bean.getLat(), bean.getLng())) {
                        positionStopMap.put(assignLatLng, bean);
                    }
                    validTrip.getStopPositions().add(bean);
                }
            }
            // Trips are merged in list order, so the first stop in each group comes from the
            // earliest trip with that coordinate. Example: trips A and B both stop at one point,
            // giving the group [A's stop, B's stop] and setting the duplicate flag.
            for (Map.Entry<LatLng, PickupStopPositionBean> entry : positionStopMap.entrySet()) {
                LatLng key = entry.getKey();
                PickupStopPositionBean value = entry.getValue();
                if (positionGroup.containsKey(key)) {
                    hasDuplicatePosition = true;
                    List<PickupStopPositionBean> list = positionGroup.get(key);
                    if (list != null) {
                        list.add(value);
                    } else {
                        List<PickupStopPositionBean> newlist = new ArrayList<>();
                        newlist.add(value);
                        positionGroup.put(key, newlist);
                    }
                } else {
                    List<PickupStopPositionBean> list = new ArrayList<>();
                    list.add(value);
                    positionGroup.put(key, list);
                }
            }
            // The stops of this trip are filtered again and reordered in the pass below.
            groupedTripList.add(validTrip);
        }


        //确定 stop 是否作为唯一点展示在地图上，只展示每个组的第一个点
        Set<Map.Entry<LatLng, List<PickupStopPositionBean>>> entries = positionGroup.entrySet();
        // Maps each coordinate to the id of the single stop that represents it on the map, which
        // is the first of its group.
        Map<LatLng, String> stationIdMap = new HashMap<>();
        for (Map.Entry<LatLng, List<PickupStopPositionBean>> entry : entries) {
            LatLng key = entry.getKey();
            List<PickupStopPositionBean> value = entry.getValue();
            if (value.isEmpty()) {
                continue;
            }
            stationIdMap.put(key, value.get(0).getId());
        }


        // 所有 trip 合计最多记录前 10 个 stop
        int count = 0;
        // Second pass: a stop stays only if no group owns its coordinate or it is the group's
        // representative. In the example above, B's stop is dropped and only A's is listed.
        for (TripStopPositionBean bean : groupedTripList) {
            //手动对 stops 进行排序，有效坐标的在前面，无效坐标的显示在最后
            List<PickupStopPositionBean> validList = new ArrayList<>();
            List<PickupStopPositionBean> inValidList = new ArrayList<>();
            for (PickupStopPositionBean stopPositionBean : bean.getStopPositions()) {
                String id = stationIdMap.get(stopPositionBean.getPosition());
                // 如果没有坐标相同或者坐标相同的首个坐标，则展示
                if (id == null || TextUtils.equals(id, stopPositionBean.getId())) {
                    if (!LocationUtils.isValidCoordinate(stopPositionBean.getLat(), stopPositionBean.getLng())) {
                        // ungeocodedCount counts only stops that survive the filter, so the hint
                        // matches what the list shows.
                        ungeocodedCount++;
                        inValidList.add(stopPositionBean);
                    } else {
                        validList.add(stopPositionBean);
                    }
                }
            }
            // Valid stops keep their relative order, and invalid ones follow them.
            validList.addAll(inValidList);

            // count carries across trips, so the cap of 10 is global. With trips of 6 and 7 listed
            // stops, topStopIds gets all 6 from the first trip and the first 4 from the second.
            for (PickupStopPositionBean stopPositionBean : validList) {
                if (count < 10) {
                    topStopIds.add(stopPositionBean.getId());
                    count++;
                } else {
                    break;
                }
            }

            // Replaces the trip's stops with the filtered and ordered list that the adapter and
            // fragment display.
            bean.setStopPositions(validList);
        }
    }


    /**
     * Builds the map fragment from stationList and the prepared groupedTripList, and gives it the
     * same colour map as the list. stopFragment must exist before setItemChecked runs, which is
     * why setupViews calls this first.
     */
    public final void showStopFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopFragment = PickupSelectStopFragment.newInstance(stationList, groupedTripList);
        stopFragment.setTripRouteStyles(tripColorMap);
        getSupportFragmentManager().beginTransaction().replace(ViewIdResources.container, stopFragment).commit();
        stopFragment.loadMap();
    }

    // 根据单号分配绘制的线路的颜色
    public final void assignTripColors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Colours cycle by trip index. With 4 styles, index 5 gets the style under key 5 % 4 = 1.
        // Trips with the same id share one entry, and the later index wins.
        Map<Integer, Integer> allStyles = RouteColorEnum.getAllStyles();
        for (int i = 0; i < tripList.size(); i++) {
            TripStopPositionBean tripStopPositionBean = tripList.get(i);
            tripColorMap.put(tripStopPositionBean.getTripId(), allStyles.get(i % allStyles.size()));
        }
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment is created first so that stopFragment is set before any listener below
        // calls setItemChecked, including the performClick at the end of setup.
        showStopFragment();
        // The no-location hint appears only when stops without valid coordinates were counted. The
        // count is put into the string and those digits are shown in red.
        getViewBinding().tvNoGeoHint.setVisibility(ungeocodedCount > 0 ? View.VISIBLE : View.GONE);
        if (ungeocodedCount > 0) {
            String text = getResources().getString(PickupStringIds.stops_without_geolocation_hint, ungeocodedCount);
            CharSequence spannableString = ViewUtils.highlight(text, String.valueOf(ungeocodedCount), Color.RED);
            getViewBinding().tvNoGeoHint.setText(spannableString);
        }
        // The duplicate-location hint shows when prepareStopData dropped or merged any stop
        // because of a repeated coordinate.
        getViewBinding().clHint.setVisibility(hasDuplicatePosition ? View.VISIBLE : View.GONE);
        stopAdapter = new PickupMapSelectStopAdapter(tripColorMap);
        stopAdapter.setTripData(groupedTripList);
        getViewBinding().recyclerView.setAdapter(stopAdapter);
        // Select-all applies the checkbox's new state to the adapter and refreshes the summary. It
        // then sends each row's resulting state to the map, so the markers match the list.
        getViewBinding().checkBox.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22930, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            stopAdapter.setAllChecked(getViewBinding().checkBox.isChecked());
            updateSelectionUi(getViewBinding().checkBox, getViewBinding().btnNavigate, getViewBinding().tvTotalTasks);
            List<CheckedItem<MapItemBase>> data = stopAdapter.getData();
            for (CheckedItem<MapItemBase> data1 : data) {
                MapItemBase model = data1.getModel();
                setItemChecked(model, data1.isCurrentChecked());
            }
        });
        // Runs when one row, a trip or a single stop, changes. Only the item and its new state are
        // used; count and the index range are ignored.
        stopAdapter.setOnMultiCheckedChangeListener((mapItem, count, isChecked, startIndex, endIndex) -> {
            if (PatchProxy.proxy(new Object[]{mapItem, new Integer(count), new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(startIndex), new Integer(endIndex)}, this, changeQuickRedirect, false, 22929, new Class[]{MapItemBase.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            setItemChecked(mapItem, isChecked);
            updateSelectionUi(getViewBinding().checkBox, getViewBinding().btnNavigate, getViewBinding().tvTotalTasks);
        });
        // Loads the radio drawable through a themed context so the icon takes the IconPrimary
        // theme's colours.
        Drawable drawable = ContextCompat.getDrawable(new ContextThemeWrapper(this, PickupResourceIds.IconPrimary), DrawableRes2.selector_radio_round);
        getViewBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // performClick runs the select-all listener once during setup, so the adapter, the map
        // markers and the summary start out matching the checkbox.
        getViewBinding().checkBox.performClick();
        // 为导航按钮中添加监听事件
        getViewBinding().btnNavigate.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22928, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Sends the current selection to navigation, then reports it for tracking.
            List<PickupStopPositionBean> checkedStopList = getSelectedStops();
            showStopsOnMap(checkedStopList);
            trackStopSelection(checkedStopList);
        });
        getViewBinding().ivList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (expanded) {
                    animateCollapse();
                } else {
                    // The current panel height is saved before expanding, so a later collapse can
                    // return to exactly this size.
                    panelHeight = getViewBinding().listContainer.getHeight();
                    animateExpand();
                }
            }
        });
    }

    /**
     * Animates listContainer over 200 ms from the space below the title and selection bar back to
     * panelHeight. Example: a 1600 px container, a 120 px title and a 180 px bar give 1300, so the
     * height goes from 1300 to panelHeight.
     */
    public final void animateCollapse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int contentHeight = getViewBinding().container.getHeight() - getViewBinding().commonTitle.getHeight() - getViewBinding().clSelectTask.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(contentHeight, panelHeight);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22926, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            float animatedValue = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getViewBinding().listContainer.getLayoutParams();
            // Each frame writes the new height into the existing layout params and requests a
            // layout pass.
            params.height = (int) animatedValue;
            getViewBinding().listContainer.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // ivList cannot be clicked while the animation runs, so a second tap cannot start
                // an overlapping animation.
                getViewBinding().ivList.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getViewBinding().ivList.setClickable(true);
                getViewBinding().ivList.setBackgroundResource(DrawableRes2.ic_pickup_map_expand);
                getViewBinding().background.setVisibility(View.GONE);
                // expanded changes only here. On cancel the flag keeps its old value, so the next
                // tap runs the same direction again.
                expanded = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                getViewBinding().ivList.setClickable(true);
                Logger2.info("PickupSelectTaskMapActivity", "collapse -> animation cancel");
            }
        });
        animator.start();
    }

    /**
     * Mirror of animateCollapse: grows from panelHeight to the computed content height, then shows
     * the background and the collapse icon.
     */
    public final void animateExpand() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int contentHeight = getViewBinding().container.getHeight() - getViewBinding().commonTitle.getHeight() - getViewBinding().clSelectTask.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(panelHeight, contentHeight);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22927, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            float animatedValue = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getViewBinding().listContainer.getLayoutParams();
            params.height = (int) animatedValue;
            getViewBinding().listContainer.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getViewBinding().ivList.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getViewBinding().ivList.setClickable(true);
                getViewBinding().ivList.setBackgroundResource(DrawableRes2.ic_pickup_map_collapse);
                getViewBinding().background.setVisibility(View.VISIBLE);
                expanded = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger2.info("PickupSelectTaskMapActivity", "expand -> animation cancel");
                getViewBinding().ivList.setClickable(true);
            }
        });
        animator.start();
    }

    public final void trackStopSelection(List<PickupStopPositionBean> checkedStopList) {
        if (PatchProxy.proxy(new Object[]{checkedStopList}, this, changeQuickRedirect, false, 22923, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean containsStops;
        // The selection counts as unchanged only when it has as many stops as topStopIds and each
        // selected id is among them. Example: the 10 listed ids selected sends false, while
        // selecting 9, or an eleventh, sends true.
        if (checkedStopList.size() == topStopIds.size()) {
            containsStops = true;
            for (PickupStopPositionBean stop : checkedStopList) {
                if (!topStopIds.contains(stop.getId())) {
                    containsStops = false;
                    break;
                }
            }
        } else {
            containsStops = false;
        }
        int pointCount = checkedStopList.size();
        PickupTrackingHelper.INSTANCE.trackSelectPointPage(!containsStops, pointCount);
    }

    public final void showStopsOnMap(List<PickupStopPositionBean> checkedList) {
        if (PatchProxy.proxy(new Object[]{checkedList}, this, changeQuickRedirect, false, 22922, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each checked stop becomes a route point in selection order. A stop without a valid
        // coordinate goes in with only its address and a null position.
        List<Location2> locationList = new ArrayList<>();
        for (PickupStopPositionBean stop : checkedList) {
            if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                Location2 location = new Location2(stop.getAddress(), new SPLatLng(stop.getLat(), stop.getLng()));
                locationList.add(location);
            } else {
                Location2 location = new Location2(stop.getAddress(), null);
                locationList.add(location);
            }
        }
        MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(this, new Route2(locationList, null));
        TrackerEvents.trackPickupMapDisplay();
    }

    public boolean setStopChecked(@NonNull PickupStopPositionBean stopPositionBean, boolean isChecked) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stopPositionBean, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22921, new Class[]{PickupStopPositionBean.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delegates to the adapter and refreshes the summary. It returns false before setupViews
        // creates the adapter, and it does not call setItemChecked, so the map markers are left
        // unchanged.
        if (stopAdapter != null) {
            boolean result = stopAdapter.setStopChecked(stopPositionBean, isChecked);
            updateSelectionUi(getViewBinding().checkBox, getViewBinding().btnNavigate, getViewBinding().tvTotalTasks);
            return result;
        }
        return false;
    }

    public List<PickupStopPositionBean> getSelectedStops() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22920, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<PickupStopPositionBean>) proxyResult.result;
        }
        // Returns an empty list until setupViews has created the adapter.
        if (stopAdapter == null) {
            return Collections.emptyList();
        }
        return stopAdapter.getCheckedStopList();
    }

    /**
     * 更新状态
     */
    public final void updateSelectionUi(TriStateCheckBox checkBox, TextView btnNavigate, TextView tvTotalTasks) {
        if (PatchProxy.proxy(new Object[]{checkBox, btnNavigate, tvTotalTasks}, this, changeQuickRedirect, false, 22918, new Class[]{TriStateCheckBox.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs stopAdapter to be set. Navigation is enabled only with at least one selected stop,
        // and the count is formatted into format_points.
        updateSelectAllState(checkBox);
        int selectedCount = stopAdapter.getCheckedStopList().size();
        btnNavigate.setEnabled(selectedCount > 0);
        tvTotalTasks.setText(getString(PickupStringIds.format_points, selectedCount));
    }

    //设置点选的数据，用于地图展示
    public final void setItemChecked(MapItemBase mapItem, boolean select) {
        if (PatchProxy.proxy(new Object[]{mapItem, new Byte(select ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22917, new Class[]{MapItemBase.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Item type 0 is a trip row, as the cast shows, so each of its stops is sent to the map.
        // stopFragment must already exist.
        if (mapItem.getItemType() == 0) {
            // 如果是 TripStopPositionBean，遍历其下的所有 PickupStopPositionBean
            TripStopPositionBean trip = (TripStopPositionBean) mapItem;
            for (PickupStopPositionBean stop : trip.getStopPositions()) {
                stopFragment.setStopSelected(stop, select);
            }
        } else {
            // 如果是 PickupStopPositionBean，直接设置
            stopFragment.setStopSelected((PickupStopPositionBean) mapItem, select);
        }
    }

    /**
     * 更新全选状态
     */
    public final void updateSelectAllState(TriStateCheckBox checkBox) {
        if (PatchProxy.proxy(new Object[]{checkBox}, this, changeQuickRedirect, false, 22919, new Class[]{TriStateCheckBox.class}, Void.TYPE).isSupported) {
            return;
        }
        // All stops selected gives checked, none gives unchecked, and anything in between gives
        // state 2, the half state. Because of the totalCount > 0 guard, an empty list shows
        // unchecked. Example: 3 of 5 selected gives state 2.
        int selectedCount = stopAdapter.getCheckedStopList().size();
        int totalCount = stopAdapter.getStopList().size();
        if (totalCount > 0 && selectedCount == totalCount) {
            checkBox.setChecked(true); // 全选
        } else if (selectedCount == 0) {
            checkBox.setChecked(false); // 全不选
        } else {
            checkBox.setCheckedState(2); // 半选
        }
    }
}
