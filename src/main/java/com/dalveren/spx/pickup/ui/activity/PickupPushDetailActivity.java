/*
 * Shows the pickup tasks attached to one push notification. start packs the notification and a
 * caller tag into the intent, and onCreate reads them back. onCreate then fills the header from
 * the notification and hands the list views plus a row adapter to the paging base class. The base
 * class calls loadPagingBean, which fetches all tasks for the stored notification id in one
 * request. TaskDetailAdapter binds each task row and also writes that task's push time into the
 * shared header time view. Each method first offers the call to PatchProxy.proxy and returns early
 * when the result reports isSupported.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.push.PickUpTaskNotificationDetail;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.databinding.ActivityPickupNotificationDetailBinding;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;

import java.util.List;

/**
 * Registered under this router path, so the screen can be opened by path as well as through start.
 */
@Route(path = "/pickup/PickupPushDetailActivity")
public class PickupPushDetailActivity extends BaseViewBindingPagingActivity<PickUpTaskNotificationDetail, ActivityPickupNotificationDetailBinding> {
    /**
     * Redirect hook passed to the PatchProxy.proxy calls of the outer class, including the mapping
     * lambda inside loadPagingBean.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationBean notificationBean;
    /**
     * Caller tag from the "from" extra; only the value from_system_notification_and_pop_window
     * changes behaviour, by leaving the task count out of the title.
     */
    public String sourceFrom;
    /**
     * Id that loadPagingBean sends to the service; it is 0 when the intent lacks the extra.
     */
    public long notificationId;

