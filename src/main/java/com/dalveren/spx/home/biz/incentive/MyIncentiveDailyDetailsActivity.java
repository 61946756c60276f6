package com.dalveren.spx.home.biz.incentive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.biz.incentive.adapters.IncentivePagerAdapter;
import com.dalveren.spx.home.biz.incentive.adapters.OrderGroupListAdapter;
import com.dalveren.spx.home.biz.incentive.util.IncentiveCommonUiUtil;
import com.dalveren.spx.home.biz.incentive.widget.DailyPreviewFilterDialog;
import com.dalveren.spx.home.databinding.ActivityMyIncentiveDailyDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one day's incentive details, one tab per function type: delivery, pick-up and return, or
 * just one of them. Each tab is a group list with its own filter.
 */
public class MyIncentiveDailyDetailsActivity extends BaseViewBindingActivity<ActivityMyIncentiveDailyDetailsBinding> {

	public OrderGroupListAdapter deliveryAdapter;
	public OrderGroupListAdapter pickUpAdapter;
	public OrderGroupListAdapter returnAdapter;
	public View deliveryView;
	public View pickUpView;
	public View returnView;

	public DailyDetailsViewModel viewModel;


	/**
	 * Launch parameters. They are sent to the activity as JSON, so the fields are public and use
	 * -1 for "not set".
	 */
	public static class DailyDetailsParams {
		public FunctionType functionType;
		public DisplayMode displayMode;
		/**
		 * Fields left at -1 are rejected by build(). The month is 1-based, as formatTitle expects.
		 */
		public int year = -1;
		public int month = -1;
		public int day = -1;

		public DailyDetailsParams() {
		}

		public static int yearOf(DailyDetailsParams params) {
			return params.year;
		}

		public static int monthOf(DailyDetailsParams params) {
			return params.month;
		}

		public static int dayOf(DailyDetailsParams params) {
			return params.day;
		}

		public static DailyDetailsParams fromJson(String json) {
			return JsonUtils.fromJson(json, MyIncentiveDailyDetailsActivity.DailyDetailsParams.class);
		}

		public static String toJson(DailyDetailsParams params) {
			return JsonUtils.toJson(params);
		}

		/**
		 * Checks that every field is set and returns this same instance. Throws RuntimeException
		 * on the first field that is missing. start() does not call this, so callers must.
		 */
		public DailyDetailsParams build() {
			if (functionType == null) {
				throw new RuntimeException("functionType is required");
			}
			if (displayMode == null) {
				throw new RuntimeException("displayMode is required");
			}
			if (year == -1) {
				throw new RuntimeException("year is required");
			}
			if (month == -1) {
				throw new RuntimeException("month is required");
			}
			if (day == -1) {
				throw new RuntimeException("day is required");
			}
			return this;
		}

		public DailyDetailsParams setDay(int day) {
			this.day = day;
			return this;
		}

		public DailyDetailsParams setDisplayMode(DisplayMode displayMode) {
			this.displayMode = displayMode;
			return this;
		}

		public DailyDetailsParams setFunctionType(FunctionType functionType) {
			this.functionType = functionType;
			return this;
		}

		public int getDay() {
			return day;
		}

		public DisplayMode getDisplayMode() {
			return displayMode;
		}

		public FunctionType getFunctionType() {
			return functionType;
		}

		public int getMonth() {
			return month;
		}

		public int getYear() {
			return year;
		}

		public DailyDetailsParams setMonth(int month) {
			this.month = month;
			return this;
		}

		public DailyDetailsParams setYear(int year) {
			this.year = year;
			return this;
		}
	}

	/**
	 * The params go in the "params" extra as JSON. onCreate reads the same key back.
	 */
	public static void start(Context context, DailyDetailsParams params) {
		Intent intent = new Intent(context, com.dalveren.spx.home.biz.incentive.MyIncentiveDailyDetailsActivity.class);
		intent.putExtra("params", DailyDetailsParams.toJson(params));
		context.startActivity(intent);
	}

