/*
 * Lists the transfers handed to the current user as a paged, pull-to-refresh list, with a receive
 * button that starts taking the parcels over. It uses the same binding class and item layout as
 * the person transfer list. initListeners therefore sets the receive text and icon on both copies
 * of the button, inline and pinned under the collapsed app bar, then swaps between them as the app
 * bar scrolls. initView connects the base paging helper to the inner adapter. fetchPagingResp
 * picks one of two endpoints by feature toggle, and convert renders rows differently under the
 * same toggle. A receive press must pass canAcceptTransfer before any screen opens, and a
 * SignalEvent on the main thread reloads the list.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.DeliveryFramgentPersonTransferListBinding;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.bean.transfer.ReceiverTransferListResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.delivery.ui.activity.ReceiveTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.SelectTransferTypeActivity;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiverTransferListFragment extends BaseViewBindingPagingFragment<ReceiverTransferListResp, DeliveryFramgentPersonTransferListBinding> {

    /**
     * Robust redirect hook checked at the start of every method. When it is set and PatchProxy
     * reports isSupported, the patch result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Factory with no arguments or bundle. A supported patch result is returned in place of the
     * new instance.
     */
    public static ReceiverTransferListFragment newInstance() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,true, 7362, new Class[]{}, ReceiverTransferListFragment.class);
            if (proxy.isSupported) {
                return (ReceiverTransferListFragment) proxy.result;
            }
        }
        return new ReceiverTransferListFragment();
    }

    /**
     * Runs last in initView, after the binding exists. Both copies of the button call
     * startReceive.
     */
    public final void initListeners() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7365, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        this.createBinding().clScan.setOnClickListener(v -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7374, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            startReceive();
        });

        this.createBinding().clScanWithAppbarStickTop.setOnClickListener(v -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7373, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            startReceive();
        });
        // Both copies get the receive_transfer_parcel text and the red scan icon, so the inline
        // and pinned buttons match whichever is visible.
        this.createBinding().tvScanDesc.setText(StringResourceIds.receive_transfer_parcel);
        this.createBinding().ivScan.setImageResource(DrawableRes2.ic_deliver_ic_scan_red);
        this.createBinding().tvScanDescWithAppbarStickTop.setText(StringResourceIds.receive_transfer_parcel);
        this.createBinding().ivScanDescWithAppbarStickTop.setImageResource(DrawableRes2.ic_deliver_ic_scan_red);
        // Runs on every layout pass of the app bar's tree. Each pass measures the header image
        // again and swaps in a new offset listener holding that height.
        layoutListener = () -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7371, new Class[0], Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            final int ivTopHeight = createBinding().ivUnderAppbar.getMeasuredHeight();
            // One AppBarLayout reference is used both to remove the old offset listener and to add
            // the new one, so exactly one stays attached.
            AppBarLayout appBar = createBinding().appBarLayout;
            appBar.removeOnOffsetChangedListener(offsetListener);
            offsetListener = (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                if (changeQuickRedirect != null) {
                    Object[] objectArr = {ivTopHeight, appBarLayout, verticalOffset};
                    ChangeQuickRedirect changeQuickRedirect = ReceiverTransferListFragment.changeQuickRedirect;
                    Class[] clsArr = new Class[3];
                    clsArr[0] = Integer.TYPE;
                    clsArr[1] = AppBarLayout.class;
                    clsArr[2] = Integer.TYPE;
                    PatchProxyResult proxy = PatchProxy.proxy(objectArr, this, changeQuickRedirect, false, 7372, clsArr, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                }
                // The offset is 0 when the app bar is expanded and negative as it collapses. With
                // a header 200 px tall, -199 keeps the inline button (-199 > -200), while -200
                // switches to the pinned copy. The two visibilities are always set opposite to
                // each other.
                boolean stillOnTop = verticalOffset > -ivTopHeight;
                createBinding().clScan.setVisibility(stillOnTop ? View.VISIBLE : View.GONE);
                createBinding().clScanWithAppbarStickTop.setVisibility(stillOnTop ? View.GONE : View.VISIBLE);
            };
            appBar.addOnOffsetChangedListener(offsetListener);
        };
        this.createBinding().appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Checks the signed-in user's account flags in a fixed order: pre-suspended FV, contract
     * pending acceptance, then pre-suspended. At the first flag that holds, it shows that flag's
     * short toast and returns false, so the user sees one message even when several flags are set.
     * It returns true only when none of them hold.
     */
    public final boolean canAcceptTransfer() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7367, new Class[0], Boolean.TYPE);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
        }
        // 预停职
        UserInfo userInfo = AccountManager.getInstance().getUserInfo2();
        if (userInfo.isPreSuspendedFV()) {
            ToastUtils.showShortToast(StringResourceIds.driver_unable_to_accept_new_task);
            return false;
        }
        if (userInfo.isContractPendingAccept()) {
            ToastUtils.showShortToast(StringResourceIds.driver_unable_to_accept_new_task_pending);
            return false;
        }
        if (userInfo.isPreSuspended()) {
            ToastUtils.showShortToast(StringResourceIds.driver_unable_to_accept_new_task_presuspend);
            return false;
        }
        return true;
    }

    /**
     * Entry point for both receive buttons. When canAcceptTransfer blocks, it returns after that
     * method's toast has been shown. Otherwise it passes a key to showToast and opens one of two
     * screens. On the A2 variant with the "AT_accept_whitelist" grey-scale function enabled, it
     * opens the type selector with argument 2. Otherwise it opens the multiple-scan screen with
     * source "receive".
     */
    public final void startReceive() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7366, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (!canAcceptTransfer()) {
            return;
        }
        BaseFragment.showToast("lm_transfer_list_receive_btn");
        if (AppEnvironment.isVariantA2() && GreyScaleManager.getInstance().isFunctionSupported("AT_accept_whitelist")) {
            SelectTransferTypeActivity.start(this.getActivity(), 2);
        } else {
            NewMultipleScanActivity.startFromSource(this.getActivity(), "receive");
        }

    }

    /**
     * super.initView runs first. The paging helper is then attached to the swipe layout and list,
     * and initListeners runs last because it needs the created binding.
     */
    @Override
    public void initView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7364, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.initView();
        TransferListAdapter adapter = new TransferListAdapter();
        initPagingHelper(this.createBinding().swipeRefreshLayout, this.createBinding().rvTransferList, adapter);
        initListeners();

    }

    /**
     * Adds nothing beyond the base class except the patch hook.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7363, new Class[]{Bundle.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.onCreate(bundle);
    }

    /**
     * Called by the paging helper for each page. Feature V builds request the receive order list,
     * and other builds request the receiver transfer list. Both take start and count unchanged and
     * yield the same response type, so one adapter renders either. refresh is not used.
     */
    @Override
    public Single<Result<PagingResp<ReceiverTransferListResp>>> fetchPagingResp(int start, int count, boolean refresh) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(count), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7369, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
            if (proxy.isSupported) {
                return (Single) proxy.result;
            }
        }
        if (FeatureToggles.isFeatureV()) {
            return NetworkServices.getInstance().getDeliveryService().getReceiveOrderList(start, count);
        }
        return NetworkServices.getInstance().getDeliveryService().getReceiverTransferList(start, count);
    }


    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7368, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // Unregisters the layout listener added in initListeners before the base class tears the
        // view down, so it stops touching the binding.
        this.createBinding().appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    /**
     * Reloads the list when the event arrives.
     *
     * @param event the received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignalEvent event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7370, new Class[]{SignalEvent.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // Any SignalEvent reloads the list through the base class, whatever the event carries.
        refreshPaging();
    }


    /**
     * Inner, not static, so click handlers can use the fragment's context. It shares the
     * delivery_item_person_transfer_list layout with the person list and reuses that layout's
     * receiver and request-time views for the transferor and the receive time.
     */
    public class TransferListAdapter extends BaseQuickAdapter<ReceiverTransferListResp, BaseViewHolder> {

        public TransferListAdapter() {
            super(LayoutIds.delivery_item_person_transfer_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReceiverTransferListResp item) {
            Context context = helper.itemView.getContext();
            // Feature V rows show the order number inside the transfer_order_num string. Other
            // builds show the display id as is, matching the two endpoints chosen in
            // fetchPagingResp.
            if (FeatureToggles.isFeatureV()) {
                String orderNumber = context.getString(StringResourceIds.transfer_order_num, item.getOrderNumber());
                helper.setText(ViewIds.tv_transfer_order_num, orderNumber);
            } else {
                helper.setText(ViewIds.tv_transfer_order_num, item.getDisplayId());
            }

            // TextUtils.isEmpty treats both null and "" as no transferor. Both branches set
            // visibility, so a recycled row never shows a stale name.
            if (TextUtils.isEmpty(item.getTransferor())) {
                helper.setVisible(ViewIds.tv_transfer_receiver, false);
            } else {
                helper.setVisible(ViewIds.tv_transfer_receiver, true);
                helper.setText(ViewIds.tv_transfer_receiver, context.getString(StringResourceIds.transferor, item.getTransferor()));
            }

            // A receive time above 0 is formatted to the minute. A value of 0 or below is treated
            // as not yet received and shows the transfer_receive_time_default text instead.
            if (item.getTransferReceiveTime() > 0) {
                helper.setText(ViewIds.tv_transfer_request_time, context.getString(StringResourceIds.transfer_receive_time, FormatUtils.formatDateTimeMinute(item.getTransferReceiveTime())));
            } else {
                helper.setText(ViewIds.tv_transfer_request_time, context.getString(StringResourceIds.transfer_receive_time_default));
            }

            ExpandableTextView tvTransferResult = (ExpandableTextView) helper.getView(ViewIds.tv_transfer_reason);
            tvTransferResult.setContent(context.getString(StringResourceIds.transfer_reason) + ":" + item.getTransferReason(LanguageUtils.isNotEnglish()));

            // Unlike the person list, the status comes from applyScanStatus using the relation
            // status, not the transfer status.
            TextView tvTransferStatus = (TextView) helper.getView(ViewIds.tv_transfer_status);
            TransferOrderUtils.applyScanStatus(tvTransferStatus, item.getRelationStatus(), true);
            // The arrow is hidden on type 2 rows because the click handler below ignores them.
            // Both branches set visibility, so recycled rows stay correct.
            if (item.getTransferType() == 2) { //AT运单 不跳详情
                helper.getView(ViewIds.iv_arrow_right).setVisibility(View.GONE);
            } else {
                helper.getView(ViewIds.iv_arrow_right).setVisibility(View.VISIBLE);
            }
            // Bound again on every convert so a recycled row opens its current item. Feature V
            // opens the receive detail screen by transfer id. Other builds open the detail page by
            // shipment id.
            helper.itemView.setOnClickListener(v -> {
                if (item.getTransferType() == 2) { //AT运单 不跳详情
                    return;
                }
                if (FeatureToggles.isFeatureV()) {
                    ReceiveTransferDetailActivity.launch(ReceiverTransferListFragment.this.getContext(), item.getTransferId());
                } else {
                    // A relation status of 4 sends "complete_transfer" as the spm code; any other
                    // value, for example 3, sends "incomplete_transfer".
                    boolean completed = item.getRelationStatus() == 4;
                    String spmcode = completed ? "complete_transfer" : "incomplete_transfer";
                    DetailPageActivity.startDetailPage(ReceiverTransferListFragment.this.getContext(), item.getShipmentId(), spmcode);
                }
            });
        }
    }

    /**
     * Kept as a field so onDestroyView can unregister the same instance that initListeners added.
     * It is null until initListeners runs.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The offset listener currently attached to the app bar. It is replaced on each layout pass,
     * together with the header height captured during that pass.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

}
