/*
 * Tracks the proof steps for handing a transport order to its recipient. status starts at
 * STATUS_START, and getNextStatus moves it forward according to the ProofRuleItem, skipping the
 * signature or remark steps the rule does not require. Callers read the next value and store it
 * back through setStatus, so the model holds no transition logic of its own beyond that lookup. It
 * also exposes the order count and a display name for the recipient, and gives the upload its
 * action name and image order type.
 */
package com.dalveren.spx.transport.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.transport.bean.TransportOrderBean;

import java.util.Objects;

@Keep
public class VanRecipientModel extends UpdateOrderModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_START = 0;
    public static final int STATUS_SIGNATURE = 1;
    public static final int STATUS_REMARK = 2;
    public static final int STATUS_DONE = 5;

    public int status;
    public TransportOrderBean toBean;
    public ProofRuleItem proofRule;

    public VanRecipientModel(TransportOrderBean toBean, ProofRuleItem proofRuleItem) {
        // toBean must be non-null, because getToNumber is called on it before any field is set.
        super(toBean.getToNumber(), null);
        this.toBean = toBean;
        this.status = STATUS_START;
        // A null rule throws NullPointerException here, after super has already run, so proofRule
        // is never null afterwards.
        this.proofRule = Objects.requireNonNull(proofRuleItem);
    }

    public int getNextStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2991, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The cases fall through on purpose, so each step that is not needed passes to the next
        // check. For example, from STATUS_START with no signature required but a remark required,
        // control falls into the STATUS_SIGNATURE case and returns STATUS_REMARK. With neither
        // required, it reaches STATUS_DONE.
        switch (status) {
            case STATUS_START:
                if (proofRule.needRecipientSignatureProcess()) {
                    return STATUS_SIGNATURE;
                }
            case STATUS_SIGNATURE:
                if (proofRule.needRemarkProcess()) {
                    return STATUS_REMARK;
                }
            case STATUS_REMARK:
            case STATUS_DONE:
                // in case signature and remark are both not needed
                return STATUS_DONE;
            // Any value other than the four constants, such as one stored through setStatus, ends
            // up here and throws.
            default:
                throw new IllegalStateException("wrong type or status: " + status);
        }
    }

    public int getOrderCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2992, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return toBean.getOrderQuantity();
    }

    @Override
    public IProofRule getProofRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2995, new Class[0], IProofRule.class);
        if (result.isSupported) {
            return (IProofRule) result.result;
        }
        // Both getters return the same ProofRuleItem; this one widens it to the IProofRule type
        // the base class expects.
        return getProofRuleItem();
    }

    public String getRecipient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2993,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty is true for both null and "", so the contact person is returned
        // whenever the station name is missing or blank.
        if (!TextUtils.isEmpty(toBean.getDestStationName())) {
            return toBean.getDestStationName();
        } else {
            return toBean.getDestContactPerson();
        }
    }

    public int getStatus() {
        return status;
    }

    public TransportOrderBean getToBean() {
        return toBean;
    }

    /**
     * No validation is done here; a value outside the STATUS_ constants only fails later, in
     * getNextStatus.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2994,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "VanRecipientModel{" +
                "status=" + status +
                ", toBean=" + toBean +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", remark='" + remark + '\'' +
                ", extraPhotos=" + extraPhotos +
                ", signaturePath=" + getSignaturePhotoPath() +
                '}';
    }

    public ProofRuleItem getProofRuleItem() {
        return proofRule;
    }

    @Override
    public String getActionName() {
        // Distinguishes this delivery upload from the on-hold upload, which uses
        // "lh_return_on_hold".
        return "lh_return_delivery";
    }

    @Override
    public int getUploadImageOrderType() {
        return 1;
    }
}
