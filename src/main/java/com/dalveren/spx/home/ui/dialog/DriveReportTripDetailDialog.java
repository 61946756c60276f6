/*
 * Shows the details of a chosen set of trips for one driver in a read-only list. onCreate loads
 * the driver's full trip list for the current account and keeps only entries whose number is among
 * those passed in. It then puts the count of kept trips in the title. Close and confirm both just
 * dismiss the dialog. Loading toggles the progress bar, and the request is disposed in onStop.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean.DriveReportTripBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripListReq;
import com.dalveren.spx.home.databinding.HomeItemDriveReportTripDetailBinding;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DriveReportTripDetailDialog extends FluentDialog {
    public final long driverId;
    /**
     * Used as a filter through contains, so its order and duplicates do not affect the result. The
     * shown order follows the server's list.
     */
    public final List<String> tripNumbers;
    public DriveReportTripDetailDialog.TripDetailAdapter tripAdapter;
    /**
     * Holds the pending load; disposed before a reload and in onStop.
     */
    public Disposable loadDisposable;

    @BindView(HomeViewIds.recycler_view) public RecyclerView mRecyclerView;
    @BindView(HomeViewIds.tv_title) public TextView mTvTitle;
    @BindView(HomeViewIds.iv_close) public ImageView mIvClose;
    @BindView(HomeViewIds.tv_confirm) public PdaTextView mTvConfirm;
    @BindView(HomeViewIds.progress_bar) public ProgressBar mProgressBar;

    public DriveReportTripDetailDialog(
            Context context, List<String> tripNumbers, long driverId) {
        super(context, LayoutIds.home_popup_drive_report_multiple_lh_trip, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binds the annotated view fields before onCreate uses them.
        ButterKnife.bind(this);
        this.driverId = driverId;
        this.tripNumbers = tripNumbers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout's header is not used by this dialog, so it is hidden.
        findViewById(HomeViewIds.layout_header).setVisibility(View.GONE);
        mTvTitle.setText(HomeStringIds.trip_detail);

        mIvClose.setOnClickListener(v -> dismiss());
        mTvConfirm.setOnClickListener(v -> dismiss());

        tripAdapter = new DriveReportTripDetailDialog.TripDetailAdapter();
        mRecyclerView.setAdapter(tripAdapter);
        loadTripDetails();
    }

    public final void loadTripDetails() {
        // The request is keyed only by account uid and driver id; filtering by trip number happens
        // here in the client.
        DriveReportTripListReq req = new DriveReportTripListReq(AccountManager.getInstance().getUid2(), driverId);
        // Keep only the trips this dialog was opened for
        Single<Result<DriveReportTripInfoListBean>> loadTripDetailsReq = HomeNetworkManager.getInstance().getDefaultService().getDriveReportTripList(req).map(result -> {
            // The filter runs inside the chain before observeOn switches to the main thread.
            // Failed results pass through unchanged.
            if (result.isStrictSuccess()) {
                List<DriveReportTripBean> selectedList = new ArrayList<>();
                for (DriveReportTripBean item : result.data.getTripInfoList()) {
                    // If the server returns T1, T2, T3 and tripNumbers is [T3, T1], the list keeps
                    // T1 then T3.
                    if (tripNumbers.contains(item.getTripNumber())) {
                        selectedList.add(item);
                    }
                }
                result.data.setTripInfoList(selectedList);
            }
            return result;
        });
        DisposableUtils.dispose(loadDisposable);
        setLoading(true);
        loadDisposable = loadTripDetailsReq
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // The title uses the filtered count, which is 2 in the example above.
                        mTvTitle.setText(mTvTitle.getContext().getString(HomeStringIds.trip_detail_x, result.data.getTripInfoListSize()));
                        tripAdapter.setNewData(result.data.getTripInfoList());
                    } else {
                        // On failure the adapter keeps its previous data, which is empty on the
                        // first load.
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void onStop() {
        // Disposing prevents a late response from updating the views after the dialog stops.
        DisposableUtils.dispose(loadDisposable);
        super.onStop();
    }

    public final void setLoading(boolean isLoading) {
        // The null check covers a doFinally callback that arrives after unbind has cleared the
        // view.
        if (mProgressBar != null) {
            if (isLoading) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds each trip bean into the detail item layout. null is passed to the parent as the
     * initial data.
     */
    public static class TripDetailAdapter extends BaseViewBindingAdapter<DriveReportTripBean, HomeItemDriveReportTripDetailBinding> {
        public TripDetailAdapter() {
            super(LayoutIds.home_item_drive_report_trip_detail, null);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull HomeItemDriveReportTripDetailBinding binding, DriveReportTripBean item) {
            // A null item returns early, so its row keeps whatever it was last bound with.
            if (item == null) {
                return;
            }
            // The box view is hidden for every row in this list.
            binding.box.setVisibility(View.GONE);
            binding.tripNumber.setText(item.getTripNumber());
            binding.tripDetail.setText(item.getTripDetail());
            // The assigned time is formatted with the pattern dd/MM/yyyy and inserted into the
            // assigned_date_x string.
            binding.tripAssignedDate.setText(mContext.getString(HomeStringIds.assigned_date_x, FormatUtils.formatUnixTime(item.getAssignedTime(), "dd/MM/yyyy")));
        }
    }
}
