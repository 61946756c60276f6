/*
 * Runs the delivery to-do list screen, which can show one of several views: the plain list, a
 * grouping child fragment behind a checkbox, or a smart-sequence child fragment chosen by sort
 * type. Most choices depend on shared state from the base class (sortType, filterType, pageType,
 * batchCheckBox), plus dataChanged and autoRefresh, which tell the grouping page when to reload.
 * Changing sort or filter in the recommend mode can first send the user through a pin flow: a
 * check for unpinned orders, then the pin map or the route-loading screen. A separate path
 * downloads the to-do list as a file: confirm dialog, storage permission, an API call that returns
 * a URL, the file download, then a result dialog. The fragment also handles bus events, onboarding
 * bubbles and a notification banner.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.TitleVisibleEvent;
import com.dalveren.spx.base.helper.BannerHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.ConfigTypes;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.viewmodel.BannerViewModel;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.EnvUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.DialogUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.delivery.AnimRes;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.sort.SequenceReportStore;
import com.dalveren.spx.delivery.sort.SmartSequenceFragment;
import com.dalveren.spx.delivery.sort.SmartSequenceReporter;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.PinAtMapActivity;
import com.dalveren.spx.delivery.ui.activity.RouteLoadingActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the base express list with the pin prompts, the grouping and smart-sequence child
 * fragments, drag reordering and the file download. Many members read sortType, where 0 is the
 * normal sort, 1 the recommend sort, and 2 and 3 select the smart-sequence and grouping views.
 */
public class TodoExpressListFragment extends BaseExpressListFragment {