	public static DailyDetailsParams createParams() {
		return new DailyDetailsParams();
	}

	public final DailyPreviewFilterDialog buildFilterDialog(@NonNull Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filterGroupOptionMap) {
		return DailyPreviewFilterDialog.createBuilder(this)
				.setWeightRangeOptions(filterGroupOptionMap.get(DailyPreviewFilterType.WEIGHT_RANGE))
				.setWardOptions(filterGroupOptionMap.get(DailyPreviewFilterType.WARD))
				.setSellerTierOptions(filterGroupOptionMap.get(DailyPreviewFilterType.SELLER_TIER))
				.setOrderTypeOptions(filterGroupOptionMap.get(DailyPreviewFilterType.ORDER_TYPE))
				.build();
	}

	@SuppressLint("InflateParams")
	public final View createGroupListView() {
		// Inflated without a parent because the pager adapter attaches the page. The root's layout
		// params from XML are therefore dropped.
		return LayoutInflater.from(this).inflate(R.layout.layout_daily_details_order_group_list_with_filter, null);
	}

	public final String formatTitle(DailyDetailsParams params) {
		// Only the date fields are replaced. The time of day stays the current one, which the
		// "dd/MM" pattern does not show.
		Calendar target = Calendar.getInstance();
		target.set(Calendar.YEAR, DailyDetailsParams.yearOf(params));
		// Params use months 1-12, but Calendar.MONTH is 0-based. For example, month 3 becomes
		// Calendar.MARCH (2).
		target.set(Calendar.MONTH, DailyDetailsParams.monthOf(params) - 1);
		target.set(Calendar.DAY_OF_MONTH, DailyDetailsParams.dayOf(params));
		// Gives day and month with two digits each. For example, 5 March becomes "05/03".
		String month = new SimpleDateFormat("dd/MM", Locale.getDefault()).format(target.getTime());
		return getString(R.string.daily_details_x, month);
	}

	public final void bindFilter(Map<DailyPreviewFilterType, List<DailyPreviewFilterOption>> filterOptions, FunctionType functionType) {
		// A null or empty options map makes no filter dialog, and the filter button is left as
		// inflated.
		if (filterOptions == null || filterOptions.isEmpty()) {
			return;
		}

		View view = null;
		// A new dialog is built for each options emission. Its click listener replaces any earlier
		// one on the container.
		DailyPreviewFilterDialog filterDialog = buildFilterDialog(filterOptions);
		switch (functionType) {
			case DELIVERY:
				view = deliveryView;
				break;
			case PICK_UP:
				view = pickUpView;
				break;
			case RETURN:
				view = returnView;
				break;
		}

		if (view != null && filterDialog != null) {
			final View filterBtnContainer = view.findViewById(R.id.filter_btn_container);
			filterBtnContainer.setVisibility(View.VISIBLE);
			final View bgFilter = view.findViewById(R.id.bg_filter);
			CheckBox tvFilter = view.findViewById(R.id.cb_filter);

			filterBtnContainer.setOnClickListener(v -> filterDialog.show());
			filterDialog.setOnFilterConfirmListener(filterGroupOptions -> {
				// The filter only shows as active when the user has narrowed the options. Leaving
				// every option selected counts as unfiltered.
				boolean checked = !viewModel.isAllSelected(filterGroupOptions);
				tvFilter.setChecked(checked);
				bgFilter.setBackgroundResource(checked ?
						R.drawable.bg_new_radio_checked : R.drawable.bg_new_btn_positive_disable);
				viewModel.onFilterChanged(filterGroupOptions, functionType);
			});
		}
	}

	public final void setFilterText(View view, String text) {
		// Empty text keeps the label already shown.
		if (view != null && !TextUtils.isEmpty(text)) {
			CheckBox tvFilter = view.findViewById(R.id.cb_filter);
			tvFilter.setText(text);
		}
	}

