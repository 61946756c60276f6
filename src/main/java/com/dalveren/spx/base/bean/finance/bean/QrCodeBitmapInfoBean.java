/*
 * Carries the QR bitmap together with the amount, unit, header bitmap, transaction info and remark
 * lines that go with it. Only the QR bitmap is fixed at construction; the other fields are set
 * afterward through setters or the public fields. The transaction-info and remark-list getters
 * substitute an empty value when their field is null, unless the patch proxy answers first.
 */
package com.dalveren.spx.base.bean.finance.bean;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

/*
    用于保留 QrCode 解析出来的 Bitmap 以及用于合成 bitmap 需要的为期
 */
public class QrCodeBitmapInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String amount;
    public String unit;
    public final Bitmap qrBitmap;
    public QrCodeTransactionInfo transactionInfo;
    public List<String> remarkList;
    public Bitmap headerBitmap;

    public QrCodeBitmapInfoBean(String amount, String unit, Bitmap qrBitmap) {
        this.amount = amount;
        this.unit = unit;
        this.qrBitmap = qrBitmap;
    }

    public String getAmount() {
        return amount;
    }

    public Bitmap getHeaderBitmap() {
        return headerBitmap;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    @NonNull
    public QrCodeTransactionInfo getQrCodeTransactionInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10509,
                new Class[0], QrCodeTransactionInfo.class);
        if (result.isSupported) {
            return (QrCodeTransactionInfo) result.result;
        }
        // A fresh empty info object is built on each call while the field is null, so changes made
        // to it are not kept; store one with setQrCodeTransactionInfo instead.
        return transactionInfo == null ? new QrCodeTransactionInfo() : transactionInfo;
    }

    @NonNull
    public List<String> getRemarkList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10510,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // The empty list returned for a null field is immutable, so a caller that adds to it gets
        // an UnsupportedOperationException.
        return remarkList == null ? Collections.emptyList() : remarkList;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHeaderBitmap(Bitmap headerBitmap) {
        this.headerBitmap = headerBitmap;
    }

    public void setQrCodeTransactionInfo(@NonNull QrCodeTransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public void setRemarkList(List<String> remarkList) {
        this.remarkList = remarkList;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
