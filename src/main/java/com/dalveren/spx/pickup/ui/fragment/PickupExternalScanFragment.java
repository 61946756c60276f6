/*
 * Drives a pickup scan screen fed by text typed or injected into one input field. Each text change
 * or Done action is upper-cased and handed to a PickupScanPresenter2, which calls back through the
 * PickupScanView methods to fill the result lists, update counts, toggle loading and clear the
 * input. The validation method argument picks the layout: 1 shows success and failed lists as two
 * swipeable tabs with counts in the tab headers, and any other value shows one list with a
 * scanned/total counter. The argument is read in onCreate, and the presenter must be supplied
 * through setPresenter before initViews so it gets attached. Opening the pickup list starts an
 * activity whose result is routed back to the presenter by request code.
 */
package com.dalveren.spx.pickup.ui.fragment;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;

import com.dalveren.spx.base.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import logger.AppLogger;

import com.dalveren.spx.pickup.ColorRes;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;
import com.dalveren.spx.pickup.StringRes2;

import scan.PickupScanView;

/**
 * 外部扫描 fragment
 */
public class PickupExternalScanFragment extends BaseFragment implements PickupScanView {
    /**
     * Redirect holder consulted by every PatchProxy.proxy call in this class; when the returned
     * result isSupported, the method returns that result and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key shared by newInstance, which writes the validation method, and onCreate, which
     * reads it back.
     */
    private static final String KEY_VALIDATION_METHOD = "key_validation_method";

