/*
 * Shows pending pickup tasks on a map and in a checkable list grouped by trip, and hands the tasks
 * the user picks to a navigation route chooser. onCreate reads the hub and trip lists from the
 * launching intent and gives each trip a route color. groupTaskPositions then drops completed
 * tasks and folds tasks that share a coordinate, so each valid coordinate is kept by one task.
 * initViews builds the map fragment and the list adapter from those grouped trips. The adapter's
 * checked set is the shared selection: checkbox and list callbacks push each change to the map
 * markers, then refresh the select-all box, the count text and the navigate button.
 */
package com.dalveren.spx.pickup.map.pup.select;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Location2;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.map.SPLatLng;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupResourceIds;
import com.dalveren.spx.pickup.databinding.ActivityPickupSelectMapBinding;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PickupSelectTaskMapActivity extends BaseViewBindingActivity<ActivityPickupSelectMapBinding> {
    /**
     * Consulted by every PatchProxy guard below; when the proxy reports a call as supported, the
     * method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes true only when an expand animation ends and false only when a collapse ends; a
     * cancelled animation leaves it as it was.
     */
    public boolean panelExpanded;
    /**
     * Resting list height, read from listContainer just before each expand; expand animates up
     * from it and collapse animates back down to it.
     */
    public int expandedHeight;
    /**
     * Route style per trip id, filled by assignTripColors and given to both the map fragment and
     * the adapter, so a trip gets the same style in both.
     */
    public final Map<Long, Integer> tripColors = new HashMap<>();

    public ArrayList<HubPositionBean> hubPositions = new ArrayList<>();
    public ArrayList<TripPupPositionBean> tripPositions = new ArrayList<>();
    /**
     * Built only by appending in groupTaskPositions, so that method must run once on a fresh
     * activity; it is the source for both the map fragment and the adapter.
     */
    public final ArrayList<TripPupPositionBean> mergedTripPositions = new ArrayList<>();
    public PickupSelectMapFragment mapFragment;
    public PickupMapSelectTaskAdapter taskAdapter;
    /**
     * Set when two kept tasks share a coordinate, whether in one trip or across trips; initViews
     * shows clHint from it.
     */
    public boolean hasDuplicatePositions;
    /**
     * Holds at most 10 ids, the first tasks in list order after grouping; trackSelectionState
     * compares the selection against them.
     */
    public final List<String> shownTaskIds = new ArrayList<>();
    /**
     * Counts the grouped tasks whose coordinates fail LocationUtils.isValidCoordinate; initViews
     * shows the no-geolocation hint when it is above zero.
     */
    public int ungeocodedCount = 0;

    /**
     * The extra keys must match the ones onCreate reads; both lists travel as parcelable array
     * extras.
     */
    public static void launchActivity(Context context, @NonNull ArrayList<HubPositionBean> hubPositions, @NonNull ArrayList<TripPupPositionBean> tripPositions) {
        if (PatchProxy.proxy(new Object[]{context, hubPositions, tripPositions}, null, changeQuickRedirect, true, 22741, new Class[]{Context.class, ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(context, PickupSelectTaskMapActivity.class);
        intent.putParcelableArrayListExtra("key_station_info", hubPositions);
        intent.putParcelableArrayListExtra("key_trip_info", tripPositions);
        context.startActivity(intent);
    }

    public final void animateCollapse() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,false,22755,new Class[]{},Void.TYPE).isSupported) {
            return;
        }

        // Runs from the full free height (container minus title minus selection bar) down to the
        // stored resting height; e.g. 1600 - 100 - 200 = 1300, so with a resting height of 400 the
        // list shrinks from 1300 to 400 over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(getBinding().container.getHeight()-getBinding().commonTitle.getHeight()-getBinding().clSelectTask.getHeight(), expandedHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            if(PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,22756,new Class[]{ValueAnimator.class},Void.TYPE).isSupported) {
                return;
            }
            // Each frame writes the new height straight into the layout params, and requestLayout
            // is needed before that height takes effect.
            getBinding().listContainer.getLayoutParams().height = (int) ((float) animation.getAnimatedValue());
            getBinding().listContainer.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The toggle stops taking clicks while the animation runs, so a second animator
                // cannot start on the same layout params.
                getBinding().ivList.setClickable(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel only makes the toggle clickable again; the icon, the background and
                // panelExpanded keep their old values.
                getBinding().ivList.setClickable(true);
                Logger2.info("PickupSelectTaskMapActivity", "collapse -> animation cancel");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getBinding().ivList.setClickable(true);
                getBinding().ivList.setBackgroundResource(DrawableRes2.ic_pickup_map_expand);
                getBinding().background.setVisibility(View.GONE);
                panelExpanded = false;
            }
        });
        animator.start();
    }
    public final void animateExpand() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22754,new Class[]{},Void.TYPE).isSupported) {
            return;
        }

        // The target is worked out when the animation starts, so it follows the current sizes of
        // the container, title and selection bar.
        int targetHeight = getBinding().container.getHeight()-getBinding().commonTitle.getHeight()-getBinding().clSelectTask.getHeight();
        // Starts from expandedHeight, which the toggle's click handler sets to the list's current
        // height just before calling this.
        ValueAnimator animator = ValueAnimator.ofFloat(expandedHeight, targetHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            if(PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,22757,new Class[]{ValueAnimator.class},Void.TYPE).isSupported) {
                return;
            }

            getBinding().listContainer.getLayoutParams().height = (int) ((float) animation.getAnimatedValue());
            getBinding().listContainer.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getBinding().ivList.setClickable(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger2.info("PickupSelectTaskMapActivity", "expand -> animation cancel");
                getBinding().ivList.setClickable(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getBinding().ivList.setClickable(true);
                getBinding().ivList.setBackgroundResource(DrawableRes2.ic_pickup_map_collapse);
                // The background view is shown only while the panel is expanded, and a finished
                // collapse hides it again.
                getBinding().background.setVisibility(View.VISIBLE);
                panelExpanded = true;
            }
        });
        animator.start();
    }

    /**
     * Must run after the intent lists are read and before initViews, which uses
     * mergedTripPositions, hasDuplicatePositions, ungeocodedCount and shownTaskIds. It works in
     * passes: filter out completed tasks, merge tasks within each trip, pick one owner task per
     * coordinate across trips, then reorder and trim each trip.
     */
    public final void groupTaskPositions() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22744,new Class[]{},Void.TYPE).isSupported) {
            return;
        }

        // Drop completed tasks from every trip
        ArrayList<TripPupPositionBean> completedTripList = new ArrayList<>();
        for (TripPupPositionBean tripPup : tripPositions) {
            // Each trip copy keeps the trip id and sequential flag but only tasks not marked
            // complete; a trip whose tasks are all complete stays in the list with no tasks.
            TripPupPositionBean completedTripPup = new TripPupPositionBean(tripPup.getTripId(), tripPup.isSequential());
            for (PickupPointPositionBean task : tripPup.getTaskPositions()) {
                if (!task.isComplete()) {
                    completedTripPup.getTaskPositions().add(task);
                } else {
                    Logger2.debug("PickupSelectTaskMapActivity", "initData -> skip, taskId is complete , " + task.getTaskID());
                }
            }
            completedTripList.add(completedTripPup);
        }

        // Merge tasks sharing a position within a trip and collect positions across trips
        Map<LatLng, List<PickupPointPositionBean>> positionMap = new HashMap<>();
        for (TripPupPositionBean tripPup : completedTripList) {
            // Holds the first task seen at each valid coordinate of this trip; tasks with invalid
            // coordinates are never keyed, so they are never merged.
            Map<LatLng, PickupPointPositionBean> tempPositionMap = new HashMap<>();
            TripPupPositionBean tripPupPositionBean = new TripPupPositionBean(tripPup.getTripId(), tripPup.isSequential());

            for (PickupPointPositionBean task : tripPup.getTaskPositions()) {
                LatLng position = task.getPosition();
                // Example: tasks A and B of one trip both at p, A with pickup 2 and return 1, B
                // with pickup 3 and return 0; B is not added to the copy and A ends with pickup 5
                // and return 1, with its multi-task count raised once.
                if (tempPositionMap.containsKey(position)) {
                    hasDuplicatePositions = true;
                    PickupPointPositionBean old = tempPositionMap.get(position);
                    if (old != null) {
                        // The totals are written onto the first task object itself, which is the
                        // same object held in the incoming trip list.
                        int oldSCPickupNum = old.getPickupPendingCount();
                        int oldSCReturnNum = old.getReturnPendingCount();
                        old.increaseMultiTaskCount();
                        old.setPickupPendingCount(oldSCPickupNum + task.getPickupPendingCount());
                        old.setReturnPendingCount(oldSCReturnNum + task.getReturnPendingCount());
                    }
                } else {
                    // A task seen first at its coordinate always stays in the trip copy, but it is
                    // indexed for merging only when its coordinate is valid.
                    if (LocationUtils.isValidCoordinate(task.getLat(), task.getLng())) {
                        tempPositionMap.put(position, task);
                    }
                    tripPupPositionBean.getTaskPositions().add(task);
                }
            }

            // Each trip's kept task per coordinate is then added to the cross-trip list for that
            // coordinate; e.g. task A of trip 1 and task C of trip 2 at p give positionMap[p] =
            // [A, C] and set the duplicate flag.
            for (Map.Entry<LatLng, PickupPointPositionBean> entry : tempPositionMap.entrySet()) {
                LatLng latLng = entry.getKey();
                PickupPointPositionBean pup = entry.getValue();
                if (positionMap.containsKey(latLng)) {
                    hasDuplicatePositions = true;
                    List<PickupPointPositionBean> oldList = positionMap.get(latLng);
                    if (oldList != null) {
                        oldList.add(pup);
                    } else {
                        List<PickupPointPositionBean> newList = new ArrayList<>();
                        newList.add(pup);
                        positionMap.put(latLng, newList);
                    }
                } else {
                    List<PickupPointPositionBean> newList = new ArrayList<>();
                    newList.add(pup);
                    positionMap.put(latLng, newList);
                }
            }
            // This copy still holds tasks that lost their coordinate to another trip; the last
            // pass removes them.
            mergedTripPositions.add(tripPupPositionBean);
        }

        Set<Map.Entry<LatLng, List<PickupPointPositionBean>>> entries = positionMap.entrySet();

        // One task per position across trips, preferring a merged one
        Map<LatLng, String> latLngToTaskId = new HashMap<>();
        for (Map.Entry<LatLng, List<PickupPointPositionBean>> entry : entries) {
            LatLng latLng = entry.getKey();
            List<PickupPointPositionBean> values = entry.getValue();
            if (values.isEmpty()) {
                continue;
            }

            // The owner is the first task in the list whose merge count is above zero, else the
            // first entry; for [A, C] where only C has a positive merge count, C owns p and A is
            // later dropped from trip 1.
            PickupPointPositionBean minPup = values.get(0);
            for (PickupPointPositionBean pup : values) {
                if (pup.getMergeCount() > 0) {
                    minPup = pup;
                    break;
                }
            }
            latLngToTaskId.put(latLng, minPup.getTaskID());

        }

        int count = 0;
        for (TripPupPositionBean tripPup : mergedTripPositions) {
            List<PickupPointPositionBean> tempList = new ArrayList<>();
            List<PickupPointPositionBean> tempNoGeoList = new ArrayList<>();
            for (PickupPointPositionBean task : tripPup.getTaskPositions()) {
                // A task is dropped when its coordinate is owned by a different task id; tasks
                // whose coordinate has no owner, such as invalid ones, get null here and stay.
                String latLngTaskId = latLngToTaskId.get(task.getPosition());
                if (latLngTaskId != null && !TextUtils.equals(latLngTaskId, task.getTaskID())) {

                    continue;
                }

                if (!LocationUtils.isValidCoordinate(task.getLat(), task.getLng())) {
                    // Counted across all trips, and only for tasks that passed the owner filter.
                    ungeocodedCount++;
                    tempNoGeoList.add(task);
                } else {

                    tempList.add(task);
                }
            }

            // Tasks without a location go last
            tempList.addAll(tempNoGeoList);

            // Remember the first 10 task ids across all trips
            for (PickupPointPositionBean task : tempList) {
                // The counter is shared across trips, so trips of 6 and 7 tasks give the 6 ids of
                // the first trip plus the first 4 of the second.
                if (count < 10) {
                    shownTaskIds.add(task.getTaskID());
                    count++;
                } else {
                    break;
                }
            }
            // The trip's list is replaced in place: geocoded tasks first in their earlier order,
            // then the ones without valid coordinates.
            tripPup.setTaskPositions(tempList);
        }

    }

    public final void showMapFragment() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22746,new Class[]{},Void.TYPE).isSupported) {
            return;
        }

        // Reads mergedTripPositions and tripColors, so assignTripColors and groupTaskPositions
        // must have run first.
        mapFragment = PickupSelectMapFragment.newInstance(hubPositions, mergedTripPositions);
        mapFragment.setTripRouteStyles(tripColors);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIdResources.container, mapFragment)
                .commit();

        // initMap is called on the fragment instance straight after the replace transaction is
        // committed.
        mapFragment.initMap();
    }

    public List<PickupPointPositionBean> getCheckedPositions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22750,new Class[]{},List.class);
        if(result.isSupported) {
            return (List<PickupPointPositionBean>) result.result;
        }

        // Returns an empty list until initViews has created the adapter.
        return taskAdapter == null ? Collections.emptyList() : taskAdapter.getCheckedTaskList();
    }

    public final void assignTripColors() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22743, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Map<Integer, Integer> styles = RouteColorEnum.getAllStyles();

        for (int i = 0; i < tripPositions.size(); i++) {
            TripPupPositionBean tripPupPositionBean = tripPositions.get(i);
            // Styles go by position in tripPositions, looked up under key i modulo the style
            // count; with 5 styles, trip index 6 uses key 1, and a repeated trip id keeps the
            // later style.
            tripColors.put(tripPupPositionBean.getTripId(), styles.get(i % styles.size()));
        }
    }


    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22745, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The map fragment must exist before the checkbox and list callbacks below run, because
        // they reach it through setItemChecked.
        showMapFragment();

        getBinding().tvNoGeoHint.setVisibility(ungeocodedCount > 0?View.VISIBLE:View.GONE);

        if (ungeocodedCount > 0) {
            String text = getResources().getString(PickupStringIds.pups_without_geolocation_hint, ungeocodedCount);
            // The count inside the hint text is shown in red.
            getBinding().tvNoGeoHint.setText(ViewUtils.highlightText(text, String.valueOf(ungeocodedCount), Color.RED));
        }
        // Shown when any tasks were folded together, either within a trip or across trips.
        getBinding().clHint.setVisibility(hasDuplicatePositions ? View.VISIBLE : View.GONE);

        taskAdapter = new PickupMapSelectTaskAdapter(tripColors);
        taskAdapter.setTrips(mergedTripPositions);
        getBinding().recyclerView.setAdapter(taskAdapter);
        getBinding().checkBox.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,22760,new Class[]{View.class},Void.TYPE).isSupported) {
                return;
            }

            boolean isChecked = getBinding().checkBox.isChecked();
            // Select-all applies the box's new state to every adapter item, then syncs each item's
            // map marker with the checked state the adapter now reports.
            taskAdapter.setAllChecked(isChecked);
            updateSelectionUi(getBinding().checkBox, getBinding().btnNavigate, getBinding().tvTotalTasks);
            for (CheckedItem<MapItemBase> item : taskAdapter.getData()) {
                setItemChecked(item.getModel(), item.isCurrentChecked());
            }
        });

        taskAdapter.setOnMultiCheckedChangeListener((item, groupIndex, isChecked, sectionIndex, itemIndex) -> {
            if(PatchProxy.proxy(new Object[]{item,new Integer(groupIndex), new Byte(isChecked?(byte)1:(byte)0),new Integer(sectionIndex),new Integer(itemIndex)},this,changeQuickRedirect,false,22759,new Class[]{MapItemBase.class,int.class,boolean.class,int.class,int.class},Void.TYPE).isSupported) {
                return;
            }

            // A single trip or task toggle updates its markers first, then the select-all box,
            // count text and navigate button.
            setItemChecked(item, isChecked);
            updateSelectionUi(getBinding().checkBox, getBinding().btnNavigate, getBinding().tvTotalTasks);
        });
        Drawable selectIcon = ContextCompat.getDrawable(
                new ContextThemeWrapper(this, PickupResourceIds.IconPrimary),
                DrawableRes2.selector_radio_round);
        getBinding().checkBox.setCompoundDrawablesWithIntrinsicBounds(selectIcon, null, null, null);

        // This simulated click runs the select-all listener once at startup, so the first list and
        // marker selection follows the box state after the click.
        getBinding().checkBox.performClick();

        getBinding().btnNavigate.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,22758,new Class[]{View.class},Void.TYPE).isSupported) {
                return;
            }

            // Navigation uses the adapter's checked tasks, and the same list is then compared with
            // shownTaskIds for tracking.
            List<PickupPointPositionBean> checkedPositions = getCheckedPositions();
            showPositionsOnMap(checkedPositions);
            trackSelectionState(checkedPositions);
        });

        getBinding().ivList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Before expanding, the list's present height is saved as the resting height, so
                // the next collapse returns to exactly that height.
                if (isPanelExpanded(PickupSelectTaskMapActivity.this)) {
                    collapsePanel(PickupSelectTaskMapActivity.this);
                } else {
                    PickupSelectTaskMapActivity activity = PickupSelectTaskMapActivity.this;
                    setExpandedHeight(activity, activity.getBinding().listContainer.getHeight());
                    expandPanel(PickupSelectTaskMapActivity.this);
                }
            }
        });
    }

    public final void showPositionsOnMap(List<PickupPointPositionBean> checkedPositions) {
        if(PatchProxy.proxy(new Object[]{checkedPositions},this,changeQuickRedirect,false,22752,new Class[]{List.class},Void.TYPE).isSupported) {
            return;
        }

        List<Location2> location2s = new ArrayList<>();
        for (PickupPointPositionBean checkedPosition : checkedPositions) {
            // A task with invalid coordinates is still passed on, with a null coordinate and only
            // its address.
            SPLatLng spLatLng = LocationUtils.isValidCoordinate(checkedPosition.getLat(), checkedPosition.getLng()) ? new SPLatLng(checkedPosition.getLat(), checkedPosition.getLng()) : null;
            String address = checkedPosition.getPupAddress();
            Location2 location2 = new Location2(address, spLatLng);
            location2s.add(location2);
        }

        // All checked tasks, in adapter order, become one route handed to the navigation map
        // chooser.
        MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(this, new Route2(location2s, null));

        TrackerEvents.trackPickupMapDisplay();
    }

    /**
     * Returns the adapter's result and refreshes the select-all box, count and navigate button; it
     * does not change map markers. Before the adapter exists it changes nothing and returns false.
     */
    public boolean setTaskChecked(@NonNull PickupPointPositionBean positionBean, boolean isChecked){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{positionBean, new Byte(isChecked?(byte)1:(byte)0)},this,changeQuickRedirect,false,22751,new Class[]{PickupPointPositionBean.class,boolean.class},boolean.class);
        if(result.isSupported) {
            return (Boolean) result.result;
        }

        if(taskAdapter != null){
            boolean setState = taskAdapter.setTaskChecked(positionBean, isChecked);
            updateSelectionUi(getBinding().checkBox, getBinding().btnNavigate, getBinding().tvTotalTasks);

            return setState;
        }

        return false;
    }

    public final void trackSelectionState(List<PickupPointPositionBean> checkedPositions) {
        if(PatchProxy.proxy(new Object[]{checkedPositions},this,changeQuickRedirect,false,22753,new Class[]{List.class},Void.TYPE).isSupported) {
            return;
        }

        // The selection counts as all-selected only when its size equals shownTaskIds and every
        // checked id is in it; e.g. the same 10 ids gives true, and 9 checked gives false. The
        // tracker receives the negation.
        boolean isAllSelectA = true;
        if (checkedPositions.size() == shownTaskIds.size()) {
            for (PickupPointPositionBean positionBean : checkedPositions) {
                if (!shownTaskIds.contains(positionBean.getTaskID())) {
                    isAllSelectA = false;
                    break;
                }
            }
        } else {
            isAllSelectA = false;
        }
        PickupTrackingHelper.INSTANCE.trackSelectPointPage(!isAllSelectA, checkedPositions.size());
    }

    public final void updateSelectionUi(TriStateCheckBox checkBox, TextView tvConfirm, TextView tvTotal) {
        if(PatchProxy.proxy(new Object[]{checkBox,tvConfirm,tvTotal},this,changeQuickRedirect,false,22748,new Class[]{TriStateCheckBox.class,TextView.class,TextView.class},Void.TYPE).isSupported) {
            return;
        }

        updateSelectAllBox(checkBox);

        int checkedCount = taskAdapter.getCheckedTaskList().size();
        // Navigate is enabled only when at least one task is checked; with 0 checked it is
        // disabled and the total text shows 0.
        tvConfirm.setEnabled(checkedCount > 0);
        tvTotal.setText(getString(PickupStringIds.format_points, checkedCount));
    }

    public final void setItemChecked(MapItemBase item, boolean isChecked) {
        if(PatchProxy.proxy(new Object[]{item, new Byte(isChecked?(byte)1:(byte)0)},this,changeQuickRedirect,false,22747,new Class[]{MapItemBase.class,boolean.class},Void.TYPE).isSupported) {
            return;
        }

        // Item type 0 is a whole trip
        if (item.getItemType() == 0) {
            // A type 0 item is cast to a trip and every one of its grouped tasks is marked; any
            // other item is cast to a single task.
            for (PickupPointPositionBean positionBean : ((TripPupPositionBean) item).getTaskPositions()) {
                mapFragment.setTaskMarkerSelected(positionBean, isChecked);
            }
        } else {
            mapFragment.setTaskMarkerSelected((PickupPointPositionBean) item, isChecked);
        }
    }

    public final void updateSelectAllBox(TriStateCheckBox checkBox) {
        if(PatchProxy.proxy(new Object[]{checkBox},this,changeQuickRedirect,false,22749,new Class[]{TriStateCheckBox.class},Void.TYPE).isSupported) {
            return;
        }

        int checkedCount = taskAdapter.getCheckedTaskList().size();
        int totalCount = taskAdapter.getAllTaskList().size();
        // Example: 5 of 5 checked gives checked, 0 of 5 gives unchecked, 3 of 5 gives the partial
        // state 2; an empty list with 0 checked also gives unchecked.
        if (totalCount > 0 && checkedCount == totalCount) {
            checkBox.setChecked(true);
        } else if (checkedCount == 0) {
            checkBox.setChecked(false);
        } else {
            checkBox.setCheckedState(2);
        }
    }

    /**
     * These static helpers let the anonymous click listener read and write the panel fields; each
     * setter returns the value it stored.
     */
    public static boolean setPanelExpanded(PickupSelectTaskMapActivity activity, boolean expanded) {
        activity.panelExpanded = expanded;
        return expanded;
    }

    public static void expandPanel(PickupSelectTaskMapActivity activity) {
        if(PatchProxy.proxy(new Object[]{activity},null,changeQuickRedirect,true,22762,new Class[]{PickupSelectTaskMapActivity.class},Void.TYPE).isSupported) {
            return;
        }

        activity.animateExpand();
    }

    public static int setExpandedHeight(PickupSelectTaskMapActivity activity, int height) {
        activity.expandedHeight = height;
        return height;
    }

    public static boolean isPanelExpanded(PickupSelectTaskMapActivity activity) {
        return activity.panelExpanded;
    }

    public static void collapsePanel(PickupSelectTaskMapActivity activity) {
        if(PatchProxy.proxy(new Object[]{activity},null,changeQuickRedirect,true,22761,new Class[]{PickupSelectTaskMapActivity.class},Void.TYPE).isSupported) {
            return;
        }

        activity.animateCollapse();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,22742,new Class[]{Bundle.class},Void.TYPE).isSupported) {
            return;
        }
        // Lifecycle begin and end hooks wrap all of onCreate, including the data setup below.
        com.dalveren.apm.core.activity.ActivityLifecycleManager.createBegin(this);

        super.onCreate(savedInstanceState);

        try {
            // If reading throws, the error is logged and any list not yet assigned keeps its
            // initial empty value.
            tripPositions = getIntent().getParcelableArrayListExtra("key_trip_info");
            hubPositions = getIntent().getParcelableArrayListExtra("key_station_info");
        } catch (Exception e) {
            Logger2.error("PickupSelectTaskMapActivity", "Failed to get task list", e);
        }

        // The order matters: colors and grouping both read tripPositions, and initViews needs the
        // results of both.
        assignTripColors();
        groupTaskPositions();
        initViews();

        com.dalveren.apm.core.activity.ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22763,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        // The begin and end hooks wrap the super call; onRestart and onResume follow the same
        // pattern.
        com.dalveren.apm.core.activity.ActivityLifecycleManager.startBegin(this);
        super.onStart();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.startEnd(this);

    }

    @Override
    public void onRestart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22764,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,22765,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.resumeEnd(this);

    }
}
