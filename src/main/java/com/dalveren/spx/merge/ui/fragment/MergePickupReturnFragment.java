/*
 * Shows one tab of merge pickup and return tasks as a paged list, chosen by the integer task type
 * that newInstance stores in the arguments and onCreate reads back. Tag and trip filters live in a
 * dropdown header, and each keeps two models in the view model. The checkbox listeners edit a
 * pending model, confirming copies it into the committed model and reloads the pages, and tapping
 * the mask copies the committed model back over the pending one. Three LiveData streams drive the
 * UI: tag config and trip overview rebuild the filter lists and enable their headers, and transfer
 * progress may show a blocking dialog. taskType selects the bottom buttons, the banner and the
 * merge notification check.
 */
package com.dalveren.spx.merge.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.PickupTagConfigBean;
import com.dalveren.spx.base.bean.config.PickupTagConfigInfo;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.PickupTagModel;
import com.dalveren.spx.base.model.PickupTripModel;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.ui.adapter.PickupTagFilterAdapter;
import com.dalveren.spx.base.ui.adapter.PickupTripFilterAdapter;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.PickupTagHelper;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.bean.MergeTaskItemEntity;
import com.dalveren.spx.merge.bean.MergeTripOverviewInfo;
import com.dalveren.spx.merge.databinding.FragmentMergePickupReturnTaskListBinding;
import com.dalveren.spx.merge.ui.adapter.MergePickupReturnItemAdapter;
import com.dalveren.spx.merge.viewmodel.MergePickupReturnViewModel;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferInfo2;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergePickupReturnFragment extends 
        BaseViewBindingPagingFragment<MergeTaskItemEntity, FragmentMergePickupReturnTaskListBinding> {

    /**
     * Robust patch hook used by every method here: when PatchProxy.proxy reports isSupported, its
     * result replaces the method body, and otherwise the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the fragment with taskType saved in its arguments, so the value survives re-creation
     * and onCreate restores it from there.
     */
    public static MergePickupReturnFragment newInstance(int taskType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskType}, null, changeQuickRedirect, true, 2434,
                new Class[]{int.class}, MergePickupReturnFragment.class);
        if (proxyResult.isSupported) {
            return (MergePickupReturnFragment) proxyResult.result;
        }
        MergePickupReturnFragment fragment = new MergePickupReturnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merge_pickup_return_task_type", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initView. The filter getters fall back to throw-away models while it is null, but
     * loadPagingBean reads it directly and so needs initView to have run first.
     */
    public MergePickupReturnViewModel viewModel;
    /**
     * Built in initView with taskType, so taskType must already be read from the arguments by
     * then.
     */
    public MergePickupReturnItemAdapter itemAdapter;
    /**
     * Defaults to 1, which is also the fallback onCreate uses when the argument is missing. Code
     * here branches on 1 and 3.
     */
    public int taskType = 1;
    /**
     * Built in setupDropdownFilter. The apply methods and the mask listener close it, so they
     * depend on that setup.
     */
    public DropdownController2 dropdownController;

    // Whether the tag / trip filter is available in the header
    public final Map<String, Boolean> filterEnabledMap = new HashMap<>();
    /**
     * Start with no data. refreshTagFilterList and refreshTripFilterList fill them when the view
     * model publishes config.
     */
    public final PickupTagFilterAdapter tagFilterAdapter = new PickupTagFilterAdapter(null);
    public final PickupTripFilterAdapter tripFilterAdapter = new PickupTripFilterAdapter(null);

    /**
     * Recomputes header visibility from filterEnabledMap. For example, tag true and trip false
     * shows the outer container and the tag header and hides the trip header. A missing key counts
     * as false, because Boolean.TRUE.equals(null) is false, so an empty map hides all three.
     */
    public final void refreshHeaderFilterLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean showHeaderLayout = false;
        // The outer container is visible when at least one filter is enabled. The loop stops at
        // the first true value.
        for (boolean enabled : filterEnabledMap.values()) {
            if (enabled) {
                showHeaderLayout = true;
                break;
            }
        }
        Logger2.info("MergePickupReturnFragment", "showHeaderLayout: " + showHeaderLayout);
        createBinding().containerFilterHeader.setVisibility(showHeaderLayout ? View.VISIBLE : View.GONE);
        boolean showTagHeaderLayout = Boolean.TRUE.equals(filterEnabledMap.get("key_tag_filter"));
        createBinding().containerTagFilterHeader.setVisibility(showTagHeaderLayout ? View.VISIBLE : View.GONE);
        boolean showTripHeaderLayout = Boolean.TRUE.equals(filterEnabledMap.get("key_trip_filter"));
        createBinding().containerTripsFilterHeader.setVisibility(showTripHeaderLayout ? View.VISIBLE : View.GONE);
        Logger2.info("MergePickupReturnFragment", "refreshHeaderFilterLayout, showTagHeaderLayout: " + showTagHeaderLayout + " ,showTripHeaderLayout:" + showTripHeaderLayout);
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVisible();
        // Repeats the onCreate check each time the tab becomes visible, but only for task type 1
        // and only when the repository reports a new popup for the account's function type.
        if (taskType == 1 && ImportantNotificationRepository.getInstance().isFunctionHasNewPopup(AccountManager.getInstance().getFunctionType())) {
            showMergeTypeDialog();
        }
    }

    /**
     * Shows a non-cancelable confirm dialog with the ongoing-transfer text, and its confirm action
     * opens the merge page. receiverName is passed to the lambda but not put in the dialog text.
     */
    public final void showReceiverTransferHint(Activity activity, String receiverName) {
        if (PatchProxy.proxy(new Object[]{activity, receiverName}, this, changeQuickRedirect, false, 2444, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The proxy check inside the lambda is a separate patch hook, so the click action can be
        // replaced apart from the enclosing method.
        FluentDialog dialog = DialogHelper.showConfirmDialog(activity, getString(StringResources.transfer_ongoing_hint), v -> {
            if (PatchProxy.proxy(new Object[]{activity, receiverName, v}, null, changeQuickRedirect, true, 2475, new Class[]{Activity.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            Router2.getProvider(IPickupForMergeProvider.class)
                    .openMergePage(activity);
        });
        // Non-cancelable, so back or an outside tap cannot dismiss it. Only the confirm action
        // leaves it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same dialog text as the receiver case, but confirming opens the merge dialog with the
     * transferor's name instead of the merge page.
     */
    public final void showTaskTransferHint(Activity activity, String transferorName) {
        if (PatchProxy.proxy(new Object[]{activity, transferorName}, this, changeQuickRedirect, false, 2443, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = DialogHelper.showConfirmDialog(activity, getString(StringResources.transfer_ongoing_hint), v -> {
            if (PatchProxy.proxy(new Object[]{activity, transferorName, v}, null, changeQuickRedirect, true, 2476, new Class[]{Activity.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            Router2.getProvider(IPickupForMergeProvider.class)
                    .showMergeDialog(activity, transferorName);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing without an attached activity. The returned subscription goes to addDisposable
     * so it is released with the fragment's other work.
     */
    public final void showMergeTypeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() != null) {
            addDisposable(ImportantNotificationRepository.getInstance().checkImportantNotification(getActivity(), getActivity().getSupportFragmentManager(), 6));

        }
    }

    /**
     * The order matters: close the dropdown, copy the pending tag selection into the committed
     * one, then refreshPaging. The reload therefore starts only after the committed filter holds
     * the confirmed tags.
     */
    public final void applyTagFilterAndReload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dropdownController.close(true);
        // copyFrom overwrites the committed model in place, so anything holding that view model
        // object sees the new tags.
        getCurrentTagFilter().copyFrom(getTempTagFilter());
        refreshPaging();
    }

    /**
     * Same as the tag version, but it commits the pending trip selection before reloading the
     * pages.
     */
    public final void applyTripFilterAndReload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dropdownController.close(true);
        getCurrentTripFilter().copyFrom(getTempTripFilter());
        refreshPaging();
    }

    /**
     * Called for every transfer-progress update. A null value or a detached activity is only
     * logged, and no dialog is shown.
     */
    public final void handleTransferTask(@Nullable TransferInfo2 transferInfo) {
        if (PatchProxy.proxy(new Object[]{transferInfo}, this, changeQuickRedirect, false, 2442, new Class[]{TransferInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (transferInfo == null || activity == null) {
            Logger2.debug("MergePickupReturnFragment", "merge checkProgressTransferTask: invalid status");
            return;
        }
        // Dialogs must be shown on the main thread. runOnUiThread runs the block at once if
        // already on it, and otherwise posts it.
        activity.runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[]{transferInfo, activity}, this, changeQuickRedirect, false, 2477, new Class[]{TransferInfo2.class, Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            String transferorName = transferInfo.getTransferorName();
            Logger2.debug("MergePickupReturnFragment", "merge checkProgressTransferTask:  " + transferorName + " receiverId " + transferInfo.getReceiverName());
            // A transferor name takes priority over a receiver name. If both are empty, no dialog
            // is shown.
            if (!TextUtils.isEmpty(transferorName)) {
                showTaskTransferHint(activity, transferorName);
                return;
            }
            String receiverName = transferInfo.getReceiverName();
            if (!TextUtils.isEmpty(receiverName)) {
                showReceiverTransferHint(activity, receiverName);
            }
        });
    }

    /**
     * Rebuilds the tag filter whenever the view model publishes tag config. A null config disables
     * the tag header, switches the item adapter off the new tag style, and loads an empty list.
     */
    public final void refreshTagFilterList(@Nullable PickupTagConfigInfo tagConfigInfo) {
        if (PatchProxy.proxy(new Object[]{tagConfigInfo}, this, changeQuickRedirect, false, 2448, new Class[]{PickupTagConfigInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean showFilter = tagConfigInfo != null;
        itemAdapter.setUseNewPickupTag(showFilter);
        // The tag list is localized before it becomes checkable items. With null config the empty
        // list is used, so size() below is 0 and not a crash.
        List<PickupTagConfigBean> tags = PickupTagHelper.localizeTagConfigs(tagConfigInfo != null ? tagConfigInfo.getTagList() : Collections.emptyList());
        Logger2.info("MergePickupReturnFragment", "tryRefreshTagFilterList enable=" + showFilter + ", tag count=" + tags.size());
        setFilterEnabled("key_tag_filter", showFilter);
        // generateMultiCheckedList(..., false) starts every tag unchecked, so earlier selections
        // are not carried into new config.
        tagFilterAdapter.replaceData(CheckedItem.generateMultiCheckedList(tags, false));
        // Collapses an open tag dropdown: unchecks its toggle, hides the mask and hides the body.
        createBinding().cbTagFilter.setChecked(false);
        createBinding().viewFilterMask.setVisibility(View.GONE);
        createBinding().containerTagFilterBody.setVisibility(View.GONE);
        // Both models are cleared so they stay in line with the all-unchecked list. The header is
        // then redrawn from the empty committed model, which deactivates it.
        getCurrentTagFilter().clear();
        getTempTagFilter().clear();
        updateTagFilterHeader(getCurrentTagFilter());
    }

    // Marks the items whose tag id is in the selection as checked
    public final List<CheckedItem<PickupTagConfigBean>> syncTagCheckedState(@NonNull List<CheckedItem<PickupTagConfigBean>> checkedItems, @NonNull Map<Long, PickupTagConfigBean> selectedTagIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkedItems, selectedTagIds}, this, changeQuickRedirect, false, 2462, new Class[]{List.class, Map.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        for (CheckedItem<PickupTagConfigBean> item : checkedItems) {
            if (item.getModel() != null) {
                item.changeCurrentChecked(selectedTagIds.containsKey(item.getModel().getId()));
            }
        }
        return checkedItems;
    }

    /**
     * Trip version of refreshTagFilterList. A null overview disables the trip header, and both
     * trip models are cleared on every new overview.
     */
    public final void refreshTripFilterList(@Nullable MergeTripOverviewInfo tripOverviewInfo) {
        if (PatchProxy.proxy(new Object[]{tripOverviewInfo}, this, changeQuickRedirect, false, 2447, new Class[]{MergeTripOverviewInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean showFilter = tripOverviewInfo != null;
        // With a null overview the empty list is used, so the log shows a count of 0 and the
        // adapter is emptied.
        List<PickupTripInfo> trips = tripOverviewInfo != null ? tripOverviewInfo.getList() : Collections.emptyList();
        Logger2.info("MergePickupReturnFragment", "tryRefreshTripFilterList enable=" + showFilter + ", trip count=" + trips.size());
        setFilterEnabled("key_trip_filter", showFilter);
        // All trips start unchecked, matching the cleared models a few lines below.
        tripFilterAdapter.replaceData(CheckedItem.generateMultiCheckedList(trips, false));
        createBinding().cbTripsFilter.setChecked(false);
        createBinding().viewFilterMask.setVisibility(View.GONE);
        createBinding().containerTripsFilterBody.setVisibility(View.GONE);
        getCurrentTripFilter().clear();
        getTempTripFilter().clear();
        updateTripFilterHeader(getCurrentTripFilter());
    }

    /**
     * Every write goes through here so the header layout is recomputed right after the map
     * changes.
     */
    public final void setFilterEnabled(String key, boolean enabled) {
        // The boolean goes to the proxy as a boxed byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{key, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2449, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        filterEnabledMap.put(key, enabled);
        refreshHeaderFilterLayout();
    }

    // Marks the items whose trip id is in the selection as checked
    public final List<CheckedItem<PickupTripInfo>> syncTripCheckedState(List<CheckedItem<PickupTripInfo>> checkedItems, Map<Long, PickupTripInfo> selectedTripIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkedItems, selectedTripIds}, this, changeQuickRedirect, false, 2461, new Class[]{List.class, Map.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        for (CheckedItem<PickupTripInfo> item : checkedItems) {
            if (item.getModel() != null) {
                item.changeCurrentChecked(selectedTripIds.containsKey(item.getModel().getTripId()));
            }
        }
        return checkedItems;
    }

    /**
     * Re-syncs the tag checkboxes to a model's tags and hands the same, now updated, list back to
     * the adapter so it redraws.
     */
    public final void applyTagFilterData(@NonNull PickupTagModel tagFilterState) {
        if (PatchProxy.proxy(new Object[]{tagFilterState}, this, changeQuickRedirect, false, 2459, new Class[]{PickupTagModel.class}, Void.TYPE).isSupported) {
            return;
        }
        tagFilterAdapter.replaceData(syncTagCheckedState(tagFilterAdapter.getData(), tagFilterState.getTags()));
    }

    @NonNull
    public List<Pair<DropdownController, DropdownAnchor>> buildDropdownItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2451, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        
        List<Pair<DropdownController, DropdownAnchor>> items = new ArrayList<>();
        items.add(new Pair<>(new DropdownController(createBinding().cbTagFilter, createBinding().bgTagFilter)
                , new DropdownAnchor(createBinding().containerTagFilterBody)));
        items.add(Pair.create(new DropdownController(createBinding().cbTripsFilter, createBinding().bgTripsFilter),
                new DropdownAnchor(createBinding().containerTripsFilterBody)));
        return items;
    }

    /**
     * The header shows the model's tag names. The checkbox and its background are both activated
     * only when the model is not empty.
     */
    public final void updateTagFilterHeader(PickupTagModel tagFilterState) {
        if (PatchProxy.proxy(new Object[]{tagFilterState}, this, changeQuickRedirect, false, 2458, new Class[]{PickupTagModel.class}, Void.TYPE).isSupported) {
            return;
        }
        createBinding().cbTagFilter.setText(tagFilterState.getTagNames());
        boolean hasTagSelection = !tagFilterState.isEmpty();
        createBinding().cbTagFilter.setActivated(hasTagSelection);
        createBinding().bgTagFilter.setActivated(hasTagSelection);
    }

    @NonNull
    public final PickupTagModel getCurrentTagFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2465, new Class[0], PickupTagModel.class);
        if (proxyResult.isSupported) {
            return (PickupTagModel) proxyResult.result;
        }
        if (viewModel == null) {
            Logger2.info("MergePickupReturnFragment", "getCurrentTagFilter error because mMergePickupReturnViewModel is null!");
            return new PickupTagModel();
        }
        return viewModel.getTagFilterState();
    }

    @NonNull
    public final PickupTripModel getCurrentTripFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2467, new Class[0], PickupTripModel.class);
        if (proxyResult.isSupported) {
            return (PickupTripModel) proxyResult.result;
        }
        if (viewModel == null) {
            Logger2.info("MergePickupReturnFragment", "getCurrentTripFilter error because mMergePickupReturnViewModel is null!");
            return new PickupTripModel();
        }
        return viewModel.getTripSelectionState();
    }

    /**
     * Re-syncs the trip checkboxes to the trips in the given model.
     */
    public final void applyTripFilterData(@NonNull PickupTripModel tripFilterState) {
        if (PatchProxy.proxy(new Object[]{tripFilterState}, this, changeQuickRedirect, false, 2460, new Class[]{PickupTripModel.class}, Void.TYPE).isSupported) {
            return;
        }
        tripFilterAdapter.replaceData(syncTripCheckedState(tripFilterAdapter.getData(), tripFilterState.getTrips()));
    }

    @NonNull
    public final PickupTagModel getTempTagFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2464, new Class[0], PickupTagModel.class);
        if (proxyResult.isSupported) {
            return (PickupTagModel) proxyResult.result;
        }
        if (viewModel == null) {
            Logger2.info("MergePickupReturnFragment", "getTempTagFilter error because mMergePickupReturnViewModel is null!");
            return new PickupTagModel();
        }
        return viewModel.getTagSelectionState();
    }

    /**
     * Same as updateTagFilterHeader, using trip labels and the trip toggle.
     */
    public final void updateTripFilterHeader(PickupTripModel tripFilterState) {
        if (PatchProxy.proxy(new Object[]{tripFilterState}, this, changeQuickRedirect, false, 2457, new Class[]{PickupTripModel.class}, Void.TYPE).isSupported) {
            return;
        }
        createBinding().cbTripsFilter.setText(tripFilterState.getTripLabels());
        boolean hasTripSelection = !tripFilterState.isEmpty();
        createBinding().cbTripsFilter.setActivated(hasTripSelection);
        createBinding().bgTripsFilter.setActivated(hasTripSelection);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(MergePickupReturnViewModel.class);
        observeViewModel();
        itemAdapter = new MergePickupReturnItemAdapter(taskType);
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, itemAdapter);

        // Task type 1 shows the bottom sheet with both buttons. Any other type hides it here, and
        // onSuccess may show it again for type 3.
        if (taskType == 1) {
            createBinding().btnChangeReturnStatus.setText(StringResources.merge_accept_rat);
            createBinding().llMergeBottomSheet.setVisibility(View.VISIBLE);
            createBinding().btnPickup.setVisibility(View.VISIBLE);
        } else {
            createBinding().llMergeBottomSheet.setVisibility(View.GONE);
        }

        // Opens the return scan screen and passes where it was opened from. from_status is set
        // only for types 1 and 3, so other types send no status.
        createBinding().btnChangeReturnStatus.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2480, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", "home_list_page");
            if (taskType == 1) {
                bundle.putString("from_status", "To-do");
            } else if (taskType == 3) {
                bundle.putString("from_status", "On-Hold");
            }
            Router2.navigateWithExtrasAndContext("/rts/MergeReturnScanActivity", bundle, getContext());
        });
        // Does nothing when the pickup provider is missing or the fragment is detached. The
        // time-period event is tracked before the list opens.
        createBinding().btnPickup.setOnClickListener((v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2479, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            IPickupProvider provider = Router2.getProvider(IPickupProvider.class);
            if (provider != null && getActivity() != null) {
                PickupUnifyTracker.INSTANCE.trackPickupTimePeriod("time_period_from_enter_to_pickup_in_to_do_list");
                provider.openPickupList(getActivity());
            }
        }));

        // Runs last so the binding views it wires are already set up above.
        setupDropdownFilter();
    }

    @NonNull
    public final PickupTripModel getTempTripFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2466, new Class[0], PickupTripModel.class);
        if (proxyResult.isSupported) {
            return (PickupTripModel) proxyResult.result;
        }
        if (viewModel == null) {
            Logger2.info("MergePickupReturnFragment", "getTempTripFilter error because mMergePickupReturnViewModel is null!");
            return new PickupTripModel();
        }
        return viewModel.getTripFilterState();
    }

    /**
     * Resets the enabled flags, builds the dropdown with the mask and both entries, then wires the
     * mask and both lists. Ending with refreshHeaderFilterLayout hides the header until a data
     * refresh enables a filter.
     */
    public final void setupDropdownFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetFilterState();
        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(createBinding().viewFilterMask);
        List<Pair<DropdownController, DropdownAnchor>> items = buildDropdownItems();
        // Skips the loop for an empty list. buildDropdownItems as shown always returns two
        // entries.
        if (!StringCheckUtil.isCollectionEmpty(items)) {
            for (Pair<DropdownController, DropdownAnchor> item : items) {
                builder.addItem(item.first, item.second);
            }
        }
        dropdownController = builder.build();
        // Tapping the mask closes the dropdown and discards unconfirmed selections
        createBinding().viewFilterMask.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2474, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dropdownController.close(true);
            // The pending models are reset before the checkboxes are re-synced, so both end up
            // matching the committed filters.
            getTempTagFilter().copyFrom(getCurrentTagFilter());
            applyTagFilterData(getCurrentTagFilter());
            getTempTripFilter().copyFrom(getCurrentTripFilter());
            applyTripFilterData(getCurrentTripFilter());
        });
        
        setupTagFilterList();
        setupTripFilterList();
        refreshHeaderFilterLayout();
    }

    /**
     * Puts both keys back to false so the header starts hidden. Clearing first also drops any
     * other keys left in the map.
     */
    public void resetFilterState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        filterEnabledMap.clear();
        filterEnabledMap.put("key_tag_filter", false);
        filterEnabledMap.put("key_trip_filter", false);
    }

    /**
     * The banner appears only for task type 1 with at least one task and map display supported.
     * The navigate entry inside it is always hidden.
     */
    public final void updateBannerVisibility(boolean hasTask) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2440, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (taskType == 1 && hasTask && PickupMapUtils.isSupportDisplayMap()) {
            createBinding().layoutNavigateTip.getRoot().setVisibility(View.VISIBLE);
            if (PickupMapUtils.isSupportDisplayMap()) {
                createBinding().layoutNavigateTip.clDisplayInMap.setVisibility(View.VISIBLE);
                // The map entry refreshes the merge list and resets merge state through the
                // provider. It does nothing if the provider or the activity is missing.
                createBinding().layoutNavigateTip.clDisplayInMap.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2478, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    IPickupForMergeProvider provider = Router2.getProvider(IPickupForMergeProvider.class);
                    if (provider != null && getActivity() != null) {
                        provider.refreshMergeList(getActivity());
                        provider.resetMergeState();
                    }
                });
            } else {
                createBinding().layoutNavigateTip.clDisplayInMap.setVisibility(View.GONE);
            }
            createBinding().layoutNavigateTip.clNavigate.setVisibility(View.GONE);
        } else {
            createBinding().layoutNavigateTip.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Uses the fragment as lifecycle owner, so updates arrive only while it is active and the
     * observers are removed when it is destroyed.
     */
    public final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        viewModel.getPickupTagConfig().observe(this, this::refreshTagFilterList);
        viewModel.getTripOverview().observe(this, this::refreshTripFilterList);
        viewModel.getTransferProgress().observe(this, this::handleTransferTask);
    }

    public final void setupTagFilterList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps the pending model in step with each toggle. Reset is enabled only while at least
        // one tag is checked. A null item changes no model but still updates the reset button.
        tagFilterAdapter.setOnMultiCheckedChangeListener((t, pos, currentChecked, totalChecked, checkedDiff) -> {
            if (PatchProxy.proxy(new Object[]{t, pos, new Byte(currentChecked ? (byte) 1 : (byte) 0), totalChecked, checkedDiff}, this, changeQuickRedirect, false, 2473, new Class[]{PickupTagConfigBean.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            createBinding().tvResetTag.setEnabled(totalChecked > 0);
            if (t != null) {
                if (currentChecked) {
                    getTempTagFilter().addTag(t);
                } else {
                    getTempTagFilter().removeTag(t);
                }
            }
        });
        createBinding().rvTag.setAdapter(tagFilterAdapter);
        // Shows the tags in a two-column grid.
        createBinding().rvTag.setLayoutManager(new GridLayoutManager(createBinding().rvTag.getContext(), 2));
        // Reset clears only the pending model and unchecks all boxes. The committed filter and the
        // loaded list stay as they are until confirm.
        createBinding().tvResetTag.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2472, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            getTempTagFilter().clear();
            applyTagFilterData(getTempTagFilter());
            createBinding().tvResetTag.setEnabled(false);
        });
        createBinding().tvConfirmTag.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2471, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The header is drawn from the pending model before the copy. After the copy the
            // committed model holds the same values, so the header matches it.
            updateTagFilterHeader(getTempTagFilter());
            applyTagFilterAndReload();
        });
    }

    public final void setupTripFilterList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trip version of the tag listener: toggles add or remove trips in the pending trip model,
        // and totalChecked drives the reset button.
        tripFilterAdapter.setOnMultiCheckedChangeListener((t, pos, currentChecked, totalChecked, checkedDiff) -> {
            if (PatchProxy.proxy(new Object[]{t, pos, new Byte(currentChecked ? (byte) 1 : (byte) 0), totalChecked, checkedDiff}, this, changeQuickRedirect, false, 2470, new Class[]{PickupTripInfo.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            createBinding().tvResetTrips.setEnabled(totalChecked > 0);
            if (t != null) {
                if (currentChecked) {
                    getTempTripFilter().addTrip(t);
                } else {
                    getTempTripFilter().removeTrip(t);
                }
            }
        });
        createBinding().rvTrips.setAdapter(tripFilterAdapter);
        createBinding().rvTrips.setLayoutManager(new GridLayoutManager(createBinding().rvTrips.getContext(), 2));
        // Clears only the pending trip selection. Nothing reloads until confirm is tapped.
        createBinding().tvResetTrips.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2469, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            getTempTripFilter().clear();
            applyTripFilterData(getTempTripFilter());
            createBinding().tvResetTrips.setEnabled(false);
        });
        // Updates the trip header from the pending selection, then commits it and reloads the
        // pages.
        createBinding().tvConfirmTrips.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2468, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            updateTripFilterHeader(getTempTripFilter());
            applyTripFilterAndReload();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 2435, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(args);
        // The argument is read here, before initView, because the adapter and button setup there
        // depend on taskType.
        if (getArguments() != null) {
            taskType = getArguments().getInt("merge_pickup_return_task_type", 1);
        }
        // Type 1 asks for the notification check right away. onVisible repeats it when the
        // repository reports a new popup.
        if (taskType == 1) {
            showMergeTypeDialog();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2446, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a TabUpdateEvent with event code 101 and arg 7 or 1 turns pull-to-refresh back on.
        // Every other event is ignored.
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            if (tabUpdateEvent.getEvent() != 101) {
                return;
            }
            if (tabUpdateEvent.getArg() == 7 || tabUpdateEvent.getArg() == 1) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public Single<Result<PagingBean<MergeTaskItemEntity>>> loadPagingBean(int offset, int limit, boolean pullDown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit), new Byte(pullDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2441, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return viewModel.fetchMergeTaskPage(offset, limit, pullDown);
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<MergeTaskItemEntity> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect, false, 2445, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (taskType == 3) {
            createBinding().btnChangeReturnStatus.setText(StringResources.merge_update_return_status);
            createBinding().llMergeBottomSheet.setVisibility(pagingBean.originCount > 0 ? View.VISIBLE : View.GONE);
        }
        // Task presence is judged from the adapter's data and not from pagingBean, so for example
        // an empty refresh after a full list hides the banner once the adapter is empty.
        if (taskType == 1) {
            updateBannerVisibility(!itemAdapter.getData().isEmpty());
        }
    }
}
