/*
 * Searches pickup tasks by keyword and shows the matches as a paged list. Each text change and the
 * keyboard Done action go through applyKeyword, which trims the text and, from two characters on,
 * calls loadTasks. The first page is delayed a second, so further typing cancels it before it is
 * sent. Each request replaces the single mSearchDisposable, and its results come back on the main
 * thread into showPageResult; scrolling to the end calls loadMoreTasks for the page held in
 * mPageIndex. Task type and an optional time range come from the launching Intent in onCreate and
 * are sent with every request.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.ui.adapter.GeneralPickupTaskAdapter;
import com.dalveren.spx.ui.widget.SearchTitle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PickupTaskSearchActivity extends BaseActivity {
    /**
     * Each method first passes its arguments to PatchProxy.proxy with this field; when the proxy
     * reports the call as supported, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Trimmed text of the last applied keyword, never null; loadMoreTasks reuses it so later pages
     * match the current search.
     */
    public String mKeyword;
    /**
     * The single in-flight request; every load and every keyword change disposes it first, and
     * onDestroy disposes it last.
     */
    public Disposable mSearchDisposable;

    @BindView(ViewIdResources.layout_header)
    public SearchTitle mSearchTitle;

    @BindView(ViewIdResources.container_result)
    public View mResultContainerView;

    @BindView(ViewIdResources.rl_search_result)
    public View mRlSearchResult;

    @BindView(ViewIdResources.tv_search_result)
    public TextView mTvSearchResult;

    @BindView(ViewIdResources.rv_search_result)
    public RecyclerView mRvSearchResult;

    public GeneralPickupTaskAdapter mAdapter;

    public int mPageSize;
    /**
     * Holds the page the next load-more asks for; each shown page increments it, so after the
     * first page it is 2.
     */
    public int mPageIndex;
    public int mTaskType;
    /**
     * Both stay null when the activity was opened through start(), and they are passed to the
     * request as they are.
     */
    public Long mStartTime;
    public Long mEndTime;

    public PickupTaskSearchActivity() {
        // A page with fewer records than this size ends paging in showPageResult.
        this.mPageSize = 10;
        this.mPageIndex = 1;
        this.mKeyword = "";
    }

    /**
     * Handles only the Done action (6 is EditorInfo.IME_ACTION_DONE); any other action returns
     * false so default handling goes on. It hides the keyboard and reapplies the edit text, which
     * restarts the delayed first-page search even when that text was already applied.
     */
    public boolean onSearchEditorAction(TextView v, int action, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(action), event}, this, changeQuickRedirect, false, 23782, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (action != 6) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
        if (!(imm == null || !imm.isActive())) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        String currentContent = this.mSearchTitle.getSearchEdit().getText().toString();
        applyKeyword(currentContent);
        return true;
    }

    /**
     * The times are boxed Long values, so they go through the Serializable putExtra overload and a
     * null is kept; onCreate reads them back with getSerializableExtra.
     */
    public static void startWithTimeRange(Context context, int taskType, Long startTime, Long endTime) {
        if (!PatchProxy.proxy(new Object[]{context, new Integer(taskType), startTime, endTime}, null, changeQuickRedirect, true, 23768, new Class[]{Context.class, Integer.TYPE, Long.class, Long.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, PickupTaskSearchActivity.class);
            intent.putExtra("pickup_task_type", taskType);
            intent.putExtra("key_search_start_time", startTime);
            intent.putExtra("key_search_end_time", endTime);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23769, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_search);
        ButterKnife.bind(this);
        // Task type falls back to 1 when the extra is missing; reading the times as Serializable
        // keeps a null as null instead of turning it into 0.
        this.mTaskType = getIntent().getIntExtra("pickup_task_type", 1);
        this.mStartTime = (Long) getIntent().getSerializableExtra("key_search_start_time");
        this.mEndTime = (Long) getIntent().getSerializableExtra("key_search_end_time");
        // Needs the views bound by ButterKnife on the line above.
        initSearchViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing here stops a pending result from reaching the views after the activity is
        // gone.
        DisposableUtils.dispose(this.mSearchDisposable);
    }

    @OnClick(ViewIdResources.tv_cancel)
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23777, new Class[]{View.class}, Void.TYPE).isSupported && view.getId() == ViewIdResources.tv_cancel) {
            finish();
        }
    }

    /**
     * The adapter is set up before the first applyKeyword call, because loadTasks and the
     * load-more listener use it. That first call runs with the empty keyword, so the clear icon
     * and result container start hidden and no request is sent. The text watcher is attached
     * afterwards, so every later edit, including clearing the field, reapplies the keyword.
     */
    public final void initSearchViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23771, new Class[0], Void.TYPE).isSupported) {
            this.mAdapter = new GeneralPickupTaskAdapter(this.mTaskType, true);
            this.mAdapter.openLoadAnimation();
            this.mAdapter.bindToRecyclerView(this.mRvSearchResult);
            this.mAdapter.setLoadMoreView(new DefaultLoadMoreView());
            this.mAdapter.setEmptyView(PickupLayoutRes.layout_empty_view, this.mRvSearchResult);
            this.mAdapter.setOnLoadMoreListener(this::loadMoreTasks, this.mRvSearchResult);
            applyKeyword(this.mKeyword);
            this.mSearchTitle.getSearchEdit().setHint(getString(PickupStringIds.hint_pickup_search_redirect));
            this.mSearchTitle.getSearchEdit().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    PickupTaskSearchActivity.this.applyKeyword(s.toString());
                }
            });
            this.mSearchTitle.getSearchEdit().setOnEditorActionListener(this::onSearchEditorAction);
        }
    }

    /**
     * Null becomes empty and the text is trimmed, so " a " counts as one character. The running
     * request is disposed before the length check, so even a keyword too short to search cancels
     * the search for an older one.
     */
    public final void applyKeyword(String keyword) {
        if (!PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 23772, new Class[]{String.class}, Void.TYPE).isSupported) {
            String safeKeyword = keyword;
            if (safeKeyword == null) {
                safeKeyword = "";
            }
            this.mKeyword = safeKeyword.trim();
            DisposableUtils.dispose(this.mSearchDisposable);
            int len = this.mKeyword.length();
            // A search only starts from two characters on
            if (len <= 0) {
                // Empty keyword: no clear icon, and old results are hidden rather than left
                // showing.
                this.mSearchTitle.getClearImageView().setVisibility(View.GONE);
                this.mResultContainerView.setVisibility(View.GONE);
            } else if (len < 2) {
                // One character: the clear icon is offered, but results stay hidden and nothing is
                // requested.
                this.mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
                this.mResultContainerView.setVisibility(View.GONE);
            } else {
                this.mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
                loadTasks(this.mKeyword, true);
            }
        }
    }

    /**
     * The adapter calls this when the list scrolls to its end; it requests mPageIndex for the
     * keyword currently applied.
     */
    public void loadMoreTasks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23783, new Class[0], Void.TYPE).isSupported) {
            loadTasks(this.mKeyword, false);
        }
    }

    /**
     * A refresh turns load-more off and shows the loading indicator; doFinally hides it again on
     * success, error or dispose. Load-more requests go out at once with the current mPageIndex.
     */
    public final void loadTasks(String keyword, boolean isRefresh) {
        if (!PatchProxy.proxy(new Object[]{keyword, new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23773, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            DisposableUtils.dispose(this.mSearchDisposable);
            if (isRefresh) {
                this.mAdapter.setEnableLoadMore(false);
                setLoadingVisible(true);
            }
            // The first page waits a second, so a newer keyword can still cancel it
            Single<Result<PagingResp<PickupTaskDetailBean>>> request = isRefresh ? Single.just(1).delay(1000, TimeUnit.MILLISECONDS).flatMap(delay -> requestFirstPage(keyword, delay)) : requestTaskPage(this.mPageIndex, this.mPageSize, keyword);
            // Work runs on the io scheduler and callbacks on the main thread. The captured keyword
            // and isRefresh go to the handlers, so the highlight matches the text actually
            // searched. Example: typing "ab" and then "abc" within a second disposes the first
            // subscription before it sends anything, and only "abc" is requested.
            this.mSearchDisposable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::onLoadFinished).subscribe(result -> onLoadResult(keyword, isRefresh, result), throwable -> onLoadError(isRefresh, throwable));
        }
    }

    /**
     * Ignores the value emitted after the delay and always asks for page 1.
     */
    public SingleSource<Result<PagingResp<PickupTaskDetailBean>>> requestFirstPage(String keyword, Integer delay) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, delay}, this, changeQuickRedirect, false, 23781, new Class[]{String.class, Integer.class}, SingleSource.class);
        if (proxyResult.isSupported) {
            return (SingleSource) proxyResult.result;
        }
        return requestTaskPage(1, this.mPageSize, keyword);
    }

    public void onLoadFinished() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23780, new Class[0], Void.TYPE).isSupported) {
            setLoadingVisible(false);
        }
    }

    /**
     * A result that is not a strict success is reported, the load-more state is restored and the
     * list is left as it was. Otherwise the adapter highlights the searched keyword and the page
     * is shown, with the record count as its size.
     */
    public void onLoadResult(String keyword, boolean isRefresh, Result result) {
        if (!PatchProxy.proxy(new Object[]{keyword, new Byte(isRefresh ? (byte) 1 : 0), result}, this, changeQuickRedirect, false, 23779, new Class[]{String.class, Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
            if (!result.isStrictSuccess()) {
                ApiErrorHelper.reportResult(result);
                updateLoadMoreState(isRefresh);
                return;
            }
            List<PickupTaskDetailBean> records = ((PagingResp) result.data).getList();
            this.mAdapter.setHighlightKeyword(keyword);
            showPageResult(isRefresh, ((PagingResp) result.data).getTotal(), records.size(), records);
        }
    }

    public void onLoadError(boolean isRefresh, Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : 0), throwable}, this, changeQuickRedirect, false, 23778, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported) {
            LegacyLogUtils.logFatal("load data error:" + throwable);
            ApiErrorHelper.showThrowable(throwable);
            updateLoadMoreState(isRefresh);
        }
    }

    /**
     * After a failed refresh, load-more is switched back on, since loadTasks turned it off; after
     * a failed later page the adapter marks the load-more as failed.
     */
    public void updateLoadMoreState(boolean isRefresh) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23776, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!isRefresh) {
                this.mAdapter.loadMoreFail();
            } else {
                this.mAdapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Fetches one page through the IPupDiff implementation from CDiffManager, with null as the
     * first argument and the task type and time range from the launching Intent.
     */
    public Single<Result<PagingResp<PickupTaskDetailBean>>> requestTaskPage(int pageNum, int pageSize, String searchKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pageNum), new Integer(pageSize), searchKey}, this, changeQuickRedirect, false, 23774, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return CDiffManager.getInstance().get(IPupDiff.class).getPickupTaskListCompat(null, pageNum, pageSize, searchKey, this.mTaskType, this.mStartTime, this.mEndTime);
    }

    /**
     * A refresh resets mPageIndex to 1 and replaces the data, while a later page is appended;
     * either way the index then moves on, so it names the next page to request.
     */
    public void showPageResult(boolean isRefresh, int total, int size, @NonNull List<PickupTaskDetailBean> data) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : 0), new Integer(total), new Integer(size), data}, this, changeQuickRedirect, false, 23775, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            this.mResultContainerView.setVisibility(View.VISIBLE);
            if (isRefresh) {
                this.mPageIndex = 1;
                this.mAdapter.setNewData(data);
            } else {
                this.mAdapter.addData(data);
                this.mAdapter.notifyDataSetChanged();
            }
            this.mPageIndex++;
            // A short page means there is nothing more: with 10 per page, 7 records end paging.
            // Exactly 10 keep it open, and a next load that returns fewer records then ends it.
            if (size < this.mPageSize) {
                this.mAdapter.loadMoreEnd(isRefresh);
            } else {
                this.mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Opens the search with no time range; both times are sent as null.
     */
    public static void start(Context context, int taskType) {
        if (!PatchProxy.proxy(new Object[]{context, new Integer(taskType)}, null, changeQuickRedirect, true, 23767, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            new Intent(context, PickupTaskSearchActivity.class).putExtra("pickup_task_type", taskType);
            startWithTimeRange(context, taskType, null, null);
        }
    }
}
