/*
 * A dialog lets a driver tick several hubs, up to as many as hubLimitIds holds. On creation it
 * fetches suggested hubs for the current account and splits the caller's preselected hubs into two
 * groups: those that are also suggested appear checked in the suggestion list, and the rest appear
 * checked in the top list. The first tap on the search box loads the full hub list once and builds
 * a snapshot of all hubs that keeps the current ticks. Typing then filters that snapshot locally
 * after a one-second pause, and ticks made in the results are copied back into the suggestion or
 * top list. Confirm passes the ticked hubs of both lists to the listener.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.bean.drivereport.GetStationListParams;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.SearchTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The views are bound in the constructor, so they exist before onCreate. Each of the three
 * disposables tracks one kind of request, so starting a new request of a kind can cancel the one
 * before it.
 */
public class DriveReportMultipleHubWithSearchDialog extends FluentDialog{
    private EditText searchEdit;
    /**
     * Kept so that repeated over-limit attempts reuse the warning that is already open instead of
     * stacking new warnings.
     */
    private FluentDialog exceedDialog;
    @BindView(HomeViewIds.iv_close)
    ImageView mIvClose;
    @BindView(HomeViewIds.progress_bar)
    ProgressBar mProgressBar;
    @BindView(HomeViewIds.rv_selected_or_searched_result)
    RecyclerView mRvCurrentSelectedOrSearchedResult;
    @BindView(HomeViewIds.tv_confirm)
    PdaTextView mTvConfirm;
    @BindView(HomeViewIds.tv_title)
    TextView mTvTitle;
    @BindView(HomeViewIds.tv_suggestion_hub)
    TextView mTvSuggestionHub;
    @BindView(HomeViewIds.layout_header)
    SearchTitle mSearchTitle;
    @BindView(HomeViewIds.rv_suggestion_hub)
    RecyclerView mRvSuggestionHub;
    private Disposable hubListDisposable;
    private Disposable searchDisposable;
    private Disposable stationListDisposable;

    public interface ConfirmListener {
        void onConfirm(ArrayList<Pair<Integer, String>> preferredHubs);
    }

    private Context hostContext;
    private ConfirmListener confirmListener3;
    /**
     * Null until the full hub list has loaded; search is inert until then.
     */
    private List<Pair<Integer, String>> allHubs;
    private List<Pair<Integer, String>> suggestedHubs;
    /**
     * This is the caller's own list object: measureContent removes every entry that it moves into
     * the suggestion list.
     */
    private final List<Pair<Integer, String>> selectedHubs;
    /**
     * Its size is the cap on checked hubs, and it is also sent with the suggestion request.
     */
    private List<Integer> hubLimitIds;
    private DriveReportMultipleHubWithSearchDialog.HubChoiceAdapter selectedAdapter;
    private DriveReportMultipleHubWithSearchDialog.HubChoiceAdapter suggestionAdapter;
    private HubChoiceAdapter searchResultAdapter;
    /**
     * The search snapshot rebuilt on each tap of the search box; filtering returns these same
     * objects, so a tick survives a change of keyword.
     */
    private ArrayList<CheckedItem<Pair<Integer, String>>> checkedItems;
    /**
     * The latest text typed; the delayed search reads it and every adapter highlights it.
     */
    private String searchKeyword = "";

