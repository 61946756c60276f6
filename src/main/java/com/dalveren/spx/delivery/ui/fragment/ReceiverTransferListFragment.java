/*
 * Pages through receiver transfer records from the delivery service. It uses the same layout as
 * the person transfer list, but with a scan action in place of the add action. requestPage feeds
 * pages to TransferListAdapter, whose rows open parcel details through an IDeliveryProvider looked
 * up in initView. initView then calls initViews, which relabels both action areas and wires them
 * to openReceiveScan. A global layout listener re-measures the header on every layout and replaces
 * the app bar offset listener, so the visible action button follows the current header height;
 * TransferRefreshEvent calls refresh(true).
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.databinding.DeliveryFramgentPersonTransferListBinding;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.bean.tansfer.ReceiverTransferListResp;

import event.TransferRefreshEvent;

import util.LocaleUtils;
import util.MoneyFormatter;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiManager;

import res.R;

import widget.TransferStatusHelper;

import provider.ProviderManager;

public class ReceiverTransferListFragment extends BaseViewBindingPagingFragment<ReceiverTransferListResp, DeliveryFramgentPersonTransferListBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TransferListAdapter adapter;
    /**
     * Set in initView from ProviderManager and may stay null. When it is null, row taps and the
     * scan button do nothing.
     */
    public IDeliveryProvider provider;
    /**
     * Unlike the person list's listener, this one stays registered for every layout until
     * onDestroyView removes it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static ReceiverTransferListFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 10292, new Class[]{}, ReceiverTransferListFragment.class);
        if (proxyResult.isSupported) {
            return (ReceiverTransferListFragment) proxyResult.result;
        }
        return new ReceiverTransferListFragment();
    }

    @Override
    public Single<Result<PagingResp<ReceiverTransferListResp>>> requestPage(int page, int pageSize, boolean isLoadMore) {
        // Same boxing of isLoadMore as the person list; only page and pageSize reach
        // getReceiverTransferList.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, pageSize, Byte.valueOf(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10298, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingResp<ReceiverTransferListResp>>>) proxyResult.result;
        }
        return ApiManager.getInstance().getDeliveryService().getReceiverTransferList(page, pageSize);
    }

    /**
     * Reuses the person-transfer row layout, so the view ids keep person-list names: the
     * order-number view shows the shipment id here.
     */
    public class TransferListAdapter extends BaseQuickAdapter<ReceiverTransferListResp, BaseViewHolder> {
        public TransferListAdapter() {
            super(R.layout.delivery_item_person_transfer_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReceiverTransferListResp item) {
            Context context = helper.itemView.getContext();

            String orderShipment = item.getShipmentId();
            helper.setText(R.id.tv_transfer_order_num, orderShipment);

            String relationStatus = item.getTransferor();
            // The transferor line is hidden when the value is null or empty and shown again
            // otherwise, so a recycled row never keeps a name from an earlier item.
            if (TextUtils.isEmpty(relationStatus)) {
                helper.setVisible(R.id.tv_transfer_receiver, false);
            } else {
                helper.setVisible(R.id.tv_transfer_receiver, true);
                String receiverStr = context.getString(R.string.transferor, item.getTransferor());
                helper.setText(R.id.tv_transfer_receiver, receiverStr);
            }

            // A receive time of 0 or less counts as not yet received and shows the default text. A
            // positive timestamp is formatted into transfer_receive_time instead.
            if (item.getTransferReceiveTime() > 0) {
                String requestTimeStr = context.getString(R.string.transfer_receive_time, MoneyFormatter.formatTime(item.getTransferReceiveTime()));
                helper.setText(R.id.tv_transfer_request_time, requestTimeStr);
            } else {
                String requestTimeStr = context.getString(R.string.transfer_receive_time_default);
                helper.setText(R.id.tv_transfer_request_time, requestTimeStr);
            }
            ExpandableTextView expandableTextView = helper.getView(R.id.tv_transfer_reason);
            expandableTextView.setContent(context.getString(R.string.transfer_reason) + ":" + item.getTransferReason(LocaleUtils.getLanguage()));
            // Rows here use setRelationStatus on the relation status, not the transfer-status
            // setter the person list uses.
            TransferStatusHelper.setRelationStatus(helper.getView(R.id.tv_transfer_status), item.getRelationStatus());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A relation status of 4 gives complete_transfer, and any other value gives
                    // incomplete_transfer. 来源状态 is passed as the last argument of
                    // openParcelDetail.
                    String 来源状态 = item.getRelationStatus() == 4 ? "complete_transfer" : "incomplete_transfer";
                    // Checked at click time, because the fragment may be detached, or the provider
                    // missing, by the time the row is tapped.
                    if (ReceiverTransferListFragment.this.provider != null && ReceiverTransferListFragment.this.getContext() != null) {
                        ReceiverTransferListFragment.this.provider.openParcelDetail(ReceiverTransferListFragment.this.getContext(), item.getShipmentId(), 来源状态);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10294, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.initView();

        adapter = new TransferListAdapter();
        setupPaging(getBinding().recyclerView, getBinding().refreshLayout, adapter);
        // The provider is looked up before initViews runs; the click handlers read this field
        // later.
        provider = ProviderManager.getProvider(IDeliveryProvider.class);

        initViews();
    }

    public final void initViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10295, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        getBinding().layoutAction.setOnClickListener((view) -> {
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10301, new Class[]{View.class}, Void.TYPE);
            if (proxyResult1.isSupported) {
                return;
            }
            openReceiveScan();
        });
        getBinding().layoutActionCollapsed.setOnClickListener((view) -> {
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10300, new Class[]{View.class}, Void.TYPE);
            if (proxyResult1.isSupported) {
                return;
            }
            openReceiveScan();
        });

        // Both action areas come from the shared layout, so each is given the receive label and
        // the scan icon here.
        getBinding().tvAction.setText(R.string.receive_transfer_parcel);
        getBinding().ivAction.setImageResource(R.drawable.ic_deliver_ic_scan_red);

        getBinding().tvActionCollapsed.setText(R.string.receive_transfer_parcel);
        getBinding().ivActionCollapsed.setImageResource(R.drawable.ic_deliver_ic_scan_red);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Holds the offset listener currently on the app bar. Each layout pass removes it
            // before adding one built with the fresh height, so listeners never pile up.
            private AppBarLayout.OnOffsetChangedListener offsetListener;

            @Override
            public void onGlobalLayout() {
                // Read on every layout, so a header whose height changes after the first pass
                // still gives the correct threshold.
                final int measuredHeight = getBinding().layoutHeader.getMeasuredHeight();
                if (offsetListener != null) {
                    getBinding().appBarLayout.removeOnOffsetChangedListener(offsetListener);
                }
                offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Header action while the header is visible, collapsed action once it is scrolled away
                        boolean isShowButton = (verticalOffset > -measuredHeight);
                        // With a 120px header, an offset of -119 still shows the header action,
                        // while -120 or below shows the collapsed one.
                        getBinding().layoutAction.setVisibility(isShowButton ? View.VISIBLE : View.GONE);
                        getBinding().layoutActionCollapsed.setVisibility(isShowButton ? View.GONE : View.VISIBLE);
                    }
                };
                getBinding().appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        };
        getBinding().appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void openReceiveScan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10296, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Returns before tracking the click when the fragment is detached or no provider was
        // found.
        if (getContext() == null || provider == null) {
            return;
        }
        BaseFragment.trackClick("lm_transfer_list_receive_btn");

        // Opens the multiple-scan screen with the source string "receive".
        NewMultipleScanActivity.launchFromSource(getActivity(), "receive");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TransferRefreshEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10299, new Class[]{TransferRefreshEvent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Called on the main thread through the event bus, like the person list, so the list can
        // update its views directly.
        refresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10293, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10297, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Stops the re-measuring on every layout once the view is gone.
        getBinding().appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }
}
