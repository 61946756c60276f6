/*
 * Lets the user search transfers by keyword and shows paged results in a list with load-more. Text
 * changes and the keyboard's done action funnel into doSearch, and the load-more callback goes
 * straight to requestSearch. doSearch checks the trimmed keyword and starts a first-page request.
 * requestSearch cancels any request in flight, asks the delivery service for pageNum and pageSize,
 * and passes the reply to showResults or setLoadMoreState. The fields keyword, pageNum and
 * searchDisposable are shared by these paths, so a load-more continues the last keyword passed to
 * doSearch. initViews must run before any search because requestSearch and showResults use the
 * adapter it creates.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.bean.transfer.SearchTransferResp;
import com.dalveren.spx.delivery.databinding.DeliverActivitySearchTransferBinding;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.adapter.TransferListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchTransferActivity extends BaseViewBindingActivity<DeliverActivitySearchTransferBinding> {
    /**
     * Every method first passes its arguments to PatchProxy along with this field. When the result
     * reports the call as supported, the method returns, or returns the patched result, without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initViews and null before that, which is why setLoadMoreEnabled checks it.
     */
    public TransferListAdapter adapter;
    /**
     * The current search request. It is disposed before each new request and whenever the input
     * drops below two characters, so replies for an older keyword cannot reach the list.
     */
    public Disposable searchDisposable;
    /**
     * Number of results asked for per page.
     */
    public int pageSize = 10;
    /**
     * The page the next request asks for. A refresh resets it to 1, and each successful reply
     * advances it.
     */
    public int pageNum = 1;
    /**
     * The last trimmed input passed to doSearch, kept even when it is too short or too long to
     * search; load-more requests reuse it instead of reading the input field.
     */
    public String keyword = "";

    /**
     * Static entry point that the text watcher in initViews uses to run doSearch on each text
     * change.
     */
    public static void triggerSearch(SearchTransferActivity activity, String keyword) {
        if (PatchProxy.proxy(new Object[]{activity, keyword}, null, changeQuickRedirect, true, 5869,
                new Class[]{SearchTransferActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.doSearch(keyword);
    }

    /**
     * Opens this screen from the given context with no extras, so the search starts from an empty
     * keyword.
     */
    public static void start(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5854, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, SearchTransferActivity.class));
    }

    /**
     * Makes the result container visible and puts one page into the list. A refresh replaces the
     * items; a load-more appends them and notifies the adapter. A count of 0 ends load-more and
     * passes refresh through: count 0 on a refresh calls loadMoreEnd(true), and on a later page it
     * calls loadMoreEnd(false). Any other count marks load-more complete so the next page can be
     * requested.
     */
    public void showResults(final boolean refresh, final String keyword, final int count, @NonNull final List<SearchTransferResp> list) {
        if (PatchProxy.proxy(
                new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), keyword, count, list}, this, changeQuickRedirect, false, 5861, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        getBinding().containerResult.setVisibility(View.VISIBLE);
        if (refresh) {
            this.adapter.setNewData(list);
        } else {
            this.adapter.addData(list);
            this.adapter.notifyDataSetChanged();
        }
        if (count == 0) {
            this.adapter.loadMoreEnd(refresh);
        } else {
            this.adapter.loadMoreComplete();
        }
    }

    /**
     * Puts the list back into a usable state after a failed or skipped request. A failed refresh
     * turns load-more back on, because requestSearch switched it off before sending. A failed
     * load-more is reported to the adapter as failed.
     */
    public void setLoadMoreState(final boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5859, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (refresh) {
            this.adapter.setEnableLoadMore(true);
        } else {
            this.adapter.loadMoreFail();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lifecycle manager calls bracket super.onCreate and initViews, just as the other
        // lifecycle overrides bracket their super calls.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        this.initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Checks the trimmed keyword and decides what to show. Empty input cancels the running search
     * and hides both the clear icon and the results. One character cancels the search but keeps
     * the clear icon. More than 1024 characters shows a toast and does not search. Anything from 2
     * to 1024 characters starts a first-page search. For example, " ab " trims to "ab", length 2,
     * and is searched, while " a" trims to "a" and only hides the results.
     */
    public final void doSearch(final String keyword) {
        if (PatchProxy
                .proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5858, new Class[]{String.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // A null keyword is treated as empty.
        String trimmed = keyword == null ? "" : keyword.trim();
        this.keyword = trimmed;
        int length = this.keyword.length();
        if (length <= 0) {
            DisposableUtils.dispose(this.searchDisposable);
            this.getBinding().ivClearInput.setVisibility(View.GONE);
            this.getBinding().containerResult.setVisibility(View.GONE);
            return;
        }
        if (length < 2) {
            DisposableUtils.dispose(this.searchDisposable);
            this.getBinding().ivClearInput.setVisibility(View.VISIBLE);
            this.getBinding().containerResult.setVisibility(View.GONE);
            return;
        }
        if (length > 1024) {
            this.getBinding().ivClearInput.setVisibility(View.VISIBLE);
            this.getBinding().containerResult.setVisibility(View.GONE);
            ToastUtils.showShortToast(StringResourceIds.hint_search_input_exceed_max);
            return;
        }
        this.getBinding().ivClearInput.setVisibility(View.VISIBLE);
        // Passing true makes requestSearch reset pageNum to 1 and replace the list instead of
        // appending.
        this.requestSearch(this.keyword, true);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is attached to the result list, with a load-more footer and an empty-state
        // layout, before any data arrives.
        adapter = new TransferListAdapter(this);
        this.adapter.openLoadAnimation();
        this.adapter.bindToRecyclerView(getBinding().rvSearchResult);
        this.adapter.setLoadMoreView(new DefaultLoadMoreView());
        this.adapter.setEmptyView(LayoutIds.layout_empty_view, getBinding().rvSearchResult);
        // Load-more continues the last keyword without resetting the page, so it asks for the
        // current pageNum.
        this.adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                    5868, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.requestSearch(this.keyword, false);
        }, getBinding().rvSearchResult);
        // With the initial empty keyword, this hides the clear icon and the result container.
        this.doSearch(this.keyword);
        this.getBinding().etSearchInput.setHint(StringResourceIds.hint_transfer_search);
        // A search runs on every text change, and doSearch's length checks keep one-character
        // input from reaching the network.
        this.getBinding().etSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                SearchTransferActivity.triggerSearch(SearchTransferActivity.this, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The other two callbacks are handed to the shared defaults.
                TextWatcherDefaults.afterTextChanged(this, editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                TextWatcherDefaults.beforeTextChanged(this, charSequence, start, count, after);
            }
        });
        this.getBinding().etSearchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{textView, actionId, keyEvent}, this, changeQuickRedirect, false,
                    5867, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (patchResult.isSupported) {
                return (Boolean) patchResult.result;
            }
            // 6 is EditorInfo.IME_ACTION_DONE, and "input_method" is the input method service
            // name. If the input method is active, the keyboard is hidden. The field's current
            // text is then searched, and returning true consumes the action; any other action
            // returns false so the default handling runs.
            if (actionId == 6) {
                InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService("input_method");
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                this.doSearch(this.getBinding().etSearchInput.getText().toString());
                return true;
            }
            return false;
        });
        this.getBinding().ivClearInput.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                    5866, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Clearing the text fires the text watcher, which runs doSearch on empty input and so
            // hides the clear icon and the results.
            this.getBinding().etSearchInput.setText("");
        });
        this.getBinding().tvCancel.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                    5865, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.finish();
        });
    }

    /**
     * The check matters because the adapter exists only after initViews.
     */
    public void setLoadMoreEnabled(boolean state) {
        if (PatchProxy.proxy(new Object[]{new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5860, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.setEnableLoadMore(state);
        }
    }

    /**
     * Requests one page of results for keyword. A blank keyword sends nothing and only restores
     * the load-more state. Otherwise the previous request is disposed and the loading indicator
     * shown. On a refresh, load-more is also disabled and pageNum reset to 1, so no load-more can
     * fire while page 1 loads. The page number is copied into page before the call, so the request
     * uses the value current at send time.
     */
    public final void requestSearch(final String keyword, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5857, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (keyword == null || keyword.trim().length() == 0) {
            this.setLoadMoreState(refresh);
            return;
        }
        DisposableUtils.dispose(this.searchDisposable);
        this.setLoadingVisible(true);
        if (refresh) {
            this.setLoadMoreEnabled(false);
            this.pageNum = 1;
        }
        int page = this.pageNum;
        // doFinally hides the loading indicator on success, on error and on disposal. A request
        // disposed by a newer one clears the indicator at the dispose call, just before the newer
        // request shows it again.
        this.searchDisposable = ((NetworkServices.getInstance().getDeliveryService().searchTransfers(keyword, page, this.pageSize)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5864, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    this.setLoadingVisible(false);
                })
                .as(autoDispose()))
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), keyword, result}, this,
                            changeQuickRedirect, false, 5863,
                            new Class[]{Boolean.TYPE, String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // pageNum only advances after a successful load, so a failed page is
                        // requested again (after a refresh of page 1 the next load asks for page 2).
                        ++this.pageNum;
                        // The reply data is cast to PagingResp, and its count decides in
                        // showResults whether load-more ends.
                        this.showResults(refresh, keyword, ((PagingResp) result.data).getCount(), ((PagingResp) result.data).getList());
                    } else {
                        // A failed result is reported, and the list returns to a state from which
                        // load-more or a new search can retry.
                        ApiErrorHelper.reportResult(result);
                        this.setLoadMoreState(refresh);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, false, 5862, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Thrown errors are shown and then get the same recovery as a failed result.
                    ApiErrorHelper.showThrowable(throwable);
                    this.setLoadMoreState(refresh);
                }));
    }
}
