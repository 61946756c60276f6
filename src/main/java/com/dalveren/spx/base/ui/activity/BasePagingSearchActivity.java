/*
 * Search screen on top of BasePagingActivity in which the text typed into an EditText selects the
 * pages shown in the list. onCreate inflates the layout, binds views with ButterKnife and runs
 * initViews, which calls initPaging and wires the cancel, clear and scan buttons and the input
 * box. Each text change goes through performSearch: a keyword of invalid length goes straight to
 * doSearch, a valid one is searched after a delay only when isDelayedSearch is true, and otherwise
 * waits for the IME done action. doSearch stores the trimmed keyword and reloads, and
 * loadPagingBean returns an empty page while that keyword is out of range. When scanning is
 * supported, a receiver registered in onResume and removed in onPause sends scanned codes into
 * setKeyword.
 */
package com.dalveren.spx.base.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BasePagingSearchActivity<T>
        extends BasePagingActivity<T> {

    /**
     * Hides the parent's static field of the same name, so this class's PatchProxy calls use their
     * own redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All bound fields are filled by BasePagingSearchActivity_ViewBinding during ButterKnife.bind
     * in onCreate and cannot be used before that call.
     */
    @BindView(ViewIds.container_input)
    public ViewGroup mContainerInput;
    @BindView(ViewIds.et_search_input)
    public EditText mEtSearchInput;
    @BindView(ViewIds.iv_clear_input)
    public ImageView mIvClearInput;
    @BindView(ViewIds.iv_scan)
    public ImageView mIvScan;
    @BindView(ViewIds.tv_cancel)
    public TextView mTvCancel;

    @BindView(ViewIds.container_result)
    public ViewGroup mContainerResult;
    @BindView(ViewIds.rl_result_header)
    public View mRlResultHeader;
    @BindView(ViewIds.tv_result_header)
    public TextView mTvResultHeader;

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.rv_search_result)
    public RecyclerView mRvSearchResult;

    /**
     * Shown by onSuccess only when the keyword is empty and the adapter holds no data.
     */
    @BindView(ViewIds.container_empty)
    public ViewGroup mContainerEmptyScan;
    @BindView(ViewIds.iv_empty)
    public ImageView mIvEmpty;
    @BindView(ViewIds.tv_empty)
    public TextView mTvEmpty;

    /**
     * Keyword read by loadPagingBean; doSearch always stores it trimmed, and it starts as "".
     */
    public String keyword = "";
    /**
     * Pending delayed search started by performSearch; performSearch, doSearch and onDestroy
     * dispose it, so at most one waits at a time.
     */
    public Disposable searchDisposable;

    @NonNull
    public String getKeyword() {
        // Never returns null, so callers such as onSuccess can take its length directly.
        return keyword != null ? keyword : "";
    }

    public void setKeyword(@NonNull String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12645, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // setText fires the TextWatcher, so performSearch runs first and may start a delayed
        // search; doSearch below disposes it and searches at once.
        mEtSearchInput.setText(key);
        // Moves the cursor to the end of the new text.
        mEtSearchInput.setSelection(mEtSearchInput.getText().length());
        ViewUtils.hideSoftInput(mEtSearchInput);
        doSearch(key);
    }

    public int getLayoutId() {
        return LayoutIds.layout_common_paging_search;
    }

    /**
     * Static entry used by the TextWatcher's anonymous class to reach performSearch.
     */
    public static void triggerSearch(BasePagingSearchActivity activity, String keyword) {
        if (PatchProxy.proxy(new Object[]{activity, keyword}, null, changeQuickRedirect, true, 12663,
                new Class[]{BasePagingSearchActivity.class, String.class}, void.class).isSupported) {
            return;
        }
        activity.performSearch(keyword);
    }

    public final void performSearch(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12646, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (isClearVisibleOnEmpty()) {
            // Visibility follows the untrimmed text, so input of only spaces still shows the clear
            // button.
            mIvClearInput.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);
        }
        // Trims before validating: " ab " becomes "ab", length 2.
        String keyword = key != null ? key.trim() : "";
        // 超出输入范围，清空列表数据
        if (!isValidKeyword(keyword)) {
            // An out-of-range keyword, such as "" with the default minimum of 1, is stored at
            // once, and the reload then yields an empty page from loadPagingBean.
            doSearch(keyword);
        }
        // 输入范围合法
        else if (isDelayedSearch()) {
            // 延时打开搜索的情况
            DisposableUtils.dispose(searchDisposable);
            // The spinner is shown while the delay runs; pull-to-refresh itself stays disabled by
            // initViews.
            mSwipeRefreshLayout.setRefreshing(true);
            // Emits the keyword on the main thread after getSearchBarGapTime2() milliseconds;
            // typing again before then disposes this search, so only the last input searches. A
            // valid keyword with isDelayedSearch false reaches neither branch.
            searchDisposable = Single.just(keyword)
                    .delay(ConfigManager.getInstance().getSearchBarGapTime2(), TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::doSearch);
        }
    }

    public final void doSearch(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12647, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Stops a pending delayed search so it cannot run again after this call.
        DisposableUtils.dispose(searchDisposable);
        this.keyword = key != null ? key.trim() : "";
        // The reload reads the stored keyword through loadPagingBean, not the argument.
        reloadPaging();
    }

    @CallSuper
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12642, new Class[0], void.class).isSupported) {
            return;
        }
        // createAdapter is called only here, once; initPaging must run before anything that uses
        // the helper.
        initPaging(mSwipeRefreshLayout, mRvSearchResult, createAdapter());
        // Turns off pull-to-refresh; the refreshing indicator is driven only from code.
        mSwipeRefreshLayout.setEnabled(false);
        // 关闭页面
        mTvCancel.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12662, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            finish();
        });
        // 清空输入
        mIvClearInput.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12661, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            // An empty keyword is invalid, so this clears the list as well as the box.
            setKeyword("");
        });
        mTvEmpty.setText(getEmptyText());
        if (isScanSupported()) {
            mIvScan.setVisibility(View.VISIBLE);
            // 点击扫码
            mIvScan.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12660,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                onScanClick();
            });
            // The empty-state icon is shown only when scanning is supported; INVISIBLE in the
            // other branch keeps its space in the layout.
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvScan.setVisibility(View.GONE);
            mIvEmpty.setVisibility(View.INVISIBLE);
        }
        // setup EditText
        mEtSearchInput.setHint(getSearchHint());
        mEtSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including text set by setKeyword and by onFailure.
                triggerSearch(BasePagingSearchActivity.this, s.toString());
            }
        });
        mEtSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this,
                    changeQuickRedirect, false, 12659, new Class[]{TextView.class, int.class, KeyEvent.class},
                    boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            // Done searches with whatever is in the box, valid or not, and consumes the event;
            // other actions return false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideSoftInput(mEtSearchInput);
                doSearch(mEtSearchInput.getText().toString());
                return true;
            }
            return false;
        });
        if (isAllCaps()) {
            // setFilters replaces all filters, so any length filter from the layout is dropped in
            // both branches.
            mEtSearchInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        } else {
            mEtSearchInput.setFilters(new InputFilter[]{});
        }
        focusInput();
    }

    /**
     * 是否支持扫码枪扫描
     */
    public boolean isScanSupported() {
        // Returns the EnvManager device flag; onResume and onPause both check it, so it must give
        // the same answer in both, or the pause path unregisters a receiver that was never
        // registered.
        return EnvManager.isNewlandDevice;
    }

    public boolean isClearVisibleOnEmpty() {
        return true;
    }

    public boolean isAllCaps() {
        return true;
    }

    /**
     * 最小字符数
     */
    @IntRange(from = 1)
    public int getMinLength() {
        // The minimum is at least 1, so an empty keyword is always invalid.
        return 1;
    }

    /**
     * 最大字符数
     */
    public int getMaxLength() {
        // With no upper bound by default, the too-long toast in onSuccess never appears.
        return Integer.MAX_VALUE;
    }

    public boolean isValidKeyword(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12651,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null keyword counts as length 0 and is therefore invalid.
        int length = key != null ? key.length() : 0;
        return getMinLength() <= length && length <= getMaxLength();
    }

    public void onScanClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12654, new Class[0], void.class).isSupported) {
            return;
        }
        // Action 2 is the trigger action handled by dispatchScanAction.
        dispatchScanAction(2);
    }

    /**
     * Called once, from initViews.
     */
    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();

    public String getSearchHint() {
        return "";
    }

    public String getEmptyText() {
        return "";
    }

    public boolean isDelayedSearch() {
        // Default false: valid typed text is searched only on the IME done action.
        return false;
    }

    public boolean isClearOnRefresh() {
        // When true, onFailure clears the input and the list.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12641,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: the views must exist before binding, and initViews reads the bound
        // fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12643, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposes a pending delayed search so it cannot run after the activity is gone.
        DisposableUtils.dispose(searchDisposable);
    }

    public void focusInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12644, new Class[0], void.class).isSupported) {
            return;
        }
        // Focus and keyboard are requested 100 ms later through the input view's post queue.
        mEtSearchInput.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0],
                    void.class).isSupported) {
                return;
            }
            mEtSearchInput.requestFocus();
            ViewUtils.showSoftInput(mEtSearchInput);
        }, 100);
    }

    /**
     * 分发扫码动作
     *
     * @param action 动作：2 为触发扫码
     */
    public void dispatchScanAction(int action) {
        if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 12655,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Only action 2 does anything; other values are ignored.
        if (action == 2) {
            triggerScan();
        }
    }

    public final void triggerScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12657, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends the scanner trigger broadcast; results arrive at scanReceiver while it is
        // registered.
        sendBroadcast(new Intent("nlscan.action.SCANNER_TRIG"));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12652, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        if (isScanSupported()) {
            // Paired with the unregister in onPause under the same isScanSupported check.
            registerScanReceiver();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12653, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if (isScanSupported()) {
            unregisterReceiver(scanReceiver);
        }
    }

    public final void registerScanReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12656, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends scanner configuration extras before starting to listen for scan results.
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        intent.putExtra("EXTRA_SCAN_AUTOENT", 0);
        BasePagingSearchActivity.this.sendBroadcast(intent);
        IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");
        BasePagingSearchActivity.this.registerReceiver(scanReceiver, filter);
    }

    /**
     * Acts only on status "ok"; the barcode is trimmed, and a null or empty one becomes "", which
     * setKeyword treats as an invalid keyword that clears the list.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("SCAN_BARCODE1");
            String status = intent.getStringExtra("SCAN_STATE");
            if ("ok".equals(status)) {
                String key = !TextUtils.isEmpty(data) ? data.trim() : "";
                BasePagingSearchActivity.this.setKeyword(key);
            }
        }
    };

    @Override
    public void onFailure(@NonNull PagingType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12650, new Class[]{PagingType.class},
                void.class).isSupported) {
            return;
        }
        super.onFailure(type);
        if (isClearOnRefresh()) {
            // setText("") fires the watcher, and doSearch(null) then stores "" and reloads, giving
            // an empty page.
            mEtSearchInput.setText("");
            doSearch(null);
        }
    }

    /**
     * 获取某页数据
     */
    @Override
    public Single<Result<PagingBean<T>>> loadPagingBean(int page, int pageSize, boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{new Integer(page), new Integer(pageSize), new Byte(forceFetch ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 12648, new Class[]{int.class, int.class, boolean.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // 不符合条件时清空列表
        if (!isValidKeyword(keyword)) {
            return Single.just(new Result<>(PagingBean.fromList(null)));
        }
        return super.loadPagingBean(page, pageSize, forceFetch);
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<T> pagingBean) {
        if (PatchProxy.proxy(new Object[]{type, pagingBean}, this, changeQuickRedirect, false, 12649,
                new Class[]{PagingType.class, PagingBean.class}, void.class).isSupported) {
            return;
        }
        super.onSuccess(type, pagingBean);
        // The empty container shows only when both the keyword and the adapter data are empty;
        // getAdapter is non-null here because initViews ran initPaging.
        mContainerEmptyScan.setVisibility(!TextUtils.isEmpty(keyword)
                || !getAdapter().getData().isEmpty() ? View.GONE : View.VISIBLE);
        // A keyword longer than the maximum also fails isValidKeyword, so the list is already
        // empty when this toast appears.
        if (getKeyword().length() > getMaxLength()) {
            ToastUtils.showShortToast(StringResourceIds.hint_search_input_exceed_max);
        }
    }

}
