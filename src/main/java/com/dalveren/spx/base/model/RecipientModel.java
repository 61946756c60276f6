/*
 * Drives the delivered flow for one order, moving from the start status to the done status through
 * remark, signature, mass delivery and address correction steps. The proof rule sets the recipient
 * type and relationship, and it also decides which steps are needed. getNextStatus first lets
 * RecipientProofHelper adjust the rule while the flow is still at the start status. It then picks
 * the next step from the contactless flag, the current status, the rule and the checks in
 * supportMassDelivery and supportCorrectAddress. Callers move the flow forward by passing the
 * returned value to setStatus.
 */
package com.dalveren.spx.base.model;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.helper.RecipientProofHelper;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.FeatureToggles;

import java.util.Objects;

@Keep
public class RecipientModel extends UpdateOrderModel {

    /**
     * No constant has the value 4, and any status outside these constants makes getNextStatus
     * throw.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_SIGNATURE = 1;   // recipient signature
    public static final int STATUS_REMARK = 2;
    public static final int STATUS_ADDRESS_CORRECTION = 3;
    public static final int STATUS_DONE = 5;
    public static final int STATUS_MASS_DELIVERY = 6;

    public static final int CONTACTLESS_FLAG_ON = 1;

    public int type;       // recipient type
    public Integer relationship;    // recipient relationship

    /**
     * Starts as true, so saving documents is allowed unless setSupportSaveDoc turns it off.
     */
    public boolean supportSaveDoc = true;
    public int status;
    public ProofRuleItem proofRule;    // the proof rule of recipient
    public int contactlessFlag;   // whether the order is contactless
    public String recipientCpf;
    public String recipientDocumentNumber;
    public int recipientDocumentType;
    public String crossRegionCheckAttachment;

    public String ruleName;
    public int doBlurExceptionFlag;
    public ConfigType checkAddressConfig;

    public RecipientModel(String trackingNumber, DeliveryOrderBean deliveryOrderBean, @NonNull ProofRuleItem proofRule, boolean contactless) {
        super(trackingNumber, deliveryOrderBean);
        // Setting the rule first also sets type and relationship, and it rejects a null rule
        // before the model can be used.
        setProofRuleItem(proofRule);
        setContactlessFlag(contactless);
        status = STATUS_START;
    }

    @Override
    @NonNull
    public ProofRuleItem getProofRule() {
        return proofRule;
    }

    /**
     * getNextStatus calls this on every call, so RecipientProofHelper.applyProofRule runs again on
     * each call for as long as the status stays at START.
     */
    public void fillLocalProofRuleIfNeeded() {
        if (status == STATUS_START) {
            RecipientProofHelper.applyProofRule(this);
        }
    }

    public ConfigType getCheckAddressConfig() {
        return checkAddressConfig;
    }

    public int getContactlessFlag() {
        return contactlessFlag;
    }

    public String getCrossRegionCheckAttachment() {
        return crossRegionCheckAttachment;
    }

    public int getDoBlurExceptionFlag() {
        return doBlurExceptionFlag;
    }

    public int getNextStatus() {
        fillLocalProofRuleIfNeeded();
        // The contactless branch skips signature entirely. A start status here leads to mass
        // delivery or remark, and remark leads to address correction or done.
        if (isContactless()) {
            switch (status) {
                case STATUS_START:
                    return supportMassDelivery() ? STATUS_MASS_DELIVERY : STATUS_REMARK;
                case STATUS_SIGNATURE:
                    return STATUS_DONE;
                case STATUS_REMARK:
                    return supportCorrectAddress() ? STATUS_ADDRESS_CORRECTION : STATUS_DONE;
                case STATUS_ADDRESS_CORRECTION:
                case STATUS_DONE:
                    return STATUS_DONE;
                default:
                    // A contactless model at STATUS_MASS_DELIVERY gets no match here and continues
                    // into the general switch below.
                    break;
            }
        }

        // The cases fall through so that each step is offered only when it is needed. For example,
        // from START with mass delivery unavailable, no remark needed and a signature required,
        // the flow passes START and MASS_DELIVERY and returns SIGNATURE from the REMARK case.
        switch (status) {
            case STATUS_START:
                if (supportMassDelivery()) {
                    return STATUS_MASS_DELIVERY;
                } else {
                    if (proofRule.needRemarkProcess()) {
                        return STATUS_REMARK;
                    }
                }
                // falls through
            case STATUS_MASS_DELIVERY:
                if (proofRule.needRemarkProcess()) {
                    return STATUS_REMARK;
                }
                // falls through
            case STATUS_REMARK:
                if (proofRule.needRecipientSignatureProcess()) {
                    return STATUS_SIGNATURE;
                } else {
                    return supportCorrectAddress() ? STATUS_ADDRESS_CORRECTION : STATUS_DONE;
                }
            case STATUS_SIGNATURE:
                return supportCorrectAddress() ? STATUS_ADDRESS_CORRECTION : STATUS_DONE;
            case STATUS_ADDRESS_CORRECTION:
            case STATUS_DONE:
                return STATUS_DONE;
            default:
                break;
        }

        // Also reached for status 4 or any other value that no case covers.
        throw new IllegalStateException("wrong type or status: type=" + type + ", status=" + status);
    }

    public String getRecipientCpf() {
        return recipientCpf;
    }

    public String getRecipientDocumentNumber() {
        return recipientDocumentNumber;
    }

    public int getRecipientDocumentType() {
        return recipientDocumentType;
    }

