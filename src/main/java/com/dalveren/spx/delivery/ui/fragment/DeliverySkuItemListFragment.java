/*
 * Shows a fixed list of SKU name strings in a RecyclerView, one row per string, with
 * pull-to-refresh turned off. The caller passes the list in through setSkuItems. initView then
 * wraps whatever list the field holds at that moment in a DeliveryOrderItemAdapter. The adapter's
 * convert writes each string into the row's tv_sku_name view. The three view fields are filled by
 * the matching ViewBinding through the BindView ids.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class DeliverySkuItemListFragment extends BaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   @BindView(ViewIds.recycler_view)
   public RecyclerView mRecyclerView;
   @BindView(ViewIds.rl_container)
   public RelativeLayout mRlContainer;
   @BindView(ViewIds.swipe_refresh_layout)
   public SwipeRefreshLayout mSwipeRefreshLayout;
   /**
    * Starts as an empty list, so if initView runs before any setSkuItems call it shows zero rows
    * instead of failing on null.
    */
   public List<String> skuItems = new ArrayList<>();

   @Override
   public int getLayoutId() {
      // The layout must contain the three views named in the BindView annotations above, or
      // binding throws.
      return LayoutIds.fragment_common_list;
   }

   @Override
   public void initView() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7050, new Class[0], Void.TYPE).isSupported) {
         this.mRlContainer.setBackgroundColor(this.getResources().getColor(ColorRes2.foreground_color));
         // The adapter gets the list object that the field holds now, not the field itself.
         DeliverySkuItemListFragment.DeliveryOrderItemAdapter adapter = new DeliverySkuItemListFragment.DeliveryOrderItemAdapter(this.skuItems);
         this.mRecyclerView.setAdapter(adapter);
         // Disabled so that a pull gesture starts no refresh; the rows come only from skuItems.
         this.mSwipeRefreshLayout.setEnabled(false);
      }
   }

   /**
    * Call this before initView. A later call replaces the field but never hands the new list to
    * the adapter that was already built.
    */
   public void setSkuItems(List<String> skuItems) {
      this.skuItems = skuItems;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7049, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         super.onCreate(savedInstanceState);
      }
   }

   public static class DeliveryOrderItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
      public static ChangeQuickRedirect changeQuickRedirect;

      public DeliveryOrderItemAdapter(List<String> data) {
         // Each row is inflated from item_delivery_sku and shows one string from data.
         super(LayoutIds.item_delivery_sku, data);
      }

      @Override
      public void convert(@NonNull BaseViewHolder helper, String skuName) {
         if (!PatchProxy.proxy(new Object[]{helper, skuName}, this, changeQuickRedirect, false, 7048, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
            // For a null or empty name, tv_sku_name is cleared, so a recycled row does not keep
            // its earlier text.
            if (!TextUtils.isEmpty(skuName)) {
               helper.setText(ViewIds.tv_sku_name, skuName);
            } else {
               helper.setText(ViewIds.tv_sku_name, "");
            }

         }
      }
   }
}
