/*
 * Static helpers that turn delivery-order and recipient data into the forms other layers need:
 * offline sync records, request parameters for delivered and on-hold updates, payment options,
 * message-template text, display strings and time windows. Delivered and on-hold actions either go
 * straight from the recipient or on-hold models into UpdateSignatureParams and UpdateOnHoldParams,
 * or first into a FleetOrderOfflineSyncBean built by buildDeliveredSyncBean or
 * buildOnHoldSyncBean. That bean is later read back by toOfflineSignatureParams or
 * toOfflineOnHoldParams, and both mark their request with an offline flag of 1. Every method
 * except mapToOrderStatus first hands its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect field. When isSupported is set, the proxied result is returned and the
 * method body below it never runs. The class keeps no other state.
 */
package com.dalveren.spx.delivery.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.bean.pay.PaymentChannel;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.payment.IPayChannel;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RecipientDocHelper;
import com.dalveren.spx.base.model.LockerOnHoldModel;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.order.NewOrderUpdateInfo;
import com.dalveren.spx.delivery.bean.order.OrdersInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.order.UpdateOnHoldParams;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.bean.order.UpdateSignatureParams;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.proof.job.ProofJobUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeliveryOrderUtils {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; it is the only
     * field, so all methods share one redirect target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Turns the stored multi-order id string of an offline sync bean back into a list of ids,
     * leaving the splitting rules to StringListUtils.splitToList; both toOffline*Params methods
     * use it for multi-recipient beans.
     */
    public static List<String> splitMultipleIds(String ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ids }, null, changeQuickRedirect, true, 7437, new Class[] { String.class }, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        return StringListUtils.splitToList(ids);
    }

    /**
     * A null order and an SP order are never eligible; any other order's eligibility is decided by
     * the SellerPolicy service's shouldShowFeeOrder check.
     */
    public static boolean isEligibleForSync(DeliveryOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, null, changeQuickRedirect, true, 7425, new Class[] { DeliveryOrderBean.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (order == null || order.isSpOrder()) {
            return false;
        }
        return CDiffManager.getInstance().getService(SellerPolicy.class).shouldShowFeeOrder(order);
    }

    /**
     * Same rule as isEligibleForSync, but for a same-address entity, and it asks
     * SellerPolicy.shouldShowFee instead of shouldShowFeeOrder.
     */
    public static boolean isEligibleForSameAddressSync(SameAddressOrderEntity order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, null, changeQuickRedirect, true, 7426, new Class[] { SameAddressOrderEntity.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (order == null || order.isSpOrder()) {
            return false;
        }
        return CDiffManager.getInstance().getService(SellerPolicy.class).shouldShowFee(order);
    }

    /**
     * Builds the common part of an offline sync record: identity, driver and current status from
     * the order, plus the moment it went offline. The caller must pass a non-null order, because
     * its getters are read directly.
     */
    public static FleetOrderOfflineSyncBean toOfflineSyncBean(DeliveryOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, null, changeQuickRedirect, true, 7429, new Class[] { DeliveryOrderBean.class }, FleetOrderOfflineSyncBean.class);
        if (result.isSupported) {
            return (FleetOrderOfflineSyncBean) result.result;
        }
        FleetOrderOfflineSyncBean bean = new FleetOrderOfflineSyncBean();
        bean.setTrackingNumber(order.getTrackingNumber());
        bean.setDriverId(order.getDriverId());
        bean.setStatus(order.getStatus());
        // Offline time comes from NetClient's server clock, not the device clock, so later
        // ordering against server timestamps stays consistent.
        bean.setOfflineTime(NetClient.getServerTime());
        bean.fillOrderInfo(order);
        return bean;
    }

    /**
     * Extends the base record from toOfflineSyncBean with everything toOfflineSignatureParams
     * later needs to rebuild a delivered request: recipient details, proof rule, signature
     * position, cross-region data, media counts, document and OTP info.
     */
    public static FleetOrderOfflineSyncBean buildDeliveredSyncBean(DeliveryOrderBean order, RecipientModel recipientModel, int netStatus, long confirmTime, String firstPreUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order, recipientModel, Integer.valueOf(netStatus), Long.valueOf(confirmTime), firstPreUrl }, null, changeQuickRedirect, true, 7427, new Class[] { DeliveryOrderBean.class, RecipientModel.class, int.class, long.class, String.class }, FleetOrderOfflineSyncBean.class);
        if (result.isSupported) {
            return (FleetOrderOfflineSyncBean) result.result;
        }
        FleetOrderOfflineSyncBean bean = toOfflineSyncBean(order);
        // Target status 4 is the value getStatusText labels as delivered, so a replayed record
        // moves the order to that state.
        bean.setTargetStatus(4);
        bean.setSignatureFilePath(recipientModel.getSignaturePhotoPath());
        bean.setRecipientType(recipientModel.getType());
        bean.setRecipientRelationship(recipientModel.getRelationship());
        bean.setContactlessFlag(recipientModel.getContactlessFlag());
        bean.setRecipientRemark(recipientModel.getRemark());
        bean.setRecipientSequence(recipientModel.getSequenceNumber());
        bean.setRecipientName(recipientModel.getRecipientName());
        bean.setRecipientCpf(recipientModel.getRecipientCpf());
        // The proof rule is optional here; without it the rule id and update time stay at whatever
        // the new bean holds by default.
        if (recipientModel.getProofRule() != null) {
            bean.setProofRuleId(recipientModel.getProofRule().getRuleId());
            bean.setRuleUpdateTime(recipientModel.getProofRule().getModifyTime());
        }
        bean.setNetStatus(netStatus);
        bean.setConfirmTime(confirmTime);
        bean.setSignatureLat(recipientModel.getSignatureLat());
        bean.setSignatureLng(recipientModel.getSignatureLng());
        if (recipientModel.getCheckAddressConfig() != null) {
            bean.setCrossRegionReason(recipientModel.getCheckAddressConfig().getType());
        }
        bean.setCrossRegionCheckAttachment(recipientModel.getCrossRegionCheckAttachment());
        bean.setFirstPreUrl(firstPreUrl);
        // A zero blur flag is not copied, so the bean's own default is left in place; only
        // non-zero flags are recorded.
        if (recipientModel.getDoBlurExceptionFlag() != 0) {
            bean.setDoBlurExceptionFlag(recipientModel.getDoBlurExceptionFlag());
        }
        bean.setExtraPhotoCount(recipientModel.getExtraPhotoCount());
        bean.setPhotoCount(recipientModel.getExtraPhotoCount());
        bean.setVideoCount(recipientModel.getValidVideoCount());
        if (recipientModel.getDeliveryOrderBean() != null) {
            bean.setReportGroupName(recipientModel.getDeliveryOrderBean().getReportGroupName());
        }
        // Document type is copied only together with a non-empty document number, so a type never
        // travels without its number.
        if (!TextUtils.isEmpty(recipientModel.getRecipientDocumentNumber())) {
            bean.setRecipientDocument(recipientModel.getRecipientDocumentNumber());
            bean.setRecipientDocumentType(recipientModel.getRecipientDocumentType());
        }
        if (recipientModel.getOtpInfoBean() != null) {
            bean.setRecipientOtpInfoBean(recipientModel.getOtpInfoBean());
        }
        return bean;
    }

    /**
     * Builds the offline record for an on-hold action, holding exactly the fields
     * toOfflineOnHoldParams reads back later; onHoldModel and its reason item must be non-null.
     */
    public static FleetOrderOfflineSyncBean buildOnHoldSyncBean(DeliveryOrderBean order, UpdateOnHoldModel onHoldModel, long confirmTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order, onHoldModel, Long.valueOf(confirmTime) }, null, changeQuickRedirect, true, 7428, new Class[] { DeliveryOrderBean.class, UpdateOnHoldModel.class, long.class }, FleetOrderOfflineSyncBean.class);
        if (result.isSupported) {
            return (FleetOrderOfflineSyncBean) result.result;
        }
        FleetOrderOfflineSyncBean bean = toOfflineSyncBean(order);
        // Target status 3 matches the on-hold label in getStatusText.
        bean.setTargetStatus(3);
        bean.setRecipientRemark(onHoldModel.getRemark());
        bean.setRecipientSequence(onHoldModel.getSequenceNumber());
        bean.setOnHoldReason(onHoldModel.getOnHoldReason());
        bean.setConfirmTime(confirmTime);
        bean.setSignatureLat(onHoldModel.getSignatureLat());
        bean.setSignatureLng(onHoldModel.getSignatureLng());
        // The reschedule time is stored only when the chosen on-hold reason says reattempt is
        // displayed; otherwise it keeps the bean's default.
        if (onHoldModel.getOnHoldReasonItem().isReattemptDisplay()) {
            bean.setRescheduleTime(onHoldModel.getRescheduleTime());
        }
        LegacyLogUtils.logVerbose("getOfflineOnHoldBean " + NetClient.getServerTime());
        bean.setExtraPhotoCount(onHoldModel.getExtraPhotoCount());
        bean.setPhotoCount(onHoldModel.getExtraPhotoCount());
        bean.setVideoCount(onHoldModel.getValidVideoCount());
        if (onHoldModel.getOtpInfoBean() != null) {
            bean.setRecipientOtpInfoBean(onHoldModel.getOtpInfoBean());
        }
        return bean;
    }

    /**
     * Rebuilds an on-hold request from a stored offline record. Multi-recipient records expand
     * their joined id string through splitMultipleIds, while single ones use the tracking number
     * alone; both share the reason, remark, sequence and reschedule time.
     */
    @NonNull
    public static UpdateOnHoldParams toOfflineOnHoldParams(FleetOrderOfflineSyncBean offlineSyncBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { offlineSyncBean }, null, changeQuickRedirect, true, 7439, new Class[] { FleetOrderOfflineSyncBean.class }, UpdateOnHoldParams.class);
        if (result.isSupported) {
            return (UpdateOnHoldParams) result.result;
        }
        UpdateOnHoldParams onHoldParams;
        if (offlineSyncBean.isMultiRecipientSyncBean()) {
            onHoldParams = UpdateOnHoldParams.newMultiple(
                    splitMultipleIds(offlineSyncBean.getMultipleIds()),
                    offlineSyncBean.getOnHoldReason(),
                    offlineSyncBean.getRecipientRemark(),
                    offlineSyncBean.getRecipientSequence(),
                    offlineSyncBean.getRescheduleTime()
            );
        } else {
            onHoldParams = UpdateOnHoldParams.newSingle(
                    offlineSyncBean.getTrackingNumber(),
                    offlineSyncBean.getOnHoldReason(),
                    offlineSyncBean.getRecipientRemark(),
                    offlineSyncBean.getRecipientSequence(),
                    offlineSyncBean.getRescheduleTime()
            );
        }
        // Offline flag 1 marks the request as replayed from an offline record;
        // toOfflineSignatureParams sets the same value.
        onHoldParams.setOfflineFlag(1);
        onHoldParams.setVideoCount(offlineSyncBean.getVideoCount());
        onHoldParams.setPhotoCount(offlineSyncBean.getPhotoCount());
        // The location is the one captured at signing time and saved in the bean, not the device's
        // current position at replay time.
        onHoldParams.setGeoWithOfflineMode(new LocationInfo.LatInfo(offlineSyncBean.getSignatureLat(), offlineSyncBean.getSignatureLng()));
        // Operation time is the stored confirm time, so the server sees when the driver acted
        // rather than when sync finally ran.
        onHoldParams.setOperationTime(offlineSyncBean.getConfirmTime());
        onHoldParams.setOtpOperationBean(offlineSyncBean.getRecipientOtpInfoBean());
        return onHoldParams;
    }

    /**
     * Rebuilds a delivered request from a record made by buildDeliveredSyncBean, mapping each
     * stored recipient field back into UpdateSignatureParams and marking it offline.
     */
    @NonNull
    public static UpdateSignatureParams toOfflineSignatureParams(FleetOrderOfflineSyncBean offlineSyncBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { offlineSyncBean }, null, changeQuickRedirect, true, 7438, new Class[] { FleetOrderOfflineSyncBean.class }, UpdateSignatureParams.class);
        if (result.isSupported) {
            return (UpdateSignatureParams) result.result;
        }
        UpdateSignatureParams signatureParams = new UpdateSignatureParams(offlineSyncBean.getRecipientType(),
                offlineSyncBean.getRecipientRelationship(),
                offlineSyncBean.getContactlessFlag(),
                offlineSyncBean.getRecipientRemark(),
                offlineSyncBean.getRecipientSequence(),
                offlineSyncBean.getRecipientName(),
                offlineSyncBean.getProofRuleId(),
                offlineSyncBean.getRuleUpdateTime(),
                new Location(offlineSyncBean.getSignatureLat(), offlineSyncBean.getSignatureLng()),
                offlineSyncBean.getFirstPreUrl());
        signatureParams.setRecipientCpf(offlineSyncBean.getRecipientCpf());
        signatureParams.setOfflineFlag(1);
        signatureParams.setCrossRegionReason(offlineSyncBean.getCrossRegionReason());
        signatureParams.setCrossRegionCheckAttachment(offlineSyncBean.getCrossRegionCheckAttachment());
        signatureParams.setVideoCount(offlineSyncBean.getVideoCount());
        signatureParams.setPhotoCount(offlineSyncBean.getPhotoCount());
        // The order id list is either every id from the joined multi-order string or a one-element
        // list holding the tracking number; the singleton list cannot be changed later.
        if (offlineSyncBean.isMultiRecipientSyncBean()) {
            signatureParams.setDeliveryOrderIdList(splitMultipleIds(offlineSyncBean.getMultipleIds()));
        } else {
            signatureParams.setDeliveryOrderIdList(Collections.singletonList(offlineSyncBean.getTrackingNumber()));
        }
        signatureParams.setUpdateStatusTime(offlineSyncBean.getConfirmTime());
        // As in buildDeliveredSyncBean, the document pair is only sent when a document number was
        // stored.
        if (!TextUtils.isEmpty(offlineSyncBean.getRecipientDocument())) {
            signatureParams.setRecipientDocumentType(offlineSyncBean.getRecipientDocumentType());
            signatureParams.setRecipientDocument(offlineSyncBean.getRecipientDocument());
        }
        signatureParams.setOtpInfoBean(offlineSyncBean.getRecipientOtpInfoBean());
        return signatureParams;
    }

    /**
     * Returns whatever int the DeliveryListConfig service gives for the 4PL description; this
     * class adds no logic of its own.
     */
    public static int getFourPlDescription() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7457, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return CDiffManager.getInstance().getService(DeliveryListConfig.class).get4plDesc();
    }

    /**
     * Builds an online delivered request straight from the recipient model. Unlike
     * buildDeliveredSyncBean it reads getProofRule() without a null check, so the model must carry
     * a proof rule when this is called.
     */
    @NonNull
    public static UpdateSignatureParams toRecipientSignatureParams(@NonNull RecipientModel recipientModel, String firstPreUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { recipientModel, firstPreUrl }, null, changeQuickRedirect, true, 7447, new Class[] { RecipientModel.class, String.class }, UpdateSignatureParams.class);
        if (result.isSupported) {
            return (UpdateSignatureParams) result.result;
        }
        UpdateSignatureParams signatureParams = new UpdateSignatureParams(recipientModel.getType(),
                recipientModel.getRelationship(),
                recipientModel.getContactlessFlag(),
                recipientModel.getRemark(),
                recipientModel.getSequenceNumber(),
                recipientModel.getRecipientName(),
                recipientModel.getProofRule().getRuleId(),
                recipientModel.getProofRule().getModifyTime(),
                recipientModel.getSignatureLocation(),
                firstPreUrl);
        // Document fields follow the RecipientDocHelper switch alone, not whether a number was
        // entered, so an enabled switch can send empty values.
        if (RecipientDocHelper.isRecipientDocEnabled()) {
            signatureParams.setRecipientDocument(recipientModel.getRecipientDocumentNumber());
            signatureParams.setRecipientDocumentType(recipientModel.getRecipientDocumentType());
        }
        if (!TextUtils.isEmpty(recipientModel.getRecipientCpf())) {
            signatureParams.setRecipientCpf(recipientModel.getRecipientCpf());
        }
        if (recipientModel.getCheckAddressConfig() != null) {
            signatureParams.setCrossRegionReason(recipientModel.getCheckAddressConfig().getType());
        }
        signatureParams.setCrossRegionCheckAttachment(recipientModel.getCrossRegionCheckAttachment());
        if (recipientModel.getGeoAbnormalFlag() != 0) {
            signatureParams.setGeoAbnormalFlag(recipientModel.getGeoAbnormalFlag());
        }
        // Multi-recipient deliveries send every same-address order id; otherwise a one-element
        // list with the model's tracking number.
        if (recipientModel.isMultipleRecipient()) {
            signatureParams.setDeliveryOrderIdList(recipientModel.getSameAddressOrderIdList());
        } else {
            signatureParams.setDeliveryOrderIdList(Collections.singletonList(recipientModel.getTrackingNumber()));
        }
        // The blur exception flag is sent under the face-detection abnormal flag, and only when
        // non-zero.
        if (recipientModel.getDoBlurExceptionFlag() != 0) {
            signatureParams.setFaceDetectionAbnormalFlag(recipientModel.getDoBlurExceptionFlag());
        }
        signatureParams.setPhotoCount(recipientModel.getExtraPhotoCount());
        signatureParams.setVideoCount(recipientModel.getValidVideoCount());
        if (recipientModel.getOtpInfoBean() != null) {
            signatureParams.setOtpInfoBean(recipientModel.getOtpInfoBean());
        }
        return signatureParams;
    }

    /**
     * Locker on-hold requests are always built as multiple, even for one order, from the model's
     * on-hold list, and they add the on-hold path. No photo, video or OTP data is attached here.
     */
    @NonNull
    public static UpdateOnHoldParams toLockerOnHoldParams(@NonNull LockerOnHoldModel lockerOnHoldModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { lockerOnHoldModel }, null, changeQuickRedirect, true, 7449, new Class[] { LockerOnHoldModel.class }, UpdateOnHoldParams.class);
        if (result.isSupported) {
            return (UpdateOnHoldParams) result.result;
        }
        UpdateOnHoldParams onHoldParams = UpdateOnHoldParams.newMultiple(
                lockerOnHoldModel.getOnHoldList(),
                lockerOnHoldModel.getOnHoldReason(),
                lockerOnHoldModel.getRemark(),
                lockerOnHoldModel.getSequenceNumber(),
                lockerOnHoldModel.getRescheduleTime()
        );
        onHoldParams.setOnHoldPath(lockerOnHoldModel.getOnHoldPath());
        return onHoldParams;
    }

    /**
     * Online counterpart of toOfflineOnHoldParams: same multi versus single choice, using the
     * model's same-address id list or tracking number, plus media counts and optional OTP data.
     */
    @NonNull
    public static UpdateOnHoldParams toOnHoldParams(@NonNull UpdateOnHoldModel onHoldModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { onHoldModel }, null, changeQuickRedirect, true, 7448, new Class[] { UpdateOnHoldModel.class }, UpdateOnHoldParams.class);
        if (result.isSupported) {
            return (UpdateOnHoldParams) result.result;
        }
        UpdateOnHoldParams onHoldParams;
        if (onHoldModel.isMultipleRecipient()) {
            onHoldParams = UpdateOnHoldParams.newMultiple(
                    onHoldModel.getSameAddressOrderIdList(),
                    onHoldModel.getOnHoldReason(),
                    onHoldModel.getRemark(),
                    onHoldModel.getSequenceNumber(),
                    onHoldModel.getRescheduleTime()
            );
        } else {
            onHoldParams = UpdateOnHoldParams.newSingle(
                    onHoldModel.getTrackingNumber(),
                    onHoldModel.getOnHoldReason(),
                    onHoldModel.getRemark(),
                    onHoldModel.getSequenceNumber(),
                    onHoldModel.getRescheduleTime()
            );
        }
        onHoldParams.setPhotoCount(onHoldModel.getExtraPhotoCount());
        onHoldParams.setVideoCount(onHoldModel.getValidVideoCount());
        if (onHoldModel.getOtpInfoBean() != null) {
            onHoldParams.setOtpOperationBean(onHoldModel.getOtpInfoBean());
        }
        return onHoldParams;
    }

    /**
     * Finds the list position of the option whose payment option equals defaultOption. Example:
     * options typed [5, 7, 9] with defaultOption 7 give 1.
     */
    public static int indexOfPaymentOption(@NonNull List<PaymentOptionBean> optionBeans, int defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { optionBeans, Integer.valueOf(defaultOption) }, null, changeQuickRedirect, true, 7454, new Class[] { List.class, int.class }, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -1 is returned only for an empty list; buildPaymentOptions always adds the cash option,
        // so its lists never hit this case.
        if (optionBeans.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < optionBeans.size(); ++i) {
            PaymentOptionBean optionBean = optionBeans.get(i);
            if (optionBean.getPaymentOption() == defaultOption) {
                return i;
            }
        }
        // When no option matches, the first entry is chosen, so callers get a valid index for any
        // non-empty list.
        return 0;
    }

    /**
     * Sums COD amounts over the recipient's same-address orders and formats the total. Example:
     * COD orders of 10.5 and 4, one non-COD order and one SP order give formatAmount(14.5). A null
     * or empty list formats 0.
     */
    public static String getTotalCodAmountText(@NonNull RecipientModel recipientModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { recipientModel }, null, changeQuickRedirect, true, 7434, new Class[] { RecipientModel.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<SameAddressOrderEntity> orders = recipientModel.getSameAddressOrderList();
        double amount = 0;
        if (orders != null && !orders.isEmpty()) {
            for (SameAddressOrderEntity order : orders) {
                if (isCodPaymentMethod(order.getPaymentMethod())) {
                    // SP orders add nothing even when their payment method is COD.
                    amount += order.isSpOrder() ? 0 : order.getCodAmount();
                }
            }
        }
        return FormatUtils.formatAmount(amount);
    }

    /**
     * COD detection is left to StringListUtils.isCod; getTotalCodAmountText relies on it to choose
     * which orders count.
     */
    public static boolean isCodPaymentMethod(String method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { method }, null, changeQuickRedirect, true, 7424, new Class[] { String.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return StringListUtils.isCod(method);
    }

    /**
     * Adds up total shipping fees over all same-address orders whatever their payment method,
     * skipping SP orders; a null or empty list gives formatted 0.
     */
    public static String getTotalShippingFeeText(@NonNull RecipientModel recipientModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { recipientModel }, null, changeQuickRedirect, true, 7435, new Class[] { RecipientModel.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<SameAddressOrderEntity> orders = recipientModel.getSameAddressOrderList();
        double fee = 0;
        if (orders != null && !orders.isEmpty()) {
            for (SameAddressOrderEntity order : orders) {
                fee += order.isSpOrder() ? 0 : order.getTotalShippingFee();
            }
        }
        return FormatUtils.formatAmount(fee);
    }

    /**
     * Maps order status 2, 4 and 3 to their labels; every other status gives an empty string,
     * never null.
     */
    public static String getStatusText(Context ctx, int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ctx, Integer.valueOf(status) }, null, changeQuickRedirect, true, 7458, new Class[] { Context.class, int.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String statusText;
        switch (status) {
            case 2:
                statusText = ctx.getResources().getString(DeliveryStringIds.status_delivering);
                break;
            case 4:
                statusText = ctx.getResources().getString(DeliveryStringIds.delivered);
                break;
            case 3:
                statusText = ctx.getResources().getString(DeliveryStringIds.on_hold);
                break;
            default:
                statusText = "";
                break;
        }
        return statusText;
    }

    /**
     * Hint types 1, 2 and 3 map to their strings; any other type shows "-".
     */
    public static String getPhotoHintText(@NonNull Context ctx, int hintType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ctx, Integer.valueOf(hintType) }, null, changeQuickRedirect, true, 7459, new Class[] { Context.class, int.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String title;
        switch (hintType) {
            case 1:
                title = ctx.getString(DeliveryStringIds.hint_forward);
                break;
            case 2:
                title = ctx.getString(DeliveryStringIds.hint_return);
                break;
            case 3:
                title = ctx.getString(DeliveryStringIds.hint_general);
                break;
            default:
                title = "-";
                break;
        }
        return title;
    }

    /**
     * Joins the delivery order ids of the model's same-address orders with commas, e.g. ids A, B,
     * C give "A,B,C". A null or empty list returns null, not an empty string.
     */
    @Nullable
    public static String joinSameAddressOrderIds(@NonNull UpdateOrderModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { model }, null, changeQuickRedirect, true, 7436, new Class[] { UpdateOrderModel.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<SameAddressOrderEntity> orderList = model.getSameAddressOrderList();
        if (orderList == null || orderList.isEmpty()) {
            return null;
        }
        int size = orderList.size();
        StringBuilder builder = new StringBuilder();
        // Every id but the last is followed by a comma, and the last is appended alone, so no
        // trailing separator appears.
        for (int i = 0; i < size - 1; i++) {
            builder.append(orderList.get(i).getDeliveryOrderId()).append(",");
        }
        builder.append(orderList.get(size - 1).getDeliveryOrderId());
        return builder.toString();
    }

    /**
     * True only for a list with two or more entries; null info, a null list or a single order give
     * false.
     */
    public static boolean hasMultipleSameAddressOrders(@Nullable SameAddressOrderInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { info }, null, changeQuickRedirect, true, 7432, new Class[] { SameAddressOrderInfo.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return info != null && info.getList() != null && info.getList().size() > 1;
    }

    /**
     * Marks each same-address order with the outcome the server reported and returns them,
     * followed by any scanned orders. The entities are changed in place, so the model's own list
     * sees the new statuses too.
     */
    public static ArrayList<SameAddressOrderEntity> buildSameAddressUpdateList(UpdateOrderModel updateOrderModel, UpdateOrderInfo response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { updateOrderModel, response }, null, changeQuickRedirect, true, 7431, new Class[] { UpdateOrderModel.class, UpdateOrderInfo.class }, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<SameAddressOrderEntity>) result.result;
        }
        ArrayList<SameAddressOrderEntity> sameAddressUpdatedList = new ArrayList<>();
        if (updateOrderModel == null || response == null) {
            return sameAddressUpdatedList;
        }
        // Single-recipient updates have nothing to merge, so they get the empty list, as do null
        // arguments.
        if (updateOrderModel.isMultipleRecipient()) {
            List<SameAddressOrderEntity> updateList = updateOrderModel.getSameAddressOrderList();
            for (SameAddressOrderEntity order : updateList) {
                // The success list is checked first, so an id present in both the success list and
                // the fail map counts as status 1.
                if (response.getSuccessList().contains(order.getDeliveryOrderId())) {
                    order.setUpdateStatus(1);
                } else if (response.getFailMap().containsKey(order.getDeliveryOrderId())) {
                    FailedOrderBean failedOrderBean = response.getFailMap().get(order.getDeliveryOrderId());
                    // That one sub error code gets status 4; every other failure, including a null
                    // failure entry, gets status 3.
                    if (failedOrderBean != null && failedOrderBean.getSubErrorCode() == 142601002) {
                        order.setUpdateStatus(4);
                    } else {
                        order.setUpdateStatus(3);
                    }
                    order.setFailReason(failedOrderBean != null ? failedOrderBean.getSubErrorMsg() : "");
                }
                // Orders found in neither the success list nor the fail map are still added,
                // keeping whatever update status they already had.
                sameAddressUpdatedList.add(order);
            }
            // Scanned orders are appended as they are, after the updated ones, and their statuses
            // are not touched.
            final List<SameAddressOrderEntity> scannedList = updateOrderModel.getScannedAddressOrderList();
            if (scannedList != null) {
                sameAddressUpdatedList.addAll(scannedList);
            }
        }
        return sameAddressUpdatedList;
    }

    /**
     * Splits orders by update status: status 0 goes to the first list, -1 to the second, and any
     * other status is dropped.
     */
    public static Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>> partitionSameAddressOrders(List<SameAddressOrderEntity> orders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { orders }, null, changeQuickRedirect, true, 7430, new Class[] { List.class }, Pair.class);
        if (result.isSupported) {
            return (Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>>) result.result;
        }
        // Null or empty input gives a pair of two nulls, not two empty lists, so callers must
        // check each side.
        if (orders == null || orders.isEmpty()) {
            return Pair.create(null, null);
        }
        ArrayList<SameAddressOrderEntity> failedOrdersList = new ArrayList<>();
        ArrayList<SameAddressOrderEntity> unscannedOrdersList = new ArrayList<>();
        for (SameAddressOrderEntity order : orders) {
            if (order.getUpdateStatus() == 0) {
                failedOrdersList.add(order);
            } else if (order.getUpdateStatus() == -1) {
                unscannedOrdersList.add(order);
            }
        }
        return Pair.create(failedOrdersList, unscannedOrdersList);
    }

    /**
     * Builds the tracking page address from the environment's base address. Example: order id
     * "ABC" gives the base plus "/#/detail/ABC"; a null or empty id returns the base alone.
     */
    public static String getTrackingLink(@Nullable String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { orderId }, null, changeQuickRedirect, true, 7443, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String baseUrl = EnvManager.getTrackingBaseUrl();
        if (TextUtils.isEmpty(orderId)) {
            return baseUrl;
        }
        return baseUrl + "/#/detail/" + orderId;
    }

    /**
     * Replaces each {key} in the content with data's value for that key, after turning every
     * "<br/>" into a newline. Example: data {name=Ann} and "Hi {x{name}!" yield "Hi {xAnn!", since
     * the inner brace opens the placeholder.
     */
    @VisibleForTesting
    public static String formatTemplateContent(@Nullable Map<String, String> data, @Nullable String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { data, content }, null, changeQuickRedirect, true, 7445, new Class[] { Map.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null data or null or empty content comes back unchanged, with no line-break conversion.
        if (data == null || content == null || content.length() == 0) {
            return content;
        }
        StringBuilder builder = new StringBuilder();
        String text = content.replaceAll("<br/>", "\n");
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; ) {
            if (chars[i] != '{') {
                builder.append(chars[i++]);
                continue;
            }
            // the last '{' before the first '}' opens the placeholder
            int start = i;
            int end = -1;
            // Scans forward for the first closing brace; each opening brace met on the way moves
            // start, so nested or stray braces before a key are copied as plain text.
            for (int j = i + 1; j < chars.length; j++) {
                if (chars[j] == '}') {
                    end = j;
                    break;
                } else if (chars[j] == '{') {
                    start = j;
                }
            }
            // With no closing brace left, everything from the current brace to the end is copied
            // and the loop finishes.
            if (end == -1) {    // placeholder not closed
                while (i < chars.length) {
                    builder.append(chars[i++]);
                }
            } else if (end == start + 1) {      // {}
                while (i <= end) {
                    builder.append(chars[i++]);
                }
            } else {
                // Text between the current brace and the last opening brace is plain text and is
                // copied first.
                while (i < start) {
                    builder.append(chars[i++]);
                }
                // The key is the exact text between the braces, with no trimming, so "{ name }"
                // looks up " name ".
                String value = data.get(text.substring(start + 1, end));
                // A key missing from data, or mapped to null, leaves the whole placeholder in the
                // output as written.
                if (value == null) {
                    while (i <= end) {
                        builder.append(chars[i++]);
                    }
                } else {
                    builder.append(value);
                    i = end + 1;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Builds one value map from the order list, the driver account and on-hold configuration, then
     * fills each template's formatted content through formatTemplateContent. Most multi-order
     * values join every non-null order's field with commas in list order.
     */
    public static void fillMessageTemplates(@NonNull List<DeliveryOrderBean> orderList, List<MessageTemplateItem> templates) {
        if (PatchProxy.proxy(new Object[] { orderList, templates }, null, changeQuickRedirect, true, 7442, new Class[] { List.class, List.class }, void.class).isSupported) {
            return;
        }
        // With no templates there is nothing to fill, so no data is gathered.
        if (StringCheckUtil.isEmpty(templates)) {
            return;
        }
        final Map<String, String> data = new ArrayMap<>();
        // The buyer name comes from the first non-null order whose status is not 4, the delivered
        // status; if every order is delivered, the key is never set and its placeholder stays in
        // the text.
        for (DeliveryOrderBean order : orderList) {
            if (order != null && order.getStatus() != 4) {
                data.put("Buyer name", order.getReceiverName());
                break;
            }
        }
        // The first order anchors the joined values; if it is null the method stops and the
        // templates keep their old formatted content. The list must hold at least one entry.
        final DeliveryOrderBean order = orderList.get(0);
        if (order == null) {
            return;
        }
        // A joined field is added only when the first order has it; later orders' values are
        // appended even when null, which shows as the text "null".
        if (order.getSellerName() != null) {
            StringBuilder builder = new StringBuilder(order.getSellerName());
            if (orderList.size() > 1) {
                for (int i = 1; i < orderList.size(); i++) {
                    if (orderList.get(i) != null) {
                        builder.append(",").append(orderList.get(i).getSellerName());
                    }
                }
            }
            data.put("Seller name", builder.toString());
        }
        if (order.getTrackingNumber() != null) {
            StringBuilder builder = new StringBuilder(order.getTrackingNumber());
            if (orderList.size() > 1) {
                for (int i = 1; i < orderList.size(); i++) {
                    if (orderList.get(i) != null) {
                        builder.append(",").append(orderList.get(i).getTrackingNumber());
                    }
                }
            }
            // The same joined tracking numbers go under two keys, so templates using either name
            // are filled.
            data.put("Shopee Xpress Tracking Number", builder.toString());
            data.put("SPX Express Tracking Number", builder.toString());
        }
        // Unlike the other joined fields, this one is skipped when the first order's value is
        // empty as well as null.
        if (!TextUtils.isEmpty(order.getSlsTrackingNumber())) {
            StringBuilder builder = new StringBuilder(order.getSlsTrackingNumber());
            if (orderList.size() > 1) {
                for (int i = 1; i < orderList.size(); i++) {
                    if (orderList.get(i) != null) {
                        builder.append(",").append(orderList.get(i).getSlsTrackingNumber());
                    }
                }
            }
            data.put("SLS Tracking Number", builder.toString());
        }
        if (order.getShopeeOrderSn() != null) {
            StringBuilder builder = new StringBuilder(order.getShopeeOrderSn());
            if (orderList.size() > 1) {
                for (int i = 1; i < orderList.size(); i++) {
                    if (orderList.get(i) != null) {
                        builder.append(",").append(orderList.get(i).getShopeeOrderSn());
                    }
                }
            }
            data.put("Shopee Order SN", builder.toString());
        }
        // Driver name and phone are read from the current account each call.
        data.put("Driver Name", AccountManager.getInstance().getName());
        data.put("Driver Phone Number", AccountManager.getInstance().getPhone2());
        // This total adds every non-null order's COD amount, with no payment-method or SP filter
        // as in getTotalCodAmountText.
        double totalAmount = 0;
        for (DeliveryOrderBean bean : orderList) {
            if (bean != null) {
                totalAmount += bean.getCodAmount();
            }
        }
        data.put("COD amount", FormatUtils.formatAmount(totalAmount));
        StringBuilder builder = new StringBuilder();
        String reason;
        // Locker orders resolve their reason code through the OnHoldModel14 table, other orders
        // through OnHoldModel0; codes with no description are skipped.
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i) != null) {
                if (orderList.get(i).isLockerOrder()) {
                    reason = ConfigManager.getInstance().getOnHoldModel14().getDescriptionByCode(orderList.get(i).getOnHoldReason());
                } else {
                    reason = ConfigManager.getInstance().getOnHoldModel0().getDescriptionByCode(orderList.get(i).getOnHoldReason());
                }
                if (!TextUtils.isEmpty(reason)) {
                    builder.append(",").append(reason);
                }
            }
        }
        // Each reason was added with a leading comma, so substring(1) drops the first one. With no
        // reasons the key maps to null, which formatTemplateContent treats like a missing key and
        // leaves the placeholder in place.
        if (builder.length() == 0) {
            data.put("On-hold reasons", null);
        } else {
            data.put("On-hold reasons", builder.substring(1));
        }
        // One tracking link per order through getTrackingLink, joined with commas in list order.
        builder = new StringBuilder(getTrackingLink(order.getTrackingNumber()));
        if (orderList.size() > 1) {
            for (int i = 1; i < orderList.size(); i++) {
                if (orderList.get(i) != null) {
                    builder.append(",").append(getTrackingLink(orderList.get(i).getTrackingNumber()));
                }
            }
        }
        data.put("SPX Tracking website Link", builder.toString());
        // Null template entries are skipped; each other template's formatted content is built from
        // its raw content, which itself is left unchanged.
        for (MessageTemplateItem templateItem : templates) {
            if (templateItem != null) {
                templateItem.setFormattedContent(formatTemplateContent(data, templateItem.getContent()));
                templateItem.setTemplateName(templateItem.getTemplateName());
            }
        }
    }

    /**
     * Builds the payment choices shown at collection, in a fixed order: the first option, prompt
     * pay, the QRPH or single-wallet option, and cash. Each but cash depends on a feature switch;
     * cash is always added last, so the list is never empty.
     */
    public static List<PaymentOptionBean> buildPaymentOptions(Context ctx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ctx }, null, changeQuickRedirect, true, 7453, new Class[] { Context.class }, List.class);
        if (result.isSupported) {
            return (List<PaymentOptionBean>) result.result;
        }
        List<PaymentOptionBean> optionList = new ArrayList<>();

        // Only this option receives its channel list from the IPayChannel service.
        if (FeatureSwitchUtil.isShopeePaymentEnabled()) {
            optionList.add(
                    new PaymentOptionBean(
                            PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PAYMENT.getType(),
                            ctx.getString(DeliveryStringIds.shopee_payment),
                            DrawableRes2.ic_shopee_pay_option,
                            true,
                            false,
                            CDiffManager.getInstance().getService(IPayChannel.class).getPaymentChannels()
                    )
            );
        }

        // Whether prompt pay was added is kept, because the next option's fourth constructor flag
        // is its opposite.
        boolean isPromptPayOptionAdded = FeatureSwitchUtil.isFunctionToggleOn(0);
        if (isPromptPayOptionAdded) {
            optionList.add(
                    new PaymentOptionBean(
                            PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_PROMPT_PAY.getType(),
                            ctx.getString(DeliveryStringIds.prompt_pay),
                            DrawableRes2.ic_prompt_pay_channel_logo,
                            true,
                            false
                    )
            );
        }

        // Under the same wallet switch, the QRPH switch chooses between a QRPH option carrying
        // three fixed channels and a plain wallet option carrying none.
        if (FeatureSwitchUtil.isShopeePayEnabled()) {
            if (FeatureSwitchUtil.isQrphEnabled()) {
                final List<PaymentChannel> channels = new ArrayList<>();
                channels.add(PaymentChannel.SHOPEE_PAY);
                channels.add(PaymentChannel.SEABANK);
                channels.add(PaymentChannel.GCASH);
                optionList.add(
                        new PaymentOptionBean(
                                PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType(),
                                ctx.getString(DeliveryStringIds.qrph),
                                DrawableRes2.ic_payment_qrph,
                                !isPromptPayOptionAdded,
                                false,
                                channels
                        )
                );
            } else {
                optionList.add(
                        new PaymentOptionBean(
                                PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType(),
                                ctx.getString(DeliveryStringIds.shopee_pay),
                                DrawableRes2.ic_shopee_pay_option,
                                !isPromptPayOptionAdded,
                                false
                        )
                );
            }
        }

        // The cash icon variant follows AppEnvironment.useGrayCashIcon; this option's two flags
        // are always false.
        optionList.add(
                new PaymentOptionBean(
                        PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_CASH.getType(),
                        ctx.getString(DeliveryStringIds.cod_cash),
                        AppEnvironment.useGrayCashIcon() ? DrawableRes2.base_ic_cash_option_gray : DrawableRes2.base_ic_cash_option,
                        false,
                        false
                )
        );
        return optionList;
    }

    /**
     * Copies per-type totals from ordersInfo into info: type 0 sets the to-do count, 3 the on-hold
     * count and 1 the delivered count. Other types are ignored, and a null or empty list leaves
     * info unchanged.
     */
    public static void fillExpressTransformCounts(@NonNull ExpressTransformInfo info, @Nullable OrdersInfo ordersInfo) {
        if (PatchProxy.proxy(new Object[] { info, ordersInfo }, null, changeQuickRedirect, true, 7441, new Class[] { ExpressTransformInfo.class, OrdersInfo.class }, void.class).isSupported) {
            return;
        }
        List<OrdersInfo.OrdersBean> ordersList = ordersInfo != null ? ordersInfo.getOrders() : null;
        if (ordersList != null && !ordersList.isEmpty()) {
            for (OrdersInfo.OrdersBean item : ordersList) {
                int size = item.getTotal();
                int type = item.getType();
                // If a type appears more than once, its last entry's total wins, since each match
                // overwrites the count.
                switch (type) {
                    case 0:
                        info.setTodoNumber(size);
                        break;
                    case 3:
                        info.setOnHoldNumber(size);
                        break;
                    case 1:
                        info.setDeliveredNumber(size);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Formats an order's reschedule window, whose bounds are stored in seconds. Example: the same
     * day 09:00 to 11:00 gives the date in the app's date pattern, then "-11:00"; different days
     * use the range formatter with "-" between the dates.
     */
    public static String getRescheduleTimeText(DeliveryOrderBean deliveryOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { deliveryOrderBean }, null, changeQuickRedirect, true, 7419, new Class[] { DeliveryOrderBean.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both bounds are turned into milliseconds before any check or formatting.
        long timeStart = deliveryOrderBean.getRescheduleTimeStart() * 1000L;
        long timeEnd = deliveryOrderBean.getRescheduleTimeEnd() * 1000L;
        // An empty string is returned only when both bounds are zero or less; one unset bound
        // still goes on to formatting.
        if (timeStart <= 0 && timeEnd <= 0) {
            return "";
        }
        // The end of a same-day window is shown as time only, so the date appears once.
        if (DateCompareUtils.isSameDay(timeStart, timeEnd)) {
            return FormatUtils.formatDate(timeStart, CDiffManager.getInstance().getService(IAppDiff.class).getDateFormatPattern()) + "-" + FormatUtils.formatDate(timeEnd, "HH:mm");
        }
        return FormatUtils.formatRangeWithSeparator(timeStart, timeEnd, "-", CDiffManager.getInstance().getService(IAppDiff.class).getDateFormatPattern());
    }

    /**
     * Returns a {start, end} window in seconds built from baseTime in the device's default time
     * zone. Minutes, seconds and milliseconds are cleared first, so every case starts on a whole
     * hour.
     */
    public static long[] computeTimeWindow(int type, long baseTime, int hour) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(type), Long.valueOf(baseTime), Integer.valueOf(hour) }, null, changeQuickRedirect, true, 7418, new Class[] { int.class, long.class, int.class }, long[].class);
        if (result.isSupported) {
            return (long[]) result.result;
        }
        long start = 0;
        long end = 0;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseTime);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (type) {
            // Type 1 gives a zero-length window at the top of baseTime's hour, e.g. 14:37:12
            // becomes start = end = 14:00.
            case 1:
                start = calendar.getTimeInMillis();
                end = start;
                break;
            // Type 2 spans the whole day: from midnight to midnight plus
            // DateCompareUtils.ONE_DAY_MILLIS.
            case 2:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                start = calendar.getTimeInMillis();
                end = start + DateCompareUtils.ONE_DAY_MILLIS;
                break;
            // Type 3 is one hour starting at the given hour of baseTime's day, e.g. hour 9 gives
            // 09:00 to 10:00.
            case 3:
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                start = calendar.getTimeInMillis();
                end = start + android.text.format.DateUtils.HOUR_IN_MILLIS;
                break;
            default:
                break;
        }
        // Any other type leaves both values 0, so the result is {0, 0}. Division by 1000 gives
        // epoch seconds.
        return new long[]{start / 1000, end / 1000};
    }

    /**
     * Service codes that StringCheckUtil treats as secondary map to 2; all others, null included
     * as far as that check allows, map to 1.
     */
    public static int getOrderTypeCode(String serviceCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { serviceCode }, null, changeQuickRedirect, true, 7450, new Class[] { String.class }, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return StringCheckUtil.isSecondaryType(serviceCode) ? 2 : 1;
    }

    /**
     * Reports the outcome of a photo pick to ProofJobUtils, but only when pickSource is 1. Only
     * the first image is checked, and each failure stage reports its own code: empty list, no file
     * path, missing file, then empty file.
     */
    public static void reportPhotoPickResult(int pickSource, List<ShowImagesLayout.ImageInfo> imageInfoList) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(pickSource), imageInfoList }, null, changeQuickRedirect, true, 7456, new Class[] { int.class, List.class }, void.class).isSupported || pickSource != 1) {
            return;
        }
        if (StringCheckUtil.isEmpty(imageInfoList)) {
            ProofJobUtils.reportSlaBasic("/custom/api/driver/photo_pick", 200, 3210, 0L);
            return;
        }
        ShowImagesLayout.ImageInfo imageInfo = imageInfoList.get(0);
        String filePath = ImageCompressUtils.getFilePath(AppContextHolder.getContext(), imageInfo.getUri());
        if (TextUtils.isEmpty(filePath)) {
            ProofJobUtils.reportSlaBasic("/custom/api/driver/photo_pick", 200, 3211, 0L);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            ProofJobUtils.reportSlaBasic("/custom/api/driver/photo_pick", 200, 3212, 0L);
            return;
        }
        // An empty file gets one of two codes, chosen by whether its path contains "album_"; a
        // non-empty file reports code 0.
        if (file.length() <= 0) {
            ProofJobUtils.reportSlaBasic("/custom/api/driver/photo_pick", 200, filePath.contains("album_") ? 3214 : 3213, 0L);
            return;
        }
        ProofJobUtils.reportSlaBasic("/custom/api/driver/photo_pick", 200, 0, 0L);
    }

    /**
     * An order counts here when its status is not 1 and its order type is 1; bean must be
     * non-null.
     */
    public static boolean isDeliverableOrder(DeliveryOrderBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { bean }, null, changeQuickRedirect, true, 7420, new Class[] { DeliveryOrderBean.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return bean.getStatus() != 1 &&
                (bean.getOrderType() == 1);
    }

    /**
     * Only when needMutualCheck is true, and the app is variant L, G, J or K, is a label returned;
     * J and K share one string. Every other case returns null.
     */
    public static String getMutualCheckTag(@NonNull Context ctx, boolean needMutualCheck) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ctx, new Byte(needMutualCheck ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 7455, new Class[] { Context.class, boolean.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String tag;
        if (needMutualCheck) {
            if (AppEnvironment.isVariantL()) {
                tag = ctx.getString(DeliveryStringIds.tag_vn_mutual_check);
            } else if (AppEnvironment.isVariantG()) {
                tag = ctx.getString(DeliveryStringIds.tag_ph_mutual_check);
            } else if (AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) {
                tag = ctx.getString(DeliveryStringIds.tag_tw_mutual_check);
            } else {
                tag = null;
            }
        } else {
            tag = null;
        }
        return tag;
    }

    /**
     * Invalid means the order passes isDeliverableOrder but its pin coordinates fail
     * LocationUtils.isValidCoordinate; orders that are not deliverable are never flagged.
     */
    public static boolean isPinLocationInvalid(DeliveryOrderBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { bean }, null, changeQuickRedirect, true, 7421, new Class[] { DeliveryOrderBean.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isDeliverableOrder(bean)
                && !LocationUtils.isValidCoordinate(bean.getPinGeoLat(), bean.getPinGeoLng());
    }

    /**
     * Turns a per-order failure inside a successful batch reply into the result's own code and
     * message. It changes the result in place and does so only for single-recipient updates.
     */
    public static void applyFailedOrderResult(@NonNull Result<NewOrderUpdateInfo> result, boolean isSingleRecipient, String trackingNumber) {
        if (PatchProxy.proxy(new Object[] { result, new Byte(isSingleRecipient ? (byte) 1 : (byte) 0), trackingNumber }, null, changeQuickRedirect, true, 7452, new Class[] { Result.class, boolean.class, String.class }, void.class).isSupported) {
            return;
        }
        // Replies that are not strict successes already carry their own code, and multi-recipient
        // replies keep per-order failures, so both are left alone.
        if (!result.isStrictSuccess() || !isSingleRecipient) {
            return;
        }
        List<FailedOrderBean> failedOrderList = result.data.getFailedOrderList();
        if (failedOrderList.isEmpty()) {
            return;
        }
        FailedOrderBean failedOrderBean = failedOrderList.get(0);
        // Only the first failure entry is checked, and it is copied only when its order id equals
        // trackingNumber; otherwise the result stays as it was.
        if (Objects.equals(failedOrderBean.getOrderId(), trackingNumber)) {
            result.retcode = failedOrderBean.getSubErrorCode();
            result.message = failedOrderBean.getSubErrorMsg();
        }
    }

    /**
     * Maps each tracking number to a failure entry with sub error code 0 and the shared message. A
     * null list gives an empty map, and repeated numbers collapse into one entry.
     */
    public static Map<String, FailedOrderBean> buildFailedOrderMap(List<String> trackingNumberList, String errorMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { trackingNumberList, errorMsg }, null, changeQuickRedirect, true, 7451, new Class[] { List.class, String.class }, Map.class);
        if (result.isSupported) {
            return (Map<String, FailedOrderBean>) result.result;
        }
        Map<String, FailedOrderBean> failedOrderMap = new ArrayMap<>();
        if (trackingNumberList != null) {
            for (String e : trackingNumberList) {
                failedOrderMap.put(e, new FailedOrderBean(e, 0, errorMsg));
            }
        }
        return failedOrderMap;
    }

    /**
     * Converts a type to an order status: 1 gives 4, 2 gives -1, 3 gives 3, and any other value
     * gives 2, the status getStatusText shows as delivering.
     */
    public static int mapToOrderStatus(int type) {
        switch (type) {
            case 1:
                return 4;
            case 2:
                return -1;
            case 3:
                return 3;
            default:
                return 2;
        }
    }
}
