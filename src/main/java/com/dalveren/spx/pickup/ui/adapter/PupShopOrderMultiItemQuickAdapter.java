/*
 * Drives a checkable list in which shop header rows (item type 0) and order rows (item type 1)
 * each wrap their bean in a CheckedItem that holds the checked flag. Checkbox listeners are
 * attached once per holder in onCreateDefViewHolder. A shop click goes to onShopChecked, which
 * copies the shop's state to the order rows whose shipment IDs appear in that shop's order list.
 * An order click goes to onOrderChecked, which finds the owning shop and re-derives its header
 * state. Each convert call reports the checked and total order counts to the optional listener.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.utils.TextHelper;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PupOrderWithShopBean;
import com.dalveren.spx.pickup.bean.take.PupShopOrderTypeEntity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

import java.util.ArrayList;
import java.util.List;

public class PupShopOrderMultiItemQuickAdapter extends
    BaseMultiItemQuickAdapter<PupShopOrderTypeEntity, BaseViewHolder> {

    /**
     * Separator placed before the order count in the shop text; it is handed to
     * TextHelper.ellipsizeText together with that text.
     */
    private static final String FAKE_OPEN_BRACKET_TEXT = " (";
    /**
     * Width in dp that is subtracted from the screen width to get the space available for the shop
     * text.
     */
    private static final int F66 = 66;
    /**
     * Optional; while it is null, count changes are not reported.
     */
    public OnMultiCheckedChangeListener multiCheckedChangeListener;

    public PupShopOrderMultiItemQuickAdapter() {
        // Starts with no data; the two item types are registered right after.
        super(null);
        // item type 0: shop header, item type 1: order row
        addItemType(0, PickupLayoutRes.item_pup_shop_info);
        addItemType(1, PickupLayoutRes.item_pup_order_info);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final PupShopOrderTypeEntity item) {
        CheckedItem<PickupOrderBean> orderBeanCheckedItem;
        // Checkbox state is bound from the stored CheckedItem flags. A rebind therefore reflects
        // the model, not whatever state a recycled checkbox still held.
        switch (helper.getItemViewType()) {
            case 0:
                CheckedItem<PupOrderWithShopBean> bean = item.getPupShopBeanCheckedItem();
                PupOrderWithShopBean itemData = bean.getModel();
                // Available width is the screen width in pixels minus 66 dp in pixels. For
                // example, a 1080 px screen at density 3 gives 1080 - 198 = 882 px.
                float parentWidth =
                    mContext.getResources().getDisplayMetrics().widthPixels - ViewUtils
                        .dpToPx(mContext, F66);
                // For example, seller "Alpha" with 3 entries in its order list yields "Alpha (3)".
                // The count comes from the shop bean's list, not from counting rows.
                String shopText =
                    itemData.getSellerName() + " (" + itemData.getPickupOrderBeanList().size()
                        + ")";
                TextView shopView = helper.getView(ViewIdResources.tv_shop_id);
                shopView.setText(TextHelper.ellipsizeText(shopView, shopText, FAKE_OPEN_BRACKET_TEXT, parentWidth));
                getShopCheckBox(helper).setChecked(bean.isCurrentChecked());
                break;
            case 1:
                orderBeanCheckedItem = item.getPickupOrderBeanCheckedItem();
                PickupOrderBean orderBean = orderBeanCheckedItem.getModel();
                helper.setText(ViewIdResources.tv_order_id, orderBean.getShipmentId());
                getOrderCheckBox(helper).setChecked(orderBeanCheckedItem.isCurrentChecked());
                break;
            default:
                break;
        }
        // Runs on every bind, so the listener may be called many times per refresh. Each call
        // scans the whole data list twice to recompute the counts.
        notifyCheckedCountChanged();
    }

    /**
     * Null rows are skipped, and any row whose type is not 0 is treated as an order row. The
     * listener hears the new count only when the rebind triggered by notifyDataSetChanged reaches
     * convert.
     */
    public void selectAll() {
        List<PupShopOrderTypeEntity> datas = getData();

        for (PupShopOrderTypeEntity data : datas) {
            if (data == null) {
                continue;
            }

            if (data.getItemType() == 0) {
                data.getPupShopBeanCheckedItem().changeCurrentChecked(true);
            } else {
                data.getPickupOrderBeanCheckedItem().changeCurrentChecked(true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Same walk as selectAll, clearing every flag instead of setting it.
     */
    public void deselectAll() {
        List<PupShopOrderTypeEntity> datas = getData();

        for (PupShopOrderTypeEntity data : datas) {
            if (data == null) {
                continue;
            }

            if (data.getItemType() == 0) {
                data.getPupShopBeanCheckedItem().changeCurrentChecked(false);
            } else {
                data.getPickupOrderBeanCheckedItem().changeCurrentChecked(false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The position is read from the holder at click time, so a recycled holder acts on the row
        // it currently shows, not the one it was created for.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);

        BaseViewHolder defHolder = holder;

        // The null checks let the same code serve both row layouts; whichever checkbox the
        // inflated layout lacks is simply skipped.
        CompoundButton shopCheckBox = getShopCheckBox(defHolder);
        if (shopCheckBox != null) {
            shopCheckBox.setOnClickListener(v -> {
                // 若店铺监听，则联动全都选中
                boolean isChecked = shopCheckBox.isChecked();
                PupShopOrderTypeEntity shopbean = getItem(defHolder.getLayoutPosition());
                onShopChecked(shopbean, isChecked);
            });
        }

        CompoundButton compoundButton = getOrderCheckBox(defHolder);
        if (compoundButton != null) {
            compoundButton.setOnClickListener(v -> {
                // 若订单监听，则店铺对应所有订单
                boolean isChecked = compoundButton.isChecked();
                PupShopOrderTypeEntity orderbean = getItem(defHolder.getLayoutPosition());
                onOrderChecked(orderbean, isChecked);
            });
        }

        return defHolder;
    }

    /**
     * Returns the checked order models in list order. Header rows, null rows and rows without a
     * CheckedItem are skipped, so an empty or all-unchecked list gives an empty result.
     */
    public List<PickupOrderBean> getCheckedOrders() {
        List<PickupOrderBean> list = new ArrayList<>();
        List<PupShopOrderTypeEntity> datas = getData();
        for (PupShopOrderTypeEntity data : datas) {
            if (data == null) {
                continue;
            }

            if (data.getItemType() == 0) {
                continue;
            }

            CheckedItem<PickupOrderBean> item = data.getPickupOrderBeanCheckedItem();
            if (item == null) {
                continue;
            }

            if (item.isCurrentChecked()) {
                list.add(item.getModel());
            }
        }
        return list;
    }

    public final CompoundButton getOrderCheckBox(BaseViewHolder holder) {
        return (CompoundButton) holder.getView(ViewIdResources.order_compound_button);
    }

    /**
     * Same filter as getCheckedOrders, counting matches instead of collecting them.
     */
    public int getCheckedOrderCount() {
        int count = 0;
        List<PupShopOrderTypeEntity> datas = getData();

        for (PupShopOrderTypeEntity data : datas) {
            if (data == null) {
                continue;
            }

            if (data.getItemType() == 0) {
                continue;
            }

            CheckedItem<PickupOrderBean> item = data.getPickupOrderBeanCheckedItem();
            if (item == null) {
                continue;
            }

            if (item.isCurrentChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts every non-null order row whatever its checked state; this is the total handed to the
     * listener.
     */
    public final int getOrderCount() {
        int count = 0;
        List<PupShopOrderTypeEntity> datas = getData();

        for (PupShopOrderTypeEntity data : datas) {
            if (data == null) {
                continue;
            }

            if (data.getItemType() == 0) {
                continue;
            }

            count++;
        }
        return count;
    }

    public void setOnMultiCheckedChangeListener(
        OnMultiCheckedChangeListener multiCheckedChangeListener) {
        this.multiCheckedChangeListener = multiCheckedChangeListener;
    }

    public final CompoundButton getShopCheckBox(BaseViewHolder holder) {
        return (CompoundButton) holder.getView(ViewIdResources.shop_compound_button);
    }

    /**
     * The checked count is computed even when no listener is set.
     */
    public final void notifyCheckedCountChanged() {
        int checkedCount = getCheckedOrderCount();
        if (multiCheckedChangeListener != null) {
            multiCheckedChangeListener.onCheckedCountChanged(checkedCount, getOrderCount());
        }
    }

    /**
     * Each order in the shop bean's list is looked up by shipment ID across all rows, so the cost
     * is that list's size times the row count. Only the first order row with a matching ID is
     * updated because of the break. For example, checking a shop with orders A and B checks rows A
     * and B.
     */
    public final void onShopChecked(@NonNull PupShopOrderTypeEntity shopbean, final boolean checked) {
        shopbean.getPupShopBeanCheckedItem().changeCurrentChecked(checked);
        PupOrderWithShopBean pupOrderWithShopBean = shopbean.getPupShopBeanCheckedItem().getModel();
        List<PickupOrderBean> pickupOrderBeans = pupOrderWithShopBean.getPickupOrderBeanList();
        for (PickupOrderBean pickupOrderBean : pickupOrderBeans) {
            if (pickupOrderBean == null) {
                continue;
            }
            List<PupShopOrderTypeEntity> datas = getData();
            for (PupShopOrderTypeEntity pupShopOrderTypeEntity : datas) {
                if (pupShopOrderTypeEntity == null) {
                    continue;
                }
                // Header rows have no order CheckedItem to compare, so they are passed over.
                if (pupShopOrderTypeEntity.getItemType() == 0) {
                    continue;
                }
                PickupOrderBean shop = pupShopOrderTypeEntity.getPickupOrderBeanCheckedItem()
                    .getModel();
                if (shop.getShipmentId().equals(pickupOrderBean.getShipmentId())) {
                    pupShopOrderTypeEntity.getPickupOrderBeanCheckedItem()
                        .changeCurrentChecked(checked);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * First the clicked row's flag is set. Then header rows are scanned for the shop whose order
     * list contains this shipment ID, stopping at the first match. If no shop matches, the method
     * returns before notifyDataSetChanged.
     */
    public final void onOrderChecked(@NonNull PupShopOrderTypeEntity orderbean, final boolean checked) {
        orderbean.getPickupOrderBeanCheckedItem().changeCurrentChecked(checked);
        PickupOrderBean briefPickupOrderBean = orderbean.getPickupOrderBeanCheckedItem().getModel();
        //判断所在店铺
        boolean findShop = false;
        PupShopOrderTypeEntity shopOrderTypeEntity = null;

        List<PupShopOrderTypeEntity> datas = getData();
        for (PupShopOrderTypeEntity pupShopOrderTypeEntity : datas) {
            if (pupShopOrderTypeEntity == null) {
                continue;
            }

            // Only header rows carry a shop order list to search.
            if (pupShopOrderTypeEntity.getItemType() == 1) {
                continue;
            }
            PupOrderWithShopBean pupOrderWithShopBean = pupShopOrderTypeEntity
                .getPupShopBeanCheckedItem()
                .getModel();
            if (pupOrderWithShopBean == null) {
                continue;
            }
            List<PickupOrderBean> pickupOrderBeans = pupOrderWithShopBean.getPickupOrderBeanList();
            for (PickupOrderBean pickupOrderBean : pickupOrderBeans) {
                PickupOrderBean shop = pickupOrderBean;
                if (shop.getShipmentId().equals(briefPickupOrderBean.getShipmentId())) {
                    findShop = true;
                    shopOrderTypeEntity = pupShopOrderTypeEntity;
                    break;
                }
            }
            if (findShop) {
                break;
            }
        }

        if (shopOrderTypeEntity == null) {
            return;
        }
        // Checking an order checks its shop only when every other order of that shop is checked in
        // its row. For example, in a shop with A, B and C, where B and C are already checked,
        // clicking A keeps flag true and checks the header. If C were unchecked, flag turns false.
        if (checked == true) {
            //全部选中了，包括自己
            boolean flag = true;
            //遍历出同店里面的订单列表
            PupOrderWithShopBean pupOrderWithShopBean =
                shopOrderTypeEntity.getPupShopBeanCheckedItem().getModel();
            List<PickupOrderBean> pickupOrderBeans = pupOrderWithShopBean.getPickupOrderBeanList();
            for (PickupOrderBean pickupOrderBean : pickupOrderBeans) {
                if (pickupOrderBean == null) {
                    continue;
                }

                //判断所有的订单是否选中
                List<PupShopOrderTypeEntity> total = getData();
                for (PupShopOrderTypeEntity pupShopOrderTypeEntity : total) {
                    if (pupShopOrderTypeEntity == null) {
                        continue;
                    }
                    if (pupShopOrderTypeEntity.getItemType() == 0) {
                        continue;
                    }

                    PickupOrderBean order = pupShopOrderTypeEntity.getPickupOrderBeanCheckedItem()
                        .getModel();
                    // The clicked row is skipped, since it was just set to checked above.
                    if (briefPickupOrderBean.getShipmentId().equals(order.getShipmentId())) {
                        continue;
                    }
                    if (order.getShipmentId().equals(pickupOrderBean.getShipmentId())) {
                        if (pupShopOrderTypeEntity.getPickupOrderBeanCheckedItem()
                            .isCurrentChecked() == false) {
                            flag = false;
                            // This break leaves only the inner scan; the outer loop goes on, but
                            // flag never returns to true.
                            break;
                        }
                    }
                }
            }
            if (flag) {
                shopOrderTypeEntity.getPupShopBeanCheckedItem().changeCurrentChecked(true);
            }
        } else {
            if (shopOrderTypeEntity.getPupShopBeanCheckedItem().isCurrentChecked()) {
                shopOrderTypeEntity.getPupShopBeanCheckedItem().changeCurrentChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the checked order count and the total order row count; header rows are excluded
     * from both.
     */
    public interface OnMultiCheckedChangeListener {

        /**
         * 选择中的数的改变
         *
         * @param currentCheckedCount 当前选中的数量
         * @param totalCount 总数
         */
        void onCheckedCountChanged(int currentCheckedCount, int totalCount);
    }
}
