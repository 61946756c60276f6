/*
 * Extends the weight dialog with a fee layout that also shows the shipping fee and a chargeable
 * weight. It hooks into the parent's reset and fill steps, so these two text views are cleared or
 * filled along with the inherited inputs.
 */
package com.dalveren.spx.pickup.widget;

import com.dalveren.spx.pickup.ViewIdResources;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.utils.PickupHelper;

public class PickupParcelFeeDialog extends PickupParcelWeightDialog {

    @BindView(ViewIdResources.tv_asf)
    public TextView mTvAsf;
    @BindView(ViewIdResources.tv_chargeable_weight)
    public TextView mTvChargeableWeight;

    public PickupParcelFeeDialog(@NonNull Context context) {
        this(context, null);
    }

    public PickupParcelFeeDialog(@NonNull Context context,
                                 @Nullable WeightChangeListener listener) {
        super(context, PickupLayoutRes.dialog_pickup_parcel_fee, listener);
    }

    @Override
    @CallSuper
    public void resetFields() {
        super.resetFields();
        mTvAsf.setText("");
        mTvChargeableWeight.setText("");
    }

    @Override
    public void fillFromOrder(@NonNull PickupFeeOrderBean order) {
        // The parent fills the weight and dimension inputs first, then this dialog adds the fee
        // and weight texts.
        super.fillFromOrder(order);
        mTvAsf.setText(FormatUtils.formatDecimalAmount(order.getShippingFee(), true));
        String chargeableWeight;
        // When the order skips weighing, the sender weight is shown instead of the checked
        // chargeable weight. Either one is divided by 1000.0 before formatting, so 2500 becomes
        // 2.5.
        if (order.isSkipWeight()) {
            chargeableWeight = PickupHelper.formatAmountWithFlag(order.getSenderWeight() / 1000.0, true);
        } else {
            chargeableWeight = PickupHelper.formatAmountWithFlag(order.getChargeableWeightChecked() / 1000.0, true);
        }
        mTvChargeableWeight.setText(chargeableWeight);
    }
}
