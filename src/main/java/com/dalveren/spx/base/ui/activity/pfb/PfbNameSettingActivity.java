/*
 * Lets the user choose a PFB name for an environment and hands it back to the calling activity as
 * a result extra, along with an expiry time. The name can come from a paged, searchable list
 * fetched from the image service, or it can be typed in directly. Search-box text flows through
 * applySearch into loadPfbData, which builds a request Single and sends its response to
 * showPfbList, or to the error path ending in finishLoadMore. requestDisposable is shared by these
 * calls, and each new load disposes the previous one, so only the latest request can update the
 * list. pageNumber and keyword carry the paging state between the initial load and later load-more
 * calls.
 */
package com.dalveren.spx.base.ui.activity.pfb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.pfb.PfbItemEntity;
import com.dalveren.spx.base.bean.pfb.PfbListDataResponse;
import com.dalveren.spx.base.bean.pfb.PfbListRequest;
import com.dalveren.spx.base.bean.pfb.PfbListResponse;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.databinding.ActivityPfbSettingBinding;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PfbNameSettingActivity extends BaseViewBindingActivity<ActivityPfbSettingBinding> {
  private static final String TAG = "PfbNameSettingActivity";

  public PfbItemAdapter pfbAdapter;
  /**
   * Next page to request on load-more; showPfbList resets it to 1 on a fresh list and then
   * increments it, so after the first page it is 2.
   */
  public int pageNumber = 1;
  public String keyword = "";
  public int pageSize = 10;
  /**
   * Holds the single in-flight list request; disposing it cancels both the pending network call
   * and any pending debounce delay.
   */
  public Disposable requestDisposable;
  /**
   * Environment code read from the launch intent (0 if absent) and turned into an environment name
   * for every list request.
   */
  public int envValue;

  public static void dispatchSearch(PfbNameSettingActivity activity, String keyword) {
    activity.applySearch(keyword);
  }

  /**
   * Launches with request code 0; the caller reads the chosen name and expiry from the result
   * intent's extras.
   */
  public static void start(@NonNull Activity activity, int envValue) {
    Intent intent = new Intent(activity, PfbNameSettingActivity.class);
    intent.putExtra("key_env_value", envValue);
    activity.startActivityForResult(intent, 0);
  }

  /**
   * The argument is the caller's byClear flag: a failed fresh search turns load-more back on (the
   * clear path switched it off), while a failed page fetch marks load-more as failed.
   */
  public void finishLoadMore(boolean more) {
    if (more) {
      pfbAdapter.setEnableLoadMore(true);
    } else {
      pfbAdapter.loadMoreFail();
    }
  }

  public final void submitPfbName() {
    String pfbName = getBinding().etNumber.getText().toString();
    if (!TextUtils.isEmpty(pfbName)) {
      getBinding().etNumber.setText("");
      ViewUtils.hideSoftInput(getBinding().etNumber);
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putString("key_pfb_name_value", pfbName);
      // expires 31 days from now
      bundle.putLong("key_pfb_expire_time_value", NetClient.getServerTime() + 2678400000L);
      intent.putExtras(bundle);
      setResult(Activity.RESULT_CANCELED, intent);
      ToastUtils.showLongToast("设置 PFB NAME 为： " + pfbName);
      finish();
    }
  }

  /**
   * Runs on every search-text change. Empty input reloads the unfiltered list, a single character
   * hides the results without making a request, and two or more characters start a delayed search.
   */
  public final void applySearch(String keyword) {
    this.keyword = keyword == null ? "" : keyword.trim();
    DisposableUtils.dispose(requestDisposable);
    int searchKeywordLength = this.keyword.length();
    // trim() was applied above, so input made only of whitespace also counts as empty here.
    if (searchKeywordLength <= 0) {
      getBinding().layoutHeader.getClearImageView().setVisibility(View.GONE);
      getBinding().containerResult.setVisibility(View.VISIBLE);
      loadInitialList();
    } else if (searchKeywordLength < 2) {
      getBinding().layoutHeader.getClearImageView().setVisibility(View.VISIBLE);
      getBinding().containerResult.setVisibility(View.GONE);
    } else {
      // 输入正常
      getBinding().layoutHeader.getClearImageView().setVisibility(View.VISIBLE);
      // Passing byClear=true with byFirst=false selects the one-second delayed request in
      // loadPfbData. Because each keystroke disposes the previous request, only the last keystroke
      // in a fast typing burst actually reaches the network.
      loadPfbData(this.keyword, true, false);
    }
  }

  public final void loadInitialList() {
    loadPfbData("", true, true);
  }

  public final void bindInputListeners() {
    // The confirm button starts disabled until the watcher below sees non-empty text; pressing it
    // submits the typed name.
    getBinding().etNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
    getBinding().etNumber.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
              getBinding().tvConfirm.setEnabled(false);
              getBinding().ivClearInput.setVisibility(View.GONE);
            } else {
              getBinding().tvConfirm.setEnabled(true);
              getBinding().ivClearInput.setVisibility(View.VISIBLE);
            }
          }
        });
    getBinding().ivClearInput.setOnClickListener(view -> getBinding().etNumber.setText(""));
    getBinding().tvConfirm.setOnClickListener(view -> submitPfbName());
  }

  public final void initViews() {
    pfbAdapter = new PfbItemAdapter();
    pfbAdapter.openLoadAnimation();
    pfbAdapter.bindToRecyclerView(getBinding().rvSearchResult);
    pfbAdapter.setLoadMoreView(new DefaultLoadMoreView());
    pfbAdapter.setEmptyView(R.layout.layout_empty_view, getBinding().rvSearchResult);
    // Load-more reuses the current keyword and the current pageNumber (byClear=false,
    // byFirst=false).
    pfbAdapter.setOnLoadMoreListener(
        () -> loadPfbData(keyword, false, false), getBinding().rvSearchResult);
    pfbAdapter.setOnItemClickListener(
        (adapter, view, position) -> {
          PfbItemEntity entity = pfbAdapter.getItem(position);
          String pfbName = entity.getName();
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("key_pfb_name_value", pfbName);
          // Picking a list item uses the expiry the server supplied for that entry instead of the
          // fixed offset used for typed names.
          bundle.putLong("key_pfb_expire_time_value", entity.getExpireAfter());
          intent.putExtras(bundle);
          setResult(Activity.RESULT_CANCELED, intent);
          ToastUtils.showLongToast("设置 PFB NAME 为： " + pfbName);
          finish();
        });
    getBinding()
        .layoutHeader
        .getSearchEdit()
        .addTextChangedListener(
            new SimpleTextWatcher() {
              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                dispatchSearch(PfbNameSettingActivity.this, s.toString());
              }
            });
    getBinding()
        .layoutHeader
        .getSearchEdit()
        .setOnEditorActionListener(
            (v, actionId, event) -> {
              // Pressing Done hides the keyboard and searches again right away. This disposes any
              // delayed search that is still pending and starts a fresh one with the same text.
              if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                  imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // 执行搜索
                applySearch(getBinding().layoutHeader.getSearchEdit().getText().toString());
                return true;
              }
              return false;
            });
    getBinding().layoutHeader.getCancelTextView().setTextColor(getResources().getColor(R.color.black));
    // The cancel button returns an empty name with expiry 0, which the caller receives as a
    // cleared setting.
    getBinding().layoutHeader.getCancelTextView().setOnClickListener(view -> {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putString("key_pfb_name_value", "");
      bundle.putLong("key_pfb_expire_time_value", 0L);
      intent.putExtras(bundle);
      setResult(Activity.RESULT_CANCELED, intent);
      ToastUtils.showLongToast("清空PFB NAME设置成功");
      finish();
    });
  }

  /**
   * byFirst fetches page 1 at once, byClear fetches page 1 after a 1000 ms delay with load-more
   * turned off, and neither flag fetches pageNumber for load-more. In every case the response runs
   * on the main thread.
   */
  public final void loadPfbData(final String search, final boolean byClear, final boolean byFirst) {
    DisposableUtils.dispose(requestDisposable);
    Single<PfbListResponse> single;
    if (byFirst) {
      setLoadingVisible(true);
      single = requestPfbList(1, pageSize, search);
    } else if (byClear) {
      pfbAdapter.setEnableLoadMore(false);
      setLoadingVisible(true);
      single =
          Single.just(1)
              .delay(1000, TimeUnit.MILLISECONDS)
              .flatMap(it -> requestPfbList(1, pageSize, search));
    } else {
      single = requestPfbList(pageNumber, pageSize, search);
    }
    requestDisposable =
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> setLoadingVisible(false))
            .subscribe(
                pfbListResponse -> {
                  if (pfbListResponse != null) {
                    PfbListDataResponse dataResponse = pfbListResponse.getListDataResponse();
                    if (dataResponse != null) {
                      List<PfbItemEntity> datas = dataResponse.getPfbItemEntityList();
                      // byClear decides whether the results replace the list or are appended to
                      // it.
                      showPfbList(byClear, datas.size(), datas);
                    } else {
                      String errorMessage =
                          pfbListResponse.getError() == null
                              ? getString(R.string.system_error)
                              : pfbListResponse.getError().getMessage();
                      ApiErrorHelper.showFormattedError(
                          (pfbListResponse.getError() != null)
                              ? pfbListResponse.getError().getCode().intValue()
                              : -500,
                          errorMessage);
                      finishLoadMore(byClear);
                    }
                  } else {
                    ApiErrorHelper.showFormattedError(-500, getString(R.string.system_error));
                    finishLoadMore(byClear);
                  }
                },
                throwable -> {
                  LegacyLogUtils.logFatal("load data error:" + throwable);
                  ApiErrorHelper.showThrowable(throwable);
                  finishLoadMore(byClear);
                });
  }

  public Single<PfbListResponse> requestPfbList(int pageNumber, int pageSize, String keyword) {
    PfbListRequest request = new PfbListRequest();
    request.setPageNumber(pageNumber);
    request.setPageSize(pageSize);
    // Only entries with status 1 are requested. The keyword is set only when it is non-null; the
    // initial load passes an empty string.
    request.setStatusArray(new Integer[] {1});
    if (keyword != null) {
      request.setKeyword(keyword);
    }
    return ServiceProvider.getInstance()
        .getImageService()
        .searchPfbActions(
            "dms-management-live",
            EnvManager.toEnvName(envValue),
            request);
  }

  /**
   * Example with pageSize 10: a page of 7 items is shorter than the page size, so load-more ends,
   * while a full page of 10 leaves load-more available for page pageNumber.
   */
  public void showPfbList(
      boolean byClear, int requestCount, @NonNull List<PfbItemEntity> dataResponse) {
    getBinding().containerResult.setVisibility(View.VISIBLE);
    if (byClear) {
      // Reset before the shared increment below, so a fresh list always leaves the next page at 2.
      pageNumber = 1;
      pfbAdapter.setNewData(dataResponse);
    } else {
      pfbAdapter.addData(dataResponse);
      pfbAdapter.notifyDataSetChanged();
    }
    pageNumber++;
    if (requestCount < pageSize) {
      // byClear is passed as the library's flag that hides the end-of-list footer, so the footer
      // is hidden when the list was just replaced and shown when the last page was appended.
      pfbAdapter.loadMoreEnd(byClear);
    } else {
      pfbAdapter.loadMoreComplete();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent() != null) {
      Intent intent = getIntent();
      envValue = intent.getIntExtra("key_env_value", 0);
    }
    // Order matters: the adapter must be created by initViews before a response from
    // loadInitialList reaches showPfbList or finishLoadMore.
    bindInputListeners();
    initViews();
    loadInitialList();
  }

  @Override
  public void onDestroy() {
    // Disposing here stops a late response from updating views after the activity is destroyed.
    DisposableUtils.dispose(requestDisposable);
    super.onDestroy();
  }

  public class PfbItemAdapter extends BaseQuickAdapter<PfbItemEntity, BaseViewHolder> {
    public PfbItemAdapter() {
      super(R.layout.item_pfb_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PfbItemEntity item) {
      // Binds only the entry's name to the row; a null item leaves the recycled row's text
      // unchanged.
      LegacyLogUtils.logVerbose(TAG, "item = " + item);
      if (item != null) {
        ((TextView) holder.getView(R.id.tv_pfb_name)).setText(item.getName());
      }
    }
  }
}
