/*
 * List adapter that shows orders grouped under date headers. Two item types are registered, 0 for
 * headers and 1 for normal orders. convert chooses the binding by the entity's runtime class:
 * SppOrderDate entries get their date text and FeeOrderBean entries get shipment id, fee and,
 * under two diff flags, a group divider. Other entities are left unbound.
 */
package com.dalveren.spx.codticket.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.cod.SppOrderDisplayEntity;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.spp.SppOrderDate;
import com.dalveren.spx.codticket.diff.CodDiffSupport;

import java.util.List;

public class SppOrderAdapter extends
                              BaseMultiItemQuickAdapter<SppOrderDisplayEntity, BaseViewHolder>
{

   public SppOrderAdapter(List<SppOrderDisplayEntity> codOrderList) {
      super(codOrderList);
      // Each item is inflated with the layout registered for the type it reports: 0 gets the
      // header layout, 1 the normal order layout.
      addItemType(0, LayoutIds.item_spp_order_header);
      this.addItemType(1, LayoutIds.item_spp_order_normal);
   }

   @Override
   public void convert(@NonNull BaseViewHolder helper, SppOrderDisplayEntity entity) {
      // A matching Robust patch handles the whole binding instead.
      if (PatchProxy.proxy(new Object[]{helper, entity}, this, changeQuickRedirect, false, 730, new Class[]{BaseViewHolder.class, SppOrderDisplayEntity.class}, Void.TYPE).isSupported) {
         return;
      } else if (entity instanceof SppOrderDate) {
         bindDateHeader(helper, (SppOrderDate) entity);
      } else if (entity instanceof FeeOrderBean) {
         FeeOrderBean feeOrder = (FeeOrderBean) entity;
         // the divider is only shown above the first order of a group
         if ((CDiffManager.getInstance().get(CodDiffSupport.class)).isSupportCodDailyFormat()
               || (CDiffManager.getInstance().get(CodDiffSupport.class)).isSupportExternalSellerCodAsfDaily()) {
            // setGone hides when true, so a first-in-group order passes false and shows the
            // divider, while a later order hides it.
            helper.setGone(ResourceIds.divider, !feeOrder.isFirstInGroup());
         }
         helper.setText(ResourceIds.tv_order_id, feeOrder.getShipmentId());
         // The fee text is built with the item view's context, taken from the holder at bind time.
         helper.setText(ResourceIds.tv_cod_asf_amount, feeOrder.getDeliveryFee(helper.itemView.getContext()));
      }
   }

   /**
    * Called from convert for date headers; it only sets the date text.
    */
   public final void bindDateHeader(BaseViewHolder helper, @NonNull SppOrderDate sppOrderDate) {
      if (PatchProxy.proxy(new Object[]{helper, sppOrderDate}, this, changeQuickRedirect, false, 729, new Class[]{BaseViewHolder.class, SppOrderDate.class}, Void.TYPE).isSupported) {
         return;
      }
      helper.setText(ResourceIds.tv_date, sppOrderDate.getDate());
   }

   public static ChangeQuickRedirect changeQuickRedirect;
}
