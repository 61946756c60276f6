/*
 * Shows the courier's to-do deliveries as expandable groups in a RecyclerView that sits inside a
 * sticky header layout, with pull-to-refresh and load-more. It attaches itself to a
 * GroupingListPresenter in onCreate and builds the adapter, drag helper and listeners in initView.
 * The presenter then answers through the GroupingListView callbacks here, and many of those pass
 * straight on to the static helpers SearchViewUpdates and GroupingViewHelper. The first load runs
 * only once the fragment is both resumed and visible. Group creation goes from the input dialog to
 * the presenter, and the result comes back through showGroupDetail.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Service;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.contract.SearchViewUpdates;
import com.dalveren.spx.base.event.TitleVisibleEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.contract.GroupingListView;
import com.dalveren.spx.delivery.contract.GroupingViewHelper;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.ExpressListPresenter;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.helper.RecyclerItemDragHelper;
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity;
import com.dalveren.spx.delivery.ui.adapter.GroupingExpandableAdapter;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.widget.FixLinearLayoutManager;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.dialog.InputDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryGroupingFragment extends BaseFragment implements GroupingListView,
        SwipeRefreshLayout.OnRefreshListener,
        CustomSwipeRefreshLayout.OnLoadListener {

    @BindView(ViewIds.sticky_frame_layout)
    public StickyHeaderLayout mStickyHeaderLayout;

    @BindView(ViewIds.group_sticky_layout)
    public RelativeLayout mStickyShowLayout;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(ViewIds.swipe_refresh_layout)
    public CustomSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initRecyclerView. It is shared with the sticky header layout, and both long-press
     * listeners use it to start dragging a child row or a whole group.
     */
    public RecyclerItemDragHelper mDragHelper;
    public GroupingExpandableAdapter groupingAdapter;
    /**
     * The fragment attaches itself in onCreate and detaches in onDestroyView. Every data request
     * and user action here goes through this presenter.
     */
    public TodoGroupingView mPresenter = new GroupingListPresenter();
    /**
     * Set from the account's getUid2 in onCreate and passed to showTimeRange when a new group is
     * created.
     */
    public long mTaskId;
    /**
     * Paging state is kept only through the setters below. It is passed unchanged into every
     * presenter request so the presenter can resume from it.
     */
    public int mPageIndex;
    public boolean mHasMore;
    /**
     * Counts load-more requests for the current group. It returns to 0 whenever a group's orders
     * are requested from offset 0 and goes up by one for each later page.
     */
    public int mRequestOffset = 0;
    /**
     * Index of the group that was last expanded or had orders requested. onLoad uses it to decide
     * which group's children to page in.
     */
    public int mHeaderPosition;
    /**
     * Replaced each time showCreateGroupDialog runs. showGroupDetail uses it directly, so it must
     * run only after the dialog has been created.
     */
    public InputDialog inputDialog;
    /**
     * Stays true until the first load, so loadDataIfVisible fetches data once and later updates
     * come only from refresh or load-more.
     */
    public boolean mNeedLoad = true;
    public boolean mIsResumed = false;
    /**
     * Built on first use in setLoadingVisible2 and then reused for every show and hide.
     */
    public Dialog mLoadingDialog = null;
    /**
     * Starts as null in onCreate and is registered in initRecyclerView. onDestroyView unregisters
     * it only when it is not null.
     */
    public NewExpressListAdapter.TodoCallPhoneReceiver mCallPhoneReceiver = null;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_delivery_grouping_list;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadDataIfVisible();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegacyLogUtils.logWarn("Delivery_DeliveryGroupingFragment","onCreate ");
        // Attaching this early means the presenter already has a view by the time initView builds
        // the adapter that is handed that presenter.
        mPresenter.attachGroupingView(this);
        mTaskId = AccountManager.getInstance().getUid2();
        mCallPhoneReceiver = null;
    }

    @Override
    public void initView() {
        LegacyLogUtils.logWarn("Delivery_DeliveryGroupingFragment","initView ");
        initRecyclerView();
    }

    /**
     * The load runs only when both mNeedLoad and mIsResumed are true. Whichever comes second of
     * onVisible and markResumed with isVisible triggers it. When the driver grouping toggle is on
     * and the stored preference (true if never set) allows it, the presenter is asked for its page
     * state instead of the plain group list.
     */
    public final void loadDataIfVisible() {
        LegacyLogUtils.logWarn("Delivery_DeliveryGroupingFragment","enter onVisible ");
        if (mNeedLoad && mIsResumed) {
            if(FeatureToggles.isDriverGroupingEnabled() && PreferenceUtils.getBoolean(getContext(), "KEY_RECOMMEND_REQUEST_SP", true)) {
                mPresenter.showPageState(1,mPageIndex, mHasMore);
            } else {
                requestGroupList(true, false);
            }
            // Cleared after either branch, so later visibility changes never reload.
            mNeedLoad = false;
        }
    }

    public void markResumed() {
        // mIsResumed is never set back to false here, so after the first call only mNeedLoad gates
        // loading.
        mIsResumed = true;
        if (isVisible()) {
            loadDataIfVisible();
        }
    }

    @Override
    public void onDestroyView() {
        LegacyLogUtils.logWarn("Delivery_DeliveryGroupingFragment","onDestroyView");
        // The presenter is detached before the view is torn down so it stops calling back into
        // views that are being destroyed.
        mPresenter.detach();
        if (mCallPhoneReceiver != null && getContext() != null) {
            // Uses the same context whose registerReceiver call in initRecyclerView this matches.
            getContext().unregisterReceiver(mCallPhoneReceiver);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Marks a shipment as contacted in the adapter using the event's title and visibility.
        // This relies on initView having built groupingAdapter before any such event arrives.
        if (event instanceof TitleVisibleEvent) {
            groupingAdapter.markShipmentContacted(((TitleVisibleEvent) event).getTitle(),
                    ((TitleVisibleEvent) event).isVisible());
        }
    }

    /**
     * isFirst is true only for the initial load. Pull-to-refresh passes false for both flags. If
     * the sticky header layout isn't bound, nothing is requested.
     */
    public void requestGroupList(boolean isFirst, boolean isLoad) {
        if (mStickyHeaderLayout != null) {
            mPresenter.setFilterState(mPageIndex, mHasMore,isFirst,isLoad);
            // The presenter gets the filter state first, so the refresh that follows runs with the
            // current page index and flags.
            mStickyHeaderLayout.refresh();
        }
    }

    @Override
    public void showLoadError(boolean isLoadMore) {
        SearchViewUpdates.hideLoading(this, isLoadMore);
    }

    @Override
    public void showProgress(boolean isLoadMore) {
        SearchViewUpdates.showEmpty(this, isLoadMore);
    }

    @Override
    public void hideProgress(boolean isLoadMore) {
        SearchViewUpdates.showLoading(this, isLoadMore);
    }

    @Override
    public void showTodoGroupings(List<TodoGroupingSequenceBean> lists) {
        // Both swipe indicators are stopped before the data is replaced, so neither the refresh
        // spinner nor the load-more spinner stays up after the result arrives.
        mSwipeRefreshLayout.setLoading(false);
        mSwipeRefreshLayout.setRefreshing(false);
        groupingAdapter.setGroupData(lists);
    }

    @Override
    public void showSearchResults(boolean success, String query, int total, @NonNull List<SearchDisplayEntity> items) {
        SearchViewUpdates.showSearchPage(this, success, query, total, items);
    }

    @Override
    public void updateCheckedItems(List<CheckedItem<GroupingOrderDisplayEntity>> checkedItemList, int position, boolean navigate) {
        GroupingViewHelper.notifyGroupingChanged(this, checkedItemList, position, navigate);
    }

    @Override
    public void showCheckedOrders(boolean isLoadMore, String failWith, int position, int status, @NonNull List<CheckedItem<GroupingOrderDisplayEntity>> groupedItems, boolean hasMore) {
        GroupingViewHelper.renderGroupingPage(this, isLoadMore, failWith, position, status, groupedItems, hasMore);
    }

    @Override
    public void showRecommendGroups(List<TodoGroupingSequenceBean> lists) {
        GroupingViewHelper.showSelectedOrders(this, lists);
    }

    @Override
    public void showPendingGroupings(List<TodoGroupingSequenceBean> lists) {
        GroupingViewHelper.showUnselectedOrders(this, lists);
    }

    @Override
    public void updateGroupingStatus(String status, boolean ready) {
        GroupingViewHelper.showToast(this, status, ready);
    }

    @Override
    public void appendExpressList(int startIndex, List<ExpressDisplayEntity> newItems, boolean hasMore) {
        // Works like showTodoGroupings, but the orders are placed into a group starting at
        // startIndex, and hasMore records whether further pages exist.
        mSwipeRefreshLayout.setLoading(false);
        mSwipeRefreshLayout.setRefreshing(false);
        groupingAdapter.setGroupOrderDetailData(startIndex, newItems, hasMore);
    }

    @Override
    public String getPageId() {
        return "lm_todo_list_group";
    }

    @Override
    public void onRefresh() {
        requestGroupList(false, false);
    }

    @Override
    public void onLoad() {
        // Pages in more children for the group in mHeaderPosition. A true result means a request
        // started and the loading toast is shown. A false result means that group has nothing more
        // to load.
        if (groupingAdapter.loadMoreChildData(mHeaderPosition)) {
            ToastUtils.showShortToast(getString(DeliveryStringIds.loading));
        } else {
            ToastUtils.showShortToast(DeliveryStringIds.no_more_data);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    /**
     * Builds a fresh input dialog each time. The confirm text starts in the dimmed orange colour
     * and turns brighter only while the field holds text.
     */
    public final void showCreateGroupDialog() {
        inputDialog = new InputDialog(getContext(), LayoutIds.common_dialog_input);
        inputDialog.setText(ViewIds.tv_cancel, getString(DeliveryStringIds.cancel))
                .setText(ViewIds.tv_confirm, getString(DeliveryStringIds.confirm))
                .setText(ViewIds.tv_message, getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_msg))
                .setText(ViewIds.tv_title, getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_title))
                .setTextColor(ViewIds.tv_confirm, ColorRes2.orange_opacity_50)
                .setOnViewClick(ViewIds.tv_cancel, null, "cancel")
                .setTrackingName("lm_todo_list_group_create_group");
        inputDialog.setInputIds(ViewIds.edit_text1);
        final EditText editText = (EditText) inputDialog.findViewById(ViewIds.edit_text1);
        final PdaTextView confirmText = (PdaTextView) inputDialog.findViewById(ViewIds.tv_confirm);
        final ImageView clearIcon = (ImageView) inputDialog.findViewById(ViewIds.iv_clear_input);
        editText.setSingleLine();
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit. Empty text dims confirm, hides the clear icon and
                // hides any earlier hint such as the one showGroupDetail displays.
                confirmText.setTextColor(TextUtils.isEmpty(s)
                        ? getResources().getColor(ColorRes2.orange_opacity_50)
                        : getResources().getColor(ColorRes2.orange_light));
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() <= 0) {
                    inputDialog.setViewVisibility(ViewIds.tv_input_hint, View.GONE);
                }
            }
        });
        clearIcon.setOnClickListener(v -> {
            if (editText != null) {
                editText.setText(null);
            }
        });
        // Empty input is ignored and leaves the dialog open. A name rejected by isValidGroupName
        // shows a toast. Any other name goes to the presenter, which replies through
        // showGroupDetail.
        inputDialog.setConfirm(ViewIds.tv_confirm, strings -> {
            if (TextUtils.isEmpty(strings[0])) {
                return;
            }
            if (!GroupingListPresenter.isValidGroupName(strings[0])) {
                ToastUtils.showShortToast(getString(DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips));
                return;
            }
            mPresenter.openOrderDetail(getActivity(), strings[0]);
            TrackingUtils.logEvent("btn_lm_todo_list_group_create_group_confirm");
        });
        inputDialog.show();
        // Set after show(), so tapping outside the dialog closes it.
        inputDialog.setCanceledOnTouchOutside(true);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void showGroupDetail(String groupName, boolean isSuccess, boolean isLimit) {
        if (isSuccess) {
            if (inputDialog.isShowing()) {
                inputDialog.setText(ViewIds.tv_input_hint, getString(DeliveryStringIds.text_delivery_grouping_create_group_dialog_hint));
                inputDialog.setTextColor(ViewIds.tv_input_hint, ColorRes2.payment_fail);
                inputDialog.setViewVisibility(ViewIds.tv_input_hint, View.VISIBLE);
            }
        } else {
            inputDialog.dismiss();
            if (isLimit) {
                // The notice formats the configured maximum group count into its message. It hides
                // the title and cancel button, and the setCancelable call below stops the back key
                // from closing it.
                FluentDialog fluentDialog = new FluentDialog(getContext(), LayoutIds.dialog_notify_normal_new)
                        .setText(ViewIds.tv_message,
                                getContext().getString(DeliveryStringIds.text_grouping_create_folder_max_limit_tips,
                                        ConfigManager.getInstance().getDeliveryGroupingMaxGroupNum2()
                        ))
                        .setTextColor(ViewIds.tv_message, ColorRes2.message_color_in_dialog_with_no_title)
                        .setTextRes(ViewIds.tv_confirm, DeliveryStringIds.got_it)
                        .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                        .setViewVisibility(ViewIds.tv_title, View.GONE);
                fluentDialog.setClickListener(ViewIds.tv_confirm, null);
                fluentDialog.setCancelable(false);
                fluentDialog.show();
            } else {
            // A random UUID becomes the new group's ID, so each creation gets a distinct ID even
            // when two groups share a name.
            final String groupId = UUID.randomUUID().toString();
            // showTimeRange runs on an io thread. The detail activity is then started on the main
            // thread with the name, the ID and true. If an error occurs, doOnSuccess is skipped,
            // so the activity does not open and the error is only logged.
            Single.defer(() -> {
                        mPresenter.showTimeRange(groupId,groupName,mTaskId);
                        return Single.just(true);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(status -> {
                        GroupDetailListActivity.startForResult(getActivity(), groupName, groupId, true);
                    }).onErrorReturn(throwable -> {
                        LegacyLogUtils.logFatal("addAndMergeGroupList error: " + throwable);
                        return true;
                    })
                    .subscribe();
            }
        }
    }

    @Override
    public void setSelectedTab(int refreshLabel) {
        // collapseEmptyGroup receives the label value that comes with the callback.
        groupingAdapter.collapseEmptyGroup(refreshLabel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    @Override
    public void setLoadingVisible2(boolean show) {
        // Hiding stops both swipe indicators before the activity check, so they clear even when no
        // activity is attached.
        if (!show) {
            mSwipeRefreshLayout.setLoading(false);
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null == getActivity()) {
            return;
        }
        if (mLoadingDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialogview, null);
            mLoadingDialog = new Dialog(getActivity(), StyleIds.LoadingDialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog, but a tap outside it cannot.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setContentView(view);
        }
        if (show) {
            // Shows the dialog only when it is not already showing and the activity is not
            // finishing. Any exception from show() is caught and printed, so a failed show does
            // not crash the fragment.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing() && !getActivity().isFinishing()) {
                try {
                    mLoadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // An IllegalArgumentException from dismiss() is caught and printed.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (CommonUtils.isContextFinishing(getActivity())) {
                return;
            }
        }
    }

    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity()));
        // The adapter is given the presenter and a listener that turns its group actions into
        // presenter calls.
        groupingAdapter = new GroupingExpandableAdapter(getActivity(), mPresenter, new GroupingExpandableAdapter.GroupingActionListener() {
            @Override
            public void loadGroupOrderDetail(int groupIndex, List<DeliveryTodoSequenceBean> orders, int nextOffset) {
                mHeaderPosition = groupIndex;
                // When nextOffset is 0, a group's orders are being loaded from the start. Any
                // other value means another page is being added.
                if (nextOffset == 0) {
                    mRequestOffset = 0;
                } else {
                    mRequestOffset ++;
                }
                // orders are requested ten at a time
                int end = nextOffset + 10;
                // With nextOffset 20, pageOf takes orders 20 to 30 and the request counter goes
                // up. With nextOffset 0, it takes orders 0 to 10, resets the counter, and the
                // first-page flag is true.
                mPresenter.showSequenceList(groupIndex,
                        ExpressListPresenter.pageOf(orders, nextOffset, end),
                        mRequestOffset, mPageIndex, nextOffset == 0, mHasMore);
            }

            @Override
            public void onRegroupConfirmed() {
                // Unlike the initial load, this asks for page state with 2.
                mPresenter.showPageState(2, mPageIndex,mHasMore);
            }

            @Override
            public void onCreateGroupClicked() {
                showCreateGroupDialog();
            }
        });
        mRecyclerView.setAdapter(groupingAdapter);
        // Setting no item animator means expanding, collapsing and dragging redraw rows with no
        // animation.
        mRecyclerView.setItemAnimator(null);
        // The drag helper is given the swipe layout as well as the list. The sticky header layout
        // then gets the same helper, so both work with the same drag.
        mDragHelper = new RecyclerItemDragHelper(mRecyclerView, mSwipeRefreshLayout);
        mStickyHeaderLayout.attach(mDragHelper, mRecyclerView, mStickyShowLayout);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(ColorRes2.colorPrimary,ColorRes2.colorAccent,ColorRes2.colorPrimaryDark);
        mSwipeRefreshLayout.setScrollUpChild(mRecyclerView);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(false);
        // The progress indicator's current offsets are applied again only when its start offset is
        // non-zero.
        if (mSwipeRefreshLayout.getProgressViewStartOffset() != 0) {
            mSwipeRefreshLayout.setProgressViewOffset(false, mSwipeRefreshLayout.getProgressViewStartOffset(),
                    mSwipeRefreshLayout.getProgressViewEndOffset());
        }

        groupingAdapter.setOnHeaderClickListener((adapter, holder, groupIndex) -> {
            // Taps on group 0's header do nothing. Other headers toggle open or closed, and
            // mHeaderPosition moves only when a group is expanded, so onLoad pages that group.
            if (groupIndex != 0) {
                final GroupingExpandableAdapter expandableAdapter =
                        (GroupingExpandableAdapter) adapter;
                boolean isExpand = expandableAdapter.isGroupExpanded(groupIndex);
                if (isExpand) {
                    expandableAdapter.collapseGroup(groupIndex);
                } else {
                    mHeaderPosition = groupIndex;
                    expandableAdapter.expandGroup(groupIndex);
                }
                // The header is given the new state, the opposite of what it was before the
                // toggle.
                expandableAdapter.updateGroupHeaderExpanded(holder, !isExpand);
            }
        });
        // Every path returns true, so the long press is always consumed, even when no drag starts.
        // Children of group 0 never drag.
        groupingAdapter.setOnChildLongClickListener((adapter, holder, groupIndex, childIndex) -> {
            if (groupIndex == 0) {
                return true;
            }

            boolean shouldDrag = false;
            int itemViewType = holder.getItemViewType();

            // items of view type 102 can't be dragged
            if (itemViewType == 102) {
                shouldDrag = false;
            } else {
                // A child can be dragged only when shouldToggle returns false for its group.
                shouldDrag = !groupingAdapter.shouldToggle(groupIndex, false);
            }
            if (!shouldDrag) {
                return true;
            }

            ((Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE)).vibrate(40);
            // A 40 ms vibration goes before this child drag, which passes false to startDrag. The
            // group drag below passes true.
            mDragHelper.startDrag(holder, false);
            TrackingUtils.logEvent("lm_todo_list_group_drag_order");

            return true;
        });
        // A group header other than group 0's starts a drag. An expanded group is collapsed first,
        // so its child rows are hidden while the header moves.
        groupingAdapter.setOnHeaderLongClickListener((adapter, holder, groupIndex) -> {
            boolean shouldDrag = false;
            if (groupIndex == 0) {
                return true;
            } else {
                shouldDrag = true;
            }

            if (shouldDrag) {
                final GroupingExpandableAdapter expandableAdapter =
                        (GroupingExpandableAdapter) adapter;
                boolean isExpand = expandableAdapter.isGroupExpanded(groupIndex);
                if (isExpand) {
                    expandableAdapter.collapseGroup(groupIndex);
                }

                ((Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE)).vibrate(40);
                mDragHelper.startDrag(holder, true);
                TrackingUtils.logEvent("lm_todo_list_group_drag_group");
            }
            return true;
        });

        // The receiver is an inner-class instance tied to the adapter's express list adapter. It
        // is registered as not exported, so it receives this action only from within the app, and
        // onDestroyView unregisters it.
        mCallPhoneReceiver = groupingAdapter.getExpressListAdapter().new TodoCallPhoneReceiver();
        requireContext().registerReceiver(mCallPhoneReceiver,
                new IntentFilter("com.dalveren.fms.choose.phone"), android.content.Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void showExpressDetailItem(ExpressDisplayEntity item) {
        GroupingViewHelper.showExpressDetail(this, item);
    }
}
