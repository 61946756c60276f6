/*
 * Shows a paged, pull-to-refresh list of transport orders for one page type and, for page type 4
 * only, a filter bar with a sort checkbox and a destination-type checkbox. Each checkbox opens its
 * own ConfigPopupWindow. Picking an entry stores the chosen type in sortType or toType and calls
 * refreshPaging, which leads the paging helper back into loadPagingBean, where both values go to
 * the presenter. The checkboxes stay disabled until the presenter reports the to-type configs
 * through onToTypeConfigsLoaded, because the to-type popup is built from that list. After each
 * successful load on page type 4 the fragment posts CodeToggleEvents, and when the recommended
 * sort returns nothing it resets to the default sort and reloads.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.R;
import com.dalveren.spx.R2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.transport.ui.activity.TransportScanActivity;
import com.dalveren.spx.transport.ui.adapter.TransportOrderAdapter;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;

import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.Single;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.dalveren.spx.transport.contract.TransportOrderView;

import com.dalveren.spx.transport.contract.presenter.TransportOrderPresenter;

import com.dalveren.spx.transport.widget.ConfigPopupWindow;

public class GeneralTransportOrderFragment extends GeneralTransportFragment implements TransportOrderView {
    /**
     * Patch hook used by the methods here: a method first asks PatchProxy whether a loaded patch
     * handles the call and, if it reports isSupported, returns the patch's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 4 and is replaced from the "page_type" argument in onCreate. It decides whether
     * the filter bar and the empty-view scan button appear, which page id is reported and which
     * TabUpdateEvents cause a reload.
     */
    public int pageType = 4;

    /**
     * Set only on page type 4 after a successful load, from whether the adapter holds any rows;
     * other page types keep false, and hasData() reports this value.
     */
    public boolean hasData;
    /**
     * Sort value sent to presenter.loadOrders and to adapter.setListMode; the value 1 also
     * triggers the empty-result fallback in onSuccess.
     */
    public int sortType = 0;
    /**
     * Destination filter sent to presenter.loadOrders; it is reset to 0 when the popup reports no
     * item.
     */
    public int toType = 0;
    public TransportOrderPresenter presenter;
    public TransportOrderAdapter adapter;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.bg_checkbox)
    public View mBgCheckbox;
    @BindView(R2.id.divider_checkbox)
    public View mDividerCheckbox;
    @BindView(R2.id.cb_sort_mode)
    public CheckBox mCbSortMode;
    @BindView(R2.id.cb_to_type)
    public CheckBox mCbToType;

    /**
     * Created lazily on first open and then reused, so each popup's adapter keeps the config list
     * and index that were current when it was built.
     */
    public ConfigPopupWindow<ConfigType> sortPopup;
    public ConfigPopupWindow<ConfigType> toTypePopup;
    /**
     * sortConfigs is built in initCheckBoxes; toTypeConfigs stays null until onToTypeConfigsLoaded
     * runs.
     */
    public List<ConfigType> sortConfigs = null;
    public List<ConfigType> toTypeConfigs = null;
    /**
     * Selected positions in the two popups, given to each popup's adapter as the initial selection
     * when that popup is first created.
     */
    public int sortIndex = 0, toTypeIndex = 0;

    /**
     * Stores pageType in the arguments Bundle under "page_type" so that it survives re-creation of
     * the fragment; onCreate reads it back.
     */
    public static GeneralTransportOrderFragment newInstance(int pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageType}, null, changeQuickRedirect, true, 3304, new Class[]{int.class}, GeneralTransportOrderFragment.class);
        if (result.isSupported) {
            return (GeneralTransportOrderFragment) result.result;
        }
        GeneralTransportOrderFragment fragment = new GeneralTransportOrderFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3305, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 4 when the argument is missing. The presenter and adapter below must
            // be built after this line so that they receive the final page type.
            pageType = getArguments().getInt("page_type", 4);
        }
        presenter = new TransportOrderPresenter(this, pageType);
        adapter = new TransportOrderAdapter(pageType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lh_fragment_general_transport_order;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hooks the swipe layout, recycler view and adapter into the base class's paging helper;
        // configurePagingHelper and loadPagingBean are the callbacks it uses.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);

        // Inflated with attachToRoot false, so the view is handed to the adapter instead of being
        // added to the recycler view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_empty_view_express, mRecyclerView, false);

        // Only page type 4 shows the filter bar and the scan shortcut inside the empty view.
        if (pageType == 4) {
            mBgCheckbox.setVisibility(View.VISIBLE);
            mDividerCheckbox.setVisibility(View.VISIBLE);
            initCheckBoxes();
            PdaTextView btnScan = emptyView.findViewById(R.id.btn_scan);
            btnScan.setVisibility(View.VISIBLE);
            btnScan.setOnClickListener(this::onViewClicked);
            emptyView.findViewById(R.id.tv_scan).setVisibility(View.VISIBLE);
        } else {
            mBgCheckbox.setVisibility(View.GONE);
            mDividerCheckbox.setVisibility(View.GONE);
        }

        adapter.setEmptyView(emptyView);

        // Requests the to-type configs; the answer arrives in onToTypeConfigsLoaded, which enables
        // the checkboxes.
        if (pageType == 4) {
            presenter.loadToTypeConfigs();
        }

    }

    /**
     * Builds the two sort entries, types 0 and 1, and makes each checkbox open its popup when it
     * becomes checked. Unchecking does nothing here, because the popups' dismiss listeners are
     * what uncheck the boxes.
     */
    public final void initCheckBoxes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sortConfigs = new ArrayList<>();
        sortConfigs.add(new ConfigType(0,
                mRecyclerView.getContext().getString(com.dalveren.spx.R.string.default_sort)));
        sortConfigs.add(new ConfigType(1,
                mRecyclerView.getContext().getString(com.dalveren.spx.R.string.commanded)));
        // Both filters stay disabled until the to-type configs have been loaded
        mCbSortMode.setEnabled(false);
        mCbToType.setEnabled(false);
        mCbSortMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3328, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Only the checked transition opens the popup; when the dismiss listener unchecks the
            // box, this runs with false and is ignored.
            if (isChecked) {
                showSortPopup(buttonView.getContext());
            }
        });
        mCbToType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3327, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (isChecked) {
                showToTypePopup(buttonView.getContext());
            }
        });
    }

    public final void showSortPopup(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3309, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Closes the other popup first so that at most one filter popup is open at a time.
        dismissToTypePopup();
        if (sortPopup == null) {
            sortPopup = new ConfigPopupWindow<>(context, new SingleConfigAdapter(11, sortConfigs, sortIndex, getResources().getColor(com.dalveren.spx.R.color.orange_common)));
            // Unchecks the checkbox on any dismissal, so the box reads as checked only while its
            // popup is open; the null check covers a dismissal after the views have been unbound.
            sortPopup.setOnDismissListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3326, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mCbSortMode != null) {
                    mCbSortMode.setChecked(false);
                }
            });
            sortPopup.setOnCheckedChangeListener((item, position) -> {
                if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3325, new Class[]{ConfigType.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the position and logs it, copies the item's type and name into the
                // filter, then dismisses the popup and reloads the list with the new sort.
                sortIndex = position;
                trackPageClick(position);
                if (item != null) {
                    sortType = item.getType();
                    mCbSortMode.setText(item.getName());
                } else {
                    // A null item falls back to the default sort, type 0.
                    sortType = 0;
                    mCbSortMode.setText(com.dalveren.spx.R.string.default_sort);
                }
                sortPopup.dismiss();
                refreshPaging();
            });
        }
        sortPopup.showAsDropDown(mCbSortMode, 0, 0);
    }

    public final void showToTypePopup(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3310, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissSortPopup();
        if (toTypePopup == null) {
            // Built from toTypeConfigs, so this must only run after onToTypeConfigsLoaded; the
            // checkbox stays disabled until then.
            toTypePopup = new ConfigPopupWindow<>(context, new SingleConfigAdapter(11, toTypeConfigs, toTypeIndex, getResources().getColor(com.dalveren.spx.R.color.orange_common)));
            toTypePopup.setOnDismissListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3324, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mCbToType != null) {
                    mCbToType.setChecked(false);
                }
            });
            toTypePopup.setOnCheckedChangeListener((item, position) -> {
                if (PatchProxy.proxy(new Object[]{context, item, new Integer(position)}, this, changeQuickRedirect, false, 3323, new Class[]{Context.class, ConfigType.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                toTypeIndex = position;
                if (item != null) {
                    toType = item.getType();
                    mCbToType.setText(item.getName());
                    // The first entry is the unfiltered one and is shown in the neutral color
                    if (position == 0) {
                        mCbToType.setTextColor(getResources().getColor(com.dalveren.spx.R.color.font_color_second));
                        // setCompoundDrawableTintList exists only from API 23 (M), so older
                        // devices keep the untinted drawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mCbToType.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.dalveren.spx.R.color.font_color_second)));
                        }
                    } else {
                        mCbToType.setTextColor(getResources().getColor(com.dalveren.spx.R.color.orange_common));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mCbToType.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.dalveren.spx.R.color.orange_common)));
                        }
                    }

                } else {
                    // With no item the filter goes back to type 0 and the label to the "all"
                    // string, while the text color is left as it was.
                    toType = 0;
                    mCbToType.setText(com.dalveren.spx.R.string.all);
                }
                toTypePopup.dismiss();
                refreshPaging();
            });
        }
        toTypePopup.showAsDropDown(mCbToType, 0, 0);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Detaches the presenter and closes both popups when the view goes away.
        presenter.detach();
        dismissSortPopup();
        dismissToTypePopup();
    }

    @Override
    public String getPageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3321, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Maps page types 4, 5 and 8 to their own page ids; any other type uses the base class id.
        switch (pageType) {
            case 4:
                return "lh_home_todo_tab";
            case 5:
                return "lh_home_delivery_tab";
            case 8:
                return "lh_main_page_onhold";
            default:
                return super.getPageId();
        }
    }

    public final void trackPageClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3322, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the chosen sort position as a string parameter under the "lh_main_page" event.
        TrackingUtils.logEventWithParam("lh_main_page", String.valueOf(position));
    }

    public final void dismissSortPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No-op when the popup has never been opened.
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }

    public final void dismissToTypePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (toTypePopup != null) {
            toTypePopup.dismiss();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3319, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the presenter's loading state to the base class's loading indicator.
        setLoadingVisible(isLoading);
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<TransportDisplayEntity> helper) {
        if (PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 3307, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paging starts at page 0, so the first request is loadPagingBean(0, pageSize, true).
        helper.setFirstPage(0);
    }

    @Override
    public Single<Result<PagingBean<TransportDisplayEntity>>> loadPagingBean(int page, int pageSize, boolean isFirst) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isFirst ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3315, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // sortType and toType are read at request time, so changing them and calling refreshPaging
        // is enough to reload with the new filters.
        return presenter.loadOrders(sortType, toType, page, pageSize);
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<TransportDisplayEntity> result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, 3317, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, and the row count below is taken from the adapter
        // afterwards.
        super.onSuccess(type, result);
        if (pageType == 4) {
            int count = adapter.getData().size();
            hasData = count > 0;
            // Event 0 tells listeners whether the list has rows; event 1 is true only when sort
            // type 1 returned rows.
            EventBus.getDefault().post(new CodeToggleEvent(0, count > 0));
            if (sortType == 1) {
                if (count > 0) {
                    EventBus.getDefault().post(new CodeToggleEvent(1, true));
                } else {
                    // No recommended route: fall back to the default sort and reload
                    EventBus.getDefault().post(new CodeToggleEvent(1, false));
                    ToastUtils.showShortToast(com.dalveren.spx.R.string.no_recommend_route);
                    // Example: with sortType 1 and an empty result, the popup moves to position 0,
                    // sortIndex and sortType become 0, the label resets, and refreshPaging reloads
                    // with type 0; that second load then posts event 1 as false through the else
                    // branch.
                    if (sortPopup != null) {
                        sortPopup.select(0);
                    }
                    sortIndex = 0;
                    sortType = 0;
                    mCbSortMode.setText(com.dalveren.spx.R.string.default_sort);
                    refreshPaging();
                }
            } else {
                EventBus.getDefault().post(new CodeToggleEvent(1, false));
            }
        }
    }

    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<TransportDisplayEntity> result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, 3316, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the current sort type to the adapter so that its list mode matches the data just
        // loaded.
        adapter.setListMode(sortType);
    }

    @Override
    public void onToTypeConfigsLoaded(@NonNull List<ConfigType> configs) {
        if (PatchProxy.proxy(new Object[]{configs}, this, changeQuickRedirect, false, 3320, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the list and enables both checkboxes; the to-type popup reads this list when it
        // is first built.
        toTypeConfigs = configs;
        mCbSortMode.setEnabled(true);
        mCbToType.setEnabled(true);
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the empty view's scan button is wired to this method, and only on page type 4.
        if (view.getId() == R.id.btn_scan) {
            TransportScanActivity.startWithSource(view.getContext(), null, null);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3318, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent message = (TabUpdateEvent) event;
            int arg = message.getArg();
            // Reacts only to TabUpdateEvents whose event code is 101.
            if (message.getEvent() == 101) {
                // -1 addresses every page type
                if (arg == -1 || arg == pageType) {
                    // A visible page reloads right away; a hidden one only has pull-to-refresh
                    // enabled.
                    if (isUserVisible()) {
                        refreshPaging();
                    } else {
                        setRefreshEnabled(true);
                    }
                }
            }
        }
    }
}
