/*
 * Builds QR code images for display. overlayCenterBitmap draws a logo at the center of a QR
 * bitmap, scaled so its width is one seventh of the QR width. createQrCodeBitmap inflates a layout
 * filled with amount, unit, QR image, date and ticket ID, hides the date and ticket rows when they
 * are empty, and renders the layout into one bitmap.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.bean.finance.bean.QrCodeBitmapInfoBean;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.helper.LayoutViewHelper;

public class QrCodeBitmapUtils {
    public static final String TAG = "e0";

    public static Bitmap overlayCenterBitmap(Bitmap src, Bitmap dst){
        // Returns src unchanged when either bitmap is null, and null when drawing throws.
        if (src == null || dst == null){
            return src;
        }
        int qrWidth = src.getWidth();
        int qrHeight = src.getHeight();
        int logoWidth = dst.getWidth();
        int logoHeight = dst.getHeight();
        float maxWidthRatio = 7f;
        // The scale is (qrWidth / 7) / logoWidth: a 700 px QR code with a 200 px logo gives 100 /
        // 200 = 0.5, and the height uses the same factor to keep the logo's aspect ratio.
        float mWidthRatio = qrWidth * 1.0f / maxWidthRatio;
        float scaleW = mWidthRatio / logoWidth;
        float scaleH = scaleW;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The scale pivots on the QR center and the logo is drawn centered in unscaled
            // coordinates, so the scaled logo stays centered.
            canvas.scale(scaleW, scaleH, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(dst, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Nullable
    public static Bitmap createQrCodeBitmap(Context context, @NonNull QrCodeBitmapInfoBean infoBean) {
        // A null context or missing QR bitmap is logged and gives null, so callers must handle a
        // null result.
        if (context == null || infoBean.getQrBitmap() == null) {
            LogHelper.logVerbose(TAG, "createPromptPayQrCode src error");
            return null;
        }
        String date = infoBean.getQrCodeTransactionInfo().getDate();
        String ticketId = infoBean.getQrCodeTransactionInfo().getTicketId();

        return LayoutViewHelper.fromLayoutRes(context, LayoutIds.layout_qr_code_bitmap)
                .setText(ViewIds.tv_amount, infoBean.getAmount())
                .setText(ViewIds.tv_amount_unit, infoBean.getUnit())
                .setImageBitmap(ViewIds.iv_qr_code, infoBean.getQrBitmap())
                .setText(ViewIds.tv_date, date)
                .setText(ViewIds.tv_ticket_id, ticketId)
                .setVisibility(ViewIds.tv_date, TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE)
                .setVisibility(ViewIds.tv_ticket_id, TextUtils.isEmpty(ticketId) ? View.GONE : View.VISIBLE)
                .createBitmap();
    }
}
