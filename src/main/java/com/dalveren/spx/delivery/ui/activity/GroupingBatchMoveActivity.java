/*
 * Lets the user check orders from a paged list or from a keyword search, then move the checked
 * orders into a target group picked in a dialog. Two GroupingOrderListAdapter instances, one for
 * the main list and one for search results, share a single presenter. The presenter reports back
 * through updateCheckedItems, showCheckedOrders and updateGroupingStatus. The visibility of
 * rlMoveResult decides which list is active: any state other than GONE means the main list, and
 * GONE means the search panel. initOrderList must run before anything else uses the presenter, and
 * onDestroy detaches it.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.base.contract.SearchViewUpdates;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import io.reactivex.disposables.Disposable;
import com.dalveren.spx.delivery.contract.GroupingViewHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.base.widget.MaxLimitRecyclerView;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.contract.GroupingListView;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;
import com.dalveren.spx.delivery.databinding.ActivityBatchMoveGroupLayoutBinding;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.group.GroupEditPresenter;
import com.dalveren.spx.delivery.ui.adapter.GroupingOrderListAdapter;
import com.dalveren.spx.delivery.ui.adapter.SelectTargetGroupAdapter;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.List;

/**
 * 描述: 表单批量移入
 */
public class GroupingBatchMoveActivity extends BaseViewBindingActivity<ActivityBatchMoveGroupLayoutBinding>
				implements SwipeRefreshLayout.OnRefreshListener, CustomSwipeRefreshLayout.OnLoadListener, GroupingListView,
				SearchView2, View.OnClickListener {

	private static final String TAG = "Delivery_GroupingBatchMoveActivity";
	/**
	 * Page size sent with every setCounters call for the main list.
	 */
	private static final int PAGE_SIZE = 10;

	private GroupingOrderListAdapter orderListAdapter;
	private GroupingOrderListAdapter searchListAdapter;
	private SelectTargetGroupAdapter targetGroupAdapter;
	/**
	 * Assigned in initOrderList and shared by both adapters' listeners, the target-group dialog
	 * adapter and every load or search request.
	 */
	private TodoGroupingView presenter;
	/**
	 * Zero-based page of the main list. It is reset to 0 on refresh and after a move, and onLoad
	 * raises it only while hasMoreData is true.
	 */
	private int pageIndex = 0;
	/**
	 * Never changed in this class, so every load and search request sends 0.
	 */
	private int sourceType = 0;
	/**
	 * Trimmed keyword kept so onLoad can ask for further search pages with the same text.
	 */
	private String searchKeyword = "";
	/**
	 * Set from the presenter's hasMore in updateCheckedItems; onLoad reads it to decide whether to
	 * fetch the next main-list page.
	 */
	private boolean hasMoreData = false;
	private boolean searchHasMore = false;
	/**
	 * Checked counts reported by each adapter. They gate the Next buttons and fill the dialog
	 * message and the success toast.
	 */
	private int selectedCount = 0;
	private int searchSelectedCount = 0;

	/**
	 * Uses request code 0. onConfirmMove sets RESULT_OK with key_todo_grouping_refresh so the
	 * caller can tell that a move happened.
	 */
	public static void start29(@NonNull Activity from) {
		Intent intent = new Intent(from, GroupingBatchMoveActivity.class);
		from.startActivityForResult(intent, 0);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, because it creates the presenter that the adapter listeners and onResume
		// call.
		initOrderList();
		initSearchList();
		getBinding().headerTitle.backImageView.setOnClickListener(v -> {
			trackButtonClick("back");
			// Resolves the Activity from the clicked view and finishes only if one is found.
			final Activity activity = ActivityUtils.getActivity(v);
			if (activity != null) activity.finish();
		});
		getBinding().cbSelectAll.setOnClickListener(v -> {
			// Pushes the checkbox's new state into the adapter, which reports back through
			// onSelectAllChanged and onSelectedCountChanged.
			orderListAdapter.setAllChecked(getBinding().cbSelectAll.isChecked());
			trackButtonClick("select_all");
		});
		getBinding().cbSearchSelectAll.setOnClickListener(v -> {
			searchListAdapter.setAllChecked(getBinding().cbSearchSelectAll.isChecked());
			trackButtonClick("select_all");
		});
		// Both Next buttons share onClick, which picks the active list by panel visibility.
		getBinding().tvNext.setOnClickListener(this);
		getBinding().tvSearchNext.setOnClickListener(this);
		// Ends the screen without setting a result here; a result is set only in onConfirmMove.
		getBinding().tvBatchMoveFinish.setOnClickListener(v -> {
			trackButtonClick("finish");
			finish();
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetches only while the main list is empty, so resuming with rows already shown does not
		// request the page again.
		if (orderListAdapter.getData().isEmpty()) {
			// First load of page pageIndex. onRefresh passes the two flags as false, true instead.
			presenter.setCounters(sourceType, pageIndex, PAGE_SIZE, true, false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@Override
	public String getPageName() {
		return "lm_todo_list_group_batch_move";
	}

	private void initOrderList() {
		if (SmartSortManager.isOfflineModeEnabled()) {
			presenter = new GroupEditPresenter(this);
		} else {
			presenter = new GroupingListPresenter();
		}
		// Registers this activity as the view that receives results; onDestroy later calls detach.
		presenter.attachGroupingView(this);
		//设置列表
		getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Without an item animator, checkbox toggles and page appends redraw rows with no change
		// animation.
		getBinding().recyclerView.setItemAnimator(null);
		// The last argument is false for the main list and true for the search adapter.
		orderListAdapter = new GroupingOrderListAdapter(this, "grouping_batch_move_page",
						new GroupingOrderListAdapter.GroupingSelectionListener() {
			@Override
			public void onSelectAllChanged(boolean allChecked) {
				getBinding().cbSelectAll.setChecked(allChecked);
			}

			@Override
			public void onOrdersSelected(List<DeliveryTodoSequenceBean> checkedExpressList, TodoGroupingSequenceBean todoGroupingSequenceBean) {
				// The adapter passes its checked orders and a group, and the presenter takes them
				// as new grouping items.
				presenter.appendGroupingItems(checkedExpressList, todoGroupingSequenceBean);
			}

			@Override
			public void onSelectedCountChanged(int count) {
				getBinding().tvTotalAmount.setText(getString(R.string.format_total_order, count));
				selectedCount = count;
				// Next stays disabled until at least one order is checked.
				getBinding().tvNext.setEnabled(selectedCount > 0);
			}
		}, false);
		// The step-2 guide runs only while stored guide flag 16 is unset; showStep2Guide sets that
		// flag before showing, so the guide appears once.
		orderListAdapter.setNextListener(() -> {
			if (CacheAccess.AppSettings.isGroupingGuideShown(16)) {
				return;
			}
			showStep2Guide();
		});
		getBinding().recyclerView.setAdapter(orderListAdapter);
		//设置下拉和加载
		getBinding().swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		getBinding().swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
		// The layout checks this RecyclerView to decide whether a pull means scroll-up or refresh.
		getBinding().swipeRefreshLayout.setScrollUpChild(getBinding().recyclerView);
		getBinding().swipeRefreshLayout.setEnabled(true);
		getBinding().swipeRefreshLayout.setOnLoadListener(this);
		getBinding().swipeRefreshLayout.setOnRefreshListener(this);
		getBinding().swipeRefreshLayout.setRefreshing(false);
		// Re-applies the current start and end offsets only when a start offset is already set.
		if (getBinding().swipeRefreshLayout.getProgressViewStartOffset() != 0) {
			getBinding().swipeRefreshLayout.setProgressViewOffset(false, getBinding().swipeRefreshLayout.getProgressViewStartOffset(), getBinding().swipeRefreshLayout.getProgressViewEndOffset());
		}
	}

	private void initSearchList() {
		searchListAdapter = new GroupingOrderListAdapter(this, "grouping_batch_move_page",
						new GroupingOrderListAdapter.GroupingSelectionListener() {
			@Override
			public void onSelectAllChanged(boolean allChecked) {
				getBinding().cbSearchSelectAll.setChecked(allChecked);
			}

			@Override
			public void onOrdersSelected(List<DeliveryTodoSequenceBean> checkedExpressList, TodoGroupingSequenceBean selectedGroup) {
				presenter.appendGroupingItems(checkedExpressList, selectedGroup);
			}

			@Override
			public void onSelectedCountChanged(int count) {
				getBinding().tvTotalSearchAmount.setText(getString(R.string.format_total_order, count));
				searchSelectedCount = count;
				getBinding().tvSearchNext.setEnabled(searchSelectedCount > 0);
			}
		}, true);
		searchListAdapter.openLoadAnimation();
		// Binding to searchRecyclerView is required before the load-more view and empty view can
		// be attached to it.
		searchListAdapter.bindToRecyclerView(getBinding().searchRecyclerView);
		searchListAdapter.setLoadMoreView(new DefaultLoadMoreView());
		searchListAdapter.setEmptyView(R.layout.layout_empty_view, getBinding().searchRecyclerView);
		//设置下拉和加载
		getBinding().searchSwipeRefreshLayout.setScrollUpChild(getBinding().searchRecyclerView);
		// Registers the search RecyclerView id with the custom swipe layout, alongside the
		// scroll-up child set above.
		getBinding().searchSwipeRefreshLayout.setAnotherRvId(R.id.search_recycler_view);
		getBinding().searchSwipeRefreshLayout.setOnLoadListener(this);
		getBinding().searchSwipeRefreshLayout.setRefreshing(false);
		// Pull-to-refresh is off for search; only the load listener is active there.
		getBinding().searchSwipeRefreshLayout.setEnabled(false);
		// Applying the initial empty keyword hides the search panel and clear icon and shows the
		// main list.
		applySearchKeyword(searchKeyword);
		getBinding().etSearchInput.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Every edit re-runs the keyword rules, so typing two or more characters searches
				// at once.
				applySearchKeyword(charSequence.toString());
			}
		});

		// On IME_ACTION_DONE the keyboard is hidden and the keyword re-applied; returning true
		// consumes the action, and any other action returns false so the default handling runs.
		getBinding().etSearchInput.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				}
				applySearchKeyword(getBinding().etSearchInput.getText().toString());
				return true;
			}
			return false;
		});
		// Clearing the text fires the watcher with an empty string, which switches back to the
		// main list.
		getBinding().ivClearInput.setOnClickListener(v -> getBinding().etSearchInput.setText(null));
	}

	/**
	 * Acts on the trimmed length: 0 shows the main list, 1 only shows the clear icon and leaves
	 * panels unchanged, 2 to 1024 searches, and over 1024 hides the results with a toast. For
	 * example, "  ab " trims to "ab", length 2, and calls searchOrders("ab", true).
	 */
	private void applySearchKeyword(String keyword) {
		searchKeyword = keyword == null ? "" : keyword.trim();
		int keywordLength = searchKeyword.length();
		if (keywordLength <= 0) {
			getBinding().ivClearInput.setVisibility(View.GONE);
			getBinding().rlMoveSearchResult.setVisibility(View.GONE);
			getBinding().rlMoveResult.setVisibility(View.VISIBLE);
		} else if (keywordLength < 2) {
			getBinding().ivClearInput.setVisibility(View.VISIBLE);
		} else if (keywordLength > 1024) {
			getBinding().ivClearInput.setVisibility(View.VISIBLE);
			getBinding().rlMoveSearchResult.setVisibility(View.GONE);
			ToastUtils.showShortToast(R.string.hint_search_input_exceed_max);
		} else {
			getBinding().ivClearInput.setVisibility(View.VISIBLE);
			searchOrders(searchKeyword, true);
		}
	}

	@Override
	public void onRefresh() {
		// Restarting at page 0 makes updateCheckedItems replace the list instead of appending.
		pageIndex = 0;
		hasMoreData = false;
		presenter.setCounters(sourceType, pageIndex, PAGE_SIZE, false, true);
		// Unchecks every row, which also resets the selected count and Next button through the
		// adapter listener.
		orderListAdapter.setAllChecked(false);
	}

	/**
	 * Shared by both swipe layouts. The visible panel decides whether to page the main list or the
	 * search results.
	 */
	@Override
	public void onLoad() {
		LegacyLogUtils.logWarn(TAG, " onLoadMore " + hasMoreData);
		if (getBinding().rlMoveResult.getVisibility() != View.GONE) {
			if (hasMoreData) {
				ToastUtils.showShortToast(getString(R.string.loading));
				pageIndex = pageIndex + 1;
				presenter.setCounters(sourceType, pageIndex, PAGE_SIZE, false, false);
			} else {
				ToastUtils.showShortToast(R.string.no_more_data);
			}
		} else {
			if (searchHasMore) {
				ToastUtils.showShortToast(getString(R.string.loading));
				// No page index is kept for search. Passing false makes showCheckedOrders append
				// the next results.
				presenter.onSearchResult(searchKeyword, false, sourceType);
			} else {
				ToastUtils.showShortToast(R.string.no_more_data);
			}
		}
	}

	@Override
	public void updateCheckedItems(List<CheckedItem<GroupingOrderDisplayEntity>> adapterList, int requestPageIndex, boolean hasMore) {
		getBinding().swipeRefreshLayout.setLoading(false);
		getBinding().swipeRefreshLayout.setRefreshing(false);
		hasMoreData = hasMore;
		LegacyLogUtils.logWarn(TAG, " showGroupingOrderList " + hasMoreData);
		if (requestPageIndex == 0) {
			orderListAdapter.replaceData(adapterList);
		} else {
			orderListAdapter.addData(adapterList);
		}
	}

	@Override
	public void showTodoGroupings(List<TodoGroupingSequenceBean> groups) {
		// These groups are later offered as move targets when the dialog opens from the main list.
		orderListAdapter.setGroupList(groups);
	}

	@Override
	public void showPendingGroupings(List<TodoGroupingSequenceBean> groups) {
		// These groups are later offered as move targets when the dialog opens from search.
		searchListAdapter.setGroupList(groups);
	}

	@Override
	public void setLoadingVisible(boolean isVisible) {
		super.setLoadingVisible(isVisible);
	}

	/**
	 * Switches to the search panel before requesting, so onLoad and onClick treat search as the
	 * active list. isNeedEmptyView true makes the results replace the old ones.
	 */
	private void searchOrders(String keyword, boolean isNeedEmptyView) {
		getBinding().rlMoveResult.setVisibility(View.GONE);
		getBinding().rlMoveSearchResult.setVisibility(View.VISIBLE);
		searchListAdapter.setKeyword(keyword);
		presenter.onSearchResult(keyword, isNeedEmptyView, sourceType);
		trackPageEvent("search");
	}

	@Override
	public void onClick(View v) {
		trackButtonClick("confirm");
		final FluentDialog dialog = new FluentDialog(this, R.layout.dialog_multi_select_with_edit);
		int count = getBinding().rlMoveResult.getVisibility() != View.GONE ? selectedCount : searchSelectedCount;
		dialog.setViewText(R.id.tv_cancel, getString(R.string.cancel))
				.setViewText(R.id.tv_confirm, getString(R.string.confirm))
				.setViewText(R.id.tv_message, getString(R.string.delivery_move_orders_select_below, count))
				.setViewText(R.id.tv_title, getString(R.string.delivery_select_target_group))
				.bindNamedDismissClick(R.id.tv_cancel, null, "cancel")
				.bindClickAction(R.id.tv_confirm, button -> onConfirmMove(dialog), "confirm", false);
		dialog.setPageName("lm_todo_list_group_batch_move_target");
		// Highlights the count digits inside the message text.
		ViewUtils.setHighlightText((TextView) dialog.findViewById(R.id.tv_message),
						getString(R.string.delivery_move_orders_select_below, count), String.valueOf(count));
		TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
		// The confirm button starts in the half-opacity colour until a group is selected.
		tv_confirm.setTextColor(getResources().getColor(R.color.orange_opacity_50));

		//初始化选中列表
		targetGroupAdapter = new SelectTargetGroupAdapter(getBinding().rlMoveResult.getVisibility() != View.GONE ? orderListAdapter.getGroupList() : searchListAdapter.getGroupList(),
						presenter, new SelectTargetGroupAdapter.GroupSelectListener() {
			@Override
			public void onNewGroupCleared() {
				tv_confirm.setClickable(false);
				tv_confirm.setTextColor(getResources().getColor(R.color.dialog_second_button_color));
			}

			@Override
			public void onSelectionChanged() {
				tv_confirm.setClickable(true);
				if (targetGroupAdapter.hasSelection()) {
					tv_confirm.setTextColor(getResources().getColor(R.color.orange_light));
				} else {
					tv_confirm.setTextColor(getResources().getColor(R.color.orange_opacity_50));
				}
				dialog.setViewVisibility(R.id.tv_input_hint, View.GONE);
			}
		});
		final MaxLimitRecyclerView recyclerView = (MaxLimitRecyclerView) dialog.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(targetGroupAdapter);
		dialog.show();
	}

	/**
	 * The dialog stays open when no group is selected or when the group lacks a name or id.
	 * Otherwise it closes and hands the checked orders to the presenter.
	 */
	private void onConfirmMove(@NonNull FluentDialog dialog) {
		//处理数据
		TodoGroupingSequenceBean selectedGroup = targetGroupAdapter.getSelectedGroup(false);
		if (selectedGroup == null) {
			return;
		}
		// A group with an empty name or id gets a red hint, indented 50dp, asking for input.
		if (TextUtils.isEmpty(selectedGroup.getGroupName()) || TextUtils.isEmpty(selectedGroup.getGroupId())) {
			//分组名或ID为空时显示输入提示
			final TextView hint = ((TextView) dialog.getContentView().findViewById(R.id.tv_input_hint));
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) hint.getLayoutParams();
			marginLayoutParams.setMarginStart(ViewUtils.dp2px(this, 50f));
			hint.setLayoutParams(marginLayoutParams);
			dialog.setViewText(R.id.tv_input_hint, getString(R.string.text_delivery_grouping_create_group_dialog_hint));
			dialog.setTextColorById(R.id.tv_input_hint, R.color.payment_fail);
			dialog.setViewVisibility(R.id.tv_input_hint, View.VISIBLE);
		} else {
			dialog.dismiss();
			// Checked orders come from the active adapter, tied to the chosen group.
			List<DeliveryTodoSequenceBean> checkedExpressList = getBinding().rlMoveResult.getVisibility() != View.GONE
							? orderListAdapter.collectCheckedOrders(selectedGroup)
							: searchListAdapter.collectCheckedOrders(selectedGroup);
			presenter.showBatchResult(checkedExpressList, selectedGroup.getGroupName(), selectedGroup.getGroupId(),
							getBinding().rlMoveResult.getVisibility() == View.GONE);
			final Intent intent = new Intent();
			intent.putExtra("key_todo_grouping_refresh", true);
			// Marks the result as OK so that the caller, once this screen finishes, sees the
			// refresh extra.
			setResult(Activity.RESULT_OK, intent);
		}
	}

	@Override
	public void updateGroupingStatus(String groupName, boolean fromSearch) {
		if (!fromSearch) {
			ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), getString(R.string.delivery_move_ordeers_successfully_tips, selectedCount, groupName));
		} else {
			getBinding().etSearchInput.setText(null);
			getBinding().rlMoveResult.setVisibility(View.VISIBLE);
			getBinding().rlMoveSearchResult.setVisibility(View.GONE);
			ToastUtils.showImageToast(ContextCompat.getDrawable(this, R.drawable.ic_status_done), getString(R.string.delivery_move_ordeers_successfully_tips, searchSelectedCount, groupName));
		}
		pageIndex = 0;
		hasMoreData = false;
		// Uses the same flags as the first load in onResume, reloading from page 0.
		presenter.setCounters(sourceType, pageIndex, PAGE_SIZE, true, false);
	}

	private void showStep3Guide() {
		// Flag 32 is stored before showing, so later calls from step 2 stop here.
		CacheAccess.AppSettings.updateGroupingGuideShown(32, true);
		GuideBuilder builder = UserGuide.with(this);
		builder.setLabel("label_always_show");
		builder.setAlwaysShow(true);
		BubbleConfig bubbleConfig = BubbleConfig.create();
		bubbleConfig.setLayoutRes(R.layout.layout_simple_bubble, R.id.popup_bubble);
		// The bubble can't be cancelled by back or an outside touch; only its own button closes
		// it.
		bubbleConfig.setCancelable(false);
		bubbleConfig.setCancelOnTouchOutside(false);
		bubbleConfig.setNextViewId(R.id.tv_next);
		bubbleConfig.setOnBubbleViewCreatedListener((view, guideBubble) -> {
			view.findViewById(R.id.iv_close).setVisibility(View.GONE);
			view.findViewById(R.id.ll_sequence).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.tv_msg)).setText(getString(R.string.text_grouping_batch_move_step3_tips));
			((TextView) view.findViewById(R.id.tv_sequence)).setText("3/3");
			((TextView) view.findViewById(R.id.tv_next)).setText(getString(R.string.lm_got_it));
			view.findViewById(R.id.tv_next).setOnClickListener(v -> guideBubble.dismiss());
		});
		// Anchored to the Finish button, the third guide step.
		bubbleConfig.setAnchor(getBinding().tvBatchMoveFinish, new BubbleOffset(0, 2), 0, 8);
		builder.addBubble(bubbleConfig);
		builder.show();
	}

	private void showStep2Guide() {
		// Flag 16 is stored first, so the NextListener won't show this bubble again.
		CacheAccess.AppSettings.updateGroupingGuideShown(16, true);
		GuideBuilder builder = UserGuide.with(this);
		builder.setLabel("label_always_show");
		builder.setAlwaysShow(true);
		BubbleConfig bubbleConfig = BubbleConfig.create();
		bubbleConfig.setLayoutRes(R.layout.layout_simple_bubble, R.id.popup_bubble);
		bubbleConfig.setCancelable(false);
		bubbleConfig.setCancelOnTouchOutside(false);
		bubbleConfig.setNextViewId(R.id.tv_next);
		bubbleConfig.setOnBubbleViewCreatedListener((view, guideBubble) -> {
			view.findViewById(R.id.iv_close).setVisibility(View.GONE);
			view.findViewById(R.id.ll_sequence).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.tv_msg)).setText(getString(R.string.text_grouping_batch_move_step2_tips));
			((TextView) view.findViewById(R.id.tv_sequence)).setText("2/3");
			// Opens step 3 and closes this bubble only while flag 32 is still unset.
			view.findViewById(R.id.tv_next).setOnClickListener(v -> {
				if (CacheAccess.AppSettings.isGroupingGuideShown(32)) {
					return;
				}
				showStep3Guide();
				guideBubble.dismiss();
			});
		});
		// Anchored to the Next button of the main list.
		bubbleConfig.setAnchor(getBinding().tvNext, new BubbleOffset(0, 1), 0, 8);
		builder.addBubble(bubbleConfig);
		builder.show();
	}


	@Override
	public void setLoadingVisible2(boolean visible) {
		// Routes the presenter's loading signal to the base activity's showLoading.
		showLoading(visible);
	}

	@Override
	public void showCheckedOrders(boolean needEmptyView, String keyword, int originCount, int total,
					@NonNull List<CheckedItem<GroupingOrderDisplayEntity>> handledData, boolean hasMore) {
		getBinding().searchSwipeRefreshLayout.setLoading(false);
		getBinding().searchSwipeRefreshLayout.setRefreshing(false);
		// Stored for onLoad, which reads it to decide whether to ask for more search results.
		searchHasMore = hasMore;
		if (needEmptyView) {
			searchListAdapter.setNewData(handledData);
		} else {
			searchListAdapter.addData(handledData);
			searchListAdapter.notifyDataSetChanged();
		}
		LegacyLogUtils.logWarn(TAG, " handleDataList originCount " + originCount);
		if (originCount == 0) {
			searchListAdapter.loadMoreEnd(needEmptyView);
			searchListAdapter.setEmptyView(R.layout.layout_empty_view, getBinding().searchRecyclerView);
		} else {
			searchListAdapter.loadMoreComplete();
		}
	}

	@Override
	public void showLoadError(boolean hasMore) {
		// With more data pending, load-more is re-enabled so it can retry; otherwise the adapter
		// shows its failed state.
		if (hasMore) {
			searchListAdapter.setEnableLoadMore(true);
		} else {
			searchListAdapter.loadMoreFail();
		}
	}

	@Override
	public void hideProgress(boolean hideProgress) {
		// The null check covers a call before initSearchList has created the adapter.
		if (searchListAdapter != null)
			searchListAdapter.setEnableLoadMore(hideProgress);
	}

	@Override
	public void showRecommendGroups(List<TodoGroupingSequenceBean> groups) {
		GroupingViewHelper.showSelectedOrders(this, groups);
	}

	@Override
	public void showProgress(boolean isReset) {
		SearchViewUpdates.showEmpty(this, isReset);
	}

	@Override
	public void showSearchResults(boolean isReset, String keyword, int itemCount, @NonNull List<SearchDisplayEntity> items) {
		SearchViewUpdates.showSearchPage(this, isReset, keyword, itemCount, items);
	}

	@Override
	public void showGroupDetail(String groupName, boolean isSuccess, boolean isLimit) {
		GroupingViewHelper.updateGroupingHeader(this, groupName, isSuccess, isLimit);
	}

	@Override
	public void addDisposable(Disposable disposable) {
		GroupingViewHelper.bindDisposable(this, disposable);
	}

	@Override
	public void setSelectedTab(int tabIndex) {
		GroupingViewHelper.setTabIndex(this, tabIndex);
	}

	@Override
	public void appendExpressList(int startIndex, List<ExpressDisplayEntity> items, boolean hasMore) {
		GroupingViewHelper.updateGroupingCount(this, startIndex, items, hasMore);
	}

	@Override
	public void showExpressDetailItem(ExpressDisplayEntity item) {
		GroupingViewHelper.showExpressDetail(this, item);
	}
}
