/*
 * Runs a PDA barcode-scanning screen for quick pickup, which the presenter drives through the
 * ScanActionView callbacks. The validation method from the arguments picks the layout: 1 gives
 * success and failed tabs with counts in the tab titles, and any other value gives one list with a
 * separate count label. Scanned codes are upper-cased and handed to the presenter, which pushes
 * results back through onScanListChanged, onScanItemAdded and onScanItemUpdated. Those callbacks
 * update the two adapters and then updateCountInfo, so initAdapter must have run before the
 * presenter reports anything. setPresenter should come before initAdapter for the attach there to
 * happen, onVisible attaches again, and onDestroyView cancels the presenter's pending work.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.ui.fragment.BasePdaScanFragment;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanActionViewHelper;
import com.dalveren.spx.pickup.contract.ScanActionView;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.diff.IBatchScanDiff;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.R2;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuickPickupPdaScanFragment extends BasePdaScanFragment implements ScanActionView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bundle key shared by newInstance and onCreate; the missing private modifier leaves it
     * readable within the package.
     */
    static final String KEY_VALIDATION_METHOD = "key_validation_method";

    @BindView(R2.id.tv_scan) public TextView mTvScan;
    @BindView(R2.id.tv_confirm) public TextView mTvConfirm;
    @BindView(R2.id.tv_count_info) public TextView mTvCountInfo;
    @BindView(R2.id.view_scan_count_container) public View mScanCountContainer;
    @BindView(R2.id.tab) public FixedTabLayout mFixedTab;
    @BindView(R2.id.view_pager) public ViewPager mViewPager;

    public QuickPickupScanPresenter presenter;

    /**
     * Validation method: 1 shows separate success and failed tabs.
     */
    public int validationMethod = 0;
    /**
     * recyclerView is always the first page of the pager, and tabRecyclerView exists only in mode
     * 1, as the failed page.
     */
    public RecyclerView recyclerView;
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> scanAdapter;
    public RecyclerView tabRecyclerView;
    /**
     * failedAdapter is created in both modes and always receives failure data, even though only
     * mode 1 puts its list on screen.
     */
    public PickupScanResultAdapter failedAdapter;
    /**
     * Filled only in mode 1; updateCountInfo reads it only on that same branch.
     */
    public String[] tabTitles;
    /**
     * Guards the one-time scan-button resize in updateCountInfo; initAdapter resets it.
     */
    public boolean scanButtonAdjusted = false;

    public static QuickPickupPdaScanFragment newInstance(int validationMethod) {
        PatchProxyResult redirectParams = PatchProxy.proxy(new Object[]{new Integer(validationMethod)}, null, changeQuickRedirect, true, 25269, new Class[]{int.class}, QuickPickupPdaScanFragment.class);
        if (redirectParams.isSupported) {
            return (QuickPickupPdaScanFragment) redirectParams.result;
        }
        QuickPickupPdaScanFragment fragment = new QuickPickupPdaScanFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_VALIDATION_METHOD, validationMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25270, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            validationMethod = getArguments().getInt(KEY_VALIDATION_METHOD, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_pickup_pda_scan;
    }

    public void setPresenter(QuickPickupScanPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the pager pages for the current validation method, so validationMethod and the bound
     * views must be set before it runs. In mode 1 the success list uses
     * PickupSuccessResultAdapter, and the failed adapter is created with its flag set to true.
     * Otherwise both lists use PickupScanResultAdapter with false.
     */
    public void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25271, new Class[0], void.class).isSupported) {
            return;
        }
        final boolean remoteMode = validationMethod == 1;

        if (remoteMode) {
            scanAdapter = new PickupSuccessResultAdapter();
        } else {
            scanAdapter = new PickupScanResultAdapter(false);
        }
        failedAdapter = new PickupScanResultAdapter(remoteMode);

        recyclerView = createRecyclerView(getContext(), scanAdapter);
        // The empty view is inflated with the RecyclerView as parent, which is why
        // createRecyclerView has already bound the adapter to that list.
        scanAdapter.setEmptyView(R.layout.layout_scan_tip, recyclerView);
        mTvScan.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        views.add(recyclerView);

        if (remoteMode) {
            mFixedTab.setVisibility(View.VISIBLE);
            // Mode 1 shows its counts in the tab titles, so the count container is hidden.
            mScanCountContainer.setVisibility(View.GONE);
            tabRecyclerView = createRecyclerView(getContext(), failedAdapter);
            failedAdapter.setEmptyView(R.layout.layout_scan_tip, tabRecyclerView);
            views.add(tabRecyclerView);
            mViewPager.setAdapter(new ViewPagerAdapter(views));

            tabTitles = new String[] {
                    getString(R.string.title_success),
                    getString(R.string.title_failed)
            };
            mFixedTab.setupWithViewPager(mViewPager, tabTitles);
            mFixedTab.selectTab(0, true);
            // Reports a page name for tracking from the selected position: 1 is the failed tab,
            // and every other position is the success tab.
            mViewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {
                @Override
                public String getPageName(int position) {
                    return position == 1 ? "fm_quick_pickup_realscan_PDA_failed" : "fm_quick_pickup_realscan_PDA_success";
                }
            });
        } else {
            mFixedTab.setVisibility(View.GONE);
            mScanCountContainer.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new ViewPagerAdapter(views));
        }

        // Attaching here lets the presenter reach the newly built adapters; with no presenter yet,
        // attachment waits for onVisible.
        if (presenter != null) {
            presenter.attachView(this);
        }

        // reset the flag to re-adjust btn size.
        scanButtonAdjusted = false;
    }

    /**
     * Creates a vertical LinearLayoutManager list and binds the adapter to it, so the adapter and
     * its empty view live inside that list.
     */
    public final RecyclerView createRecyclerView(Context context, BaseQuickAdapter<PickupScanResultBean,BaseViewHolder> adapter) {
        PatchProxyResult redirectParams = PatchProxy.proxy(new Object[]{context, adapter}, this, changeQuickRedirect, false, 25275, new Class[]{Context.class, BaseQuickAdapter.class}, RecyclerView.class);
        if (redirectParams.isSupported) {
            return (RecyclerView) redirectParams.result;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public String getPageId() {
        return "fm_quick_pickup_realscan_PDA";
    }

    @Override
    public void onCodeScanned(@NonNull String barcode) {
        if (PatchProxy.proxy(new Object[]{barcode}, this, changeQuickRedirect, false, 25274, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!isUserVisible()) {
            return;
        }
        if (presenter!= null) {
            barcode = barcode.toUpperCase(Locale.US);
            presenter.handleScan(barcode, 0L, inputCodeHelper !=null && inputCodeHelper.isDialogShowing(), null);
        }
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25273, new Class[0], void.class).isSupported) {
            return;
        }
        super.onVisible();
        if (presenter!= null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25276, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        setLoadingVisible(loading);
    }

    @Override
    public void showMessage(@NonNull String title, String message, boolean showCount, boolean error) {
        ScanActionViewHelper.showMessage(this, title, message, showCount, error);
    }

    @Override
    public void showError(@NonNull String errorTitle, String errorMessage) {
        ScanActionViewHelper.showError(this, errorTitle, errorMessage);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        ScanActionViewHelper.setLoading(this, enabled);
    }

    @Override
    public void dismissLoading() {
        // no-op
    }

    @Override
    public void onScanListChanged(int total, @NonNull List<PickupScanResultBean> successes, @NonNull List<PickupScanResultBean> failures) {
        if (PatchProxy.proxy(new Object[]{new Integer(total), successes, failures}, this, changeQuickRedirect, false, 25277, new Class[]{int.class, List.class, List.class}, void.class).isSupported) {
            return;
        }
        scanAdapter.replaceData(successes);
        failedAdapter.replaceData(failures);
        updateCountInfo(total);
    }

    @Override
    public void onScanItemAdded(int total, PickupScanResultBean result) {
        if (PatchProxy.proxy(new Object[]{new Integer(total), result}, this, changeQuickRedirect, false, 25280, new Class[]{int.class, PickupScanResultBean.class}, void.class).isSupported) {
            return;
        }
        // The new result goes to the top of the failed list, position 0, so the newest entry
        // appears first.
        failedAdapter.addData(0, result);
        updateCountInfo(total);
    }

    @Override
    public void onScanItemUpdated(int total, PickupScanResultBean result) {
        if (PatchProxy.proxy(new Object[]{new Integer(total), result}, this, changeQuickRedirect, false, 25279, new Class[]{int.class, PickupScanResultBean.class}, void.class).isSupported) {
            return;
        }
        // Inserted at position 0 of the success list, above earlier entries.
        scanAdapter.addData(0, result);
        updateCountInfo(total);
    }

    @Override
    public void onScanFailed(int code, String message, String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message, trackingNumber}, this, changeQuickRedirect, false, 25281, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Code -2501001 replaces the server message with the parcel-has-been-picked-up string and
        // shows the message and tracking-number lines, which stay hidden for every other code.
        final String title = (code == -2501001)
                ? AppContextHolder.getString(R.string.parcel_has_been_picked_up)
                : message;
        loadingDialog = new FluentDialog(getActivity()
                , R.layout.dialog_pickup_already_scanned)
                .setViewText(R.id.tv_already_scanned_title, title)
                .setViewText(R.id.tv_message_tn_number, trackingNumber)
                .setViewVisibility(R.id.tv_message, code == -2501001 ? View.VISIBLE : View.GONE)
                .setViewVisibility(R.id.tv_message_tn_number, code == -2501001 ? View.VISIBLE : View.GONE)
                .setViewClickListener(R.id.tv_ok, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25283, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    dismissLoading();
                });
        // Back and outside taps cannot close the dialog, which leaves the OK button as its only
        // control.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Counts come from the adapters' sizes, not from total. In mode 1 the tab titles get the
     * success and failed sizes. Otherwise the label shows the success size, and total only picks
     * its colour: 3 scanned of 5 uses the performance colour, while 5 of 5 uses the normal font
     * colour.
     */
    public final void updateCountInfo(int total) {
        if (PatchProxy.proxy(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 25278, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        LegacyLogUtils.logDebug("setCountInfo scanTotal=" + total);

        final int scanCount = scanAdapter.getData().size();
        final String scanStr = String.valueOf(scanCount);
        if (validationMethod == 1) {
            ArrayList<String> countInfo = new ArrayList<>();
            countInfo.add(scanStr);
            countInfo.add(String.valueOf(failedAdapter.getData().size()));
            mFixedTab.setTabCounts(tabTitles, countInfo);
        } else {
            mTvCountInfo.setText(scanStr);
            mTvCountInfo.setTextColor(ContextCompat.getColor(mTvCountInfo.getContext(),
                    scanCount < total ? R.color.text_color_performance_c : R.color.font_color));
        }

        // Shrink the scan button once the first item has been scanned.
        if (!scanButtonAdjusted && scanCount > 0) {
            // Setting the flag before resizing means later scans leave the layout params alone
            // until initAdapter clears it again.
            scanButtonAdjusted = true;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvScan.getLayoutParams();
            // 123 dp and 8 dp are converted to pixels for the current screen density before being
            // applied.
            params.width = ViewUtils.dpToPx(BaseApplication.getApp(), 123f);
            params.rightMargin = ViewUtils.dpToPx(BaseApplication.getApp(), 8f);
            mTvScan.setLayoutParams(params);
        }
        // Confirm is enabled only while the success list holds at least one item.
        mTvConfirm.setEnabled(scanCount > 0);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25272, new Class[0], void.class).isSupported) {
            return;
        }
        // Pending presenter work is cancelled before the views are torn down by the super call, so
        // results arriving later do not reach views that no longer exist.
        if (presenter!= null) {
            presenter.cancelPending();
        }
        super.onDestroyView();
    }

    @OnClick({R2.id.iv_first_right_icon, R2.id.tv_scan, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25282, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        final int id = view.getId();

        if (id == R.id.iv_first_right_icon) {
            trackEvent("input");
            if (inputCodeHelper != null) {
                inputCodeHelper.showInputDialog(true);
            }
        } else if (id == R.id.tv_scan) {
            trackEvent("scan_btn");
            onScanKey(view.getContext(), 2);
        } else if (id == R.id.tv_confirm) {
            CDiffManager.getInstance().getDiff(IBatchScanDiff.class).handleScanConfirm(getContext(), validationMethod, presenter);
        }
    }
}
