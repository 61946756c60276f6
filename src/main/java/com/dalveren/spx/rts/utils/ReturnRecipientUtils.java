/*
 * Supports the return-order recipient flow. It turns orders plus recipient or on-hold models into
 * FleetOrderOfflineSyncBean records, and turns those records back into on-hold or return request
 * params. Both build methods start from toFleetOrderSyncBean and add the outcome on top, with
 * target status 3 for on-hold and 4 for recipient. The to*Params methods read those same fields
 * back. Same-seller entities carry an update status: splitSameSellerOrdersByStatus routes statuses
 * 2 and 1, and buildSameSellerOrderList writes 3 or 4 from server results. Input checks,
 * navigation and small lookups complete the set.
 */
package com.dalveren.spx.rts.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.rts.bean.OnholdReturnOrdersParams;
import com.dalveren.spx.rts.bean.ReturnReturnOrdersParams;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.diff.IReturnDiff;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.model.SameSellerOrderSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnRecipientUtils {

    public static FleetOrderOfflineSyncBean buildOnHoldSyncBean(ReturnOrderBean return_info, ReturnOnHoldModel onHoldModel) {
        FleetOrderOfflineSyncBean syncBean = toFleetOrderSyncBean(return_info);
        // Confirm time is getServerTime divided by 1000 with integer division, so 1700000000123
        // becomes 1700000000. toFleetOrderSyncBean stores the undivided value as offline time.
        syncBean.setTargetStatus(3);
        syncBean.setRecipientRemark(onHoldModel.getRemark());
        syncBean.setRecipientSequence(onHoldModel.getSequenceNumber());
        syncBean.setOnHoldReason(onHoldModel.getOnHoldReason());
        syncBean.setSignatureLat(onHoldModel.getSignatureLat());
        syncBean.setSignatureLng(onHoldModel.getSignatureLng());
        // onHoldModel and its reason item must be non-null here. The reschedule time is copied
        // only when the selected reason displays reattempt, and is otherwise left at the bean
        // default.
        if (onHoldModel.getOnHoldReasonItem().isReattemptDisplay()) {
            syncBean.setRescheduleTime(onHoldModel.getRescheduleTime());
        }
        syncBean.setConfirmTime(NetClient.getServerTime() / 1000);
        return syncBean;
    }

    public static FleetOrderOfflineSyncBean buildRecipientSyncBean(ReturnOrderBean return_info, ReturnRecipientModel recipientModel, int netStatus, long operationTime) {
        // Confirm time is the caller's operationTime used as given, unlike the on-hold builder,
        // which derives it from server time.
        FleetOrderOfflineSyncBean syncBean = toFleetOrderSyncBean(return_info);
        syncBean.setSignatureFilePath(recipientModel.getSignaturePhotoPath());
        syncBean.setTargetStatus(4);
        syncBean.setRecipientSequence(recipientModel.getSequenceNumber());
        syncBean.setRecipientType(recipientModel.getType());
        syncBean.setRecipientRelationship(recipientModel.getRelationship());
        syncBean.setRecipientRemark(recipientModel.getRemark());
        syncBean.setRecipientSequence(recipientModel.getSequenceNumber());
        syncBean.setRecipientName(recipientModel.getRecipientName());
        syncBean.setSignatureLat(recipientModel.getSignatureLat());
        syncBean.setSignatureLng(recipientModel.getSignatureLng());
        ProofRuleItem rule = recipientModel.getProofRule();
        // Rule id and modify time are copied only when the model holds a rule; without one they
        // keep the bean defaults.
        if (rule != null) {
            syncBean.setProofRuleId(rule.getRuleId());
            syncBean.setRuleUpdateTime(rule.getModifyTime());
        }
        syncBean.setNetStatus(netStatus);
        syncBean.setConfirmTime(operationTime);
        syncBean.setDoBlurExceptionFlag(recipientModel.getDoBlurExceptionFlag());
        return syncBean;
    }

    @NonNull
    public static OnholdReturnOrdersParams toOnholdReturnParams(FleetOrderOfflineSyncBean syncBeanInfo) {
        // For multi-recipient records the multiple-ids string is split into a list. Otherwise the
        // single tracking number forms a one-element list.
        List<String> deliveryIdList = syncBeanInfo.isMultiRecipientSyncBean() ?
                StringListUtils.splitToList(syncBeanInfo.getMultipleIds()) :
                Collections.singletonList(syncBeanInfo.getTrackingNumber());

        // Signature coordinates become the Location, and the stored confirm time becomes the
        // operation time. Offline flag is always 1 for requests built here.
        OnholdReturnOrdersParams request = new OnholdReturnOrdersParams(deliveryIdList,
                syncBeanInfo.getRecipientSequence(), syncBeanInfo.getOnHoldReason(),
                syncBeanInfo.getRecipientRemark(),
                new Location(syncBeanInfo.getSignatureLat(), syncBeanInfo.getSignatureLng()),
                syncBeanInfo.getRecipientName());
        request.setOfflineFlag(1);
        request.setOperationTime(syncBeanInfo.getConfirmTime());
        return request;
    }

    @NonNull
    public static ReturnReturnOrdersParams toReturnReturnParams(FleetOrderOfflineSyncBean syncBeanInfo) {
        List<String> deliveryIdList = syncBeanInfo.isMultiRecipientSyncBean() ?
                StringListUtils.splitToList(syncBeanInfo.getMultipleIds()) :
                Collections.singletonList(syncBeanInfo.getTrackingNumber());

        // The blur exception flag recorded from the recipient model is sent as the face detection
        // abnormal flag. Confirm time becomes the update status time.
        ReturnReturnOrdersParams newRequest = new ReturnReturnOrdersParams(deliveryIdList,
                syncBeanInfo.getRecipientSequence(), syncBeanInfo.getRecipientType(),
                syncBeanInfo.getRecipientRelationship(), syncBeanInfo.getRecipientName(),
                syncBeanInfo.getRecipientRemark(),
                new Location(syncBeanInfo.getSignatureLat(), syncBeanInfo.getSignatureLng()),
                syncBeanInfo.getProofRuleId(), syncBeanInfo.getRuleUpdateTime());
        newRequest.setFaceDetectionAbnormalFlag(syncBeanInfo.getDoBlurExceptionFlag());
        newRequest.setOfflineFlag(1);
        newRequest.setUpdateStatusTime(syncBeanInfo.getConfirmTime());
        return newRequest;
    }

    public static FleetOrderOfflineSyncBean toFleetOrderSyncBean(ReturnOrderBean order) {
        // Shared base for both builders. The order must be non-null. The driver id is stored as a
        // string, offline time as raw server time, and the address tag is always 100.
        FleetOrderOfflineSyncBean syncBean = new FleetOrderOfflineSyncBean();
        syncBean.setTrackingNumber(order.getDeliveryOrderId());
        syncBean.setDriverId(String.valueOf(order.getDriverId()));
        syncBean.setOrderType(order.getDeliveryOrderType());
        syncBean.setOrderAccount(order.getOrderAccount());
        syncBean.setStatus(order.getStatus());
        syncBean.setBuyerName(order.getReceiverName());
        syncBean.setBuyerPhone(order.getReceiverPhone());
        syncBean.setBuyerAddress(order.getReceiverAddress());
        syncBean.setOfflineTime(NetClient.getServerTime());
        syncBean.setSpOrder(order.isSpOrder());
        syncBean.setAddressTag(100);
        return syncBean;
    }

    public static int getProofTypeForOrder(String orderId) {
        // Any id that fails isRtToNumber, whatever the reason, yields 1.
        if (StringCheckUtil.isRtToNumber(orderId)) {
            return 2;
        } else {
            return 1;
        }
    }

    public static void navigateToExpressList(@NonNull Context context, int fragmentId) {
        // Navigation happens first, then both events are posted on the default EventBus. The
        // IntPairEvent pairs 4 with the caller's fragment id.
        Router2.navigateWithContext("/delivery/ExpressListActivity", context);
        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
        EventBus.getDefault().post(new IntPairEvent(4, fragmentId));
    }

    public static boolean isLastMileChecked(String orderId) {
        // Outside variant A2, or for a null or empty id, the order counts as checked.
        if (AppEnvironment.isVariantA2() && !TextUtils.isEmpty(orderId)) {
            // User 42 and order R1 give the key lmChecked_42_R1. Any stored non-zero long means
            // checked, and a missing key reads 0, so false.
            String key = "lmChecked_" + AccountManager.getInstance().getUserId() + "_" + orderId;
            return CacheAccess.getCache().getLong(key, 0L) != 0L;
        }
        return true;
    }

    public static boolean hasMultipleSameSellerOrders(@Nullable SameSellerOrderInfo sameSellerOrderInfo) {
        // True only when the list holds at least two entries; null info gives false. getList must
        // not return null when info is present.
        return sameSellerOrderInfo != null && sameSellerOrderInfo.getList().size() > 1;
    }

    public static boolean isValidOrderInput(String orderIdInput) {
        // Passes on length alone, or, for service-point accounts, when isRtToNumber accepts the
        // input.
        return StringCheckUtil.isLengthValid(orderIdInput) ||
                (AccountManager.getInstance().isServicePointFunction() && StringCheckUtil.isRtToNumber(orderIdInput));
    }

    public static void applyUpdateFailures(@Nullable ReturnOrderBean order,@Nullable ReturnUpdateOrderInfo updateOrderInfo) {
        // Acts only when the order's id is a key of the fail map. The failed target status then
        // takes the order's current status, and the reason comes from the map.
        if (order != null && updateOrderInfo != null
                && updateOrderInfo.getFailMap().containsKey(order.getDeliveryOrderId())) {
            order.setFailedTargetStatus(order.getStatus());
            order.setFailReason(updateOrderInfo.getFailMap().get(order.getDeliveryOrderId()));
        }
    }

    public static ArrayList<SameSellerOrderEntity> buildSameSellerOrderList(@Nullable SameSellerOrderSource sameSellerOrderSource,
                                                                            @Nullable ReturnUpdateOrderInfo updateOrderInfo) {
        ArrayList<SameSellerOrderEntity> sameSellerOrderList = new ArrayList<>();
        // The result stays empty unless the source and results exist and the source is a multiple
        // return.
        if (sameSellerOrderSource != null && updateOrderInfo != null && sameSellerOrderSource.isMultipleReturn()) {
            List<SameSellerOrderEntity> originCheckedSameSeller = sameSellerOrderSource.getCheckedSameSellerOrderList();
            // Checked entities are changed in place. Success is tested before failure: 3 if the id
            // is in the success list, else 4 with its reason if it is in the fail map, else the
            // status stays as it was. Every checked entity is added either way.
            for (SameSellerOrderEntity sameSellerOrderEntity : originCheckedSameSeller) {
                if (updateOrderInfo.getSuccessList().contains(sameSellerOrderEntity.getReturnOrderId())) {
                    sameSellerOrderEntity.setUpdateStatus(3);
                } else if (updateOrderInfo.getFailMap().containsKey(sameSellerOrderEntity.getReturnOrderId())) {
                    sameSellerOrderEntity.setUpdateStatus(4);
                    sameSellerOrderEntity.setFailReason(updateOrderInfo.getFailMap().get(sameSellerOrderEntity.getReturnOrderId()));
                }
                sameSellerOrderList.add(sameSellerOrderEntity);
            }
            ArrayList<SameSellerOrderEntity> scannedSameSellerOrderList = sameSellerOrderSource.getScannedSameSellerOrderList();
            if (scannedSameSellerOrderList != null) {
                // Scanned entities follow the checked ones unchanged.
                sameSellerOrderList.addAll(scannedSameSellerOrderList);
            }
        }
        return sameSellerOrderList;
    }

    @StringRes
    public static int get4plDescResId() {
        // Returns the string resource id from whichever IReturnDiff implementation CDiffManager
        // provides.
        return CDiffManager.getInstance().get(IReturnDiff.class).get4plDesc();
    }

    public static MergeReturnOrderBean findMatchingReturnOrder(@NonNull List<MergeReturnOrderBean> sourceList, String scanInput) {
        for (MergeReturnOrderBean returnOrder : sourceList) {
            // Matches case-insensitively on return order id, third party tracking number or
            // getSlsTrackingNumber. The first match in list order wins, and null means none
            // matched. scanInput must be non-null.
            if (scanInput.equalsIgnoreCase(returnOrder.getReturnOrderId()) ||
                    scanInput.equalsIgnoreCase(returnOrder.getThirdPartyTrackingNum()) ||
                    scanInput.equalsIgnoreCase(returnOrder.getSlsTrackingNumber())) {
                return returnOrder;
            }
        }
        return null;
    }

    public static boolean isAllowedForFv(String orderDeliveryId) {
        // For pre-suspended FV users the check passes only when the argument equals the user id.
        // All other users pass.
        if (AccountManager.getInstance().getUserInfo2().isPreSuspendedFV()) {
            return AccountManager.getInstance().getUserId().equals(orderDeliveryId);
        }
        return true;
    }

    //split entities with update status 2 into the checked list, and status 1 into the scanned list
    public static Pair<ArrayList<SameSellerOrderEntity>, ArrayList<SameSellerOrderEntity>> splitSameSellerOrdersByStatus(@Nullable List<SameSellerOrderEntity> sameSellerOrderList) {
        // Null or empty input yields a pair of nulls rather than empty lists, so callers such as
        // the model setters receive null.
        if (StringCheckUtil.isCollectionEmpty(sameSellerOrderList)) {
            return Pair.create(null, null);
        }

        ArrayList<SameSellerOrderEntity> checkedOrders = new ArrayList<>();
        ArrayList<SameSellerOrderEntity> scannedOrders = new ArrayList<>();
        for (SameSellerOrderEntity sameSellerOrderEntity : sameSellerOrderList) {
            // Other statuses, such as 3 or 4 written by buildSameSellerOrderList, land in neither
            // list.
            if (sameSellerOrderEntity.getUpdateStatus() == 2) {
                checkedOrders.add(sameSellerOrderEntity);
            } else if (sameSellerOrderEntity.getUpdateStatus() == 1) {
                scannedOrders.add(sameSellerOrderEntity);
            }
        }
        return Pair.create(checkedOrders, scannedOrders);
    }

    public static void applySameSellerEntity(@Nullable ReturnOrderBean returnOrderBean, @Nullable SameSellerOrderEntity sameSellerOrderEntity) {
        // Points the order at the entity's return order id and account. If either argument is
        // null, nothing changes.
        if (returnOrderBean != null && sameSellerOrderEntity != null) {
            returnOrderBean.setDeliveryOrderId(sameSellerOrderEntity.getReturnOrderId());
            returnOrderBean.setOrderAccount(sameSellerOrderEntity.getOrderAccount());
        }
    }
}
