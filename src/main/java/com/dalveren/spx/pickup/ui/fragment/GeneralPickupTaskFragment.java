/*
 * Backs a paged, pull-to-refresh list of pickup tasks whose requests, filters and extra controls
 * all depend on the integer pickupTaskType read from the fragment arguments. Each load enters
 * loadPagingBeanByType, which picks an offline-aware wrapper or the plain path, and loadPagingBean
 * then turns the server response into a PagingBean while updating the handover button, transfer
 * dialogs, trip flags and the task-count event. For type 8 the task request is zipped with
 * tag-config and trip-overview requests; their results are parked in tagConfigInfo and
 * tripOverviewInfo, and onResult turns them into the two dropdown filters. Each filter keeps a
 * committed selection that requests read and a pending selection that the dropdown edits; confirm
 * copies pending into committed and refreshes, while a tap on the mask copies committed back into
 * pending. The response mappers write the volatile flags and post their view changes through
 * runOnUiThread.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchorView;
import com.dalveren.sc.common.widget.dropdown.DropdownControl;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.PickupTagConfigBean;
import com.dalveren.spx.base.bean.config.PickupTagConfigInfo;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.FragmentPickupGeneralListBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.helper.BannerHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.model.PickupTagModel;
import com.dalveren.spx.base.model.PickupTripModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.ui.activity.viewmodel.BannerViewModel;
import com.dalveren.spx.base.ui.adapter.PickupTagFilterAdapter;
import com.dalveren.spx.base.ui.adapter.PickupTripFilterAdapter;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.PickupTagHelper;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.PickupCheckInView;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.bean.PagingTaskDetailResp;
import com.dalveren.spx.pickup.bean.PagingTransferTaskDetailResp;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskBean;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskParams;
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;
import com.dalveren.spx.pickup.bean.smartpickup.PickupTripOverviewInfo;
import com.dalveren.spx.pickup.checkin.CheckInHelper;
import com.dalveren.spx.pickup.checkin.CheckInManager;
import com.dalveren.spx.pickup.checkin.CheckInReminderEvent;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.handover.sea.HandoverTaskDetailActivity;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.helper.PickupTaskUtils;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.helper.PickupTripHelper;
import com.dalveren.spx.pickup.map.pup.display.PickupPointMapActivity;
import com.dalveren.spx.pickup.map.stop.display.PickupStopMapActivity;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.adapter.quick.ExpandablePickupTripAdapter;
import com.dalveren.spx.pickup.ui.handshake.HandoverProcessActivity;
import com.dalveren.spx.pickup.ui.receiver.HandoverReceiveActivity;
import com.dalveren.spx.pickup.ui.transfer.HandoverTransferActivity;
import com.dalveren.spx.pickup.ui.transfer.TransferOnHoldActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;
import com.dalveren.spx.transfer.TodayOrderStat;
import com.dalveren.spx.transfer.TransferInfo2;
import com.dalveren.spx.transfer.TransferTaskStat;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Paging fragment over PickupTaskDetailBean rows bound to FragmentPickupGeneralListBinding; this
 * class supplies the loaders (loadPagingBeanByType, loadPagingBean, fetchPagingResp) and reacts to
 * load outcomes in onResult, onSuccess and onFailure.
 */
public class GeneralPickupTaskFragment extends BaseViewBindingPagingFragment<PickupTaskDetailBean, FragmentPickupGeneralListBinding> {

    /**
     * Defaults to 8 and is replaced in onCreate by the "pickup_task_type" argument. Most branches
     * below switch on it: which request is sent, whether filters, scan button and banner exist,
     * which empty layout is used and what count event is posted.
     */
    public int pickupTaskType = 8;
    /**
     * Created in initView with the task type; it is the adapter handed to initPagingHelper,
     * carries the optional header view, and its current data feeds the type 13 date marking and
     * the quick-entry check in onSuccess.
     */
    public ExpandablePickupTripAdapter pickupTripAdapter;
    /**
     * Holds only the latest handover submit/create subscription so onDestroyView can dispose it;
     * other subscriptions are registered through addDisposable instead.
     */
    public Disposable requestDisposable;
    /**
     * Starts true and is recomputed by the scroll listener as whether the first fully visible row
     * is the adapter header; its value is pushed to headerListener in onVisible and on each
     * change.
     */
    public boolean headerVisible = true;
    /**
     * Keys of filterFlags; each says whether that filter received a config and should show its
     * header.
     */
    private static final String KEY_TAG_FILTER = "key_tag_filter";
    private static final String KEY_TRIP_FILTER = "key_trip_filter";
    /**
     * Built in initDropdownFilter; the confirm and mask handlers call close on it, so it must
     * exist before any of those clicks can happen.
     */
    public DropdownController2 dropdownHelper;
    /**
     * Starts with no data; updateTagFilter replaces its items with unchecked entries whenever the
     * tag config changes.
     */
    public final PickupTagFilterAdapter tagFilterAdapter = new PickupTagFilterAdapter(null);
    /**
     * Committed tag choice: its ids go into the task request in fetchPagingResp and its names into
     * the header text.
     */
    public final PickupTagModel tagSelection = new PickupTagModel();
    /**
     * Tag choice being edited in the open dropdown; the checkbox listener adds and removes here
     * and only confirm copies it into tagSelection.
     */
    public final PickupTagModel pendingTagSelection = new PickupTagModel();
    /**
     * Config last applied to the tag filter. updateTagFilter compares against it to skip unchanged
     * configs, and getPickupTagInfo returns it when no forced fetch is made or the fetch fails.
     */
    @Nullable public PickupTagConfigInfo lastTagConfigInfo = null;
    /**
     * Latest config delivered by a successful tag request; written in the response zip and applied
     * in onResult.
     */
    @Nullable public PickupTagConfigInfo tagConfigInfo = null;
    public final PickupTripFilterAdapter tripFilterAdapter = new PickupTripFilterAdapter(null);
    /**
     * Committed trip choice whose ids are sent as the trip filter in the type 8 task request.
     */
    public final PickupTripModel tripSelection = new PickupTripModel();
    /**
     * Trip choice being edited in the dropdown; confirm copies it into tripSelection.
     */
    public final PickupTripModel pendingTripSelection = new PickupTripModel();
    /**
     * Overview last applied to the trip filter, used for change detection in updateTripFilter and
     * as the fallback in fetchTripOverview.
     */
    @Nullable public PickupTripOverviewInfo lastTripOverviewInfo = null;
    /**
     * Latest overview delivered by a successful trip request; applied to the filter in onResult.
     */
    @Nullable public PickupTripOverviewInfo tripOverviewInfo = null;
    /**
     * Filter key to enabled flag, reset to both false in resetFilterFlags; refreshFilterLayout
     * derives the visibility of the whole filter header and of each part from it.
     */
    public final Map<String, Boolean> filterFlags = new HashMap<>();

    /**
     * Read from the "key_handshake" argument; when false the handover button gets no click handler
     * and updateHandoverDetail does nothing.
     */
    public boolean keyHandshake = false;
    /**
     * Empty until the server reports or creates a handover task. Once set, the handover button
     * opens that task directly instead of sending another create request, and the button text
     * switches to the continue wording.
     */
    public String handoverTaskId;
    public HeaderVisibilityListener headerListener;
    public BannerViewModel bannerViewModel;
    /**
     * Remembers the scan button state computed in initView or updateScanEntry so hideCheckInView
     * can restore it after the check-in popup has hidden the button.
     */
    public boolean scanEntryVisible;
    /**
     * Started in onResult and finished in onSuccess, so it measures the time between the two
     * callbacks.
     */
    public io.opentracing.Span updateViewSpan;

    /**
     * Read from the "support_smart_pickup_trip" argument; when false, fetchTripOverview yields a
     * null overview and the trip filter stays disabled.
     */
    public boolean supportSmartPickupTrip = false;
    /**
     * Volatile because the response mapping in loadPagingBean writes it while updateScanEntry
     * reads it from onSuccess.
     */
    public volatile boolean noTripDisplayed = false;
    /**
     * Starts true so the scan button is not hidden before the first response; loadPagingBean sets
     * it from the total and the scan-icon flag.
     */
    public volatile boolean hasPickupContent = true;

    /**
     * Emptied at the start of every load in loadPagingBeanByType; entries are added through
     * addHiddenTripId, and being a set, a repeated id is stored once.
     */
    public final Set<Long> hiddenTripIds = new HashSet<>();

