/*
 * Seller policy for external sellers, where the charge shown is the shipping fee rather than the
 * COD amount. A fee is shown only when neither COD nor ASF is collected and the total shipping fee
 * is positive. Fee text is the detailed shipping fee passed through ViewUtils.colorSeparator with
 * the "|" separator and the font_color_second colour. As in CodSellerPolicy, each method except
 * supportExternalSeller and mergeOrders first hands the call to PatchProxy and returns early when
 * it reports isSupported, and OrderListMerger does the merging.
 */
package com.dalveren.spx.delivery.diff.external;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import java.util.ArrayList;
import java.util.List;

@CountrySupport(supportCountries = {5, 3})
public class ExternalSellerPolicy implements SellerPolicy {
    // Passed to every PatchProxy.proxy call in this class; it is not assigned here.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean supportExternalSeller() {
        // Returns true, unlike CodSellerPolicy.
        return true;
    }

    @Override
    public boolean shouldShowFee(@androidx.annotation.NonNull SameAddressOrderEntity order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, this, changeQuickRedirect, false, 4242, new Class[]{ SameAddressOrderEntity.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // All three must hold. For example, with COD and ASF both uncollected and a total fee of
        // 12 the result is true, while a fee of 0 or either collected flag set gives false.
        return !order.isCodCollected() && !order.isAsfCollected() && order.getTotalShippingFee() > 0;
    }

    @Override
    public void bindFeeText(@androidx.annotation.NonNull DeliveryOrderBean order, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull TextView tvFee) {
        if (PatchProxy.proxy(new Object[] { order, context, tvFee }, this, changeQuickRedirect, false, 4249, new Class[]{ DeliveryOrderBean.class, Context.class, TextView.class }, void.class).isSupported) {
            return;
        }
        // Only the fee amount is checked here, so the collected flags do not change the text.
        if (order.getTotalShippingFee() > 0) {
            // The detailed fee string is built with the context, and its "|" separators are passed
            // to colorSeparator along with the secondary font colour.
            tvFee.setText(ViewUtils.colorSeparator(order.getDetailShippingFee(context), "|", ContextCompat.getColor(context, ColorRes2.font_color_second)));
        } else {
            tvFee.setText("一");
        }
    }

    // Apart from the proxy arguments, isCod does not change the result: both values merge the fee
    // and non-fee lists, whereas CodSellerPolicy switches lists on it.
    @Override
    public ArrayList< QrCodeBean.BriefCodOrder > buildBriefOrders(@androidx.annotation.NonNull QrCodeBean data, boolean isCod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { data, new Byte(isCod ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 4243, new Class[]{ QrCodeBean.class, boolean.class }, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList< QrCodeBean.BriefCodOrder >) result.result;
        }
        // External 策略：将费用订单和非费用订单合并
        return mergeOrders(data.getFeeOrderList(), data.getNonFeeOrderList());
    }

    @Override
    public boolean shouldShowFeeOrder(@androidx.annotation.NonNull DeliveryOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { order }, this, changeQuickRedirect, false, 4241, new Class[]{ DeliveryOrderBean.class }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same three-part rule as shouldShowFee, applied to a DeliveryOrderBean.
        return !order.isCodCollected() && !order.isAsfCollected() && order.getTotalShippingFee() > 0;
    }

    @Override
    public void bindCodText(@androidx.annotation.NonNull SameAddressOrderEntity item, @androidx.annotation.NonNull Context context, @androidx.annotation.NonNull TextView tvCod) {
        if (PatchProxy.proxy(new Object[] { item, context, tvCod }, this, changeQuickRedirect, false, 4250, new Class[]{ SameAddressOrderEntity.class, Context.class, TextView.class }, void.class).isSupported) {
            return;
        }
        // Mirrors bindFeeText for a same-address entity, and a fee of 0 or less shows the
        // placeholder.
        if (item.getTotalShippingFee() > 0) {
            tvCod.setText(ViewUtils.colorSeparator(item.getDetailShippingFee(context), "|", ContextCompat.getColor(context, ColorRes2.font_color_second)));
        } else {
            tvCod.setText("一");
        }
    }

    @Override
    public void bindItemViews(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull SameAddressOrderEntity item, @androidx.annotation.NonNull CustomItemView cvFee, @androidx.annotation.NonNull TextView tvCodStatus, @androidx.annotation.NonNull TextView tvFee, @androidx.annotation.NonNull View view) {
        if (PatchProxy.proxy(new Object[] { context, item, cvFee, tvCodStatus, tvFee, view }, this, changeQuickRedirect, false, 4247, new Class[]{ Context.class, SameAddressOrderEntity.class, CustomItemView.class, TextView.class, TextView.class, View.class }, void.class).isSupported) {
            return;
        }
        // Visibility comes from supportShippingFee and not from the fee amount. This policy writes
        // into cvFee and leaves tvFee and the passed view unchanged, the reverse of
        // CodSellerPolicy.
        if (item.supportShippingFee(context)) {
            cvFee.setVisibility(View.VISIBLE);
            cvFee.setDesc(item.getDetailShippingFee(context));
            // The status label shows if either COD or ASF is collected.
            tvCodStatus.setVisibility(item.isCodCollected() || item.isAsfCollected() ? View.VISIBLE : View.GONE);
        } else {
            cvFee.setVisibility(View.GONE);
            tvCodStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindRecipientInfo(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull RecipientModel item, @androidx.annotation.NonNull TextView tvOrderCount, @androidx.annotation.NonNull TextView tvCod) {
        if (PatchProxy.proxy(new Object[] { context, item, tvOrderCount, tvCod }, this, changeQuickRedirect, false, 4248, new Class[]{ Context.class, RecipientModel.class, TextView.class, TextView.class }, void.class).isSupported) {
            return;
        }
        tvOrderCount.setText(context.getString(DeliveryStringIds.total_order_signature, item.getSameAddressOrderList().size()));
        // The order count is the same as in CodSellerPolicy, but the second text is the total
        // shipping fee from DeliveryOrderUtils rather than the COD total.
        String amountText = DeliveryOrderUtils.getTotalShippingFeeText(item);
        tvCod.setText(amountText);
    }

    @Override
    public ArrayList< QrCodeBean.BriefCodOrder > mergeOrders(List< QrCodeBean.BriefCodOrder > codList, List< String > unCodList) {
        // Same delegation as CodSellerPolicy: unpaid entries first, then paid ones, then the plain
        // order numbers.
        return OrderListMerger.mergeOrders(this, codList, unCodList);
    }
}