    public DriveReportMultipleHubWithSearchDialog(Context context,
        @NonNull List<Pair<Integer, String>> selectedHubs, List<Integer> hubLimitIds) {
        super(context, LayoutIds.home_popup_drive_report_multiple_search, -1);
        ButterKnife.bind(this);
        hostContext = context;
        this.selectedHubs = selectedHubs;
        this.hubLimitIds = hubLimitIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdapters();
        loadSuggestedHubs();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This reloads only when no suggestions arrived and the last request has ended, such as
        // after onStop cancelled an unfinished one. On the first start after onCreate the request
        // is still live, so it is not sent twice.
        if (suggestedHubs == null && stationListDisposable != null && stationListDisposable.isDisposed()) {
            loadSuggestedHubs();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All requests are cancelled when the dialog stops; the search and the full hub list are
        // fetched again on the next tap or keystroke.
        DisposableUtils.dispose(searchDisposable);
        DisposableUtils.dispose(hubListDisposable);
        DisposableUtils.dispose(stationListDisposable);
    }

    public void setOnDialogConfirmListener(ConfirmListener listener) {
        confirmListener3 = listener;
    }

    private void initViews() {
        mTvTitle.setText(HomeStringIds.drive_report_select_assigned_hub);
        searchEdit = mSearchTitle.getSearchEdit();
        mSearchTitle.getCancelTextView().setVisibility(View.GONE);
        mIvClose.setOnClickListener(v -> dismiss());
        // At this point the adapters are not yet created. The lists get their adapters when the
        // suggestion request succeeds and calls switchAdapterMode again.
        switchAdapterMode(false);
        mTvConfirm.setOnClickListener(view -> {
            // The count includes both lists only. Ticks made in search results have already been
            // copied into those lists by the search listener.
            if (exceedsHubLimit(false)) {
                showExceedDialog();
                return;
            }
            ArrayList<Pair<Integer, String>> result = new ArrayList<>();
            result.addAll(selectedAdapter.getCheckedItemList());
            result.addAll(suggestionAdapter.getCheckedItemList());
            // The listener must be set through setOnDialogConfirmListener before the user can
            // confirm, because it is called without a check.
            confirmListener3.onConfirm(result);
            dismiss();
        });
        searchEdit.setTextSize(16);
        searchEdit.setHint(HomeStringIds.drive_report_hub_name_id);
        // The box is not focusable at first, so the first tap reaches the click listener below and
        // loads data instead of opening the keyboard; focusSearchInput makes it focusable later.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener((view) -> {
            mRvCurrentSelectedOrSearchedResult.setVisibility(View.GONE);

            if (allHubs == null) {
                showProgress(true);
                DisposableUtils.dispose(hubListDisposable);
                hubListDisposable = HomeNetworkManager.getInstance().getDefaultService().getStationInfoList()
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> showProgress(false))
                    .subscribe(ret -> {
                        if (ret.isStrictSuccess()) {
                            allHubs = toHubPairs(ret.data.getList());
                            showSearchResults();
                            // This reapplies any keyword kept from an earlier search. With an
                            // empty keyword it switches straight back to the normal lists.
                            handleSearchInputChanged(searchKeyword);
                        } else {
                            ApiErrorHelper.reportResult(ret);
                        }
                    }, ApiErrorHelper::showThrowable);
            } else {
                showSearchResults();
                handleSearchInputChanged(searchKeyword);
            }
        });

        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change of the text, including clearing it, and so drives the
                // debounced search.
                handleSearchInputChanged(s.toString());
            }
        });

        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager manager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // DONE hides the keyboard and restores the normal lists. The keyword stays, so the
                // next tap filters by it again.
                switchAdapterMode(false);
                return true;
            }
            return false;
        });
    }

    private void initAdapters() {
        selectedAdapter = new HubChoiceAdapter();
        suggestionAdapter = new HubChoiceAdapter();
        searchResultAdapter = new HubChoiceAdapter();

        selectedAdapter.setOnMultiCheckedChangeListener((data, pos, checked, groupPosition, childPosition) -> {
            // If a new tick pushes the total over the cap, the tick is undone and the warning is
            // shown.
            if (checked && exceedsHubLimit(false)) {
                selectedAdapter.setItemChecked(pos, false);
                showExceedDialog();
            }
        });

        suggestionAdapter.setOnMultiCheckedChangeListener((data, pos, checked, groupPosition, childPosition) -> {
            if (checked && exceedsHubLimit(false)) {
                suggestionAdapter.setItemChecked(pos, false);
                showExceedDialog();
            }
        });

        searchResultAdapter.setOnMultiCheckedChangeListener((data, position, checked, groupPosition, childPosition) -> {
            if (position < 0) {
                // invalid position
                return;
            }

            // The tick is not yet mirrored into either list, so one is added to the count before
            // it is compared.
            if (checked && exceedsHubLimit(true)) {
                searchResultAdapter.setItemChecked(position, false);
                showExceedDialog();
                return;
            }

            // 当选择某个item时，如果它存在于suggestionAdapter或selectedAdapter中，就需要将其勾选状态同步到对应列表的item中；
            if (suggestionAdapter.getData() != null) {
                for (int suggestionIdx = 0; suggestionIdx < suggestionAdapter.getData().size(); suggestionIdx++) {
                    // Items match by hub id only. A hub found among the suggestions has only its
                    // tick copied across, and the method returns.
                    if (suggestionAdapter.getData().get(suggestionIdx).getModel().first.equals(data.first)) {
                        suggestionAdapter.setItemChecked(suggestionIdx, checked);
                        return;
                    }
                }
            }

            for (CheckedItem<Pair<Integer, String>> item : selectedAdapter.getData()) {
                if (item.getModel().first.equals(data.first)) {
                    if (checked) {
                        item.changeCurrentChecked(true);
                    } else {
                        // Unticking a hub in search removes its row from the top list instead of
                        // leaving it unticked there.
                        selectedAdapter.remove(selectedAdapter.getData().indexOf(item));
                    }
                    return;
                }
            }
            if (checked) {
                // A hub that is in neither list is added to the top list as ticked. For example,
                // ticking hub 42 adds a ticked row for 42 at the end; unticking it later removes
                // that row again.
                selectedAdapter.addData(new CheckedItem<>(data, true));
            }

        });
    }

    /**
     * 获取建议hub列表（只有首次调出选择列表时调用，之后都是本地从状态，不需要再通过网络请求来判断）
     */
    private void loadSuggestedHubs() {
        final List<Long> userIds = new ArrayList<>();
        userIds.add(AccountManager.getInstance().getUid2());
        showProgress(true);
        DisposableUtils.dispose(stationListDisposable);
        stationListDisposable = HomeNetworkManager.getInstance()
            .getDefaultService()
            .getDriverStationList(new GetStationListParams(userIds, hubLimitIds))
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> showProgress(false))
            .subscribe(ret -> {
                if (ret.isStrictSuccess()) {
                    suggestedHubs = toHubPairs(ret.data.getList());
                    measureContent();
                    switchAdapterMode(false);
                } else {
                    ApiErrorHelper.reportResult(ret);
                }
            }, ApiErrorHelper::showThrowable);
    }

    /**
     * Marks each hub of the full list ticked if any item with the same id is ticked in the top
     * list or the suggestions; otherwise it is unticked. An unticked duplicate does not stop the
     * scan. A ticked top-list hub that is missing from the full list does not appear in the
     * results.
     */
    private ArrayList<CheckedItem<Pair<Integer, String>>> buildCheckedItems() {
        ArrayList<CheckedItem<Pair<Integer, String>>> initData = new ArrayList();
        initData.addAll(selectedAdapter.getData());
        initData.addAll(suggestionAdapter.getData());

        ArrayList<CheckedItem<Pair<Integer, String>>> results = new ArrayList<>();
        for (Pair<Integer, String> model : allHubs) {
            // @step 1: find checked item
            boolean foundInAvailableList = false;
            for (CheckedItem<Pair<Integer, String>> item : initData) {
                if (model.first.equals(item.getModel().first)) {
                    if (item.isCurrentChecked()) {
                        results.add(new CheckedItem<>(model, true));
                        foundInAvailableList = true;
                        break;
                    }
                }
            }
            // @step 2: non-checked items by default; unless matched above
            if (!foundInAvailableList) {
                results.add(new CheckedItem<>(model, false));
            }
        }
        return results;
    }

    /**
     * Splits the preselected hubs between the two lists. For example, with preselected ids [1, 5]
     * and suggestions [5, 7], the suggestions become 5 ticked and 7 unticked, and the top list
     * holds 1 ticked. A ticked suggestion keeps the caller's pair, including its name, rather than
     * the server's.
     */
    private void measureContent() {
        List<CheckedItem<Pair<Integer, String>>> mSuggestedContent = new ArrayList();
        for (Pair<Integer, String> model : suggestedHubs) {
            boolean added = false;
            for (Pair<Integer, String> select : selectedHubs) {
                // @step 1: find suggestion item in selectedHubs
                if (select.first.equals(model.first)) {
                    // @step 1.1: if match, show it checked among the suggestions and remove it from selectedHubs;
                    mSuggestedContent.add(new CheckedItem<>(select, true));
                    // Removing while iterating is followed straight away by break, so the loop
                    // does not go on over the changed list.
                    selectedHubs.remove(select);
                    added = true;
                    break;
                }
            }
            if (!added) {
                // @step 1.2: if not, directly add it into suggested views
                mSuggestedContent.add(new CheckedItem<>(model, false));
            }
        }
        suggestionAdapter.setNewData(mSuggestedContent);

        List<CheckedItem<Pair<Integer, String>>> mSelectedContent = new ArrayList();
        for (Pair<Integer, String> model : selectedHubs) {
            // @step 2: add the remaining selected items as checked
            mSelectedContent.add(new CheckedItem<>(model, true));
        }
        selectedAdapter.setNewData(mSelectedContent);
    }

    /**
     * Keeps the server's order, one id-and-name pair per station.
     */
    private List<Pair<Integer, String>> toHubPairs(List<StationBean> list) {
        List<Pair<Integer, String>> result = new ArrayList<>();
        for (StationBean bean : list) {
            result.add(new Pair<>(bean.getStationId(), bean.getStationName()));
        }
        return result;
    }

    /**
     * Defer makes the filter run only when the delayed chain subscribes, after the pause and off
     * the main thread. Names match without regard to case, using the default locale. Ids match as
     * a decimal substring, so "12" matches id 3120 and a name containing "Hub 12". An empty
     * keyword yields an empty list.
     */
    private Single<Result<PagingBean<CheckedItem<Pair<Integer, String>>>>> searchHubs(final String keyword) {
        Logger2.debug(" start getSearchResultList");
        return Single.defer(() -> {
            List<CheckedItem<Pair<Integer, String>>> list = new ArrayList<>();
            if (isValidKeyword(keyword)) {
                for (final CheckedItem<Pair<Integer, String>> hubItem : checkedItems) {
                    final String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
                    final Integer hubId = hubItem.getModel().first;
                    final String hubName = hubItem.getModel().second;
                    if (String.valueOf(hubId).contains(lowerKeyword)
                        || hubName.toLowerCase(Locale.getDefault()).contains(lowerKeyword)) {
                        list.add(hubItem);
                    }
                }
            }
            // The list is wrapped in a Result and a PagingBean so that the subscriber reads it
            // from data.finalList.
            return Single.just(new Result<>(PagingBean.fromList(list)));
        });
    }

    private void showSearchResults() {
        mRvCurrentSelectedOrSearchedResult.setVisibility(View.VISIBLE);
        // The snapshot is rebuilt from the current ticks on each tap, so ticks changed in the
        // normal lists since the last search show up.
        checkedItems = buildCheckedItems();
        searchResultAdapter.setNewData(checkedItems);
        focusSearchInput(searchEdit);
        switchAdapterMode(true);
    }

    private void handleSearchInputChanged(String inputSearchKeyword) {
        searchKeyword = inputSearchKeyword;
        // The keyword is saved before this check, so a keyword typed before the full list arrives
        // is applied once it loads.
        if (allHubs == null) {
            return;
        }
        if (searchKeyword.isEmpty()) {
            switchAdapterMode(false);
            return;
        }
        // The pending search is disposed before the progress bar is shown. The cancelled chain's
        // doFinally hides the bar, so the order keeps the new request's bar visible. Each
        // keystroke restarts the one-second wait, so only a pause in typing runs a search.
        DisposableUtils.dispose(searchDisposable);
        showProgress(true);
        // debounce the search by one second
        searchDisposable = Single.just(1)
            .delay(1, TimeUnit.SECONDS)
            .flatMap(integer -> searchHubs(searchKeyword))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> showProgress(false))
            .subscribe(result -> {
                searchResultAdapter.setNewData(result.data == null ? null : result.data.finalList);
                switchAdapterMode(true);
            }, e -> Logger2.error("handleSearchInputChanged", " getSearchResultList error = " + e));
    }

    /**
     * Compares the ticks in the top and suggestion lists with the cap. With a cap of three, two
     * ticks give 2 + 1 = 3 when isChecking is true, which is allowed; three ticks give 4, which is
     * over the cap.
     */
    private boolean exceedsHubLimit(boolean isChecking) {
        int size = selectedAdapter.getCheckedCount() + suggestionAdapter.getCheckedCount();
        return (isChecking ? (size + 1) : size) > hubLimitIds.size();
    }

    private boolean isValidKeyword(String keyword) {
        return keyword != null && keyword.length() > 0;
    }

    private void focusSearchInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ViewUtils.showSoftInput(editText);
    }

    private void showExceedDialog() {
        if (exceedDialog != null && exceedDialog.isShowing()) {
            return;
        }
        exceedDialog = new FluentDialog(hostContext, LayoutIds.home_dialog_notify_normal_no_title)
                .setTextResource(HomeViewIds.tv_message, HomeStringIds.drive_report_exceed_hubs)
                .setViewClickListener(HomeViewIds.tv_confirm, v -> exceedDialog.dismiss());
        exceedDialog.show();
    }

    private void showProgress(boolean show) {
        // The bar may not be bound yet, and request callbacks can arrive at any time, so it is
        // checked for null.
        if (mProgressBar != null) {
            if (show) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In filtered mode the suggestion heading and list are hidden and the top RecyclerView shows
     * search results. Otherwise it shows the ticked hubs again, with the suggestions below.
     */
    private void switchAdapterMode(boolean filtered) {
        mRvSuggestionHub.setVisibility(filtered ? View.GONE : View.VISIBLE);
        mTvSuggestionHub.setVisibility(filtered ? View.GONE : View.VISIBLE);
        if (filtered) {
            mRvCurrentSelectedOrSearchedResult.setAdapter(searchResultAdapter);
        } else {
            mRvCurrentSelectedOrSearchedResult.setAdapter(selectedAdapter);
            mRvSuggestionHub.setAdapter(suggestionAdapter);
        }
    }

    /**
     * One class serves the top list, the suggestions and the search results, so all three render
     * rows the same way.
     */
    private class HubChoiceAdapter extends MultiChoiceAdapter<Pair<Integer, String>> {
        public HubChoiceAdapter() {
            super(LayoutIds.home_item_drive_report_multiple_choice_item_with_divider, null, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CheckedItem<Pair<Integer, String>> item) {
            // @step1 set bool state
            getCompoundButton(holder).setChecked(item.isCurrentChecked());
            // @step2 set String content
            TextView content = holder.getView(HomeViewIds.tv_item);
            final String idStr = String.valueOf(item.getModel().first);
            final String nameStr = item.getModel().second;
            // The row text is built from the id and the name through a formatted string resource.
            // Any non-empty searchKeyword is highlighted in every adapter, not only in search
            // results.
            final String concatenated = mContext.getResources().getString(HomeStringIds.home_account_name_and_id, idStr,
                nameStr);
            content.setText(concatenated);
            ViewUtils.highlightKeyword(content, concatenated, searchKeyword);
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            // This supplies the checkbox that the multi-choice base class uses for each row.
            return holder.getView(HomeViewIds.compound_button);
        }
    }
}
