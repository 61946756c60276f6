/*
 * Shows a paged, multi-select list of pickup and transfer tasks that wait for handover, and passes
 * the selected ones to IPickupForMergeProvider to merge. Each page comes from searchByTag in
 * loadPagingBean, which notifies hooks and an optional listener, then wraps each
 * MergeAddressPointInfo in a CheckedItem for the nested adapter to draw. The adapter's check
 * callbacks keep the selected count, the handover button and the select-all box in step. The
 * handover button turns the checked rows into two ID lists plus order totals. initView sets
 * offlineSupported once, and that flag decides whether the adapter shows the handover-receiving
 * tag on rows.
 */
package com.dalveren.spx.merge.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.bean.MergePickupReturnTaskBean;
import com.dalveren.spx.merge.bean.MergePickupTaskBriefInfo;
import com.dalveren.spx.merge.bean.MergeTransferTaskBriefInfo;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.databinding.FragmentPickupToHandoverTaskListBinding;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.transfer.HandoverProgress;
import com.dalveren.spx.transfer.TransferUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Its paging base class is typed on CheckedItem wrappers, so each row carries its own checked
 * state next to the MergeAddressPointInfo it shows.
 */
public class PickupCheckableToHandOverFragment
    extends BaseViewBindingPagingFragment<CheckedItem<MergeAddressPointInfo>, FragmentPickupToHandoverTaskListBinding> {

    /**
     * Robust patch hook; each method below first offers its arguments to PatchProxy and returns
     * the patch's result when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Made in the constructor rather than in initView, so the adapter exists before the paging
     * helper and listeners are attached to it.
     */
    public CheckableToHandoverTaskAdapter taskAdapter;
    /**
     * True only when an IPickupProvider is found and reports isPickupRunning; copied into the
     * adapter as handoverStatusEnabled.
     */
    public boolean offlineSupported;

    /**
     * Optional and may stay null; it is read once per successful response in loadPagingBean.
     */
    public OnPageDataResponseListener pageDataResponseListener;

    public PickupCheckableToHandOverFragment() {
        taskAdapter = new CheckableToHandoverTaskAdapter();
    }

    /**
     * Factory that attaches an empty Bundle as arguments, so getArguments() on the new fragment is
     * not null.
     */
    public static PickupCheckableToHandOverFragment newInstance() {
        // When a loaded patch claims this call, its fragment is returned and the normal
        // construction below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2489, new Class[0],
            PickupCheckableToHandOverFragment.class);
        if (result.isSupported) {
            return (PickupCheckableToHandOverFragment) result.result;
        }
        PickupCheckableToHandOverFragment fragment = new PickupCheckableToHandOverFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires the paging list, the select-all box, the check callbacks and the handover button; the
     * paging helper must be set up here before any page loads.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2490, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
        // A missing provider counts as false, so rows then never show the handover-receiving tag.
        offlineSupported = pickupProvider != null && pickupProvider.isPickupRunning();
        taskAdapter.setHandoverStatusEnabled(offlineSupported);
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, taskAdapter);
        // Starts hidden; onSuccess shows the bottom bar only once a page reports at least one
        // item.
        createBinding().rlToHandoverBottom.setVisibility(View.GONE);

        // The click fires after the box has toggled, so isChecked is already the new state the
        // user wants applied to every row.
        createBinding().cbSelectAllTask.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2500, new Class[]{View.class},
                void.class).isSupported) {
                return;
            }
            if (createBinding().cbSelectAllTask.isChecked()) {
                taskAdapter.checkAll();
            } else {
                taskAdapter.uncheckAll();
            }
        });

        // Runs on every row check change, including those caused by checkAll and uncheckAll.
        taskAdapter.setOnMultiCheckedChangeListener(
            (model, position, checked, checkedCount, checkableCount) -> {
                if (PatchProxy.proxy(new Object[]{model, new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0), new Integer(checkedCount), new Integer(checkableCount)}, this, changeQuickRedirect, false, 2499,
                    new Class[]{MergeAddressPointInfo.class, int.class, boolean.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                updateSelectedCount(taskAdapter.getCheckedCount());
                // Select-all is ticked only when every checkable row is checked and there is at
                // least one: 3 of 3 ticks it, 2 of 3 or 0 of 0 leaves it clear.
                createBinding().cbSelectAllTask.setChecked(checkedCount == checkableCount && checkableCount > 0);
            });

        // Sets the button state and count text for the empty selection before any row is checked.
        updateSelectedCount(taskAdapter.getCheckedCount());

        createBinding().tvHandover.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2498, new Class[]{View.class},
                void.class).isSupported) {
                return;
            }
            // With no row checked, only a toast is shown and nothing is merged.
            if (taskAdapter.getCheckedCount() >= 1) {
                List<MergeAddressPointInfo> toHandoverList = taskAdapter.getCheckedItemList();
                List<String> pickupTaskIdList = new ArrayList<>();
                List<String> transferTaskIdList = new ArrayList<>();
                boolean illegal = false;
                int totalOrderCount = 0;
                int totalOnHoldCount = 0;
                // Example: a pickup row with taskType 0, 5 orders and 1 on hold plus a transfer
                // row with 3 orders gives pickup IDs [pickup], transfer IDs [transfer], 8 orders
                // and 1 on hold.
                for (MergeAddressPointInfo info : toHandoverList) {
                    MergePickupTaskBriefInfo pickupTaskBriefInfo = info.getPickupTaskBriefInfo();
                    MergeTransferTaskBriefInfo transferTaskBriefInfo = info.getTransferBriefInfo();
                    // A row with neither brief info marks the selection as illegal and stops the
                    // loop, leaving the lists only partly filled.
                    if (pickupTaskBriefInfo == null && transferTaskBriefInfo == null) {
                        illegal = true;
                        break;
                    }
                    if (pickupTaskBriefInfo != null) {
                        totalOrderCount += pickupTaskBriefInfo.getOrderQuantity();
                        totalOnHoldCount +=
                            pickupTaskBriefInfo
                                .getOnHoldOrderQuantity();
                        // Pickup infos with task type 1 or 0 go to the pickup list; any other type
                        // goes to the transfer list under its pickup task ID.
                        if (pickupTaskBriefInfo.getTaskType() == 1
                            || pickupTaskBriefInfo.getTaskType() == 0) {
                            pickupTaskIdList.add(pickupTaskBriefInfo.getPickupTaskId());
                        } else {
                            transferTaskIdList.add(pickupTaskBriefInfo.getPickupTaskId());
                        }
                    }
                    // A row holding both infos counts its orders twice, once per info, and adds an
                    // ID to each list it qualifies for; on-hold orders come only from pickup
                    // infos.
                    if (transferTaskBriefInfo != null) {
                        totalOrderCount += transferTaskBriefInfo.getOrderQuantity();
                        transferTaskIdList.add(transferTaskBriefInfo.getTransferTaskId());
                    }
                }

                // Only IDs in the pickup list are checked with isMergeable; the first match stops
                // the scan.
                IPickupForMergeProvider pickupForMergeProvider = Router2.getService(IPickupForMergeProvider.class);
                boolean exitsOfflineNotUploaded = false;
                if (pickupForMergeProvider != null) {
                    for (String id : pickupTaskIdList) {
                        if (pickupForMergeProvider.isMergeable(id)) {
                            exitsOfflineNotUploaded = true;
                            break;
                        }
                    }
                }
                // This check runs before the illegal check, so a pickup waiting for offline upload
                // shows its own toast even if a bad row was found.
                if (exitsOfflineNotUploaded) {
                    ToastUtils.showShortToast(
                        StringResources.merge_pickup_wait_offline_data_upload_tips);
                    return;
                }

                // No merge happens for a selection containing a row without brief info.
                if (illegal) {
                    ToastUtils.showShortToast(StringResources.internal_error);
                    return;
                }

                // Without the provider the button does nothing further; the fragment's activity is
                // cast to BaseActivity for the call.
                if (pickupForMergeProvider != null) {
                    pickupForMergeProvider.mergePickups((BaseActivity) PickupCheckableToHandOverFragment.this.getActivity(),
                        pickupTaskIdList, transferTaskIdList, totalOrderCount, totalOnHoldCount);
                }
            } else {
                ToastUtils.showShortToast(StringResources.msg_please_select_task);
            }
        });
    }

    /**
     * Posts the total as a string in an ExpressNumsEntity on the default EventBus, unless
     * shouldPostRetrievedNum says not to.
     */
    public final void postRetrievedNum(int num) {
        if (PatchProxy.proxy(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 2494,
            new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (shouldPostRetrievedNum()) {
            ExpressNumsEntity expressNumsEntity = new ExpressNumsEntity();
            expressNumsEntity.setRetrievedNum(String.valueOf(num));
            EventBus.getDefault().post(expressNumsEntity);
        }
    }

    /**
     * Overridable switch for postRetrievedNum; here it always allows posting.
     */
    public boolean shouldPostRetrievedNum() {
        return true;
    }

    /**
     * 更新多选模式选中数量统计
     */
    public void updateSelectedCount(int selectCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectCount)}, this, changeQuickRedirect, false, 2491,
            new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The button is both activated and enabled only for a count above zero, so it can't be
        // pressed with nothing selected.
        createBinding().tvHandover.setActivated(selectCount > 0);
        createBinding().tvHandover.setEnabled(selectCount > 0);
        // bottom info
        createBinding().tvTotalTaskQuantity.setText(getString(StringResources.merge_to_handover_total_task, selectCount));
    }

    /**
     * Re-enables pull-to-refresh only for a TabUpdateEvent whose event is 101 and whose arg is 7;
     * every other event is ignored.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2492, new Class[]{BaseEvent.class},
            void.class).isSupported) {
            return;
        }
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent eventEntity = (TabUpdateEvent) event;
            if (eventEntity.getEvent() == 101) {
                if (eventEntity.getArg() == 7) {
                    setRefreshEnabled(true);
                }
            }
        }
    }

    /**
     * Loads one page by handover type; the Single goes through doOnSuccess then map, so the hooks
     * and listener run before the list is converted.
     */
    @Override
    public Single<Result<PagingBean<CheckedItem<MergeAddressPointInfo>>>> loadPagingBean(final int page,
        final int pageSize,
        final boolean isCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isCache ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 2493, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return MergeApiManager.getInstance().getApiService()
            .searchByTag(page, pageSize, getHandoverType(), null, null)
            .doOnSuccess(resp -> {
                if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), resp}, this, changeQuickRedirect, false, 2497,
                    new Class[]{int.class, int.class, Result.class}, void.class).isSupported) {
                    return;
                }
                // Both hooks need handover detail; without data or detail neither
                // onHandoverDetailReceived nor the listener is called.
                if (resp.data != null && resp.data.getHandoverDetail() != null) {
                    onHandoverDetailReceived(resp.data.getHandoverDetail(), page, pageSize, getHandoverType(), resp.data.getTotal() > 0);
                    // Copied to a local so the null check and the call use the same listener even
                    // if setOnPageDataResponseListener runs at the same time.
                    final OnPageDataResponseListener responseListener = pageDataResponseListener;
                    if (responseListener != null) {
                        responseListener.onPageDataResponse(getHandoverType(), resp.data.getTotal());
                    }
                }
            })
            .map(resp -> {
                // Turns the API result into the paging base class's result type while keeping the
                // original retcode and message.
                PatchProxyResult mapResult = PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 2496,
                    new Class[]{Result.class}, Result.class);
                if (mapResult.isSupported) {
                    return (Result) mapResult.result;
                }
                List<MergeAddressPointInfo> data = new ArrayList<>();
                // Only a strict success posts the total, takes the rows and calls
                // onHandoverDetailLoaded; otherwise the page is an empty list.
                if (resp.isStrictSuccess()) {
                    postRetrievedNum(resp.data.getTotal());
                    data = resp.data.getMergeAddressPointInfoList();
                    onHandoverDetailLoaded(resp.data.getHandoverDetail(), resp.data.getTotal());
                }
                // Every row is wrapped by generateMultiCheckedList with false, giving the adapter
                // CheckedItem entries to track selection on.
                return new Result<>(PagingBean.fromList(CheckedItem.generateMultiCheckedList(data, false)), resp.retcode, resp.message);
            });
    }

    /**
     * Replaces any earlier listener; passing null stops the page callbacks.
     */
    public void setOnPageDataResponseListener(OnPageDataResponseListener listener) {
        this.pageDataResponseListener = listener;
    }

    /**
     * Empty hook called from doOnSuccess with the page request and whether total is above zero; it
     * runs for every response carrying handover detail.
     */
    public void onHandoverDetailReceived(@NonNull HandoverProgress handoverProgress,
        int page,
        int pageSize,
        int type,
        boolean hasData) {
    }

    /**
     * Empty hook called from map only after a strict success, with the same detail and the
     * response total.
     */
    @WorkerThread
    public void onHandoverDetailLoaded(HandoverProgress handoverProgress, int total) {
    }

    /**
     * Called after a page loads; only the bottom bar's visibility depends on the page here.
     */
    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<MergeAddressPointInfo>> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect, false, 2495,
            new Class[]{PagingType.class, PagingBean.class}, void.class).isSupported) {
            return;
        }

        // The bar hides when originCount is zero or less, so an empty list has no handover
        // controls.
        createBinding().rlToHandoverBottom.setVisibility(pagingBean.originCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sent to searchByTag and to the page listener; overriding it changes which handover list is
     * requested.
     */
    public int getHandoverType() {
        return 2;
    }

    /**
     * Multi-choice row adapter that draws a transfer task or a pickup task per row and gates the
     * receiving tag on handoverStatusEnabled.
     */
    public static class CheckableToHandoverTaskAdapter extends MultiChoiceAdapter<MergeAddressPointInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set from the fragment's offlineSupported; read through shouldShowHandoverReceiving on
         * every bind.
         */
        public boolean handoverStatusEnabled;

        /**
         * Uses the pickup-to-handover row layout and starts with no data, which the paging helper
         * fills later.
         */
        public CheckableToHandoverTaskAdapter() {
            super(MergeLayouts.item_pickup_to_handover_task, null, false);
        }

        /**
         * The check box state is set first, so even a row with a null model shows the right
         * checked state.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<MergeAddressPointInfo> item) {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 2482,
                new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
                return;
            }
            getCompoundButton(holder).setChecked(item.isCurrentChecked());

            MergeAddressPointInfo mergeAddressPointInfo = item.getModel();

            if (mergeAddressPointInfo == null) {
                return;
            }

            // Transfer info wins when a row has both kinds; the pickup binder runs only without
            // transfer info.
            if (mergeAddressPointInfo.getTransferBriefInfo() != null) {
                bindTransferTask(holder, mergeAddressPointInfo.getTransferBriefInfo());
            } else if (mergeAddressPointInfo.getPickupTaskBriefInfo() != null) {
                bindPickupTask(holder, mergeAddressPointInfo);
            }
        }

        /**
         * Drop-off tasks show a fixed title and hide the address line; other tasks show the point
         * name and address and turn the address back on.
         */
        public final void bindPickupTask(@NonNull BaseViewHolder holder, @NonNull MergeAddressPointInfo model) {
            if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 2483,
                new Class[]{BaseViewHolder.class, MergeAddressPointInfo.class}, void.class).isSupported) {
                return;
            }
            TextView tvPointName = holder.getView(ResourceIds.tv_task_point_name);
            TextView tvTaskAddress = holder.getView(ResourceIds.tv_task_address);

            if (model.isDropOffTask()) {
                tvPointName.setText(holder.itemView.getContext()
                    .getString(StringResources.pickup_title_drop_off_task));
                tvTaskAddress.setVisibility(View.GONE);
            } else {
                tvPointName.setText(model.getAddressPointName());
                tvTaskAddress.setText(model.getAddressPointAddress());
                tvTaskAddress.setVisibility(View.VISIBLE);
            }

            bindPickupTags(holder, model);

            // The pickup quantity and the click that opens pickup detail are bound only when
            // pickup info is present.
            if (model.getPickupTaskBriefInfo() != null) {
                TextView tvPickedUpQuantity = holder.getView(ResourceIds.tv_picked_up_quantity);
                tvPickedUpQuantity.setText(AppContextHolder.getContext()
                    .getString(
                        StringResources.merge_picked_up_count,
                        model.getPickupTaskBriefInfo().getOrderQuantity()));

                // The click opens the pickup detail screen for this row's pickup task ID, passing
                // false, through IPickupProvider when one is found.
                holder.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{model, view}, null, changeQuickRedirect, true, 2488,
                        new Class[]{MergeAddressPointInfo.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
                    if (pickupProvider != null) {
                        pickupProvider.openPickupDetail(view.getContext(),
                            model.getPickupTaskBriefInfo().getPickupTaskId(), false);
                    }
                });
            }

        }

        /**
         * Fills a transfer row with a fixed title, the counterpart and order count, and makes a
         * click print a merge label.
         */
        public final void bindTransferTask(@NonNull final BaseViewHolder holder, @NonNull MergeTransferTaskBriefInfo taskBriefInfo) {
            if (PatchProxy.proxy(new Object[]{holder, taskBriefInfo}, this, changeQuickRedirect, false, 2485,
                new Class[]{BaseViewHolder.class, MergeTransferTaskBriefInfo.class}, void.class).isSupported) {
                return;
            }
            final Context context = holder.itemView.getContext();
            TextView tvPointName = holder.getView(ResourceIds.tv_task_point_name);
            tvPointName.setText(context.getString(StringResources.handover_parcel));
            final int type;
            final String addressPointAddress;
            // If the current user is the transferor, type is 1 and the receiver is shown;
            // otherwise type is 2 and the transferor is shown.
            boolean isFromTransfer = TransferUtils.isCurrentUser(taskBriefInfo.getTransferorId());
            if (isFromTransfer) {
                type = 1;
                addressPointAddress = TransferUtils.formatTargetWithId(1, taskBriefInfo.getReceiverId(), taskBriefInfo.getReceiverName());
            } else {
                type = 2;
                addressPointAddress = TransferUtils.formatTargetWithId(2, taskBriefInfo.getTransferorId(), taskBriefInfo.getTransferorName());
            }
            bindTransferTags(holder, taskBriefInfo);
            TextView tvTaskAddress = (TextView) holder.getView(ResourceIds.tv_task_address);
            tvTaskAddress.setText(addressPointAddress);

            // Formats the raw string with String.format, where the pickup row passes the count to
            // getString instead.
            holder.setText(ResourceIds.tv_picked_up_quantity, String.format(context.getString(StringResources.merge_picked_up_count), taskBriefInfo.getOrderQuantity()));

            // The lambda captures context, type and the formatted counterpart, so the printed
            // label uses the values computed at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{context, new Integer(type), taskBriefInfo, addressPointAddress, view}, null, changeQuickRedirect,
                    true, 2487,
                    new Class[]{Context.class, int.class, MergeTransferTaskBriefInfo.class, String.class,
                        View.class}, void.class).isSupported) {
                    return;
                }
                IPickupForMergeProvider pickupForMergeProvider = Router2.getService(IPickupForMergeProvider.class);
                if (pickupForMergeProvider != null) {
                    // Passes 2, the type from above, the transfer task ID, its order quantity, 0
                    // and the counterpart text to printMergeLabel.
                    pickupForMergeProvider.printMergeLabel(context, 2, type,
                        taskBriefInfo.getTransferTaskId(),
                        taskBriefInfo.getOrderQuantity(),
                        0,
                        addressPointAddress);
                }

            });
        }

        /**
         * The tag bar appears only when pickup info exists and shouldShowHandoverReceiving passes
         * for its receiving status; otherwise the whole tag layout is hidden.
         */
        public final void bindPickupTags(BaseViewHolder holder, MergeAddressPointInfo addressPointInfo) {
            if (PatchProxy.proxy(new Object[]{holder, addressPointInfo}, this, changeQuickRedirect, false, 2484,
                new Class[]{BaseViewHolder.class, MergeAddressPointInfo.class}, void.class).isSupported) {
                return;
            }
            final MergePickupTaskBriefInfo mergePickupTaskBriefInfo = addressPointInfo.getPickupTaskBriefInfo();
            boolean hasTag = false;
            // With a null pickup info the condition is false, so hasTag stays false and only the
            // tag layout is hidden.
            if (mergePickupTaskBriefInfo != null && shouldShowHandoverReceiving(mergePickupTaskBriefInfo.showHandoverReceivingStatus())) {
                hasTag = true;
                TextView tvStatusHandoverReceiving = holder.getView(ResourceIds.tv_status_station_handover_receiving);
                tvStatusHandoverReceiving.setText(mergePickupTaskBriefInfo.getHandoverReceivingDesc());
                tvStatusHandoverReceiving.setVisibility(mergePickupTaskBriefInfo.showHandoverReceivingStatus() ?
                    View.VISIBLE : View.GONE);
            }
            // Always set, so a reused row view loses a tag bar left over from an earlier binding.
            holder.getView(ResourceIds.ll_tag_layout).setVisibility(hasTag ? View.VISIBLE : View.GONE);
        }

        /**
         * Same tag rule as bindPickupTags, applied to a transfer info that bindTransferTask
         * already checked is non-null.
         */
        public final void bindTransferTags(BaseViewHolder holder, MergeTransferTaskBriefInfo taskBriefInfo) {
            if (PatchProxy.proxy(new Object[]{holder, taskBriefInfo}, this, changeQuickRedirect, false, 2486,
                new Class[]{BaseViewHolder.class, MergeTransferTaskBriefInfo.class}, void.class).isSupported) {
                return;
            }
            boolean showHandoverReceivingTag = shouldShowHandoverReceiving(taskBriefInfo.showHandoverReceivingStatus());
            if (showHandoverReceivingTag) {
                TextView tvStatusHandoverReceiving = (TextView) holder.getView(ResourceIds.tv_status_station_handover_receiving);
                tvStatusHandoverReceiving.setText(taskBriefInfo.getHandoverReceivingDesc());
                tvStatusHandoverReceiving.setVisibility(taskBriefInfo.showHandoverReceivingStatus() ?
                    View.VISIBLE : View.GONE);
            }
            // Always set, so tag bars on reused row views follow the current row.
            holder.getView(ResourceIds.ll_tag_layout).setVisibility(showHandoverReceivingTag ? View.VISIBLE : View.GONE);
        }

        /**
         * Applies only to rows bound after the call.
         */
        public void setHandoverStatusEnabled(boolean handoverStatusEnabled) {
            this.handoverStatusEnabled = handoverStatusEnabled;
        }

        /**
         * The tag shows only when both the adapter flag and the row's own status are true.
         */
        public final boolean shouldShowHandoverReceiving(boolean statusVisible) {
            return handoverStatusEnabled && statusVisible;
        }

        /**
         * Gives the multi-choice base class the row's check button so it can show and toggle each
         * row's checked state.
         */
        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2481,
                new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (result.isSupported) {
                return (CompoundButton) result.result;
            }
            return (CompoundButton) holder.getView(ResourceIds.merge_compound_button);
        }
    }

    /**
     * Gets the handover type and the response total after each successful page that includes
     * handover detail.
     */
    public interface OnPageDataResponseListener {
        void onPageDataResponse(int type, int orderCount);
    }
}
