/*
 * Shows a receiver's contact block (name, phone, optional alternative contact) and wires its call
 * and message rows to the delivery provider. initView inflates the layout and fetches
 * deliveryProvider once, and both must happen before bindContactView fills the texts, sets click
 * listeners and asks the provider to draw the indicator images. Click handlers either share the
 * phone number or start a delivery batch built by buildOrderBeans, then report the touched order
 * ids through notifyContactOrders or notifyUnselectedOrders. updateContactProvider refreshes only
 * the indicator images, and setContactIconVisibility toggles the action rows.
 */
package com.dalveren.spx.delivery.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.databinding.LayoutContactInfoBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomContactView extends LinearLayout {

    /**
     * Set by initView; it and deliveryProvider stay null when the view is built in edit mode,
     * because the constructor returns before initView.
     */
    public LayoutContactInfoBinding binding;
    public IDeliveryProvider deliveryProvider;

    public CustomContactView(Context context) {
        this(context, null);
    }

    public CustomContactView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomContactView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipping initView in the layout editor keeps the preview from inflating and looking up
        // services.
        if (isInEditMode()) {
            return;
        }
        initView(context, attrs);
    }

    /**
     * Reports which orders a contact action touched. With same-address orders it notifies all
     * their ids; otherwise it records the single shipment id. A group id is recorded in both
     * cases. Example: same-address [A, B] and group G give notifyOrderIds([A, B]) and then
     * saveDeliveryRecord(G).
     */
    public final void notifyContactOrders(Context context, DeliveryOrderBean exactOrder, @Nullable List<SameAddressOrderEntity> sameAddressOrders, String phone, boolean beforeCall) {
        String providerName = context.getPackageName();
        if (sameAddressOrders != null) {
            List<String> orderIds = new ArrayList<>();
            for (SameAddressOrderEntity order : sameAddressOrders) {
                orderIds.add(order.getDeliveryOrderId());
            }
            deliveryProvider.notifyOrderIds(orderIds, phone, providerName, beforeCall);
        } else {
            deliveryProvider.saveDeliveryRecord(exactOrder.getShipmentId(), phone, providerName, beforeCall);
        }
        if (exactOrder.getGroupId() != null) {
            deliveryProvider.saveDeliveryRecord(
                exactOrder.getGroupId(), phone, providerName, beforeCall);
        }
    }

    /**
     * Notifies the same-address orders that are not selected. Example: same-address [A, B, C] and
     * selected [B] give [A, C]. Both lists must be non-null, or the loops throw
     * NullPointerException.
     */
    public final void notifyUnselectedOrders(Context context,
        List<SameAddressOrderEntity> sameAddressOrders, List<SameAddressOrderEntity> selectedOrders,
        String phone, boolean beforeCall) {
        String providerName = context.getPackageName();
        List<String> orderIds = new ArrayList<>();
        // A set makes each membership test constant time instead of scanning selectedOrders for
        // every item.
        Set<String> selectedIds = new HashSet<>();
        for (SameAddressOrderEntity order : selectedOrders) {
            selectedIds.add(order.getDeliveryOrderId());
        }

        for (SameAddressOrderEntity item : sameAddressOrders) {
            if (!selectedIds.contains(item.getDeliveryOrderId())) {
                orderIds.add(item.getDeliveryOrderId());
            }
        }
        deliveryProvider.notifyOrderIds(orderIds, phone, providerName, beforeCall);
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        // Because attachToRoot is true, inflate returns this view, and bind looks up the child
        // views inside it.
        View view = LayoutInflater.from(context)
            .inflate(LayoutIds.layout_contact_info, this, true);
        binding = LayoutContactInfoBinding.bind(view);

        deliveryProvider = Router2.getService(IDeliveryProvider.class);
        setOrientation(VERTICAL);
        // Width fills the parent and height wraps the content, replacing any params the view had
        // before.
        setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Uses an empty selection. When the new multiple-parcel mode is on, buildOrderBeans then
     * returns no orders from this entry point.
     */
    public void bindContact(CommonActivity activity, DeliveryOrderBean exactOrder,
        int chatStatus, List<SameAddressOrderEntity> sameAddressOrders) {
        bindContactView(activity, exactOrder, chatStatus, sameAddressOrders, new ArrayList<>());
    }

    public void bindContactView(CommonActivity activity, DeliveryOrderBean exactOrder,
        int chatStatus, List<SameAddressOrderEntity> sameAddressOrders,
        List<SameAddressOrderEntity> selectedOrders) {

        String prefix = activity.getString(StringResourceIds.telephone_prefix);
        // Both rows are made visible on every bind, even if setContactIconVisibility hid them
        // earlier.
        binding.altBuyerPhone.setText(exactOrder.getReceiverName());
        binding.buyerName.setText(prefix + " " + exactOrder.getReceiverPhone());

        binding.phoneRow.setVisibility(VISIBLE);
        binding.msgRow.setVisibility(VISIBLE);

        // Chat counts as available only when the passed status and the order's own status both
        // pass isRequiredCountValid.
        boolean canChat =
            FeatureToggles.isRequiredCountValid(chatStatus) && FeatureToggles.isRequiredCountValid(
                exactOrder.getChatStatus());
        // The shipment id comes first, then each same-address id. Nothing removes duplicates, so
        // an id present in both is sent twice.
        List<String> orderIdsForImage = new ArrayList<>();
        orderIdsForImage.add(exactOrder.getShipmentId());
        if (sameAddressOrders != null) {
            for (SameAddressOrderEntity entity : sameAddressOrders) {
                orderIdsForImage.add(entity.getDeliveryOrderId());
            }
        }
        boolean callDisabled = DeliveryInstructionUtil.isHardBlockDoNotCall(exactOrder, sameAddressOrders);
        binding.msgIcon.setImageResource(callDisabled ? DrawableRes2.ic_phone_disabled
            : DrawableRes2.ic_phone);

        // The call flow sits in the callback handed to guardCallWithList. In it, the contact
        // record is saved only when READ_CALL_LOG is granted, but the number is shared either way.
        // beforeCall is false here, while the message paths pass true.
        binding.phoneRow.setOnClickListener(v -> {
            DeliveryInstructionUtil.guardCallWithList(v.getContext(), exactOrder, sameAddressOrders, () -> {
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_CALL_LOG)
                    == PackageManager.PERMISSION_GRANTED) {
                    notifyContactOrders(
                        activity, exactOrder, sameAddressOrders, exactOrder.getReceiverPhone(),
                        false);
                }
                ShareHelper.sharePhoneFromActivity(activity, exactOrder.getReceiverPhone());
            });
        });
        binding.msgRow.setOnClickListener(
            v -> onMessageRowClick(activity, exactOrder, sameAddressOrders,
                selectedOrders, chatStatus, v));

        deliveryProvider.displayOrderImages(
            orderIdsForImage, binding.msgDot, binding.altPhoneDot, exactOrder.getReceiverPhone(),
            activity, exactOrder, canChat);

        // Both null and empty hide the alternative contact rows. updateContactProvider applies the
        // same rule through TextUtils.isEmpty.
        String altContact = exactOrder.getBuyerAlternativeContact();
        if (altContact == null || altContact.isEmpty()) {
            binding.altPhoneRow.setVisibility(GONE);
        } else {
            binding.altPhoneRow.setVisibility(VISIBLE);
            binding.altOtherPhoneRow.setVisibility(VISIBLE);
            // The label is the telephone prefix, a space, then the number. Example: contact 0812
            // gives "<prefix> 0812".
            String altContactName = getContext().getString(StringResourceIds.telephone_prefix)
                + " " + altContact;

            binding.altBuyerName.setText(altContactName);
            deliveryProvider.displayOrderImages(
                orderIdsForImage, binding.altPhone, binding.altMsgDot,
                altContact, activity, exactOrder,
                canChat);
            // The alternative message row is shown only when chat is not available.
            if (canChat) {
                binding.altMsgRow.setVisibility(GONE);
            } else {
                binding.altMsgRow.setVisibility(VISIBLE);
            }

            binding.altOtherPhoneRow.setOnClickListener(v -> {
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_CALL_LOG)
                    == PackageManager.PERMISSION_GRANTED) {
                    notifyContactOrders(activity, exactOrder, sameAddressOrders, altContact,
                        false);
                }
                ShareHelper.sharePhoneFromActivity(activity, altContact);
            });
            // The batch is started with the alternative contact, but the unselected orders are
            // reported with the receiver's phone.
            binding.altMsgRow.setOnClickListener(v -> {
                deliveryProvider.startDeliveryBatch(activity,
                    buildOrderBeans(exactOrder, sameAddressOrders, selectedOrders),
                    altContact,
                    FeatureToggles.isRequiredCountValid(chatStatus));
                if (CDiffManager.getInstance().getService(IAppDiff.class).supportNewMultipleParcels()) {
                    notifyUnselectedOrders(activity, sameAddressOrders, selectedOrders,
                        exactOrder.getReceiverPhone(), true);
                }
            });
        }
    }

    // Click on the receiver's message row
    public void onMessageRowClick(CommonActivity activity, DeliveryOrderBean exactOrder,
        List<SameAddressOrderEntity> sameAddressOrders, List<SameAddressOrderEntity> selectedOrders,
        int chatStatus, View view) {
        // The selection check reads the same IAppDiff flag that buildOrderBeans uses, so the
        // reported unselected orders match the mode that built the batch.
        deliveryProvider.startDeliveryBatch(activity,
            buildOrderBeans(exactOrder, sameAddressOrders, selectedOrders),
            exactOrder.getReceiverPhone(),
            FeatureToggles.isRequiredCountValid(chatStatus));
        if (CDiffManager.getInstance().getService(IAppDiff.class).supportNewMultipleParcels()) {
            notifyUnselectedOrders(activity, sameAddressOrders, selectedOrders,
                exactOrder.getReceiverPhone(), true);
        }
    }

    /**
     * In the new multiple-parcel mode, each selected entity becomes a bean carrying only its
     * tracking number and type. Otherwise the full exactOrder comes first, followed by a bean for
     * each same-address entity whose id differs from exactOrder.getOrderId(). Example: order id X
     * and same-address [X, Y] give [exactOrder, bean Y]. The legacy path needs a non-null order
     * id; a null same-address list is treated as empty.
     */
    public final List<DeliveryOrderBean> buildOrderBeans(DeliveryOrderBean exactOrder,
        List<SameAddressOrderEntity> sameAddressOrders,
        List<SameAddressOrderEntity> selectedOrders) {
        List<DeliveryOrderBean> orders = new ArrayList<>();
        if (CDiffManager.getInstance().getService(IAppDiff.class).supportNewMultipleParcels()) {
            for (SameAddressOrderEntity entity : selectedOrders) {
                DeliveryOrderBean bean = new DeliveryOrderBean();
                bean.setTrackingNumber(entity.getDeliveryOrderId());
                bean.setDeliveryOrderType(entity.getDeliveryOrderType());
                orders.add(bean);
            }
        } else {
            orders.add(exactOrder);
            for (SameAddressOrderEntity entity : sameAddressOrders != null ? sameAddressOrders
                : new ArrayList<SameAddressOrderEntity>()) {
                if (!exactOrder.getOrderId().equals(entity.getDeliveryOrderId())) {
                    DeliveryOrderBean bean = new DeliveryOrderBean();
                    bean.setTrackingNumber(entity.getDeliveryOrderId());
                    bean.setDeliveryOrderType(entity.getDeliveryOrderType());
                    orders.add(bean);
                }
            }
        }
        return orders;
    }

    /**
     * Redraws the indicator images from current data without touching texts or listeners, so
     * bindContactView must have run first. A null order does nothing.
     */
    public void updateContactProvider(DeliveryOrderBean exactOrder, CommonActivity activity,
        int chatStatus, List<SameAddressOrderEntity> sameAddressOrders) {
        if (exactOrder == null) {
            return;
        }
        List<String> orderIdsForImage = new ArrayList<>();
        orderIdsForImage.add(exactOrder.getShipmentId());
        if (sameAddressOrders != null) {
            for (SameAddressOrderEntity entity : sameAddressOrders) {
                orderIdsForImage.add(entity.getDeliveryOrderId());
            }
        }
        boolean canChat =
            FeatureToggles.isRequiredCountValid(chatStatus) && FeatureToggles.isRequiredCountValid(
                exactOrder.getChatStatus());
        deliveryProvider.displayOrderImages(
            orderIdsForImage, binding.msgDot, binding.altPhoneDot, exactOrder.getReceiverPhone(),
            activity, exactOrder, canChat);
        if (!TextUtils.isEmpty(exactOrder.getBuyerAlternativeContact())) {
            deliveryProvider.displayOrderImages(
                orderIdsForImage, binding.altPhone, binding.altMsgDot,
                exactOrder.getBuyerAlternativeContact(), activity, exactOrder,
                canChat);
        }
    }

    /**
     * altPhoneRow itself is not changed, so when there is no alternative contact its child rows
     * stay hidden inside it.
     */
    public void setContactIconVisibility(boolean visiable) {
        int visibility = visiable ? VISIBLE : GONE;
        binding.phoneRow.setVisibility(visibility);
        binding.msgRow.setVisibility(visibility);
        binding.altOtherPhoneRow.setVisibility(visibility);
        binding.altMsgRow.setVisibility(visibility);
    }
}
