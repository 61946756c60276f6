/*
 * Shows one paged list of notifications, optionally limited to one page type. createWithPageType
 * stores the type in the arguments, onCreate reads it back, and loadPagingBean, the override that
 * supplies pages, asks DriverApi.searchNotifications for a page of that type (10 when unset). It
 * passes a successful page through OfflineSyncManager and wraps the result again. The nested
 * adapter binds each NotificationBean to a row and picks a detail screen on click, then marks the
 * item read in memory and redraws that row. A main-thread BusEvent of type 101 calls
 * setRefreshEnabled(true) when its page type matches or either type is unset. Most methods start
 * with a Robust PatchProxy check that can replace the whole body.
 */
package com.dalveren.spx.base.ui.fragment.notification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.event.BusEvent;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.service.DriverApi;
import com.dalveren.spx.base.ui.activity.notification.ImportantNotificationActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.Single;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知列表Fragment（可以用于不同分类的Tab）
 */
public class NotificationListFragment extends BasePagingFragment<NotificationBean> {
    /**
     * Robust hot-patch hook. When a patch is loaded here, the PatchProxy.proxy calls below report
     * isSupported, and the patched result is returned in place of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    public NotificationListAdapter mAdapter;
    public int pageType = -1; // 页面类型，-1 表示未指定

    /**
     * Only page types 5 to 9 are written to the arguments. For any other value the fragment gets
     * no arguments at all, so onCreate leaves pageType at -1. For example, createWithPageType(3)
     * ends up loading with type 10, exactly like an untyped list.
     */
    public static NotificationListFragment createWithPageType(int pageType) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { new Integer(pageType) },
            null,
            changeQuickRedirect,
            true,
            13706,
            new Class[] { int.class },
            NotificationListFragment.class
        );
        if (result.isSupported) {
            return (NotificationListFragment) result.result;
        }
        NotificationListFragment fragment = new NotificationListFragment();
        if (pageType == 5
            || pageType == 6
            || pageType == 7
            || pageType == 8
            || pageType == 9) {
            Bundle args = new Bundle();
            args.putInt("page_type", pageType);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(
            new Object[] { e },
            this,
            changeQuickRedirect,
            false,
            13710,
            new Class[] { Throwable.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        // Errors are only recorded to Crashlytics here. Nothing is shown to the user by this
        // method.
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_common_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            13708,
            new Class[0],
            void.class
        ).isSupported
        ) {
            return;
        }
        mAdapter = new NotificationListAdapter();
        // Uses the two @BindView fields, so they must already be bound when initView runs. The
        // adapter is created here rather than at field declaration, so each call gets a fresh
        // instance.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(
            new Object[] { savedInstanceState },
            this,
            changeQuickRedirect,
            false,
            13707,
            new Class[] { Bundle.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing key, or arguments never set, keeps the -1 default. The value must be read
        // here, before any page load, because loadPagingBean depends on it.
        if (getArguments() != null) {
            pageType = getArguments().getInt("page_type", -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        if (PatchProxy.proxy(
            new Object[] { event },
            this,
            changeQuickRedirect,
            false,
            13711,
            new Class[] { BusEvent.class },
            void.class
        ).isSupported
        ) {
            return;
        }
        if (event.getEventType() == 101) {
            // 只刷新与当前页面类型匹配的列表
            int eventPageType = event.getPageType();
            // -1 on either side acts as a wildcard. An event for page type 6 is ignored by a
            // fragment of type 7, but it reaches both a type-6 fragment and an untyped one.
            if (eventPageType != -1 && pageType != -1 && pageType != eventPageType) {
                return;
            }
            setRefreshEnabled(true);
        }
    }

    @Override
    public Single<Result<PagingBean<NotificationBean>>> loadPagingBean(
            int startIndex,
            int pageSize,
            boolean loadMore
    ) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { new Integer(startIndex), new Integer(pageSize), new Byte(loadMore ? (byte) 1 : (byte) 0) },
            this,
            changeQuickRedirect,
            false,
            13709,
            new Class[] { int.class, int.class, boolean.class },
            Single.class
        );
        if (result.isSupported) {
            return (Single<Result<PagingBean<NotificationBean>>>) result.result;
        }
        DriverApi driverApi = ServiceProvider.getInstance().getAccountService();
        // With pageType -1 the request asks for type 10. Otherwise the stored type from 5 to 9 is
        // sent. The last argument, 2, is passed the same way on every call.
        int type = pageType != -1 ? pageType : 10;
        return driverApi
            .searchNotifications(startIndex, pageSize, type, 2)
            .doOnError(
                (e) -> {
                    if (PatchProxy.proxy(
                        new Object[] { e },
                        null,
                        changeQuickRedirect,
                        true,
                        13713,
                        new Class[] { Throwable.class },
                        void.class
                    ).isSupported
                    ) {
                        return;
                    }
                    // doOnError only logs the failure. The error still travels down the Single to
                    // whoever subscribed.
                    Logger2.error("Notification", "Failed to get notification list", e);
                }
            )
            .map(
                (response) -> {
                    PatchProxyResult mapResult = PatchProxy.proxy(
                        new Object[] { response },
                        null,
                        changeQuickRedirect,
                        true,
                        13712,
                        new Class[] { Result.class },
                        Result.class
                    );
                    if (mapResult.isSupported) {
                        return (Result<PagingBean<NotificationBean>>) mapResult.result;
                    }
                    // When the response is not a strict success, list stays null. The failed
                    // response's retcode and message are still copied into the new Result, so the
                    // caller can see the failure.
                    List<NotificationBean> list = null;
                    if (response.isStrictSuccess()) {
                        // Only the server page's items are replaced by the list OfflineSyncManager
                        // returns. The paging values of response.data are not carried into the
                        // rebuilt PagingBean, which is made from the list alone.
                        list = OfflineSyncManager.updateNotificationStatuses(response.data.getList());
                    }
                    return new Result<>(
                        PagingBean.fromList(list),
                        response.retcode,
                        response.message
                    );
                }
            );
    }

    /**
     * Row adapter for the list. Its click handling always ends by updating the clicked item in
     * place.
     */
    public static class NotificationListAdapter
            extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NotificationListAdapter() {
            super(LayoutIds.item_notification_info);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NotificationBean item) {
            if (PatchProxy.proxy(
                new Object[] { helper, item },
                this,
                changeQuickRedirect,
                false,
                13704,
                new Class[] { BaseViewHolder.class, NotificationBean.class },
                void.class
            ).isSupported
            ) {
                return;
            }
            // Type 9 with subType 14 and a non-null detail shows the pickup task total after the
            // title. For example, title "Pickup" with a total of 3 becomes "Pickup (3)". Without
            // the detail object, the plain title is used.
            if (item.getType() == 9
                    && item.getSubType() == 14
                    && item.getNotificationDetail() != null) {
                helper.setText(
                    ViewIds.tv_title,
                    item.getTitle()
                            + " ("
                            + item.getNotificationDetail().getPickupTaskTotal()
                            + ")"
                );
            } else {
                helper.setText(ViewIds.tv_title, item.getTitle());
            }
            helper.setText(ViewIds.tv_content, item.getContent());
            helper.setText(
                ViewIds.tv_time,
                FormatUtils.formatSmartDate(item.getPushTime() * 1000L)
            );
            // The dot shows only for readStatus 1. The click handler sets the status to 2, so the
            // dot disappears once the row is rebound. Type 19 never shows a dot.
            boolean showRedDot = (
                item.getReadStatus() == 1
                        && item.getType() != 19
            );
            helper.getView(ViewIds.view_red_dot).setVisibility(showRedDot ? View.VISIBLE : View.GONE);
            // In this BaseViewHolder the boolean means visible. The divider is therefore hidden on
            // the first row (position 0) and shown on every other row.
            helper.setGone(ViewIds.divider, helper.getLayoutPosition() != 0);

            // The important tag shows for priority 1, again except for type 19, which opens its
            // own important-notification screen.
            boolean isImportant = item.getPriority() == 1
                    && item.getType() != 19;

            helper.setGone(ViewIds.tv_important_tag, isImportant);

            helper.setText(
                ViewIds.tv_sub_type,
                CommonUtils.getNotificationSubTypeName(item.getSubType())
            );

            // A new listener is set on every bind and captures this item, so a recycled row always
            // acts on the item it currently shows.
            helper.itemView.setOnClickListener(
                (v) -> {
                    if (PatchProxy.proxy(
                        new Object[] { item, v },
                        this,
                        changeQuickRedirect,
                        false,
                        13705,
                        new Class[] { NotificationBean.class, View.class },
                        void.class
                    ).isSupported
                    ) {
                        return;
                    }
                    // The checks run top to bottom and the first match wins. Type 16 with subType
                    // 32 always goes to the grab-transfer screen. Other type-16 items go to the
                    // transfer-parcel screen only when FeatureToggles.isFeatureV() is true.
                    // Otherwise they fall through to NormalNotificationDetailActivity, for example
                    // type 16 with subType 40 while the toggle is off.
                    if (item.getType() == 9
                            && item.getSubType() == 14) {
                        AppModeUtils.openPickupPushDetail(
                            "from_notification_list",
                            item.getId(),
                            item,
                            item.getReadStatus()
                        );
                    } else if (item.getType() == 9
                            && item.getSubType() == 18
                    ) {
                        AppModeUtils.openLockerPushDetail(
                            item.getId(),
                            item,
                            item.getReadStatus()
                        );
                    } else if (item.getType() == 16
                            && item.getSubType() == 32
                    ) {
                        AppModeUtils.openGrabTransferNotification(
                            item.getId(),
                            item,
                            item.getReadStatus()
                        );
                    } else if (item.getType() == 16
                            && FeatureToggles.isFeatureV()
                    ) {
                        AppModeUtils.openTransferParcelNotification(
                                item.getId(),
                                item,
                                item.getReadStatus()
                        );
                    }
                    else if (item.getType() == 5
                            && item.getSubType() == 31
                    ) {
                        AppModeUtils.openLeaveNotification(
                                item.getId(),
                                item,
                                item.getReadStatus()
                        );
                    }else if (item.getType() == 9
                            && item.getSubType() == 21
                    ) {
                        AppModeUtils.openNotificationDetail(item.getId(),
                                item,
                                item.getReadStatus());
                    } else if (item.getType() == 19) {
                        ImportantNotificationActivity.start(v.getContext(), item);
                    } else {
                        NormalNotificationDetailActivity
                                .launch(
                                        v.getContext(),
                                        item
                                );
                    }
                    // Runs after whichever screen was opened. Only the in-memory bean is marked
                    // read; no request is sent from here.
                    item.setReadStatus(2);
                    updateItem(item);
                }
            );
        }

        /**
         * Linear scan that compares ids and replaces the first match through setData. Later
         * duplicates are left alone, and an id that is not in the list changes nothing.
         */
        public void updateItem(NotificationBean info) {
            if (PatchProxy.proxy(
                new Object[] { info },
                this,
                changeQuickRedirect,
                false,
                13703,
                new Class[] { NotificationBean.class },
                void.class
            ).isSupported
            ) {
                return;
            }
            List<NotificationBean> list = getData();
            for (int i = 0; i < list.size(); i++) {
                if (info.getId() == list.get(i).getId()) {
                    setData(i, info);
                    break;
                }
            }
        }
    }
}
