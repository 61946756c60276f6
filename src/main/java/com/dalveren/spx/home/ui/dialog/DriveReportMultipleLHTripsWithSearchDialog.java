/*
 * Shows a searchable, multi-select list of trips for one station and passes the checked trips to a
 * listener when the user confirms. loadTripList fetches the trips on an IO thread and stores them
 * in tripList. searchTrips waits one second, then filters tripList by trip number or detail
 * through filterTrips. showTrips hands the result to TripAdapter and marks the rows whose trip
 * number is in selectedTripNumbers. Checkbox changes edit selectedTripNumbers, so checks persist
 * while the filter changes. onStop disposes any running load or search, and onStart restarts it.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripListReq;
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

public class DriveReportMultipleLHTripsWithSearchDialog extends FluentDialog {

  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(HomeViewIds.layout_header) public SearchTitle mSearchTitle;
  @BindView(HomeViewIds.tv_title) public TextView mTvTitle;
  @BindView(HomeViewIds.recycler_view) public RecyclerView mRecyclerView;
  @BindView(HomeViewIds.tv_confirm) public PdaTextView mTvConfirm;
  @BindView(HomeViewIds.iv_close) public ImageView mIvClose;
  @BindView(HomeViewIds.progress_bar) public ProgressBar mProgressBar;

  /**
   * Sent together with the account uid in every trip list request.
   */
  public final long stationId;
  /**
   * Kept by reference, so checkbox changes add to and remove from the caller's own list. That list
   * must therefore support add and remove.
   */
  public List<String> selectedTripNumbers;
  public TripAdapter adapter;
  public List<DriveReportTripInfoListBean.DriveReportTripBean> tripList =
      new ArrayList<>();   // 数据源
  /**
   * Each of these is disposed before it is replaced, so at most one load and one search run at a
   * time.
   */
  public Disposable tripListDisposable;
  public Disposable searchDisposable;
  /**
   * Set in onStop when the matching request was still running, and cleared again in onStart when
   * the work is restarted.
   */
  private boolean resumeTripListLoad;
  private boolean resumeSearch;
  /**
   * TripAdapter also reads this to highlight matches. searchTrips may replace it with its
   * lowercase form.
   */
  public String searchKeyword = "";
  public EditText searchEditText;
  /**
   * Must be set through setOnDialogConfirmListener before the confirm button is tapped, because
   * the click handler calls it without checking for null.
   */
  public OnDialogConfirmListener confirmListener;

  public DriveReportMultipleLHTripsWithSearchDialog(
      Context context,List<String> tripNumbers,long stationId) {
    super(context, LayoutIds.home_popup_drive_report_multiple_lh_trip,
      ViewGroup.LayoutParams.MATCH_PARENT);
    // Binds the annotated view fields in the constructor, so they are already set when onCreate
    // uses them.
    ButterKnife.bind(this);
    this.selectedTripNumbers = tripNumbers;
    this.stationId = stationId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // When PatchProxy.proxy reports the call as supported, its redirected result is used and the
    // rest of the method is skipped. The same guard opens the other methods and lambdas in this
    // class.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20775,
        new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    mTvTitle.setText(HomeStringIds.drive_report_select_trip_number);

    mIvClose.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20796,
          new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      dismiss();
    });

    // The adapter is created before initSearchView and loadTripList run, because both can reach
    // showTrips, which writes into the adapter.
    adapter = new TripAdapter();
    mRecyclerView.setAdapter(adapter);
    adapter.setOnMultiCheckedChangeListener(
        (bean, position, isChecked, totalCount, checkedCount) -> {
          if (PatchProxy.proxy(
              new Object[]{bean, position, (byte) (isChecked ? 1 : 0), totalCount, checkedCount},
              this, changeQuickRedirect, false, 20795,
              new Class[]{DriveReportTripInfoListBean.DriveReportTripBean.class, int.class,
                  boolean.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
          }
          // Ignores callbacks that have no bound row position or no model.
          if (position == -1 || bean == null) {
            return;
          }
          if (isChecked) {
            // The contains check stops a trip number from being listed twice if the same row
            // reports checked again. Unchecking removes one occurrence.
            if (!selectedTripNumbers.contains(bean.getTripNumber())) {
              selectedTripNumbers.add(bean.getTripNumber());
            }
          } else {
            selectedTripNumbers.remove(bean.getTripNumber());
          }
        });
    initSearchView();
    mTvConfirm.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20794,
          new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      // Passes the adapter's checked items to the listener, then closes the dialog.
      confirmListener.onTripsConfirmed(adapter.getCheckedItemList());
      dismiss();
    });

    loadTripList();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Restarts the work that onStop cut off. The search reuses the stored searchKeyword, which
    // searchTrips has already lowercased.
    if (resumeTripListLoad) {
      resumeTripListLoad = false;
      loadTripList();
    }
    if (resumeSearch) {
      resumeSearch = false;
      searchTrips(searchKeyword);
    }
  }

  @Override
  public void onStop() {
    // The flags are read before disposing. Disposing first would make isDisposed report true, and
    // nothing would resume.
    resumeTripListLoad = tripListDisposable != null && !tripListDisposable.isDisposed();
    resumeSearch = searchDisposable != null && !searchDisposable.isDisposed();
    DisposableUtils.dispose(tripListDisposable);
    DisposableUtils.dispose(searchDisposable);
    super.onStop();
  }

  /**
   * load trip list
   */
  public final void loadTripList() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20782,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    Single<Result<DriveReportTripInfoListBean>> single = HomeNetworkManager.getInstance().getApi()
        .getDriveReportTripList(new DriveReportTripListReq(AccountManager.getInstance().getUid2(), stationId));
    // Cancels any earlier load, so its late result cannot overwrite this one.
    DisposableUtils.dispose(tripListDisposable);
    showProgress(true);
    tripListDisposable = single
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20785,
              new Class[0], Void.TYPE).isSupported) {
            return;
          }
          showProgress(false);
        }).subscribe(result -> {
          if (PatchProxy.proxy(
              new Object[]{result}, this, changeQuickRedirect, false, 20784,
              new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
          }
          // Only a strict success replaces tripList. Any other result is reported, and the rows
          // already shown stay as they are.
          if (result.isStrictSuccess()) {
            tripList = result.data.getTripInfoList();
            List<DriveReportTripInfoListBean.DriveReportTripBean> tripBeans =
                tripList;
            showTrips(tripBeans);
          } else {
            ApiErrorHelper.reportResult(result);
          }
        }, e -> {
          // Errors thrown by the request go to ApiErrorHelper, and tripList is left unchanged.
          ApiErrorHelper.showThrowable(e);
        });
  }

  /**
   * Returns the trips that contain searchKeyword, ignoring case. An empty keyword yields tripList
   * itself straight away. Otherwise Single.defer postpones the filtering until subscription, so
   * the keyword and the list are read when the delayed search subscribes, not when this method is
   * called.
   */
  public final Single<List<DriveReportTripInfoListBean.DriveReportTripBean>> filterTrips() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 20779, new Class[0], Single.class);
    if (proxyResult.isSupported) {
      return (Single<List<DriveReportTripInfoListBean.DriveReportTripBean>>) proxyResult.result;
    }
    if (TextUtils.isEmpty(searchKeyword)) {
      return Single.just(tripList);
    }
    Logger2.info("getSearchResultList", searchKeyword);
    return Single.defer(() -> {
      PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
          false, 20786, new Class[0], SingleSource.class);
      if (proxyResult1.isSupported) {
        return (SingleSource) proxyResult1.result;
      }
      List<DriveReportTripInfoListBean.DriveReportTripBean> results = new ArrayList<>();
      String keyword = searchKeyword;
      if (isValidKeyword(keyword)) {
        // Read once into a local; the field itself is only written on the main thread.
        keyword = keyword.toLowerCase(Locale.getDefault());
        for (DriveReportTripInfoListBean.DriveReportTripBean tripBean : tripList) {
          String tripDetail = tripBean.getTripDetail().toLowerCase(Locale.getDefault());
          // A trip matches when either field contains the keyword. For example, keyword "ab"
          // matches trip number "XAB12", because both sides are lowercased first.
          if ((tripBean.getTripNumber().toLowerCase(Locale.getDefault())).contains(keyword) ||
              (tripDetail.contains(keyword))) {
            results.add(tripBean);
          }
        }
      }
      // When nothing matches, the result is an empty list, which clears the shown rows.
      return Single.just(results);
    });
  }

  public final boolean isValidKeyword(String str) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this,
        changeQuickRedirect, false, 20780, new Class[]{String.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Returns false only for null or the empty string. A keyword made of spaces counts as valid.
    if (str == null || str.length() <= 0) {
      return false;
    }
    return true;
  }

  /**
   * Stores the keyword and refreshes the list. An empty keyword shows all of tripList at once; any
   * other keyword shows the filtered list after a one-second wait. Each call disposes the previous
   * search, so typing "a" and then "ab" within a second filters only for "ab".
   */
  public final void searchTrips(String keywords) {
    if (PatchProxy.proxy(new Object[]{keywords}, this, changeQuickRedirect, false, 20778,
        new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    searchKeyword = keywords;
    // With no list there is nothing to filter. The keyword is still stored, so a later
    // searchTrips(searchKeyword) can use it.
    if (tripList == null) {
      return;
    }
    if (keywords.isEmpty()) {
      showTrips(tripList);
      return;
    }
    // Lowercased here so the adapter highlights with the lowercase keyword.
    searchKeyword = keywords.toLowerCase(Locale.getDefault());
    showProgress(true);
    // Single.just(1).delay acts as a one-second timer. delay emits on RxJava's computation
    // scheduler, so filterTrips is subscribed and does its filtering off the main thread.
    Single<List<DriveReportTripInfoListBean.DriveReportTripBean>> single =
        Single.just(1)
            .delay(1, TimeUnit.SECONDS)
            .flatMap(t -> {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this,
                  changeQuickRedirect, false, 20789, new Class[]{Integer.class},
                  SingleSource.class);
              if (proxyResult.isSupported) {
                return (SingleSource<List<DriveReportTripInfoListBean.DriveReportTripBean>>)
                    proxyResult.result;
              }
              return filterTrips();
            });
    // Disposing the previous search drops its pending timer, which makes rapid typing collapse
    // into one search.
    DisposableUtils.dispose(searchDisposable);
    searchDisposable =
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
              if (PatchProxy.proxy(new Object[0], this,
                  changeQuickRedirect, false, 20788, new Class[0],
                  Void.TYPE).isSupported) {
                return;
              }
              showProgress(false);
            })
            .subscribe(this::showTrips,
                e -> {
                  if (PatchProxy.proxy(new Object[]{e}, null,
                      changeQuickRedirect, true, 20787, new Class[]{
                          Throwable.class}, Void.TYPE).isSupported) {
                    return;
                  }
                  // Search errors are only logged, and the list keeps the rows it had.
                  Logger2.error("handleSearchInputChanged",
                      " getSearchResultList error = " + e);
                });
  }

  /**
   * Rebuilds every row from scratch. A trip is checked when its number is in selectedTripNumbers,
   * so checks follow trip numbers across filters rather than row positions.
   */
  public final void showTrips(List<DriveReportTripInfoListBean.DriveReportTripBean> tripBeans) {
    if (PatchProxy.proxy(new Object[]{tripBeans}, this, changeQuickRedirect, false, 20781,
        new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    List<CheckedItem<DriveReportTripInfoListBean.DriveReportTripBean>>
        checkedItems = new ArrayList<>();
    for (DriveReportTripInfoListBean.DriveReportTripBean bean : tripBeans) {
      if (selectedTripNumbers.contains(bean.getTripNumber())) {
        checkedItems.add(new CheckedItem<>(bean, true));
      } else {
        checkedItems.add(new CheckedItem<>(bean, false));
      }
    }
    // setNewData replaces the adapter's whole data set with these rows.
    adapter.setNewData(checkedItems);
  }

  public final void initSearchView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20776,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    searchEditText = mSearchTitle.getSearchEdit();
    mSearchTitle.getCancelTextView().setVisibility(View.GONE);
    searchEditText.setTextSize(16);
    searchEditText.setHint(HomeStringIds.drive_report_trip_and_station_name);
    // The field is not focusable at first, so the first tap reaches the click listener. That
    // listener loads the list if needed before giving the field focus and the keyboard.
    searchEditText.setFocusable(false);
    searchEditText.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
          false, 20791, new Class[]{View.class},
          Void.TYPE).isSupported) {
        return;
      }
      // tripList starts as an empty list, so this branch runs only after a load has stored null
      // from getTripInfoList.
      if (tripList == null) {
        showProgress(true);
        Single<Result<DriveReportTripInfoListBean>> single = HomeNetworkManager.getInstance().getApi()
            .getDriveReportTripList(new DriveReportTripListReq(AccountManager.getInstance().getUid2(), stationId));
        DisposableUtils.dispose(tripListDisposable);
        tripListDisposable =
                single
                    .compose(IoMainSchedulers.ioToMain())
                    .doFinally(() -> {
                      if (PatchProxy.proxy(new Object[0],
                          this, changeQuickRedirect, false,
                          20793, new Class[0], Void.TYPE).isSupported) {
                        return;
                      }
                      showProgress(false);
                    }).subscribe(result -> {
                      if (PatchProxy.proxy(new Object[]{result},
                          this, changeQuickRedirect, false, 20792,
                          new Class[]{Result.class},
                          Void.TYPE).isSupported) {
                        return;
                      }
                      if (result.isStrictSuccess()) {
                        tripList = result.data.getTripInfoList();
                        // Focus and the search wait until the list arrives, so the first filter
                        // runs on fresh data.
                        focusAndShowKeyboard(searchEditText);
                        searchTrips(searchKeyword);
                      } else {
                        ApiErrorHelper.reportResult(result);
                      }
                    }, ApiErrorHelper::showThrowable);
      } else {
        focusAndShowKeyboard(searchEditText);
        searchTrips(searchKeyword);
      }
    });
    searchEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every text change calls searchTrips, which restarts the one-second wait.
        searchTrips(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {
        TextWatcherDefaults.afterTextChanged(this, editable);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcherDefaults.beforeTextChanged(this, charSequence, start, count, after);
      }
    });
    searchEditText.setOnEditorActionListener((v, actionId, event) -> {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, actionId, event},
          null, changeQuickRedirect, true, 20790,
          new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
      if (proxyResult.isSupported) {
        return (boolean) proxyResult.result;
      }
      // Done hides the soft keyboard and returns true to consume the action. Any other action
      // returns false, so default handling continues.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager manager =
            (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && manager.isActive()) {
          manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
      }
      return false;
    });
  }

  public final void focusAndShowKeyboard(EditText editText) {
    if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 20777,
        new Class[]{EditText.class}, Void.TYPE).isSupported) {
      return;
    }
    // Focus is enabled here because initSearchView turned it off. Both flags are set so that
    // requestFocus can succeed in touch mode.
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    ViewUtils.showSoftInput(editText);
  }

  public final void showProgress(boolean isVisible) {
    if (PatchProxy.proxy(new Object[]{(byte) (isVisible ? 1 : 0)}, this, changeQuickRedirect, false, 20783,
        new Class[]{boolean.class}, Void.TYPE).isSupported) {
      return;
    }
    if (mProgressBar != null) {
      if (isVisible) {
        mProgressBar.setVisibility(View.VISIBLE);
      } else {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        mProgressBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A non-static inner class, so convert can read the dialog's current searchKeyword for
   * highlighting.
   */
  public class TripAdapter extends
      MultiChoiceAdapter<DriveReportTripInfoListBean.DriveReportTripBean> {

    public TripAdapter() {
      super(LayoutIds.home_item_drive_report_trip_detail, null, false);
    }

    @Override
    public void convert(
        @NonNull BaseViewHolder helper,
        CheckedItem<DriveReportTripInfoListBean.DriveReportTripBean> item) {
      DriveReportTripInfoListBean.DriveReportTripBean trip = item.getModel();
      if (trip == null) {
        return;
      }
      // The check state is set on every bind. Without this, a recycled row would keep the check of
      // the trip it showed earlier.
      getCompoundButton(helper).setChecked(item.isCurrentChecked());
      TextView tvTripNumber = helper.getView(HomeViewIds.tv_trip_number);
      tvTripNumber.setText(trip.getTripNumber());
      // Highlighting uses whatever searchKeyword holds at bind time.
      ViewUtils.highlightKeyword(tvTripNumber, trip.getTripNumber(), searchKeyword);
      TextView tvTripDetail = helper.getView(HomeViewIds.tv_trip_detail);
      tvTripDetail.setText(trip.getTripDetail());
      ViewUtils.highlightKeyword(tvTripDetail, trip.getTripDetail(), searchKeyword);

      TextView tvAssignedDate = helper.getView(HomeViewIds.tv_trip_assigned_date);
      // The assigned time is formatted as day/month/year and placed into the assigned_date_x
      // string.
      tvAssignedDate.setText(
          mContext.getString(HomeStringIds.assigned_date_x,
              FormatUtils.formatUnixTime(trip.getAssignedTime(), "dd/MM/yyyy")));
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder helper) {
      // Returns the row's compound_button view, which convert uses to set the check state.
      return helper.getView(HomeViewIds.compound_button);
    }
  }

  public interface OnDialogConfirmListener {

    /**
     * Receives the adapter's checked trips when confirm is tapped.
     */
    void onTripsConfirmed(List<DriveReportTripInfoListBean.DriveReportTripBean> data);
  }


  public void setOnDialogConfirmListener(final OnDialogConfirmListener listener) {
    // Replaces any earlier listener, so only one listener is held at a time.
    confirmListener = listener;
  }

}