	public final void showEmpty(View view) {
		view.findViewById(R.id.content_container).setVisibility(View.GONE);
		view.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
	}

	public final void showContent(View view) {
		view.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
	}

	@SuppressLint("StringFormatInvalid")
	public final void bindSummaryHeader(View view, DailyDetailsOrderGroupInfoHeader info) {
		View root = view.findViewById(R.id.header);
		// A null header hides the summary row rather than leaving stale values.
		if (info == null) {
			root.setVisibility(View.GONE);
		} else {
			root.setVisibility(View.VISIBLE);
			TextView title = root.findViewById(R.id.title);
			TextView value = root.findViewById(R.id.value);
			TextView unit = root.findViewById(R.id.unit);
			title.setText(info.getTitle());
			value.setText(info.getValue());
			unit.setText(info.getUnit());
		}
	}

	/**
	 * Creates the page view and adapter for one type and appends them to views and titles at the
	 * same position. Any other type, such as ALL, adds nothing.
	 */
	public final void addTabPage(FunctionType functionType, List<View> views, List<String> titles) {
		OrderGroupListAdapter listAdapter = null;
		View curView = null;
		switch (functionType) {
			case DELIVERY:
				deliveryView = createGroupListView();
				curView = deliveryView;
				deliveryAdapter = new OrderGroupListAdapter();
				listAdapter = deliveryAdapter;

				views.add(deliveryView);
				titles.add(getString(IncentiveCommonUiUtil.getDetailTitleRes()));
				break;
			case PICK_UP:
				pickUpView = createGroupListView();
				curView = pickUpView;
				pickUpAdapter = new OrderGroupListAdapter();
				listAdapter = pickUpAdapter;

				views.add(pickUpView);
				titles.add(getString(R.string.pickup));
				break;
			case RETURN:
				returnView = createGroupListView();
				curView = returnView;
				returnAdapter = new OrderGroupListAdapter();
				listAdapter = returnAdapter;

				views.add(returnView);
				titles.add(getString(R.string.title_return));
				break;
		}

		if (curView == null) {
			return;
		}

		RecyclerView recyclerView = curView.findViewById(R.id.groups);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		listAdapter.bindToRecyclerView(recyclerView);

	}

	public final void setupViewPager(DailyDetailsParams params) {
		FunctionType functionType = params.getFunctionType();
		ViewPager viewPager = getBinding().viewPager;
		IncentivePagerAdapter adapter = new IncentivePagerAdapter();
		List<View> views = new LinkedList<>();
		List<String> titles = new LinkedList<>();
		// ALL gives three tabs, always in the order delivery, pick-up, return.
		if (functionType == FunctionType.ALL) {
			addTabPage(FunctionType.DELIVERY, views, titles);
			addTabPage(FunctionType.PICK_UP, views, titles);
			addTabPage(FunctionType.RETURN, views, titles);
		} else {
			addTabPage(functionType, views, titles);
		}
		// views and titles were filled in lockstep, so the same index pairs a page with its title.
		for (int index = 0; index < views.size(); index++) {
			adapter.addPage(views.get(index), titles.get(index));
		}

		viewPager.setAdapter(adapter);
		// There are at most three pages. A limit of 2 keeps every page attached whichever tab is
		// selected.
		viewPager.setOffscreenPageLimit(2);

		TabLayout tabLayout = getBinding().tabLayout;
		tabLayout.setupWithViewPager(viewPager);
		// A single page needs no tab indicator
		if (titles.size() == 1) {
			tabLayout.setSelectedTabIndicator(0);
		}
	}

	/**
	 * A null params object ends the activity after logging.
	 */
	public final void applyParams(DailyDetailsParams params) {
		if (params == null) {
			Logger2.error("MyIncentiveDailyDetailsActivity", "Invalid params.");
			finish();
			return;
		}

		getBinding().pageTitle.setCenterTitle(formatTitle(params));

		setupViewPager(params);
	}