    public Integer getRelationship() {
        return relationship;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getTypeName(Context context) {
        // ProofRuleUtils turns the numeric type, which came from the proof rule, into a label.
        return ProofRuleUtils.getRecipientTypeLabel(context, type);
    }

    @Override
    public String getSequenceStr() {
        // With no delivery order bean the time part is 0, giving a string such as
        // "TN1_delivered_0". The trailing assigned time tells apart two deliveries of the same
        // tracking number.
        return trackingNumber
                + "_"
                + getActionName()
                + "_"
                + (this.mDeliveryOrderBean != null ? this.mDeliveryOrderBean.getAssignedTime() : 0L);
    }

    @NonNull
    public String getSignatureHint(Context context) {
        // Types 0, 1, 2 and 4 share the buyer hint. Type 3 picks one of two hints from the
        // delivery-or-pickup toggle, and any other type gets an empty string.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
                return context.getString(StringResourceIds.hint_delivery_proof_buyer);
            case 3:
                return FeatureToggles.isDeliveryOrPickupActive() ? context.getString(StringResourceIds.hint_delivery_proof_no_one_redirect) : context.getString(StringResourceIds.hint_delivery_proof_no_one);
            default:
                return "";
        }
    }

    @Override
    public String getActionName() {
        return "delivered";
    }

    @Override
    public int getUploadImageOrderType() {
        // Returns 14 for an SP order and 2 otherwise, and also returns 2 when there is no delivery
        // order bean.
        return (mDeliveryOrderBean != null && mDeliveryOrderBean.isSpOrder()) ? 14 : 2;
    }

    public boolean isContactless() {
        // Requires both the contactless flag and a proof rule id of 0. A contactless order whose
        // rule has any other id follows the normal flow with signature.
        return contactlessFlag == CONTACTLESS_FLAG_ON && proofRule.getRuleId() == 0;
    }

    public boolean isSupportSaveDoc() {
        return supportSaveDoc;
    }

    public void setCheckAddressConfig(ConfigType checkAddressConfig) {
        this.checkAddressConfig = checkAddressConfig;
    }

    public void setContactlessFlag(boolean contactlessFlag) {
        this.contactlessFlag = contactlessFlag ? CONTACTLESS_FLAG_ON : 0;
    }

    public void setCrossRegionCheckAttachment(String crossRegionCheckAttachment) {
        this.crossRegionCheckAttachment = crossRegionCheckAttachment;
    }

    /**
     * A null argument is ignored, so the bean set earlier is kept.
     */
    public void setDeliveryOrderBean(DeliveryOrderBean deliveryOrderBean) {
        if (deliveryOrderBean != null) {
            this.mDeliveryOrderBean = deliveryOrderBean;
        }
    }

    public void setDoBlurExceptionFlag(int doBlurExceptionFlag) {
        this.doBlurExceptionFlag = doBlurExceptionFlag;
    }

    public void setProofRuleItem(ProofRuleItem proofRule) {
        // Objects.requireNonNull throws NullPointerException for a null rule. The combined
        // recipient type is split, its first part becomes type, and its second part becomes
        // relationship only when it is positive, otherwise relationship is null.
        this.proofRule = Objects.requireNonNull(proofRule);
        int[] types = ProofRuleUtils.splitToBytes(this.proofRule.getCombinedRecipientType());
        this.type = types[0];
        this.relationship = types[1] > 0 ? types[1] : null;
    }

    public void setRecipientCpf(String recipientCpf) {
        this.recipientCpf = recipientCpf;
    }

    public void setRecipientDocumentNumber(String recipientDocumentNumber) {
        this.recipientDocumentNumber = recipientDocumentNumber;
    }

    public void setRecipientDocumentType(int recipientDocumentType) {
        this.recipientDocumentType = recipientDocumentType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportSaveDoc(boolean supportSaveDoc) {
        this.supportSaveDoc = supportSaveDoc;
    }

    /**
     * Returns false when there is no delivery order bean or the order is a return order, whatever
     * the app-diff setting says.
     */
    public boolean supportCorrectAddress() {
        return CDiffManager.getInstance().get(IAppDiff.class).supportCorrectAddress()
                && mDeliveryOrderBean != null && !mDeliveryOrderBean.isReturnOrder();
    }

    /**
     * Each check can only veto, and the proof rule's mass delivery option decides only after every
     * check passes. When there is no delivery order bean, the order checks are skipped and the
     * rule option alone decides.
     */
    public boolean supportMassDelivery() {
        if (!ConfigManager.getInstance().isMassDeliveryEnable2()) {
            return false;
        }
        // if same address order exist, can not deliver as mass delivery
        if (!getSameAddressOrderList().isEmpty() || !getScannedAddressOrderList().isEmpty()) {
            return false;
        }

        if (getDeliveryOrderBean() != null) {
            // 存在短信要求的订单，无法进行批量妥投
            if (getDeliveryOrderBean().isOrderCheckOtp()) {
                return false;
            }
            // SP 订单现在不支持批量妥投
            if (getDeliveryOrderBean().isSpOrder()) {
                return false;
            }

            if (getDeliveryOrderBean().isLockerOrder()) {
                return false;
            }

            // 视频商品不支持批量妥投
            if (getDeliveryOrderBean().isShowVideoFlag()) {
                return false;
            }

            if (getDeliveryOrderBean().getDIReceiveType() == 2) {
                return false;
            }

            // COD订单不支持批量妥投
            if (StringListUtils.isCod(getDeliveryOrderBean().getPaymentMethod())) {
                return false;
            }

            if (getDeliveryOrderBean().getOrderAccount() == 12) {
                return false;
            }

            if ((AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) && getDeliveryOrderBean().isReturnOrder()) {
                return false;
            }
        }

        return getProofRule().getMassDeliveryOption();
    }
}
