/*
 * Extends the to-do express list with an account filter panel, which is shown only while sortType
 * is 0 and grouping is hidden. onGroupViewsReady wires the panel: a search field, reset and
 * confirm buttons, and a two-column checkable account list. Reset and confirm write the selection
 * into accountDataManager. refreshAccountGroupList then redraws the summary chip and passes the
 * displayed accounts to the child AccountGroupToDoListFragment. refreshAccountViews runs on count
 * updates, grouping toggles and sort changes, and switches between that child page (sortType 0)
 * and the inherited list (sortType 1). TaskUpdateEvent and OrderIdsEvent from onMessageEvent
 * either reload the account set or replace the selection with the given driver ids.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.AnimRes;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;
import com.dalveren.spx.delivery.event.OrderIdsEvent;
import com.dalveren.spx.delivery.event.TaskUpdateEvent;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.adapter.sg.TodoAccountInfoAdapter;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupToDoListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.ToDoAccountListModel;
import com.dalveren.spx.ui.widget.SearchTitle;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SgTodoExpressListFragment extends TodoExpressListFragment {

    /**
     * Holds the full account list and the selected (filtered) subset, and supplies the displayed
     * list through getDisplayedAccounts; every selection path in this class writes here before
     * refreshing any view.
     */
    public final ToDoAccountListModel accountDataManager = new ToDoAccountListModel();

    /**
     * Set by onGroupViewsReady together with panelView; updateAccountSummary does nothing while
     * either is still null.
     */
    public View accountView;

    public View panelView;

    /**
     * Filled lazily by inflating the view stub, here or in the sortType 1 branch of
     * refreshAccountViews; the null check matters because a ViewStub can be inflated only once,
     * and after that its id no longer resolves.
     */
    public FrameLayout accountGroupContainer;
    public TodoAccountInfoAdapter accountAdapter;

    /**
     * The pending debounced search, replaced on every keystroke and disposed when the view is
     * destroyed.
     */
    public Disposable searchDisposable;
    /**
     * The page type travels only in the argument bundle, so it is restored when the system
     * recreates the fragment.
     */
    public static SgTodoExpressListFragment newInstance2(int pageType) {
        SgTodoExpressListFragment fragment = new SgTodoExpressListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This same condition also routes filter selection and refreshList to the account group page
     * instead of the inherited list.
     */
    public final boolean shouldShowAccountPanel() {
        return sortType == 0 && !isGroupingVisible();
    }

    @Override
    public boolean hasItems() {
        return true;
    }

    @Override
    public boolean isDragEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowFilter() {
        return true;
    }

    @Override
    public boolean hasCommonAccount() {
        return true;
    }

    @Override
    public boolean shouldAutoRefresh() {
        // Auto refresh is on only for sortType 1, where the inherited list is the visible content.
        return sortType == 1;
    }

    @Override
    public void onGroupViewsReady(View groupView, View accountPanel) {
        // Both views are required; without them nothing is wired and accountAdapter stays null,
        // while search, reset, confirm and refreshAccountAdapter all dereference it.
        if (groupView == null || accountPanel == null) {
            return;
        }
        this.accountView = groupView;
        this.panelView = accountPanel;
        final View accountRoot = groupView.findViewById(ViewIds.common_cl_account);
        accountRoot.setVisibility(View.VISIBLE);

        RecyclerView rvAccount = accountPanel.findViewById(ViewIds.rv_account);
        rvAccount.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SearchTitle searchTitle = accountPanel.findViewById(ViewIds.account_search_title);
        searchTitle.getCancelTextView().setVisibility(View.GONE);
        EditText etSearch = searchTitle.getSearchEdit();
        etSearch.setBackgroundResource(DrawableRes2.bg_rect_weight_input);
        // The margins and height are applied only when the field sits in a ConstraintLayout; any
        // other parent keeps its layout unchanged.
        if (etSearch.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) etSearch.getLayoutParams();
            layoutParams.leftMargin = (int) getResources().getDimension(DimenRes.search_title_icon_margin);
            layoutParams.rightMargin = (int) getResources().getDimension(DimenRes.search_title_icon_margin);
            layoutParams.height = (int) getResources().getDimension(DimenRes.select_recipient_type_height);
            etSearch.setLayoutParams(layoutParams);
        }
        // A tap forces focus and reruns the search with the current text, so the list matches what
        // the field shows.
        etSearch.setOnClickListener(v -> {
            focusSearchInput(etSearch);
            searchAccounts(etSearch.getText().toString());
        });
        // Each text change restarts the debounced search, and the background switches to the bold
        // variant while the field holds any text.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAccounts(s.toString());
                if (StringUtils.isEmpty(s.toString())) {
                    etSearch.setBackgroundResource(DrawableRes2.bg_rect_weight_input);
                } else {
                    etSearch.setBackgroundResource(DrawableRes2.bg_rect_weight_input_bold);
                }
            }
        });
        // The Done action only hides the keyboard and is consumed by returning true; other actions
        // return false and keep their default handling.
        etSearch.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        final InputMethodManager imm =
                                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                });

        final TextView resetTv = accountPanel.findViewById(ViewIds.tv_reset);
        // Both buttons start disabled; the adapter listener below and updateAccountSummary switch
        // them on when there is a selection.
        resetTv.setEnabled(false);
        resetTv.setOnClickListener(
                v -> {
                    resetAccountSelection();
                    hideKeyboard(v);
                });

        final TextView confirmTv = accountPanel.findViewById(ViewIds.tv_confirm);
        confirmTv.setEnabled(false);
        confirmTv.setOnClickListener(
                v -> {
                    confirmAccountSelection();
                    hideKeyboard(v);
                });

        accountAdapter = new TodoAccountInfoAdapter(accountDataManager.getAllAccounts(), false);
        accountAdapter.setOnMultiCheckedChangeListener(
                (tToDoAccountInfo, position, checked, checkedCount, allCount) -> {
                    resetTv.setEnabled(checkedCount > 0);
                    confirmTv.setEnabled(checkedCount > 0);
                });
        rvAccount.setAdapter(accountAdapter);
    }

    /**
     * Empties the selection in both the model and the adapter and closes the dropdown;
     * refreshAccountGroupList then resets the chip to the default label and sends the displayed
     * accounts to the child page.
     */
    public final void resetAccountSelection() {
        accountDataManager.clearFilteredAccounts();
        accountAdapter.uncheckAll();
        dropdownMenu.close(true);
        accountDataManager.setFilteredAccounts(null);
        refreshAccountGroupList(accountDataManager.getDisplayedAccounts());
    }

    /**
     * Making the field focusable in touch mode first lets requestFocus succeed when the device is
     * in touch mode, so the soft keyboard can open on it.
     */
    public final void focusSearchInput(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        ViewUtils.showSoftInput(et);
    }

    /**
     * The keyword reaches the adapter at once, but the list itself is replaced only after the
     * delay.
     */
    public final void searchAccounts(String keyword) {
        accountAdapter.setKeyword(keyword);
        // Disposing the previous subscription means only the last keystroke within one second
        // produces a list: typing a, ab, abc quickly filters only for abc. Filtering runs on the
        // io scheduler and results land on the main thread for the adapter; an error is only
        // logged, and the list stays as it was.
        DisposableUtils.dispose(searchDisposable);

        // Wait one second before filtering the account list.
        searchDisposable =
                Single.just(1)
                        .delay(1, TimeUnit.SECONDS)
                        .flatMap(counter -> loadFilteredAccounts(keyword))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> accountAdapter.setNewData(list),
                                throwable -> Logger2.error(
                                        "SgTodoExpressListFragment",
                                        "updateAccountSearchKey error:" + throwable.getMessage()));
    }

    /**
     * Deferred so the name filter runs at subscription time on the io thread, not when the method
     * is called; each match is checked when the model already contains it, so existing selections
     * stay checked in search results.
     */
    public final Single<List<CheckedItem<ToDoAccountInfo>>> loadFilteredAccounts(String searchKey) {
        Logger2.info("SgTodoExpressListFragment", "get filter account list:" + searchKey);
        return Single.defer(
                () -> {
                    final List<CheckedItem<ToDoAccountInfo>> result = new ArrayList<>();
                    final List<ToDoAccountInfo> filterList =
                            accountDataManager.filterByDriverName(searchKey);
                    for (ToDoAccountInfo toDoAccountInfo : filterList) {
                        if (accountDataManager.containsAccount(toDoAccountInfo)) {
                            result.add(new CheckedItem<>(toDoAccountInfo, true));
                        } else {
                            result.add(new CheckedItem<>(toDoAccountInfo, false));
                        }
                    }
                    return Single.just(result);
                });
    }

    /**
     * Unlike reset, this keeps the adapter's check marks as they are and stores exactly the
     * checked accounts as the new selection before refreshing the summary and child page.
     */
    public final void confirmAccountSelection() {
        final List<ToDoAccountInfo> selected = accountAdapter.getCheckedData();
        accountDataManager.setFilteredAccounts(selected);
        dropdownMenu.close(true);

        refreshAccountGroupList(accountDataManager.getDisplayedAccounts());
    }

    public final void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Shows the account chip only in account mode, and closes the dropdown when the chip is hidden
     * so the panel is not left open in a mode that lacks it.
     */
    public final void refreshAccountViews() {
        filterLayout
                .findViewById(ViewIds.common_cl_account)
                .setVisibility(shouldShowAccountPanel() ? View.VISIBLE : View.GONE);

        if (!shouldShowAccountPanel()) {
            dropdownMenu.close(true);
        }
        adjustFilterItemWidth();

        // Recommendation tips show only for sortType 1 with grouping hidden.
        if (mTvRecommendTips != null) {
            final boolean show =
                    sortType == 1 && !isGroupingVisible();
            mTvRecommendTips.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        // Without grouping, navigation shows for sortType 1 or offline mode. sortType 0 shows the
        // child page and posts CodeToggleEvent(0, true). Any other sort type hides the container
        // and the child fragment, then reloads the inherited list through loadPage(true).
        if (!isGroupingVisible()) {
            final boolean showNavigate =
                    sortType == 1 || SmartSortManager.isOfflineModeEnabled();
            setNavigateVisible(showNavigate);
            updatePinTip(false);
            updateAppBarBehavior(false);

            if (sortType == 0) {
                showAccountGroupFragment(contentView);
                EventBus.getDefault().post(new CodeToggleEvent(0, true));
            } else {
                if (accountGroupContainer == null) {
                    final ViewStub viewStub = contentView.findViewById(ViewIds.view_stub_account_group_page);
                    viewStub.inflate();
                    accountGroupContainer = contentView.findViewById(ViewIds.account_group_fragment_container);
                }
                accountGroupContainer.setVisibility(View.GONE);
                final AccountGroupToDoListFragment accountGroupFragment =
                        (AccountGroupToDoListFragment)
                                getChildFragmentManager().findFragmentById(ViewIds.account_group_fragment);
                if (accountGroupFragment != null && !accountGroupFragment.isHidden()) {
                    // commitNow hides the child synchronously, so it is already hidden before
                    // loadPage starts.
                    getChildFragmentManager().beginTransaction().hide(accountGroupFragment).commitNow();
                }
                loadPage(true);
            }
            if (mSwipeRefreshLayout != null) {
                // In sortType 0 the child account page takes the place of the swipe-refresh list,
                // so that list is hidden.
                mSwipeRefreshLayout.setVisibility(
                        sortType == 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            // With grouping visible, only navigation and the bottom buttons are updated; the chip
            // has already been hidden above.
            final boolean showNavigate =
                    sortType == 1 || SmartSortManager.isOfflineModeEnabled();
            setNavigateVisible(showNavigate);

            updateBottomButtons();
        }
    }

    @Override
    public String getGroupingText() {
        return getString(com.dalveren.spx.delivery.DeliveryStringIds.delivery_manual_grouping);
    }

    /**
     * Re-evaluates the layout after every toggle, because the account mode depends on grouping
     * being hidden.
     */
    @Override
    public void onGroupingToggled(View rootView, boolean isChecked) {
        super.onGroupingToggled(rootView, isChecked);
        refreshAccountViews();
    }

    /**
     * Runs on every count update, which is why showAccountGroupFragment can be called many times
     * in a row.
     */
    @Override
    public void updateCount(int count) {
        super.updateCount(count);
        refreshAccountViews();
    }

    /**
     * The chip text comes from buildAccountNames. A non-empty selection turns the chip orange and
     * activated and enables reset and confirm; an empty one gives the secondary colour and
     * disables both, overriding whatever the adapter listener last set.
     */
    public final void updateAccountSummary() {
        if (accountView == null || panelView == null) {
            return;
        }

        final CheckBox checkBoxView = accountView.findViewById(ViewIds.common_cb_account);
        final View accountBackgroundView = accountView.findViewById(ViewIds.common_bg_account);
        checkBoxView.setText(buildAccountNames());
        updateExpediteStyle(
                !StringCheckUtil.isCollectionEmpty(accountDataManager.getFilteredAccounts()),
                accountBackgroundView);

        final TextView resetTv = panelView.findViewById(ViewIds.tv_reset);
        final TextView confirmTv = panelView.findViewById(ViewIds.tv_confirm);
        if (StringCheckUtil.isCollectionEmpty(accountDataManager.getFilteredAccounts())) {
            checkBoxView.setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.font_color_second));
            checkBoxView.setActivated(false);
            resetTv.setEnabled(false);
            confirmTv.setEnabled(false);
        } else {
            checkBoxView.setTextColor(ContextCompat.getColor(BaseApplication.getApp(), ColorRes2.orange_brand));
            checkBoxView.setActivated(true);
            resetTv.setEnabled(true);
            confirmTv.setEnabled(true);
        }
    }

    /**
     * Layout is refreshed before the inherited decision, and only while grouping is hidden; the
     * return value is always the superclass's.
     */
    @Override
    public boolean interceptSortChange() {
        if (!isGroupingVisible()) {
            refreshAccountViews();
        }
        return super.interceptSortChange();
    }

    /**
     * In account mode the filter choice is consumed here (true) and forwarded to the child page as
     * the expedite flag and page index.
     */
    @Override
    public boolean interceptFilterSelect() {
        if (sortType == 0 && !isGroupingVisible()) {
            openAccountGroupPage(expediteChecked, filterType);
            return true;
        }
        return super.interceptFilterSelect();
    }

    /**
     * refreshAccountViews may already show and load the child using the fields expediteChecked and
     * filterType; the arguments are then applied and data loaded again. For example,
     * handleDriverSelectEvent passes false and 0, so the child ends with the filter inactive on
     * page 0.
     */
    public final void openAccountGroupPage(boolean expediteChecked, int filterType) {
        refreshAccountViews();
        final AccountGroupToDoListFragment accountGroupFragment =
                (AccountGroupToDoListFragment) getChildFragmentManager().findFragmentById(ViewIds.account_group_fragment);
        if (accountGroupFragment != null) {
            accountGroupFragment.setFilterActive(expediteChecked);
            accountGroupFragment.setPageIndex(filterType);
            accountGroupFragment.loadData(true, false);
        }
    }

    /**
     * The summary is updated even when no child fragment exists yet; the list is handed over only
     * when one does.
     */
    public void refreshAccountGroupList(List<ToDoAccountInfo> list) {
        updateAccountSummary();
        final AccountGroupToDoListFragment accountGroupFragment =
                (AccountGroupToDoListFragment) getChildFragmentManager().findFragmentById(ViewIds.account_group_fragment);
        if (accountGroupFragment != null) {
            accountGroupFragment.setAccountList(list);
        }
    }

    /**
     * Rebuilds the adapter from every account, whatever the search text, and marks as checked each
     * account present in the selected list.
     */
    public final void refreshAccountAdapter() {
        List<CheckedItem<ToDoAccountInfo>> list = new ArrayList<>();
        for (ToDoAccountInfo account : accountDataManager.getAllAccounts()) {
            final boolean isChecked = accountDataManager.getFilteredAccounts().contains(account);
            list.add(new CheckedItem<>(account, isChecked, true));
        }
        accountAdapter.setNewData(list);
    }

    /**
     * Driver names are joined with commas and no spaces, and empty names are skipped: Ann, an
     * empty name and Bo give "Ann,Bo".
     */
    public final String buildAccountNames() {
        final List<ToDoAccountInfo> accounts = accountDataManager.getFilteredAccounts();
        if (StringCheckUtil.isCollectionEmpty(accounts)) {
            return getString(com.dalveren.spx.delivery.DeliveryStringIds.account);
        }

        final List<String> names = new ArrayList<>();
        for (ToDoAccountInfo accountInfo : accounts) {
            if (!StringUtils.isEmpty(accountInfo.getDriverName())) {
                names.add(accountInfo.getDriverName());
            }
        }
        return TextUtils.join(",", names);
    }

    /**
     * Loads the latest accounts from DriverAccountManager, then drops selected accounts that no
     * longer exist. For example, all = A, B with selected = B, C leaves selected = B. The adapter
     * and child page are then rebuilt from the result.
     */
    public void handleAccountGroupChanged() {
        final List<ToDoAccountInfo> newTodoAccountList =
                DriverAccountManager.getInstance().getTodoAccounts();
        Logger2.debug(
                "SgTodoExpressListFragment",
                "handleTodoAccountGroupChanged newTodoAccountList = " + newTodoAccountList);

        accountDataManager.setAllAccounts(newTodoAccountList);
        final List<ToDoAccountInfo> totalAccountList = accountDataManager.getAllAccounts();
        final List<ToDoAccountInfo> selectedAccountInfoList =
                accountDataManager.getFilteredAccounts();
        // Iterator.remove is used so the list can be changed while it is being iterated without a
        // ConcurrentModificationException; removal acts on the list returned by
        // getFilteredAccounts.
        for (Iterator<ToDoAccountInfo> iterator = selectedAccountInfoList.iterator(); iterator.hasNext(); ) {
            ToDoAccountInfo tempAccountInfo = iterator.next();
            if (!totalAccountList.contains(tempAccountInfo)) {
                iterator.remove();
            }
        }
        refreshAccountAdapter();
        refreshAccountGroupList(accountDataManager.getDisplayedAccounts());
    }

    /**
     * The child fragment is added only when none exists under the id, so repeated calls reuse one
     * instance (added at once: each count update calls this, and a pending add would be missed and
     * a second instance added). Filter state and page index are pushed on every call before loading.
     */
    public final void showAccountGroupFragment(View rootView) {
        if (accountGroupContainer == null) {
            final ViewStub viewStub = rootView.findViewById(ViewIds.view_stub_account_group_page);
            viewStub.inflate();
            accountGroupContainer = rootView.findViewById(ViewIds.account_group_fragment_container);
        }
        AccountGroupToDoListFragment accountGroupFragment =
                (AccountGroupToDoListFragment) getChildFragmentManager().findFragmentById(ViewIds.account_group_fragment);
        if (accountGroupFragment == null) {
            accountGroupFragment = new AccountGroupToDoListFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            AnimRes.in_fragment_downtoup,
                            AnimRes.out_fragment_uptodown,
                            AnimRes.in_fragment_downtoup,
                            AnimRes.out_fragment_uptodown)
                    .add(ViewIds.account_group_fragment, accountGroupFragment)
                    .commitNow();
        } else if (accountGroupFragment.isHidden()) {
            // A child hidden earlier by the sortType 1 branch of refreshAccountViews is shown
            // again instead of being replaced.
            getChildFragmentManager().beginTransaction().show(accountGroupFragment).commitNow();
        }
        accountGroupFragment.setFilterActive(expediteChecked);
        accountGroupFragment.setPageIndex(filterType);
        accountGroupFragment.onUserVisible();
        accountGroupContainer.setVisibility(View.VISIBLE);
        accountGroupFragment.loadData(true, false);
    }

    @Override
    public void refreshList() {
        // Only sortType 1 or grouping mode uses the inherited refresh; account mode reloads the
        // child page.
        if (sortType == 1 || isGroupingVisible()) {
            super.refreshList();
        } else {
            openAccountGroupPage(expediteChecked, filterType);
        }
    }

    public final void handleDriverSelectEvent(@NonNull OrderIdsEvent driverSelectEvent) {
        // A driver selection always ends in account mode: sortType 1 is reset to 0 in the model,
        // the sort adapter and the UI.
        if (sortType == 1) {
            filterModel.initDefaultSortType();
            sortType = 0;
            sortTypeAdapter.selectPosition(0);
            updateSortTypeUi(filterModel, 0);
        }
        // performClick unchecks batch mode through its own click handling, so the listeners
        // attached to that checkbox also run.
        if (batchCheckBox != null && batchCheckBox.isChecked()) {
            batchCheckBox.performClick();
        }
        dropdownMenu.close(true);

        final List<Long> driverIds = driverSelectEvent.getOrderIds();
        // A null or empty id list stops here, after the resets above, and leaves the current
        // selection unchanged.
        if (driverIds == null || driverIds.isEmpty()) {
            return;
        }

        final List<ToDoAccountInfo> allAccounts =
                accountDataManager.getAllAccounts();
        final List<ToDoAccountInfo> displayedAccounts = new ArrayList<>();
        for (ToDoAccountInfo accountInfo : allAccounts) {
            // Accounts match by getLongDriverId, and null entries are skipped. With ids [7] and
            // accounts for drivers 7 and 8, only the driver 7 account is selected.
            if (accountInfo != null && driverIds.contains(accountInfo.getLongDriverId())) {
                displayedAccounts.add(accountInfo);
            }
        }
        accountDataManager.setFilteredAccounts(displayedAccounts);

        refreshAccountAdapter();
        openAccountGroupPage(false, 0);
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending search stops its callback from reaching the adapter after the view
        // is gone.
        super.onDestroyView();
        DisposableUtils.dispose(searchDisposable);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The superclass handles each event first; the two event types are then checked
        // separately.
        super.onMessageEvent(event);
        if (event instanceof TaskUpdateEvent) {
            handleAccountGroupChanged();
        }
        if (event instanceof OrderIdsEvent) {
            handleDriverSelectEvent((OrderIdsEvent) event);
        }
    }
}
