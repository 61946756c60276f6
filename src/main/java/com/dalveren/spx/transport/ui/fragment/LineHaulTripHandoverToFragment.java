/*
 * Shows a pull-to-refresh, paged list of scanned numbers for one trip station, using the station
 * bean and page type passed in as arguments. newInstance packs both into the fragment arguments.
 * onCreate reads them back and gets the activity-scoped shared view model, and initView hands the
 * list views and an adapter to the base paging helper. Each page request goes through
 * fetchPagingResp, which converts the server's paging response to the generic one. On success it
 * writes the total into the station bean's tab quantity and posts the bean to the shared view
 * model. Every method first offers the call to a Robust PatchProxy redirect and returns early with
 * its result when the redirect reports support.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.spx.base.databinding.ItemLhTripToDetailBinding;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.databinding.LhFragmentHandoverDetailBinding;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class LineHaulTripHandoverToFragment extends
        BaseViewBindingPagingFragment<ToInfoBean, LhFragmentHandoverDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bundle keys written here must match the ones onCreate reads, or onCreate finds no bean
     * and closes the activity.
     */
    public static LineHaulTripHandoverToFragment newInstance(TripStationInfoBean tripStationInfo, int pageType) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{tripStationInfo, new Integer(pageType)}, null, changeQuickRedirect, true,
                3236, new Class[]{TripStationInfoBean.class, int.class}, LineHaulTripHandoverToFragment.class);
        if (patch.isSupported) {
            return (LineHaulTripHandoverToFragment) patch.result;
        }
        LineHaulTripHandoverToFragment fragment = new LineHaulTripHandoverToFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(
                "key_trip_station_info_bean", tripStationInfo);
        bundle.putInt("key_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read in two places with different rules: for the query, 1 selects type 3 and any other value
     * type 1; on success, 2 updates the loaded tab count and any other value updates the unloaded
     * one.
     */
    public int pageType;
    public TripStationInfoBean tripStationInfo;
    /**
     * Stays null when the fragment has no arguments, and fetchPagingResp later posts to it on
     * success.
     */
    public LineHaulTripScanSharedViewModel sharedViewModel;

    @Override
    public void initView() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3238, new Class[0], Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.initView();
        // Paging from here calls fetchPagingResp, which dereferences the tripStationInfo set in
        // onCreate.
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, new ToInfoAdapter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3237, new Class[]{Bundle.class}, Void.TYPE);
        if (patch.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tripStationInfo = (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
            // Without the bean there is nothing to query, so the host activity is closed and
            // pageType and sharedViewModel keep their defaults.
            if (tripStationInfo == null) {
                ToastUtils.showShortToast(StringResourceIds.internal_error);
                ActivityUtils.finish(getActivity());
                return;
            }
            pageType = getArguments().getInt("key_page_type");
            // Scoped to the activity, so every other user of that activity's instance sees the
            // station posted after each page.
            sharedViewModel = new ViewModelProvider(getActivity()).get(LineHaulTripScanSharedViewModel.class);
        }
    }

    @Override
    public Single<Result<PagingResp<ToInfoBean>>> fetchPagingResp(int page, int pageSize, boolean isFetchCache) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isFetchCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3239, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (patch.isSupported) {
            return (Single) patch.result;
        }
        long tripId = tripStationInfo.getTripId();
        int sequenceNumber = tripStationInfo.getSequenceNumber();
        Single<Result<LineHaulPagingResp<ToInfoBean>>> result;
        // Both branches call the same query and differ only in the type code passed.
        if (pageType == 1) {
            final int toType = 3;
            result = TripStationUtils.queryToInfoPage(toType, page, pageSize, tripId, sequenceNumber);
        } else {
            final int toType = 1;
            result = TripStationUtils.queryToInfoPage(toType, page, pageSize, tripId, sequenceNumber);
        }
        // The requested page number is carried into the converted response; a failed call becomes
        // an empty PagingResp that keeps the server's retcode and message.
        return result.map((Function<Result<LineHaulPagingResp<ToInfoBean>>, Result<PagingResp<ToInfoBean>>>) result1 -> {
            PatchProxyResult patch1 = PatchProxy.proxy(new Object[]{new Integer(page), result1}, null, changeQuickRedirect, true, 3241, new Class[]{Integer.TYPE, Result.class}, Result.class);
            if (patch1.isSupported) {
                return (Result) patch1.result;
            }
            if (result1.isStrictSuccess()) {
                return new Result<>(new PagingResp<>(result1.data.getCount(),
                        result1.data.getTotal(), page, result1.data.getList()
                ), 0);
            }
            return new Result<>(new PagingResp<>(), result1.retcode, result1.message);
        }).doOnSuccess(result1 -> {
            PatchProxyResult patch12 = PatchProxy.proxy(new Object[]{result1}, this, changeQuickRedirect, false, 3240, new Class[]{Result.class}, Void.TYPE);
            if (patch12.isSupported) {
                return;
            }
            // Runs after the map, so result1 already holds the converted PagingResp; for example,
            // a total of 12 is stored in the tab quantity as the string "12" before the bean is
            // posted.
            if (result1.isStrictSuccess()) {
                if (pageType == 2) {
                    tripStationInfo.setLoadedTabQuantity(String.valueOf(result1.data.getTotal()));
                } else {
                    tripStationInfo.setUnloadedTabQuantity(String.valueOf(result1.data.getTotal()));
                }
                sharedViewModel.postStation(tripStationInfo);
            }
        });
    }

    /**
     * Binds each item to the shared detail row layout, hiding its checkbox and remark so that only
     * the scan number shows.
     */
    public static class ToInfoAdapter extends BaseViewBindingAdapter<ToInfoBean, ItemLhTripToDetailBinding> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ToInfoAdapter() {
            super(LayoutRes2.item_lh_trip_to_detail, null);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull ItemLhTripToDetailBinding binding, ToInfoBean item) {
            PatchProxyResult patch = PatchProxy.proxy(new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 3235, new Class[]{BaseViewHolder.class, ItemLhTripToDetailBinding.class, ToInfoBean.class}, Void.TYPE);
            if (patch.isSupported) {
                return;
            }
            binding.compoundButton.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvOrderId.setText(item.getScanNumber());
        }
    }
}
