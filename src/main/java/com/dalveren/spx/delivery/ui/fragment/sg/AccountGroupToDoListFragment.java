package com.dalveren.spx.delivery.ui.fragment.sg;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.contract.SearchViewUpdates;
import com.dalveren.spx.base.event.TitleVisibleEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleIds;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;
import com.dalveren.spx.delivery.contract.presenter.ExpressListPresenter;
import com.dalveren.spx.delivery.contract.sg.ToDoAccountListener;
import com.dalveren.spx.delivery.contract.sg.ToDoListView;
import com.dalveren.spx.delivery.contract.sg.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.databinding.FragmentDeliveryTodoAccountGroupListBinding;
import com.dalveren.spx.delivery.event.TaskUpdateEvent;
import com.dalveren.spx.delivery.helper.sg.TodoAccountItemDragHelper;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.ui.adapter.sg.ToDoAccountGroupExpandableAdapter;
import com.dalveren.spx.delivery.widget.FixLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountGroupToDoListFragment extends BaseViewBindingFragment<FragmentDeliveryTodoAccountGroupListBinding> implements ToDoAccountListener,
        SwipeRefreshLayout.OnRefreshListener, CustomSwipeRefreshLayout.OnLoadListener {

    private static final String TAG = "AccountGroupToDoListFragment";

    public RecyclerView recyclerView;
    public CustomSwipeRefreshLayout refreshLayout;
    /**
     * Group whose children are being paged or loaded; written by the paging callback and by header
     * expansion, read by onLoad.
     */
    public int groupIndex;
    /**
     * Count of follow-up pages requested for the current group; reset to 0 by a request starting
     * at offset 0.
     */
    public int pageCount = 0;
    public int pageIndex;
    public boolean filterActive;
    /**
     * Guards loadDataIfVisible so the first load with the loading dialog happens once per fragment
     * instance.
     */
    public boolean needsInitialLoad = true;
    public boolean isVisibleToUser = false;
    /**
     * Created lazily by setLoading3 and reused for every later show and dismiss.
     */
    public Dialog loadingDialog = null;
    public TodoAccountItemDragHelper dragHelper;
    public ToDoAccountGroupExpandableAdapter adapter;
    public NewExpressListAdapter.TodoCallPhoneReceiver callPhoneReceiver = null;
    /**
     * Receives this fragment as its callback in onCreate and is detached in onDestroyView.
     */
    public final ToDoListView presenter = new GroupingListPresenter();

    /**
     * Tab position forwarded to the presenter on every load and page request.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Passed unchanged to the presenter with each load and page request.
     */
    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    @Override
    public void initView() {
        Logger2.info(TAG, "initView ");
        initRecyclerView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadDataIfVisible();
    }

    /**
     * Can run before the fragment is shown; the flag is kept, so the later onVisible call still
     * triggers the first load.
     */
    public void onUserVisible() {
        isVisibleToUser = true;
        if (isVisible()) {
            loadDataIfVisible();
        }
    }

    /**
     * Loads only when the first load is still pending and the user-visibility flag is set, then
     * clears the pending flag so later calls do nothing.
     */
    public final void loadDataIfVisible() {
        Logger2.info(TAG, "enter onVisible ");
        if (needsInitialLoad && isVisibleToUser) {
            loadData(true, false);
            needsInitialLoad = false;
        }
    }

    public final void initRecyclerView() {
        refreshLayout = getBinding().swipeRefreshLayout;
        recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity()));
        // Paging callback: t is the group, i the start offset into list; for example i = 0 resets
        // pageCount to 0 and marks a first page, while i = 10 raises pageCount to 1 and requests
        // the range from 10 to 20.
        adapter = new ToDoAccountGroupExpandableAdapter(getActivity(),
                presenter,
                (t, list, i) -> {
                    groupIndex = t;
                    if (i == 0) {
                        pageCount = 0;
                    } else {
                        pageCount++;
                    }
                    int to = i + 10;
                    presenter.showTodoSequences(t, ExpressListPresenter.pageOf(list, i, to), pageCount, pageIndex, i == 0, filterActive);
                });
        dragHelper = new TodoAccountItemDragHelper(recyclerView, refreshLayout);

        recyclerView.setAdapter(adapter);
        // With no item animator, adapter changes redraw rows without animation.
        recyclerView.setItemAnimator(null);
        getBinding().stickyHeaderLayout.bind(dragHelper, recyclerView, getBinding().groupStickyLayout);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setColorSchemeResources(ColorRes2.colorPrimary, ColorRes2.colorAccent, ColorRes2.colorPrimaryDark);
        refreshLayout.setScrollUpChild(recyclerView);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(false);
        // Re-applies the current start and end offsets with scaling off, but only when a non-zero
        // start offset is already set.
        if (refreshLayout.getProgressViewStartOffset() != 0) {
            refreshLayout.setProgressViewOffset(false, refreshLayout.getProgressViewStartOffset(), refreshLayout.getProgressViewEndOffset());
        }

        initListeners2();

        // The receiver is an inner class of the adapter's express list adapter, so it must be
        // built from that instance.
        callPhoneReceiver = adapter.getExpressListAdapter().new TodoCallPhoneReceiver();
        getContext().registerReceiver(callPhoneReceiver, new IntentFilter("com.dalveren.fms.choose.phone"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(TAG, "onCreate ");
        // Registered before any view exists, so presenter results are delivered to this fragment.
        presenter.setAccountCallback(this);
        callPhoneReceiver = null;
    }

    @Override
    public void onDestroyView() {
        Logger2.info(TAG, "onDestroyView");

        // Presenter is detached before the receiver is released, so no callback reaches a view
        // that is being torn down.
        presenter.detach();
        // Unregisters only when initRecyclerView registered a receiver and the fragment still has
        // a context.
        if (callPhoneReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(callPhoneReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; only TitleVisibleEvent changes the adapter's contact status
     * here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof TitleVisibleEvent) {
            TitleVisibleEvent titleEvent = (TitleVisibleEvent) event;
            adapter.updateContactStatus(titleEvent.getTitle(), titleEvent.isVisible());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without either loading indicator.
        loadData(false, false);
    }

    @Override
    public void onLoad() {
        // The adapter reports whether more children could be requested for groupIndex; the toast
        // tells the user which case applied.
        boolean result = adapter.loadMoreChildData(groupIndex);
        if (result) {
            ToastUtils.showShortToast(getString(DeliveryStringIds.loading));
        } else {
            ToastUtils.showShortToast(DeliveryStringIds.no_more_data);
        }
    }

    /**
     * Both flags go to the presenter together with the current tab position and filter state.
     */
    public void loadData(boolean showLoading, boolean showLoading3) {
        presenter.updateTabState(pageIndex, filterActive, showLoading, showLoading3);
    }

    /**
     * The list itself is not used; this stops both refresh indicators and posts a TaskUpdateEvent.
     */
    @Override
    public void showToDoAccounts(List<ToDoAccountInfo> todoAccounts) {
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        EventBus.getDefault().post(new TaskUpdateEvent());
    }

    @Override
    public void showLoadError(boolean isRefresh) {
        SearchViewUpdates.hideLoading(this, isRefresh);
    }

    @Override
    public void hideProgress(boolean refresh) {
        SearchViewUpdates.showLoading(this, refresh);
    }

    @Override
    public void showProgress(boolean refresh) {
        SearchViewUpdates.showEmpty(this, refresh);
    }

    /**
     * Does nothing once the fragment is detached from its activity; otherwise shows or hides one
     * shared modal dialog.
     */
    @Override
    public void setLoading3(boolean l) {
        if (getActivity() == null) {
            return;
        }

        if (loadingDialog == null) {
            View layout = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialogview, null);
            loadingDialog = new Dialog(getActivity(), StyleIds.LoadingDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setContentView(layout);
        }

        if (l) {
            // Skips the show when the dialog is already up or the activity is finishing; a failed
            // show is caught and logged.
            if (loadingDialog != null && !loadingDialog.isShowing() && !getActivity().isFinishing()) {
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Dismissal errors of type IllegalArgumentException are caught and logged.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (CommonUtils.isContextFinishing(getActivity())) {

            }
        }
    }

    @Override
    public void showExpressItems(int pageIndex, List<ExpressDisplayEntity> entities, boolean hasNextPage) {
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        adapter.setGroupOrderDetailData(pageIndex, entities, hasNextPage);
    }

    public void setAccountList(List<ToDoAccountInfo> list) {
        adapter.setGroupData(list);
    }

    @Override
    public void showTotalCount(int totalCount) {
        adapter.refreshEmptyGroup(totalCount);
    }

    public final void initListeners2() {
        // Toggles the tapped group; groupIndex follows only an expanded group, so collapsing
        // leaves it unchanged.
        adapter.setOnHeaderClickListener((groupedAdapter, holder, groupPosition) -> {
            ToDoAccountGroupExpandableAdapter accountGroupExpandableAdapter = (ToDoAccountGroupExpandableAdapter) groupedAdapter;
            boolean isExpand = accountGroupExpandableAdapter.isGroupExpanded(groupPosition);
            if (isExpand) {
                accountGroupExpandableAdapter.collapseGroup(groupPosition);
            } else {
                groupIndex = groupPosition;
                accountGroupExpandableAdapter.expandGroup(groupPosition);
            }
            accountGroupExpandableAdapter.updateGroupHeaderState(holder, !isExpand);
        });

        // Always consumes the long press; when the adapter reports that the item cannot be moved,
        // no vibration or drag starts.
        adapter.setOnChildLongClickListener((groupedAdapter, holder, groupPosition, childPosition) -> {
            if (adapter.handleUnableMovedOperation(groupPosition, false)) {
                return true;
            }
            Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            // A 40 ms vibration signals that the drag has begun.
            vibrator.vibrate(40);
            dragHelper.startDrag(holder, false);
            return true;
        });
    }

    @Override
    public String getPageId() {
        return "lm_main_page_todo";
    }

    @Override
    public void showSearchResults(boolean isSuccess, String errMsg, int totalCount, @NonNull List<SearchDisplayEntity> searchDisplays) {
        SearchViewUpdates.showSearchPage(this, isSuccess, errMsg, totalCount, searchDisplays);
    }
}
