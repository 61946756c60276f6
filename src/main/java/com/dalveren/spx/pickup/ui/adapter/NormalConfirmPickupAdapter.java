/*
 * Builds a RecyclerView list for confirming pickup orders, split into an external section under a
 * checkable header and a platform section under a bold header, and binds each row by its model
 * type. setOrders rebuilds both sections from scratch. addOrder and refreshOrder then edit
 * externalOrderItems and platformOrderItems in place and push their concatenation, external first,
 * back through replaceData, so those two lists decide what is displayed. The inherited
 * selectedPosition and highlightPosition act as insertion indices into those lists, and setOrders
 * resets them. Apart from the constructors, each method first returns early when PatchProxy
 * reports the call as supported, as do the weight and select-all click handlers.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.bean.take.PickupTypeBoldHeaderEntity;
import com.dalveren.spx.pickup.bean.take.PickupTypeCheckableHeaderEntity;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NormalConfirmPickupAdapter extends ConfirmPickupAdapter {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * External section as displayed: a checkable header at index 0 whenever it holds orders, then
     * weighable orders in arrival order, then the other orders.
     */
    public List<CheckedItem<PickupTakeDisplayEntity>> externalOrderItems = new ArrayList<>();
    /**
     * Platform section as displayed: a bold header at index 0 when non-empty, then orders in
     * arrival order; it is placed after the external section in the data list.
     */
    public List<CheckedItem<PickupTakeDisplayEntity>> platformOrderItems = new ArrayList<>();

    public NormalConfirmPickupAdapter() {
        // Starts with no data; setOrders or addOrder fills the list.
        this(null);
    }

    public NormalConfirmPickupAdapter(@Nullable List<CheckedItem<PickupTakeDisplayEntity>> data) {
        super(data);
        // Maps item types 4 and 5 to the two header layouts that bindBoldHeader and
        // bindCheckableHeader fill.
        registerItemType(4, PickupLayoutRes.item_pickup_type_bold_header);
        registerItemType(5, PickupLayoutRes.item_pickup_type_checkable_header);
    }

    /**
     * Replaces all rows with the given orders, regrouped into the two sections; each external
     * order's checked flag is normalized in place through setChecked.
     */
    public void setOrders(@NonNull List<PickupFeeOrderBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 24746, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Reset so that a later addOrder sees an empty section and inserts a fresh header; each
        // index stays -1 for a section that ends up empty.
        selectedPosition = -1;
        highlightPosition = -1;
        externalOrderItems.clear();
        platformOrderItems.clear();

        // Empty input still clears the adapter, leaving both section lists empty and both indices
        // at -1.
        if (data.isEmpty()) {
            super.replaceData(Collections.<CheckedItem<PickupTakeDisplayEntity>>emptyList());
            return;
        }

        int position = 0;
        for (PickupFeeOrderBean item : data) {
            // Platform orders keep their own checked flag and use the two-argument CheckedItem
            // constructor, with no enable rule applied.
            if (item.isFromShopee()) {
                platformOrderItems.add(new CheckedItem<>(item, item.isChecked()));
            } else {
                // weighed orders without a known shipping fee cannot be selected
                boolean enable = !item.supportWeigh() || item.getShippingFee() >= 0;
                // A disabled row is forced unchecked, and the bean is updated too so later reads
                // agree. Example: supportWeigh true and a shipping fee of -1 give enable false, so
                // checked is false even if isChecked was true.
                boolean checked = enable && item.isChecked();
                item.setChecked(checked);
                if (!item.supportWeigh()) {
                    externalOrderItems.add(new CheckedItem<PickupTakeDisplayEntity>(item, checked, enable));
                } else {
                    // Weighable orders are inserted at the front in arrival order, and the
                    // non-weighable ones are appended behind them. Example: input A (plain), B and
                    // C (weighable) yields B, C, A with position 2.
                    externalOrderItems.add(position, new CheckedItem<PickupTakeDisplayEntity>(item, checked, enable));
                    position++;
                }
            }
        }

        List<CheckedItem<PickupTakeDisplayEntity>> items = new ArrayList<>();

        if (!externalOrderItems.isEmpty()) {
            // The header wrapper is disabled and unchecked; inserting it shifts every order by one
            // index, hence the +1 below.
            externalOrderItems.add(0, new CheckedItem<PickupTakeDisplayEntity>(new PickupTypeCheckableHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_non_shopee)), false, false));
            items.addAll(externalOrderItems);
            // After the header is inserted, this is the index where the next weighable order goes,
            // right after the last weighable one. For example, a header and two weighable orders give 3.
            selectedPosition = position + 1;
        }
        if (!platformOrderItems.isEmpty()) {
            // The platform header is likewise a disabled, unchecked wrapper. No offset is needed
            // because highlightPosition is read after the insert.
            platformOrderItems.add(0, new CheckedItem<PickupTakeDisplayEntity>(new PickupTypeBoldHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_shopee)), false, false));
            items.addAll(platformOrderItems);
            // For the platform section this is the index where the next order is appended, counted
            // within platformOrderItems rather than in adapter positions.
            highlightPosition = platformOrderItems.size();
        }

        // The data list holds the external section first and then the platform section, which
        // bindDivider and refreshOrder depend on.
        super.replaceData(items);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupTakeDisplayEntity> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 24740,
                new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }

        PickupTakeDisplayEntity object = (item == null ? null : item.getModel());
        // A null wrapper or model is logged as fatal and the row keeps whatever the recycled view
        // last showed.
        if (object == null) {
            LegacyLogUtils.logFatal("ConfirmPickupAdapter convert get null object! checkedItem=" + item);
            return;
        }

        int position = helper.getLayoutPosition();
        if (object instanceof PickupTypeBoldHeaderEntity) {
            bindBoldHeader(helper, (PickupTypeBoldHeaderEntity) object, position);
        } else if (object instanceof PickupFeeOrderBean) {
            PickupFeeOrderBean feeOrderItem = (PickupFeeOrderBean) object;
            if (feeOrderItem.isFromShopee()) {
                convertShopeeOrder(helper, item, feeOrderItem, position);
            } else {
                convertNonShopeeOrder(helper, item, feeOrderItem, position);
            }
        } else if (object instanceof PickupTypeCheckableHeaderEntity) {
            bindCheckableHeader(helper, (PickupTypeCheckableHeaderEntity) object, position);
        }

    }

    /**
     * Binds an external order row: its identifiers, the selection box, the payment tag and, for
     * weighable orders, the tappable weight summary.
     */
    @Override
    public void convertNonShopeeOrder(@NonNull BaseViewHolder helper,
                                     @NonNull CheckedItem<?> checkedItem,
                                     @NonNull PickupFeeOrderBean feeOrderItem,
                                     int position) {

        if (PatchProxy.proxy(new Object[]{helper, checkedItem, feeOrderItem, position}, this, changeQuickRedirect, false, 24744,
                new Class[]{BaseViewHolder.class, CheckedItem.class, PickupFeeOrderBean.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }

        helper.setText(ViewIdResources.tv_order_id, feeOrderItem.getShipmentIdOrTrackingNumber());
        // The third-party tracking line appears only when a number exists; its text is built from
        // the format string that PickupTaskHelper.get4plDescRes returns.
        if (!TextUtils.isEmpty(feeOrderItem.getThirdPartyTrackingNo())) {
            helper.setVisible(ViewIdResources.tv_3pl_tn, true);
            helper.setText(ViewIdResources.tv_3pl_tn, helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(), feeOrderItem.getThirdPartyTrackingNo()));
        } else {
            // setGone with false makes the view GONE, so it takes no space.
            helper.setGone(ViewIdResources.tv_3pl_tn, false);
        }

        // This divider choice assumes the external section starts at position 0, as setOrders and
        // addOrder arrange it.
        bindDividers(helper, position);

        CheckBox selectBox = helper.getView(ViewIdResources.compound_button);
        selectBox.setVisibility(View.VISIBLE);
        // Disabled rows, such as weighable orders without a usable shipping fee, show an inert,
        // unchecked box whatever the wrapper holds.
        if (checkedItem.isCheckable()) {
            selectBox.setEnabled(true);
            selectBox.setChecked(checkedItem.isCurrentChecked());
        } else {
            selectBox.setEnabled(false);
            selectBox.setChecked(false);
        }

        TextView paymentRoleView = helper.getView(ViewIdResources.tv_payment_role);
        // Variant L labels rows by payment role; other variants show only the tag_asf_collection
        // label, and only when the order supports it.
        if (AppEnvironment.isVariantL()) {
            int paymentRole = feeOrderItem.getPaymentRole();
            // Role 1 shows collect unless the forward payment method is 2, which shows not collect
            // just as role 2 does; any other role hides the tag.
            switch (paymentRole) {
                case 1:
                    paymentRoleView.setVisibility(View.VISIBLE);
                    int paymentMethodForward = feeOrderItem.getPaymentMethodForward();
                    if (paymentMethodForward == 2) {
                        paymentRoleView.setText(PickupStringIds.tag_not_collect);
                    } else {
                        paymentRoleView.setText(PickupStringIds.tag_collect);
                    }
                    break;
                case 2:
                    paymentRoleView.setVisibility(View.VISIBLE);
                    paymentRoleView.setText(PickupStringIds.tag_not_collect);
                    break;
                default:
                    paymentRoleView.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (feeOrderItem.supportShowAsfTag()) {
                paymentRoleView.setVisibility(View.VISIBLE);
                paymentRoleView.setText(PickupStringIds.tag_asf_collection);
            } else {
                paymentRoleView.setVisibility(View.GONE);
            }
        }

        final TextView weightInfoView = helper.getView(ViewIdResources.tv_weight_info);
        if (feeOrderItem.supportWeigh()) {
            // The '|' separators in the weight text are recolored by ViewUtils.colorSeparator with
            // the given color int.
            weightInfoView.setText(ViewUtils.colorSeparator(buildWeightInfo(helper.itemView.getContext(),
                    feeOrderItem), "|", 2139921064));
            // The listener is rebound on every bind and passes the position and bean captured at
            // bind time; nothing happens while weightClickListener is null.
            weightInfoView.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{position, feeOrderItem, v}, this, changeQuickRedirect, false, 24751,
                        new Class[]{int.class, PickupFeeOrderBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                    if (NormalConfirmPickupAdapter.this.weightClickListener != null) {
                            NormalConfirmPickupAdapter.this.weightClickListener.onWeightClick(v, position,
                                    feeOrderItem);
                        }
            });
            weightInfoView.setVisibility(View.VISIBLE);
        } else {
            weightInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks dividers for rows counted from the platform section. The position equal to
     * externalOrderItems.size() is the platform header and shows no divider, the next row is its
     * first order and shows the full divider, and any other position gets the short one. Example:
     * a header plus three external orders gives size 4, so position 4 hides both dividers and
     * position 5 shows the full one.
     */
    @Override
    public void bindDivider(@NonNull BaseViewHolder helper, int position) {
        if (PatchProxy.proxy(new Object[]{helper, position}, this, changeQuickRedirect, false, 24741,
                new Class[]{BaseViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        if (position == externalOrderItems.size()) {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else if (position == externalOrderItems.size() + 1) {
            helper.getView(ViewIdResources.divider).setVisibility(View.VISIBLE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same three-way choice anchored at position 0: the external header hides both dividers,
     * the first order under it gets the full divider, and every other row gets the short one.
     */
    public void bindDividers(@NonNull BaseViewHolder helper, int position) {
        if (PatchProxy.proxy(new Object[]{helper, position}, this, changeQuickRedirect, false, 24743,
                new Class[]{BaseViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        if (position == 0) {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else if (position == 1) {
            helper.getView(ViewIdResources.divider).setVisibility(View.VISIBLE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.GONE);
        } else {
            helper.getView(ViewIdResources.divider).setVisibility(View.GONE);
            helper.getView(ViewIdResources.short_divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one order to its section, creating that section's header when the section is empty,
     * then republishes both lists.
     */
    public void addOrder(@NonNull PickupFeeOrderBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 24739,
                new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (item.isFromShopee()) {
            // A negative highlightPosition means there is no platform section yet; after the
            // header is added, the next order goes at index 1.
            if (highlightPosition < 0) {
                platformOrderItems.add(0, new CheckedItem<PickupTakeDisplayEntity>(new PickupTypeBoldHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_shopee)), false, false));
                highlightPosition = 1;
            }
            // highlightPosition tracks the end of the list, so platform orders are appended in
            // arrival order.
            platformOrderItems.add(highlightPosition, new CheckedItem<PickupTakeDisplayEntity>(item, item.isChecked()));
            highlightPosition++;
        } else {
            // The external section follows the same pattern, with selectedPosition marking the
            // slot just after the last weighable order.
            if (selectedPosition < 0) {
                externalOrderItems.add(0, new CheckedItem<PickupTakeDisplayEntity>(new PickupTypeCheckableHeaderEntity(BaseApplication.getApp().getString(PickupStringIds.tag_non_shopee)), false, false));
                selectedPosition = 1;
            }

            // Same enable and checked rule as setOrders, so a weighable order without a known fee
            // is added disabled and unchecked.
            boolean enable = !item.supportWeigh() || item.getShippingFee() >= 0;
            boolean checked = enable && item.isChecked();
            item.setChecked(checked);
            if (!item.supportWeigh()) {
                externalOrderItems.add(new CheckedItem<PickupTakeDisplayEntity>(item, checked, enable));
            } else {
                // Weighable orders go right after the earlier weighable ones, and plain orders go
                // to the end. Example: H, B, A with selectedPosition 2 plus a weighable D gives H,
                // B, D, A and selectedPosition 3.
                externalOrderItems.add(selectedPosition, new CheckedItem<PickupTakeDisplayEntity>(item, checked, enable));
                selectedPosition++;
            }
        }

        List<CheckedItem<PickupTakeDisplayEntity>> items = new ArrayList<>();
        items.addAll(externalOrderItems);
        items.addAll(platformOrderItems);
        // A full rebuild followed by a full refresh, so every row's dividers and the header totals
        // are bound again.
        replaceData(items);
        notifyDataSetChanged();
    }

    /**
     * Re-evaluates an external order already in the list, matched by reference, and replaces its
     * wrapper so that enable and checked reflect the bean's current fee and flag.
     */
    public void refreshOrder(@NonNull PickupFeeOrderBean feeOrderItem) {
        if (PatchProxy.proxy(new Object[]{feeOrderItem}, this, changeQuickRedirect, false, 24745,
                new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        int position = -1;
        for (int i = 0; i < externalOrderItems.size(); i++) {
            CheckedItem<PickupTakeDisplayEntity> item = externalOrderItems.get(i);
            if (item.getModel() instanceof PickupFeeOrderBean) {
                PickupFeeOrderBean model = (PickupFeeOrderBean) item.getModel();
                // This is reference equality, so an equal but distinct bean is not found, and
                // platform orders are never searched.
                if (model == feeOrderItem) {
                    boolean enable = !feeOrderItem.supportWeigh() || feeOrderItem.getShippingFee() >= 0;
                    boolean checked = enable && feeOrderItem.isChecked();
                    feeOrderItem.setChecked(checked);
                    // A new wrapper is stored instead of the old one being changed, so the enable
                    // flag is recomputed as well.
                    externalOrderItems.set(i, new CheckedItem<PickupTakeDisplayEntity>(feeOrderItem, checked, enable));
                    position = i;
                }
            }
        }

        List<CheckedItem<PickupTakeDisplayEntity>> items = new ArrayList<>();
        items.addAll(externalOrderItems);
        items.addAll(platformOrderItems);
        // The data is republished even when no match was found, but rows are notified only on a
        // match.
        replaceData(items);

        if (position != -1) {
            // The index in externalOrderItems is also the data index because the external section
            // comes first. Row 0 is its checkable header, rebound so that the select-all box and
            // the collection total follow the change.
            notifyItemChanged(position);
            notifyItemChanged(0);
        }
    }

    /**
     * Binds the external section header: the title, a select-all box showing isAllSelected, the
     * collected cash total of checked orders and, under variant L with settlement, a
     * struck-through gross total.
     */
    public void bindCheckableHeader(@NonNull BaseViewHolder holder,
                                    @NonNull PickupTypeCheckableHeaderEntity checkableHeaderEntity,
                                    int itemPosition){
        if (PatchProxy.proxy(new Object[]{holder, checkableHeaderEntity, itemPosition}, this, changeQuickRedirect, false,
                24747, new Class[]{BaseViewHolder.class, PickupTypeCheckableHeaderEntity.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }

        PickupTypeCheckableHeaderEntity item = checkableHeaderEntity;

        holder.setText(ViewIdResources.tv_title, item.getTitle());

        // The top spacer is removed for the first row, so the list has no leading gap.
        holder.getView(ViewIdResources.space_title).setVisibility(itemPosition <= 0 ? View.GONE : View.VISIBLE);

        ((CusCheckBox) holder.getView(ViewIdResources.cb_select_all)).setChecked(isAllSelected());
        holder.getView(ViewIdResources.cb_select_all).setOnClickListener((v -> {
            if (PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false,
                    24750, new Class[]{BaseViewHolder.class, View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // checked is the box's state when the click is handled, and it selects checkAll or
            // uncheckAll; the collection total is then recomputed from the new selection.
            boolean checked = ((CusCheckBox) holder.getView(ViewIdResources.cb_select_all)).isChecked();
            ((CusCheckBox) holder.getView(ViewIdResources.cb_select_all)).setChecked(checked);
            if (checked) {
                checkAll(false);
            } else {
                uncheckAll(false);
            }
            ((TextView) holder.getView(ViewIdResources.tv_collection)).setText(FormatUtils.formatDecimalAmount(getCheckedFeeSummary().getTotalSenderCashAmount(), true));
        }));

        // The summary covers only checked orders, and its sender cash amount fills tv_collection.
        PickupFeeSummaryBean summaryBean = getCheckedFeeSummary();

        ((TextView) holder.getView(ViewIdResources.tv_collection)).setText(FormatUtils.formatDecimalAmount(summaryBean.getTotalSenderCashAmount(), true));
        TextView sumAmountView = holder.getView(ViewIdResources.tv_total_amount);

        // The strike-through flag is added to the current paint flags and is not cleared in the
        // else branch, where the view is only hidden.
        if (AppEnvironment.isVariantL() && summaryBean.hasSettlement()) {
            sumAmountView.setVisibility(View.VISIBLE);
            sumAmountView.setPaintFlags(sumAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sumAmountView.setText(FormatUtils.formatDecimalAmount(summaryBean.getTotalSenderAmount(), true));
            sumAmountView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Tapping the struck total shows the deduction popup above the view, centred
                    // horizontally, with offsets 0 and 120.
                    PickupHelper.showDeductPopupDp(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,120);
                }
            });
        } else {
            sumAmountView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the platform header's title and hides its top spacer only when it is the first row,
     * which happens when the external section is empty.
     */
    public void bindBoldHeader(@NonNull BaseViewHolder holder,
                               @NonNull PickupTypeBoldHeaderEntity boldHeaderEntity,
                               int itemPosition){
        if (PatchProxy.proxy(new Object[]{holder, boldHeaderEntity, itemPosition}, this, changeQuickRedirect, false,
                24742, new Class[]{BaseViewHolder.class, PickupTypeBoldHeaderEntity.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        PickupTypeBoldHeaderEntity item = boldHeaderEntity;
        holder.setText(ViewIdResources.tv_title, item.getTitle());
        holder.getView(ViewIdResources.space_title).setVisibility(itemPosition <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects external orders from the current adapter data rather than from externalOrderItems,
     * skipping header rows and order beans not flagged as external.
     */
    @NonNull
    public List<CheckedItem<PickupTakeDisplayEntity>> getExternalOrderItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24749, new Class[]{},
                List.class);
        if (result.isSupported) {
            return (List<CheckedItem<PickupTakeDisplayEntity>>) result.result;
        }
        List<CheckedItem<PickupTakeDisplayEntity>> externalItems = new ArrayList<>();
        for (CheckedItem<PickupTakeDisplayEntity> item : getData()) {
            if (item.getModel() instanceof PickupFeeOrderBean) {
                if (((PickupFeeOrderBean) item.getModel()).isNonShopee()) {
                    externalItems.add(item);
                }
            }
        }
        return externalItems;
    }

    /**
     * True only if every external order row reports isCurrentChecked, and true as well when there
     * are no external orders. A row built as disabled starts unchecked, so it keeps this false
     * until its checked state changes.
     */
    public final boolean isAllSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24748, new Class[]{},
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        List<CheckedItem<PickupTakeDisplayEntity>> items = getExternalOrderItems();
        for (CheckedItem<PickupTakeDisplayEntity> item : items) {
            if (!item.isCurrentChecked()) {
                return false;
            }
        }
        return true;
    }
}
