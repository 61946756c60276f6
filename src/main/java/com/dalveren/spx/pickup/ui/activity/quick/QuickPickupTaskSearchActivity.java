/*
 * A keyword search screen for quick pickup tasks. Each text change and each IME done action goes
 * to onKeywordChanged, which trims the keyword, cancels the running request and, from two
 * characters on, starts a refreshing search. loadSearchResults builds either a delayed first-page
 * request or an immediate next-page request, runs it on the IO scheduler and handles the outcome
 * on the main thread. renderSearchResult then replaces or appends list items and advances
 * mPageIndex. mSearchDisposable holds the one request in flight, and the nested adapter draws each
 * task with the keyword highlighted.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PagingTaskDetailResp;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class QuickPickupTaskSearchActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class along with a per-method number. When a
     * call reports isSupported, the method returns at once, with the patched result where it has
     * one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIdResources.et_search_input)
    public EditText mEtSearchInput;

    @BindView(ViewIdResources.iv_clear_input)
    public ImageView mIvClearInput;

    @BindView(ViewIdResources.container_result)
    public View mResultContainerView;

    @BindView(ViewIdResources.rl_search_result)
    public View mRlSearchResult;

    @BindView(ViewIdResources.tv_search_result)
    public TextView mTvSearchResult;

    @BindView(ViewIdResources.rv_search_result)
    public RecyclerView mRvSearchResult;

    /**
     * Created in setupViews, which must run before onKeywordChanged or loadSearchResults touch it.
     */
    public QuickPickupTaskAdapter mSearchAdapter;
    /**
     * Next page to ask for on load-more. A refresh render sets it to 1 and then increments it, so
     * after the first page it is 2, then 3 after the next page, and so on.
     */
    public int mPageIndex;
    /**
     * A page that returns fewer than this many items is taken as the last one.
     */
    public int mPageSize;
    /**
     * Trimmed and never null once onKeywordChanged has run; load-more requests reuse it.
     */
    public String mKeyword;
    /**
     * Read from the launching intent; sent with every request and handed to the adapter for item
     * clicks.
     */
    public int mTaskType;
    /**
     * The current request. It is disposed before each new request and in onDestroy, so a response
     * for an older keyword is dropped.
     */
    public Disposable mSearchDisposable;

    public QuickPickupTaskSearchActivity() {
        mPageSize = 10;
        mPageIndex = 1;
        mKeyword = "";
    }

    /**
     * A static bridge called by the anonymous text watcher in setupViews; it simply forwards to
     * onKeywordChanged.
     */
    public static void dispatchSearchText(QuickPickupTaskSearchActivity activity, String text) {
        if (PatchProxy.proxy(new Object[] {activity, text}, (Object) null,
                changeQuickRedirect, true, 24299,
                new Class[] {QuickPickupTaskSearchActivity.class, String.class},
                Void.TYPE).isSupported)
            return;
        activity.onKeywordChanged(text);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this,
                changeQuickRedirect, false, 24285,
                new Class[] {Bundle.class}, Void.TYPE).isSupported)
            return;
        // The ActivityLifecycleManager begin and end calls bracket the creation work, as they do
        // in onStart, onRestart and onResume.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_search);
        // Must follow setContentView, since the binding looks up views in the inflated layout, and
        // must precede setupViews, which uses them.
        ButterKnife.bind(this);
        // Falls back to 1 when the intent has no such extra.
        this.mTaskType = getIntent().getIntExtra("pickup_task_type", 1);
        this.setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 24286,
                new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
        // Cancels a pending request so that its callbacks do not run against this finished screen.
        DisposableUtils.dispose(this.mSearchDisposable);
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24287,
                new Class[0], Void.TYPE).isSupported)
            return;
        this.mSearchAdapter = new QuickPickupTaskSearchActivity.QuickPickupTaskAdapter(this.mTaskType);
        this.mSearchAdapter.openLoadAnimation();
        // The adapter is bound to the list first; setEmptyView then uses the same RecyclerView as
        // the parent for the inflated empty layout.
        this.mSearchAdapter.bindToRecyclerView(this.mRvSearchResult);
        this.mSearchAdapter.setLoadMoreView(new DefaultLoadMoreView());
        this.mSearchAdapter
                .setEmptyView(PickupLayoutRes.layout_empty_view, this.mRvSearchResult);
        // Scrolling to the end asks for page mPageIndex with the current keyword, without a
        // refresh and without delay.
        this.mSearchAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this,
                    QuickPickupTaskSearchActivity.changeQuickRedirect, false, 24298,
                    new Class[0], Void.TYPE).isSupported)
                return;
            this.loadSearchResults(this.mKeyword, false);
        }, this.mRvSearchResult);
        // Runs with the empty initial keyword, which hides the clear button and the result
        // container before any input.
        this.onKeywordChanged(this.mKeyword);
        this.mEtSearchInput.setHint(this.getString(PickupStringIds.hint_pickup_search_redirect));
        // Fires on every edit, including the setText("") from the clear button, so each change
        // restarts the search logic.
        this.mEtSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                QuickPickupTaskSearchActivity.dispatchSearchText(QuickPickupTaskSearchActivity.this, s.toString());
            }
        });
        // The done key hides the keyboard and searches again with the current text; any other
        // action returns false so the editor handles it itself.
        this.mEtSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[] {v, actionId, event}, this,
                    QuickPickupTaskSearchActivity.changeQuickRedirect, false, 24297,
                    new Class[] {TextView.class, Integer.TYPE, KeyEvent.class},
                    Boolean.TYPE);
            if (patchResult.isSupported)
                return (Boolean) patchResult.result;
            // Other actions return false so the editor handles them itself.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // "input_method" is the system name of the input method service.
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService("input_method");
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Re-running onKeywordChanged disposes any pending request and starts the delayed
                // search over for the same text.
                this.onKeywordChanged(this.mEtSearchInput.getText().toString());
                return true;
            } else {
                return false;
            }
        });
        // This hint is set after the earlier setHint in this method, so it is the one shown.
        this.mEtSearchInput.setHint(PickupStringIds.seller_name_tn_redirect);
    }

    /**
     * Decides the UI state for a keyword. An empty keyword hides everything, one character shows
     * only the clear button, and two or more start a refreshing search.
     */
    public final void onKeywordChanged(String keyword) {
        if (PatchProxy.proxy(new Object[] {keyword}, this, changeQuickRedirect, false,
                24288, new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null keyword becomes "", so the length check below and the adapter's equals call never
        // see null.
        this.mKeyword = keyword == null ? "" : keyword.trim();
        // Disposes even when no new search follows. For example, deleting "ab" down to "a" cancels
        // the request for "ab", so its results never appear.
        DisposableUtils.dispose(this.mSearchDisposable);
        int length = this.mKeyword.length();
        // A search starts only from two characters on
        if (length <= 0) {
            this.mIvClearInput.setVisibility(View.GONE);
            this.mResultContainerView.setVisibility(View.GONE);
        } else if (length < 2) {
            this.mIvClearInput.setVisibility(View.VISIBLE);
            this.mResultContainerView.setVisibility(View.GONE);
        } else {
            this.mIvClearInput.setVisibility(View.VISIBLE);
            // The result container is not shown here; renderSearchResult shows it once a
            // successful response arrives.
            this.loadSearchResults(this.mKeyword, true);
        }

    }

    /**
     * With refresh set, it waits one second and then asks for page 1. Otherwise it asks for page
     * mPageIndex at once. Either way the single is converted to the generic paging result.
     */
    @SuppressWarnings("unchecked")
    public final void loadSearchResults(String keyword, boolean refresh) {
        if (PatchProxy.proxy(new Object[] {keyword, (byte) (refresh ? 1 : 0)}, this,
                changeQuickRedirect, false, 24289,
                new Class[] {String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Needed again here because the load-more listener calls this method directly, bypassing
        // onKeywordChanged.
        DisposableUtils.dispose(this.mSearchDisposable);
        Single<Result<PagingResp<QuickPickupItemBean>>> single;
        if (refresh) {
            // Load-more stays off during a refresh so the list cannot ask for a next page of the
            // old results; updateLoadMoreState turns it back on if the refresh fails.
            this.mSearchAdapter.setEnableLoadMore(false);
            this.setLoadingVisible(true);
            // Wait a moment so that fast typing does not fire a request per keystroke
            single = Single.just(1).delay(1000L, TimeUnit.MILLISECONDS).flatMap(delayTick -> {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[] {keyword, delayTick}, this,
                        QuickPickupTaskSearchActivity.changeQuickRedirect, false, 24296,
                        new Class[] {String.class, Integer.class}, SingleSource.class);
                if (patchResult.isSupported) {
                    return (SingleSource<Result<PagingResp<QuickPickupItemBean>>>) patchResult.result;
                }
                // A refresh always asks for page 1, whatever mPageIndex holds.
                return NetworkManager.getInstance().getShortTimeoutService()
                        .getQuickPickupTaskList(1, this.mPageSize, null, null, keyword, this.mTaskType)
                        .map(new PagingResultMapper(this));
            });
        } else {
            // The load-more path uses an inline lambda that does the same rewrapping as
            // PagingResultMapper.
            single = NetworkManager.getInstance().getShortTimeoutService()
                    .getQuickPickupTaskList(this.mPageIndex, this.mPageSize, null, null, keyword, this.mTaskType).map(
                            (Function<Result<PagingTaskDetailResp<QuickPickupItemBean>>, Result<PagingResp<QuickPickupItemBean>>>) (result) -> new Result<PagingResp<QuickPickupItemBean>>(
                                    result.data, result.retcode,
                                    result.message)
                    );
        }

        // doFinally hides the loading view on success, on error and on disposal alike. autoDispose
        // also ends the subscription with the activity's lifecycle.
        this.mSearchDisposable = single
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this,
                            QuickPickupTaskSearchActivity.changeQuickRedirect,
                            false, 24295, new Class[0], Void.TYPE).isSupported)
                        return;
                    QuickPickupTaskSearchActivity.this.setLoadingVisible(false);
                }).as(this.autoDispose()).subscribe(
                        (result) -> {
                            if (PatchProxy.proxy(new Object[] {keyword, (byte) (refresh ? 1 : 0), result}, this,
                                    QuickPickupTaskSearchActivity.changeQuickRedirect,
                                    false, 24294,
                                    new Class[] {String.class, Boolean.TYPE, Result.class},
                                    Void.TYPE).isSupported)
                                return;
                            // A missing list is treated as an empty one, so a successful reply
                            // with no list still renders and ends load-more.
                            if (result.isStrictSuccess()) {
                                List<QuickPickupItemBean> data;
                                data = result.data.getList() != null ?
                                        result.data.getList() :
                                        Collections.emptyList();
                                // The keyword is set before any data is added. Items enter the
                                // adapter only through renderSearchResult, so convert never runs
                                // with a null keyword.
                                mSearchAdapter.setKeyword(keyword);
                                this.renderSearchResult(refresh,
                                        result.data.getTotal(),
                                        data.size(), data);
                            } else {
                                ApiErrorHelper.reportResult(result);
                                // On a failed reply, a refresh turns load-more back on, while a
                                // load-more attempt is marked failed.
                                this.updateLoadMoreState(refresh);
                            }
                        },
                        (throwable) -> {
                            if (PatchProxy.proxy(new Object[] {(byte) (refresh ? 1 : 0), throwable}, this,
                                    QuickPickupTaskSearchActivity.changeQuickRedirect, false, 24293,
                                    new Class[] {Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported)
                                return;
                            // Thrown errors are logged and shown to the user, then load-more is
                            // reset the same way as for a failed reply.
                            LegacyLogUtils.logFatal("load data error:" + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                            this.updateLoadMoreState(refresh);
                        });
    }

    /**
     * Shows the results, replacing the list on refresh and appending on load-more, then advances
     * the page and sets the load-more state from the item count.
     */
    public void renderSearchResult(boolean refresh, int totalNum, int count,
                                   @NonNull List<QuickPickupItemBean> list) {
        if (PatchProxy.proxy(new Object[] {(byte) (refresh ? 1 : 0), totalNum, count, list}, this,
                changeQuickRedirect, false, 24290,
                new Class[] {Boolean.TYPE, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE).isSupported)
            return;
        this.mResultContainerView.setVisibility(View.VISIBLE);

        if (refresh) {
            // Resetting to 1 and then incrementing below leaves 2, the page the next load-more
            // asks for.
            this.mPageIndex = 1;
            this.mSearchAdapter.setNewData(list);
        } else {
            this.mSearchAdapter.addData(list);
            this.mSearchAdapter.notifyDataSetChanged();
        }

        ++this.mPageIndex;
        // With a page size of 10, 7 items end loading, while 10 items keep it open. A full last
        // page therefore leads to one more request, which returns 0 items and then ends.
        if (count < this.mPageSize) {
            // The refresh flag is passed as loadMoreEnd's gone argument, so a short first page
            // hides the end footer, while a short later page shows it.
            this.mSearchAdapter.loadMoreEnd(refresh);
        } else {
            this.mSearchAdapter.loadMoreComplete();
        }

    }

    /**
     * No ids are listed here; the view binding class wires this method to the clear button and the
     * cancel view.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[] {view}, this,
                changeQuickRedirect, false, 24292,
                new Class[] {View.class}, Void.TYPE).isSupported)
            return;
        int id = view.getId();
        if (id == ViewIdResources.tv_cancel) {
            this.finish();
        } else if (id == ViewIdResources.iv_clear_input) {
            // Clearing the text triggers the text watcher, which calls onKeywordChanged with ""
            // and hides the clear button and the results.
            this.mEtSearchInput.setText("");
        }

    }

    /**
     * After a failed refresh, load-more is enabled again. After a failed load-more, the adapter
     * shows its fail state, which lets the user retry the same mPageIndex, since the index only
     * moves on success.
     */
    public void updateLoadMoreState(boolean refresh) {
        if (PatchProxy.proxy(new Object[] {(byte) (refresh ? 1 : 0)}, this,
                changeQuickRedirect, false, 24291,
                new Class[] {Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        if (refresh) {
            this.mSearchAdapter.setEnableLoadMore(true);
        } else {
            this.mSearchAdapter.loadMoreFail();
        }

    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24301,
                new Class[0], Void.TYPE).isSupported)
            return;
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24300,
                new Class[0], Void.TYPE).isSupported)
            return;
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24302,
                new Class[0], Void.TYPE).isSupported)
            return;
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Lists quick pickup tasks using a single item layout. The holder styling is done once per
     * created holder, while text, highlighting and the click target are set on each bind.
     */
    public static class QuickPickupTaskAdapter extends BaseQuickAdapter<QuickPickupItemBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set by the activity before data arrives and used to highlight matches in convert.
         */
        public String mKeyword;
        public int mTaskType;

        public QuickPickupTaskAdapter(int taskType) {
            super(PickupLayoutRes.item_quick_pickup_task_general);
            this.mTaskType = taskType;
        }

        public void setKeyword(String keyword) {
            this.mKeyword = keyword;
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                    QuickPickupTaskSearchActivity.QuickPickupTaskAdapter.changeQuickRedirect, false,
                    24281, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
            if (patchResult.isSupported)
                return (BaseViewHolder) patchResult.result;
            final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            // A resource id of 0 clears the item container's background.
            holder.setBackgroundRes(ViewIdResources.container, 0);
            holder.setVisible(ViewIdResources.tv_seller_name, true);
            // BaseViewHolder.setGone with false sets the arrow to GONE.
            holder.setGone(ViewIdResources.iv_arrow, false);

            int textColor = ContextCompat.getColor(parent.getContext(), ColorRes2.font_color);
            holder.setTextColor(ViewIdResources.tv_task_number, textColor);
            holder.setTextColor(ViewIdResources.tv_address, textColor);
            holder.setTextColor(ViewIdResources.tv_order_num, textColor);
            return holder;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, QuickPickupItemBean bean) {
            if (PatchProxy.proxy(new Object[]{holder, bean}, this,
                    changeQuickRedirect, false, 24282,
                    new Class[]{BaseViewHolder.class, QuickPickupItemBean.class}, Void.TYPE)
                    .isSupported)
                return;
            // The listener is replaced on every bind so a recycled row opens the bean it currently
            // shows, together with the adapter's task type.
            holder.itemView.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[] {bean, v}, this,
                        changeQuickRedirect, false, 24283,
                        new Class[] {QuickPickupItemBean.class, View.class}, Void.TYPE)
                        .isSupported)
                    return;
                QuickPickupTaskInfoActivity.startWithBean(v.getContext(), bean, this.mTaskType);
            });

            // The seller name is always passed through the highlighter with the keyword.
            ViewUtils.setHighlightText((TextView) holder.getView(
                    ViewIdResources.tv_seller_name), bean.getSellerName(),
                    this.mKeyword);
            // The task number is highlighted only when the keyword equals the whole id. For
            // example, a keyword "AB12" against the id "AB123" shows the id as plain text.
            if (this.mKeyword.equals(bean.getQuickPickupItemId())) {
                ViewUtils.setHighlightText(
                        (TextView) holder.getView(ViewIdResources.tv_task_number),
                        bean.getQuickPickupItemId(), this.mKeyword);
            } else {
                holder.setText(ViewIdResources.tv_task_number, bean.getQuickPickupItemId());
            }

            holder.setText(ViewIdResources.tv_address, bean.getSellerAddress());
            holder.setVisible(ViewIdResources.tv_order_num, true);
            // The order count view is made visible on each bind before PickupTaskHelper fills it
            // from the item's order quantity.
            PickupTaskHelper
                    .showOrderCount((TextView) holder.getView(ViewIdResources.tv_order_num),
                            bean.getOrderQuantity());
        }
}
}