    @BindView(IdRes2.container_scan_count_info)
    public View mScanCountContainer;
    @BindView(IdRes2.tv_count_info)
    public TextView mTvCountInfo;
    @BindView(IdRes2.view_pager)
    public ViewPager mViewPager;
    @BindView(IdRes2.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(IdRes2.et_input)
    public EditText mEtInput;
    @BindView(IdRes2.divider)
    public View mDividerView;

    /**
     * Supplied by setPresenter; it is attached in initViews, told of resumes in onResumeView, and
     * receives submitted scans and pickup-list results.
     */
    public PickupScanPresenter2 presenter;
    /**
     * Lists scanned items: a PickupSuccessResultAdapter when validationMethod is 1, otherwise a
     * PickupScanResultAdapter; its item count is the numerator of the scanned/total counter.
     */
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> scanAdapter;
    /**
     * Backs the second page, the failed tab, which exists only when validationMethod is 1; in the
     * other mode it is still filled by updateResults and addResultItem but is not bound to any
     * list view.
     */
    public PickupScanResultAdapter resultAdapter;
    public RecyclerView scanRecyclerView;
    public RecyclerView resultRecyclerView;
    public String[] tabTitles;
    /**
     * Mode switch read from the arguments in onCreate: 1 selects the two-tab layout, its page name
     * and request code 1100, and any other value selects the single-list layout and 1102.
     */
    public int validationMethod = 0;

    /**
     * Stores the validation method in the arguments bundle, which Android keeps when it recreates
     * the fragment, so onCreate can read it back.
     */
    public static PickupExternalScanFragment newInstance(int validationMethod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{validationMethod}, null, changeQuickRedirect, true, 2435, new Class[]{int.class}, PickupExternalScanFragment.class);
        if (result.isSupported) {
            return (PickupExternalScanFragment) result.result;
        }
        PickupExternalScanFragment dialogFragment = new PickupExternalScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VALIDATION_METHOD, validationMethod);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    // 开启edit_text监听
    @Override
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every text change, including each character typed or injected by a scanner, submits the
        // whole current text with a 150 ms delay that is passed on to the presenter; the clear
        // done by clearInput also fires here but stops at the empty check in submitScan.
        mEtInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                postScan(PickupExternalScanFragment.this, s, 150);
            }
        });
        // The Done action submits the current text with no delay and consumes the event; any other
        // action returns false so the default handling runs.
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2452, new Class[]{TextView.class, int.class, KeyEvent.class}, Boolean.TYPE
            );
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitScan(mEtInput.getText(), 0);
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isScanned is true only for validationMethod 1; it chooses the success adapter for the
        // first list and is passed to resultAdapter.
        boolean isScanned = validationMethod == 1;
        if (isScanned) {
            scanAdapter = new PickupSuccessResultAdapter();
        } else {
            scanAdapter = new PickupScanResultAdapter(false);
        }
        resultAdapter = new PickupScanResultAdapter(isScanned);
        Context context = getContext();
        scanRecyclerView = createRecyclerView(context, scanAdapter);
        // The tip layout appears in the first list while it has no items; this relies on
        // createRecyclerView having already bound the adapter to that view.
        scanAdapter.setEmptyView(LayoutRes.layout_scan_tip, scanRecyclerView);
        List<View> rvList = new ArrayList<>();
        rvList.add(scanRecyclerView);
        // Mode 1 shows the divider and tabs, hides the counter container, and pages between the
        // success list and the failed list, with the counts carried in the tab headers.
        if (isScanned) {
            mDividerView.setVisibility(View.VISIBLE);
            mFixedTab.setVisibility(View.VISIBLE);
            mScanCountContainer.setVisibility(View.GONE);
            resultRecyclerView = createRecyclerView(context, resultAdapter);
            rvList.add(resultRecyclerView);
            mViewPager.setAdapter(new ViewPagerAdapter(rvList));
            // Kept in a field because updateCountInfo passes the same titles again to
            // setTabCounts.
            tabTitles = new String[]{getString(StringRes2.title_success), getString(StringRes2.title_failed)};
            mFixedTab.setViewPager(mViewPager, tabTitles);
            mFixedTab.selectTab(0, true);
            // Reports page 1 as the failed page and any other position as the success page for
            // tracking.
            mViewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {
                @Override
                public String getPageName(int position) {
                    return position == 1 ? "fm_pickup_realscan_bluetooth_failed" : "fm_pickup_realscan_bluetooth_success";
                }
            });
        } else {
            // Other modes show a single list page with the scanned/total counter and no tabs.
            mDividerView.setVisibility(View.GONE);
            mFixedTab.setVisibility(View.GONE);
            mScanCountContainer.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new ViewPagerAdapter(rvList));
        }
        // Attaching happens only if setPresenter ran before this call; a presenter set afterwards
        // is not attached here.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void clearInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing waits 200 ms; mEtInput is checked again because the views may have been unbound
        // by the time the delayed action runs.
        mEtInput.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2451, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (mEtInput != null) {
                mEtInput.setText("");
                mEtInput.requestFocus();
            }
        }, 200);
    }

    public void setPresenter(PickupScanPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_pickup_external_scan;
    }

    /**
     * Builds a plain vertical list for one ViewPager page; bindToRecyclerView sets the adapter on
     * the view and ties them together, so later setEmptyView and data updates act on it.
     */
    public final RecyclerView createRecyclerView(Context context, BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, adapter}, this, changeQuickRedirect, false, 2441, new Class[]{Context.class, BaseQuickAdapter.class}, RecyclerView.class);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    /**
     * Null or empty text returns without tracking. Otherwise the scan is always tracked, but it
     * reaches the presenter only while the fragment is active and a presenter is set, upper-cased:
     * "ab12x" becomes "AB12X".
     */
    public final void submitScan(CharSequence s, long delay) {
        if (PatchProxy.proxy(new Object[]{s, new Long(delay)}, this, changeQuickRedirect, false, 2440, new Class[]{CharSequence.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        trackAction("scanned");
        if (isActive()) {
            if (presenter != null) {
                presenter.handleScan(s.toString().toUpperCase(), delay);
            }
        }
    }

    /**
     * Static entry used by the text watcher in initListeners; it forwards the text and delay to
     * submitScan on the given fragment unchanged.
     */
    public static void postScan(PickupExternalScanFragment fragment, CharSequence s, long delay) {
        if (PatchProxy.proxy(new Object[]{fragment, s, new Long(delay)}, null, changeQuickRedirect, true, 2453,
                new Class[]{PickupExternalScanFragment.class, CharSequence.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.submitScan(s, delay);
    }

    @Override
    public void updateResults(int scanTotal, @NonNull List<PickupScanResultBean> scanResultBeans, @NonNull List<PickupScanResultBean> resultBeans) {
        if (PatchProxy.proxy(new Object[]{scanTotal, scanResultBeans, resultBeans}, this, changeQuickRedirect, false, 2443, new Class[]{Integer.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        scanAdapter.replaceData(scanResultBeans);
        resultAdapter.replaceData(resultBeans);
        updateCountInfo(scanTotal);
    }

    /**
     * The numerator is the number of items in scanAdapter and the denominator is total: 3 items
     * with total 5 give "3/5".
     */
    public final void updateCountInfo(int total) {
        if (PatchProxy.proxy(new Object[]{total}, this, changeQuickRedirect, false, 2444, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info("setCountInfo scanTotal=" + total);
        int scanNum = scanAdapter.getData().size();
        String scanNumberStr = scanNum + "/" + total;
        // In mode 1 the first tab count is the "3/5" string and the second is the size of
        // resultAdapter's list, such as "2".
        if (validationMethod == 1) {
            ArrayList<String> titleList = new ArrayList<>();
            titleList.add(scanNumberStr);
            titleList.add(String.valueOf(resultAdapter.getData().size()));
            mFixedTab.setTabCounts(tabTitles, titleList);
        } else {
            // The counter uses text_color_performance_c while fewer items are scanned than
            // expected, as in 3/5, and font_color once scanNum reaches or exceeds total, as in
            // 5/5.
            mTvCountInfo.setText(scanNumberStr);
            mTvCountInfo.setTextColor(ContextCompat.getColor(mTvCountInfo.getContext(), scanNum < total ?
                    ColorRes.text_color_performance_c : ColorRes.font_color));
        }
    }

    @Override
    public void addScanItem(int scanTotal, PickupScanResultBean result) {
        if (PatchProxy.proxy(new Object[]{scanTotal, result}, this, changeQuickRedirect, false, 2445, new Class[]{int.class, PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // New scans go to index 0 so the latest is listed first; the counter then shows one more
        // scanned item.
        scanAdapter.addData(0, result);
        updateCountInfo(scanTotal);
    }

    @Override
    public void addResultItem(int scanTotal, PickupScanResultBean result) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(scanTotal), result}, this, changeQuickRedirect, false, 2446, new Class[]{Integer.TYPE, PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds to the top of the second list; updateCountInfo then refreshes the counts, which in
        // mode 1 changes the failed tab count.
        resultAdapter.addData(0, result);
        updateCountInfo(scanTotal);
    }

    @Override
    public void onResumeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base resume handling, the presenter is told of the resume and the input
        // regains focus so the next scan lands in it.
        super.onResumeView();
        if (presenter != null) {
            presenter.onViewResumed(this);
        }
        mEtInput.requestFocus();
        KeyboardUtils.updateKeyboard(mEtInput.getContext());
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2442, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        showLoading(isLoading);
        // The input is disabled while loading, so no new text is entered into it until
        // setLoading(false).
        mEtInput.setEnabled(!isLoading);
    }

    @Override
    public String getPageName() {
        // Tracking name depends on the mode: mode 1 gets the realscan name, any other value the
        // batchscan name.
        if (validationMethod == 1) {
            return "fm_pickup_realscan_bluetooth";
        }
        return "fm_pickup_batchscan_bluetooth";
    }


    @Override
    public void openPickupList(String pdNo, String inboundScanTime) {
        if (PatchProxy.proxy(new Object[]{pdNo, inboundScanTime}, this, changeQuickRedirect, false, 2449, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request code 1100 in mode 1 and 1102 otherwise; onActivityResult uses it to choose how
        // the returned data is read.
        PickupToListActivity.startForResult(this, pdNo, inboundScanTime, validationMethod == 1 ? 1100 : 1102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 2450, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK carries data on to the
        // presenter.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 1100 returns a serializable PickupUpdateOrdersInfo under "pickup_to_result", passed
        // to the presenter with true.
        if (requestCode == 1100) {
            String pdNo = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo result = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.onPickupResult(pdNo, result, true);
        } else if (requestCode == 1102) {
            String pdNo = data.getStringExtra("pickup_to_number");
            ArrayList<PickupScanResultBean> resultBeans = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.onScanPickupResult(pdNo, "", "",false, resultBeans);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 2448, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Only logs the keyboard fields of the new configuration; nothing is rebuilt.
        AppLogger.log("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden=" + newConfig.keyboardHidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2436, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments, or no value under the key, validationMethod stays 0 and the
        // single-list layout is used.
        if (getArguments() != null) {
            validationMethod = getArguments().getInt(KEY_VALIDATION_METHOD, 0);
        }
    }
}
