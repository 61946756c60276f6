package com.dalveren.spx.delivery.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.delivery.DeliveryStringIds;

/**
 * The payment option choice at delivery (cash or a QR payment), above it the amount to collect:
 * the total with its currency, and the COD and ASF parts.
 */
public class PaymentSelectDialog extends SingleChoiceDialog<PaymentOptionBean> {

    public PaymentSelectDialog(@NonNull Context context, @NonNull PaymentOptionAdapter adapter) {
        super(context, adapter);
    }

    public static PaymentSelectDialog create(Context context, PaymentOptionAdapter adapter) {
        return new PaymentSelectDialog(context, adapter);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_custom_single_choice_amount;
    }

    /** The amount of one order: its COD. */
    public void bindOrder(Activity activity, DeliveryOrderBean order) {
        double cod = order.getCodAmount();
        setAmountInfo(FormatUtils.formatDecimalAmount(cod, false), FormatUtils.getCurrencyCode(), cod, 0);
    }

    public void setAmountInfo(String amount, String unit, double codTotal, double asfTotal) {
        findViewById(ViewIds.layout_amount).setVisibility(View.VISIBLE);
        ((TextView) findViewById(ViewIds.tv_payment_amount)).setText(amount);
        ((TextView) findViewById(ViewIds.tv_payment_unit)).setText(unit);
        ((TextView) findViewById(ViewIds.tv_cod_amount)).setText(getContext().getString(DeliveryStringIds.cod_amount)
                + " " + FormatUtils.formatDecimalAmount(codTotal, true));
        TextView asf = findViewById(ViewIds.tv_asf_amount);
        asf.setVisibility(asfTotal > 0 ? View.VISIBLE : View.GONE);
        asf.setText(getContext().getString(DeliveryStringIds.asf_amount) + " " + FormatUtils.formatDecimalAmount(asfTotal, true));
    }
}
