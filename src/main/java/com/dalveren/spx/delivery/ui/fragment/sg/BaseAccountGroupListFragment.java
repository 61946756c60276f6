/*
 * Shows driver accounts as expandable groups in a swipe-to-refresh list, with optional account and
 * date filters in a dropdown above it. The class is abstract: subclasses supply setupData,
 * getListType and the hasAccountFilter/hasTimeFilter hooks. Loads go through presenter
 * (fetchAccountGroupList for the groups, loadSequences for one group's items), and results come
 * back through showAccountGroups, showAccountCount and showExpressList. The full account list, the
 * selected accounts and the time range all live in accountSelection; the filter UI writes it, and
 * refreshAccountList and refreshAccountViews read it. Most methods first call PatchProxy.proxy and
 * return at once when it reports isSupported, so their own body is skipped.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.common.widget.dropdown.DateDropdownItem;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter;
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.bean.sg.GetAccountInfoResp;
import com.dalveren.spx.delivery.contract.sg.AccountGroupListener;
import com.dalveren.spx.delivery.contract.sg.AccountGroupView;
import com.dalveren.spx.delivery.databinding.FragmentExpressAccountGroupListNewBinding;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.ui.adapter.sg.AccountGroupExpandableAdapter;
import com.dalveren.spx.delivery.ui.adapter.sg.AccountInfoAdapter;
import com.dalveren.spx.delivery.widget.FixLinearLayoutManager;
import com.dalveren.spx.ui.widget.SearchTitle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseAccountGroupListFragment
    extends BaseViewBindingFragment<FragmentExpressAccountGroupListNewBinding>
    implements SwipeRefreshLayout.OnRefreshListener, CustomSwipeRefreshLayout.OnLoadListener,
    AccountGroupListener {

  /**
   * Shared redirect handed to every PatchProxy.proxy call; the numeric ids in those calls are
   * passed through as they stand.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public CustomSwipeRefreshLayout swipeRefreshLayout;
  public RecyclerView recyclerView;

  /**
   * Single model shared by the list and both filters. It holds all accounts, the filtered
   * (selected) accounts, the time range and the date label.
   */
  public AccountListModel accountSelection = new AccountListModel();
  /**
   * Set to false after the first visible load, so loadIfVisible can tell the first load from later
   * ones.
   */
  public boolean isFirstLoad = true;
  /**
   * Created lazily on the first setLoading2 call and reused after that.
   */
  public Dialog loadingDialog = null;
  /**
   * Page index last sent to loadSequences, derived from how many items the group already shows.
   */
  public int pageIndex = 0;
  /**
   * Set by a matching TabUpdateEvent and cleared by loadIfVisible after it forces a reload.
   */
  public boolean needsReload = false;

  public AccountInfoAdapter accountAdapter;
  /**
   * Pending debounced search; it is disposed before each new search and in onDestroyView.
   */
  public Disposable searchDisposable;
  public AccountGroupExpandableAdapter expandableAdapter;
  public AccountGroupView presenter;
  public View filterView;
  public View dropdownView;
  public DropdownController2 dropdownController;
  /**
   * Group that onLoad loads more items for. It is updated when a group is expanded or when a
   * group's load-more callback fires.
   */
  public int currentGroupPosition;

  @Override
  public void initView() {
    // Order matters: the filter ViewStubs are inflated before the list is set up, and
    // initListViews needs presenter to be assigned already.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7296, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    super.initView();
    initFilterViews();
    initListViews();
  }

  @Override
  public void setLoading2(boolean flag) {
    if (PatchProxy.proxy(new Object[]{flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
        7308, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Turning loading off always stops both swipe indicators, even when the activity is gone and
    // the dialog part is skipped.
    if (!flag) {
      swipeRefreshLayout.setLoading(false);
      swipeRefreshLayout.setRefreshing(false);
    }
    if (getActivity() == null) {
      return;
    }
    // The dialog is built once from the loading layout. The back key can cancel it, but touches
    // outside it cannot.
    if (loadingDialog == null) {
      final View view = LayoutInflater.from(this.getActivity())
          .inflate(LayoutIds.dialogview, null);
      loadingDialog = new Dialog(this.getActivity(), StyleIds.LoadingDialog);
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setCancelable(true);
      loadingDialog.setContentView(view);
    }
    if (flag) {
      // A repeated show request while the dialog is already visible does nothing, and nothing is
      // shown while the activity is finishing.
      if (loadingDialog != null && loadingDialog.isShowing()) {
        return;
      }
      if (loadingDialog != null && !getActivity().isFinishing()) {
        try {
          // Failures from show are printed, not thrown, so a window problem cannot crash the
          // caller.
          loadingDialog.show();
        } catch (final Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      try {
        // dismiss can throw IllegalArgumentException if the window is already detached; it is
        // printed and ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
      } catch (final IllegalArgumentException e) {
        e.printStackTrace();
      }

      if (CommonUtils.isContextFinishing(getActivity())) {
        return;
      }

    }
  }

  @Override
  public void showAccountGroups(@Nullable GetAccountInfoResp resp) {
    if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 7309,
        new Class[]{GetAccountInfoResp.class}, Void.TYPE).isSupported) {
      return;
    }
    // Both indicators are stopped first, so a pull-to-refresh or a load-more ends even when resp
    // is null.
    getBinding().baseBinding.swipeRefreshLayout.setLoading(false);
    getBinding().baseBinding.swipeRefreshLayout.setRefreshing(false);
    List<AccountInfo> accounts = new ArrayList<>();
    // A null response is treated as an empty account list, which clears the stored accounts below.
    if (resp != null) {
      accounts.addAll(resp.getAccountInfoList());
    }
    // The list type picks the slot in DriverAccountManager: type 1 goes to setAccountInfos, and
    // any other type goes to setBackupAccountInfos.
    if (getListType() == 1) {
      DriverAccountManager.getInstance().setAccountInfos(accounts);
    } else {
      DriverAccountManager.getInstance().setBackupAccountInfos(accounts);
    }
    accountSelection.setAllAccounts(accounts);
    List<AccountInfo> allAccounts = accountSelection.getAllAccounts();
    List<AccountInfo> filteredAccounts = accountSelection.getFilteredAccounts();
    // 去掉已不在账号列表中的已选账号
    for (int i = filteredAccounts.size() - 1; i >= 0; i--) {
      if (!allAccounts.contains(filteredAccounts.get(i))) {
        filteredAccounts.remove(i);
      }
    }
    // The checkbox list is rebuilt from the pruned selection before the groups and filter labels
    // are redrawn.
    refreshAccountList();
    refreshAccountViews();
  }

  /**
   * Runs from onCreate, before any view exists; presenter is used from initListViews on, so it
   * must be assigned by then.
   */
  public abstract void setupData();

  /**
   * Passed to the group adapter, compared against TabUpdateEvent args, and used to choose the
   * DriverAccountManager slot.
   */
  public abstract int getListType();

  public final void initListViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7298, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    swipeRefreshLayout = getBinding().baseBinding.swipeRefreshLayout;
    recyclerView = getBinding().baseBinding.recyclerView;

    // The layout manager must be set before the adapter, so the RecyclerView can lay out items as
    // soon as data arrives.
    FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);

    // The lambda is the group adapter's load-more callback: curNum is the number of items already
    // shown and childNum is the group's total.
    expandableAdapter = new AccountGroupExpandableAdapter(getActivity(), presenter,
        (driverId, groupPosition, childNum, curNum) -> {
          if (PatchProxy.proxy(new Object[]{driverId, groupPosition, childNum, curNum}, this,
              changeQuickRedirect, false, 7340,
              new Class[]{String.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
          }
          // Nothing is requested once every item is shown, for example curNum 20 with childNum 20.
          if (curNum >= childNum) {
            ToastUtils.showShortToast(DeliveryStringIds.no_more_data);
            return;
          }
          currentGroupPosition = groupPosition;
          // 每页 10 条，按已加载的数量计算页码
          if (curNum == 0) {
            pageIndex = 0;
          } else {
            pageIndex = curNum / 10;
          }
          presenter.loadSequences(groupPosition, driverId, pageIndex, 10, accountSelection);
        }, getListType());
    recyclerView.setAdapter(expandableAdapter);
    // Item animations are turned off, so group expand, collapse and data updates redraw without
    // animation.
    recyclerView.setItemAnimator(null);
    swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
    swipeRefreshLayout.setColorSchemeResources(ColorRes2.colorPrimary,
        ColorRes2.colorAccent, ColorRes2.colorPrimaryDark);
    // The RecyclerView is named as the scroll-up child, so the refresh gesture starts only when
    // the list is scrolled to its top.
    swipeRefreshLayout.setScrollUpChild(recyclerView);

    swipeRefreshLayout.setEnabled(true);
    swipeRefreshLayout.setOnLoadListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setRefreshing(false);
    // The current progress offsets are only re-applied when a non-zero start offset has been set.
    if (swipeRefreshLayout.getProgressViewStartOffset() != 0) {
      swipeRefreshLayout.setProgressViewOffset(false, swipeRefreshLayout.getProgressViewStartOffset(),
          swipeRefreshLayout.getProgressViewEndOffset());
    }
    // Runs last, because it attaches a listener to expandableAdapter, which is created above.
    setupGroupHeaderClick();

  }

  @Override
  public void onVisible() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7302, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    super.onVisible();
    // Every time the fragment becomes visible it may reload; loadIfVisible decides whether it
    // does.
    loadIfVisible();
  }

  @Override
  public void onLoad() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7304, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    // Load-more from the swipe layout goes to the group recorded in currentGroupPosition. The
    // adapter's boolean picks the toast: true shows "loading", false shows "no more data".
    boolean status = expandableAdapter.loadMoreChildData(currentGroupPosition);
    if (status) {
      ToastUtils.showShortToast(getString(DeliveryStringIds.loading));
    } else {
      ToastUtils.showShortToast(DeliveryStringIds.no_more_data);
    }
  }

  public void loadAccounts(boolean isRefresh) {
    if (PatchProxy.proxy(new Object[]{isRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
        false,
        7307, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The whole accountSelection is sent with the request, so the current time range and selection
    // reach the presenter.
    presenter.fetchAccountGroupList(isRefresh, accountSelection);
  }

  /**
   * Subclasses return false to reload on later visits only after a matching TabUpdateEvent has set
   * needsReload.
   */
  public boolean shouldRefreshOnVisible() {
    return true;
  }

  public final void loadIfVisible() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7306, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    Logger2.info("BaseAccountGroupListFragment", "enter onVisible ");
    // The first visible call always loads. Later calls reload only when needsReload is set or
    // shouldRefreshOnVisible returns true; with the base true value, every visit reloads.
    if (isFirstLoad) {
      loadAccounts(true);
      isFirstLoad = false;
    } else {
      if (needsReload || shouldRefreshOnVisible()) {
        needsReload = false;
        loadAccounts(true);
      }
    }
  }

  @Override
  public void onRefresh() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7303, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    // Pull-to-refresh passes isRefresh false, unlike the visible and event paths, which pass true.
    loadAccounts(false);
  }

  public void refreshAccountViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7311, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    // The groups come from getDisplayedAccounts, not from the full list, so the committed account
    // filter decides which groups appear.
    expandableAdapter.setGroups(accountSelection.getDisplayedAccounts());
    updateFilterState();

    // The empty-status layout and the list are shown one at a time, depending on whether any group
    // is displayed.
    if (accountSelection.getDisplayedAccounts().size() > 0) {
      getBinding().baseBinding.emptyStatusLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      getBinding().baseBinding.emptyStatusLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  public final void resetFilter() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7323, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // The model selection, the adapter's checkmarks and the dropdown are all cleared before the
    // views are redrawn, so labels and buttons go back to their unfiltered state.
    accountSelection.clearFilteredAccounts();
    accountAdapter.uncheckAll();
    dropdownController.close(true);
    accountSelection.setFilteredAccounts(null);
    refreshAccountViews();
  }

  public final void adjustFilterItemWidth() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7316, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Both filter views exist only when initFilterViews inflated them, that is when hasFilter
    // returned true.
    if (filterView == null || dropdownView == null) {
      return;
    }

    View view = filterView;
    final LinearLayout common_ll_filter = view.findViewById(ViewIds.common_ll_filter);
    if (common_ll_filter == null) {
      return;
    }
    DisplayMetrics outMetrics = new DisplayMetrics();
    // The width comes from the display metrics, so it covers the full screen width minus an 8dp
    // inset.
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    int childCount = common_ll_filter.getChildCount();
    int visibleCount = 0;
    for (int i = 0; i < childCount; ++i) {
      View child = common_ll_filter.getChildAt(i);
      if (child.getVisibility() == View.VISIBLE) {
        visibleCount++;
      }
    }
    int width = outMetrics.widthPixels - ViewUtils.dp2px(requireContext(), 8.0F);
    // Example: on a 1080 px screen with 8dp = 22 px, width starts at 1058. Two visible items get
    // 529 px each. With four or more visible items, each gets (int)(1058 / 3.5) = 302 px.
    if (visibleCount < 4) {
      width = width / visibleCount;
    } else {
      width = (int) (width / 3.5f);
    }
    Logger2.debug("BaseAccountGroupListFragment", "initView: " + width);
    // The width is applied to every child, including hidden ones, and each height matches the
    // parent.
    for (int i = 0; i < childCount; ++i) {
      View child = common_ll_filter.getChildAt(i);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
          LinearLayout.LayoutParams.MATCH_PARENT);
      child.setLayoutParams(layoutParams);
    }
  }

  public final void refreshAccountList() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7310, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Each account is marked checked when it is in the filtered selection, so reopening the
    // dropdown shows the committed choice.
    List<CheckedItem<AccountInfo>> accounts = new ArrayList<>();
    for (AccountInfo account : accountSelection.getAllAccounts()) {
      boolean isChecked = false;
      if (accountSelection.getFilteredAccounts().contains(account)) {
        isChecked = true;
      }
      accounts.add(new CheckedItem<>(account, isChecked, true));
    }
    // accountAdapter is created in initAccountFilter.
    accountAdapter.setNewData(accounts);
  }

  @Override
  public void showAccountCount(int count) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false,
        7300,
        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    swipeRefreshLayout.setLoading(false);
    swipeRefreshLayout.setRefreshing(false);
    // The count goes to the group adapter, which updates its group summary.
    expandableAdapter.refreshGroup(count);
  }

  @Override
  public void showExpressList(int position, List<ExpressDisplayEntity> expressList,
      boolean noDataMore) {
    if (PatchProxy.proxy(new Object[]{position, expressList, noDataMore ? (byte) 1 : (byte) 0},
        this, changeQuickRedirect, false, 7305,
        new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }

    swipeRefreshLayout.setLoading(false);
    swipeRefreshLayout.setRefreshing(false);
    // Items are given to the group at position, and noDataMore tells the adapter whether further
    // pages exist.
    expandableAdapter.setGroupOrderDetailData(position, expressList, noDataMore);
  }

  /**
   * Subclass hook: return true to show the account filter; the base class shows none.
   */
  public boolean hasAccountFilter() {
    return false;
  }

  /**
   * Subclass hook: return true to show the date filter; the base class shows none.
   */
  public boolean hasTimeFilter() {
    return false;
  }

  public final boolean hasFilter() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        7326, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // initFilterViews inflates the dropdown only when at least one of the two hooks returns true.
    return hasAccountFilter() || hasTimeFilter();
  }

  public final String getSelectedDriverNames() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            7313, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    List<AccountInfo> filteredAccounts = accountSelection.getFilteredAccounts();
    // With no selection, the label falls back to the generic account string.
    if (StringCheckUtil.isCollectionEmpty(filteredAccounts)) {
      return getString(DeliveryStringIds.account);
    }
    List<String> nameList = new ArrayList<>();
    // Drivers with an empty name are skipped. Example: names "Ann", "" and "Bo" give "Ann,Bo".
    for (AccountInfo account : filteredAccounts) {
      if (!StringUtils.isEmpty(account.getDriverName())) {
        nameList.add(account.getDriverName());
      }
    }
    return TextUtils.join(",", nameList);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7295,
        new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    Logger2.info("BaseAccountGroupListFragment", "onCreate");
    // Subclass data setup runs once per fragment instance, after the base onCreate.
    setupData();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7301, new Class[0],
        Void.TYPE)
        .isSupported) {
      return;
    }
    super.onDestroyView();
    // Any pending search is cancelled with the view, so its result cannot reach the adapter after
    // the views are gone.
    DisposableUtils.dispose(this.searchDisposable);

    presenter.destroy();
  }

  @Override
  public void onMessageEvent(BaseEvent baseEvent) {
    if (PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 7297,
        new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
      return;
    }
    // Only TabUpdateEvents whose arg equals this fragment's list type are handled. Event 101 only
    // marks a reload for the next time the fragment becomes visible, while 1101 reloads at once.
    if (baseEvent instanceof TabUpdateEvent) {
      Logger2.info(this.getClass().getSimpleName(), "onMessageEvent: " + baseEvent);
      if (((TabUpdateEvent) baseEvent).getEvent() == 101
          && ((TabUpdateEvent) baseEvent).getArg() == getListType()) {
        needsReload = true;
      } else if (((TabUpdateEvent) baseEvent).getEvent() == 1101
          && ((TabUpdateEvent) baseEvent).getArg() == getListType()) {
        loadAccounts(true);
      }
    }
  }

  public final Single<List<CheckedItem<AccountInfo>>> queryFilteredAccounts(String key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
        7322, new Class[]{String.class}, Single.class);
    if (result.isSupported) {
      return (Single) result.result;
    }
    Logger2.info("BaseAccountGroupListFragment", "get filter account list:" + key);
    // defer postpones the filtering until subscription, so in searchAccounts it runs after the
    // delay on a background thread, not on the caller's thread.
    return Single.defer(() -> {
      PatchProxyResult deferResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect,
          false, 7327, new Class[]{String.class}, SingleSource.class);
      if (deferResult.isSupported) {
        return (SingleSource) deferResult.result;
      }
      List<CheckedItem<AccountInfo>> accounts = new ArrayList<>();
      for (AccountInfo account : accountSelection.filterByDriverName(key)) {
        // Each match keeps its checked state from the model, so checkmarks survive a new search
        // keyword.
        if (accountSelection.containsAccount(account)) {
          accounts.add(new CheckedItem<>(account, true));
        } else {
          accounts.add(new CheckedItem<>(account, false));
        }
      }
      return Single.just(accounts);
    });
  }

  public final void applyTimeRange(final CalendarBean start, final CalendarBean end) {
    if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 7318,
        new Class[]{CalendarBean.class,
            CalendarBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // If either end is null, nothing is applied, the dropdown stays open and no load starts.
    if (start == null || end == null) {
      return;
    }
    // The range runs from the start of the first day to the end of the last day, both in seconds.
    // Picking the same day twice covers that whole day.
    accountSelection
        .setTimeRange(new TimeRange(CommonUtils.getCalendarDayStartSeconds(start),
            CommonUtils.getCalendarDayEndSeconds(end),
            false));
    dropdownController.close(true);
    updateTimeText();
    // The new range is sent with the next request, because loadAccounts passes accountSelection.
    loadAccounts(true);
  }

  public final void hideKeyboard(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7315,
        new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) view.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token is taken from the view that was tapped. Nothing happens when no input
    // method is active.
    if (imm != null && imm.isActive()) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public final void updateFilterState() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7312, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Without the inflated filter views there are no labels or buttons to update.
    if (filterView == null || dropdownView == null) {
      return;
    }

    CheckBox accountCB = filterView.findViewById(ViewIds.common_cb_account);
    View accountView = filterView.findViewById(ViewIds.common_bg_account);
    accountCB.setText(getSelectedDriverNames());
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) accountView
        .getLayoutParams();
    // With an empty selection, the account chip gets thin margins and the default background. With
    // a selection, its top and bottom margins grow and it switches to the checked background.
    if (StringCheckUtil.isCollectionEmpty(accountSelection.getFilteredAccounts())) {
      params.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      params.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      params.topMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      params.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      accountView.setLayoutParams(params);
      accountView.setBackgroundResource(DrawableRes2.base_selector_bg_new_radio);
    } else {
      params.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      params.bottomMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
      params.topMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
      params.leftMargin = getResources().getDimensionPixelSize(DimenRes.space_0_5);
      accountView.setBackgroundResource(DrawableRes2.bg_new_radio_checked);
    }
    TextView resetBtn = dropdownView.findViewById(ViewIds.tv_reset);
    TextView confirmBtn = dropdownView.findViewById(ViewIds.tv_confirm);
    // Reset and confirm follow the committed selection here. While the dropdown is open, the
    // multi-check listener below enables them by the number of checked items instead.
    if (StringCheckUtil.isCollectionEmpty(accountSelection.getFilteredAccounts())) {
      accountCB.setTextColor(
          ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.driver_mode_default));
      accountCB.setActivated(false);
      resetBtn.setEnabled(false);
      confirmBtn.setEnabled(false);
    } else {
      accountCB.setTextColor(
          ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.orange_brand));
      accountCB.setActivated(true);
      resetBtn.setEnabled(true);
      confirmBtn.setEnabled(true);
    }
  }

  public final void initAccountFilter() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7319, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    if (filterView == null || dropdownView == null) {
      return;
    }

    View accountView = filterView.findViewById(ViewIds.common_cl_account);
    // Hidden when hasAccountFilter returns false; in that case accountAdapter is never created
    // here.
    if (hasAccountFilter()) {
      accountView.setVisibility(View.VISIBLE);

      RecyclerView rvAccount = dropdownView.findViewById(ViewIds.rv_account);
      // Accounts are laid out in a two-column grid.
      rvAccount.setLayoutManager(new GridLayoutManager(getContext(), 2));

      SearchTitle searchTitle = dropdownView.findViewById(ViewIds.account_search_title);
      searchTitle.getCancelTextView().setVisibility(View.GONE);

      final EditText searchEdit = searchTitle.getSearchEdit();
      searchEdit.setBackgroundResource(DrawableRes2.bg_rect_weight_input);
      // The margins and height are applied only when the edit box sits in a ConstraintLayout,
      // since only those params are cast and changed.
      if (searchEdit.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchEdit
            .getLayoutParams();
        layoutParams.leftMargin = (int) getResources()
            .getDimension(DimenRes.search_title_icon_margin);
        layoutParams.rightMargin = (int) getResources()
            .getDimension(DimenRes.search_title_icon_margin);
        layoutParams.height = (int) getResources()
            .getDimension(DimenRes.select_recipient_type_height);
        searchEdit.setLayoutParams(layoutParams);
      }
      searchEdit.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{searchEdit, v}, this, changeQuickRedirect, false, 7335,
            new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        // Tapping the box focuses it, opens the keyboard and re-runs the search with the current
        // text.
        focusAndShowKeyboard(searchEdit);
        searchAccounts(searchEdit.getText().toString());
      });
      searchEdit.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Every change starts a debounced search. The background switches to the bold style
          // whenever the box is not empty.
          searchAccounts(s.toString());
          if (StringUtils.isEmpty(s.toString())) {
            searchEdit.setBackgroundResource(DrawableRes2.bg_rect_weight_input);
          } else {
            searchEdit.setBackgroundResource(
                DrawableRes2.bg_rect_weight_input_bold);
          }
        }

        @Override
        public void afterTextChanged(Editable editable) {
          TextWatcherDefaults.afterTextChanged(this, editable);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          TextWatcherDefaults.beforeTextChanged(this, s, start, count, after);
        }
      });
      searchEdit.setOnEditorActionListener((v, actionId, event) -> {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[]{v, Integer.valueOf(actionId), event}, null,
            changeQuickRedirect, true, 7334,
            new Class[]{TextView.class, Integer.TYPE, KeyEvent.class},
            Boolean.TYPE);
        if (result.isSupported) {
          return (Boolean) result.result;
        }
        // Only the Done action hides the keyboard and is consumed. Other actions return false, so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          InputMethodManager imm = (InputMethodManager) v.getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          }
          return true;
        }
        return false;
      });
      TextView resetBtn = dropdownView.findViewById(ViewIds.tv_reset);
      // Both buttons start disabled and are enabled by the check listener once at least one
      // account is checked.
      resetBtn.setEnabled(false);
      resetBtn.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7333,
            new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        // Reset clears the selection, closes the dropdown and then hides the keyboard.
        resetFilter();
        hideKeyboard(v);
      });
      TextView confirmBtn = dropdownView.findViewById(ViewIds.tv_confirm);
      confirmBtn.setEnabled(false);
      confirmBtn.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7332,
            new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        confirmAccountSelection();
        hideKeyboard(v);
      });
      // The adapter starts from the account list that exists now; refreshAccountList and searches
      // replace its data later.
      accountAdapter = new AccountInfoAdapter(accountSelection.getAllAccounts(), false);
      accountAdapter.setOnMultiCheckedChangeListener(
          (data, position, isChecked, checkedCount, countLimit) -> {

            if (PatchProxy.proxy(
                new Object[]{resetBtn, confirmBtn, data, Integer.valueOf(position),
                    isChecked ? (byte) 1 : (byte) 0,
                    Integer.valueOf(checkedCount), Integer.valueOf(countLimit)},
                null, changeQuickRedirect, true, 7331,
                new Class[]{TextView.class, TextView.class, AccountInfo.class,
                    Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            // checkedCount is the adapter's live count, so unchecking the last account disables
            // both buttons again.
            resetBtn.setEnabled(checkedCount > 0);
            confirmBtn.setEnabled(checkedCount > 0);
          });
      rvAccount.setAdapter(accountAdapter);
    } else {
      accountView.setVisibility(View.GONE);
    }
  }

  public final void focusAndShowKeyboard(EditText searchEdit) {
    if (PatchProxy.proxy(new Object[]{searchEdit}, this, changeQuickRedirect, false, 7320,
        new Class[]{EditText.class}, Void.TYPE).isSupported) {
      return;
    }
    // The box is made focusable before focus is requested, and focus is taken before the soft
    // keyboard is shown, so the keyboard attaches to this field.
    searchEdit.setFocusable(true);
    searchEdit.setFocusableInTouchMode(true);
    searchEdit.requestFocus();
    ViewUtils.showSoftInput(searchEdit);
  }

  public final void searchAccounts(String key) {
    if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7321,
        new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The keyword goes to the adapter at once, while the filtered list follows after the debounce.
    accountAdapter.setKeyword(key);
    // Disposing the previous search makes this a debounce. Example: typing "a", "ab", "abc" within
    // one second only filters for "abc".
    DisposableUtils.dispose(searchDisposable);
    searchDisposable = Single.just(1)
        // 延迟搜索（模拟防抖）
        .delay(1L, TimeUnit.SECONDS)
        .flatMap(
            o -> {
              PatchProxyResult result = PatchProxy.proxy(new Object[]{key, o}, this,
                  changeQuickRedirect, false, 7330,
                  new Class[]{String.class, Integer.class}, SingleSource.class);
              if (result.isSupported) {
                return (SingleSource<List<CheckedItem<AccountInfo>>>) result.result;
              }
              return queryFilteredAccounts(key);
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(accounts -> {
              if (PatchProxy.proxy(new Object[]{accounts}, this, changeQuickRedirect, false, 7329,
                  new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
              }
              accountAdapter.setNewData(accounts);
            },
            throwable -> {
              if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 7328,
                  new Class[]{Throwable.class}, Void.TYPE)
                  .isSupported) {
                return;
              }
              // Errors are only logged, and the list keeps its previous data.
              Logger2.error("BaseAccountGroupListFragment",
                  "updateAccountSearchKey error:" + throwable.getMessage());
            });
  }

  public final void confirmAccountSelection() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7324, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // The checked items become the committed selection; the dropdown closes and the groups are
    // redrawn with the new filter.
    List<AccountInfo> accounts = accountAdapter.getCheckedData();
    accountSelection.setFilteredAccounts(accounts);
    dropdownController.close(true);
    refreshAccountViews();
  }

  public final void updateTimeText() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7325, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    if (filterView == null || dropdownView == null) {
      return;
    }

    // The time label is optional in the inflated layout, so a missing view is skipped.
    CheckBox timeCB = filterView.findViewById(ViewIds.cb_select_time);
    if (timeCB != null) {
      timeCB.setText(accountSelection.getDateLabel(getContext()));
    }
  }

  public final void initTimeSelect() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7317, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    if (filterView == null || dropdownView == null) {
      return;
    }

    View timeView = filterView.findViewById(ViewIds.common_cl_select_time);
    // Hidden when hasTimeFilter returns false; no listeners are attached in that case.
    if (hasTimeFilter()) {
      timeView.setVisibility(View.VISIBLE);
      updateTimeText();

      SelectTimeView selectTimeView = dropdownView.findViewById(ViewIds.select_time_view);
      selectTimeView.setCanSelectEmpty(false);
      // Empty selection is disallowed, and the calendar is reset before its selectable range is
      // set.
      selectTimeView.resetCalendar();

      selectTimeView.setRangeFromNow(0, 1, 0, 0, 0, 0);
      selectTimeView.setOnTimeSelectListener((startDate, endDate, confirm) -> {
        if (PatchProxy.proxy(
            new Object[]{startDate, endDate, confirm ? (byte) 1 : (byte) 0}, this,
            changeQuickRedirect, false, 7337,
            new Class[]{CalendarBean.class, CalendarBean.class, Boolean.TYPE},
            Void.TYPE).isSupported) {
          return;
        }
        // Both a confirm and a plain selection apply the range; the confirm flag is not checked.
        applyTimeRange(startDate, endDate);
      });
      selectTimeView.setOnTimeResetListener(() -> {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7336, new Class[0],
            Void.TYPE).isSupported) {
          return;
        }
        // Reset applies a one-day range built from accountSelection.getCalendar() as both start
        // and end.
        applyTimeRange(accountSelection.getCalendar(), accountSelection.getCalendar());
      });
    } else {
      timeView.setVisibility(View.GONE);
    }
  }

  public void initFilterViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7314, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }

    // Without any filter, the stubs stay uninflated and filterView and dropdownView stay null,
    // which every filter method checks for.
    if (!hasFilter()) {
      return;
    }
    ViewStub filterStub = getBinding().viewStubCommonDbv;
    // A ViewStub can be inflated only once, so this method must not run twice for the same view.
    filterView = filterStub.inflate();

    ViewStub dropdownStub = getBinding().viewStubCommonDbn;
    dropdownView = dropdownStub.inflate();
    View maskView = dropdownView.findViewById(ViewIds.view_mask);

    FrameLayout accountContainer = dropdownView.findViewById(ViewIds.account_container);
    FrameLayout dateContainer = dropdownView.findViewById(ViewIds.date_container);

    // Each dropdown item pairs a trigger in the filter bar with the container it opens in: account
    // chip with account_container, date chip with date_container. The mask sits behind the open
    // panel.
    DropdownController2.Builder builder = DropdownController2.builder();
    builder.setMaskView(maskView);
    builder.addItem(
        new DropdownController(filterView.findViewById(ViewIds.common_cb_account),
            filterView.findViewById(ViewIds.common_bg_account)),
        new DropdownAnchor(accountContainer));
    builder.addItem(
        new DateDropdownItem(filterView.findViewById(ViewIds.cb_select_time),
            filterView.findViewById(ViewIds.common_bg_select_time),
            DrawableRes2.base_selector_bg_new_radio),
        new DropdownAnchor(dateContainer));
    dropdownController = builder.build();
    // Tapping outside the panel, on the mask, closes it and hides the keyboard.
    maskView.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7338,
          new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      dropdownController.close(true);
      hideKeyboard(v);
    });
    // Width is adjusted last, because it counts the children that initTimeSelect and
    // initAccountFilter made visible or hid.
    initTimeSelect();
    initAccountFilter();
    adjustFilterItemWidth();
  }

  public final void setupGroupHeaderClick() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7299, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    expandableAdapter.setOnHeaderClickListener(
        (GroupedRecyclerViewAdapter adapter, BaseDragViewHolder holder, int groupPosition) -> {
          if (PatchProxy.proxy(
              new Object[]{adapter, holder, Integer.valueOf(groupPosition)}, this,
              changeQuickRedirect, false, 7339,
              new Class[]{GroupedRecyclerViewAdapter.class, BaseDragViewHolder.class,
                  Integer.TYPE},
              Void.TYPE).isSupported) {
            return;
          }
          AccountGroupExpandableAdapter expandableAdapter = (AccountGroupExpandableAdapter) adapter;
          boolean isExpand = expandableAdapter.isGroupExpanded(groupPosition);
          // The click toggles the group. Only expanding records the group, so onLoad then loads
          // more for the group opened most recently.
          if (isExpand) {
            expandableAdapter.collapseGroup(groupPosition);
          } else {
            currentGroupPosition = groupPosition;
            expandableAdapter.expandGroup(groupPosition);
          }
          // The header gets the new state, which is the opposite of the state read before the
          // toggle.
          expandableAdapter.updateGroupHeader(holder, !isExpand);
        });
  }
}