    /**
     * Pairs each header toggle and its background with the body container it opens, tag filter
     * first and trip filter second; initDropdownFilter registers the pairs in this order.
     */
    @NonNull public List<Pair<DropdownControl, DropdownAnchorView>> buildDropdownPairs() {
        List<Pair<DropdownControl, DropdownAnchorView>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(new DropdownController(getBinding().cbTagFilter, getBinding().bgTagFilter),
            new DropdownAnchor(getBinding().containerTagFilterBody)));
        pairs.add(Pair.create(new DropdownController(getBinding().cbTripsFilter, getBinding().bgTripsFilter),
            new DropdownAnchor(getBinding().containerTripsFilterBody)));
        return pairs;
    }

    /**
     * Both flags start false so the filter header stays hidden until updateTagFilter or
     * updateTripFilter enables one.
     */
    public void resetFilterFlags() {
        filterFlags.clear();
        filterFlags.put(KEY_TAG_FILTER, false);
        filterFlags.put(KEY_TRIP_FILTER, false);
    }

    /**
     * True only for the A2 variant when the grey-scale switch "support_hide_trip_not_start" is on;
     * updateScanEntry and its early-return check both use it.
     */
    public boolean shouldHideNotStartedTrip() {
        return AppEnvironment.isVariantA2() && GreyScaleManager.getInstance().isFunctionSupported("support_hide_trip_not_start");
    }

    @Override
    public void onVisible() {
        // Reports the current header state each time the page becomes visible, so a listener
        // shared with other pages gets this page's value.
        super.onVisible();
        if (headerListener != null) {
            headerListener.onHeaderVisibilityChanged(headerVisible);
        }

        // In offline mode the network check runs on every visit, with true passed as its second
        // argument.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().checkNetWorkNotEnable(requireActivity(), true);
        }

        // The guide is requested only for type 8 and only when the repository reports a new popup
        // for the account's function type; onCreate also requests it once.
        if (pickupTaskType == 8
                && ImportantNotificationRepository.getInstance().isFunctionHasNewPopup(AccountManager.getInstance().getFunctionType())) {
            showPickupGuide();
        }
    }

    /**
     * Called from onSuccess with whether the adapter has data. The tip block is hidden and the
     * method returns for any type other than 8, for an empty list, or when the map is not
     * supported; otherwise the navigate button is shown and wired to openPickupMap plus a tracking
     * call, and the display-in-map button is always hidden.
     */
    public final void updateQuickEntryVisibility(boolean display) {
        if (pickupTaskType != 8) {
            getBinding().navigateTipBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        if (!display) {
            getBinding().navigateTipBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        if (!PickupMapUtils.isSupportDisplayMap()) {
            getBinding().navigateTipBinding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            getBinding().navigateTipBinding.getRoot().setVisibility(View.VISIBLE);
        }

        if (PickupMapUtils.isSupportDisplayMap()) {
            getBinding().navigateTipBinding.clNavigate.setVisibility(View.VISIBLE);
            getBinding().navigateTipBinding.clNavigate.setOnClickListener(view -> {
                openPickupMap();
                PickupTrackingHelper.INSTANCE.trackNavigationButtonClick();
            });
        } else {
            getBinding().navigateTipBinding.clNavigate.setVisibility(View.GONE);
        }
        getBinding().navigateTipBinding.clDisplayInMap.setVisibility(View.GONE);
    }

    /**
     * The copy must come before refreshPaging because fetchPagingResp reads tagSelection for the
     * tag id filter; closing first collapses the dropdown before the list reloads.
     */
    public final void onTagFilterConfirm() {
        dropdownHelper.close(true);
        tagSelection.copyFrom(pendingTagSelection);
        refreshPaging();
    }

    /**
     * Wires the tag dropdown: ticks only change pendingTagSelection, and the reset button is
     * enabled while at least one item is checked, for example one ticked tag gives a checkCount of
     * 1 and enables it. Reset clears the pending choice without committing; confirm commits it and
     * reloads.
     */
    public final void initTagFilter() {
        tagFilterAdapter.setOnMultiCheckedChangeListener((bean, index, isChecked, checkCount, dataSize) -> {
            getBinding().resetTagText.setEnabled(checkCount > 0);
            if (bean != null) {
                if (isChecked) {
                    pendingTagSelection.addTag(bean);
                } else {
                    pendingTagSelection.removeTag(bean);
                }
            }
        });
        getBinding().tagRecyclerView.setAdapter(tagFilterAdapter);
        // Two columns of tag chips.
        getBinding().tagRecyclerView.setLayoutManager(new GridLayoutManager(getBinding().tagRecyclerView.getContext(), 2));
        getBinding().resetTagText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clearing pending and then applying it unticks every item, because
                // applyTagSelection checks only ids present in the now-empty selection; the
                // committed choice stays until confirm.
                pendingTagSelection.clear();
                applyTagSelection(pendingTagSelection);
                getBinding().resetTagText.setEnabled(false);
            }
        });
        getBinding().confirmTagText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The header text is taken from the pending choice because onTagFilterConfirm is
                // about to copy it into tagSelection, so both end up equal.
                updateTagSummary(pendingTagSelection);
                onTagFilterConfirm();
            }
        });
    }

    /**
     * Same commit order as the tag filter: fetchPagingResp reads tripSelection for the trip id
     * filter, so the copy precedes refreshPaging.
     */
    public final void onTripFilterConfirm() {
        dropdownHelper.close(true);
        tripSelection.copyFrom(pendingTripSelection);
        refreshPaging();
    }

    /**
     * Mirrors initTagFilter for trips: ticks edit pendingTripSelection, reset unticks all without
     * committing, confirm updates the header text and commits.
     */
    public final void initTripFilter() {
        tripFilterAdapter.setOnMultiCheckedChangeListener((bean, index, isChecked, checkCount, dataSize) -> {
            getBinding().resetTripsText.setEnabled(checkCount > 0);
            if (bean != null) {
                if (isChecked) {
                    pendingTripSelection.addTrip(bean);
                } else {
                    pendingTripSelection.removeTrip(bean);
                }
            }
        });
        getBinding().tripsRecyclerView.setAdapter(tripFilterAdapter);
        getBinding().tripsRecyclerView.setLayoutManager(new GridLayoutManager(getBinding().tripsRecyclerView.getContext(), 2));
        getBinding().resetTripsText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pendingTripSelection.clear();
                applyTripSelection(pendingTripSelection);
                getBinding().resetTripsText.setEnabled(false);
            }
        });
        getBinding().confirmTripsText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateTripSummary(pendingTripSelection);
                onTripFilterConfirm();
            }
        });
    }

    /**
     * Rebuilds the tag filter only when the config differs from the one last applied;
     * Objects.equals also covers two nulls. An unchanged config on refresh returns here and keeps
     * the user's selection, while a changed one wipes both selections and collapses the dropdown.
     */
    public final void updateTagFilter(@Nullable PickupTagConfigInfo tagInfo) {
        if (Objects.equals(lastTagConfigInfo, tagInfo)) {
            return;
        }

        // A null config disables the filter: tag display in the task adapter is switched off and
        // the tag header is hidden through the flag.
        boolean enable = tagInfo != null;
        pickupTripAdapter.setTagEnabled(enable);

        // A null config becomes an empty list, so the adapter is emptied and the log reports a tag
        // count of 0.
        List<PickupTagConfigBean> tagList = PickupTagHelper.localizeTagConfigs(tagInfo != null ? tagInfo.getTagList() : Collections.emptyList());
        Logger2.info("GeneralPickupTaskFragment", "tryRefreshTagFilterList enable=" + enable + ", tag count=" + tagList.size());
        setFilterFlag(KEY_TAG_FILTER, enable);
        tagFilterAdapter.replaceData(CheckedItem.generateMultiCheckedList(tagList, false));
        // Unticks the header toggle and hides the mask and body so no stale dropdown stays open
        // over the new options.
        getBinding().cbTagFilter.setChecked(false);
        getBinding().filterMaskView.setVisibility(View.GONE);
        getBinding().containerTagFilterBody.setVisibility(View.GONE);
        tagSelection.clear();
        pendingTagSelection.clear();
        updateTagSummary(tagSelection);
        // Stored last, after the view reflects the new config, so the next call compares against
        // what is actually shown.
        lastTagConfigInfo = tagInfo;
    }

    /**
     * Trip counterpart of updateTagFilter: an unchanged overview returns at once, a changed one
     * rebuilds unchecked options, collapses the dropdown and clears both trip selections.
     */
    public final void updateTripFilter(@Nullable PickupTripOverviewInfo tripOverviewInfo) {
        if (Objects.equals(lastTripOverviewInfo, tripOverviewInfo)) {
            return;
        }

        boolean enable = tripOverviewInfo != null;
        // The overview list is copied before handing it to the adapter; a null overview gives an
        // empty list and disables the filter.
        List<PickupTripInfo> tripInfos = tripOverviewInfo != null ? new ArrayList<>(tripOverviewInfo.getList())
            : Collections.emptyList();
        setFilterFlag(KEY_TRIP_FILTER, enable);
        tripFilterAdapter.replaceData(CheckedItem.generateMultiCheckedList(tripInfos, false));
        getBinding().cbTripsFilter.setChecked(false);
        getBinding().filterMaskView.setVisibility(View.GONE);
        getBinding().containerTripsFilterBody.setVisibility(View.GONE);
        tripSelection.clear();
        pendingTripSelection.clear();
        updateTripSummary(tripSelection);
        lastTripOverviewInfo = tripOverviewInfo;
    }

    /**
     * Every flag change re-lays out the header, so enabling or disabling one filter updates the
     * visibility of the whole header at once.
     */
    public final void setFilterFlag(String type, boolean enable) {
        filterFlags.put(type, enable);
        refreshFilterLayout();
    }

    // Shows the filter header when any filter is enabled
    public final void refreshFilterLayout() {
        // Example: tag flag true and trip flag false shows the container and the tag part and
        // hides the trip part; both false hides the whole container.
        boolean showHeaderLayout = false;
        for (Boolean flag : filterFlags.values()) {
            if (flag) {
                showHeaderLayout = true;
                break;
            }
        }
        Logger2.info("GeneralPickupTaskFragment", "showHeaderLayout: " + showHeaderLayout);
        getBinding().containerFilterHeader.setVisibility(showHeaderLayout ? View.VISIBLE : View.GONE);
        // Boolean.TRUE.equals treats a missing key as false, so a flag absent from the map hides
        // its part without a null check.
        boolean showTagHeaderLayout = Boolean.TRUE.equals(filterFlags.get(KEY_TAG_FILTER));
        getBinding().containerTagFilterHeader.setVisibility(showTagHeaderLayout ? View.VISIBLE : View.GONE);
        boolean showTripHeaderLayout = Boolean.TRUE.equals(filterFlags.get(KEY_TRIP_FILTER));
        getBinding().containerTripsFilterHeader.setVisibility(showTripHeaderLayout ? View.VISIBLE : View.GONE);
        Logger2.info("GeneralPickupTaskFragment", "refreshHeaderFilterLayout, showTagHeaderLayout: "
                + showTagHeaderLayout + " ,showTripHeaderLayout:" + showTripHeaderLayout);
    }

    // Handle scanner entry visibility
    public final void updateScanEntry() {
        // Leaves btnScan untouched unless the type is 8, the variant is A2 and at least one of the
        // two hide features is supported.
        if (pickupTaskType != 8 || !AppEnvironment.isVariantA2()
                || (!shouldHideNotStartedTrip() && !PickupTripHelper.isHideHomeScanSupported())) {
            return;
        }
        // Example: trip hiding supported and no trip flagged for display makes isHideTrip true and
        // scanEntryVisible false; with home-scan hiding supported, a total of 0 and no scan icon
        // also gives false.
        boolean isHideTrip = shouldHideNotStartedTrip() && noTripDisplayed;
        scanEntryVisible = !(PickupTripHelper.isHideHomeScanSupported() && ! hasPickupContent) && !isHideTrip;
        // While the check-in popup is showing, the button stays hidden; the computed value is kept
        // in scanEntryVisible and applied later by hideCheckInView.
        if (getBinding().checkInPopup.getVisibility() == View.GONE) {
            getBinding().btnScan.setVisibility(scanEntryVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ticks each adapter item whose tag id is a key of the model's tags and reloads the adapter
     * with that same list; used by reset and by the mask cancel.
     */
    public final void applyTagSelection(@NonNull PickupTagModel model) {
        tagFilterAdapter.replaceData(applyTagCheckState(tagFilterAdapter.getData(), model.getTags()));
    }

    /**
     * Shows the chosen tag names on the header toggle; the activated state is set on toggle and
     * background only while something is selected.
     */
    public final void updateTagSummary(PickupTagModel model) {
        getBinding().cbTagFilter.setText(model.getTagNames());
        boolean isActivated = !model.isEmpty();
        getBinding().cbTagFilter.setActivated(isActivated);
        getBinding().bgTagFilter.setActivated(isActivated);
    }

    /**
     * Ticks each trip item whose trip id is a key of the model's trips, then reloads the adapter
     * with that list.
     */
    public final void applyTripSelection(@NonNull PickupTripModel model) {
        tripFilterAdapter.replaceData(applyTripCheckState(tripFilterAdapter.getData(), model.getTrips()));
    }

    /**
     * Shows the chosen trip labels on the header toggle and activates toggle and background while
     * the selection is not empty.
     */
    public final void updateTripSummary(PickupTripModel model) {
        getBinding().cbTripsFilter.setText(model.getTripLabels());
        boolean isActivated = !model.isEmpty();
        getBinding().cbTripsFilter.setActivated(isActivated);
        getBinding().bgTripsFilter.setActivated(isActivated);
    }

    /**
     * Only types accepted by isTaskTypeSupported get the header view, and initScrollListener
     * applies the same check, so header tracking exists only where a header exists.
     */
    public final void addHeaderView(BaseQuickAdapter<?, BaseViewHolder> baseQuickAdapter) {
        if (isTaskTypeSupported(pickupTaskType)) {
            @SuppressLint("InflateParams")
            View header = LayoutInflater.from(getContext()).inflate(PickupLayoutRes.item_pickup_task_general_header, null, false);
            baseQuickAdapter.setHeaderView(header);
        }
    }

    @Override public void initView() {
        // The loading-duration event name depends on the offline toggle; onSuccess stops the event
        // with the same name choice on the first EMPTY_REFRESH.
        BizTracker.startEvent(FeatureToggles.isPickupOfflineModeEnabled() ? "fm_offline_to_pickup_page_loading_duration"
                : "fm_to_pickup_page_loading_duration");

        // The adapter must exist before the header is added, initPagingHelper receives it and
        // setEmptyView configures it.
        pickupTripAdapter = new ExpandablePickupTripAdapter(pickupTaskType);
        addHeaderView(pickupTripAdapter);

        // Type 8 starts with the scan button shown and scanEntryVisible set; updateScanEntry may
        // hide it after a load.
        if (pickupTaskType == 8) {
            scanEntryVisible = true;
            getBinding().btnScan.setVisibility(View.VISIBLE);
            getBinding().btnScan.setOnClickListener(v -> {
                NormalPickupScanActivity.startScan(getBinding().btnScan.getContext());
                PickupUnifyTracker.INSTANCE.trackPickupTimePeriod("time_period_from_enter_to_pickup_in_to_do_list");
            });
        }

        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, pickupTripAdapter);

        // Runs after initPagingHelper because it reads the RecyclerView's layout manager and adds
        // no listener when there is none.
        initScrollListener();
        setEmptyView();

        // The handover button is wired only in handshake mode; each tap checks isHandShakeMode to
        // choose between submitting to a station and creating a handover task.
        if (keyHandshake) {
            getBinding().btnPositive.setOnClickListener(new OnSingleClickListener() {
                @Override public void onSingleClick(View view) {
                    if(!HandoverTypeResolver.isHandShakeMode()) {
                        checkHandoverTask();
                    } else {
                        createHandoverTask();
                    }
                }
            });
        }

        // The banner needs both the app diff flag and type 8; the view model is then refreshed in
        // onResume and on every load.
        if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportBannerNotification()) {
            if(pickupTaskType == 8) {
                bannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
                BannerHelper.bindBanner(this, bannerViewModel, getBinding().bannerImage, "Pickup");
            }
        }

        // Called last in initView, after the binding views it wires are in place.
        initDropdownFilter();
    }

    /**
     * Resets the flags, registers the two toggle/body pairs with the shared mask, wires both
     * filters and lays out the header; since both flags start false, the final layout call hides
     * the filter header.
     */
    public final void initDropdownFilter() {
        resetFilterFlags();
        DropdownController2.Builder controlsMap = DropdownController2.builder();
        controlsMap.setMaskView(getBinding().filterMaskView);
        List<Pair<DropdownControl, DropdownAnchorView>> list = buildDropdownPairs();
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            for (Pair<DropdownControl, DropdownAnchorView> pair : list) {
                controlsMap.addItem(pair.first, pair.second);
            }
        }

        dropdownHelper = controlsMap.build();

        // A tap on the mask cancels: the dropdown closes and each pending choice is copied back
        // from the committed one and re-ticked, discarding unconfirmed edits.
        getBinding().filterMaskView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dropdownHelper.close(true);
                pendingTagSelection.copyFrom(tagSelection);
                applyTagSelection(tagSelection);
                pendingTripSelection.copyFrom(tripSelection);
                applyTripSelection(tripSelection);
            }
        });
        initTagFilter();
        initTripFilter();
        refreshFilterLayout();
    }

    /**
     * Tracks whether the adapter header is still on screen and reports changes to headerListener;
     * only attached for supported types whose RecyclerView has a LinearLayoutManager.
     */
    public final void initScrollListener() {
        if (isTaskTypeSupported(pickupTaskType)) {
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();
            if (layoutManager != null) {
                getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Last first-fully-visible position handled, kept per listener so repeated
                    // scroll events at the same position do no work.
                    private int lastFirstPosition;
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Only two moves can change the state: scrolling toward later rows while
                        // the header is visible, or toward earlier rows while it is hidden; every
                        // other event returns at once.
                        boolean pullUp = headerVisible && dy > 0;
                        boolean pullDown = !headerVisible && dy < 0;


                        if (!pullUp && !pullDown) {
                            return;
                        }

                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // A value of -1 means no row is fully visible, which leaves the state
                        // unchanged.
                        if (firstCompletelyVisibleItemPosition > -1) {
                            if (this.lastFirstPosition == firstCompletelyVisibleItemPosition) {
                                return;
                            }
                            View firstChild = layoutManager.findViewByPosition(firstCompletelyVisibleItemPosition);
                            // Example: scrolling back until the header row is the first fully
                            // visible view sets headerVisible to true; any other first view sets
                            // it to false.
                            headerVisible = firstChild == pickupTripAdapter.getHeaderLayout();
                            this.lastFirstPosition = firstCompletelyVisibleItemPosition;
                            if (headerListener != null) {
                                headerListener.onHeaderVisibilityChanged(headerVisible);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Requires a connection and otherwise shows the offline toast. Without a known handover task
     * id it submits to the station, shows loading until the request finishes, stores the returned
     * id and opens the detail screen; failures are tracked with the server retcode or a network
     * error code plus the start time. With an id already known it opens the detail screen without
     * a request.
     */
    @SuppressLint("AutoDispose")
    public final void checkHandoverTask() {
        if (!NetworkUtils2.isNetworkConnected(getContext())) {
            ToastUtils.showShortToast(PickupStringIds.handover_offline_tips);
            return;
        }
        if (TextUtils.isEmpty(handoverTaskId)) {
            long startTime = com.dalveren.sc.tracing.CachingTracer.getCurrent().now();
            setLoadingVisible(true);
            requestDisposable =
                NetworkManager.getInstance().getHandoverApi().submitHandoverStation(new Object())
                    .compose(IoMainSchedulers.applySchedulers())
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(
                        result -> {
                            if (result.isStrictSuccess()) {
                                PickupUtils.trackHandoverTaskCreated(result.data.getHandoverTaskId(), startTime);
                                handoverTaskId = result.data.getHandoverTaskId();
                                HandoverTaskDetailActivity.start(requireActivity(), handoverTaskId);
                            } else {
                                PickupUtils.trackHandoverTaskFailed(result.retcode, startTime);
                                ApiErrorHelper.showResultError(result, false);
                            }
                        },
                        throwable -> {
                            PickupUtils.trackHandoverTaskFailed(ApiErrorHelper.getNetworkErrorCode(throwable), startTime);
                            ApiErrorHelper.showThrowable(throwable);
                        }
                    );
        } else {
            HandoverTaskDetailActivity.start(requireActivity(), handoverTaskId);
        }
    }

    /**
     * Like checkHandoverTask but with no connectivity pre-check: it creates a pickup handover
     * task, stores the returned id and opens the handover process screen with false; an existing
     * id skips the request and opens that screen directly.
     */
    @SuppressLint("AutoDispose")
    public final void createHandoverTask() {
        if (TextUtils.isEmpty(handoverTaskId)) {
            long startTime = com.dalveren.sc.tracing.CachingTracer.getCurrent().now();
            setLoadingVisible(true);
            requestDisposable =
                NetworkManager.getInstance().getPickupApi()
                    .createHandoverTask(CreateHandoverTaskParams.createPickupTask())
                    .compose(IoMainSchedulers.applySchedulers())
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(
                        new Consumer<Result<CreateHandoverTaskBean>>() {
                            @Override
                            public void accept(Result<CreateHandoverTaskBean> result) throws Exception {
                                if (result.isStrictSuccess()) {
                                    handoverTaskId = result.data.getHandoverTaskId();
                                    PickupUtils.trackHandoverTaskCreated(handoverTaskId, startTime);
                                    HandoverProcessActivity.launch(getActivity(), handoverTaskId, false);
                                } else {
                                    PickupUtils.trackHandoverTaskFailed(result.retcode, startTime);
                                    ApiErrorHelper.showResultError(result, false);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                PickupUtils.trackHandoverTaskFailed(ApiErrorHelper.getNetworkErrorCode(throwable), startTime);
                                ApiErrorHelper.showThrowable(throwable);
                            }
                        }
                    );
        } else {
            HandoverProcessActivity.launch(getActivity(), handoverTaskId, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before anything else uses pickupTaskType; without arguments the type
        // stays 8 and both flags stay false.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickupTaskType = getArguments().getInt("pickup_task_type", 8);
            keyHandshake = getArguments().getBoolean("key_handshake", false);
            supportSmartPickupTrip = getArguments().getBoolean("support_smart_pickup_trip", false);
        }

        if (pickupTaskType == 8) {
            // Type 8 gets a page tracing span whose name reflects the offline toggle; it is
            // started without attaching to the active span and later parents the update_cache and
            // update_view spans.
            String spanName = FeatureToggles.isPickupOfflineModeEnabled() ? "fm_np_list_offline" : "fm_np_list_online";
            setPageSpan(com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan(spanName).ignoreActiveSpan().start());
        }

        if (pickupTaskType == 8 && getActivity() != null) {
            showPickupGuide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the handover request is disposed here; subscriptions added with addDisposable are
        // left to the base class.
        DisposableUtils.dispose(requestDisposable);
    }

    @Override public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            // Only event 101 with argument 7 re-enables pull-to-refresh; other tab updates are
            // ignored.
            if (tabUpdateEvent.getEvent() == 101
                && tabUpdateEvent.getArg() == 7) {
                setRefreshEnabled(true);
            }
        } else if (event instanceof CheckInReminderEvent) {
            CheckInReminderEvent checkInReminderEvent = (CheckInReminderEvent) event;
            // The check-in popup is shown only for type 8 with the reminder enabled; any other
            // reminder event, including one for another type, hides it.
            if (isTodoType()
                    && checkInReminderEvent.isReminderEnabled()) {
                showCheckInView(checkInReminderEvent.getMessageResId());
            } else {
                hideCheckInView();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshes the banner on each resume for type 8, in addition to the refresh done on each
        // load.
        if (bannerViewModel != null && pickupTaskType == 8) {
            bannerViewModel.fetchBannerImage();
        }
        // Type 8 refreshes the check-in state on every resume.
        if (isTodoType()) {
            refreshCheckInStatus();
        }
    }

    /**
     * Linear search of the ids returned by PickupTaskHelper.getStatusFilters(-4); it decides which
     * types get the header view and the scroll tracking.
     */
    public static boolean isTaskTypeSupported(int pickupTaskType) {
        int[] statusFilters = PickupTaskHelper.getStatusFilters(-4);
        for (int statusFilter : statusFilters) {
            if (statusFilter == pickupTaskType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<PickupTaskDetailBean> builder) {
        // Trip-grouped types load everything as one page: the page size is set to
        // Integer.MAX_VALUE here, and fetchPickupTasks sends 0 for both page number and size.
        if (PickupTripHelper.isTripGroupStop(pickupTaskType)) {
            builder.setPageSize(Integer.MAX_VALUE);
        }
    }

    /**
     * Static request builder for the task list. Trip-grouped types get page number and size of 0;
     * the response is rewrapped with the same retcode and message, and its data is only cast, so
     * it keeps its runtime type, which loadPagingBean tests with instanceof PagingTaskDetailResp.
     */
    public static Single<Result<PagingResp<PickupTaskDetailBean>>> fetchPickupTasks(@NonNull String traceId, int pageNum, int pageSize,
                                                                                    int pickupTaskType, String tagNoFilterStr,
                                                                                    String tripFilterIdStr) {
        final boolean isGroupByTrip = PickupTripHelper.isTripGroupStop(pickupTaskType);
        if (isGroupByTrip) {
            pageNum = 0;
            pageSize = 0;
        }

        return NetworkManager.getInstance().getPickupApi().getPickupTaskDetails(traceId, pageNum, pageSize,
            pickupTaskType, null, tagNoFilterStr, tripFilterIdStr, null, null)
            .map(new Function<Result<PagingTaskDetailResp<PickupTaskDetailBean>>, Result<PagingResp<PickupTaskDetailBean>>>() {
                @Override public Result<PagingResp<PickupTaskDetailBean>> apply(
                    Result<PagingTaskDetailResp<PickupTaskDetailBean>> result)
                    throws Exception {
                    return new Result<>((PagingResp<PickupTaskDetailBean>) result.data, result.retcode, result.message);
                }
            });
    }

    public final Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> fetchTransferTasks(
        int pageNum,
        int pageSize,
        int pickupTaskType) {
        // Used for every type except 8; handover and transfer details ride on the same response.
        return NetworkManager.getInstance().getPickupApi().searchTransferTasks(pageNum, pageSize, pickupTaskType, null, null);
    }

    /**
     * Gives the tag config for type 8 only when the pickup tag config switch is on; otherwise it
     * gives a result holding null, which disables the filter. A fresh fetch happens only when
     * forced and the caller passes a null tag filter string; in every other case the last applied
     * config is reused, so updateTagFilter sees no change and the selection survives the reload.
     */
    public final Single<Result<PickupTagConfigInfo>> getPickupTagInfo(boolean bForceFetch, String currentTagFilterStr) {
        if (pickupTaskType != 8) {
            return Single.just(new Result<>(null));
        }

        boolean isEnablePickupTag = ConfigManager.getInstance().isEnablePickupTag();
        Logger2.info("GeneralPickupTaskFragment", "getPickupTagInfo isEnablePickupTag=" + isEnablePickupTag
            + ", isForceFetch=" + bForceFetch + ", currentTagFilterStr=" + currentTagFilterStr);
        if (!isEnablePickupTag) {
            return Single.just(new Result<>(null));
        }

        if (bForceFetch && currentTagFilterStr == null) {
            return ConfigManager.getInstance().getDeliveryHoldModel2().fetch()
                .onErrorResumeNext(new Function<Throwable, SingleSource<Result<PickupTagConfigInfo>>>() {
                    @NonNull @Override
                    public SingleSource<Result<PickupTagConfigInfo>> apply(@NonNull Throwable throwable) throws Exception {
                        Logger2.warn("GeneralPickupTaskFragment", "getPickupTagInfo error: " + throwable);
                        PickupTagConfigInfo defaultValue = lastTagConfigInfo;
                        if (defaultValue == null) {
                            defaultValue = new PickupTagConfigInfo();
                        }

                        return Single.just(new Result<>(defaultValue));
                    }
                });
        } else {
            return Single.just(new Result<>(lastTagConfigInfo));
        }
    }

    /**
     * Gives the trip overview only when smart pickup trips are supported, choosing the A2 endpoint
     * or the smart pickup one. Non-forced loads reuse the last applied overview; fetch errors fall
     * back to it or to a new overview built with null, so the zip in fetchPagingResp is not failed
     * by this request.
     */
    public final Single<Result<PickupTripOverviewInfo>> fetchTripOverview(boolean isForceFetch) {
        if (!supportSmartPickupTrip) {
            return Single.just(new Result<>(null));
        }

        if (isForceFetch) {
            final Single<Result<PickupTripOverviewInfo>> task = AppEnvironment.isVariantA2()
                ? NetworkManager.getInstance().getPickupApi().getFmsTripOverview()
                : NetworkManager.getInstance().getPickupApi().getSmartPickupTripOverview();

            return task
                .onErrorResumeNext(new Function<Throwable, SingleSource<Result<PickupTripOverviewInfo>>>() {
                    @NonNull @Override
                    public SingleSource<Result<PickupTripOverviewInfo>> apply(@NonNull Throwable throwable) throws Exception {
                        Logger2.warn("GeneralPickupTaskFragment", "getPickupTagInfo error: " + throwable);
                        PickupTripOverviewInfo defaultValue = lastTripOverviewInfo;
                        if (defaultValue == null) {
                            defaultValue = new PickupTripOverviewInfo(null);
                        }

                        return Single.just(new Result<>(defaultValue));
                    }
                });
        } else {
            return Single.just(new Result<>(lastTripOverviewInfo));
        }
    }

    @Override
    public Single<Result<PagingResp<PickupTaskDetailBean>>> fetchPagingResp(int pageNum, int pageSize, boolean isForceFetch) {
        // Each load also refreshes the banner for type 8, so a pull-to-refresh updates it too.
        if (bannerViewModel != null && pickupTaskType == 8) {
            bannerViewModel.fetchBannerImage();
        }

        // Type 8 zips the task request with the tag and trip requests; the task result passes
        // through unchanged and the other two are only stored in fields, and a side result that is
        // not successful leaves its field at the previous value. Since both side requests turn
        // errors into values, only a task request error fails the whole chain.
        if (pickupTaskType == 8) {
            final String tagIdFilter = tagSelection.getTagIds();
            final String tripFilter = tripSelection.getTripIds();
            return fetchPickupTasks(getPageTraceId(), pageNum, pageSize, pickupTaskType,
                tagIdFilter, tripFilter)
                .zipWith(getPickupTagInfo(isForceFetch, tagIdFilter),
                    new BiFunction<Result<PagingResp<PickupTaskDetailBean>>, Result<PickupTagConfigInfo>, Result<PagingResp<PickupTaskDetailBean>>>() {
                        @Override public Result<PagingResp<PickupTaskDetailBean>> apply(
                            Result<PagingResp<PickupTaskDetailBean>> tasksResult,
                            Result<PickupTagConfigInfo> tagResult) throws Exception {
                            if (tagResult.isSuccess()) {
                                tagConfigInfo = tagResult.data;
                            }
                            return tasksResult;
                        }
                    })
                .zipWith(fetchTripOverview(isForceFetch),
                    (tasksResult, tripResult) -> {
                        if (tripResult.isSuccess()) {
                            tripOverviewInfo = tripResult.data;
                        }
                        return tasksResult;
                    });
        } else {
            // Every other type loads transfer tasks. On strict success, doOnSuccess posts the
            // total and, when a handover detail is present, loads it with whether the total is
            // above 0.
            return fetchTransferTasks(pageNum, pageSize, pickupTaskType)
                .doOnSuccess(new Consumer<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>>() {
                    @Override public void accept(Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>> result) {
                        if (result.isStrictSuccess()) {
                            postPickupNums(Integer.toString(result.data.getTotal()));
                            if (result.data.getHandoverDetail() != null) {
                                loadHandoverDetail(result.data.getHandoverDetail(), pageNum, pageSize, pickupTaskType,
                                    result.data.getTotal() > 0);
                            }
                        }
                    }
                })
                .map(new Function<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>, Result<PagingResp<PickupTaskDetailBean>>>() {
                    @Override public Result<PagingResp<PickupTaskDetailBean>> apply(
                        Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>> result)
                        throws Exception {
                        // Non-strict results skip the merge and keep their error code through
                        // convertToNewResult.
                        if (!result.isStrictSuccess()) {
                            return Result.convertToNewResult(result);
                        }
                        PagingTransferTaskDetailResp<PickupTaskDetailBean> data = result.data;
                        List<PickupTaskDetailBean> totalList = new ArrayList<>();
                        // Transfer task details come first and regular tasks second, then one sort
                        // orders the whole list.
                        totalList.addAll(data.getTransferTaskDetails());
                        totalList.addAll(data.getList());

                        boolean isTransferPickup = pickupTaskType == 13;
                        // The sort key is the handover time only for type 13 with handover
                        // enabled, otherwise the creation time, newest first in both cases.
                        // Example: times 100, 300, 200 sort to 300, 200, 100; Collections.sort is
                        // stable, so equal times keep the transfer-first order.
                        final boolean sortByHandoverTime = isTransferPickup
                            && HandoverTypeResolver.isHandoverEnabled();
                        Collections.sort(totalList, new Comparator<PickupTaskDetailBean>() {
                            @Override public int compare(PickupTaskDetailBean bean1,
                                                         PickupTaskDetailBean bean2) {
                                if (sortByHandoverTime) {
                                    return Long.compare(bean2.getToHandoverTime(),
                                        bean1.getToHandoverTime());
                                } else {
                                    return Long.compare(bean2.getcTime(), bean1.getcTime());
                                }
                            }
                        });
                        // Count, total and page number come from the server; only the list is
                        // replaced by the merged, sorted one.
                        PagingResp<PickupTaskDetailBean> transformResp =
                            new PagingResp<>(data.getCount(), data.getTotal(),
                                data.getPageNumber(), totalList);

                        return new Result<>(transformResp);
                    }
                });
        }
    }

    @Override
    public Single<Result<PagingBean<PickupTaskDetailBean>>> loadPagingBean(int pageNum, int pageSize,
                                                                           boolean bForceFetch) {
        // Converts either response shape into a PagingBean and applies the list's side effects on
        // the way.
        return fetchPagingResp(pageNum, pageSize, bForceFetch)
            .map(new Function<Result<PagingResp<PickupTaskDetailBean>>, Result<PagingBean<PickupTaskDetailBean>>>() {
                @Override
                public Result<PagingBean<PickupTaskDetailBean>> apply(
                    Result<PagingResp<PickupTaskDetailBean>> result)
                    throws Exception {
                    // Posts the total whenever data is present, even for a result that is not a
                    // strict success.
                    if (result.data != null) {
                        postPickupNums(Integer.toString(result.data.getTotal()));
                    }

                    Object resp = result.data;
                    // Only the type 8 path yields PagingTaskDetailResp data (see the cast in
                    // fetchPickupTasks), so handover detail, transfer dialogs, noTripDisplayed and
                    // hasPickupContent are updated only for it.
                    if (resp instanceof PagingTaskDetailResp) {
                        PagingTaskDetailResp csResp = (PagingTaskDetailResp) resp;
                        updateHandoverDetail(csResp.getHandoverDetail(), csResp.getTotal() > 0);
                        checkProgressTransferTask(csResp.getTransferTaskInfo());
                        updateNoTripDisplayed(csResp.getList());
                        // Example: a total of 0 with the scan icon flag set still counts as
                        // content, so updateScanEntry keeps the scan button.
                        hasPickupContent = csResp.getTotal() > 0 || csResp.showPickupScanIcon();
                    }
                    // Only a strict success contributes its list; any other result becomes a
                    // PagingBean built from null with the original error details kept.
                    return Result.convertToNewResult(result,
                        PagingBean.fromList(result.isStrictSuccess() ? result.data.getList() : null));
                }
        });
    }

    /**
     * Opens at most one dialog on the UI thread: an ongoing transfer as transferor wins and
     * returns early, otherwise an ongoing receive is offered. Without transfer info or an attached
     * activity, only a debug line is logged.
     */
    public final void checkProgressTransferTask(TransferInfo2 transferInfo) {
        Activity activity = getActivity();
        if (transferInfo != null && activity != null) {
            activity.runOnUiThread(() -> {
                TransferTaskStat transferorStat = transferInfo.getTransferor();
                TransferTaskStat receiverStat = transferInfo.getReceiver();
                // A missing stat or an empty task id means no transfer in that role.
                String transferorId = transferorStat != null ? transferorStat.getTransferTaskId() : null;
                String receiverId = receiverStat != null ? receiverStat.getTransferTaskId() : null;
                Logger2.debug("GeneralPickupTaskFragment",
                        "checkProgressTransferTask: transferorId " + transferorId + " receiverId " + receiverId);
                if (!TextUtils.isEmpty(transferorId)) {
                    showTransferDialog(activity, transferorId, transferorStat);
                    return;
                }
                if (!TextUtils.isEmpty(receiverId)) {
                    showReceiveTransferDialog(activity, receiverId, receiverStat);
                }
            });
            return;
        }
        Logger2.debug("GeneralPickupTaskFragment", "checkProgressTransferTask: invalid status");
    }

    /**
     * Non-cancellable confirm dialog; confirming opens the receive screen in mode 2 when handover
     * orders already exist for the task, else in its default mode.
     */
    public final void showReceiveTransferDialog(Activity activity, String receiverId, TransferTaskStat stat) {
        FluentDialog dialog = DialogHelper.showConfirmDialog(activity, getString(PickupStringIds.transfer_ongoing_hint), view -> {
            if (stat.getHandoverOrderCount() > 0) {
                HandoverReceiveActivity.startWithMode(activity, receiverId, 2);
            } else {
                HandoverReceiveActivity.start(activity, receiverId);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled. The on-hold screen receives the receiver, the handed-over
     * count and the on-hold count.
     */
    public final void showTransferDialog(Activity activity, String transferorId, TransferTaskStat stat) {
        FluentDialog dialog = DialogHelper.showConfirmDialog(activity, getString(PickupStringIds.transfer_ongoing_hint), view -> {
            // status 4: transfer is on hold
            if (stat.getTaskStatus() == 4) {
                TransferOnHoldActivity.launch(activity, transferorId,
                        TransferUtils.formatTarget(1, stat.getReceiverName()),
                        stat.getHandoverOrderCount(), stat.getOnholdOrderCount());
            } else {
                // Any other status opens the transfer flow with only the transferor task id.
                HandoverTransferActivity.launch(activity, transferorId);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Stored in a set, so adding the same trip id again is a no-op; the set is emptied on the next
     * load.
     */
    public void addHiddenTripId(long tripId) {
        hiddenTripIds.add(tripId);
        Logger2.info("GeneralPickupTaskFragment", "appendHiddenTripId: " + tripId);
    }

    public final void clearHiddenTripIds() {
        hiddenTripIds.clear();
        Logger2.info("GeneralPickupTaskFragment", "clearHiddenTripIdSet");
    }

    /**
     * Sets noTripDisplayed to true only for type 8 on the A2 variant when the list is non-empty
     * and no task is flagged for trip display. Example: three tasks with none flagged give true;
     * an empty list or one flagged task gives false.
     */
    public void updateNoTripDisplayed(List<PickupTaskDetailBean> taskBeans) {
        if (pickupTaskType != 8 || !AppEnvironment.isVariantA2()
                || taskBeans.isEmpty()) {
            noTripDisplayed = false;
            return;
        }

        for (PickupTaskDetailBean taskBean : taskBeans) {
            if (taskBean.isTripDisplayFlag()) {
                noTripDisplayed = false;
                return;
            }
        }
        noTripDisplayed = true;
    }

    /**
     * Sets each item's check state from whether its tag id is a key of the selection; items
     * without a model keep their state. The same list is changed in place and returned.
     */
    @NonNull
    public final List<CheckedItem<PickupTagConfigBean>> applyTagCheckState(@NonNull List<CheckedItem<PickupTagConfigBean>> checkedItems, @NonNull Map<Long, PickupTagConfigBean> selection) {
        for (CheckedItem<PickupTagConfigBean> item : checkedItems) {
            if (item.getModel() != null) {
                item.changeCurrentChecked(selection.containsKey(item.getModel().getId()));
            }
        }
        return checkedItems;
    }

    /**
     * Trip version of applyTagCheckState, keyed by trip id; it changes the given list in place and
     * returns it.
     */
    @NonNull
    public final List<CheckedItem<PickupTripInfo>> applyTripCheckState(@NonNull List<CheckedItem<PickupTripInfo>> checkedItems, @NonNull Map<Long, PickupTripInfo> selection) {
        for (CheckedItem<PickupTripInfo> item : checkedItems) {
            if (item.getModel() != null) {
                item.changeCurrentChecked(selection.containsKey(item.getModel().getTripId()));
            }
        }
        return checkedItems;
    }

    /**
     * Runs only in handshake mode. A null detail keeps the known task id, and a creation is
     * tracked when the id goes from null to non-empty, so the first id seen is reported once. The
     * button area shows when the page has tasks to hand over or a task id exists; the counts show
     * when handover is enabled or an id exists, with 0 for a missing detail.
     */
    public final void updateHandoverDetail(HandoverDetailBean handoverOrderDetail,
                                              boolean hasTaskToHandoverInCurrentPage) {

        if (keyHandshake) {
            String oldHandoverTaskId = handoverTaskId;
            if (handoverOrderDetail != null) {
                this.handoverTaskId = handoverOrderDetail.getHandoverTaskId();
            }
            if (oldHandoverTaskId == null && !TextUtils.isEmpty(this.handoverTaskId)) {
                PickupUtils.trackHandoverTaskCreated(this.handoverTaskId, com.dalveren.sc.tracing.CachingTracer.getCurrent().now());
            }

            if (getActivity() != null) {
                // Posted to the UI thread because this is also reached from the response mapping
                // in loadPagingBean.
                getActivity().runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (hasTaskToHandoverInCurrentPage || !TextUtils.isEmpty(handoverTaskId)) {
                            getBinding().clBtn.setVisibility(View.VISIBLE);
                            getBinding().btnPositive.setVisibility(View.VISIBLE);
                            getBinding().handoverLayout.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(handoverTaskId)) {
                                // An existing task id switches the button to the continue text;
                                // tapping then opens that task instead of creating one.
                                getBinding().btnPositive.setText(PickupStringIds.continue_handover);
                            } else {
                                getBinding().btnPositive.setText(PickupStringIds.handover_to_station);
                            }

                            boolean showOrderStatus = HandoverTypeResolver.isHandoverEnabled() || !TextUtils.isEmpty(handoverTaskId);

                            if (showOrderStatus) {
                                getBinding().handoverOrderText.setText(AppContextHolder.getContext().getString(
                                        PickupStringIds.handover_order_number, handoverOrderDetail == null ? 0 : handoverOrderDetail.getHandoverQuantity()));

                                getBinding().totalOrderText.setText(AppContextHolder.getContext().getString(PickupStringIds.total_order_number,
                                        handoverOrderDetail == null ? 0 : handoverOrderDetail.getTotalQuantity()));

                                getBinding().handoverOrderText.setVisibility(View.VISIBLE);
                                getBinding().totalOrderText.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().handoverOrderText.setVisibility(View.GONE);
                                getBinding().totalOrderText.setVisibility(View.GONE);
                            }
                        } else {
                            getBinding().clBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * With handover enabled, today's order count is fetched first and written into the bean's
     * total quantity before the UI update; a result that is not a strict success keeps the old
     * total, and a request error only logs, so the handover area is not updated for that load.
     * With handover disabled, the update happens at once.
     */
    @SuppressLint("AutoDispose")
    public final void loadHandoverDetail(final HandoverDetailBean bean, int pageNum, int pageSize, int pickupTaskType,
                                    boolean hasTaskToHandoverInCurrentPage) {
        if (HandoverTypeResolver.isHandoverEnabled()) {
            addDisposable(NetworkManager.getInstance().getPickupApi().getTransferOrderCount(pageNum, pageSize, pickupTaskType)
                .compose(IoMainSchedulers.applySchedulers())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        bean.setTotalQuantity(result.data.getTodayOrderCount());
                    }
                    updateHandoverDetail(bean, hasTaskToHandoverInCurrentPage);
                }, throwable -> Logger2.error("GeneralPickupTaskFragment", throwable))
            );
        } else {
            updateHandoverDetail(bean, hasTaskToHandoverInCurrentPage);
        }
    }

    @Override
    @WorkerThread
    public Single<Result<PagingBean<PickupTaskDetailBean>>> loadPagingBeanByType(int pageNo, int pageSize, @NonNull PagingType type) {
        // Hidden trip ids are per load, so they are cleared before any request starts.
        clearHiddenTripIds();
        final Single<Result<PagingBean<PickupTaskDetailBean>>> task;
        // In offline mode, type 8 and type 4 get wrappers that add local-cache fallback around
        // loadPagingBean; every other case calls it directly.
        if (FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 8) {
            task = fetchPickupTaskData(pageNo, pageSize, type.isForceFetch());
        } else if (FeatureToggles.isPickupOfflineModeEnabled()
                && pickupTaskType == 4) {
            task = fetchHandedTaskData(pageNo, pageSize, type.isForceFetch());
        } else {
            task = loadPagingBean(pageNo, pageSize, type.isForceFetch());
        }

        // Type 8 results are reordered by label, and type 13 results are marked by date with the
        // current adapter data and the forced-fetch flag passed along.
        switch (pickupTaskType) {
            case 8:
                return PickupTaskUtils.sortPagedTasksByLabel(task);
            case 13:
                return PickupTaskUtils.markFirstTaskOfDateFromSource(pickupTripAdapter.getData(), task, type.isForceFetch());
            default:
                return task;
        }
    }

    /**
     * Wraps loadPagingBean for offline type 8. On strict success it drops tasks whose upload job
     * reports pending status 8, stamps the rest with the server time and the driver id, saves them
     * to the cache and returns the original count with the filtered list. Example: 10 tasks with 2
     * pending give a PagingBean of count 10 holding 8 tasks.
     */
    @NonNull
    public final Single<Result<PagingBean<PickupTaskDetailBean>>> fetchPickupTaskData(int pageNo, int pageSize,
                                                                                boolean isForceFetch) {
        Logger2.info("GeneralPickupTaskFragment", "enter fetchPickupTaskDataFromServer ");
        return loadPagingBean(pageNo, pageSize, isForceFetch)
                .map(new Function<Result<PagingBean<PickupTaskDetailBean>>, Result<PagingBean<PickupTaskDetailBean>>>() {
                    @Override
                    public Result<PagingBean<PickupTaskDetailBean>> apply(Result<PagingBean<PickupTaskDetailBean>> response) {
                        if (response.isStrictSuccess()) {
                            List<PickupTaskDetailBean> list = response.data.finalList;
                            Logger2.info("GeneralPickupTaskFragment", " newFetchPickupTaskDataFromServer response size = " + list.size());
                            List<PickupTaskDetailBean> originList = new ArrayList<>();
                            for (PickupTaskDetailBean bean : list) {
                                if (!OfflinePickupScheduler.getInstance().getOrCreateUploadJob(bean.getTaskId()).hasPendingStatus(8)) {
                                    bean.setPickupTaskDetailCacheTime(NetClient.getServerTime());
                                    bean.setDriverId(AccountManager.getInstance().getUid2());
                                    originList.add(bean);
                                } else {
                                    Logger2.info("GeneralPickupTaskFragment", " newFetchPickupTaskDataFromServer: task status changed in local, taskId = " + bean.getTaskId());
                                }
                            }

                            // The cache write is timed as a child of the page span.
                            io.opentracing.Span saveTimeSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("update_cache").asChildOf(getPageSpan()).start();
                            OfflinePickupScheduler.getInstance().saveTaskDetails(originList, 8);
                            saveTimeSpan.finish();

                            return new Result<>(new PagingBean<>(list.size(), originList));
                        }
                        // A non-strict response gives an empty list but keeps the retcode and
                        // message, so the paging layer still sees the failure.
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), response.retcode, response.message);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<Result<PagingBean<PickupTaskDetailBean>>>>() {
                    @Override
                    public SingleSource<Result<PagingBean<PickupTaskDetailBean>>> apply(Throwable throwable) throws Exception {
                        Logger2.warn("GeneralPickupTaskFragment", "newFetchPickupTaskDataFromServer error: " + throwable);
                        ApiErrorHelper.handleThrowable(throwable, true);
                        // Only the first page falls back to the cached task list, and its original
                        // count is posted as the task count; later pages give an empty list so
                        // paging stops instead of repeating cached rows.
                        if (pageNo == 1) {
                            Result<PagingBean<PickupTaskDetailBean>> offlineResult =
                                    OfflinePickupScheduler.getInstance().getPagedTaskDetails();
                            postPickupNums(Integer.toString(offlineResult.data.originCount));
                            return Single.just(offlineResult);
                        } else {
                            return Single.just(new Result<>(PagingBean.fromList(new ArrayList<>())));
                        }
                    }
                });
    }

    /**
     * Offline wrapper for type 4: successful lists pass through without filtering or caching; on
     * error the first page falls back to cached tasks with status 10 and later pages give an empty
     * list.
     */
    @NonNull
    public final Single<Result<PagingBean<PickupTaskDetailBean>>> fetchHandedTaskData(int pageNo, int pageSize,
                                                                                boolean isForceFetch) {
        Logger2.debug("GeneralPickupTaskFragment", "enter fetchHandedTaskDataFromServer ");
        return loadPagingBean(pageNo, pageSize, isForceFetch)
                .map(new Function<Result<PagingBean<PickupTaskDetailBean>>, Result<PagingBean<PickupTaskDetailBean>>>() {
                    @Override
                    public Result<PagingBean<PickupTaskDetailBean>> apply(Result<PagingBean<PickupTaskDetailBean>> response) {
                        if (response.isStrictSuccess()) {
                            List<PickupTaskDetailBean> list = response.data.finalList;
                            Logger2.debug("GeneralPickupTaskFragment", " fetchHandedTaskDataFromServer response size = " + list.size());
                            return new Result<>(PagingBean.fromList(list));
                        }
                        return new Result<>(PagingBean.fromList(new ArrayList<>()), response.retcode, response.message);
                    }
                })
                .onErrorResumeNext(throwable -> {
                    Logger2.warn("GeneralPickupTaskFragment", "fetchHandedTaskDataFromServer error: " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    if (pageNo == 1) {
                        return Single.just(OfflinePickupScheduler.getInstance().getTasksByStatus(10));
                    } else {
                        return Single.just(new Result<>(PagingBean.fromList(new ArrayList<>())));
                    }
                });
    }

    @Override public void onResult(@NonNull PagingType type,
                                   @NonNull PagingBean<PickupTaskDetailBean> bean) {
        // Starts the update_view span under the page span; onSuccess finishes it.
        super.onResult(type, bean);
        //PickUp to do fragment starts Update View phase
        updateViewSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("update_view").asChildOf(getPageSpan()).start();
        // Applies the configs stored by the last response; both methods return early when nothing
        // changed, so the current selections survive ordinary refreshes.
        updateTagFilter(tagConfigInfo);
        updateTripFilter(tripOverviewInfo);
    }

    /**
     * Needs an attached activity; the subscription is registered through addDisposable.
     */
    public final void showPickupGuide() {
        if (getActivity() != null) {
            addDisposable(ImportantNotificationRepository.getInstance()
                    .checkImportantNotification(getActivity(), getActivity().getSupportFragmentManager(),
                            AccountManager.getInstance().getFunctionType()));
        }
    }

    /**
     * Shows loading for the duration of the request. Only a strict success hides the popup and
     * shows the success toast; any other result leaves the popup as it is, and errors are shown
     * through ApiErrorHelper.
     */
    @SuppressLint("AutoDispose")
    public final void checkInPickup() {
        setLoadingVisible(true);
        addDisposable(CheckInManager.getInstance().checkIn()
                .compose(IoMainSchedulers.applySchedulers())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(checkInResult -> {
                    if (checkInResult.isStrictSuccess()) {
                        hideCheckInView();
                        CheckInHelper.showSuccessToast(getContext());
                    }
                }, ApiErrorHelper::showThrowable));
    }

    @SuppressLint("AutoDispose")
    public final void refreshCheckInStatus() {
        // Subscribed with no handlers; its result is not used here.
        addDisposable(CheckInManager.getInstance().checkOut().subscribe());
    }

    /**
     * Shows the reminder text with a confirm that runs checkInPickup, and hides the scan button so
     * the two never show together.
     */
    public final void showCheckInView(@StringRes int textResId) {
        PickupCheckInView checkInView = getBinding().checkInPopup;
        checkInView.setVisibility(View.VISIBLE);
        checkInView.setContent(textResId);
        checkInView.setOnConfirmClickedListener(v -> {
            checkInPickup();
        });
        getBinding().btnScan.setVisibility(View.GONE);
    }

    public final void hideCheckInView() {
        getBinding().checkInPopup.setVisibility(View.GONE);
        // Restores the scan button from the last computed scanEntryVisible instead of always
        // showing it.
        getBinding().btnScan.setVisibility(scanEntryVisible ? View.VISIBLE : View.GONE);
    }
    /**
     * Packs the type and the two flags into the arguments that onCreate reads back.
     */
    public static GeneralPickupTaskFragment newInstance(int pickupTaskType, boolean quickPickup, boolean keyHandshake) {
        GeneralPickupTaskFragment fragment = new GeneralPickupTaskFragment();
        Bundle args = new Bundle();
        args.putInt("pickup_task_type", pickupTaskType);
        args.putBoolean("quick_pickup", quickPickup);
        args.putBoolean("key_handshake", keyHandshake);
        fragment.setArguments(args);
        return fragment;
    }

    public final boolean isTodoType() {
        return pickupTaskType == 8;
    }

    /**
     * Besides the base loading state, both handover buttons stop taking clicks while loading, so a
     * second tap cannot send another request while one is in flight.
     */
    @Override
    public void setLoadingVisible(final boolean visible) {
        super.setLoadingVisible(visible);
        getBinding().btnHandover.setClickable(!visible);
        getBinding().btnPositive.setClickable(!visible);
    }

    /**
     * Types 4, 6 and 7 post an event that only asks for a count update and ignore nums; type 8
     * posts nums as the to-do count; other types post nothing.
     */
    public void postPickupNums(String nums) {
        if (pickupTaskType == 4
                || pickupTaskType == 6 ||
                pickupTaskType == 7) {
            PickupNumsEntity pickupNumsEntity = new PickupNumsEntity();
            pickupNumsEntity.setNeedUpdate(true);
            EventBus.getDefault().post(pickupNumsEntity);
        } else if (pickupTaskType == 8) {
            PickupNumsEntity pickupNumsEntity = new PickupNumsEntity();
            pickupNumsEntity.setToPickUpNums(nums);
            pickupNumsEntity.setToDoTab(true);
            EventBus.getDefault().post(pickupNumsEntity);
        }
    }

    /**
     * Only types 4, 6 and 7 get a dedicated empty layout; other types keep the adapter's default.
     */
    public final void setEmptyView() {
        if (pickupTaskType == 4) {
            pickupTripAdapter.setEmptyView(PickupLayoutRes.layout_empty_status_handed_over, getBinding().swipeRefreshLayout);
        } else if (pickupTaskType == 6) {
            pickupTripAdapter
                    .setEmptyView(PickupLayoutRes.layout_empty_status_pickup_no_order, getBinding().swipeRefreshLayout);
        } else if (pickupTaskType == 7) {
            pickupTripAdapter.setEmptyView(PickupLayoutRes.layout_empty_status_disabled, getBinding().swipeRefreshLayout);
        }
    }

    @Override public String getPageId() {
        // The page id is derived from the task type, so each type reports as its own page.
        return PickupHelper.getFmTaskTag(pickupTaskType);
    }

    public void setHeaderListener(HeaderVisibilityListener listener) {
        this.headerListener = listener;
    }

    public void openPickupMap() {
        // Opens the stop map when stop navigation is supported, otherwise the pickup point map.
        if (PickupTripHelper.isStopNavigationSupported()) {
            startActivity(new Intent(getContext(), PickupStopMapActivity.class));
        } else {
            startActivity(new Intent(getContext(), PickupPointMapActivity.class));
        }
    }

    /**
     * Receives true when the list header is on screen and false when it has scrolled away.
     */
    public interface HeaderVisibilityListener {
        void onHeaderVisibilityChanged(boolean isVisible);
    }

    @Override
    public void onSuccess(@NonNull PagingType type,
                                                                 @NonNull PagingBean<PickupTaskDetailBean> result) {
        // Null when onResult has not run, so the span is only finished when one was started.
        if (updateViewSpan != null) {
            updateViewSpan.finish();
        }

        //PickUp to do fragment ends Construct phase
        finishPageWithUser();

        // The quick-entry tip depends on the adapter's full data, not only on the page just
        // loaded.
        updateQuickEntryVisibility(!pickupTripAdapter.getData().isEmpty());
        updateScanEntry();

        //PickUp to do page loading duration record
        if (type == PagingType.EMPTY_REFRESH) {
            // The first empty refresh ends the loading-duration event started in initView, with
            // the same name choice.
            BizTracker.stopEvent(FeatureToggles.isPickupOfflineModeEnabled() ? "fm_offline_to_pickup_page_loading_duration"
                    : "fm_to_pickup_page_loading_duration", true);
            if (FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 8) {
                // Sync pending orders in cache
                OfflinePickupScheduler.getInstance().startPeriodicDetailSync();
            }
        }

        // For offline type 8 each task in this page gets a detail download job queued.
        if (FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 8) {
            for (PickupTaskBean bean : result.finalList) {
                PickupDownloadJob job = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(bean.getTaskId());
                OfflinePickupScheduler.getInstance().addDownload(job);
            }
        }
        // For type 4 without a connection, the offline hint is shown, since the list may come from
        // the cache.
        if(pickupTaskType == 4 && !NetworkUtils2.isNetworkConnected(getContext())) {
            getBinding().offlineModeTextView.setText(PickupStringIds.pickup_task_offline_mode_tips);
            getBinding().offlineModeTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onFailure(@NonNull PagingType type) {
        super.onFailure(type);
        // After the base failure handling, the page trace is finished.
        finishPage();
    }
}
