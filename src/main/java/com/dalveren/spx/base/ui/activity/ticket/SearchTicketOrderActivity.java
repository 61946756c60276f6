/*
 * Lets the user pick an order and then either open its existing issue ticket or start a new one.
 * onCreate binds views and reads the last-mile flag, then builds the SearchOrderDataSource and
 * adapter. Only after that does initViews attach this activity as the presenter's view, so the
 * flag must be read before initAdapter runs. In last-mile mode, typing or pressing done runs
 * performSearch, which queries only for trimmed keywords of 2 to 1024 characters, and scrolling
 * loads further pages. In the other mode the header is hidden and a single load runs at startup,
 * while results arrive through the SearchView2 callbacks and the confirm button sends the checked
 * order to openSelectedTicket.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.contract.ListPresenter;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.ticket.adapter.SearchTicketOrderAdapter;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchTicketOrderActivity extends BaseActivity implements SearchView2 {
    @BindView(ViewIds.et_search_input)
    public EditText mEtSearchInput;
    @BindView(ViewIds.iv_clear_input)
    public ImageView mIvClearInput;
    @BindView(ViewIds.container_result)
    public View mResultContainerView;
    @BindView(ViewIds.rl_search_result)
    public View mRlSearchResult;
    @BindView(ViewIds.tv_search_result)
    public TextView mTvSearchResult;
    @BindView(ViewIds.rv_search_result)
    public RecyclerView mRvSearchResult;
    @BindView(ViewIds.tv_positive)
    public PdaTextView mBtnConfirm;
    @BindView(ViewIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ViewIds.layout_header)
    public View mSearchHeader;

    /**
     * Holds the result rows and the checked row; its checked-change listener drives the confirm
     * button and selectedIndex.
     */
    public SearchTicketOrderAdapter adapter;
    public ListPresenter presenter;
    /**
     * True when the account has the delivery function. It selects fleet search with keyword input,
     * or the single P2P route load.
     */
    public boolean isLastMile;
    // 当前搜索关键词
    public String keyword = "";
    public List<SearchDisplayEntity> searchResults = null;
    /**
     * Position of the last checked row, or -1 when nothing is checked; each new search resets it
     * to -1.
     */
    public int selectedIndex = -1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchTicketOrderActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_search_ticket);
        // Must be set before initAdapter, because both the data source mode and the adapter are
        // built from it.
        isLastMile = AccountManager.getInstance().isDeliveryFunction();
        // Binding has to come before initAdapter, which touches mBtnConfirm.
        ButterKnife.bind(this);
        initAdapter();
        ConfigManager.getInstance().refreshCommonConfig();
        ConfigManager.getInstance().refresh();
        initViews();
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

    /**
     * The adapter starts with a null list and index -1. The confirm button is enabled only while
     * the listener reports a non-null checked model.
     */
    public final void initAdapter() {
        presenter = new SearchOrderDataSource(isLastMile);
        adapter = new SearchTicketOrderAdapter(searchResults, selectedIndex, isLastMile);
        adapter.setOnCheckedChangeListener((model, position) -> {
            mBtnConfirm.setEnabled(model != null);
            selectedIndex = position;
        });
        // 初始化按钮状态
        mBtnConfirm.setEnabled(adapter.getCheckedPosition() != -1);
        adapter.setHighlightMode(0);
    }

    public final void initViews() {
        // Attaching comes first so the presenter has this view before any search below is issued.
        presenter.attach(this);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRvSearchResult);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setEmptyView(LayoutIds.layout_empty_view, mRvSearchResult);
        TextView emptyText = adapter.getEmptyView().findViewById(ViewIds.tv_empty);
        emptyText.setText(StringResourceIds.no_ticket);

        if (isLastMile) {
            // Each further page reruns the current keyword with false, whereas performSearch
            // passes true.
            adapter.setOnLoadMoreListener(() -> {
                        presenter.search(keyword, false);
                    }, mRvSearchResult
            );
        } else {
            // P2P mode registers no load-more listener and turns load-more off, so only the first
            // page is ever shown.
            hideProgress(false);
        }
        mCommonTitle.setCenterTitle(StringResourceIds.title_select_order);
        mCommonTitle.setOnBackClickListener(
                v -> {
                    onBackPressed();
                }
        );
        if (isLastMile) {
            // The keyword is still empty here, so this call only hides the result area and the
            // clear icon without sending a request.
            performSearch(keyword);
            mEtSearchInput.setHint(
                    FeatureToggles.isDeliveryOrPickupActive()
                            ? StringResourceIds.hint_last_mile_search_redirect : StringResourceIds.hint_last_mile_search
            );
            mEtSearchInput.addTextChangedListener(
                    new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Runs on every edit, so any keystroke can start a query once the
                            // trimmed text reaches 2 characters.
                            performSearch(s.toString());
                        }
                    }
            );
            mEtSearchInput.setOnEditorActionListener(
                    (TextView v, int actionId,
                            KeyEvent event) -> {
                        // Done closes the keyboard if it is open and searches the current text.
                        // Other actions return false, which leaves their default handling in
                        // place.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null && imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                            performSearch(mEtSearchInput.getText().toString());
                            return true;
                        }
                        return false;
                    }
            );
        } else {
            // The P2P fetch never reads the keyword, and the header holding the input is hidden
            // because typing would have no effect.
            keyword = "p2p_search";
            mSearchHeader.setVisibility(View.GONE);

            presenter.search(keyword, false);
            showProgress(true);
        }
    }

    /**
     * Trims first, so "  AB " becomes "AB" of length 2 and is searched, while "A" only shows the
     * clear icon and hides results. Lengths over 1024 also hide results and show a toast, and an
     * empty keyword hides both the list and the clear icon.
     */
    public final void performSearch(String charSequence) {
        keyword = charSequence == null ?
                "" : charSequence.trim();
        int len = keyword.length();
        if (len <= 0) {
            mIvClearInput.setVisibility(View.GONE);
            // 清除内容后隐藏列表显示状态
            mResultContainerView.setVisibility(View.GONE);
        } else if (len < 2) {
            mIvClearInput.setVisibility(View.VISIBLE);
            // 输入框未达到最小搜索限制字符，不进行查询操作
            mResultContainerView.setVisibility(View.GONE);
        } else if (len > 1024) {
            mIvClearInput.setVisibility(View.VISIBLE);
            // 输入框字符超出最大数量
            mResultContainerView.setVisibility(View.GONE);
            ToastUtils.showShortToast(StringResourceIds.hint_search_input_exceed_max);
        } else {
            mIvClearInput.setVisibility(View.VISIBLE);

            //后台搜索
            presenter.search(keyword, true);
        }
    }

    /**
     * Does nothing unless a checked row with an order exists. It then asks the task service for
     * tickets on that delivery order id and shows the loading state until the call ends, whether
     * it succeeds or fails.
     */
    public final void openSelectedTicket() {
        // 这里直接判断有问题单开启对应流程，没有则下一步
        if(adapter.getCheckedModel() != null && adapter.getCheckedModel().order != null){
            showProgress(true);
            IssueTicketParams params = SearchTicketParams.createOrderParams(adapter.getCheckedModel().order.getDeliveryOrderId(), 1, 10, 1);
            // The result is delivered on the main thread, and the subscription is bound to this
            // activity through autoDispose.
            ServiceProvider.getInstance().getTaskService().searchTickets(params).compose(IoMainSchedulers.ioToMainTransformer()).doFinally(
                    () -> {
                        showProgress(false);
                    }
            ).as(autoDispose()).subscribe(
                    new Consumer<Result<PagingResp<IssueTicketBean>>>() {
                        @Override
                        public void accept(Result<PagingResp<IssueTicketBean>> response) throws Exception {
                            if(response.isStrictSuccess()){
                                // When at least one ticket exists, the progress screen opens with
                                // the first ticket in the response plus the order's ids.
                                if(response.data.getList() != null && response.data.getList().size() > 0){
                                    IssueTicketOrderBean temp = new IssueTicketOrderBean(
                                            adapter.getCheckedModel().order.getDeliveryOrderId(),//oneTrackNumber
                                            adapter.getCheckedModel().order.getOrderSn(),//trackingNo
                                            response.data.getList().get(0)
                                    );
                                    IssueTicketProgressActivity.start(SearchTicketOrderActivity.this, temp);
                                }else{
                                    // When no ticket exists yet, ticket creation starts and also
                                    // receives the receiver name and address.
                                    IssueTicketOrderBean temp = new IssueTicketOrderBean(
                                            adapter.getCheckedModel().order.getDeliveryOrderId(),//oneTrackNumber
                                            adapter.getCheckedModel().order.getOrderSn(),//trackingNo
                                            adapter.getCheckedModel().order.getReceiverName(),
                                            adapter.getCheckedModel().order.getReceiverAddress()
                                    );
                                    AddIssueTicketActivity.start(SearchTicketOrderActivity.this, temp);
                                }
                            }else{
                                // A response that is not a strict success is reported, and no
                                // screen opens.
                                ApiErrorHelper.reportResult(response);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ApiErrorHelper.showThrowable(throwable);
                        }
                    });
        }
    }

    /**
     * A new search clears the selection and replaces the data, while a later page is appended. A
     * count of 0 ends load-more and passes newSearch to loadMoreEnd; any other count completes the
     * current page.
     */
    @Override
    public void showSearchResults(boolean newSearch, String keyword, int count, @NonNull List<SearchDisplayEntity> list) {
        adapter.setSearchKeyword(keyword);
        mResultContainerView.setVisibility(View.VISIBLE);
        showProgress(false);

        if (newSearch) {
            selectedIndex = -1;
            adapter.setNewCheckedData(list, -1);
        } else {
            adapter.addMultiCheckedData(list);
            adapter.notifyDataSetChanged();
        }
        if (count == 0) {
            adapter.loadMoreEnd(newSearch);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * When canLoad is true, load-more is re-enabled; when it is false, the current page load is
     * marked as failed.
     */
    @Override
    public void showLoadError(boolean canLoad) {
        if (canLoad) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Only toggles load-more and does not touch the loading indicator. The null check skips the
     * call if the adapter has not been built yet.
     */
    @Override
    public void hideProgress(boolean isLoadSuccess) {
        if (adapter != null) {
            adapter.setEnableLoadMore(isLoadSuccess);
        }
    }

    @Override
    public void showProgress(boolean showOrHide) {
        setLoadingVisible(showOrHide);
    }

    /**
     * The presenter is detached only if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Hides the keyboard using the input's window token before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // 强制隐藏输入法
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(mEtSearchInput.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    /**
     * Clearing the text fires the text watcher in last-mile mode, which reruns performSearch with
     * an empty keyword and hides the results. Scan opens the delivery page tagged ticket_check
     * only if the provider is registered, and confirm goes to openSelectedTicket.
     */
    @OnClick({
            ViewIds.iv_clear_input, ViewIds.iv_scan, ViewIds.tv_positive
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.iv_clear_input) {
            mEtSearchInput.setText("");
        } else if (id == ViewIds.iv_scan) {
            IDeliveryProvider provider2 = Router2
                    .getService(IDeliveryProvider.class);
            if (provider2 != null) {
                provider2.launchDeliveryPage(view.getContext(), null, "ticket_check");
            }
        } else if (id == ViewIds.tv_positive) {
            openSelectedTicket();
        }
    }
}
