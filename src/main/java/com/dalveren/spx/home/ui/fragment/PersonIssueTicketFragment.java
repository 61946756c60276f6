/*
 * Lists the driver's issue tickets of one sub type in a pull-to-refresh paged list and opens a
 * ticket's progress screen when a row is tapped. newInstance stores the sub type in the arguments,
 * onCreate copies it into ticketSubType, and fetchPagingResp sends it with every page request to
 * searchTickets. An IssueFlagEvent delivered on the main thread can turn refreshing back on.
 */
package com.dalveren.spx.home.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.home.databinding.FragmentCommonRecyclerviewBinding;
import com.dalveren.spx.home.ui.adapter.PersonIssueTicketAdapter;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonIssueTicketFragment extends BaseViewBindingPagingFragment<IssueTicketBean, FragmentCommonRecyclerviewBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ticket sub type sent with every search. It stays 0 when the fragment has no arguments.
     */
    public int ticketSubType;

    /**
     * Create the fragment through this method rather than the constructor. The sub type lives in
     * the arguments bundle under ticket_sub_type, so it survives the fragment being re-created and
     * is read back in onCreate.
     */
    public static PersonIssueTicketFragment newInstance(int ticketSubType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketSubType}, (Object)null, changeQuickRedirect, true, 20914, new Class[]{Integer.TYPE}, PersonIssueTicketFragment.class);
        if (proxyResult.isSupported) {
            return (PersonIssueTicketFragment) proxyResult.result;
        }
        PersonIssueTicketFragment fragment = new PersonIssueTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ticket_sub_type", ticketSubType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        PersonIssueTicketAdapter adapter = new PersonIssueTicketAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored when the fragment has no activity, because starting the
                // progress screen needs one. A null item at the tapped position is also ignored.
                if (PersonIssueTicketFragment.this.getActivity() != null) {
                    IssueTicketBean data = (IssueTicketBean)adapter.getItem(position);
                    if (null != data) {
                        // Pairs the tapped ticket with the shipment ID from its additional data,
                        // which is what the progress screen receives.
                        IssueTicketOrderBean orderBean = new IssueTicketOrderBean(data.getAdditional().getShipmentId(), data);
                        IssueTicketProgressActivity.start(PersonIssueTicketFragment.this.getActivity(), orderBean);
                    }
                }
            }
        });
        this.initPagingHelper(this.createBinding().swipeRefreshLayout, this.createBinding().recyclerView, adapter);
        // getEmptyView is dereferenced right after initPagingHelper, so that setup must already
        // have given the adapter an empty view. Its label is then set to the no-ticket text.
        TextView emptyView = (TextView)adapter.getEmptyView().findViewById(ViewIds.tv_empty);
        emptyView.setText(StringResourceIds.no_ticket);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20915, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads back the value newInstance stored. getInt returns 0 if a non-null bundle lacks the
        // key.
        if (this.getArguments() != null) {
            this.ticketSubType = this.getArguments().getInt("ticket_sub_type");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IssueFlagEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20918, new Class[]{IssueFlagEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an enabled flag has any effect: it re-enables pull-to-refresh. A disabled flag
        // leaves the current setting alone rather than switching refresh off.
        if (event.isEnabled()) {
            this.setRefreshEnabled(true);
        }
    }


    @Override
    public Single<Result<PagingResp<IssueTicketBean>>> fetchPagingResp(int page, int pageSize, boolean isRefresh) {
        // Builds the search params from the page, the page size, null as the third argument and
        // the stored sub type. isRefresh is not used, so a refresh and a normal load of the same
        // page send the same request.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, pageSize, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20917, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        IssueTicketParams params = SearchTicketParams.createTicketParams(page, pageSize, null, this.ticketSubType);
        return ServiceProvider.getInstance().getDriverService().searchTickets(params);
    }
}