    /**
     * The request type goes into the argument bundle under "key_page_type", so Android restores it
     * along with the arguments when it recreates the fragment.
     */
    public static TodoExpressListFragment newInstance(int requestType) {
        TodoExpressListFragment fragment = new TodoExpressListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_page_type", requestType);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 离开页面是否有更新（需刷新页面）
    public boolean dataChanged;
    /**
     * Set by updateCount from the latest item count. isSortOrGroupActive reads it through
     * hasItems, and the result is posted in CodeToggleEvent.
     */
    public boolean hasData = false;
    public LinearLayout tipContainer;
    public ViewGroup pinTipContainer;
    public TextView tvHintGoPin;
    public PdaTextView tvGoPin;

    /**
     * Must run once per view hierarchy, because each ViewStub it inflates can be inflated only one
     * time. It also sets pinTipContainer, which updateCount dereferences without a null check.
     */
    @Override
    public void initFilterViews(View parentView) {
        super.initFilterViews(parentView);

        ViewStub viewStubCodTip = parentView.findViewById(ViewIds.view_stub_cod_tip);
        // The stub swaps itself for its layout only when inflated, so tip_container and its
        // children can be found only after this call.
        viewStubCodTip.inflate();
        tipContainer = parentView.findViewById(ViewIds.tip_container);
        pinTipContainer = tipContainer.findViewById(ViewIds.container_go_pin_tip);
        tvHintGoPin = pinTipContainer.findViewById(ViewIds.tv_hint_go_pin);
        tvGoPin = pinTipContainer.findViewById(ViewIds.tv_go_pin);
        tvGoPin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The go-pin link has no dialog and no cancel button, so it passes nulls; goPinOrders
        // touches those two only when they are non-null.
        tvGoPin.setOnClickListener(v -> goPinOrders(tvGoPin, null, null));
        // The go-pin link is offered only when the fleet geo config says pin is supported.
        tvGoPin.setVisibility(CDiffManager.getInstance().get(IFleetOrderGeoDiff.class).supportPin() ? View.VISIBLE : View.GONE);

        filterLayout.setVisibility(View.VISIBLE);
        batchCheckBox = filterLayout.findViewById(ViewIds.cb_grouping);
        // When sequence reporting is available, the grouping control is hidden and forced off, so
        // the "key_grouping_visual" preference written below stores false. The offline sort mode
        // is reset for the current sortType.
        if (SequenceReportStore.canReportSequence()) {
            View groupingLayout = filterLayout.findViewById(ViewIds.layout_grouping);
            batchCheckBox.setChecked(false);
            groupingLayout.setVisibility(View.GONE);
            SmartSortManager.applyOfflineMode(sortType);
        }
        batchCheckBox.setText(getGroupingText());
        bgGrouping = filterLayout.findViewById(ViewIds.bg_grouping);

        // 设置分批视图的可见性状态
        PreferenceUtils.putValue(
            AppContextHolder.getAppContext(),
            "key_grouping_visual",
            batchCheckBox.isChecked()
        );

        // 初始化按钮点击监听器
        batchCheckBox.setOnClickListener(view -> onGroupingToggled(parentView, batchCheckBox.isChecked()));

        // The banner view model exists only when banner notifications are supported; onResume and
        // reloadData test it for null before fetching.
        if (CDiffManager.getInstance().get(IAppDiff.class).supportBannerNotification()) {
            bannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
            BannerHelper.bindBanner(this, bannerViewModel, mIvBanner, "Delivery");
        }
    }

    public String getGroupingText() {
        return getString(DeliveryStringIds.delivery_grouping);
    }

    /**
     * Picks a tracking event from the grouping state first, then from sortType. For example, with
     * grouping off, sortType 1 and tag "filter_tag", it logs "btn_lm_todo_list_recommend_filter".
     * Tags other than "sort_tag" and "filter_tag" log nothing.
     */
    @Override
    public void onFilterTagChanged(String tag) {
        if (batchCheckBox != null && batchCheckBox.isChecked()) {
            if ("sort_tag".equals(tag)) {
                TrackingUtils.logEvent("btn_lm_todo_list_group_sort");
            } else if ("filter_tag".equals(tag)) {
                TrackingUtils.logEvent("btn_lm_todo_list_group_filter");
            }
        } else if ("sort_tag".equals(tag)) {
            TrackingUtils.logEvent(sortType == 1 ?
                "btn_lm_todo_list_recommend_sort" :    // 推荐tab
                "btn_lm_todo_list_normal_sort");    // normal tab
        } else if ("filter_tag".equals(tag)) {
            TrackingUtils.logEvent(sortType == 1 ?
                "btn_lm_todo_list_recommend_filter" :    // 推荐tab
                "btn_lm_todo_list_normal_filter");    // normal tab
        }
    }

    /**
     * Keeps the last recommend flag so that the permission callback in onViewCreated can start the
     * download with the same sort choice after the user grants storage access.
     */
    public boolean isRecommendFlag;

    @Override
    public void updateDownloadButtons(boolean cod, boolean isRecommend) {
        super.updateDownloadButtons(cod, isRecommend);
        isRecommendFlag = isRecommend;
        // 设置下载按钮
        if (downloadLayout != null) {
            downloadLayout.setOnClickListener(view -> {
                if (progressIndicator != null && progressIndicator.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShortToast(DeliveryStringIds.orders_information_downloading);
                } else {
                    showDownloadConfirm(isRecommend);
                }
            });
        }
        if (largeDownloadLayout != null) {
            largeDownloadLayout.setOnClickListener(view -> {
                if (largeProgressIndicator != null && largeProgressIndicator.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShortToast(DeliveryStringIds.orders_information_downloading);
                } else {
                    showDownloadConfirm(isRecommend);
                }
            });
        }
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (largeProgressIndicator != null) {
            largeProgressIndicator.setVisibility(View.GONE);
        }
    }

    public BannerViewModel bannerViewModel;

    /**
     * Marks data as changed on every visit, so the next showGroupingFragment reloads groups. In
     * grouping mode the child fragment is refreshed only when autoRefresh (set after sending the
     * user to pin or route loading) or shouldAutoRefresh is true, and super.onVisible is skipped.
     * Clearing autoRefresh makes that forced refresh happen once.
     */
    @Override
    public void onVisible() {
        {
            this.dataChanged = true;
            if (batchCheckBox != null && batchCheckBox.isChecked()) {
                //分批页面
                if (autoRefresh || shouldAutoRefresh()) {
                    refreshGroupingFragment();
                    autoRefresh = false;
                }
                BizTracker.reportEventWithRatio("lm_todo_tab_grouping", null, 100);
            } else {
                super.onVisible();
                ContactRecordManager.getInstance().uploadDriverContactRecord();
                // 正常提单Tab
                if (sortType == 1) {
                    BizTracker.reportEventWithRatio("lm_todo_tab_recommend", null, 100);
                } else {
                    BizTracker.reportEventWithRatio("lm_todo_tab_default", null, 100);
                }
            }

            // The banner is shown again when the notification repository reports a new popup for
            // the account's function type.
            if (ImportantNotificationRepository
                .getInstance()
                .isFunctionHasNewPopup(AccountManager.getInstance().getFunctionType())) {
                showBanner();
            }
        }
    }

    /**
     * When the grouping page is visible with a non-default sort and the box is checked,
     * performClick toggles the checkbox off and runs onGroupingToggled before the normal list
     * reloads. With sortType 0, or with the box unchecked, only the grouping child reloads.
     */
    @Override
    public void refreshList() {
        if (isGroupingVisible()) {
            if (sortType != 0 && (batchCheckBox != null && batchCheckBox.isChecked())) {
                batchCheckBox.performClick();
                super.refreshList();
            } else
                refreshGroupingFragment();
        } else {
            super.refreshList();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void updateCount(int count) {
        //记录有没有item
        hasData = count > 0;
        // Posted after hasData is updated, because isSortOrGroupActive reads it through hasItems;
        // posting earlier would report the old count.
        EventBus.getDefault().post(new CodeToggleEvent(0, isSortOrGroupActive()));
        if (hasData) {
            mLlEmptyStatus.setVisibility(View.GONE);
            mBtnScan.setVisibility(View.GONE);
            mTvScan.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            //当列表为空的时候，取消默认列表的EmptyView占位
            //展示自己的EmptyView
            mLlEmptyStatus.setVisibility(View.VISIBLE);
            mTvScan.setVisibility(View.VISIBLE);
            mBtnScan.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        /* 设置控制台的推荐pin提示 */
        int regionId = Math.max(filterType, 0);
        // regionId is filterType clamped at 0, so a filterType of -1 counts as region 0. The pin
        // hint appears only on page type 0 in recommend sort while that region still has orders to
        // pin, and the remaining count is put into the hint text.
        if (pageType == 0 && sortType == 1
            && RecommendSortOrderManager.getInstance().getRemainingCount(regionId) > 0) {
            pinTipContainer.setVisibility(View.VISIBLE);
            tvHintGoPin.setText(getString(
                DeliveryStringIds.hint_go_pin,
                RecommendSortOrderManager.getInstance().getRemainingCount(regionId)));
            tvHintGoPin.requestFocus();
        } else {
            pinTipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point used by the drag callback in onViewCreated to report each adjacent swap.
     */
    public static void swapSequenceOnFragment(TodoExpressListFragment fragment, List<ExpressDisplayEntity> list, int from, int to) {
        fragment.swapSequence(list, from, to);
    }

    /**
     * Expects the caller to have swapped the two list entries already, so the presenter gets the
     * sequence beans in their new order. When either entry is not an ExpressDisplayBean the
     * presenter is not called, but dataChanged is still set.
     */
    public final void swapSequence(List<ExpressDisplayEntity> list, int from, int to) {
        ExpressDisplayBean itemFrom = list.get(from) instanceof ExpressDisplayBean ? (ExpressDisplayBean) list.get(from) : null;
        ExpressDisplayBean itemTo = list.get(to) instanceof ExpressDisplayBean ? (ExpressDisplayBean) list.get(to) : null;
        if (itemFrom != null && itemTo != null) {
            presenter.showTodoSequence(itemFrom.getLocalSequenceBean(), itemTo.getLocalSequenceBean());
        }
        this.dataChanged = true;
    }

    /**
     * The swipe-refresh layout holds the default list, so hiding it leaves room for whichever
     * child fragment interceptSortSelect shows.
     */
    public final void toggleDefaultSortView(boolean isShow) {
        Logger2.debug("TodoExpressListFragment",
            "toggleDefaultSortView: isShow " + isShow);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(isShow ?
                View.VISIBLE :
                View.GONE);
        }
    }

    /**
     * Long-press drag is allowed only with normal sort (0), the "all" filter (0), and when the
     * presenter reports no more to-do pages. The whole list must be loaded before the order can
     * change.
     */
    public boolean isDragEnabled() {
        return sortType == 0 && filterType == 0 && !presenter.hasMoreTodo();
    }

    /**
     * Recommend sort forces a grouping refresh on visit unless the config skips route loading.
     */
    @Override
    public boolean shouldAutoRefresh() {
        return sortType == 1
            && !CDiffManager.getInstance().get(DeliveryListConfig.class).isRouteLoadingSkipped();
    }

    @Override
    public boolean shouldShowFilter() {
        return true;
    }

    /**
     * Filter selection goes through the same pin check as a sort change.
     */
    @Override
    public boolean interceptFilterSelect() {
        return interceptSortChange();
    }

    /**
     * Returning true means this method has already handled the selection. The checks apply only
     * when recommend pin is enabled and the current sort/page pair is the default sort mode. In
     * order, it then refreshes if no pin is needed, goes straight to route loading if pin is not
     * supported, shows the pin dialog if orders remain and the dialog is not skipped, and
     * otherwise goes to route loading.
     */
    @Override
    public boolean interceptSortChange() {
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isRecommendPinEnabled()
            && ConfigTypes.isDefaultSortMode(sortType, pageType)) {
            int regionId = Math.max(filterType, 0);
            if (RecommendSortOrderManager.getInstance().isPinNotRequired(regionId)) {
                // 无需pin
                TrackingUtils.logEvent("no_pin_recommend");
                refreshList();
                return true;
            }
            if (!CDiffManager.getInstance().get(IFleetOrderGeoDiff.class).supportPin()) {
                // 无需pin
                openRouteLoading(regionId);
                return true;
            }
            int remainingCount = RecommendSortOrderManager.getInstance().getRemainingCount(regionId);
            // For example, a remaining count of 3 with the dialog not skipped opens the dialog
            // with "3" in its message; a count of 0 goes to route loading.
            if (remainingCount > 0 && !RecommendSortOrderManager.getInstance().isPinDialogSkipped()) {
                //trigger pin dialog
                final FluentDialog dialog = new FluentDialog(getContext(), LayoutIds.dialog_notify_normal)
                    .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_notification)
                    .setViewText(ViewIds.tv_message, getString(DeliveryStringIds.hint_help_pin, remainingCount));
                final PdaTextView tvConfirm = dialog.findViewById(ViewIds.tv_confirm);
                TextView tvCancel = dialog.findViewById(ViewIds.tv_cancel);
                tvConfirm.setText(DeliveryStringIds.go_pin);
                tvCancel.setText(DeliveryStringIds.skip);
                tvConfirm.setOnClickListener(v -> goPinOrders(tvConfirm, dialog, tvCancel));
                tvCancel.setOnClickListener(v -> {
                    TrackingUtils.logEvent("pin_reject_recommend");
                    openRouteLoading(regionId);
                    DialogUtil.dismissDialog(dialog, getActivity());
                });
                // With a non-cancelable dialog, back or an outside tap does nothing; the user must
                // pick go pin or skip.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                TrackingUtils.logEvent("no_pin_recommend");
                openRouteLoading(regionId);
                // A negative remaining count also marks every order in the region as pinned. A
                // count of 0 only opens route loading.
                if (remainingCount < 0) {
                    RecommendSortOrderManager.getInstance().markAllPinned(regionId);
                }
            }
            return true;
        }
        return false; // no intercept
    }

    /**
     * Disables the go-pin text (and cancel, when given) while unpinned orders are fetched.
     * doFinally puts both back after success, error or disposal. The dialog is dismissed only on a
     * strict success, so after a failed API result it stays open for another try.
     */
    public final void goPinOrders(@NonNull final PdaTextView tvGoPin, @Nullable final Dialog dialog, @Nullable final TextView tvCancel) {
        tvGoPin.showLoading();
        tvGoPin.setClickable(false);
        if (tvCancel != null) {
            tvCancel.setClickable(false);
        }
        int regionId = Math.max(filterType, 0);
        // Region 0 is sent as null. Both sort codes come from LastMileSortHelper using that value.
        Integer trimSortId = regionId == 0 ? null : regionId;
        Integer sortBy = CDiffManager.getInstance().get(LastMileSortHelper.class).normalizeSortCode(trimSortId);
        Integer sortPre = CDiffManager.getInstance().get(LastMileSortHelper.class).resolveSortCode(trimSortId);
        addDisposable(
            NetworkServices.getInstance().getDeliveryService().getUnpinOrders(sortBy, sortPre)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    tvGoPin.hideLoading();
                    tvGoPin.setClickable(true);
                    if (tvCancel != null) {
                        tvCancel.setClickable(true);
                    }
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // A null or empty list means nothing is left to pin, so the user goes
                        // straight to route loading; otherwise the pin map opens with a copy of
                        // the list.
                        if (result.data.getList() == null || result.data.getList().isEmpty()) {
                            // 未pin订单不存在的情况，进入控制台
                            RouteLoadingActivity.start(tvGoPin.getContext(), regionId);
                        } else {
                            //未pin订单数量不为0，进入pin页面
                            PinAtMapActivity.start31(tvGoPin.getContext(), new ArrayList<>(result.data.getList()), regionId);
                        }
                        // Makes the next onVisible refresh the grouping page when the user comes
                        // back from the activity started above.
                        autoRefresh = true;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    LegacyLogUtils.logFatal("get un pin order failed:" + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                })
        );
    }

    /**
     * The base load runs first. The to-do refresh is posted 200 ms later on contentView, so it
     * runs on the main thread; it is skipped when there is no content view.
     */
    @Override
    public void loadPage(boolean reset) {
        super.loadPage(reset);
        if (contentView != null) {
            contentView.postDelayed(() -> {
                presenter.refreshTodoList();
            }, 200);
        }
    }

    /**
     * Returns false without changing views when sequence reporting is unavailable, so the base
     * class handles the sort. Otherwise sortType 0 shows the default list, 3 shows the
     * DeliveryGroupingFragment container, and 2 shows the SmartSequenceFragment. For sortType 1
     * all three are hidden and false is returned, after the views, navigation and buttons have
     * been updated.
     */
    @Override
    public boolean interceptSortSelect() {
        if (!SequenceReportStore.canReportSequence()) {
            return false;
        }
        boolean sortSelected = false;
        boolean toggleNormal = sortType == 0;
        boolean toggleSmartSequence = sortType == 3;
        boolean toggleSort = sortType == 2;
        //重置离线排序状态
        SmartSortManager.applyOfflineMode(sortType);

        toggleDefaultSortView(toggleNormal);
        toggleManualSortFragment(toggleSmartSequence);
        toggleSmartSequenceFragment(toggleSort);

        // Navigation is offered only for the two child-fragment modes, sortType 2 and 3.
        setNavigateVisible(toggleSort || toggleSmartSequence);

        updateBottomButtons();

        // Tells listeners whether a manual sort or group view is active; for example, sortType 3
        // posts true even when the list is empty.
        EventBus.getDefault().post(new CodeToggleEvent(0, isSortOrGroupActive()));
        if (toggleNormal || toggleSmartSequence || toggleSort) {
            sortSelected = true;
        }
        return sortSelected;
    }

    /**
     * Page ids depend on the grouping checkbox first and then on sortType. batchCheckBox must
     * already be set by initFilterViews.
     */
    @Override
    public String getPageId() {
        if (!batchCheckBox.isChecked()) {
            return sortType == 1 ?
                "lm_todo_list_recommend":
                "lm_todo_list_normal";
        } else {
            return "lm_main_page_todo";
        }
    }

    public LinearLayout smartSequenceScanLayout;

    /**
     * Shares the grouping container and the child fragment with showGroupingFragment. The stub is
     * inflated only while the container field is null, and an existing child is reused. Hiding
     * does nothing to views when the container was never inflated, but the preference is still
     * written.
     */
    public final void toggleManualSortFragment(boolean isShow) {
        Logger2.debug("TodoExpressListFragment",
            "toggleManualSortFragment: isShow " + isShow);
        if (isShow) {
            if (groupingFragmentContainer == null) {
                ViewStub viewStubGroupingPage = contentView.findViewById(ViewIds.view_stub_grouping_page);
                viewStubGroupingPage.inflate();
                groupingFragmentContainer = contentView.findViewById(ViewIds.grouping_fragment_container);
            }
            DeliveryGroupingFragment topFragment = (DeliveryGroupingFragment) getChildFragmentManager()
                .findFragmentById(ViewIds.grouping_fragment);
            // commit() is asynchronous, so the new fragment is not yet attached when its setters
            // run. It is not hidden either, so the show transaction below is skipped for it.
            if (topFragment == null) {
                topFragment = new DeliveryGroupingFragment();
                getChildFragmentManager().beginTransaction()
                    .add(ViewIds.grouping_fragment, topFragment)
                    .commit();
            }
            if (topFragment.isHidden()) {
                getChildFragmentManager().beginTransaction()
                    .show(topFragment)
                    .commit();
            }
            topFragment.setHasMore(expediteChecked);
            topFragment.setPageIndex(filterType);
            topFragment.markResumed();
            groupingFragmentContainer.setVisibility(View.VISIBLE);
        } else if (groupingFragmentContainer != null) {
            groupingFragmentContainer.setVisibility(View.GONE);
            Fragment topFragment = getChildFragmentManager().findFragmentById(ViewIds.grouping_fragment);
            if (topFragment != null && !topFragment.isHidden()) {
                getChildFragmentManager().beginTransaction()
                    .hide(topFragment)
                    .commit();
            }
        }

        // Stores whether the grouping view is showing, under the same key used by initFilterViews
        // and onGroupingToggled.
        PreferenceUtils.putValue(
            AppContextHolder.getAppContext(),
            "key_grouping_visual",
            isShow
        );
    }

    public FrameLayout smartSequenceLayout;
    public FrameLayout groupingFragmentContainer;
    public ActivityResultLauncher<String> permissionLauncher;
    public boolean hasItems() {
        return hasData;
    }

    /**
     * Runs after the base handler. Each event type is dispatched on its own here.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DefaultIntEvent) {
            int num = event.arg;
            // A count of 0 or less shows the "added parcel" string; a positive arg is passed to
            // showShortToast unchanged.
            ToastUtils.showShortToast(
                num <= 0 ? DeliveryStringIds.delivery_added_parcel : num);
        } else if (event instanceof TitleVisibleEvent) {
            TitleVisibleEvent titleShowEvent = (TitleVisibleEvent) event;
            // The event title is matched as a shipment id. A visible title marks the contact as
            // made by message, otherwise by phone, and the tracking event below follows the same
            // split.
            markContacted(titleShowEvent.getTitle(), titleShowEvent.isVisible());
            // 更新状态
            this.dataChanged = true;

            // 上报打电话
            if (titleShowEvent.isVisible()) {
                TrackingUtils.logEvent(batchCheckBox.isChecked() ?
                    "btn_lm_todo_list_group_message" :
                    sortType == 1 ?
                        "btn_lm_todo_list_recommend_message" :
                        "btn_lm_todo_list_normal_message"
                );
            } else {
                TrackingUtils.logEvent(batchCheckBox.isChecked() ?
                    "btn_lm_todo_list_group_phone" :
                    sortType == 1 ?
                        "btn_lm_todo_list_recommend_phone" :
                        "btn_lm_todo_list_normal_phone"
                );
            }
        } else if (event instanceof CodeToggleEvent) {
            // Event 4 in recommend sort with state true unchecks grouping through performClick,
            // which runs onGroupingToggled. With state false, the sort tab goes back to its
            // previous position. Event 5 only tracks a copy tap, and event 7 reloads the list.
            if (event.event == 4
                && sortType == 1) {
                // 数据发生改变
                if (event.state) {
                    // 删除单量
                    if (batchCheckBox != null && batchCheckBox.isChecked()) {
                        // 更新分批单量
                        batchCheckBox.performClick();
                    }
                } else {
                    sortTypeAdapter.selectPosition(sortTypeAdapter.getPreviousPosition());
                }

            } else if (event.event == 5) {
                if (batchCheckBox.isChecked()) {
                    TrackingUtils.logEvent("icon_lm_todo_list_group_copy");
                } else {
                    TrackingUtils.logEvent(sortType == 1 ?
                        "icon_lm_todo_list_recommend_copy" :    // 推荐tab
                        "icon_lm_todo_list_normal_copy");    // normal tab
                }
            } else if (event.event == 7) {
                refreshList();
            }
        }
    }

    /**
     * Scans the adapter's current data in order and updates only the first entry whose shipment id
     * matches. notifyItemChanged redraws just that row. An empty or null list does nothing.
     */
    public final void markContacted(String shipmentId, boolean byMsg) {
        List<ExpressDisplayEntity> list = adapter.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExpressDisplayEntity tmp = list.get(i);
                if (tmp instanceof DeliveryUniqueInfo) {
                    DeliveryUniqueInfo deliveryUniqueInfo = (DeliveryUniqueInfo) tmp;
                    if (deliveryUniqueInfo.getShipmentId().equals(shipmentId)) {
                        if (byMsg) {
                            deliveryUniqueInfo.setContactByMsg(true);
                        } else {
                            deliveryUniqueInfo.setContactByPhone(true);
                        }
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    // 添加自定义的广播接收器
    public NewExpressListAdapter.TodoCallPhoneReceiver callPhoneReceiver = null;
    /**
     * Kept as a field so that onDestroyView can dismiss a confirm dialog that is still open, and
     * so the cancel button can reach it.
     */
    public FluentDialog downloadDialog;

    /**
     * Entering grouping resets recommend sort to default (0) and any region filter to all (0), and
     * marks data as changed. Because of this reset, setPageIndex below always gets 0. The child is
     * added with slide-up/slide-down animations the first time, or shown again when hidden.
     */
    public final void showGroupingFragment(View parentView) {
        if (groupingFragmentContainer == null) {
            ViewStub viewStub = parentView.findViewById(ViewIds.view_stub_grouping_page);
            viewStub.inflate();
            groupingFragmentContainer = parentView.findViewById(ViewIds.grouping_fragment_container);
        }

        if (sortType == 1) {
            filterModel.initDefaultSortType();
            sortType = 0;
            sortTypeAdapter.selectPosition(0);
            updateSortTypeUi(filterModel, sortType);
            this.dataChanged = true;
        }
        if (filterType != 0) {
            filterModel.initAllType();
            filterType = 0;
            filterAdapter.selectPosition(0);
            updateRegionFilterUi(filterModel, filterType);
            this.dataChanged = true;
        }

        DeliveryGroupingFragment groupingFragment =
            (DeliveryGroupingFragment) getChildFragmentManager().findFragmentById(ViewIds.grouping_fragment);
        if (groupingFragment == null) {
            groupingFragment = new DeliveryGroupingFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                AnimRes.in_fragment_downtoup,
                AnimRes.out_fragment_uptodown,
                AnimRes.in_fragment_downtoup,
                AnimRes.out_fragment_uptodown);
            transaction
                .add(ViewIds.grouping_fragment, groupingFragment)
                .commit();
        } else if (groupingFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                .show(groupingFragment)
                .commit();
        }

        groupingFragment.setHasMore(expediteChecked);
        groupingFragment.setPageIndex(filterType);
        groupingFragment.markResumed();
        groupingFragmentContainer.setVisibility(View.VISIBLE);

        // Reloads groups only when something changed since the last show, for example after
        // onVisible or a drag swap. The flag is then cleared so that toggling again without
        // changes does not reload.
        if (this.dataChanged) {
            groupingFragment.requestGroupList(true, false);
            this.dataChanged = false;
        }
    }

    /**
     * 只在分批页面使用
     */
    public boolean isGroupingVisible() {
        // The container is inflated lazily, so a null field means grouping has never been shown.
        return groupingFragmentContainer != null &&
            groupingFragmentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing until the grouping child has been added by one of the show methods.
     */
    public final void refreshGroupingFragment() {
        DeliveryGroupingFragment groupingFragment =
            (DeliveryGroupingFragment) getChildFragmentManager().findFragmentById(ViewIds.grouping_fragment);
        if (groupingFragment != null) {
            groupingFragment.setHasMore(expediteChecked);
            groupingFragment.setPageIndex(filterType);
            groupingFragment.requestGroupList(true, false);
        }
    }

    @Override
    public int getRequestType() {
        return filterType;
    }

    /**
     * 打开控制台
     */
    public final void openRouteLoading(int regionId) {
        // When route loading is skipped by config the list simply refreshes. Otherwise the
        // route-loading screen opens and autoRefresh makes the next onVisible reload the grouping
        // page.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isRouteLoadingSkipped()) {
            refreshList();
        } else {
            RouteLoadingActivity.start(getContext(), regionId);
            this.autoRefresh = true;
        }
    }

    // 列表有数据或处于手动排序时为 true
    public boolean isSortOrGroupActive() {
        // With sequence reporting, this is true for normal sort with items, or for sortType 3 even
        // with an empty list; for example, sortType 2 gives false. Without sequence reporting, it
        // follows hasItems alone.
        if (SequenceReportStore.canReportSequence()) {
            return ((sortType == 0) && hasItems())
                || sortType == 3;
        } else {
            return hasItems();
        }
    }

    /**
     * Unregisters the receiver that onViewCreated registers, so each view creation and destruction
     * forms one pair. An open download confirm dialog is dismissed so its window does not outlive
     * the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(callPhoneReceiver);
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Uses the same condition as updateCount but keeps the hint text as it is. While loading, the
     * tip is hidden.
     */
    public void updatePinTip(boolean isLoading) {
        if (pinTipContainer != null) {
            if (isLoading) {
                pinTipContainer.setVisibility(View.GONE);
            } else {
                int regionId = Math.max(filterType, 0);
                if (pageType == 0 && sortType == 1
                    && RecommendSortOrderManager.getInstance().getRemainingCount(regionId) > 0) {
                    pinTipContainer.setVisibility(View.VISIBLE);
                } else {
                    pinTipContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    // 更新列表状态的通用方法
    public void updateListState(boolean isLoading) {
        // onGroupingToggled passes the grouping checkbox state as isLoading, so checking grouping
        // hides the list, the pin tip and the reroute app bar.
        updateExpediteStyle(isLoading, bgGrouping);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
        updatePinTip(isLoading);
        updateAppBarBehavior(isLoading);
    }

    /**
     * The app bar collapses only when not loading, with a non-empty list, in recommend sort.
     * ScrollingViewBehavior makes the container scroll under the collapsed bar. Otherwise the bar
     * is hidden and the behavior removed, and requestLayout makes the container lay itself out
     * again without the bar offset.
     */
    public void updateAppBarBehavior(boolean isLoading) {
        if (rerouteAppBar != null && behaviorContainer != null) {
            boolean shouldCollapse = !isLoading
                && !adapter.getData().isEmpty()
                && sortType == 1;
            final CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) behaviorContainer.getLayoutParams();
            if (shouldCollapse) {
                rerouteAppBar.setVisibility(View.VISIBLE);
                rerouteAppBar.setExpanded(false, false);
                lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            } else {
                rerouteAppBar.setVisibility(View.GONE);
                lp.setBehavior(null);
                behaviorContainer.requestLayout();
            }
        }
    }

    /**
     * Refetches the banner image on every resume when banner notifications are enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerViewModel != null) {
            bannerViewModel.fetchBannerImage();
        }
    }

    @Override
    public void reloadData(boolean isLoad) {
        super.reloadData(isLoad);
        if (bannerViewModel != null) {
            bannerViewModel.fetchBannerImage();
        }
    }

    /**
     * Runs after the base view setup, because it uses the adapter, the recycler view and the swipe
     * child created there.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFlSwipeRefreshChild.setNestedScrollingEnabled(true);

        List<ExpressDisplayEntity> data = adapter.getData();
        // Rows can be dragged up or down but not swiped. isLongPressDragEnabled is checked each
        // time a drag starts, so changes to sort, filter or paging take effect without attaching a
        // new helper.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return isDragEnabled();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // 侧滑时触发
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A move is split into adjacent swaps so the sequence of each passed item is
                // updated. For example, dragging from 1 to 3 swaps (1,2) then (2,3), so the
                // dragged item ends at 3 and the two items it passed each move up one place.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < (toPosition); i++) {
                        Collections.swap(data, i, i + 1);
                        swapSequenceOnFragment(TodoExpressListFragment.this, data, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                        swapSequenceOnFragment(TodoExpressListFragment.this, data, i, i - 1);
                    }
                }
                // One notifyItemMoved covers the whole move, because the list has already been
                // reordered in place.
                adapter.notifyItemMoved(fromPosition, toPosition);
                presenter.onTodoLoadEnd();
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // The receiver is an inner instance of the adapter, so phone choices received through this
        // action reach that adapter.
        callPhoneReceiver = adapter.new TodoCallPhoneReceiver();
        getContext().registerReceiver(callPhoneReceiver, new IntentFilter("com.dalveren.fms.choose.phone"));
        // When storage permission is granted, the download starts with the recommend flag saved by
        // updateDownloadButtons. When it is refused, the failure dialog shows and the loading
        // indicators are cleared.
        permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    if (isGranted) {
                        // Permission granted, continue the action
                        setDownloadLoading(true);
                        startDownload(isRecommendFlag);
                    } else {
                        showDownloadFailedDialog();
                        setDownloadLoading(false);
                        Logger2.info("TodoExpressListFragment", "onRequestPermissionsResult permission not granted");
                    }
                }
            });

        showBanner();

        // The scan bar is shown only in offline sort mode and only when the group list has at
        // least one entry. Observing with the view lifecycle owner stops updates once the view is
        // destroyed.
        if (smartSequenceViewModel != null) {
            smartSequenceViewModel.getGroupList().observe(getViewLifecycleOwner(), sequenceUIBeans -> {
                if (smartSequenceScanLayout != null) {
                    boolean show = SmartSortManager.isOfflineModeEnabled() && sequenceUIBeans != null && !sequenceUIBeans.isEmpty();
                    smartSequenceScanLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Mirrors toggleManualSortFragment for the smart-sequence child, and also inflates a scan bar
     * once with two actions. Hiding leaves the fragment attached but hidden, and hides the scan
     * bar when it exists.
     */
    public final void toggleSmartSequenceFragment(boolean isShow) {
        Logger2.debug("TodoExpressListFragment",
            "toggleSmartSequenceFragment: isShow " + isShow);
        if (isShow) {
            if (smartSequenceLayout == null) {
                ViewStub viewStubGroupingPage = contentView.findViewById(ViewIds.view_stub_smart_sequence_page);
                viewStubGroupingPage.inflate();
                smartSequenceLayout = contentView.findViewById(ViewIds.smart_sequence_layout);
            }
            SmartSequenceFragment topFragment = (SmartSequenceFragment) getChildFragmentManager()
                .findFragmentById(ViewIds.smart_sequence_fragment);
            if (topFragment == null) {
                topFragment = new SmartSequenceFragment();
                getChildFragmentManager().beginTransaction()
                    .add(ViewIds.smart_sequence_fragment, topFragment)
                    .commit();
            }
            if (topFragment.isHidden()) {
                getChildFragmentManager().beginTransaction()
                    .show(topFragment)
                    .commit();
            }
            smartSequenceLayout.setVisibility(View.VISIBLE);
            if (smartSequenceScanLayout == null) {
                ViewStub viewSequenceStub = contentView.findViewById(ViewIds.vs_smart_sequence_scan);
                viewSequenceStub.inflate();
                smartSequenceScanLayout = contentView.findViewById(ViewIds.smart_sequence_scan_layout);
                smartSequenceScanLayout.findViewById(ViewIds.tv_ss_scan_sequence)
                    .setOnClickListener(v -> {
                        ScanActivity.launchScan(requireContext(), null, "from_smart_sequence_mode_sequence");
                        SmartSequenceReporter.reportClick("recommend_sort", "sequence_scan");
                    });
                smartSequenceScanLayout.findViewById(ViewIds.tv_ss_scan_order)
                    .setOnClickListener(v -> {
                        // Sets the refresh flag before the scan opens, so the sequence view model
                        // knows to reload after the scan returns.
                        smartSequenceViewModel.setNeedRefresh(true);
                        ScanActivity.startScanForResult(requireActivity(), null, "todo_group_visual");
                    });
            }
            smartSequenceScanLayout.setVisibility(View.VISIBLE);
        } else {
            if (smartSequenceLayout != null) {
                smartSequenceLayout.setVisibility(View.GONE);
                Fragment topFragment = getChildFragmentManager().findFragmentById(ViewIds.smart_sequence_fragment);
                if (topFragment != null && !topFragment.isHidden()) {
                    getChildFragmentManager().beginTransaction()
                        .hide(topFragment)
                        .commit();
                }
            }
            if (smartSequenceScanLayout != null) {
                smartSequenceScanLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clearing the empty state is done by reloading the list.
     */
    @Override
    public void hideEmptyState() {
        refreshList();
    }

    /**
     * When group function support is off, the guide has already been shown, the fragment is not
     * alive, or sequence reporting is available, the grouping guide is skipped and the smart-sort
     * guide is tried instead. Otherwise the flag is stored before the bubble appears, so the guide
     * is offered once even if showing fails. The bubble points at the grouping checkbox and closes
     * itself after 5 seconds.
     */
    public void showGroupingGuide() {
        // 是否开单功能开启
        boolean isSupportGroupFunction =
            CDiffManager.getInstance().get(IAppDiff.class).isSupportGroupFunction();
        // 是否首次进入也没引导页
        boolean isGroupingGuideFlagShown = CacheAccess.AppSettings.isGroupingGuideFlagShown();
        // 本页面没有真正加在到 activity 中，或者底下的 fragment 处理非活跃状态，则引导页不显示
        boolean isFragmentAlive = CommonUtils.isFragmentAlive(this);
        boolean isGroupingVisual = SequenceReportStore.canReportSequence();

        if (!isSupportGroupFunction || isGroupingGuideFlagShown || !isFragmentAlive || isGroupingVisual) {
            showSmartSortGuide();
        } else {
            CacheAccess.AppSettings.markGroupingGuideFlagShown();
            GuideBuilder builder = UserGuide.with(requireActivity());
            builder.setKey(CacheAccess.prefixUserKey("KEY_TODO_GROUPING_FLAGS_SHOWN"));

            BubbleConfig bubbleConfig0 = BubbleConfig.create();
            bubbleConfig0.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
            bubbleConfig0.setOutsideCancelable(false);
            bubbleConfig0.setAutoDismiss(true);
            bubbleConfig0.setOnBubbleViewListener((view, bubble) -> {
                view.findViewById(ViewIds.tv_next).setVisibility(View.GONE);
                view.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                ((TextView) view.findViewById(ViewIds.tv_msg)).setText(
                    getString(DeliveryStringIds.text_todo_grouping_user_guide_tips)
                );
            });
            bubbleConfig0.setDuration(5000L);
            bubbleConfig0.setAnchor(batchCheckBox, new BubbleOffset(0, 2), 0, 0);
            builder.addBubble(bubbleConfig0);
            builder.show();
        }
    }

    /**
     * Shows the recommend-sort bubble and the manual-sort bubble, both on the sort control and
     * each closing after 5 seconds. The shown flag is set after show() is called, and only when
     * sequence reporting is available.
     */
    public final void showSmartSortGuide() {
        if (SequenceReportStore.canReportSequence() && !CacheAccess.AppSettings.isSmartSortGuideShown()) {
            GuideBuilder builder = UserGuide.with(requireActivity());
            builder.setKey(CacheAccess.prefixUserKey("KEY_TODO_SMART_SORT_FLAGS_SORT"));

            BubbleConfig recommendBubble = BubbleConfig.create();
            recommendBubble.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
            recommendBubble.setOutsideCancelable(false);
            recommendBubble.setAutoDismiss(true);
            recommendBubble.setOnBubbleViewListener((view, bubble) -> {
                view.findViewById(ViewIds.tv_next).setVisibility(View.GONE);
                view.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                ((TextView) view.findViewById(ViewIds.tv_msg)).setText(
                    getString(DeliveryStringIds.smart_sequence_recommend_sort_bubble_hint)
                );
            });
            recommendBubble.setDuration(5000L);
            recommendBubble.addHighlight(sortTypeCheckBox, new BubbleOffset(0, 2), 0, 0);
            builder.addBubble(recommendBubble);

            BubbleConfig manualBubble = BubbleConfig.create();
            manualBubble.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
            manualBubble.setOutsideCancelable(false);
            manualBubble.setAutoDismiss(true);
            manualBubble.setOnBubbleViewListener((view, bubble) -> {
                view.findViewById(ViewIds.tv_next).setVisibility(View.GONE);
                view.findViewById(ViewIds.iv_close).setVisibility(View.GONE);
                ((TextView) view.findViewById(ViewIds.tv_msg)).setText(
                    getString(DeliveryStringIds.smart_sequence_manual_sort_bubble_hint)
                );
            });
            manualBubble.setDuration(5000L);
            manualBubble.addHighlight(sortTypeCheckBox, new BubbleOffset(0, 2), 0, 0);
            builder.addBubble(manualBubble);
            builder.show();
            CacheAccess.AppSettings.setSmartSortGuideShown();
        }
    }

    /**
     * Reads the state from batchCheckBox. When checked, the grouping child is shown and
     * CodeToggleEvent(0, true) is posted. When unchecked, the container is inflated first if
     * needed, so isGroupingVisible works later; then the container and child are hidden and the
     * presenter finishes its to-do load.
     */
    public void onGroupingToggled(View parentView, boolean isChecked) {
        updateListState(batchCheckBox.isChecked());
        if (batchCheckBox.isChecked()) {
            showGroupingFragment(parentView);
            EventBus.getDefault().post(new CodeToggleEvent(0, true));
        } else {
            if (groupingFragmentContainer == null) {
                ViewStub viewStub = parentView.findViewById(ViewIds.view_stub_grouping_page);
                viewStub.inflate();
                groupingFragmentContainer = parentView.findViewById(ViewIds.grouping_fragment_container);
            }
            groupingFragmentContainer.setVisibility(View.GONE);
            Fragment groupingFragment = (DeliveryGroupingFragment) getChildFragmentManager()
                .findFragmentById(ViewIds.grouping_fragment);
            if (groupingFragment != null && !groupingFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().hide(groupingFragment).commit();
            }
            presenter.onTodoLoadFinish();
        }
        // Navigation stays available in recommend sort or offline sort mode, whatever the grouping
        // state.
        setNavigateVisible(sortType == 1 || SmartSortManager.isOfflineModeEnabled());
        updateBottomButtons();
        trackButtonClick(batchCheckBox.isChecked() ? "btn_lm_todo_list_group_grouping"
            : sortType == 1 ? "btn_lm_todo_list_recommend_grouping" : "btn_lm_todo_list_normal_grouping");
        // Saves the final checkbox state under the key shared with the other grouping toggles.
        PreferenceUtils.putValue(
            AppContextHolder.getAppContext(),
            "key_grouping_visual",
            batchCheckBox.isChecked()
        );
    }

    /**
     * Passed to updateExpediteStyle through updateListState to style the grouping control.
     */
    public View bgGrouping;

    /**
     * Sends a per-user, per-day download count with each request. The key is
     * "clickDownloadFileCount_<uid>_<yyyy-MM-dd>", and the value sent is the stored count before
     * the increment. For example, the third download of a day sends 2. Without a context it sends
     * 0 and stores nothing.
     */
    public final void startDownload(boolean isRecommend) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(new Date(System.currentTimeMillis()));
        String key = "clickDownloadFileCount" +
            "_" + AccountManager.getInstance().getUid2() +
            "_" + today;
        // Older counter keys are removed on an IO thread. That cleanup skips the current key, so
        // it does not undo the increment below.
        Schedulers.io().scheduleDirect(() -> removeOldDownloadCounters(key));
        int downloadSequence = 0;
        if (getContext() != null) {
            downloadSequence = KeyValueCache.of(getContext()).getInt(key, 0);
            KeyValueCache.of(getContext()).putInt(key, downloadSequence + 1);
        }
        Logger2.info("TodoExpressListFragment",
            "startDownloadFile. isRecommend:" + isRecommend
                + " downloadSequence:" + downloadSequence);
        // The sort code is the opposite of the flag: 1 for a normal download, 0 for a recommend
        // download.
        int sortBy = !isRecommend ? 1 : 0;

        addDisposable(NetworkServices.getInstance().getDeliveryService().downloadTodoList(
                sortBy, downloadSequence)
            .flatMap(result -> {
                if (result.isStrictSuccess()) {
                    String fileUrl = result.data.getUrl();
                    return createDownloadSingle(fileUrl);
                } else {
                    // A failed API result becomes a Result with null data instead of an error; the
                    // subscriber below checks it and shows the failure dialog.
                    return Single.just(new Result<String>(null, 0));
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(10, TimeUnit.SECONDS, Schedulers.io())
            .doOnError(throwable -> AndroidSchedulers.mainThread()
                .scheduleDirect(() -> {
                    setDownloadLoading(false);
                    showDownloadFailedDialog();
                }))
            .subscribe(result -> {
                if (result.isStrictSuccess()) {
                    showDownloadSuccessDialog(String.valueOf(result.data));
                } else {
                    showDownloadFailedDialog();
                }
                setDownloadLoading(false);
            }, throwable -> {
                Logger2.error("TodoExpressListFragment", "Failed to download file");
            }));
    }

    /**
     * The returned URL is joined to the environment base URL with a slash. The file goes into a
     * "Romaneio" folder under the public Downloads directory. Single.create runs
     * FileDownloadOnSubscribe again on each subscription, so the request starts only when
     * subscribed.
     */
    public final Single<Result<String>> createDownloadSingle(String fileUrl) {
        String url = EnvUtils.getBaseUrl() + "/" + fileUrl;
        File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Romaneio");
        String fileName = ImageFileUtil.getFileName(fileUrl);
        return Single.create(new FileDownloadOnSubscribe(this, url, targetDir, fileName));
    }

    /**
     * Removes every stored key with the counter prefix except currentKey, including other users'
     * keys and earlier days. Only the current user's count for today remains.
     */
    public final void removeOldDownloadCounters(@NonNull final String currentKey) {
        if (getContext() != null) {
            Map<String, ?> allMap =
                KeyValueCache.of(getContext()).getPreferences().getAll();
            Set<String> oldKeys = allMap.keySet();
            for (String oldKey : oldKeys) {
                if (oldKey.startsWith("clickDownloadFileCount")) {
                    if (!currentKey.equals(oldKey)) {
                        KeyValueCache.of(getContext()).remove(oldKey);
                    }
                }
            }
        }
    }

    /**
     * The message joins the emitted file name and the Romaneio directory path. The window is
     * pinned to the top at full width with no dim, and is dismissed after 5 seconds.
     */
    public final void showDownloadSuccessDialog(String cleanFileName) {
        FluentDialog dialog = new FluentDialog(getContext(), LayoutIds.dialog_download_success);
        TextView tvMsg = dialog.getContentView().findViewById(ViewIds.tv_msg);
        String text = getString(DeliveryStringIds.download_successful_message, cleanFileName)
            + " " + new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Romaneio").getAbsolutePath();
        tvMsg.setText(text);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.dimAmount = 0f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
        DialogUtil.dismissDialogDelayed(dialog, getActivity(), 5000L);
    }

    /**
     * Uses the same top, undimmed window as the success dialog, keeps the default width, and
     * closes after 5 seconds.
     */
    public final void showDownloadFailedDialog() {
        FluentDialog dialog = new FluentDialog(getContext(), LayoutIds.dialog_download_failed);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.dimAmount = 0f;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
        DialogUtil.dismissDialogDelayed(dialog, getActivity(), 5000L);
    }

    /**
     * 显示确认下载对话框
     *
     * @param isRecommend 布尔值，表示是否为推荐下载
     */
    public final void showDownloadConfirm(boolean isRecommend) {
        // On confirm, the storage permission is requested when it is missing and an activity is
        // present. In that case the result callback in onViewCreated starts the download with
        // isRecommendFlag, not this method's argument. Otherwise the download starts at once with
        // this argument.
        downloadDialog = new FluentDialog(getContext(), LayoutIds.dialog_download_confirm)
            .bindDismissClick(ViewIds.tv_cancel, view -> {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
            })
            .bindDismissClick(ViewIds.tv_confirm, view -> {
                // 显示短暂的“下载中”提示
                ToastUtils.showShortToast(DeliveryStringIds.orders_information_downloading);
                if (ContextCompat.checkSelfPermission(
                    getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && getActivity() != null) {
                    Logger2.info("TodoExpressListFragment", "Has no permission");
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    setDownloadLoading(true);
                    startDownload(isRecommend);
                }
            });
        downloadDialog.show();
    }

    /**
     * Drives both progress indicators. The download buttons check them to block repeated taps
     * while a download runs.
     */
    public final void setDownloadLoading(boolean isLoading) {
        if (largeProgressIndicator != null) {
            largeProgressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if (progressIndicator != null) {
            progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The notification check is added to the fragment's disposables and is skipped when no
     * activity is attached.
     */
    public final void showBanner() {
        if (getActivity() != null) {
            addDisposable(ImportantNotificationRepository
                .getInstance()
                .checkImportantNotification(getActivity(), getActivity().getSupportFragmentManager(),
                    AccountManager.getInstance().getFunctionType()));
        }
    }
}
