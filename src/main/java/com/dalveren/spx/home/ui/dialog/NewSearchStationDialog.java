/*
 * Full-width dialog for picking one station of a given type, either by typing part of a name to
 * filter the full station list or by tapping a recently used station; the pick is handed to a
 * confirm listener. On create it lowers the root view, builds the result list, starts the
 * recent-station fetch and wires the input, clear, close and confirm handlers. The full list is
 * fetched on demand: tapping the search box fetches it while allStations is still null, and the
 * clear button empties the text and always fetches it again. Every edit goes through applyKeyword,
 * which switches between the result list and the recent panel and rebuilds the filtered list. Both
 * adapters report checks to setSelectedStation, which enables confirm, and both network
 * subscriptions are disposed when the dialog leaves the window.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.checkin.StationDetailBean;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewSearchStationDialog extends FluentDialog {
    /**
     * Read by the PatchProxy.proxy guards in this class's methods and lambdas; when a guard
     * reports isSupported, the guarded body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(HomeViewIds.cl_recent_search)
    public ConstraintLayout mClRecentSearch;
    @BindView(HomeViewIds.et_search_input)
    public EditText mEtSearchInput;
    @BindView(HomeViewIds.iv_clear_input)
    public ImageView mIvClearInput;
    @BindView(HomeViewIds.iv_close)
    public ImageView mIvClose;
    @BindView(HomeViewIds.rv_recent_search)
    public RecyclerView mRvRecentSearch;
    @BindView(HomeViewIds.rv_search_result)
    public RecyclerView mRvSearchResult;
    @BindView(HomeViewIds.tv_confirm)
    public PdaTextView mTvConfirm;
    @BindView(HomeViewIds.tv_recent_search)
    public TextView mTvRecentSearch;
    /**
     * Used in showRecentStations to build the three-column grid layout manager.
     */
    public Context context;
    /**
     * Invoked from the confirm click with selectedStation; the confirm button is enabled only
     * while setSelectedStation holds a non-null station.
     */
    public OnDialogConfirmListener confirmListener;

    // 选取的站点
    public StationDetailBean selectedStation;

    // 站点搜索结果列表
    public SearchResultAdapter resultAdapter;

    // 最近签到过的站点
    public List<StationDetailBean> recentStations;

    /**
     * Sent with every getSelectStationList request, so the fetched list and its filtering are
     * limited to this one type.
     */
    public final int stationType;
    /**
     * Starts empty, so the recent panel shows first; SearchResultAdapter reads it for
     * highlighting, and loadSelectStations reapplies it once the list arrives.
     */
    public String keyword = "";

    // 所有可选站点列表
    public List<StationDetailBean> allStations;

    /**
     * Kept so that a new fetch can cancel the one still pending and onDetachedFromWindow can
     * cancel both.
     */
    public Disposable selectStationDisposable;
    public Disposable recentStationDisposable;

    /**
     * Views are bound here in the constructor, so the bound fields can be used before onCreate
     * runs; ButterKnife throws if a required view is missing.
     */
    public NewSearchStationDialog(Context context, int stationType) {
        super(context, LayoutIds.popup_search_station, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        this.context = context;
        this.stationType = stationType;
    }

    /**
     * Clearing the text fires the text watcher, which hides the result list and shows the recent
     * panel; the full station list is then fetched again and replaces allStations.
     */
    public void measureContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mEtSearchInput.setText("");
        loadSelectStations();
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Shared by the check listeners of both lists, so the latest tap in either one wins; passing
     * null disables confirm again.
     */
    public final void setSelectedStation(StationDetailBean stationDetailBean) {
        if (PatchProxy.proxy(new Object[]{stationDetailBean}, this, changeQuickRedirect, false, 20857, new Class[]{StationDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvConfirm.setEnabled(stationDetailBean != null);
        selectedStation = stationDetailBean;
        ViewUtils.hideKeyboard(mEtSearchInput);
    }

    /**
     * The two panels never show together: a null or empty keyword shows the recent panel and hides
     * the results, any other text does the reverse (e.g. "" gives results GONE and recent
     * VISIBLE).
     */
    public final void updateVisibility(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20851, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mRvSearchResult.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        mClRecentSearch.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
    }

    /**
     * The clear icon, the stored keyword and the panels are updated before the early returns, so
     * they stay current while the full list is still loading. Filtering waits until allStations is
     * loaded, and for an empty keyword the adapter keeps its earlier rows, which are hidden
     * anyway.
     */
    public final void applyKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20860, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mIvClearInput.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        this.keyword = keyword;
        updateVisibility(keyword);
        if (allStations == null) {
            return;
        }
        if (!hasKeyword(keyword)) {
            return;
        }
        // The result list keeps the order of allStations; e.g. keyword "Nor" matches a station
        // named "North Hub", because both sides are lowercased.
        List<StationDetailBean> searchResults = new ArrayList<>();
        for (StationDetailBean station : allStations) {
            // case-insensitive match on the station name
            if (station.getStationName().toLowerCase().contains(keyword.toLowerCase(Locale.getDefault()))) {
                searchResults.add(station);
            }
        }
        showSearchResults(searchResults);
    }

    /**
     * Returns false for null or "" and true for any other string, including one made only of
     * spaces.
     */
    public final boolean hasKeyword(String keyword) {
        // When the guard handles the call, its boxed result is returned in place of the check
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20861, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return keyword != null && keyword.length() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20849, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // setupViews runs before bindInputListeners, so resultAdapter exists before any edit or
        // fetch response can reach showSearchResults; the last updateVisibility shows the recent
        // panel for the initial empty keyword.
        super.onCreate(savedInstanceState);
        View root = findViewById(HomeViewIds.root);
        // The cast throws unless the root's layout params are MarginLayoutParams; the 72 dp top
        // margin is converted to pixels first.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dp2px(72.0F);
        root.setLayoutParams(layoutParams);
        mTvRecentSearch.setText(HomeStringIds.recent_attendance_station);
        setupViews();
        bindInputListeners();
        updateVisibility(keyword);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels both fetches so their callbacks no longer update this dialog's views;
        // selectStationDisposable is still null if loadSelectStations was never called.
        super.onDetachedFromWindow();
        DisposableUtils.dispose(selectStationDisposable);
        DisposableUtils.dispose(recentStationDisposable);
    }

    /**
     * The result adapter is created before the recent fetch starts. Confirm passes selectedStation
     * to the listener and then closes the dialog.
     */
    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setupResultList();
        loadRecentStations();
        mTvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20866, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            confirmListener.onConfirm(selectedStation);
            dismiss();
        });
    }

    public final void bindInputListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mIvClearInput.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20873, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            measureContent();
        });
        mIvClose.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20872, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismiss();
        });
        // Every edit, including the programmatic clear in measureContent, goes through
        // applyKeyword and refilters.
        mEtSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateVisibility(s.toString());
                applyKeyword(s.toString());
            }
        });
        mEtSearchInput.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20871, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            focusInput(mEtSearchInput);
            // While allStations is still null, because it was never loaded or the last fetch
            // failed, each tap starts the fetch again and cancels any pending one; after a load a
            // tap only focuses the field.
            if (allStations != null) {
                return;
            }
            updateVisibility(keyword);
            loadSelectStations();
        });
    }

    public final void setupResultList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // allStations is usually still null at this point; no row is checked (-1), so
        // getCheckedPosition returns -1 and confirm starts disabled.
        resultAdapter = new SearchResultAdapter(allStations, -1);
        mRvSearchResult.setAdapter(resultAdapter);
        mTvConfirm.setEnabled(resultAdapter.getCheckedPosition() != -1);
        resultAdapter.setOnCheckedChangeListener((checkedItem, checkedPosition) -> {
            if (PatchProxy.proxy(new Object[]{checkedItem, new Integer(checkedPosition)}, this, changeQuickRedirect, false, 20865, new Class[]{StationDetailBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            setSelectedStation(checkedItem);
        });
    }

    public final void showSearchResults(@NonNull List<StationDetailBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20858, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the rows and clears the check (-1) in this list; selectedStation is
        // not changed here.
        resultAdapter.setNewCheckedData(data, -1);
    }

    public final void loadSelectStations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling the earlier request first means only the latest response sets allStations.
        DisposableUtils.dispose(selectStationDisposable);
        selectStationDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .getSelectStationList(
                        stationType
                )
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20870, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only a strict success replaces allStations; any other result leaves the
                    // earlier list in place and is logged and reported.
                    if (result.isStrictSuccess()) {
                        List<StationDetailBean> stations = result.data.getList();
                        // Assigned before applyKeyword runs, because applyKeyword returns early
                        // while allStations is null.
                        allStations = stations;
                        // The whole fetched list is shown, then narrowed to the current keyword if
                        // one has been typed.
                        showSearchResults(stations);
                        applyKeyword(keyword);
                    } else {
                        Logger2.warn("getSelectStationList error: " + result.retcode + ", " + result.message);
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 20869, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A thrown error leaves allStations as it was, so while it is null the next
                    // tap on the search box retries.
                    Logger2.warn("getSelectStationList exception: " + throwable.getMessage());
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public final void loadRecentStations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(recentStationDisposable);
        recentStationDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .getRecentStationList()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20868, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A successful response replaces recentStations and rebuilds the grid; a
                    // failure leaves the grid as it was.
                    if (result.isStrictSuccess()) {
                        recentStations = result.data.getList();
                        showRecentStations();
                    } else {
                        Logger2.warn("getRecentCheckInStationList error: " + result.retcode + ", " + result.message);
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 20867, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.warn("getRecentCheckInStationList exception: " + throwable.getMessage());
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public final void showRecentStations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new adapter is built for each response with no chip checked, laid out three per row.
        RecentStationAdapter recentStationAdapter = new RecentStationAdapter(recentStations, -1);
        mRvRecentSearch.setAdapter(recentStationAdapter);
        mRvRecentSearch.setLayoutManager(new GridLayoutManager(context, 3));
        recentStationAdapter.setOnCheckedChangeListener((checkedItem, checkedPosition) -> {
            if (PatchProxy.proxy(new Object[]{checkedItem, new Integer(checkedPosition)}, this, changeQuickRedirect, false, 20864, new Class[]{StationDetailBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            setSelectedStation(checkedItem);
        });
    }

    public final void focusInput(EditText input) {
        if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20859, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        // requestFocus has no effect on a view that cannot take focus, so focus is enabled in both
        // modes before it is requested and the keyboard is shown.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        ViewUtils.showSoftInput(input);
    }

    /**
     * Chip adapter for the recent grid; the checked chip gets orange text and the others slate
     * gray, with colors resolved from the item view's context on each bind.
     */
    public class RecentStationAdapter extends SingleChoiceAdapter<StationDetailBean> {

        public RecentStationAdapter(List<StationDetailBean> data, int checkedIndex) {
            super(LayoutIds.item_recent_search, data, checkedIndex);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<StationDetailBean> item) {
            CompoundButton compoundButton = getCheckBox(helper);
            Context context = helper.itemView.getContext();
            compoundButton.setChecked(item.isCurrentChecked());
            compoundButton.setTextColor(
                    item.isCurrentChecked() ?
                            ContextCompat.getColor(context, ColorRes2.orange_common) :
                            ContextCompat.getColor(context, ColorRes2.slate_gray));
            compoundButton.setText(item.getModel().getStationName());
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(HomeViewIds.compound_button);
        }
    }

    /**
     * Inner class, so convert can read the dialog's current keyword; the station name is set first
     * and highlightKeyword is then applied to that same text.
     */
    public class SearchResultAdapter extends SingleChoiceAdapter<StationDetailBean> {

        public SearchResultAdapter(List<StationDetailBean> data, int checkedIndex) {
            super(LayoutIds.item_single_config_small_radio, data, checkedIndex);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<StationDetailBean> item) {
            CompoundButton compoundButton = getCheckBox(helper);
            compoundButton.setText(item.getModel().getStationName());
            compoundButton.setChecked(item.isCurrentChecked());
            // The keyword is read when the row is bound, so rows bound after an edit use the new
            // text.
            ViewUtils.highlightKeyword(compoundButton, item.getModel().getStationName(), keyword);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(HomeViewIds.compound_button);
        }
    }

    /**
     * Receives the station held when confirm is tapped; the dialog dismisses itself right after
     * the call.
     */
    public interface OnDialogConfirmListener {
        void onConfirm(StationDetailBean item);
    }
}
