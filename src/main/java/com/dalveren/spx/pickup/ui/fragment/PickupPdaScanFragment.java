/*
 * Shows pickup scan results on a handheld scanner screen and passes scanned codes to a presenter,
 * which calls back through the PickupScanView methods to fill the lists and counters. The
 * validation method picks the layout. It comes from newInstance's arguments and is read in
 * onCreate. A value of 1 gives a two-tab pager with per-tab subtitles. Any other value gives a
 * single result list with a scanned/expected counter. setPresenter must run before initViews for
 * the presenter to be attached, and the result callbacks rely on the presenter and on both
 * adapters that initViews creates. Results from the pickup list screen are routed back to the
 * presenter by request code.
 */
package com.dalveren.spx.pickup.ui.fragment;

import util.DensityUtils;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.common.AppApplicationLike;
import com.dalveren.spx.base.ui.fragment.BasePdaScanFragment;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.dalveren.spx.pickup.ColorRes;
import com.dalveren.spx.pickup.IdRes;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes;

import contract.PickupScanDelegate;
import contract.PickupScanView;

public class PickupPdaScanFragment extends BasePdaScanFragment implements PickupScanView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter for the first page. In mode 1 it is a PickupSuccessResultAdapter, otherwise a
     * PickupScanResultAdapter(false); addScanResult and the failed list of showScanResults fill
     * it.
     */
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> scanResultAdapter;
    /**
     * Adapter shown as the second page in mode 1. In other modes it still receives data, but its
     * list is never placed in the pager.
     */
    public PickupScanResultAdapter successResultAdapter;
    public PickupScanPresenter2 presenter;
    /**
     * Titles of the two tabs, set only in mode 1 and reused by updateScanCount each time it
     * refreshes the subtitles.
     */
    public String[] tabTitles;

    /**
     * 1 selects the two-tab layout; onCreate overwrites this from the arguments, and it stays 0
     * when there are none.
     */
    public int validationMethod = 0;
    /**
     * Becomes true once the scan button has been resized after a scan, so the resize runs at most
     * once per initViews.
     */
    public boolean scanButtonAdjusted = false;

    public RecyclerView mainRecyclerView;
    public RecyclerView successRecyclerView;

    @BindView(IdRes.et_input)
    public EditText mEtInput;
    @BindView(IdRes.divider)
    public View mDividerView;
    @BindView(IdRes.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(IdRes.container_scan_count_info)
    public View mScanCountContainer;
    @BindView(IdRes.tv_count_info)
    public TextView mTvCountInfo;
    @BindView(IdRes.tv_scan)
    public TextView mTvScan;
    @BindView(IdRes.view_pager)
    public ViewPager mViewPager;

    /**
     * Stores validationMethod in the fragment arguments, which survive fragment recreation, so
     * onCreate can read it back under the same key.
     */
    public static PickupPdaScanFragment newInstance(int validationMethod) {
        // When a hot patch is registered for this method, PatchProxy runs it instead and the body
        // below is skipped; the same check opens many methods in this class.
        if (PatchProxy.isSupport(new Object[]{validationMethod}, null, changeQuickRedirect, true, 2461,
                new Class[]{int.class},
                PickupPdaScanFragment.class)) {
            return (PickupPdaScanFragment) PatchProxy
                    .accessDispatch(new Object[]{validationMethod}, null, changeQuickRedirect, true, 2461,
                            new Class[]{int.class},
                            PickupPdaScanFragment.class);
        }

        PickupPdaScanFragment fragment = new PickupPdaScanFragment();
        Bundle data = new Bundle();
        data.putInt("key_validation_method", validationMethod);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCodeScanned(@NonNull String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 2465,
                new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 2465,
                    new Class[]{String.class},
                    void.class);
            return;
        }

        // Scans are dropped while scanning is inactive or before a presenter is set. The code is
        // upper-cased first, so "ab12" reaches the presenter as "AB12", with 0L as the second
        // argument.
        if (isScanActive() && presenter != null) {
            presenter
                    .handleScan(code.toUpperCase(), 0L);
        }
    }

    /**
     * Builds a vertical list for one pager page and binds the given adapter to it.
     */
    public final RecyclerView createRecyclerView(Context context,
                                                 BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter) {
        if (PatchProxy
                .isSupport(new Object[]{context, adapter}, this, changeQuickRedirect, false, 2466,
                        new Class[]{
                                Context.class, BaseQuickAdapter.class},
                        RecyclerView.class)) {
            return (RecyclerView) PatchProxy
                    .accessDispatch(new Object[]{context, adapter}, this, changeQuickRedirect, false, 2466,
                            new Class[]{
                                    Context.class, BaseQuickAdapter.class},
                            RecyclerView.class);
        }

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must be bound to this recycler view before initViews can give the adapter an
        // empty view that uses it.
        adapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void onRelease() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2464, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2464, new Class[]{},
                    void.class);
            return;
        }

        super.onRelease();
        if (presenter != null) {
            // Detaching stops the presenter from calling back into this view after release.
            presenter.detachView(this);
        }
    }

    /**
     * Refreshes the counters after each change to the result lists. It reads the presenter without
     * a null check, so a presenter must be set, and initViews must already have created both
     * adapters.
     */
    public final void updateScanCount(int expectedCount) {
        if (PatchProxy.isSupport(new Object[]{expectedCount}, this, changeQuickRedirect, false, 2469,
                new Class[]{int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{expectedCount}, this, changeQuickRedirect, false, 2469,
                    new Class[]{int.class},
                    void.class);
            return;
        }

        int scannedCount = presenter.getScannedCount();
        // For example, 3 scanned of 5 expected gives "3/5".
        String countInfo = scannedCount + "/" + expectedCount;
        // In mode 1 the first tab's subtitle is the count text and the second tab's is the number
        // of rows in successResultAdapter.
        if (validationMethod == 1) {
            ArrayList<String> tabSubTitles = new ArrayList<>();
            tabSubTitles.add(countInfo);
            tabSubTitles.add(String.valueOf(successResultAdapter.getData().size()));
            mFixedTab.updateTabTitles(tabTitles, tabSubTitles);
        } else {
            mTvCountInfo.setText(countInfo);
            // The count uses text_color_performance_c while scans fall short of the expected
            // number, as in 3/5, and font_color once they reach or pass it, as in 5/5.
            mTvCountInfo.setTextColor(ContextCompat.getColor(mTvCountInfo.getContext(), scannedCount < expectedCount ?
                    ColorRes.text_color_performance_c : ColorRes.font_color));
        }

        // On the first refresh with a scanned count above zero, the scan button is resized to
        // 123dp wide with an 8dp right margin. The flag keeps this from repeating on later scans.
        if (!scanButtonAdjusted && scannedCount > 0) {
            scanButtonAdjusted = true;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvScan.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(AppApplicationLike.getApplicationContext(), 123f);
            layoutParams.rightMargin = DensityUtils.dp2px(AppApplicationLike.getApplicationContext(), 8f);
            mTvScan.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only stores the presenter. attachView happens in initViews, so this must be called before
     * the views are initialised.
     */
    public void setPresenter(PickupScanPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 2467,
                new Class[]{boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 2467,
                    new Class[]{boolean.class},
                    void.class);
            return;
        }

        showLoading(loading);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_pickup_external_scan;
    }

    @Override
    public void showScanResults(int expectedCount, @NonNull List<PickupScanResultBean> failedScannedList,
                                @NonNull List<PickupScanResultBean> successScannedList) {
        if (PatchProxy.isSupport(new Object[]{expectedCount, failedScannedList, successScannedList}, this,
                changeQuickRedirect,
                false, 2468, new Class[]{int.class, List.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{expectedCount, failedScannedList, successScannedList}, this,
                    changeQuickRedirect, false, 2468, new Class[]{int.class, List.class, List.class}, void.class);
            return;
        }

        // Both lists are replaced as a whole, then the counters are recomputed against the new
        // expected count.
        scanResultAdapter.replaceData(failedScannedList);
        successResultAdapter.replaceData(successScannedList);
        updateScanCount(expectedCount);
    }

    @Override
    public void addScanResult(int expectedCount, PickupScanResultBean result) {
        if (PatchProxy
                .isSupport(new Object[]{expectedCount, result}, this, changeQuickRedirect, false, 2470,
                        new Class[]{
                                int.class, PickupScanResultBean.class},
                        void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{expectedCount, result}, this, changeQuickRedirect, false, 2470,
                            new Class[]{
                                    int.class, PickupScanResultBean.class},
                            void.class);
            return;
        }

        // Inserting at position 0 keeps the newest result at the top of the first list.
        scanResultAdapter.addData(0, result);
        updateScanCount(expectedCount);
    }

    @Override
    public void addSuccessResult(int expectedCount, PickupScanResultBean result) {
        if (PatchProxy
                .isSupport(new Object[]{expectedCount, result}, this, changeQuickRedirect, false, 2471,
                        new Class[]{
                                int.class, PickupScanResultBean.class},
                        void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{expectedCount, result}, this, changeQuickRedirect, false, 2471,
                            new Class[]{
                                    int.class, PickupScanResultBean.class},
                            void.class);
            return;
        }

        // Inserting at position 0 keeps the newest success at the top of the second list.
        successResultAdapter.addData(0, result);
        updateScanCount(expectedCount);
    }

    @Override
    public void onNumberChanged(@NonNull String number, String tag) {
        // Number, submit and tab-state events are forwarded to PickupScanDelegate together with
        // this view.
        PickupScanDelegate.onNumberChanged(this, number, tag);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onOrderSubmit(@NonNull String number, String tag, boolean continueOnFailures, boolean isPressOkay) {
        PickupScanDelegate.onOrderSubmit(this, number, tag, continueOnFailures, isPressOkay);
    }

    @Override
    public void onTabState(boolean needCallback, boolean continueOnFailures) {
        PickupScanDelegate.onTabState(this, needCallback, continueOnFailures);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2463, new Class[]{},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2463, new Class[]{},
                    void.class);
            return;
        }

        // Builds the pager for the chosen mode and attaches the presenter. It relies on
        // validationMethod having been read in onCreate beforehand.
        boolean isBatchScan = validationMethod == 1;
        if (isBatchScan) {
            // In mode 1 the first page uses the success-style adapter, while successResultAdapter
            // is created in batch form for the second page.
            scanResultAdapter = new PickupSuccessResultAdapter();
        } else {
            scanResultAdapter = new PickupScanResultAdapter(false);
        }
        successResultAdapter = new PickupScanResultAdapter(isBatchScan);

        mainRecyclerView = createRecyclerView(getContext(), scanResultAdapter);
        // The tip layout shows while the first list has no rows.
        scanResultAdapter.setEmptyView(LayoutRes.layout_scan_tip, mainRecyclerView);

        // Manual text entry is hidden and the scan button shown in both modes.
        mEtInput.setVisibility(View.GONE);
        mTvScan.setVisibility(View.VISIBLE);

        List<View> views = new ArrayList<>();
        views.add(mainRecyclerView);
        if (isBatchScan) {
            mDividerView.setVisibility(View.VISIBLE);
            mFixedTab.setVisibility(View.VISIBLE);
            mScanCountContainer.setVisibility(View.GONE);

            successRecyclerView = createRecyclerView(getContext(), successResultAdapter);
            views.add(successRecyclerView);

            // Two pages are added in mode 1: the first list, then the success list.
            mViewPager.setAdapter(new ViewPagerAdapter(views));
            tabTitles = new String[] {getString(StringRes.title_success), getString(StringRes.title_failed)};
            mFixedTab.setupWithViewPager(mViewPager, tabTitles);
            mFixedTab.selectTab(0, true);
            // Page changes report an event name: position 1 gives the failed event and any other
            // position the success event.
            mViewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {
                @Override
                public String getEventName(int position) {
                    return position == 1 ? "fm_pickup_realscan_PDA_failed" : "fm_pickup_realscan_PDA_success";
                }
            });
        } else {
            mDividerView.setVisibility(View.GONE);
            mFixedTab.setVisibility(View.GONE);
            mScanCountContainer.setVisibility(View.VISIBLE);

            // Only the first list becomes a page, and the count text stands in for tab subtitles.
            mViewPager.setAdapter(new ViewPagerAdapter(views));
        }

        if (presenter != null) {
            presenter.attachView(this);
        }

        // Reset so that the first scan after a rebuild resizes the freshly bound button again.
        scanButtonAdjusted = false;
    }

    @Override
    public String getPageName() {
        // Value 1 maps to the realscan page name; any other value maps to the batchscan name.
        return validationMethod == 1 ? "fm_pickup_realscan_PDA" :
                "fm_pickup_batchscan_PDA";
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 2462,
                new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 2462,
                    new Class[]{Bundle.class},
                    void.class);
            return;
        }

        super.onCreate(bundle);
        // Without arguments, validationMethod keeps its default of 0.
        if (getArguments() != null) {
            validationMethod = getArguments().getInt("key_validation_method", 0);
        }
    }

    @OnClick(IdRes.tv_scan)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2472,
                new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2472,
                    new Class[]{View.class},
                    void.class);
            return;
        }

        // Records the click, then opens the scanner, passing 2.
        if (view.getId() == IdRes.tv_scan) {
            trackClick("scan_btn");
            openScanner(view.getContext(), 2);
        }
    }

    @Override
    public void navigateToPickupList(String pickupNo, String hub) {
        if (PatchProxy
                .isSupport(new Object[]{pickupNo, hub}, this, changeQuickRedirect, false, 2473,
                        new Class[]{
                                String.class, String.class},
                        void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{pickupNo, hub}, this, changeQuickRedirect, false, 2473,
                            new Class[]{
                                    String.class, String.class},
                            void.class);
            return;
        }

        // Request code 1100 in mode 1 and 1102 otherwise; onActivityResult uses it to choose how
        // the returned data is read.
        PickupToListActivity.startForResult(this, pickupNo, hub, validationMethod == 1 ? 1100 : 1102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 2474,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                    2474, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the presenter untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // For 1100, the pickup number and a serialized PickupUpdateOrdersInfo are passed to
        // updateOrders with true.
        if (requestCode == 1100) {
            String pickupNo = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo orderList = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.updateOrders(pickupNo, orderList, true);
        } else if (requestCode == 1102) {
            String pickupNo = data.getStringExtra("pickup_to_number");
            ArrayList orderList = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.confirmPickup(pickupNo, "", "", false, orderList);
        }
    }
}
