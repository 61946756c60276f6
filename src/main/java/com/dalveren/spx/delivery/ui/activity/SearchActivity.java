/*
 * Provides a search screen for delivery orders: typed text is trimmed and length-checked, and only
 * keywords of 2 to 1024 characters are sent to a SearchPresenter. The presenter calls back through
 * the SearchView2 methods to show pages, errors and progress in a SearchFleetOrderAdapter bound to
 * the result RecyclerView. onCreate has to bind views with ButterKnife, then create the presenter
 * and adapter in initAdapter, before initViews attaches and wires them. The keyword field holds
 * the last trimmed input and is reused by load-more requests for further pages. The presenter is
 * detached in onDestroy.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.contract.ListPresenter;
import com.dalveren.spx.base.contract.SearchView2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.contract.presenter.SearchPresenter;
import com.dalveren.spx.delivery.ui.adapter.BaseSearchAdapter;
import com.dalveren.spx.delivery.ui.adapter.SearchFleetOrderAdapter;
import com.dalveren.spx.ui.widget.SearchTitle;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView2 {
  /**
   * Opens the search screen; no extras are passed.
   */
  public static void start(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5836, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(context, SearchActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5837, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // Views are bound before initAdapter and initViews, which both depend on the bound fields.
    setContentView(LayoutIds.activity_search);
    ButterKnife.bind(this);
    currentPage = 1;
    initAdapter(1);
    ConfigManager.getInstance().refreshDeliveryConfig();
    ConfigManager.getInstance().refreshCommonConfig();
    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5838, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    // Detaching releases the presenter's reference to this view; the null check covers a presenter
    // that was never created.
    if (presenter != null) {
      presenter.detach();
    }
  }

  /**
   * Creates a fresh presenter and adapter; this must run before initViews, which dereferences
   * both.
   */
  public final void initAdapter(int searchType) {
    if (PatchProxy.proxy(new Object[]{new Integer(searchType)}, this, changeQuickRedirect, false, 5840, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    presenter = new SearchPresenter();
    adapter = new SearchFleetOrderAdapter();
    adapter.setSearchType(0);
  }

  public final void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Attaches the presenter, binds the adapter to the RecyclerView with load-more and empty
    // views, and wires the search box listeners.
    presenter.attach(this);
    adapter.openLoadAnimation();

    adapter.bindToRecyclerView(mRvSearchResult);
    adapter.setLoadMoreView(new DefaultLoadMoreView());
    adapter.setEmptyView(LayoutIds.layout_empty_view, mRvSearchResult);
    adapter.setOnLoadMoreListener(() -> {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5848, new Class[0], Void.TYPE).isSupported) {
        return;
      }
      // Requests the next page for the current keyword; search() passes true instead when a new
      // query starts.
      presenter.search(keyword, false);
    }, mRvSearchResult);
    // keyword is still "" here, so this call only hides the clear icon and the results container
    // and sends no request.
    search(keyword);

    mSearchTitle.getSearchEdit().setTextSize(12);
    mSearchTitle.getSearchEdit().setHint(getString(DeliveryStringIds.hint_last_mile_search_redirect));
    mSearchTitle.getSearchEdit().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change re-runs search, so the length rules in search apply on each keystroke.
        triggerSearch(SearchActivity.this, s.toString());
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
    mSearchTitle.getSearchEdit().setOnEditorActionListener((v, actionId, event) -> {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 5847, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }
      // On the Done action the keyboard is hidden if active, the current text is searched, and
      // true consumes the event; other actions return false and keep their default handling.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        search(mSearchTitle.getSearchEdit().getText().toString());
        return true;
      }
      return false;
    });
  }

  /**
   * Static entry used by the text watcher, which forwards to the activity's search.
   */
  public static void triggerSearch(SearchActivity activity, String s) {
    if (PatchProxy.proxy(new Object[]{activity, s}, null, changeQuickRedirect, true, 5849, new Class[]{SearchActivity.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    activity.search(s);
  }

  /**
   * The trimmed text, or "" for null, is stored in keyword even when no request follows. Empty
   * input hides the clear icon and the results; one character shows the clear icon but no results;
   * more than 1024 shows a toast; 2 to 1024 characters start a refreshing search. For example, "
   * ab " becomes "ab" with length 2 and is sent.
   */
  public final void search(String s) {
    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5841, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    keyword = (s == null ? "" : s.trim());
    int length = keyword.length();

    if (length <= 0) {
      mSearchTitle.getClearImageView().setVisibility(View.GONE);
      mResultContainerView.setVisibility(View.GONE);
    } else if (length < 2) {
      mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
      mResultContainerView.setVisibility(View.GONE);
    } else if (length > 1024) {
      mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
      mResultContainerView.setVisibility(View.GONE);
      ToastUtils.showShortToast(DeliveryStringIds.hint_search_input_exceed_max);
    } else {
      mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
      presenter.search(keyword, true);
    }

  }

  @OnClick(ViewIds.tv_cancel)
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5843, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    int id = view.getId();
    // Only the cancel view closes the screen.
    if (id == ViewIds.tv_cancel) {
      finish();
    }
  }

  @Override
  public void showSearchResults(boolean isRefresh, String word, int pageNum, @NonNull List<SearchDisplayEntity> data) {
    if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), word, new Integer(pageNum), data}, this, changeQuickRedirect, false, 5845, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
      return;
    }
    adapter.setKeyword(word);
    mResultContainerView.setVisibility(View.VISIBLE);
    if (isRefresh) {
      adapter.setNewData(data);
    } else {
      adapter.addData(data);
      adapter.notifyDataSetChanged();
    }
    if (pageNum == 0) {
      adapter.loadMoreEnd(isRefresh);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void showLoadError(boolean isRefresh) {
    if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5842, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // A failed refresh re-enables load-more, while a failed page load puts the load-more view into
    // its failure state.
    if (isRefresh) {
      adapter.setEnableLoadMore(true);
    } else {
      adapter.loadMoreFail();
    }
  }

  @Override
  public void showProgress(boolean isRefresh) {
    if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5844, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The full-screen loading indicator is shown only for refreshes.
    setLoadingVisible(isRefresh);
  }

  @Override
  public void hideProgress(boolean isRefresh) {
    if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5846, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Sets the adapter's load-more to isRefresh; the null check guards against a call before
    // initAdapter.
    if (adapter != null) {
      adapter.setEnableLoadMore(isRefresh);
    }
  }

  @Override
  public String getPageName() {
    // Fixed page name returned for this screen.
    return "main_search_page";
  }

  /**
   * The bound fields are filled by ButterKnife.bind in onCreate and are null before it.
   */
  @BindView(ViewIds.layout_header)
  public SearchTitle mSearchTitle;
  @BindView(ViewIds.rv_search_result)
  public RecyclerView mRvSearchResult;
  @BindView(ViewIds.tv_search_result)
  public TextView mTvSearchResult;
  @BindView(ViewIds.container_result)
  public View mResultContainerView;
  @BindView(ViewIds.rl_search_result)
  public View mRlSearchResult;

  public ListPresenter presenter;
  public BaseSearchAdapter adapter;

  public int currentPage;
  /**
   * Starts as "" so the first search and load-more requests never receive null.
   */
  public String keyword = "";

  /**
   * Checked by every PatchProxy call in this class before the method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Each lifecycle override brackets the super call with the ActivityLifecycleManager begin and
   * end hooks for that stage.
   */
  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5850, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }
}
