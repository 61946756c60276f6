package com.dalveren.spx.delivery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.CommonLoadMoreView;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.contract.SearchViewUpdates;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.contract.GroupingListView;
import com.dalveren.spx.delivery.contract.GroupingViewHelper;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.contract.presenter.ExpressListPresenter;
import com.dalveren.spx.delivery.databinding.ActivityGroupDetailListBinding;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.group.GroupEditPresenter;
import com.dalveren.spx.delivery.ui.adapter.GroupDetailListAdapter;
import com.dalveren.spx.delivery.ui.adapter.GroupingOrderListAdapter;
import com.dalveren.spx.ui.widget.dialog.CustomViewDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分组详情-todo列表
 */
public class GroupDetailListActivity extends BaseViewBindingPagingActivity<ExpressDisplayEntity, ActivityGroupDetailListBinding> implements
        SwipeRefreshLayout.OnRefreshListener,
        CustomSwipeRefreshLayout.OnLoadListener, GroupingListView,
        View.OnClickListener {

    /**
     * Prefix for the LogUtils messages written by the dialog list callbacks.
     */
    private static final String TAG = "Delivery_GroupDetailListActivity";

    /**
     * Intent extra keys written by start and startForResult and read back in onCreate; the third
     * key carries a boolean, not a name.
     */
    private static final String KEY_GROUP_NAME = "key_group_name";
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_CREATED_OPT_NAME = "KEY_CREATED_OPT_NAME";

    /**
     * Page size for online paging of the main list and for the dialog's group list. Page n covers
     * parcels n*10 up to (n+1)*10, so offset 2 gives items 20 to 29.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Order type that marks a group entry rather than a parcel; loadPagingBean skips such entries
     * when it collects this group's parcels.
     */
    private static final int TYPE_GROUP = 1;

    /**
     * Adapter of the main list; during a drag its data list is swapped in step with orderList.
     */
    public GroupDetailListAdapter orderAdapter;
    public String groupName, groupId;
    /**
     * Rows loaded so far in the main list. onSuccess clears it on a forced fetch and appends each
     * page, a drag reorders it, and showExpressDetailItem removes from it.
     */
    public List<ExpressDisplayEntity> orderList = new ArrayList<>();
    public final LastMileRepository repository = LastMileRepository.getInstance();

    public String searchKey = "";
    /**
     * The initial instance is replaced in onCreate by the presenter that matches the offline mode.
     */
    public TodoGroupingView presenter = new GroupingListPresenter();
    /**
     * Passed to the presenter, the scan screen and the helpers. When it is -1, fetchExpressPage
     * asks the repository for group order sorting; any other value sends no sort.
     */
    public int deliveryType = 0;
    public RecyclerView searchRecyclerView;

    /**
     * The search and group refresh layouts belong to the dialog; their load listener is this
     * activity's onLoad.
     */
    public CustomSwipeRefreshLayout searchRefreshLayout, groupRefreshLayout;
    /**
     * Both flags are set from the presenter's pagingEnable argument, and onLoad reads them to
     * decide whether to ask for another page.
     */
    public boolean hasMoreGroups = false;
    public boolean hasMoreSearch = false;

    public RelativeLayout moveResultLayout, searchResultLayout;
    public ImageView clearInputView;
    public GroupingOrderListAdapter groupingAdapter, searchGroupingAdapter;
    /**
     * Read from the launch extra; it only selects which empty view layout the main list shows.
     */
    public boolean isFirstCreated;

    /**
     * Stays true until the first offline load, so that first load is never sent as a pull refresh.
     */
    public boolean isFirstLoad = true;

    /**
     * Launches the screen without expecting a result; the extras carry the group name, the group
     * id and whether to show the first-created empty view.
     */
    public static void start(@NonNull Activity activity, String groupName, String groupId, boolean showCreatedTips) {
        Intent intent = new Intent(activity, GroupDetailListActivity.class);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_CREATED_OPT_NAME, showCreatedTips);
        activity.startActivity(intent);
    }

    /**
     * Same extras as start, but started with request code 0, so the caller receives the RESULT_OK
     * that onCreate sets.
     */
    public static void startForResult(@NonNull Activity activity, String groupName, String groupId, boolean showCreatedTips) {
        Intent intent = new Intent(activity, GroupDetailListActivity.class);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_CREATED_OPT_NAME, showCreatedTips);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The APM begin and end marks bracket all of onCreate.
        com.dalveren.apm.core.activity.ActivityLifecycleManager.createBegin(this);

        super.onCreate(savedInstanceState);
        groupName = getIntent().getStringExtra(KEY_GROUP_NAME);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        isFirstCreated = getIntent().getBooleanExtra(KEY_CREATED_OPT_NAME, false);
        userId = AccountManager.getInstance().getUid2();
        // Offline mode selects GroupEditPresenter; otherwise GroupingListPresenter. Attaching
        // right after the choice sends the view callbacks to the chosen instance.
        presenter = SmartSortManager.isOfflineModeEnabled() ? new GroupEditPresenter(this) : new GroupingListPresenter();
        presenter.attachGroupingView(this);
        // initView only wires the buttons; the dialog views are looked up later, when the
        // move-from-list button is tapped.
        initView();
        // Tapping a row hands its entity to the presenter's showExpressEntity.
        orderAdapter = new GroupDetailListAdapter(entity -> presenter.showExpressEntity(entity));
        initPaging(getBinding().srlResult, getBinding().rvResult, orderAdapter);
        // A newly created group gets its own empty layout; any other group gets the plain empty
        // layout.
        if (isFirstCreated) {
            orderAdapter.setEmptyView(R.layout.layout_empty_group_detail_first_created_empty, getBinding().rvResult);
        } else {
            orderAdapter.setEmptyView(R.layout.layout_empty_group_detail_empty, getBinding().rvResult);
        }
        orderAdapter.setEnableLoadMore(true);
        // The result is set up front, so a caller that used startForResult always gets RESULT_OK
        // with key_todo_grouping_refresh true when this screen closes, whether or not anything
        // changed.
        Intent intent = new Intent();
        intent.putExtra("key_todo_grouping_refresh", true);
        setResult(RESULT_OK, intent);
        // Only up and down drags are allowed, and the swipe directions are 0, so swiping is off.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Pull-to-refresh is turned off while both lists are rewritten and turned back on
                // before onMove returns.
                getBinding().srlResult.setEnabled(false);
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The item moves one step at a time through adjacent swaps. Dragging from 1 to 3
                // swaps (1,2) and then (2,3): the dragged item ends at 3 and the items between
                // move up by one. Each swap is copied to the adapter data and reported through
                // notifyOrderSwapped. A swap whose upper index reaches orderList.size() is
                // skipped.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        if (i + 1 < orderList.size()) {
                            Collections.swap(orderList, i, i + 1);
                            Collections.swap(orderAdapter.getData(), i, i + 1);
                            notifyOrderSwapped(orderList, i, i + 1);
                        }
                    }
                } else {
                    // Dragging upward runs the same steps in reverse: moving from 3 to 1 swaps
                    // (3,2) and then (2,1). An index at or past orderList.size() is skipped.
                    for (int i = fromPosition; i > toPosition; i--) {
                        if (i < orderList.size()) {
                            Collections.swap(orderList, i, i - 1);
                            Collections.swap(orderAdapter.getData(), i, i - 1);
                            notifyOrderSwapped(orderList, i, i - 1);
                        }
                    }
                }
                // A single move notification covers the whole drag step, sent after both lists
                // already hold the new order.
                orderAdapter.notifyItemMoved(fromPosition, toPosition);
                presenter.onLoadEmpty();
                getBinding().srlResult.setEnabled(true);
                // One analytics event is sent for each onMove call, so a long drag can produce
                // several events.
                trackEvent("lm_todo_list_group_detail_drag_order");
                // 返回 true 表示移动成功
                return true;
            }
            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts the drag, so the rows need no drag handle.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        }).attachToRecyclerView(getBinding().rvResult);

        com.dalveren.apm.core.activity.ActivityLifecycleManager.createEnd(this);

    }

    /**
     * Called after Collections.swap, so pos1 now holds the item that was at pos2 before the swap.
     * The swap is reported to the presenter only when both entries are ExpressDisplayBean; other
     * entity types are reordered locally but not reported.
     */
    public final void notifyOrderSwapped(List<ExpressDisplayEntity> sList, int pos1, int pos2) {
        ExpressDisplayBean from = null;
        if (sList.get(pos1) instanceof ExpressDisplayBean) {
            from = (ExpressDisplayBean) sList.get(pos1);
        }

        ExpressDisplayBean to = null;
        if (sList.get(pos2) instanceof ExpressDisplayBean) {
            to = (ExpressDisplayBean) sList.get(pos2);
        }
        if (from != null && to != null) {
            presenter.swapExpressItems(from, to);
        }
    }

    @Override
    public String getPageName() {
        return "lm_todo_list_group_detail";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base class has run its own onDestroy.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh on the main list reloads the paging from the first page.
        reloadPaging();
    }

    @Override
    public Single<Result<PagingBean<ExpressDisplayEntity>>> loadPagingBean(int offset, int count, boolean isForce) {
        // In offline mode onPagingConfigure makes the page size Integer.MAX_VALUE, so the
        // presenter returns the whole group in one page and orderCount becomes that page's size.
        if (SmartSortManager.isOfflineModeEnabled()) {
            // A load counts as a pull refresh only after the first load and while the spinner is
            // showing: the first call gives false, and a later swipe gives true.
            boolean isPullRefresh = !isFirstLoad && getBinding().srlResult.isRefreshing();
            isFirstLoad = false;
            return presenter.loadExpressPage(groupId, isPullRefresh)
                .doOnSuccess(it -> orderCount = it.data.finalList.size());
        }
        return repository.getTodoListPagedFromDb(userId)
            .zipWith(repository.getTodoGroupingPage(userId), (todoResult, groupResult) -> {
                // If either source fails, a result with null data carries that failure's code and
                // message; flatMap turns it into an empty page.
                if (!todoResult.isStrictSuccess()) {
                    return new Result<TodoGroupingSequenceBean>(null, todoResult.retcode, todoResult.message);
                }
                if (!groupResult.isStrictSuccess()) {
                    return new Result<TodoGroupingSequenceBean>(null, groupResult.retcode, groupResult.message);
                }
                // 分组单
                TodoGroupingSequenceBean groupSequenceBean = null;
                // Takes the group whose id equals groupId. If several match, the last one wins; if
                // none match, groupSequenceBean stays null.
                for (TodoGroupingSequenceBean bean : groupResult.data.finalList) {
                    // 传递自己的分组
                    if (bean.getGroupId().equals(groupId)) {
                        groupSequenceBean = bean;
                    }
                }
                // 分组包裹列表
                List<DeliveryTodoSequenceBean> sequenceList = new ArrayList<>();
                List<DeliveryTodoSequenceBean> originalList = todoResult.data.finalList;
                // A parcel belongs to this group when it is non-null, is not a group entry (type
                // 1) and has a non-empty groupId equal to this screen's groupId.
                for (DeliveryTodoSequenceBean bean : originalList) {
                    if (null != bean
                            && bean.getOrderType() != TYPE_GROUP
                            && !TextUtils.isEmpty(bean.getGroupId())
                            && bean.getGroupId().equals(groupId)) {
                        // 属于分组的单品
                        sequenceList.add(bean);
                    }
                }
                // orderCount changes only when the group was found; otherwise it keeps its
                // previous value for the title.
                if (null != groupSequenceBean) {
                    groupSequenceBean.setGroupOrderList(sequenceList);
                    orderCount = sequenceList.size();
                }
                // On success the grouping page's code and message are passed on with the matched
                // group, which may be null.
                return new Result<>(groupSequenceBean, groupResult.retcode, groupResult.message);
            })
            .flatMap(groupOrders -> {
                // A missing group produces an empty page that still carries the result code, so
                // the list shows its empty view.
                if (groupOrders.data == null) {
                    return Single.just(new Result<PagingBean<ExpressDisplayEntity>>(PagingBean.fromList(null),
                            groupOrders.retcode, groupOrders.message));
                }
                List<DeliveryTodoSequenceBean> expressList = groupOrders.data.getGroupOrderList();
                // 加载当前view下的数据
                expressList = ExpressListPresenter.pageOf(
                        expressList,
                        offset * DEFAULT_PAGE_SIZE,
                        (offset + 1) * DEFAULT_PAGE_SIZE
                );
                return fetchExpressPage(expressList, offset);
            });
    }

    /**
     * Turns one slice of sequence beans into display entities through the repository, passing the
     * page offset and the slice size.
     */
    public Single<Result<PagingBean<ExpressDisplayEntity>>> fetchExpressPage(List<DeliveryTodoSequenceBean> expressList, int offset) {
        Integer groupOrderSort = null;
        // Only deliveryType -1 asks for group order sorting (value 1); otherwise the sort argument
        // is null.
        if (deliveryType == -1) {
            groupOrderSort = 1;
        }

        return repository.transformExpress(offset, expressList, expressList.size(),
                null, groupOrderSort)
                .map(result -> {
                    // A successful call with non-null info yields its display list. Failure and
                    // null info both yield an empty page that keeps the repository's code and
                    // message.
                    if (result.isSuccess()) {
                        ExpressTransformInfo info = result.data;
                        if (info != null) {
                            return new Result<>(
                                    PagingBean.fromList(info.getDisplayList()),
                                    result.retcode, result.message);
                        }
                    }
                    return new Result<>(PagingBean.fromList(null),
                            result.retcode, result.message);
                });
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<ExpressDisplayEntity> builder) {
        // Offline mode loads everything as one page; online mode pages by 10 starting at page 0.
        int pageSize = SmartSortManager.isOfflineModeEnabled() ? Integer.MAX_VALUE : DEFAULT_PAGE_SIZE;
        builder.setFirstPage(0);
        builder.setPageSize(pageSize);
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<ExpressDisplayEntity> bean) {
        super.onSuccess(type, bean);
        // A forced fetch replaces orderList instead of appending to it, so the list matches the
        // reloaded adapter. The title shows orderCount as set by loadPagingBean, not orderList's
        // size.
        if (type.isForceFetch()) {
            orderList.clear();
        }
        orderList.addAll(bean.finalList);
        String titleInfo = " (" + orderCount + ")";
        getBinding().tvOrderCount.setText(titleInfo);
    }

    @Override
    public void showExpressDetailItem(ExpressDisplayEntity data) {
        // The row is removed by equality and the count and title update at once, before
        // reloadPaging fetches the list again.
        orderList.remove(data);
        orderCount--;
        orderAdapter.replaceData(orderList);
        String titleInfo = " (" + orderCount + ")";
        getBinding().tvOrderCount.setText(titleInfo);
        reloadPaging();
    }

    public final void initView() {
        getBinding().tvCenterTitle.setText(groupName);
        getBinding().ivTitleBack.setOnClickListener(v -> {
            trackButtonClick("back");
            finish();
        });

        // 扫码调起包裹码
        getBinding().tvNegative.setOnClickListener(v -> {
            // The scan screen gets this group's name, id and deliveryType, and the loading state
            // is turned on as it opens.
            ScanActivity.startScanForGroup(this, null,
                    "group_detail_scan", groupName, groupId, deliveryType);
            setLoadingEnabled(true);
            trackEvent("btn_lm_todo_list_group_detail_move_by_scan");
        });

        getBinding().tvPositive.setOnClickListener(v -> {
            // A new dialog is built on every tap, so all the dialog view fields below are
            // reassigned each time the dialog opens.
            groupListDialog = new CustomViewDialog(this, R.layout.viewstub_group_list, -1)
                    .setCloseView(R.id.iv_close_chooser, null, "close")
                    .setClickListener(R.id.empty_view, null);
            groupListDialog.setPageName("lm_todo_list_group_detail_list");
            groupListDialog.show();
            dialogContentView = groupListDialog.getContentView();
            selectAllCheckBox = dialogContentView.findViewById(R.id.cb_select_all);
            searchSelectAllCheckBox = dialogContentView.findViewById(R.id.cb_search_select_all);
            nextView = dialogContentView.findViewById(R.id.tv_next);
            searchNextView = dialogContentView.findViewById(R.id.tv_search_next);
            groupRecyclerView = dialogContentView.findViewById(R.id.recycler_view);
            searchRecyclerView = dialogContentView.findViewById(R.id.search_recycler_view);
            groupRefreshLayout = dialogContentView.findViewById(R.id.swipe_refresh_layout);
            searchRefreshLayout = dialogContentView.findViewById(R.id.search_swipe_refresh_layout);
            searchInput = dialogContentView.findViewById(R.id.et_search_input);
            clearInputView = dialogContentView.findViewById(R.id.iv_clear_input);
            totalAmountView = dialogContentView.findViewById(R.id.tv_total_amount);
            searchTotalAmountView = dialogContentView.findViewById(R.id.tv_total_search_amount);
            moveResultLayout = dialogContentView.findViewById(R.id.rl_move_result);
            searchResultLayout = dialogContentView.findViewById(R.id.rl_move_search_result);
            loadingLayout = dialogContentView.findViewById(R.id.ll_loading);

            // Both init methods read the fields assigned just above, so they must run after the
            // lookups.
            initGroupList();
            initSearchList();

            // Select-all pushes its state into the adapter; the adapter reports back through
            // onSelectAllChanged to keep the box in sync.
            selectAllCheckBox.setOnClickListener(view -> {
                trackEvent("btn_lm_todo_list_group_detail_list_select_all");
                groupingAdapter.setAllChecked(selectAllCheckBox.isChecked());
            });
            searchSelectAllCheckBox.setOnClickListener(view -> {
                trackEvent("btn_lm_todo_list_group_detail_list_select_all");
                searchGroupingAdapter.setAllChecked(searchSelectAllCheckBox.isChecked());
            });
            nextView.setOnClickListener(this);
            searchNextView.setOnClickListener(this);

            // Resets to page 0 and asks the presenter for the first page of groups; the rows
            // arrive in updateCheckedItems.
            currentPage = 0;
            presenter.setCounters(deliveryType, currentPage, DEFAULT_PAGE_SIZE, true, false);
            // On dismiss the search text is cleared and the group panel is shown again, so the
            // next opening starts from the group list.
            groupListDialog.setOnDismissListener(dialog -> {
                // reset view
                searchInput.setText(null);
                moveResultLayout.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
            });
            trackEvent("btn_lm_todo_list_group_detail_move_from_list");

        });
    }

    // 初始化弹窗中的分组列表
    public final void initGroupList() {
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item animator is removed, so check changes redraw rows without animation.
        groupRecyclerView.setItemAnimator(null);
        // The group-list adapter; its last argument is false, while the search adapter's is true.
        groupingAdapter = new GroupingOrderListAdapter(this, "grouping_move_by_list", new GroupingOrderListAdapter.GroupingSelectionListener() {
            @Override
            public void onSelectAllChanged(boolean isCheckedAll) {
                selectAllCheckBox.setChecked(isCheckedAll);
            }

            @Override
            public void onOrdersSelected(List<DeliveryTodoSequenceBean> checkList, TodoGroupingSequenceBean selectedGroup) {
                presenter.appendGroupingItems(checkList, selectedGroup);
            }

            @Override
            public void onSelectedCountChanged(int totalForSelectedPackage) {
                // The selected count sets the total label, is stored for the success toast, and
                // enables Next only when it is above zero.
                totalAmountView.setText(getString(R.string.format_total_order, totalForSelectedPackage));
                checkedCount = totalForSelectedPackage;
                nextView.setEnabled(checkedCount > 0);
            }
        }, false);
        groupRecyclerView.setAdapter(groupingAdapter);
        groupRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        groupRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        groupRefreshLayout.setScrollUpChild(groupRecyclerView);
        // Pull-to-refresh is off on the group list, but the load listener stays set, so load-more
        // still reaches onLoad.
        groupRefreshLayout.setEnabled(false);
        groupRefreshLayout.setOnLoadListener(this);
        groupRefreshLayout.setOnRefreshListener(this);
        groupRefreshLayout.setRefreshing(false);
        // 设置初始位置
        if (groupRefreshLayout.getProgressViewStartOffset() != 0) {
            groupRefreshLayout.setProgressViewOffset(false, groupRefreshLayout.getProgressViewStartOffset(), groupRefreshLayout.getProgressViewEndOffset());
        }
    }

    public int currentPage;
    public View dialogContentView;
    public LinearLayout loadingLayout;
    public CustomViewDialog groupListDialog;
    public CusCheckBox selectAllCheckBox, searchSelectAllCheckBox;
    public TextView nextView, searchNextView, totalAmountView, searchTotalAmountView;
    public RecyclerView groupRecyclerView;
    public EditText searchInput;

    @Override
    public void onClick(View view) {
        trackEvent("btn_lm_todo_list_group_detail_list_confirm");
        // findGroupingSequence runs on the io scheduler and its result is used on the main thread;
        // the subscription is registered through addDisposables.
        addDisposables(Single.defer(() -> Single.just(presenter.findGroupingSequence(groupId)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            List<DeliveryTodoSequenceBean> checkList =
                                    moveResultLayout.getVisibility() != View.GONE ? groupingAdapter.collectCheckedOrders(it) : searchGroupingAdapter.collectCheckedOrders(it);
                            // The last argument is true when the search panel is the one showing.
                            presenter.showBatchResult(checkList, groupName, groupId, moveResultLayout.getVisibility() == View.GONE);
                        })
                );
    }

    public final void initSearchList() {
        // The search-list adapter; it mirrors the group list's listener but updates the search
        // counters and buttons.
        searchGroupingAdapter = new GroupingOrderListAdapter(this, "grouping_move_by_list", new GroupingOrderListAdapter.GroupingSelectionListener() {
            @Override
            public void onSelectAllChanged(boolean isCheckedAll) {
                searchSelectAllCheckBox.setChecked(isCheckedAll);
            }

            @Override
            public void onOrdersSelected(List<DeliveryTodoSequenceBean> checkList, TodoGroupingSequenceBean selectedGroup) {
                presenter.appendGroupingItems(checkList, selectedGroup);
            }

            @Override
            public void onSelectedCountChanged(int totalForSelectedPackage) {
                searchTotalAmountView.setText(getString(R.string.format_total_order, totalForSelectedPackage));
                searchCheckedCount = totalForSelectedPackage;
                searchNextView.setEnabled(searchCheckedCount > 0);
            }
        }, true);
        searchGroupingAdapter.openLoadAnimation();

        searchGroupingAdapter.bindToRecyclerView(searchRecyclerView);
        searchGroupingAdapter.setLoadMoreView(new CommonLoadMoreView());
        searchGroupingAdapter.setEmptyView(R.layout.layout_empty_view, searchRecyclerView);
        searchRefreshLayout.setScrollUpChild(searchRecyclerView);
        // setAnotherRvId is given the search list's id.
        searchRefreshLayout.setAnotherRvId(R.id.search_recycler_view);
        searchRefreshLayout.setOnLoadListener(this);
        searchRefreshLayout.setRefreshing(false);
        searchRefreshLayout.setEnabled(false);
        // Applies the stored searchKey once, so the panels start in the state that key implies; an
        // empty key shows the group panel.
        onSearchInputChanged(searchKey);

        // 添加事件
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onSearchInputChanged(s.toString());
            }
        });
        // The Done key hides the keyboard and runs the same check again with the current text,
        // which triggers a new refreshing search.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                //搜索
                onSearchInputChanged(searchInput.getText().toString());
                return true;
            }
            return false;
        });
        clearInputView.setOnClickListener(v -> {
            // Clearing the text goes through the text watcher, which restores the group panel.
            searchInput.setText(null);
        });
    }

    @Override
    public void hideProgress(boolean isEnable) {
        // The null check covers calls made before the dialog has ever been opened.
        if (searchGroupingAdapter != null) {
            searchGroupingAdapter.setEnableLoadMore(isEnable);
        }
    }

    @Override
    public void showLoadError(boolean isSuccess) {
        if (isSuccess) {
            searchGroupingAdapter.setEnableLoadMore(true);
        } else {
            searchGroupingAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCheckedOrders(boolean isRefresh, String searchKey, int originCount, int moveByScanSuccessCount, @NonNull List<CheckedItem<GroupingOrderDisplayEntity>> groupingList, boolean pagingEnable) {
        searchRefreshLayout.setLoading(false);
        searchRefreshLayout.setRefreshing(false);
        hasMoreSearch = pagingEnable;
        if (isRefresh) {
            searchGroupingAdapter.setNewData(groupingList);
        } else {
            searchGroupingAdapter.addData(groupingList);
            searchGroupingAdapter.notifyDataSetChanged();
        }
        LogUtils.log(TAG + " handleDataList originCount " + originCount);
        if (originCount == 0) {
            searchGroupingAdapter.loadMoreEnd(isRefresh);
            searchGroupingAdapter.setEmptyView(R.layout.layout_empty_view, searchRecyclerView);
        } else {
            searchGroupingAdapter.loadMoreComplete();
        }
    }

    @Override
    public void updateCheckedItems(List<CheckedItem<GroupingOrderDisplayEntity>> groupingList, int page, boolean pagingEnable) {
        groupRefreshLayout.setLoading(false);
        groupRefreshLayout.setRefreshing(false);
        hasMoreGroups = pagingEnable;
        LogUtils.log(TAG + " showGroupingOrderList " + hasMoreGroups);
        if (page == 0) {
            groupingAdapter.replaceData(groupingList);
        } else {
            groupingAdapter.addData(groupingList);
        }
    }

    /**
     * Count shown in the title as " (n)"; loadPagingBean sets it and showExpressDetailItem lowers
     * it by one.
     */
    public int orderCount = 0;
    public long userId;
    /**
     * Set by the adapters' selection callbacks; they enable the Next buttons and fill the success
     * toast in updateGroupingStatus.
     */
    public int searchCheckedCount, checkedCount;

    @Override
    public void showPendingGroupings(List<TodoGroupingSequenceBean> list) {
        searchGroupingAdapter.setGroupList(list);
    }

    /**
     * The key is trimmed and null becomes "". Length 0 shows the group panel. Length 1 only shows
     * the clear button and leaves the panels as they are. Lengths 2 to 1024 start a refreshing
     * search. Longer keys hide the search panel and show a toast. For example, " ab " trims to
     * "ab" (length 2) and starts a search.
     */
    public final void onSearchInputChanged(String rspCheckKey) {
        searchKey = rspCheckKey == null ? "" : rspCheckKey.trim();
        int length = searchKey.length();
        if (length <= 0) {
            // 无搜索内容
            clearInputView.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.GONE);
            moveResultLayout.setVisibility(View.VISIBLE);
        } else {
            // 输入长度校验
            if (length < 2) {
                clearInputView.setVisibility(View.VISIBLE);
            } else if (length > 1024) {
                clearInputView.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
                ToastUtils.showShortToast(R.string.hint_search_input_exceed_max);
            } else {
                clearInputView.setVisibility(View.VISIBLE);
                startSearch(searchKey, true);
            }
        }
    }

    /**
     * Switches to the search panel, gives the keyword to the search adapter and asks the presenter
     * for results; they arrive in showCheckedOrders.
     */
    public final void startSearch(String rspCheckKey, boolean isRefresh) {
        moveResultLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
        searchGroupingAdapter.setKeyword(rspCheckKey);
        presenter.onSearchResult(rspCheckKey, isRefresh, deliveryType);
        trackEvent("lm_todo_list_group_detail_list_search");
    }


    @Override
    public void showTodoGroupings(List<TodoGroupingSequenceBean> list) {
        groupingAdapter.setGroupList(list);
    }

    @Override
    public void appendExpressList(int deliveryType, List<ExpressDisplayEntity> list, boolean isLoadMore) {
        // These view callbacks pass their arguments on to GroupingViewHelper or SearchViewUpdates
        // together with this activity.
        GroupingViewHelper.updateGroupingCount(this, deliveryType, list, isLoadMore);
    }

    @Override
    public void showRecommendGroups(List<TodoGroupingSequenceBean> list) {
        GroupingViewHelper.showSelectedOrders(this, list);
    }

    @Override
    public void showSearchResults(boolean isRefresh, String keyword, int total, @NonNull List<SearchDisplayEntity> list) {
        SearchViewUpdates.showSearchPage(this, isRefresh, keyword, total, list);
    }

    @Override
    public void showGroupDetail(String displayString, boolean isLoop, boolean isCallDismiss) {
        GroupingViewHelper.updateGroupingHeader(this, displayString, isLoop, isCallDismiss);
    }

    @Override
    public void setSelectedTab(int result) {
        GroupingViewHelper.setTabIndex(this, result);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        GroupingViewHelper.bindDisposable(this, disposable);
    }

    /**
     * Returns early while the dialog has not been opened. INVISIBLE hides the loading layout but
     * keeps its space.
     */
    public void showLoadingLayout(boolean progressShow) {
        if (null == loadingLayout) {
            return;
        }
        loadingLayout.setVisibility(progressShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLoadingVisible2(boolean progressShow) {
        showLoadingLayout(progressShow);
    }

    @Override
    public void showProgress(boolean progressShow) {
        showLoadingLayout(progressShow);
    }

    @Override
    public void updateGroupingStatus(String targetGroupName, boolean isSearchState) {
        // After a move from the group list, paging is reset and the toast uses checkedCount. After
        // a move from search, the input is cleared, the group panel is restored and the toast uses
        // searchCheckedCount. Both paths close the dialog and reload the main list.
        if (!isSearchState) {
            currentPage = 0;
            hasMoreGroups = false;
            ToastUtils.showIconToast(R.drawable.ic_status_done,
                    getString(R.string.delivery_move_ordeers_successfully_tips, checkedCount, targetGroupName));
        } else {
            // reset view
            searchInput.setText(null);
            moveResultLayout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
            ToastUtils.showIconToast(R.drawable.ic_status_done,
                    getString(R.string.delivery_move_ordeers_successfully_tips, searchCheckedCount, targetGroupName));
        }
        groupListDialog.dismiss();

        reloadPaging();
    }

    @Override
    public void onLoad() {
        LogUtils.log(TAG + " onLoadMore " + hasMoreGroups);
        // The visible panel decides what to load. The group list moves currentPage forward before
        // asking for it; the search list calls onSearchResult with isRefresh false and no page
        // number.
        if (moveResultLayout.getVisibility() != View.GONE) {
            if (hasMoreGroups) {
                ToastUtils.showShortToast(getString(R.string.loading));
                presenter.setCounters(deliveryType, ++currentPage, DEFAULT_PAGE_SIZE, false, false);
            } else {
                ToastUtils.showShortToast(R.string.no_more_data);
            }
        } else {
            if (hasMoreSearch) {
                ToastUtils.showShortToast(getString(R.string.loading));
                presenter.onSearchResult(searchKey, false, deliveryType);
            } else {
                ToastUtils.showShortToast(R.string.no_more_data);
            }
        }
    }

    @Override
    public void onRestart() {
        // The APM marks bracket each lifecycle callback around its super call; onResume and
        // onStart below follow the same pattern.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
