/*
 * Lists transfer orders, shows a delete icon on rows that allow it, and in "transfer" or "receive"
 * mode lets a row tap load the order detail into a dialog. Tapping a row follows this path:
 * fetchOrder, then TransferOrderResultMapper pairs the result with two flags, the work moves from
 * IO to the main thread, it is bound to the activity's lifecycle, and createDialog builds the
 * dialog if none is cached. The cached dialog lives in the dialog field and its dismiss listener
 * clears it. createDialog fills the contact and address fields and the actions, then
 * bindDialogData sets the order tags. Only the constructor that takes the activity sets
 * activityRef and type, and both are required for the tap path.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;

public class TransferOrderListAdapter extends SimpleAdapter<TransferOrder> {

    /**
     * Holds at most one dialog. The dismiss listener sets it back to null, so the next tap builds
     * a new dialog from fresh data.
     */
    public FluentDialog dialog;
    /**
     * May be null. Delete taps are then ignored and no tracking event is logged.
     */
    public OnOrderDeleteListener listener;
    public IDeliveryProvider deliveryProvider;
    /**
     * A weak reference, so the adapter does not keep the scan activity alive. It is read in the
     * row tap, in createDialog and in the dialog's actions.
     */
    public WeakReference<NewMultipleScanActivity> activityRef;
    /**
     * Only "transfer" and "receive" turn on tap-to-detail. "receive" also hides the call, message
     * and navigation actions in the dialog.
     */
    public String type;

    public TransferOrderListAdapter(NewMultipleScanActivity activity, @Nullable List<TransferOrder> data, String type, OnOrderDeleteListener listener) {
        super(data, LayoutIds.delivery_item_transfer_scan_list);
        this.listener = listener;
        this.deliveryProvider = Router2.getService(IDeliveryProvider.class);
        this.activityRef = new WeakReference<>(activity);
        this.type = type;
    }

    /**
     * Leaves activityRef and type null. Because type is null, the check in bindItemViewHolder
     * never attaches the row tap, so these rows only show text and the delete icon.
     */
    public TransferOrderListAdapter(@Nullable List<TransferOrder> data, OnOrderDeleteListener listener) {
        super(data, LayoutIds.delivery_item_transfer_list);
        this.listener = listener;
        this.deliveryProvider = Router2.getService(IDeliveryProvider.class);
    }

    @Override
    public void bindItemViewHolder(@NonNull SimpleViewHolder holder, TransferOrder item, int pos) {
        holder.getTextView(ViewIds.tv_transfer_order_id).setText(item.getShipmentId());
        holder.getTextView(ViewIds.tv_transfer_order_address).setText(item.getTrackingNumberDesc());
        // Both branches set the visibility, because a recycled row keeps the visibility it had for
        // its previous item.
        if (!item.isCanDelete()) {
            holder.getImageView(ViewIds.iv_transfer_order_del).setVisibility(View.GONE);
        } else {
            holder.getImageView(ViewIds.iv_transfer_order_del).setVisibility(View.VISIBLE);
            holder.getImageView(ViewIds.iv_transfer_order_del).setOnClickListener(v -> {
                if (listener != null) {
                    TrackingUtils.logEvent("lm_transfer_parcel_delete");
                    // pos is the position captured at bind time and is passed to the listener
                    // unchanged.
                    listener.onDelete(pos);
                }
            });
        }
        if ("transfer".equals(this.type) || "receive".equals(this.type)) {
            holder.itemView.setOnClickListener(v -> {
                // The loading state turns on before the request. doFinally turns it off whether
                // the request succeeds, fails or is disposed.
                activityRef.get().setLoadingVisible(true);
                fetchOrder(item.getShipmentId())
                        .flatMap(new TransferOrderResultMapper(this))
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .doFinally(() -> activityRef.get().setLoadingVisible(false))
                        .as(activityRef.get().<Pair<Result<DeliveryOrderBean>, Pair<Boolean, Boolean>>>autoDispose())
                        .subscribe(result -> {
                            Result<DeliveryOrderBean> orderResult = result.first;
                            Pair<Boolean, Boolean> openResult = result.second;
                            // Only a strict success opens the dialog. Any other result goes to
                            // reportResult, and a thrown error goes to showThrowable.
                            if (orderResult.isStrictSuccess()) {
                                final DeliveryOrderBean deliveryOrderBean = orderResult.data;
                                // A dialog that already exists is shown again with its old
                                // content. A new one is built only after dismissal has cleared the
                                // field.
                                if (dialog == null) {
                                    dialog = createDialog(deliveryOrderBean, openResult);
                                }
                                dialog.show();
                            } else {
                                ApiErrorHelper.reportResult(orderResult);
                            }
                        }, ApiErrorHelper::showThrowable);
            });
        }
    }

    public final Single<Result<DeliveryOrderBean>> fetchOrder(String shipmentId) {
        // Requests the order detail by shipment id, tagged with the fixed source string
        // "transfer_list".
        return LastMileRepository.getInstance().getDeliveryCommonOrderDetail(shipmentId, true, null, "transfer_list");
    }

    /**
     * openResult.first and openResult.second show the phone-ok and message-ok marks, but only
     * outside receive mode. In receive mode the phone, message and location buttons are hidden as
     * well.
     */
    public final FluentDialog createDialog(@NonNull DeliveryOrderBean orderDetail, Pair<Boolean, Boolean> openResult) {
        boolean forReceive = "receive".equals(type);
        String contactTypeText = DeliveryInstructionUtil.getContactTypeText(orderDetail.getDIContactType());
        String receiveTypeText = DeliveryInstructionUtil.getReceiveTypeText(orderDetail.getDIReceiveType());
        // A hard block only changes the phone icon to the disabled drawable. Whether the call goes
        // ahead is decided later by guardCall.
        boolean isHardBlock = DeliveryInstructionUtil.isHardBlockDoNotCall(orderDetail, null);
        FluentDialog dialog = new FluentDialog(activityRef.get(), LayoutIds.dialog_check_order_information, -1)
                .setViewText(ViewIds.tv_order_id, orderDetail.getOrderId())
                .setViewText(ViewIds.tv_address, orderDetail.getReceiverAddress())
                .setViewText(ViewIds.tv_name, orderDetail.getReceiverName())
                .setViewText(ViewIds.tv_phone_number, orderDetail.getReceiverPhone())
                .setViewText(ViewIds.tv_instruction, orderDetail.getDeliveryInstruction());
        dialog.setViewText(ViewIds.tv_di_contact_tag, contactTypeText)
                .setViewText(ViewIds.tv_di_receive_tag, receiveTypeText)
                .setViewVisibility(ViewIds.tv_instruction, TextUtils.isEmpty(orderDetail.getDeliveryInstruction()) ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.iv_phone_ok, !forReceive && openResult.first ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIds.iv_message_ok, !forReceive && openResult.second ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIds.iv_address_location, forReceive ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.iv_phone, forReceive ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.iv_message, forReceive ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.tv_di_contact_tag, TextUtils.isEmpty(contactTypeText) ? View.GONE : View.VISIBLE)
                .setViewVisibility(ViewIds.tv_di_receive_tag, TextUtils.isEmpty(receiveTypeText) ? View.GONE : View.VISIBLE)
                .setImageResourceById(ViewIds.iv_phone,
                        isHardBlock ? DrawableRes2.ic_phone_disabled : DrawableRes2.ic_phone)
                .bindDismissClick(ViewIds.iv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guardCall decides whether the lambda runs. Only when it does is the
                        // phone shared and a record saved with false; the message action saves its
                        // record with true.
                        DeliveryInstructionUtil.guardCall(v.getContext(), orderDetail, () -> {
                            ShareHelper.sharePhoneFromActivity(activityRef.get(), orderDetail.getReceiverPhone());
                            deliveryProvider.saveDeliveryRecord(orderDetail.getShipmentId(), orderDetail.getReceiverPhone(), activityRef.get().getPackageName(), false);
                        });
                    }
                })
                .bindDismissClick(ViewIds.iv_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deliveryProvider.openDeliveryDetail(activityRef.get(), orderDetail);
                        deliveryProvider.saveDeliveryRecord(orderDetail.getShipmentId(), orderDetail.getReceiverPhone(), activityRef.get().getPackageName(), true);
                    }
                })
                .bindDismissClick(ViewIds.iv_address_location, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TransferOrderUtils turns the order detail into an address string, and
                        // the map chooser then navigates to that address.
                        String addressText = TransferOrderUtils.getNavigationTarget(orderDetail);
                        MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(activityRef.get(), addressText);
                    }
                })
                .bindDismissClick(ViewIds.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the adapter field rather than a local, because the dismiss
                        // listener may already have set it to null.
                        if (TransferOrderListAdapter.this.dialog != null)
                            TransferOrderListAdapter.this.dialog.dismiss();
                    }
                });
        // Clearing the field on dismiss is what allows the next row tap to build a new dialog for
        // a possibly different order.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (TransferOrderListAdapter.this.dialog != null)
                    TransferOrderListAdapter.this.dialog.dismiss();
                TransferOrderListAdapter.this.dialog = null;
            }
        });
        // Runs last, so the SP-order overrides inside bindDialogData win over anything set
        // earlier.
        bindDialogData(dialog, orderDetail);
        return dialog;
    }

    /**
     * The COD tag needs status 2. When the payment-method check is enabled, it also needs the
     * provider to report the payment method as locked.
     */
    public final void bindDialogData(FluentDialog dialog, DeliveryOrderBean item) {
        if (AppEnvironment.isPaymentMethodCheckEnabled()) {
            dialog.setViewVisibility(ViewIds.tv_cod_tag, deliveryProvider.isOrderLocked(item.getPaymentMethod()) && item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        } else {
            dialog.setViewVisibility(ViewIds.tv_cod_tag, item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        }

        dialog.setViewVisibility(ViewIds.tv_receptionist_tag, item.getAllowLeaveAtReceptionist() == 1 ? View.VISIBLE : View.GONE);

        int status = item.getStatus();
        String rescheduleTime = deliveryProvider.getOrderLabel(item);
        // Reschedule info applies to status 2 or 3, but the tag shows only for 2. For example,
        // status 3 with a non-empty label hides the tag and still shows the divider and the time
        // line.
        boolean needRescheduleInfo = status == 2 || status == 3;
        if (!TextUtils.isEmpty(rescheduleTime) && needRescheduleInfo) {
            dialog.setViewVisibility(ViewIds.tv_reschedule_tag, status == 2 ? View.VISIBLE : View.GONE)
                    .setViewVisibility(ViewIds.divider_instruction, View.VISIBLE)
                    .setViewText(ViewIds.tv_reschedule_time, activityRef.get().getResources().getString(StringResourceIds.reschedule_time) + ": " + rescheduleTime);
        } else {
            dialog.setViewVisibility(ViewIds.tv_reschedule_time, View.GONE)
                    .setViewVisibility(ViewIds.divider_instruction, View.GONE);
        }

        // The ASF tag needs both the payment-method check and a valid forward shipping fee.
        boolean isAsfOrderVisible = AppEnvironment.isPaymentMethodCheckEnabled() && item.isForwardShippingFeeValid();
        dialog.setViewVisibility(ViewIds.tv_asf_tag, isAsfOrderVisible ? View.VISIBLE : View.GONE);


        // For SP orders the SP tag shows and the COD, ASF and receptionist tags are forced hidden.
        // This block must stay after those tags are set, or it would be overwritten.
        if (item.isSpOrder()) {
            dialog.setViewVisibility(ViewIds.tv_sp_tag, View.VISIBLE)
                    .setViewVisibility(ViewIds.tv_cod_tag, View.GONE)
                    .setViewVisibility(ViewIds.tv_asf_tag, View.GONE)
                    .setViewVisibility(ViewIds.tv_receptionist_tag, View.GONE);
        }
    }

    /**
     * Called with the bind-time position of the row whose delete icon was tapped.
     */
    public interface OnOrderDeleteListener {
        void onDelete(int position);
    }
}
