/*
 * Shows transfer records from the delivery service's person transfer list as a paged,
 * pull-to-refresh list, with a button that opens the add-transfer screen. The paging base class
 * calls requestPage for each page and binds the results through TransferListAdapter, whose rows
 * open the transfer detail screen when tapped. initView must run first: it creates the adapter,
 * sets up paging, and registers a one-time layout listener that later switches between the header
 * action button and the collapsed one as the app bar scrolls. A TransferRefreshEvent calls
 * refresh(true), and onDestroyView unregisters the layout listener.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.bean.tansfer.GetPersonTransferListResp;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailActivity;

import event.TransferRefreshEvent;

import util.LocaleUtils;
import util.MoneyFormatter;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiManager;

import res.R;

import widget.TransferStatusHelper;

public class PersonTransferListFragment extends BaseViewBindingPagingFragment<GetPersonTransferListResp, DeliveryFramgentPersonTransferListBinding> {

    /**
     * Static handle passed to every PatchProxy.proxy call in this class, together with a different
     * integer for each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView and handed to setupPaging, so it stays null until initView has run.
     */
    public TransferListAdapter adapter;
    /**
     * Kept in a field so onDestroyView can unregister the same instance if the first layout never
     * happened.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static PersonTransferListFragment newInstance() {
        // When PatchProxy reports isSupported, its result replaces the method body; otherwise the
        // method runs as written. Every method below starts with this same check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 10282, new Class[]{}, PersonTransferListFragment.class);
        if (proxyResult.isSupported) {
            return (PersonTransferListFragment) proxyResult.result;
        }
        return new PersonTransferListFragment();
    }

    @Override
    public Single<Result<PagingResp<GetPersonTransferListResp>>> requestPage(int page, int pageSize, boolean isLoadMore) {
        // isLoadMore is boxed as Byte 1 or 0 for the argument array, while the declared parameter
        // type stays boolean.class. Only page and pageSize reach the service, so a load-more
        // request fetches the same way as a first page.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, pageSize, Byte.valueOf(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10288, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingResp<GetPersonTransferListResp>>>) proxyResult.result;
        }
        return ApiManager.getInstance().getDeliveryService().getPersonTransferList(page, pageSize);
    }

    /**
     * Non-static inner class, so the row click handler can reach the fragment's context; each
     * GetPersonTransferListResp fills one delivery_item_person_transfer_list row.
     */
    public class TransferListAdapter extends BaseQuickAdapter<GetPersonTransferListResp, BaseViewHolder> {
        public TransferListAdapter() {
            super(R.layout.delivery_item_person_transfer_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final GetPersonTransferListResp item) {
            Context context = helper.itemView.getContext();

            // The order count and the creation time fill placeholders in localized string
            // resources; ctime goes through MoneyFormatter.formatTime first.
            String orderNumStr = context.getString(R.string.transfer_order_num, item.getTotalOrders());
            helper.setText(R.id.tv_transfer_order_num, orderNumStr);

            String requestTimeStr = context.getString(R.string.transfer_request_time, MoneyFormatter.formatTime(item.getCtime()));
            helper.setText(R.id.tv_transfer_request_time, requestTimeStr);

            ExpandableTextView expandableTextView = helper.getView(R.id.tv_transfer_reason);
            // The reason is fetched in the current app language and prefixed with the localized
            // label and a colon.
            expandableTextView.setContent(context.getString(R.string.transfer_reason) + ":" + item.getTransferReason(LocaleUtils.getLanguage()));

            TransferStatusHelper.setTransferStatus(helper.getView(R.id.tv_transfer_status), item.getTransferStatus(), true);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so each listener captures its own row's record; rebinding a
                    // recycled row installs a new listener with the new transfer id.
                    TransferDetailActivity.start(PersonTransferListFragment.this.getContext(), item.getTransferId());
                }
            });
        }
    }

    @Override
    public void initView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10284, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.initView();

        adapter = new TransferListAdapter();
        // The adapter must exist before setupPaging receives it, which is why it is created just
        // above.
        setupPaging(getBinding().recyclerView, getBinding().refreshLayout, adapter);

        initListeners();
    }

    public final void initListeners() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10285, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Both action areas call openAddTransfer; the offset listener below keeps only one of them
        // visible at a time.
        getBinding().layoutAction.setOnClickListener((view) -> {
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10291, new Class[]{View.class}, Void.TYPE);
            if (proxyResult1.isSupported) {
                return;
            }
            openAddTransfer();
        });
        getBinding().layoutActionCollapsed.setOnClickListener((view) -> {
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10290, new Class[]{View.class}, Void.TYPE);
            if (proxyResult1.isSupported) {
                return;
            }
            openAddTransfer();
        });

        // The header height is known only after layout, so it is read in the first global layout
        // callback. That callback unregisters itself, so the offset listener is added just once,
        // with that first measured height.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int measuredHeight = getBinding().layoutHeader.getMeasuredHeight();
                getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Header action while the header is visible, collapsed action once it is scrolled away
                        boolean isShowButton = (verticalOffset > -measuredHeight);
                        // AppBarLayout offsets run from 0 down to minus the scroll range. With a
                        // 200px header, an offset of -150 keeps the header action visible, and
                        // -200 fails the strict check and shows the collapsed action.
                        getBinding().layoutAction.setVisibility(isShowButton ? View.VISIBLE : View.GONE);
                        getBinding().layoutActionCollapsed.setVisibility(isShowButton ? View.GONE : View.VISIBLE);
                    }
                });
            }
        };
        getBinding().appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void openAddTransfer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10286, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Without a context the fragment is detached, so the click is neither tracked nor acted
        // on.
        if (getContext() == null) {
            return;
        }
        BaseFragment.trackClick("lm_transfer_list_add_btn");
        AddTransferParcelActivity.start(getActivity(), null);
    }

    /**
     * Runs on the main thread, so refresh(true) can update the list and its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TransferRefreshEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10289, new Class[]{TransferRefreshEvent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        refresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10283, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10287, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // If the first layout already ran, the listener has removed itself and this call changes
        // nothing. Otherwise it stops the listener from firing on a destroyed view.
        getBinding().appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }
}
