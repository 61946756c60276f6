/*
 * Lets the user pick a station in a dialog, either from a grid of recently confirmed stations or
 * by typing a keyword that filters the full station list fetched from the server. Typing drives
 * filterStations, which stores the keyword, swaps which panel is visible and rebuilds the search
 * results; the fetch callback re-runs the same filter once stationList arrives. Both adapters
 * report picks through onStationSelected into selectedStation, which the confirm button moves to
 * the front of recentStations and hands to the ConfirmListener. recentStations is read from app
 * settings as JSON when the adapters are set up and written back in onStop.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.BaseColors;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchStationDialog extends FluentDialog {

    /**
     * Robust redirect hook: most methods below first ask PatchProxy whether a loaded patch handles
     * the call, and when isSupported is true the patch's result is used and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(HomeViewIds.et_search_input)
    public EditText mEtSearchInput;
    @BindView(HomeViewIds.iv_clear_input)
    public ImageView mIvClearInput;
    @BindView(HomeViewIds.iv_close)
    public ImageView mIvClose;
    @BindView(HomeViewIds.rv_search_result)
    public RecyclerView mRvSearchResult;

    @BindView(HomeViewIds.tv_confirm)
    public PdaTextView mTvConfirm;

    @BindView(HomeViewIds.cl_recent_search)
    public ConstraintLayout mClRecentSearch;
    @BindView(HomeViewIds.rv_recent_search)
    public RecyclerView mRvRecentSearch;

    public ConfirmListener confirmListener;

    /**
     * Handle of the in-flight station fetch; loadStations disposes it before starting a new one,
     * and onStop disposes it so no callback touches the views afterward.
     */
    public Disposable searchDisposable;
    /**
     * Last keyword passed to filterStations; it starts empty so onCreate opens on the recent grid,
     * and the search adapter reads it to highlight matches.
     */
    public String keyword = "";
    /**
     * Full list from the server; null until the first successful fetch, which is how the input's
     * click handler decides whether to fetch.
     */
    public List<StationBean> stationList;
    public SearchStationAdapter searchAdapter;
    /**
     * Most recent first, capped at nine entries by the confirm handler.
     */
    public List<StationBean> recentStations;
    public StationBean selectedStation;
    public Context context;

    public SearchStationDialog(@NonNull Context context) {
        super(context, LayoutIds.popup_search_station, -1);
        // Binding right after super fills the @BindView fields, which onCreate and the helpers
        // below use.
        ButterKnife.bind(this);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20877,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Adapters must exist before any listener can reach filterStations, which may use
        // searchAdapter; with keyword still empty, updateVisibility then shows the recent grid and
        // hides the result list.
        initAdapters();
        bindListeners();
        updateVisibility(keyword);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20878, new Class[0], void.class).isSupported) {
            return;
        }
        // Persist the recent list so the next dialog's loadRecentStations reads it back; the
        // request is disposed so its callback cannot run after stop.
        CacheAccess.AppSettings.setGeofenceRecentSearchStations(JsonUtils.toJson(recentStations));
        DisposableUtils.dispose(searchDisposable);
        super.onStop();
    }

    public void clearSearchInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20889, new Class[0], void.class).isSupported) {
            return;
        }
        // setText fires the text watcher, so filterStations("") hides the clear icon and switches
        // back to the recent grid before the list is fetched again.
        mEtSearchInput.setText("");
        loadStations();
    }

    /**
     * 选定具体站点
     *
     * @param stationBean 站点信息
     */
    public final void onStationSelected(StationBean stationBean) {
        if (PatchProxy.proxy(new Object[]{stationBean}, this, changeQuickRedirect, false, 20883,
                new Class[]{StationBean.class}, void.class).isSupported) {
            return;
        }
        // Confirm is enabled only while a non-null station is picked; the pick is kept even when
        // the search results are later replaced.
        mTvConfirm.setEnabled(stationBean != null);
        this.selectedStation = stationBean;
        ViewUtils.hideSoftInput(mEtSearchInput);
    }

    /**
     * 根据关键字过滤
     *
     * @param keyword 关键字
     */
    public final void filterStations(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20887,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        mIvClearInput.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        // The keyword is stored even before stations load, so the loadStations callback can re-run
        // this filter with it.
        this.keyword = keyword;
        updateVisibility(keyword);
        if (stationList == null) {
            return;
        }
        // Case-insensitive substring match: keyword "Ab" keeps "Cabin" because "cabin" contains
        // "ab". An empty keyword leaves the adapter's data as is, since updateVisibility has
        // already hidden the list.
        if (isKeywordValid(keyword)) {
            List<StationBean> results = new ArrayList<>();
            for (StationBean bean : stationList) {
                if (bean.getStationName().toLowerCase().contains(keyword.toLowerCase(Locale.getDefault()))) {
                    results.add(bean);
                }
            }
            showSearchResults(results);
        }
    }

    /**
     * 展示具体的搜索结果
     *
     * @param results 站点列表
     */
    public final void showSearchResults(@NonNull List<StationBean> results) {
        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 20885,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Replaces the search list, passing RecyclerView.NO_POSITION (-1) as the checked position,
        // the same value initAdapters starts with.
        searchAdapter.setNewCheckedData(results, RecyclerView.NO_POSITION);
    }

    public final void initAdapters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20882, new Class[0], void.class).isSupported) {
            return;
        }
        // stationList is still null here unless a fetch has already finished; data arrives later
        // through showSearchResults.
        searchAdapter = new SearchStationAdapter(stationList, RecyclerView.NO_POSITION);
        mRvSearchResult.setAdapter(searchAdapter);
        // Confirm is enabled only if the adapter reports a checked row, and it is built with
        // NO_POSITION.
        mTvConfirm.setEnabled(searchAdapter.getCheckedPosition() != RecyclerView.NO_POSITION);
        // Both lists feed onStationSelected, so selectedStation holds the last pick from either
        // one.
        searchAdapter.setOnCheckedChangeListener((station, position) -> {
            if (PatchProxy.proxy(new Object[]{station, new Integer(position)}, this, changeQuickRedirect, false, 20892,
                    new Class[]{StationBean.class, int.class}, void.class).isSupported) {
                return;
            }
            onStationSelected(station);
        });
        // Must run before the recent adapter is built, since recentStations is null until then.
        // Three columns with at most nine entries give at most three rows.
        loadRecentStations();
        RecentStationAdapter recentStationAdapter = new RecentStationAdapter(recentStations, RecyclerView.NO_POSITION);
        mRvRecentSearch.setAdapter(recentStationAdapter);
        mRvRecentSearch.setLayoutManager(new GridLayoutManager(context, 3));
        recentStationAdapter.setOnCheckedChangeListener((station, position) -> {
            if (PatchProxy.proxy(new Object[]{station, new Integer(position)}, this, changeQuickRedirect, false, 20891,
                    new Class[]{StationBean.class, int.class}, void.class).isSupported) {
                return;
            }
            onStationSelected(station);
        });

        mTvConfirm.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20890,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // Moves the pick to the front; remove matches via StationBean.equals. With nine
            // entries and a new station, remove does nothing, add makes ten and the last is
            // dropped; an existing station at index 4 is removed and reinserted at 0, keeping
            // nine.
            recentStations.remove(selectedStation);
            recentStations.add(0, selectedStation);
            if (recentStations.size() > 9) {
                recentStations.remove(recentStations.size() - 1);
            }
            // The dialog closes only after the listener returns; onStop then saves the reordered
            // list.
            confirmListener.onConfirmed(selectedStation);
            dismiss();
        });
    }

    public final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20879, new Class[0], void.class).isSupported) {
            return;
        }
        mIvClearInput.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20896,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            clearSearchInput();
        });
        mIvClose.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20895,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            dismiss();
        });
        mEtSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters; filterStations also sets the clear icon and the panel
                // visibility.
                updateVisibility(s.toString());
                filterStations(s.toString());
            }
        });

        mEtSearchInput.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20894,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // The station list is fetched lazily on the first tap of the input; later taps only
            // focus it.
            focusEditText(mEtSearchInput);
            if (stationList != null) {
                return;
            }
            updateVisibility(keyword);
            loadStations();
        });
    }

    public final boolean isKeywordValid(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20888,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Any non-empty string passes, including " "; null and "" fail.
        return str != null && str.length() > 0;
    }

    /**
     * 从服务端加载全部站点信息
     */
    public final void loadStations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20881, new Class[0], void.class).isSupported) {
            return;
        }
        // Dropping the previous request means only the latest response updates stationList.
        DisposableUtils.dispose(searchDisposable);
        this.searchDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .getStationInfoList()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20893,
                            new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        PagingResp<StationBean> pagingResp = result.data;
                        // Results are set to the whole list here, then filtered by the current
                        // keyword.
                        this.stationList = pagingResp.getList();
                        showSearchResults(stationList);
                        filterStations(keyword);
                    } else {
                        // On failure stationList keeps its previous value; if that is still null,
                        // the next tap on the input fetches again.
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    public final void loadRecentStations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20884, new Class[0], void.class).isSupported) {
            return;
        }
        String cache = CacheAccess.AppSettings.getGeofenceRecentSearchStations();
        List<StationBean> result = (List<StationBean>) JsonUtils.fromJson(cache, new TypeToken<List<StationBean>>() {
        }.getType());
        // Falls back to an empty mutable list when parsing gives null, so the confirm handler can
        // remove and insert.
        recentStations = result != null ? result : new ArrayList<>();
    }

    public final void focusEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 20886,
                new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        // requestFocus fails on a view that is not focusable, so focusability is set first; the
        // keyboard is then shown for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ViewUtils.showSoftInput(editText);
    }

    public final void updateVisibility(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20880,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Exactly one of the two panels is shown: an empty or null keyword shows the recent grid,
        // any other shows the results.
        mRvSearchResult.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        mClRecentSearch.setVisibility(!TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /**
     * Must be called before the user confirms, since the confirm handler calls the listener
     * without a null check.
     */
    public void setOnDialogConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirmed(StationBean station);
    }

    /**
     * Inner class so convert can read the dialog's current keyword and highlight it in each
     * station name.
     */
    public class SearchStationAdapter extends SingleChoiceAdapter<StationBean> {
        public SearchStationAdapter(List<StationBean> content, int checkedPosition) {
            super(LayoutIds.item_single_config_small_radio, content, checkedPosition);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(HomeViewIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<StationBean> item) {
            CompoundButton checkbox = getCheckBox(helper);
            checkbox.setText(item.getModel().getStationName());
            checkbox.setChecked(item.isCurrentChecked());
            ViewUtils.highlightKeyword(checkbox, item.getModel().getStationName(), keyword);
        }
    }

    /**
     * Recent entries get no keyword highlight; the checked one is drawn orange, the others slate
     * gray.
     */
    public class RecentStationAdapter extends SingleChoiceAdapter<StationBean> {
        public RecentStationAdapter(List<StationBean> contents, int checkedPosition) {
            super(LayoutIds.item_recent_search, contents, checkedPosition);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(HomeViewIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<StationBean> item) {
            CompoundButton checkbox = getCheckBox(helper);
            Context context = helper.itemView.getContext();
            checkbox.setChecked(item.isCurrentChecked());
            checkbox.setTextColor(item.isCurrentChecked() ? ContextCompat.getColor(context, BaseColors.orange_common) :
                    ContextCompat.getColor(context, BaseColors.slate_gray));
            checkbox.setText(item.getModel().getStationName());
        }
    }
}
