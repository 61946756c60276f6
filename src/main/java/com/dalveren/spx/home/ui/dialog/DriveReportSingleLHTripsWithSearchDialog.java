/*
 * Shows a dialog in which the user picks one trip from the trips of one line haul, with a search
 * box that filters the list. On create, the dialog fetches the trips for the current user and
 * lineHaulId, stores them in tripList and hands them to an inner single-choice adapter. Typing
 * stores the keyword and, one second after the last change, filters tripList by trip number or
 * detail and shows the result. Each time a list is shown, the trip matching selectedTripNumber is
 * checked again, and confirm is enabled only while a row is checked. Confirm passes the checked
 * trip to the TripSelectListener and dismisses, and onStop disposes both pending requests.
 */
package com.dalveren.spx.home.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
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
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 司机报备更换line haul
 */
public class DriveReportSingleLHTripsWithSearchDialog extends FluentDialog {
    @BindView(HomeViewIds.layout_header)
    public SearchTitle mSearchTitle;
    @BindView(HomeViewIds.tv_title)
    public TextView mTvTitle;
    @BindView(HomeViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(HomeViewIds.tv_confirm)
    public PdaTextView mTvConfirm;
    @BindView(HomeViewIds.iv_close)
    public ImageView mIvClose;
    @BindView(HomeViewIds.progress_bar)
    public ProgressBar mProgressBar;
    /**
     * Pending debounced search; it is replaced on each non-empty keyword and disposed in onStop.
     */
    public Disposable searchDisposable;
    /**
     * Pending trip list request; it is disposed before each new load and in onStop.
     */
    public Disposable loadDisposable;
    /**
     * Taken from mSearchTitle in initSearchView and used to show and hide the soft keyboard.
     */
    public EditText searchEditText;
    public final long lineHaulId;
    /**
     * Trip number to check in each shown list; it starts as the caller's value and is updated when
     * the user checks a row.
     */
    public String selectedTripNumber;

    /**
     * Full unfiltered list from the last successful load. Searches filter this list, and it is
     * replaced by whatever getTripInfoList returns, which is why the null checks below look at it.
     */
    public List<DriveReportTripInfoListBean.DriveReportTripBean> tripList = new ArrayList<>();
    /**
     * Current keyword, read by searchTrips and by the adapter for highlighting; empty means no
     * filter.
     */
    public String searchKeyword = "";
    public DriveReportTripAdapter tripAdapter;

    /**
     * Must be set through setOnDialogConfirmListener before confirm is pressed, since the click
     * handler calls it without a null check.
     */
    public TripSelectListener confirmListener;
    /**
     * Binds the views at once so the fields are ready by onCreate; selectedTripNumber must not be
     * null because showTripList calls contains on it.
     */
    public DriveReportSingleLHTripsWithSearchDialog(Context context, @NonNull String selectedTripNumber, long lineHaulId) {
        super(context, LayoutIds.home_popup_drive_report_multiple_lh_trip, -1);
        ButterKnife.bind(this);
        this.selectedTripNumber = selectedTripNumber;
        this.lineHaulId = lineHaulId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(HomeStringIds.drive_report_select_trip_number);
        mIvClose.setOnClickListener(v -> dismiss());
        // Starts with no data and -1 as the checked position, so nothing is checked and confirm
        // stays disabled until loadTrips delivers a list.
        tripAdapter = new DriveReportTripAdapter(null, -1);
        // Keeping the checked row's number lets showTripList check it again after a filter changes
        // the list, and a row without a number disables confirm. The keyboard is hidden so it does
        // not cover the list after a choice.
        tripAdapter.setOnCheckedChangeListener((model, index) -> {
            if (model == null || TextUtils.isEmpty(model.getTripNumber())) {
                mTvConfirm.setEnabled(false);
            } else {
                selectedTripNumber = model.getTripNumber();
                mTvConfirm.setEnabled(true);
            }
            ViewUtils.hideSoftInput(searchEditText);
        });

        mRecyclerView.setAdapter(tripAdapter);
        mTvConfirm.setOnClickListener(v -> {
            confirmListener.onTripSelected(tripAdapter.getCheckedModel());
            dismiss();
        });
        mTvConfirm.setEnabled(tripAdapter.getCheckedPosition() != -1);
        initSearchView();
        loadTrips();
    }

    @Override
    public void onStop() {
        // Disposing here keeps a late load or search result from reaching the views after the
        // dialog stops; doFinally still hides the progress bar.
        DisposableUtils.dispose(loadDisposable);
        DisposableUtils.dispose(searchDisposable);
        super.onStop();
    }

    public final void initSearchView(){
        searchEditText = mSearchTitle.getSearchEdit();
        mSearchTitle.getCancelTextView().setVisibility(View.GONE);
        searchEditText.setTextSize(16);
        searchEditText.setHint(HomeStringIds.drive_report_trip_and_station_name);
        // Not focusable at first, so the keyboard does not open with the dialog; the first tap
        // goes to the click listener, which makes the field focusable.
        searchEditText.setFocusable(false);
        searchEditText.setOnClickListener(v->{
            // A tap retries the load when no list is held, then opens the keyboard and reruns the
            // search for the current keyword.
            if(tripList == null){
                loadTrips();
            }
            showKeyboard(searchEditText);
            handleSearchInput(searchKeyword);
        });
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change; the debounce in handleSearchInput keeps this from
                // searching once per keystroke.
                DriveReportSingleLHTripsWithSearchDialog.this.handleSearchInput(s.toString());
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Done only closes the keyboard and returns true to consume the action; other actions
            // return false so the default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
    }
    /**
     * Focus is enabled for both touch and non-touch modes so requestFocus can take it and the soft
     * input can attach to the field.
     */
    public final void showKeyboard(EditText mEtStationName) {
        mEtStationName.setFocusable(true);
        mEtStationName.setFocusableInTouchMode(true);
        mEtStationName.requestFocus();
        ViewUtils.showSoftInput(mEtStationName);
    }
    public final void loadTrips() {
        final Single<Result<DriveReportTripInfoListBean>> obs = HomeNetworkManager.getInstance().getDefaultService()
                .getDriveReportTripList(
                        new DriveReportTripListReq(AccountManager.getInstance().getUid2(), lineHaulId)
                );
        // Disposing the previous request first means only the newest response sets tripList.
        DisposableUtils.dispose(loadDisposable);
        showLoading(true);
        loadDisposable = obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    // Only a strict success replaces tripList; any other result is reported and
                    // the previous list stays.
                    if (result.isStrictSuccess()) {
                        tripList = result.data.getTripInfoList();
                        showTripList(tripList);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    public final Single<List<DriveReportTripInfoListBean.DriveReportTripBean>> searchTrips() {
        // With no keyword the held tripList itself is emitted, unfiltered.
        if (TextUtils.isEmpty(searchKeyword)) {
            return Single.just(tripList);
        } else {
            Logger2.info("getSearchResultList", searchKeyword);
            // defer runs the filtering when the Single is subscribed, which is after the
            // one-second delay, not when searchTrips is called.
            return Single.defer(() -> {
                // ignore case
                List<DriveReportTripInfoListBean.DriveReportTripBean> searchResult = new ArrayList<>();
                // Read once into a local; the field itself is only written on the main thread.
                String keyword = searchKeyword.toLowerCase(Locale.getDefault());
                for (DriveReportTripInfoListBean.DriveReportTripBean trip : tripList) {
                    String tripDetail = trip.getTripDetail().toLowerCase(Locale.getDefault());
                    String tripNumber = trip.getTripNumber().toLowerCase(Locale.getDefault());
                    // A trip matches if either field contains the keyword anywhere; for example,
                    // keyword "ab" matches trip number "TR-AB1", compared as "tr-ab1".
                    if (tripNumber.contains(keyword) || tripDetail.contains(keyword)) {
                        searchResult.add(trip);
                    }
                }
                return Single.just(searchResult);
            });
        }
    }

    public final void handleSearchInput(String keyword) {
        // The keyword is stored before the null check so a later tap can rerun it once a list has
        // loaded.
        searchKeyword = keyword;
        if (tripList == null) {
            return;
        }
        // An empty keyword shows the full list at once, with no delay and no loading indicator.
        if (keyword.isEmpty()) {
            showTripList(tripList);
            return;
        }
        // Lowercased here so the adapter highlights with the lowercase keyword.
        searchKeyword = keyword.toLowerCase(Locale.getDefault());
        showLoading(true);
        // Disposing the pending search restarts the one-second wait, so typing "abc" quickly runs
        // a single search for "abc".
        DisposableUtils.dispose(searchDisposable);
        // search one second after the last input
        searchDisposable = Single.just(1)
                .delay(1, TimeUnit.SECONDS)
                .flatMap((Function<Integer, SingleSource<List<DriveReportTripInfoListBean.DriveReportTripBean>>>) integer -> searchTrips())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    showLoading(false);
                })
                .subscribe(this::showTripList, throwable -> Logger2.error("handleSearchInputChanged", " getSearchResultList error = " + throwable));
    }

    public final void showTripList(List<DriveReportTripInfoListBean.DriveReportTripBean> items) {
        // A trip matches when its number occurs within selectedTripNumber, for example "T1" within
        // "T12". With several matches the last index is used, and with none -1 leaves every row
        // unchecked.
        int position = -1;
        for(int i=0;i<items.size();i++){
            if(items.get(i)!=null&&selectedTripNumber.contains(items.get(i).getTripNumber())){
                position = i;
            }
        }
        tripAdapter.setNewCheckedData(items, position);
        // Confirm follows the adapter's checked position, so a filter that drops the chosen trip
        // disables it.
        mTvConfirm.setEnabled(tripAdapter.getCheckedPosition() != -1);
    }

    public final void showLoading(boolean show) {
        // The null check skips the update once the bound views have been cleared.
        if (mProgressBar != null) {
            if (show) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public interface TripSelectListener {
        void onTripSelected(DriveReportTripInfoListBean.DriveReportTripBean item);
    }

    public void setOnDialogConfirmListener(TripSelectListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Inner class so convert can read the dialog's searchKeyword for highlighting; rows use the
     * single-trip item layout.
     */
    public class DriveReportTripAdapter extends SingleChoiceAdapter<DriveReportTripInfoListBean.DriveReportTripBean> {

        public DriveReportTripAdapter(List<DriveReportTripInfoListBean.DriveReportTripBean> data, int position) {
            super(LayoutIds.home_item_single_drive_report_trip_detail, data, position);
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<DriveReportTripInfoListBean.DriveReportTripBean> item) {
            DriveReportTripInfoListBean.DriveReportTripBean model = item.getModel();
            // A row with no model is left as it was.
            if (model == null) {
                return;
            }
            // Checked state comes from the wrapping CheckedItem, not from the model.
            getCheckBox(helper).setChecked(item.isCurrentChecked());

            TextView tvTripNumber = (TextView) helper.getView(HomeViewIds.tv_trip_number);
            tvTripNumber.setText(model.getTripNumber());

            // Highlighting uses searchKeyword, which handleSearchInput has already lowercased.
            ViewUtils.highlightKeyword(tvTripNumber, model.getTripNumber(), searchKeyword);
            TextView tvTripDetail = (TextView) helper.getView(HomeViewIds.tv_trip_detail);
            tvTripDetail.setText(model.getTripDetail());
            ViewUtils.highlightKeyword(tvTripDetail, model.getTripDetail(), searchKeyword);

            TextView tvAssignedDate = (TextView) helper.getView(HomeViewIds.tv_trip_assigned_date);
            // Assigned time is formatted as day/month/year and inserted into the assigned_date_x
            // string.
            String formatDate = FormatUtils.formatDate(model.getAssignedTime(), "dd/MM/yyyy");
            tvAssignedDate.setText(mContext.getString(HomeStringIds.assigned_date_x, formatDate));
            // setGone here takes a visible flag, so the type tag shows only when the trip type is
            // not -1.
            if(model.getTripType()!=-1){
                helper.setGone(HomeViewIds.tv_trip_type_tag,true);
                helper.setText(HomeViewIds.tv_trip_type_tag,model.getTripType());
            }else {
                helper.setGone(HomeViewIds.tv_trip_type_tag,false);
            }

        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            // Supplies each row's compound button, which convert checks from the item state.
            return helper.getView(HomeViewIds.compound_button);
        }
    }
}