    /**
     * notificationBean must not be null because its id is read here. Both the id and the whole
     * bean travel as extras so onCreate can restore them.
     */
    public static void start(@NonNull Context context, String sourceFrom, @NonNull NotificationBean notificationBean) {
        if (PatchProxy.proxy(new Object[]{context, sourceFrom, notificationBean}, null, changeQuickRedirect, true, 23492, new Class[]{Context.class, String.class, NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(context, PickupPushDetailActivity.class);
        intent.putExtra("from", sourceFrom);
        intent.putExtra("notification_id", notificationBean.getId());
        intent.putExtra("notification_bean", notificationBean);
        context.startActivity(intent);
    }

    @Override
    public Single<Result<PagingBean<PickUpTaskNotificationDetail>>> loadPagingBean(int page, int pageSize, boolean isRefresh) {
        // page, pageSize and isRefresh are boxed for the proxy, with the boolean passed as a Byte
        // of 1 or 0, but the request below does not use them.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(page), Integer.valueOf(pageSize), Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23496, new Class[]{Integer.TYPE, Integer.TYPE, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // Fetches the notification's tasks in a single call, with notificationId narrowed to int
        // for the service. onPagingConfigure sets the page size to Integer.MAX_VALUE so this one
        // response stands for the whole list.
        return NetworkManager.getInstance().getShortTimeoutService()
                .getPickUpNotificationPickupTaskDetails((int) notificationId)
                .map(result -> {
                    PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 23497, new Class[]{Result.class}, Result.class);
                    if (proxyResult1.isSupported) {
                        return (Result) proxyResult1.result;
                    }

                    // Only a strict success becomes a paging bean: the raw list is wrapped by
                    // PagingBean.fromList with code 0. Any other outcome maps to a Result built
                    // from null, and the original result's fields are not carried over.
                    if (result.isStrictSuccess()) {
                        List data = (List) result.data;
                        return new Result<>(PagingBean.fromList(data), 0);
                    } else {
                        return new Result<>(null);
                    }
                });
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<PickUpTaskNotificationDetail> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 23494, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }

        // The load ignores paging, so one unbounded page plus end-on-refresh sets the helper up to
        // take the first load as the complete list.
        builder.setPageSize(Integer.MAX_VALUE);
        builder.setEndOnRefresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23493, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // createBegin and createEnd bracket all of onCreate for the lifecycle monitor.
        // getBinding() is used only after super.onCreate has run.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Extras are read before the header and paging are set up, because bindNotificationHeader
        // and loadPagingBean both depend on these fields.
        sourceFrom = getIntent().getStringExtra("from");
        notificationId = getIntent().getLongExtra("notification_id", 0L);
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        bindNotificationHeader();
        // tvTime is handed to the adapter, which overwrites it with the push time of each row it
        // binds.
        initPaging(getBinding().swipeRefreshLayout, getBinding().taskList, new TaskDetailAdapter(getBinding().tvTime));
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Fills the title and content from notificationBean; with no bean, the header keeps whatever
     * the layout shows.
     */
    public final void bindNotificationHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23495, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //Validation
        if (notificationBean == null) {
            return;
        }

        // From the system notification or pop window, the title is shown as is. From anywhere
        // else, the task total is appended: title "Pickup" with 3 tasks gives "Pickup (3)". With
        // no notification detail, the title is not set at all.
        if ("from_system_notification_and_pop_window".equals(sourceFrom)) {
            getBinding().tvTitle.setText(notificationBean.getTitle());
        } else {
            if (notificationBean.getNotificationDetail() != null) {
                int taskCount = notificationBean.getNotificationDetail().getPickupTaskTotal();
                getBinding().tvTitle.setText(notificationBean.getTitle() + " (" + taskCount + ")");
            }
        }

        // Content is the notification body, then a blank line, then a fixed explanatory string
        // resource.
        StringBuilder sb = new StringBuilder(notificationBean.getBody());
        sb.append("\n").append("\n").append(getString(StringResourceIds.pickup_push_detail_list_content));
        getBinding().tvContent.setText(sb.toString());
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23499, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each lifecycle override wraps its super call in begin and end markers for the lifecycle
        // monitor, with begin before super and end after it.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23500, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23498, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Binds one task per row, hiding empty fields and toggling two spacer views so that spacers
     * appear only between visible fields. Rows are recycled, so each branch below sets visibility
     * explicitly instead of relying on the layout default.
     */
    public static class TaskDetailAdapter extends BaseQuickAdapter<PickUpTaskNotificationDetail, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Header time view outside the list, shared by all rows.
         */
        public TextView timeView;

        public TaskDetailAdapter(TextView timeView) {
            super(LayoutIds.pickup_push_task_detail_list);
            this.timeView = timeView;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, PickUpTaskNotificationDetail item) {
            if (PatchProxy.proxy(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 23491, new Class[]{BaseViewHolder.class, PickUpTaskNotificationDetail.class}, Void.TYPE).isSupported) {
                return;
            }
            // The pup name wins over the seller name; when both are empty, the name line is
            // hidden.
            if (TextUtils.isEmpty(item.getPupName()) && TextUtils.isEmpty(item.getSellerName())) {
                baseViewHolder.getView(ViewIds.tv_pup_name).setVisibility(View.GONE);
            } else {
                ((TextView) baseViewHolder.getView(ViewIds.tv_pup_name)).setText(TextUtils.isEmpty(item.getPupName()) ? item.getSellerName() : item.getPupName());
                baseViewHolder.getView(ViewIds.tv_pup_name).setVisibility(View.VISIBLE);
            }

            // first_empty_view goes with the task number. With no number it is hidden; otherwise
            // it copies the name line's visibility, so it shows only when both name and number are
            // present. This depends on the name block above having already set that visibility for
            // this row.
            if (TextUtils.isEmpty(item.getPickupTaskId())) {
                baseViewHolder.getView(ViewIds.tv_task_number).setVisibility(View.GONE);
                baseViewHolder.getView(ViewIds.first_empty_view).setVisibility(View.GONE);
            } else {
                ((TextView) baseViewHolder.getView(ViewIds.tv_task_number)).setText(item.getPickupTaskId());
                baseViewHolder.getView(ViewIds.tv_task_number).setVisibility(View.VISIBLE);
                baseViewHolder.getView(ViewIds.first_empty_view).setVisibility(baseViewHolder.getView(ViewIds.tv_pup_name).getVisibility());
            }

            // second_empty_view shows only when an address is present and either the task number
            // or the name is visible. For example, address only gives no spacer, while name plus
            // address gives one.
            if (TextUtils.isEmpty(item.getPupAddress()) && TextUtils.isEmpty(item.getSellerAddress())) {
                baseViewHolder.getView(ViewIds.tv_address).setVisibility(View.GONE);
                baseViewHolder.getView(ViewIds.second_empty_view).setVisibility(View.GONE);
            } else {
                ((TextView) baseViewHolder.getView(ViewIds.tv_address)).setText(TextUtils.isEmpty(item.getPupAddress()) ? item.getSellerAddress() : item.getPupAddress());
                baseViewHolder.getView(ViewIds.tv_address).setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(ViewIds.tv_task_number).getVisibility() == View.VISIBLE || baseViewHolder.getView(ViewIds.tv_pup_name).getVisibility() == View.VISIBLE) {
                    baseViewHolder.getView(ViewIds.second_empty_view).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(ViewIds.second_empty_view).setVisibility(View.GONE);
                }
            }
            // pushTimestamp is scaled by 1000 before formatting, so 1,700,000,000 becomes
            // 1,700,000,000,000 milliseconds. This runs for each bound row, so the header shows
            // the time of whichever row was bound last.
            timeView.setText(FormatUtils.formatDate(item.getPushTimestamp() * 1000L, "yyyy-MM-dd HH:mm"));
        }
    }
}
