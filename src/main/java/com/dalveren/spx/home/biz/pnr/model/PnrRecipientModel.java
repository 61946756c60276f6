/*
 * Recipient model for one PNR ticket that keeps the ticket and its id next to the base recipient
 * data, plus whether the parcel was received. The constructor builds the base model from a new
 * delivery order object taken from the ticket and resets the status to 0. getNextStatus then
 * changes the base status flow according to the received flag.
 */
package com.dalveren.spx.home.biz.pnr.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;

public class PnrRecipientModel extends com.dalveren.spx.base.model.RecipientModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PnrTicketBean mPnrTicketBean;
    public String mPnrTicketId;
    /**
     * Read by getNextStatus and copied into the submit request; false until setParcelReceived
     * runs.
     */
    public boolean isParcelReceived;

    public PnrRecipientModel(String deliveryOrderNumber, @androidx.annotation.NonNull PnrTicketBean ticketBean,
                             @androidx.annotation.NonNull ProofRuleItem proofRuleItem) {
        super(deliveryOrderNumber, ticketBean.getDeliveryOrderBeanNewInstance(), proofRuleItem, false);
        this.mPnrTicketBean = ticketBean;
        this.mPnrTicketId = ticketBean.getTicketId();
        // Starts every PNR recipient at status 0, whatever the base constructor set.
        this.setStatus(0);
    }

    public String getPnrTicketId() {
        return mPnrTicketId;
    }

    public void setPnrTicketId(String mPnrTicketId) {
        this.mPnrTicketId = mPnrTicketId;
    }

    public boolean isParcelReceived() {
        return isParcelReceived;
    }

    public void setParcelReceived(boolean parcelReceived) {
        isParcelReceived = parcelReceived;
    }

    public PnrTicketBean getPnrTicketBean() {
        return mPnrTicketBean;
    }

    @Override
    public int getNextStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {}, this, changeQuickRedirect, false, 19513, new Class[] {}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // The base result is computed even when it is replaced; e.g. status 2 with the flag
            // false returns 5, while status 2 with the flag true returns the base answer.
            int status = super.getNextStatus();
            // Status 2 without a received parcel moves on to status 5
            if (getStatus() == 2 && !isParcelReceived) {
                return 5;
            }
            return status;
        }
    }
}
