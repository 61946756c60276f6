/*
 * Holds a transaction's date and ticket id as strings. The getters turn a null field into an empty
 * string, while toString prints the raw fields.
 */
package com.dalveren.spx.base.bean.finance.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class QrCodeTransactionInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getTicketId() {
        return ticketId == null ? "" : ticketId;
    }

    public String date;


    public String ticketId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10511,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the fields directly, so an unset value shows as null here even though the getters
        // would return an empty string.
        return "QrCodeTransactionInfo{" +
                "date='" + date + '\'' +
                ", ticketId='" + ticketId + '\'' +
                '}';
    }
}