	public final void observeViewModel() {
		viewModel.detailsData.observe(this, this::bindOrderStats);
		// deliveryView and deliveryAdapter exist only when the delivery tab was added in
		// setupViewPager. The same holds for the pick-up and return observers.
		viewModel.deliverySection.observe(this, x -> {
			if (x == null || x.isEmpty()) {
				showEmpty(deliveryView);
			} else {
				showContent(deliveryView);
				bindSummaryHeader(deliveryView, x.getHeader());
				deliveryAdapter.replaceData(x.getGroups());
			}
		});
		viewModel.pickUpSection.observe(this, x -> {
			if (x == null || x.isEmpty()) {
				showEmpty(pickUpView);
			} else {
				showContent(pickUpView);
				bindSummaryHeader(pickUpView, x.getHeader());
				pickUpAdapter.replaceData(x.getGroups());
			}
		});
		viewModel.returnSection.observe(this, x -> {
			if (x == null || x.isEmpty()) {
				showEmpty(returnView);
			} else {
				showContent(returnView);
				bindSummaryHeader(returnView, x.getHeader());
				returnAdapter.replaceData(x.getGroups());
			}
		});
		viewModel.loading.observe(this, this::setLoadingVisible);
		viewModel.deliveryFilterOptions.observe(this, map -> bindFilter(map, FunctionType.DELIVERY));
		viewModel.pickUpFilterOptions.observe(this, map -> bindFilter(map, FunctionType.PICK_UP));
		viewModel.returnFilterOptions.observe(this, map -> bindFilter(map, FunctionType.RETURN));
		viewModel.deliveryText.observe(this, str -> setFilterText(deliveryView, str));
		viewModel.pickUpText.observe(this, str -> setFilterText(pickUpView, str));
		viewModel.returnText.observe(this, str -> setFilterText(returnView, str));
		viewModel.errorEvent.observe(this, show -> {
			if (show) {
				getBinding().emptyDataView.setVisibility(View.VISIBLE);
			} else {
				getBinding().emptyDataView.setVisibility(View.GONE);
			}
		});
	}

	public final void bindOrderStats(IncentiveStatSection data) {
		getBinding().cardStat.summary.title.setText(IncentiveCommonUiUtil.getEstimatedFeeTitleRes());
		getBinding().cardStat.summary.value.setText(data.getTotalValue());
		getBinding().cardStat.summary.unit.setText(data.getUnit());
		ViewGroup viewGroup = getBinding().cardStat.getRoot().findViewById(R.id.order_stat);
		int size = viewGroup.getChildCount();
		List<OrderStatItem> orderStatItems = data.getOrderStateItems();
		// Iterates over the stat slots in the layout, not over the items. Items beyond the slot
		// count are not shown. Spare slots are made INVISIBLE, not GONE, so the row keeps its
		// spacing. For example, 4 slots and 3 items leave the fourth slot blank but still taking
		// space.
		for (int i = 0; i < size; i++) {
			View childAt = viewGroup.getChildAt(i);
			if (i < orderStatItems.size()) {
				OrderStatItem item = orderStatItems.get(i);
				TextView title = childAt.findViewById(R.id.title);
				TextView value = childAt.findViewById(R.id.value);
				TextView suffix = childAt.findViewById(R.id.suffix);
				title.setText(item.getTitle());
				value.setText(item.getValue());

				suffix.setVisibility(item.getShowSuffix() ? View.VISIBLE : View.GONE);

				childAt.setVisibility(View.VISIBLE);
			} else {
				childAt.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Called before super.onCreate so the lifecycle timing includes the base class setup.
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		viewModel = DailyDetailsViewModel.obtain(this, getApplication());
		DailyDetailsParams params = DailyDetailsParams.fromJson(getIntent().getStringExtra("params"));
		// The page views and adapters must exist before the observers are registered, because the
		// observer callbacks write into them.
		applyParams(params);
		observeViewModel();
		viewModel.start(params);
		ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public void onStart() {
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}

	@Override
	public void onRestart() {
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
}
