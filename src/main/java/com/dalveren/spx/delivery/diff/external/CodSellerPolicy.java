/*
 * Seller policy for cash-on-delivery orders. It decides when a fee applies, fills fee, COD and
 * recipient text views, sets visibility on item rows, and builds a BriefCodOrder list from a
 * QrCodeBean. A fee counts only for orders whose payment method DeliveryOrderUtils treats as COD
 * and whose COD is not yet collected, and amounts are formatted with
 * FormatUtils.formatAmountTrimmed inside the ship_cod string. Each method except
 * supportExternalSeller and mergeOrders first hands the call to PatchProxy and returns early when
 * it reports isSupported. Merging goes to OrderListMerger, which puts unpaid COD orders before
 * paid ones and then appends the plain order numbers.
 */
package com.dalveren.spx.delivery.diff.external;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import java.util.ArrayList;
import java.util.List;

@CountrySupport
public class CodSellerPolicy implements SellerPolicy {
    /**
     * Passed to every PatchProxy.proxy call in this class; it is public and static and is not
     * assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false, which sets this policy apart from ExternalSellerPolicy, which returns true.
     */
    @Override
    public boolean supportExternalSeller() {
        return false;
    }

    @Override
    public boolean shouldShowFee(@androidx.annotation.NonNull SameAddressOrderEntity order) {
        // When the proxy reports the call as supported, its boxed Boolean is returned and the
        // local rule is skipped; the same guard opens every proxied method in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, this, changeQuickRedirect, false, 4260, new Class[]{ SameAddressOrderEntity.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A collected COD wins over the payment method. For example, a COD order whose collected
        // flag is true gives false, and a non-COD order gives false as well.
        if (order.isCodCollected()) return false;
        return DeliveryOrderUtils.isCodPaymentMethod(order.getPaymentMethod());
    }

    @Override
    public void bindFeeText(@androidx.annotation.NonNull DeliveryOrderBean order, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull TextView tvFee) {
        if (PatchProxy.proxy(new Object[] { order, context, tvFee }, this, changeQuickRedirect, false, 4257, new Class[]{ DeliveryOrderBean.class, Context.class, TextView.class }, void.class).isSupported) {
            return;
        }
        // Both conditions are needed: a COD order with an amount of 0 or less gets the
        // placeholder, and so does any non-COD order whatever its amount.
        if (DeliveryOrderUtils.isCodPaymentMethod(order.getPaymentMethod()) && order.getCodAmount() > 0) {
            tvFee.setText(context.getString(DeliveryStringIds.ship_cod, FormatUtils.formatAmountTrimmed(order.getCodAmount())));
        } else {
            // Fixed placeholder string shown when there is no COD amount to display.
            tvFee.setText("一");
        }
    }

    @Override
    public ArrayList< QrCodeBean.BriefCodOrder > buildBriefOrders(@androidx.annotation.NonNull QrCodeBean data, boolean isCod) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, before it goes into the
        // proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { data, new Byte(isCod ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 4251, new Class[]{ QrCodeBean.class, boolean.class }, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList< QrCodeBean.BriefCodOrder >) result.result;
        }
        ArrayList< QrCodeBean.BriefCodOrder > briefCodOrders;
        // isCod picks the source lists. True merges the fee and non-fee lists, and false merges
        // the COD and un-COD lists. Both paths go through mergeOrders, so unpaid entries come
        // first.
        if (isCod) {
            briefCodOrders = mergeOrders(data.getFeeOrderList(), data.getNonFeeOrderList());
        } else {
            briefCodOrders = mergeOrders(data.getCodList(), data.getUnCodList());
        }
        return briefCodOrders;
    }

    @Override
    public boolean shouldShowFeeOrder(@androidx.annotation.NonNull DeliveryOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, this, changeQuickRedirect, false, 4259, new Class[]{ DeliveryOrderBean.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule as shouldShowFee, applied to a DeliveryOrderBean instead of a
        // SameAddressOrderEntity.
        if (order.isCodCollected()) return false;
        return DeliveryOrderUtils.isCodPaymentMethod(order.getPaymentMethod());
    }

    @Override
    public void bindCodText(@androidx.annotation.NonNull SameAddressOrderEntity item, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull TextView tvCod) {
        if (PatchProxy.proxy(new Object[] { item, context, tvCod }, this, changeQuickRedirect, false, 4258, new Class[]{ SameAddressOrderEntity.class, Context.class, TextView.class }, void.class).isSupported) {
            return;
        }
        // Same amount check as bindFeeText, but for a single same-address entity.
        if (DeliveryOrderUtils.isCodPaymentMethod(item.getPaymentMethod()) && item.getCodAmount() > 0) {
            tvCod.setText(context.getString(DeliveryStringIds.ship_cod, FormatUtils.formatAmountTrimmed(item.getCodAmount())));
        } else {
            tvCod.setText("一");
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void bindItemViews(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull SameAddressOrderEntity item, @androidx.annotation.NonNull CustomItemView cvFee, @androidx.annotation.NonNull TextView tvCodStatus, @androidx.annotation.NonNull TextView tvFee, @androidx.annotation.NonNull View view) {
        if (PatchProxy.proxy(new Object[] { context, item, cvFee, tvCodStatus, tvFee, view }, this, changeQuickRedirect, false, 4255, new Class[]{ Context.class, SameAddressOrderEntity.class, CustomItemView.class, TextView.class, TextView.class, View.class }, void.class).isSupported) {
            return;
        }

        // Visibility here depends only on the payment method, and the amount is formatted as it
        // is, so a COD amount of 0 is still shown. The passed view follows tvFee's visibility, and
        // this policy leaves cvFee unchanged.
        if (DeliveryOrderUtils.isCodPaymentMethod(item.getPaymentMethod())) {
            tvFee.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvFee.setText(context.getString(DeliveryStringIds.ship_cod, FormatUtils.formatAmountTrimmed(item.getCodAmount())));
            // The status label appears only for COD orders whose COD has been collected.
            tvCodStatus.setVisibility(item.isCodCollected() ? View.VISIBLE : View.GONE);
        } else {
            tvFee.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvCodStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindRecipientInfo(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull RecipientModel item, @androidx.annotation.NonNull TextView tvOrderCount, @androidx.annotation.NonNull TextView tvCod) {
        if (PatchProxy.proxy(new Object[] { context, item, tvOrderCount, tvCod }, this, changeQuickRedirect, false, 4256, new Class[]{ Context.class, RecipientModel.class, TextView.class, TextView.class }, void.class).isSupported) {
            return;
        }
        // The order count is the size of the recipient's same-address list, formatted into
        // total_order_signature; the COD total text comes from DeliveryOrderUtils.
        tvOrderCount.setText(context.getString(DeliveryStringIds.total_order_signature, item.getSameAddressOrderList().size()));
        String amountText = DeliveryOrderUtils.getTotalCodAmountText(item);
        tvCod.setText(amountText);
    }

    @Override
    public ArrayList< QrCodeBean.BriefCodOrder > mergeOrders(List< QrCodeBean.BriefCodOrder > codList, List< String > unCodList) {
        // Passes this policy to the shared merger. For example, a COD list [A unpaid, B paid, C
        // unpaid] and an un-COD list ["D"] give A, C, B and then a BriefCodOrder built from "D". A
        // null list is treated as empty.
        return OrderListMerger.mergeOrders(this, codList, unCodList);
    }
}
