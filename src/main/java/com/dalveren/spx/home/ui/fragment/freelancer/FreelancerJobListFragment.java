/*
 * Shows a paged list of freelancer job notifications for one page type and hands each loaded page
 * to BasePagingFragment's paging helper. newInstance stores the page type in the arguments and
 * onCreate reads it back, so pageType must be set before initView passes it to JobListAdapter.
 * Pages come from HomeNetworkManager's getJobList. Each strictly successful response also posts
 * the pending, accepted and finished totals on EventBus. A TwoIntEvent with code 103 reloads the
 * list, and the adapter picks which row views to show from the same page type.
 */
package com.dalveren.spx.home.ui.fragment.freelancer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.home.bean.freelancer.BriefFreelancerJobEntity;
import com.dalveren.spx.home.bean.freelancer.FreelancerJobInfo;
import com.dalveren.spx.home.event.FreelancerJobNumsEntity;

import com.dalveren.spx.base.event.TwoIntEvent;

import com.dalveren.spx.home.network.HomeNetworkManager;

import com.dalveren.spx.home.helper.NotificationReadHelper;
import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.Single;

import java.util.List;

import com.dalveren.spx.home.repo.FreelancerJobConfirmRepository;

import org.greenrobot.eventbus.EventBus;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

public class FreelancerJobListFragment extends BasePagingFragment<BriefFreelancerJobEntity> {
    /**
     * Read by each PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns the redirected result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(HomeViewIds.tv_pending_tip)
    public TextView mTvPendingTip;
    @BindView(HomeViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(HomeViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    // Page type 1 shows the pending tip, page type 2 shows the job time tag
    public int pageType = 1;

    /**
     * Builds the fragment with pageType in its arguments bundle rather than a constructor field,
     * so onCreate can read it back; for example, newInstance(2) gives a list that shows job time
     * tags.
     */
    public static FreelancerJobListFragment newInstance(int pageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageType},null,changeQuickRedirect,true,4151,new Class[]{Integer.TYPE},FreelancerJobListFragment.class);
        if (proxyResult.isSupported){
            return (FreelancerJobListFragment)proxyResult.result;
        }
        FreelancerJobListFragment fragment = new FreelancerJobListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate, or every instance falls back to page type
        // 1.
        bundle.putInt("freelancer_job_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Single<Result<PagingBean<BriefFreelancerJobEntity>>> loadPagingBean(int page, int number, boolean control) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page,number,new Byte(control ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,4155,new Class[]{Integer.TYPE,Integer.TYPE,Boolean.TYPE},Single.class);
        if (proxyResult.isSupported){
            return (Single<Result<PagingBean<BriefFreelancerJobEntity>>>)proxyResult.result;
        }
        // Passes the paging helper's page and number straight through and adds this fragment's
        // pageType, so each page type asks the server for its own list.
        return HomeNetworkManager.getInstance().getApi().getJobList(page, number, pageType)
                .map(result -> {
                    PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[]{result},null,changeQuickRedirect,true,4157,new Class[]{Result.class},Result.class);
                    if (patchProxyResult1.isSupported){
                        return (Result)patchProxyResult1.result;
                    }
                    // On a result that isn't a strict success, no totals are posted and a null
                    // list goes to PagingBean.fromList, while retcode and message are carried over
                    // so the paging layer still sees the failure.
                    List<BriefFreelancerJobEntity> list = null;
                    if (result.isStrictSuccess()) {
                        // Totals go out on every successful page load, not only the first, so
                        // listeners get counts as fresh as the latest request.
                        EventBus.getDefault().post(new FreelancerJobNumsEntity(result.data.getPendingTotal(), result.data.getAcceptedTotal(), result.data.getFinishedTotal()));
                        list = result.data.getList();
                    }
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
                });
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<BriefFreelancerJobEntity> data) {
        if (PatchProxy.proxy(new Object[]{pagingType,data},this,changeQuickRedirect,false,4154,new Class[]{PagingType.class,PagingBean.class},Void.TYPE).isSupported){
            return;
        }
        super.onSuccess(pagingType, data);
        // The tip is shown only on page type 1 with a non-empty list; the check follows
        // super.onSuccess, so it reads the list state after the base class has handled this page.
        if (pageType == 1 && !isListEmpty()) {
            mTvPendingTip.setVisibility(View.VISIBLE);
            // Focus is requested in a runnable posted to the view's queue, so it runs after the
            // visibility change above has been handled.
            mTvPendingTip.post(() -> {
                if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4158,new Class[0],Void.TYPE).isSupported){
                    return;
                }
                mTvPendingTip.requestFocus();
            });
        } else {
            // Any other page type, or page type 1 with an empty list, hides the tip.
            mTvPendingTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_freelancer_job_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4153,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The adapter gets pageType here, and the tip starts hidden until a successful load
        // decides whether to show it.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, new JobListAdapter(pageType));
        mTvPendingTip.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,4152,new Class[]{Bundle.class},Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 1; without any arguments the field keeps its default,
            // which is also 1.
            pageType = getArguments().getInt("freelancer_job_page_type", 1);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,4156,new Class[]{BaseEvent.class},Void.TYPE);
        if (proxyResult.isSupported) return;
        // Only TwoIntEvent is handled. For example, code 103 with arg 2 reloads only page-type-2
        // lists, while arg -1 reloads all of them.
        if (event instanceof TwoIntEvent) {
            final TwoIntEvent msg = (TwoIntEvent) event;
            final int arg = msg.getArg();
            // Event 103 asks for a reload; arg -1 targets every page type
            if (msg.getEvent() == 103
                    && (arg == -1 || arg == pageType)) {
                refreshPaging();
            }
        }
    }

    /**
     * Binds each job entity to one item_freelancer_job row; pageType decides whether the row shows
     * push time or an in-progress tag.
     */
    public static class JobListAdapter extends BaseQuickAdapter<BriefFreelancerJobEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int pageType;

        public JobListAdapter(int pageType) {
            super(LayoutIds.item_freelancer_job);
            this.pageType = pageType;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BriefFreelancerJobEntity item) {
            if (PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,4149,new Class[]{BaseViewHolder.class,Object.class},Void.TYPE).isSupported){
                return;
            }
            bindItem(helper, item);
        }

        public void bindItem(@NonNull BaseViewHolder holder, BriefFreelancerJobEntity entity) {
            if (PatchProxy.proxy(new Object[]{holder,entity},this,changeQuickRedirect,false,4148,new Class[]{BaseViewHolder.class,BriefFreelancerJobEntity.class},Void.TYPE).isSupported){
                return;
            }
            // Start and end times are multiplied by 1000L into milliseconds before formatting; for
            // example, 3600 becomes 3600000, and the long literal keeps the product in long
            // arithmetic.
            holder.setText(HomeViewIds.tv_job_title, entity.getNotificationTitle());
            holder.setText(HomeViewIds.tv_job_period,
                    holder.itemView.getContext().getString(HomeStringIds.format_freelancer_job_time,
                            FormatUtils.formatRangeWithSeparator(entity.getStartTime() * 1000L, entity.getEndTime() * 1000L, " ~ ",
                                    "dd/MM/yyyy HH:mm")));
            TextView tvPushTime = holder.getView(HomeViewIds.tv_push_time);
            TextView tvJobTag = holder.getView(HomeViewIds.tv_job_tag);
            // Page type 2 hides the push time and shows the tag only while JobTimeUtils reports
            // the start-to-end range as in progress.
            if (pageType == 2) {
                tvPushTime.setVisibility(View.GONE);
                tvJobTag.setVisibility(com.dalveren.spx.home.utils.JobTimeUtils.isInProgress(entity.getStartTime() * 1000L,
                        entity.getEndTime() * 1000L) ? View.VISIBLE : View.GONE);
            } else {
                // Other page types always show the push time and never the tag. Both views are set
                // in both branches, so a recycled row keeps no state from a different page type.
                tvPushTime.setVisibility(View.VISIBLE);
                tvJobTag.setVisibility(View.GONE);
                tvPushTime.setText(FormatUtils.formatDateTimeMinute(entity.getJobPushTime()));
            }
            // The listener is set again on every bind and replaces the earlier one, so a recycled
            // row opens the notification of the entity it now shows.
            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{entity,v},null,changeQuickRedirect,true,4150,new Class[]{BriefFreelancerJobEntity.class,View.class},Void.TYPE).isSupported){
                    return;
                }
                NotificationReadHelper.openNotification(entity.getNotificationId(), null, entity.getReadStatus());
            });
        }
    }
}
