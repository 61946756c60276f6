/*
 * Shows one grab transfer task, fetched by its id, with its parties, its order ids and its status,
 * and offers actions while the status is 2. onCreate reads status, type and task id from the
 * intent and draws the buttons and status from the passed status before any data arrives.
 * requestData picks the in or out detail endpoint by type, and onDataLoaded redraws the screen
 * from the fetched status. Type 1 offers only cancel, and any other type offers reject and
 * approve. Each action posts a request, shows loading until it ends, and on success calls
 * onActionDone with status 3, 4 or 6.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.transfer.grab.GrabTransferDetailBean;
import com.dalveren.spx.delivery.bean.transfer.grab.OperateGrabTransferRequestReq;
import com.dalveren.spx.delivery.constant.GrabTransferStatus;
import com.dalveren.spx.delivery.databinding.DeliveryActivityGrabTransferRequestDetailBinding;
import com.dalveren.spx.delivery.databinding.DeliveryItemGrabTransferDescBinding;
import com.dalveren.spx.delivery.databinding.DeliveryItemGrabTransferOrderBinding;
import com.dalveren.spx.delivery.event.TaskClearEvent;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrabTransferDetailActivity extends
        BaseViewBindingDetailLoadingActivity<GrabTransferDetailBean, DeliveryActivityGrabTransferRequestDetailBinding> {

    /**
     * Shared by every PatchProxy guard in this activity; the nested adapters keep their own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate before initLoadingHelper, and onDataLoaded replaces its data on every
     * load.
     */
    public GrabTransferDetailActivity.TransferOrderAdapter orderAdapter;

    /**
     * 1 selects the transfer-in detail endpoint, the in-detail rows and the cancel-only buttons.
     * Any other value, including the default 0, selects the out endpoint and the reject and
     * approve buttons.
     */
    public int type;
    /**
     * Sent with the detail request and with every action request; it is null when the intent lacks
     * the extra.
     */
    public String transferTaskId;

    /**
     * The status passed here drives only the first draw; onDataLoaded replaces it with the task
     * status fetched from the server.
     */
    public static void start(
            @NonNull Context context, int status,
            int type,
            String transferTaskId) {
        // If a patch handles the call, isSupported is true and the method returns without running
        // its own body; the same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{context, new Integer(status), new Integer(type),
                transferTaskId}, null, changeQuickRedirect, true, 6580,
                new Class[]{Context.class, int.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, GrabTransferDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("transfer_task_id", transferTaskId);
        context.startActivity(intent);
    }

    /**
     * Posts a cancel request for the task. Loading turns on before the request, and doFinally
     * turns it off after success, failure or error alike. A successful result calls
     * onActionDone(3). A failed result is logged and passed to ApiErrorHelper.reportResult. A
     * thrown error is logged and shown through showThrowable.
     */
    public final void cancelTransfer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        NetworkServices.getInstance().getDriverService().cancelGrabTransferIn(
                        OperateGrabTransferRequestReq.createCancelRequest(transferTaskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6599, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6598,
                            new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        onActionDone(3);
                    } else {
                        Logger2.info("GrabTransferDetailActivity",
                                "cancelGrabTransfer failed: " + result);
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 6597,
                            new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.error("GrabTransferDetailActivity", "cancelGrabTransfer error: " + e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    /**
     * Only status 2 shows the button bar. With type 1, only the negative button shows and it
     * cancels. With any other type, negative rejects and positive approves. For example, status 2
     * with type 0 shows both buttons, while status 6 hides the bar whatever the type. Each call
     * sets fresh listeners, and setOnClickListener replaces the earlier ones, so calling this
     * again after a load does not stack handlers.
     */
    public final void updateActionButtons(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 6582, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (status != 2) {
            getBinding().llBtn.setVisibility(View.GONE);
        } else if (type == 1) {
            getBinding().llBtn.setVisibility(View.VISIBLE);
            getBinding().tvNegative.setVisibility(View.VISIBLE);
            // Hidden explicitly so that the type 1 bar shows only the cancel button, whatever
            // state this view had before.
            getBinding().tvPositive.setVisibility(View.GONE);
            getBinding().tvNegative.setText(DeliveryStringIds.cancel_transfer);
            getBinding().tvNegative.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6602, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                cancelTransfer();
            });
        } else {
            getBinding().llBtn.setVisibility(View.VISIBLE);
            getBinding().tvNegative.setVisibility(View.VISIBLE);
            getBinding().tvNegative.setText(DeliveryStringIds.reject);
            getBinding().tvPositive.setVisibility(View.VISIBLE);
            getBinding().tvPositive.setText(DeliveryStringIds.approve);
            getBinding().tvNegative.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6601, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 拒绝接收
                rejectTransfer();
            });
            getBinding().tvPositive.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6600, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 同意接收
                approveTransfer();
            });
        }
    }

    /**
     * Follows the same flow as cancelTransfer, but against the accept-out endpoint. A success
     * reports status 6, which hides the buttons and leaves the terminal tip hidden.
     */
    public final void approveTransfer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        NetworkServices.getInstance().getDriverService().acceptGrabTransferOut(
                        OperateGrabTransferRequestReq.createApproveRequest(transferTaskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6593, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6592,
                            new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        onActionDone(6);
                    } else {
                        Logger2.info("GrabTransferDetailActivity",
                                "approveGrabTransfer failed: " + result);
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 6591,
                            new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.error("GrabTransferDetailActivity", "approveGrabTransfer error: " + e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    /**
     * Refreshes the screen from the given status without fetching the detail again. Because the
     * status here is never 2, the buttons always disappear. For example, status 4 hides llBtn,
     * shows tvErrorTip, and sets the text and image for 4 if GrabTransferStatus knows it.
     * EventBus posts a TabUpdateEvent(101, 0) and then a TaskClearEvent first.
     */
    public final void onActionDone(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 6586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
        EventBus.getDefault().post(new TaskClearEvent());
        // 隐藏按钮
        updateActionButtons(status);
        // 展示状态
        updateStatusView(status);
    }

    /**
     * Builds four title and value rows, chosen by type. Type 1 shows the transferor's phone. Other
     * types show the receiver's phone, and the row order differs. Each call creates and attaches a
     * new TransferDetailAdapter, so every load replaces the whole list.
     */
    public final void showDetailList(GrabTransferDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 6588, new Class[]{GrabTransferDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Pair<String, String>> infoList = new ArrayList<>();
        if (type == 1) {
            infoList.add(new Pair<>(getString(DeliveryStringIds.receiver), bean.getReceiverName()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.parcel_transferor), bean.getTransferorName()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.transferor_phone), bean.getTransferorPhone()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.requested_time), bean.getRequestedTime()));
        } else {
            infoList.add(new Pair<>(getString(DeliveryStringIds.receiver), bean.getReceiverName()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.receiver_phone), bean.getReceiverPhone()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.parcel_transferor), bean.getTransferorName()));
            infoList.add(new Pair<>(getString(DeliveryStringIds.requested_time), bean.getRequestedTime()));
        }

        BaseQuickAdapter<Pair<String, String>, BaseViewHolder> infoListAdapter = new GrabTransferDetailActivity.TransferDetailAdapter();
        getBinding().rvTransferDetail.setAdapter(infoListAdapter);
        infoListAdapter.setNewData(infoList);
    }


    /**
     * Follows the same flow as cancelTransfer, but against the reject-out endpoint. A success
     * reports status 4, which hides the buttons and shows the terminal tip.
     */
    public final void rejectTransfer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        NetworkServices.getInstance().getDriverService().rejectGrabTransferOut(
                        OperateGrabTransferRequestReq.createRejectRequest(transferTaskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6596, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6595,
                            new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        onActionDone(4);
                    } else {
                        Logger2.info("GrabTransferDetailActivity",
                                "rejectGrabTransfer failed: " + result);
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 6594,
                            new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.error("GrabTransferDetailActivity", "rejectGrabTransfer error: " + e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    @Override
    public Single<Result<GrabTransferDetailBean>> requestData() {
        // For methods that return a value, the patch's result is cast and returned in place of the
        // normal request.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6589, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Type 1 asks the transfer-in detail endpoint, and any other type asks the transfer-out
        // one; both use the same task id.
        if (type == 1) {
            return NetworkServices.getInstance()
                    .getDriverService()
                    .getGrabTransferInDetail(transferTaskId);
        } else {
            return NetworkServices.getInstance()
                    .getDriverService()
                    .getGrabTransferOutDetail(transferTaskId);
        }
    }

    /**
     * Fetched data overrides whatever status came in the intent, so the buttons and status always
     * end up matching the server. The title shows the order count; for example, three order ids
     * format order_list_x with 3. getTransferOrderList must not be null here, because size() is
     * called on it.
     */
    @Override
    public void onDataLoaded(@NonNull GrabTransferDetailBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6590, new Class[]{GrabTransferDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        showDetailList(data);
        updateActionButtons(data.getTaskStatus());
        updateStatusView(data.getTaskStatus());
        getBinding().tvOrderListTitle.setText(getString(DeliveryStringIds.order_list_x, data.getTransferOrderList().size()));
        orderAdapter.setNewData(data.getTransferOrderList());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6581, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // The default 0 is not 2 and not terminal, so a missing extra draws no buttons and no tip
        // until data loads.
        int status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        transferTaskId = getIntent().getStringExtra("transfer_task_id");

        orderAdapter = new GrabTransferDetailActivity.TransferOrderAdapter();
        getBinding().rvTransferOrderList.setAdapter(orderAdapter);
        initLoadingHelper(getBinding().swipeRefreshLayout, null, getBinding().swipeRefreshLayout);

        // Draws at once from the intent status, so buttons and status appear before the detail
        // request returns.
        updateActionButtons(status);
        updateStatusView(status);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * The error tip shows only for the terminal statuses that isTerminalStatus accepts. Text and
     * image change only when GrabTransferStatus.getStatus returns non-null for the code; otherwise
     * the previous text and image stay as they were. For example, status 6 hides the tip and, if
     * known, shows its own text and image.
     */
    public final void updateStatusView(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 6587, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvErrorTip.setVisibility(
                isTerminalStatus(status) ? View.VISIBLE : View.GONE);
        GrabTransferStatus statusEnum = GrabTransferStatus.getStatus(status);
        if (statusEnum != null) {
            getBinding().tvTransferStatus.setText(statusEnum.getStatusDescRes());
            getBinding().ivTransferStatus.setImageResource(statusEnum.getDetailImageSource());
        }
    }

    // 3 = cancelled, 4 = rejected
    public final boolean isTerminalStatus(int status) {
        // Status 6, which approveTransfer reports, is not included, so approving hides the tip.
        return status == 3 || status == 4;
    }

    /**
     * Each row is a Pair whose first value is the title and whose second value is the text shown
     * beside it.
     */
    public static class TransferDetailAdapter extends
            BaseViewBindingAdapter<Pair<String, String>, DeliveryItemGrabTransferDescBinding> {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void convert(@NonNull BaseViewHolder helper,
                             @NonNull DeliveryItemGrabTransferDescBinding binding, Pair<String, String> item) {
            if (PatchProxy.proxy(new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 6579, new Class[]{BaseViewHolder.class, DeliveryItemGrabTransferDescBinding.class, Pair.class}, Void.TYPE).isSupported) {
                return;
            }
            binding.tvTitle.setText(item.first);
            binding.tvDesc.setText(item.second);
        }
    }

    /**
     * Lists order ids one per row, with a divider under every row except the last.
     */
    public static class TransferOrderAdapter extends
            BaseViewBindingAdapter<String, DeliveryItemGrabTransferOrderBinding> {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void convert(@NonNull BaseViewHolder helper,
                             @NonNull DeliveryItemGrabTransferOrderBinding binding, String item) {
            if (PatchProxy.proxy(new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 6577, new Class[]{BaseViewHolder.class, DeliveryItemGrabTransferOrderBinding.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            binding.tvOrderId.setText(item);

            // Compares the row's adapter position with the last data index; for example, with
            // three ids only position 2 hides its divider.
            if (helper.getBindingAdapterPosition() == getLastPosition()) {
                binding.dividerLine.setVisibility(View.GONE);
            } else {
                binding.dividerLine.setVisibility(View.VISIBLE);
            }
        }

        public int getLastPosition() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6578, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Empty data gives -1, and no row is bound in that case.
            return getData().size() - 1;
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Wraps super.onStart in the start hooks, the same way as the other lifecycle callbacks
        // below.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
