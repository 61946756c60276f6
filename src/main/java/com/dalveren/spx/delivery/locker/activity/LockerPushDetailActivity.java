/*
 * Shows one locker push notification and the locker return task it refers to. onCreate reads a
 * notification id and a serialized NotificationBean from the intent and fills the title and
 * content. It then hands the refresh layout, the list and a row adapter to the base paging setup.
 * Each page load fetches the task detail for that id and wraps it as a one-item page. The adapter
 * binds locker name and address per row and writes the push time into a separate text view outside
 * the list. Lifecycle overrides wrap their super calls in ActivityLifecycleManager begin and end
 * markers.
 */
package com.dalveren.spx.delivery.locker.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.bean.LockerTaskNotificationDetail;
import com.dalveren.spx.delivery.databinding.ActivityLockerNotificationDetailBinding;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/delivery/LockerPushDetailActivity")
public class LockerPushDetailActivity extends BaseViewBindingPagingActivity<LockerTaskNotificationDetail, ActivityLockerNotificationDetailBinding> {
    public long notificationId;
    public NotificationBean notificationBean;

    public final void showNotification() {
        // A missing notification_bean extra leaves the title and content views as they were.
        if (notificationBean == null) {
            return;
        }
        getBinding().titleText.setText(notificationBean.getTitle());
        getBinding().content.setText(notificationBean.getContent());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin marker comes before super.onCreate and the end marker after paging is set up,
        // so the measured span covers the whole creation.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent.
        notificationId = getIntent().getLongExtra("notification_id", 0L);
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        showNotification();
        initPaging(getBinding().swipeRefreshLayout, getBinding().taskList, new LockerDetailAdapter(getBinding().time));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public Single<Result<PagingBean<LockerTaskNotificationDetail>>> loadPagingBean(int offset, int count, boolean isRefresh) {
        return NetworkServices.getInstance().getDeliveryService()
                .getLockerReturnTaskNotification((int) notificationId).map(result -> {
                    if (result.isStrictSuccess()) {
                        LockerTaskNotificationDetail detail = result.data;
                        List<LockerTaskNotificationDetail> list = new ArrayList<>();
                        list.add(detail);
                        // On strict success, the single detail is wrapped as a one-item page with
                        // code 0. Any other result is passed on with its own code and message.
                        return new Result<>(PagingBean.fromList(list), 0);
                    }
                    return Result.convertToNewResult(result);
                });
    }

    public static class LockerDetailAdapter extends BaseQuickAdapter<LockerTaskNotificationDetail, BaseViewHolder> {

        public TextView timeTextView;
        public LockerDetailAdapter(TextView time) {
            super(LayoutIds.locker_push_task_detail_list);
            this.timeTextView = time;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LockerTaskNotificationDetail item) {
            ((TextView) helper.getView(ViewIds.tv_locker_name)).setText(item.getLockerName());
            ((TextView) helper.getView(ViewIds.tv_locker_address)).setText(item.getLockerAddress());
            // The timestamp is in seconds and is multiplied by 1000 to get milliseconds; every
            // bound row overwrites this one shared text view, so it shows the time of the last row
            // bound.
            timeTextView.setText(FormatUtils.formatDate(item.getPushTimestamp() * 1000L, "yyyy-MM-dd HH:mm"));
        }
    }
}
