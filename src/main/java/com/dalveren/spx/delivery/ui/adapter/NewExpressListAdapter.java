package com.dalveren.spx.delivery.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderTag;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.helper.track.ChatTrackHelper;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.utils.ChatUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ReportHelper;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.base.widget.CenteredImageSpan;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.bean.DeliveryOrderTagInfo;
import com.dalveren.spx.delivery.bean.HeaderEntity;
import com.dalveren.spx.delivery.bean.transfer.TransferOrderListResp;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.feeder.api.FeederHeaderEntity;
import com.dalveren.spx.delivery.feeder.api.OnHoldOrderBean;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.locker.activity.NewLockerDetailPageActivity;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.GroupDetailPageActivity;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter: each entity reports an item type, addItemType maps that type to a layout,
 * and convert fills the inflated row.
 */
public class NewExpressListAdapter
        extends BaseMultiItemQuickAdapter<ExpressDisplayEntity, BaseViewHolder> {

    /**
     * Log tag for Logger2 messages, including the warning written when address formatting fails.
     */
    private static final String TAG = "NewExpressListAdapter";

    /**
     * Tab selector read by every binder: 0 to-do, 1 delivered, 2 retrieved, 3 on hold, 4 feeder
     * handover, as mapped in getListTypeName. It keeps 0 when the one-argument constructor is
     * used.
     */
    public int listType = 0;
    /**
     * Same object as context; it is used where an Activity is required, such as sharing a phone
     * number and the call permission check.
     */
    public Activity activity;
    public ExpressDisplayEntity selectedEntity;
    // 是否隐藏订单信息
    public boolean hideOrderInfo;
    /**
     * Activity passed to the constructor, used for string lookups, dp conversion, clipboard copies
     * and launching detail pages.
     */
    public Context context;
    /**
     * Ordering mode: 1 turns on position-based sequence numbers and stop headers on the to-do tab,
     * 2 turns on smart-sort indexes in bindSortIndex, and 0 lets the to-do tab hand the whole
     * order bean to the detail page.
     */
    public int recommendType;

    /**
     * Starts with no data (super(null)) and registers no item types, unlike the two-argument
     * constructor, so listType keeps its default of 0.
     */
    public NewExpressListAdapter(Activity activity) {
        super(null);
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Main constructor: stores the tab type and registers the layout for every item type this
     * adapter can show.
     */
    public NewExpressListAdapter(int listType, Activity activity) {
        super(null);
        this.listType = listType;
        this.activity = activity;
        this.context = activity;

        // Item types 0, 2 and 3 share the order-info layout, 1 uses the order header layout, 5 and
        // 6 use the feeder layouts, and -255 uses the hidden-menu layout.
        addItemType(0, LayoutIds.item_order_info);
        addItemType(2, LayoutIds.item_order_info);
        addItemType(1, LayoutIds.item_order_header);
        addItemType(3, LayoutIds.item_order_info);
        addItemType(5, LayoutIds.item_feeder_header);
        addItemType(6, LayoutIds.item_feeder_on_hold);
        addItemType(-255, LayoutIds.item_menu_hide);
    }

    /**
     * Binds an order-group row: the group name in the id slot, a fixed SP tag, a count or
     * opening-hours line, the address, and taps that open the group detail page, share the
     * receiver phone or start a call. It runs from convert after resetTextStyle, which restores
     * the colours and sizes this method changes.
     */
    public final void bindOrderGroup(
            BaseViewHolder holder, @NonNull DeliveryOrderGroupBean orderGroupBean) {
        // 展示序号
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isCollapsible()
                && recommendType == 1
                && this.listType == 0) {
            // The number is the adapter position plus one, so the third row shows "3". It is shown
            // only when the config is collapsible, recommendType is 1 and this is the to-do tab.
            holder.setVisible(ViewIds.tv_num, true);
            String index =
                    String.valueOf(
                            holder.getAdapterPosition()
                                    + 1);
            holder.setText(ViewIds.tv_num, index);
        } else {
            // Hides the number on other tabs and modes so that a reused row does not keep a stale
            // index.
            holder.setGone(ViewIds.tv_num, false);
        }

        holder.setText(ViewIds.tv_order_id, orderGroupBean.getGroupName());
        // The list always starts with the SP tag, but bindTags shows tags only on the to-do tab,
        // or when the list is a single return tag.
        List<DeliveryOrderTagInfo> deliveryOrderTagInfoList = new ArrayList<>();
        deliveryOrderTagInfoList.add(
                new DeliveryOrderTagInfo(
                        0, context.getString(DeliveryStringIds.tag_sp)));

        // A null list moves the row to the plain to-do count branch; a non-null list on the to-do
        // tab of an extended variant shows opening hours instead.
        List<String> todaySpOpenHours = orderGroupBean.getTodaySpOpenHours();

        Logger2.debug(TAG, " todaySpOpenHours = " + todaySpOpenHours + " groupName = " + orderGroupBean.getGroupName());

        // 是否展示 SP 营业时间
        boolean showOpenHours = false;
        // The on-hold tab shows the number of on-hold orders in the buyer-name slot and skips the
        // config-specific group binding used by the other branches.
        if (this.listType == 3) {
            holder.setText(
                    ViewIds.tv_buyer_name,
                    holder.itemView
                            .getContext()
                            .getString(
                                    DeliveryStringIds.unit_format_dos,
                                    orderGroupBean.getOnHoldOrders()));
        }
        else if (this.listType == 0
                && AppEnvironment.isAnyExtendedVariant()
                && todaySpOpenHours != null
                ) {

            ((TextView) (holder.getView(ViewIds.tv_receive_title)))
                    .setTextColor(
                            ContextCompat.getColor(
                                    AppContextHolder.getContext(),
                                    ColorRes2.font_title_color_second));
            ((TextView) (holder.getView(ViewIds.tv_receive_title))).setTextSize(14);
            // The to-do count moves into the title slot, because the buyer-name slot below holds
            // the opening hours in this branch.
            holder.setText(
                    ViewIds.tv_receive_title,
                    holder.itemView
                            .getContext()
                            .getString(
                                    DeliveryStringIds.unit_format_dos,
                                    orderGroupBean.getTodoOrders()));
            // The title also follows hideOrderInfo, so a hidden group still shows the hours line
            // but not the count.
            holder.getView(ViewIds.tv_receive_title)
                    .setVisibility(hideOrderInfo ? View.GONE : View.VISIBLE);

            ((TextView) (holder.getView(ViewIds.tv_buyer_name)))
                    .setTextColor(
                            ContextCompat.getColor(
                                    AppContextHolder.getContext(),
                                    ColorRes2.text_gray_color));
            ((TextView) (holder.getView(ViewIds.tv_buyer_name))).setTextSize(12);
            // Two or more entries fill the open-hours format with entries 0 and 1; for example
            // ["09:00", "18:00"] gives both arguments, and any extra entries are ignored. One
            // entry or an empty list shows the closed text.
            if (todaySpOpenHours.size() >= 2) {
                holder.setText(
                        ViewIds.tv_buyer_name,
                        String.format(
                                holder.itemView
                                        .getContext()
                                        .getString(DeliveryStringIds.app_display_sp_operating_hours_open),
                                todaySpOpenHours.get(0),
                                todaySpOpenHours.get(1)));
            } else {
                holder.setText(
                        ViewIds.tv_buyer_name,
                        holder.itemView
                                .getContext()
                                .getString(DeliveryStringIds.app_display_sp_operating_hours_closed));
            }
            // Config-specific extra binding for the group, given the current tab; the default
            // branch below calls it too.
            CDiffManager.getInstance()
                    .get(DeliveryListConfig.class)
                    .bindGroupItem(holder, orderGroupBean, this.listType);
            // Recording that hours are shown keeps layout_receive_info visible when hideOrderInfo
            // is set, and it sets the tag row's top margin to 0 instead of -20dp.
            showOpenHours = true;
        } else {
            holder.setText(
                    ViewIds.tv_buyer_name,
                    holder.itemView
                            .getContext()
                            .getString(
                                    DeliveryStringIds.unit_format_dos,
                                    orderGroupBean.getTodoOrders()));
            CDiffManager.getInstance()
                    .get(DeliveryListConfig.class)
                    .bindGroupItem(holder, orderGroupBean, this.listType);
        }

        // 收件地址
        String receiverAddress = orderGroupBean.getReceiverAddress();
        // An empty or null address hides the line and clears its text, so a reused row never shows
        // the previous item's address.
        if (!TextUtils.isEmpty(receiverAddress)) {
            holder.setGone(ViewIds.tv_buyer_address, true);
            // The reserved width is converted to pixels before the call, so at a density of 3 the
            // 48dp becomes 144px and is subtracted from the screen width.
            holder.setText(
                    ViewIds.tv_buyer_address,
                    assembleAddressInfo(
                            context,
                            holder.getView(ViewIds.tv_buyer_address),
                            receiverAddress,
                            ViewUtils.dp2px(context, 48)));
        } else {
            holder.setGone(ViewIds.tv_buyer_address, false);
            holder.setText(ViewIds.tv_buyer_address, "");
        }

        // hideOrderInfo hides the order details block for the whole group row.
        holder.getView(ViewIds.order_info_layout)
                .setVisibility(hideOrderInfo ? View.GONE : View.VISIBLE);
        // The receive-info block disappears only when info is hidden and no opening hours are
        // shown.
        holder.getView(ViewIds.layout_receive_info)
                .setVisibility(
                        hideOrderInfo && !showOpenHours
                                ? View.GONE
                                : View.VISIBLE);
        FlowLabelLayout flowLabelLayout = (FlowLabelLayout) holder.getView(ViewIds.flow_label_layout);
        // With info hidden, the tags are pulled up by 20dp to close the gap, or left at 0 when the
        // hours line stays. The order path in convert later sets its own 12dp margin on this view.
        if (hideOrderInfo) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) flowLabelLayout.getLayoutParams();
            layoutParams.topMargin =
                    -ViewUtils.dp2px(
                            context,
                            showOpenHours ? 0 : 20);
            flowLabelLayout.setLayoutParams(layoutParams);
        }
        // bindTags changes this list: it appends a "..." entry and sorts it.
        bindTags(flowLabelLayout, deliveryOrderTagInfoList);

        // 跳转到列表详情页
        holder.getView(ViewIds.ll_express_item)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The same mapping as getListTypeName, except that tabs 2 and 4
                                // leave the value null, so a tap on those tabs does nothing.
                                String listTypeString = null;
                                if(listType == 0) {
                                    if(recommendType == 1) {
                                        listTypeString = "to_do_recommend";
                                    }else{
                                        listTypeString = "to_do";
                                    }
                                }else if(
                                        1
                                                == listType) {
                                    listTypeString = "delivered";
                                }  else if (3 == listType) {
                                    listTypeString = "on_hold";
                                }
                                // The status report and the launch happen only for a mapped tab.
                                if (listTypeString != null) {
                                    ReportHelper.reportOrderStatus(listType, "lm_main_page");
                                    // The report group name is passed only when order info is
                                    // hidden; otherwise the page gets null.
                                    GroupDetailPageActivity.launchPageSimple(context, orderGroupBean.getDeliveryOrderGroupId(), listTypeString, hideOrderInfo ? orderGroupBean.getReportGroupName() : null);
                                }
                            }
                        });
        // Group rows have no single tracking number, so the copy icon is hidden.
        holder.getView(ViewIds.img_copy).setVisibility(View.GONE);
        holder.getView(ViewIds.iv_phone)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Remembers the group before sharing, so later call tracking knows
                                // which receiver was contacted.
                                selectedEntity = orderGroupBean;
                                ShareHelper.sharePhoneFromActivity(activity, orderGroupBean.getReceiverPhone());
                                TrackingUtils.logEvent("btn_lm_todo_list_normal_phone");
                            }
                        });
        holder.getView(ViewIds.iv_message)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedEntity = orderGroupBean;
                                // On group rows the message button starts a phone call: it checks
                                // CALL_PHONE and then dials the stored group's receiver through
                                // dialReceiverPhone.
                                dialOrRequestPermission(activity);
                                TrackingUtils.logEvent("btn_lm_todo_list_normal_message");
                            }
                        });
        // Group rows never show a receiver remark.
        holder.getView(ViewIds.tv_receiver_remark).setVisibility(View.GONE);

        //设置智能分单时订单组的序列展示
        bindSortIndex(holder, orderGroupBean);
    }

    /**
     * Region header: the index is zero-based and shown plus one, so index 0 displays "1". The
     * region text is arg1 and arg2 joined by a colon.
     */
    public final void bindHeader(BaseViewHolder holder, @NonNull HeaderEntity entity) {
        // The header index from the entity is zero-based, so one is added for display.
        holder.setText(ViewIds.tv_index, String.valueOf(entity.getIndex() + 1));
        holder.setText(ViewIds.tv_region, entity.getArg1() + ": " + entity.getArg2());
    }

    /**
     * Binds a locker-group row: the locker name, a locker tag, a line combining delivery and
     * retrieval work, and the address. It has no sequence number and no contact buttons, and a tap
     * opens the locker detail page.
     */
    public final void bindLockerGroup(BaseViewHolder holder, @NonNull DeliveryLockerGroupBean bean) {
        holder.setGone(ViewIds.tv_num, false);
        holder.setText(ViewIds.tv_order_id, bean.getLockerName());

        // As on group rows, this single tag is shown only on the to-do tab.
        List<DeliveryOrderTagInfo> deliveryOrderTagInfoList = new ArrayList<>();
        deliveryOrderTagInfoList.add(
                new DeliveryOrderTagInfo(
                        0, context.getString(DeliveryStringIds.tag_locker)));

        // The line is built from up to two parts. With 3 orders to deliver and 2 awaiting
        // retrieval it reads as the delivery text, " & ", the retrieval flag, then " 2 " and the
        // orders word. With neither part it stays null and the line is hidden.
        String inTransitString = null;
        if(bean.isNeedDelivery()) {
            inTransitString = context.getString(DeliveryStringIds.locker_to_delivery_orders, bean.getTodoDeliveryOrders());
        }
        // Retrieval either starts the text or is appended after an ampersand. The pending count
        // and the orders word are then added in both cases.
        if(bean.isNeedRetrieval()) {
            if(TextUtils.isEmpty(inTransitString)) {
                inTransitString = context.getString(DeliveryStringIds.locker_retrieval_flag);
            }else{
                inTransitString += " & " + context.getString(DeliveryStringIds.locker_retrieval_flag);
            }

            inTransitString += " " + bean.getPendingRetrievalNumber() + " " + context.getString(DeliveryStringIds.orders);
        }

        // The buyer-name slot is hidden when there is no delivery or retrieval text.
        if(TextUtils.isEmpty(inTransitString)) {
            holder.setVisible(ViewIds.tv_buyer_name, false);
        }else{
            holder.setVisible(ViewIds.tv_buyer_name, true);
            holder.setText(ViewIds.tv_buyer_name, inTransitString);
        }

        // Locker groups have no receiver to contact, so the phone and message buttons and their
        // done checks are hidden.
        holder.setGone(ViewIds.iv_phone, false);
        holder.setGone(ViewIds.iv_message, false);
        holder.setGone(ViewIds.iv_phone_ok, false);
        holder.setGone(ViewIds.iv_message_ok, false);

        // 收件地址
        String receiverAddress = bean.getReceiverAddress();
        if (!TextUtils.isEmpty(receiverAddress)) {
            holder.setGone(ViewIds.tv_buyer_address, true);
            holder.setText(
                    ViewIds.tv_buyer_address,
                    assembleAddressInfo(
                            context,
                            holder.getView(ViewIds.tv_buyer_address),
                            receiverAddress,
                            ViewUtils.dp2px(context, 48)));
        } else {
            holder.setGone(ViewIds.tv_buyer_address, false);
            holder.setText(ViewIds.tv_buyer_address, "");
        }

        holder.getView(ViewIds.order_info_layout).setVisibility(hideOrderInfo ? View.GONE : View.VISIBLE);
        // Unlike order groups, the receive-info block is hidden whenever hideOrderInfo is set,
        // because lockers have no opening-hours case.
        holder.getView(ViewIds.layout_receive_info).setVisibility(hideOrderInfo ? View.GONE : View.VISIBLE);

        bindTags((FlowLabelLayout) holder.getView(ViewIds.flow_label_layout), deliveryOrderTagInfoList);

        // 跳转到列表详情页
        holder.getView(ViewIds.ll_express_item).setOnClickListener(v -> {
            // The report group name is passed only when order info is hidden; the tap works on
            // every tab.
            NewLockerDetailPageActivity.launch(context, bean.getDeliveryLockerGroupId(), hideOrderInfo ? bean.getReportGroupName() : null);
        });
        holder.getView(ViewIds.img_copy).setVisibility(View.GONE);
        holder.getView(ViewIds.tv_receiver_remark).setVisibility(View.GONE);

        // 设置智能分单时订单组的序列展示
        bindSortIndex(holder, bean);
    }

    /**
     * 绑定中转订单数据到UI
     */
    public void bindTransferOrder(@NonNull BaseViewHolder holder, ExpressDisplayEntity bean) {
        // Binds a transfer-order row. Any entity that is not a TransferOrder is ignored, so a row
        // of another type is left as it was.
        if (!(bean instanceof TransferOrderListResp.TransferOrder)) {
            return;
        }
        TransferOrderListResp.TransferOrder transferOrder = (TransferOrderListResp.TransferOrder) bean;
        // Both containers are forced visible, because a reused row may have had them hidden by a
        // collapsed order.
        holder.getView(ViewIds.ll_express_item).setVisibility(View.VISIBLE);
        holder.getView(ViewIds.order_info_layout).setVisibility(View.VISIBLE);
        holder.setText(ViewIds.tv_order_id, transferOrder.getTransferOrder());
        // 收件地址
        String receiverAddress = transferOrder.getReceiverAddress();
        if (!TextUtils.isEmpty(receiverAddress)) {
            holder.setGone(ViewIds.tv_buyer_address, true);
            holder.setText(
                    ViewIds.tv_buyer_address,
                    assembleAddressInfo(
                            context,
                            holder.getView(ViewIds.tv_buyer_address),
                            receiverAddress,
                            ViewUtils.dp2px(context, 48)));
        } else {
            holder.setGone(ViewIds.tv_buyer_address, false);
            holder.setText(ViewIds.tv_buyer_address, "");
        }

        // tag 内容
        List<DeliveryOrderTagInfo> deliveryOrderTagInfoList = new ArrayList<>();
        // A null tag object adds no tag; an expedite flag adds the prioritize tag, which bindTags
        // shows only on the to-do tab.
        DeliveryOrderTag deliveryOrderTag = transferOrder.getDeliveryOrderTag();
        if (deliveryOrderTag != null && deliveryOrderTag.isExpedite()) {
            deliveryOrderTagInfoList.add(new DeliveryOrderTagInfo(12, context.getString(DeliveryStringIds.tag_prioritize)));
        }
        bindTags((FlowLabelLayout) holder.getView(ViewIds.flow_label_layout), deliveryOrderTagInfoList);

        // 跳转到List详情页
        holder.getView(ViewIds.ll_express_item).setOnClickListener(v -> {
            // Tabs without a type name ignore the tap; the others report the status and open the
            // detail page by transfer order number.
            String typeName = getListTypeName();
            if (typeName != null) {
                ReportHelper.reportOrderStatus(listType, "lm_main_page");
                DetailPageActivity.startDetailPageWithOrder(context, transferOrder.getTransferOrder(), typeName, null, null);
            }
        });
    }

    /**
     * Lighter order binder covering the id, the address, the prioritize tag, on-hold or delivered
     * details, the tap target and the remark. Entities that are not DeliveryOrderBean are ignored.
     */
    public void bindDeliveryOrder(@NonNull BaseViewHolder holder, ExpressDisplayEntity bean) {
        if (!(bean instanceof DeliveryOrderBean)) {
            return;
        }

        DeliveryOrderBean entity = (DeliveryOrderBean) bean;

        // An entity marked GONE collapses its row: the content is hidden and the row's minimum
        // height drops to 0, or to 1px when it is the first row.
        if (entity.getVisibility() == View.GONE) {
            holder.getView(ViewIds.ll_express_item).setVisibility(View.GONE);
            holder.itemView.setMinimumHeight(holder.getLayoutPosition() == 0 ? 1 : 0);
            return;
        }

        holder.getView(ViewIds.ll_express_item).setVisibility(View.VISIBLE);
        holder.getView(ViewIds.order_info_layout).setVisibility(View.VISIBLE);

        holder.setText(ViewIds.tv_order_id, entity.getTrackingNumber());

        // 收件地址
        String receiverAddress = entity.isLockerOrder() ? entity.getLockerAddress() : entity.getReceiverAddress();
        // Locker orders show the locker address instead of the receiver address; an empty result
        // hides the line.
        if (!TextUtils.isEmpty(receiverAddress)) {
            holder.setGone(ViewIds.tv_buyer_address, true);
            holder.setText(
                    ViewIds.tv_buyer_address,
                    assembleAddressInfo(
                            context,
                            holder.getView(ViewIds.tv_buyer_address),
                            receiverAddress,
                            ViewUtils.dp2px(context, 48)));
        } else {
            holder.setGone(ViewIds.tv_buyer_address, false);
            holder.setText(ViewIds.tv_buyer_address, "");
        }

        List<DeliveryOrderTagInfo> deliveryOrderTagInfoList = new ArrayList<>();
        // 已完成列表不需要显示prioritize tag
        if (listType == 0
                && entity.getDeliveryOrderTag().isExpedite()) {
            // Prioritize applies only on the to-do tab, which is the only tab where bindTags shows
            // a list like this.
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            12,
                            context.getString(DeliveryStringIds.tag_prioritize)));
        }
        bindTags((FlowLabelLayout) holder.getView(ViewIds.flow_label_layout), deliveryOrderTagInfoList);

        // The on-hold tab shows the reason text and time with the on-hold icon;
        // getOnHoldReasonText picks the description.
        if (listType == 3) {
            String rejectReason = getOnHoldReasonText(entity);
            ViewUtils.setText(
                    ((TextView) holder.getView(ViewIds.tv_reject_reason)),
                    rejectReason);
            // A time of zero means unset and clears the text. Any other value is multiplied by
            // 1000 before formatting with the shared date pattern.
            if (entity.getOnHoldTime() != 0) {
                String formatDate =
                        FormatUtils.formatDate(
                                1000 * entity.getOnHoldTime(),
                                FormatUtils.getDatePattern());
                ViewUtils.setText(
                        ((TextView) holder.getView(ViewIds.tv_reject_time)),
                        formatDate);
            } else {
                ViewUtils.setText(
                        ((TextView) holder.getView(ViewIds.tv_reject_time)),
                        "");
            }

            holder.getView(ViewIds.img_delivery_status)
                    .setBackgroundResource(DrawableRes2.ic_on_hold_reason_info);
            holder.setVisible(ViewIds.delivery_status_layout, true);
        } else if (listType == 1) {
            // The delivered tab shows a "delivered time: …" line, or empty text when the time is
            // zero.
            long deliveryTime = entity.getDeliveredTime();
            TextView tvDeliveryTime = holder.getView(ViewIds.tv_delivery_time);
            tvDeliveryTime.setVisibility(View.VISIBLE);
            if (deliveryTime != 0) {
                tvDeliveryTime.setText(context.getString(StringResourceIds.delivered_time) + ": "
                        + FormatUtils.formatDate(1000 * entity.getDeliveredTime(), FormatUtils.getDatePattern()));
            } else {
                tvDeliveryTime.setText("");
            }
            holder.getView(ViewIds.img_delivery_status).setBackgroundResource(DrawableRes2.ic_delivered_info);
            holder.setVisible(ViewIds.delivery_status_layout, true);
        }

        // 跳转到List详情页
        holder.getView(ViewIds.ll_express_item).setOnClickListener(v -> {
            String typeName = getListTypeName();
            if (typeName != null) {
                ReportHelper.reportOrderStatus(listType, "lm_main_page");
                // Locker orders always open the full detail page with the bean.
                if (entity.isLockerOrder()) {
                    DetailPageActivity.startDetailPageFull(context, entity.getTrackingNumber(), typeName, entity, null, null);
                } else {
                    // The bean goes to the page only on the to-do tab, with no feature switch on,
                    // and with recommendType 0 or variant A2. Otherwise only the tracking number
                    // and type are passed.
                    DeliveryOrderBean orderBean = (listType == 0
                            && (!FeatureSwitchUtil.isAnySwitchOn())
                            && (recommendType == 0 || AppEnvironment.isVariantA2()))
                            ? entity : null;

                    DetailPageActivity.startDetailPageWithOrder(context, entity.getTrackingNumber(), typeName, orderBean, null);
                }
            }
        });

        // Despite the name, this is true for both the to-do and the on-hold tabs.
        boolean isOnhold = (listType == 0
                || listType == 3);
        // The remark shows only on those tabs, when the operations remark is non-empty and
        // ReceiverRemarkHelper judges the order normal.
        boolean showRemark = isOnhold && (!StringUtils.isEmpty(entity.getReceiverRemarkFromOps())) && ReceiverRemarkHelper.isNormalOrder(entity);
        if (showRemark) {
            TextView tvReceiverRemark = ((TextView) holder.getView(ViewIds.tv_receiver_remark));
            tvReceiverRemark.setVisibility(View.VISIBLE);
            tvReceiverRemark.setText(entity.getReceiverRemarkFromOps());
        } else {
            holder.getView(ViewIds.tv_receiver_remark).setVisibility(View.GONE);
        }
    }

    /**
     * Adds recommended-route styling to an order row. It shows the order sequence, an AT header on
     * the first order of a task, and a stop header with navigation on the first order of a stop.
     * It then shapes the card background so that the orders of one stop form one rounded block.
     */
    public final void bindRecommendStop(@NonNull BaseViewHolder holder, @NonNull DeliveryOrderBean entity) {
        View atContainer = holder.getView(ViewIds.recommend_at_layout);
        // A sequence of 0 or less passes null, so no number appears.
        ViewUtils.setText(((TextView) holder.getView(ViewIds.tv_num)), entity.getRecommendOrderSequence() > 0 ? String.valueOf(entity.getRecommendOrderSequence()) : null);
        if(entity.isFirstOrderInRecommendTask()) {
            // The gap above the AT header is dropped on the first row of the list.
            holder.getView(ViewIds.space_at_top).setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
            ((TextView)(holder.getView(ViewIds.tv_at_id))).setText(entity.getAssignmentTaskId());
            atContainer.setVisibility(View.VISIBLE);
        }else{
            atContainer.setVisibility(View.GONE);
        }

        RelativeLayout rlRecommendStop = (RelativeLayout) (holder.getView(ViewIds.rl_recommend_stop));
        // Without the checkbox config, the stop header is hidden, the extra top space is shown and
        // all stop-based card shaping is skipped.
        if(!CDiffManager.getInstance().get(DeliveryListConfig.class).isShowCheckbox()) {
            holder.getView(ViewIds.space_item_top_extra).setVisibility(View.VISIBLE);
            rlRecommendStop.setVisibility(View.GONE);
            return;
        }

        // The stop header appears only on the first order of a stop with a positive stop sequence.
        // For stop 4 with 3 orders, it reads as the stop word, " 4 ", then the formatted order
        // count.
        if(entity.isFirstOrderInRecommendStop() && entity.getStopSequence() > 0) {
            rlRecommendStop.setVisibility(View.VISIBLE);
            String orderNum = String.format(context.getString(DeliveryStringIds.base_stop_orders), entity.getRecommendStopOrders());
            holder.setText(ViewIds.tv_stop_sequence, AppContextHolder.getString(DeliveryStringIds.base_stop) + " " + entity.getStopSequence() + " " + orderNum);
            // 导航到该stop
            holder.getView(ViewIds.iv_navigation_view).setOnClickListener(v -> {
                MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(context, ExpressDisplayHelper.getOrderNavigationText(entity));
                TrackerEvents.trackTodoOrderCard();
            });
        }else{
            rlRecommendStop.setVisibility(View.GONE);
        }

        // Rows inside a stop are joined without the normal divider. Their corners depend on
        // position: first and last gives all corners rounded, first only gives the top corners,
        // last only gives the bottom corners, and a middle row is plain white.
        holder.getView(ViewIds.divider_line).setVisibility(View.GONE);
        View llExpressItem = holder.getView(ViewIds.ll_express_item);
        // The first order of a stop gets extra top spacing and no divider above its id; later
        // orders in the stop get a divider above the id and no spacing.
        if(entity.isFirstOrderInRecommendStop()) {
            holder.getView(ViewIds.space_item_top_extra).setVisibility(View.VISIBLE);
            holder.getView(ViewIds.space_item_top_default).setVisibility(View.VISIBLE);
            holder.getView(ViewIds.divider_order_id_top).setVisibility(View.GONE);

            if(entity.isLastOrderInRecommendStop()) {
                llExpressItem.setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
            }else{
                llExpressItem.setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
            }
        }else{
            holder.getView(ViewIds.space_item_top_extra).setVisibility(View.GONE);
            holder.getView(ViewIds.space_item_top_default).setVisibility(View.GONE);
            holder.getView(ViewIds.divider_order_id_top).setVisibility(View.VISIBLE);

            if(entity.isLastOrderInRecommendStop()) {
                llExpressItem.setBackgroundResource(DrawableRes2.bg_rect_white_bottom_radius_8);
            }else{
                llExpressItem.setBackgroundResource(ColorRes2.white);
            }
        }
    }

    // 层级的保护，如果返回null 表示不支持跳转
    @Nullable
    public String getListTypeName() {
        // Maps listType to the type string the detail pages expect. Any value outside 0–4 returns
        // null, and callers then skip the tap.
        String typeName = null;
        if (listType == 0) {
            // On the to-do tab, recommendType 1 selects the recommended list name; every other
            // mode uses the plain to-do name.
            if(recommendType == 1) {
                // 推荐算法列表
                typeName = "to_do_recommend";
            }else {
                typeName = "to_do";
            }
        } else if (1
                == listType) {
            typeName = "delivered";
        } else if (2 == listType) {
            typeName = "retrieved";
        } else if (3 == listType) {
            typeName = "on_hold";
        }else if (4 == listType) {
            typeName = "from_feeder_handover";
        }
        return typeName;
    }

    /**
     * Looks up the on-hold reason description by code from ConfigManager models in a fixed order.
     */
    public final String getOnHoldReasonText(DeliveryOrderBean order) {
        String reason =
                ConfigManager.getInstance()
                        .getOnHoldModel22()
                        .getDescriptionByCode(order.getOnHoldReason());

        // A match in model 22 wins outright and skips every other model.
        if (reason != null) {
            return reason;
        }

        // Otherwise locker orders use model 14 and other orders use model 0.
        reason =
                order.isLockerOrder()
                        ? ConfigManager.getInstance()
                        .getOnHoldModel14()
                        .getDescriptionByCode(order.getOnHoldReason())
                        : ConfigManager.getInstance()
                        .getOnHoldModel0()
                        .getDescriptionByCode(order.getOnHoldReason());

        // For a return order, model 8 replaces the previous result, even when model 8 has no entry
        // and returns null.
        if (order.isReturnOrder()) {
            reason =
                    ConfigManager.getInstance()
                            .getOnHoldModel8()
                            .getDescriptionByCode(order.getOnHoldReason());
        }
        return reason;
    }

    /**
     * Shows a sorted tag row capped at two lines. The list is changed in place, so callers must
     * pass a mutable list such as the ArrayList each binder builds.
     */
    public final void bindTags(FlowLabelLayout flowLabelLayout, List<DeliveryOrderTagInfo> tagEntityInfoList) {
        // 是否只有一个return tag
        boolean isReturnTag = !StringCheckUtil.isEmpty(tagEntityInfoList)
                && tagEntityInfoList.size() == 1
                && context.getString(DeliveryStringIds.tag_return).equals(tagEntityInfoList.get(0).getTagName());

        // Off the to-do tab, the row appears only when the list is exactly one return tag; a null
        // or empty list hides it on every tab.
        if ((listType != 0 && !isReturnTag)
                || tagEntityInfoList == null || tagEntityInfoList.size() == 0) {
            flowLabelLayout.setVisibility(View.GONE);
            return;
        }

        // A "..." entry with code -1 is always added before sorting, so a shown row has at least
        // two entries.
        tagEntityInfoList.add(new DeliveryOrderTagInfo(-1, "..."));

        // Sorting uses the natural order of DeliveryOrderTagInfo, which decides where the "..."
        // entry and each tag fall.
        Collections.sort(tagEntityInfoList);

        flowLabelLayout.setVisibility(View.VISIBLE);
        DeliveryTagAdapter tagAdapter = new DeliveryTagAdapter(context, tagEntityInfoList);
        flowLabelLayout.setAdapter(tagAdapter);
        // A new DeliveryTagAdapter is made on every bind, so the tag row always reflects this
        // item's list.
        flowLabelLayout.setMaxLines(2);
    }

    /**
     * 设置智能分单情况下的序号展示
     */
    public final void bindSortIndex(BaseViewHolder viewHolder, @NonNull ExpressDisplayBean bean) {
        // 目前被隐藏的列表，暂不展示序号
        if (listType != 0 || recommendType != 2 || hideOrderInfo) {
            // Runs only on the to-do tab with recommendType 2 and info not hidden; in every other
            // case the earlier binding is left untouched.
            return;
        }

        // A negative index means the order is absent from the smart-sort result, and the number is
        // then hidden. Index 0 displays "1".
        int index = SmartSortManager.findOrderIndex(bean.getOrderId());
        TextView numTextView = (TextView) viewHolder.getView(ViewIds.tv_num);
        if (numTextView != null) {
            numTextView.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            numTextView.setText(String.valueOf(index + 1));
        }
        // This overrides the id slot with the bean's order id and shows the copy icon and the
        // address line. Callers invoke it last, so these values win over the earlier binding.
        viewHolder.setText(ViewIds.tv_order_id, bean.getOrderId());
        viewHolder.setGone(ViewIds.img_copy, true);
        viewHolder.setGone(ViewIds.tv_buyer_address, true);

    }

    /**
     * Rebinds every row, so changes to listType, recommendType or hideOrderInfo made through the
     * setters take effect.
     */
    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * Restores the title and buyer-name styles that the opening-hours branch of bindOrderGroup
     * changes, and hides the title. convert calls it before every non-header bind, so reused rows
     * start from the same look.
     */
    public final void resetTextStyle(@NonNull BaseViewHolder holder) {
        // getView gives null for layouts without this view, such as the feeder layouts, hence the
        // null checks.
        TextView tvReceiverTitle = ((TextView) holder.getView(ViewIds.tv_receive_title));
        if (tvReceiverTitle != null) {
            tvReceiverTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.dialog_second_button_color));
            tvReceiverTitle.setTextSize(12);
            tvReceiverTitle.setVisibility(View.GONE);
        }
        TextView tvBuyerName = ((TextView) holder.getView(ViewIds.tv_buyer_name));

        if (tvBuyerName != null) {
            tvBuyerName.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.slate_gray));
            tvBuyerName.setTextSize(14);
        }
    }

    /**
     * 拨打接收人电话
     */
    public void dialReceiverPhone(@NonNull Activity activity) {
        // Only an order group can be dialled here; when a single order or nothing is selected, the
        // method does nothing.
        DeliveryOrderGroupBean deliveryOrderGroupBean = null;
        if (selectedEntity instanceof DeliveryOrderGroupBean) {
            deliveryOrderGroupBean = (DeliveryOrderGroupBean) selectedEntity;
        }
        // check null
        if (deliveryOrderGroupBean == null) {
            return;
        }

        // The call starts through the Activity argument, and the record below uses the adapter's
        // own package name with the flag set to true.
        AppContextHolder.callPhone(activity, deliveryOrderGroupBean.getReceiverPhone());

        // The contact is recorded under the group id and the receiver phone.
        ContactRecordManager.getInstance().handleSingleCallMsgAction(deliveryOrderGroupBean.getDeliveryOrderGroupId(),
                deliveryOrderGroupBean.getReceiverPhone(),
                this.activity.getPackageName(),
                true);
    }

    /**
     * Inner class so that it can read the adapter's selectedEntity. It handles the chooser
     * callback that carries Intent.EXTRA_CHOSEN_COMPONENT and records which app the courier picked
     * for the contact.
     */
    public class TodoCallPhoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // check null
            if (selectedEntity == null) {
                return;
            }

            // A broadcast without extras carries no chosen component, so nothing is recorded.
            Bundle extras = intent.getExtras();
            if (null == extras) {
                return;
            }
            String packageName = null;

            // 获取用户点选的APP的ComponentName
            ComponentName componentName = (ComponentName) extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT);
            // Without a component the package stays null, and the record is still written with
            // null.
            if (componentName != null) {
                packageName = componentName.getPackageName();
            }

            // Groups are recorded by group id; single orders are recorded by tracking number. Both
            // use the flag false, unlike the direct dial.
            if (selectedEntity instanceof DeliveryOrderGroupBean) {
                DeliveryOrderGroupBean deliveryOrderGroupBean = (DeliveryOrderGroupBean) selectedEntity;
                ContactRecordManager.getInstance()
                        .handleSingleCallMsgAction(
                                deliveryOrderGroupBean.getDeliveryOrderGroupId(),
                                deliveryOrderGroupBean.getReceiverPhone(),
                                packageName,
                                false);
            } else if (selectedEntity instanceof DeliveryOrderBean) {
                DeliveryOrderBean deliveryOrderGroupBean = (DeliveryOrderBean) selectedEntity;
                ContactRecordManager.getInstance()
                        .handleSingleCallMsgAction(
                                deliveryOrderGroupBean.getTrackingNumber(),
                                deliveryOrderGroupBean.getReceiverPhone(),
                                packageName,
                                false);
            }
        }
    }

    /**
     * @param hideOrderInfo 是否隐藏订单信息
     */
    public void setHideOrderInfo(boolean hideOrderInfo) {
        // Takes effect on the next bind, for example through refreshList.
        this.hideOrderInfo = hideOrderInfo;
    }

    /**
     * Takes effect on the next bind; the values 1 and 2 enable the sequence features described on
     * the field.
     */
    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Dispatches on the runtime type. Headers bind and return before the style reset; order groups
     * fall through to the later checks, which end at the DeliveryOrderBean test unless the group
     * is also one. Lockers and feeder rows bind and return. The rest of the method fills a
     * single-order row.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, ExpressDisplayEntity bean) {
        // A null entity leaves the row as it is.
        if (bean == null) {
            return;
        }

        if (bean instanceof HeaderEntity) {
            bindHeader(holder, (HeaderEntity) bean);
            return;
        }

        // Runs before every binder except headers, so style changes from a previous group bind on
        // a reused view are cleared.
        resetTextStyle(holder);

        if (bean instanceof DeliveryOrderGroupBean) {
            DeliveryOrderGroupBean entity = (DeliveryOrderGroupBean) bean;
            bindOrderGroup(holder, entity);
        }

        // Locker groups return right after binding, so the order-row logic below never touches
        // them.
        if(bean instanceof DeliveryLockerGroupBean) {
            DeliveryLockerGroupBean lockerGroupBean = (DeliveryLockerGroupBean) bean;
            bindLockerGroup(holder, lockerGroupBean);
            return;
        }

        if( bean instanceof FeederHeaderEntity) {
            bindFeederHeader(holder, (FeederHeaderEntity) bean);
            return;
        }
        if (bean instanceof OnHoldOrderBean) {
            bindFeederOnHold(holder, (OnHoldOrderBean) bean);
            return;
        }
        // Any other entity type ends here without changes.
        if (!(bean instanceof DeliveryOrderBean)) {
            return;
        }

        DeliveryOrderBean entity = (DeliveryOrderBean) bean;

        // Some layouts lack this spacer, so it is null-checked.
        View spaceItemTopDefault = holder.getView(ViewIds.space_item_top_default);
        // An entity marked GONE collapses the row like bindDeliveryOrder does, and also hides the
        // top spacer. Position 0 keeps a 1px minimum height.
        if (entity.getVisibility() == View.GONE) {
            holder.getView(ViewIds.ll_express_item).setVisibility(View.GONE);
            if (spaceItemTopDefault != null) {
                spaceItemTopDefault.setVisibility(View.GONE);
            }
            holder.itemView.setMinimumHeight(holder.getLayoutPosition() == 0 ? 1 : 0);
            return;
        }

        // Every visible order starts with its content shown and the AT header collapsed;
        // bindRecommendStop shows that header again when needed.
        holder.getView(ViewIds.ll_express_item).setVisibility(View.VISIBLE);
        if (spaceItemTopDefault != null) {
            spaceItemTopDefault.setVisibility(View.VISIBLE);
        }
        // 收起AT
        holder.getView(ViewIds.recommend_at_layout).setVisibility(View.GONE);

        holder.getView(ViewIds.order_info_layout).setVisibility(View.VISIBLE);
        holder.getView(ViewIds.layout_receive_info).setVisibility(View.VISIBLE);

        // Sequence numbers need the collapsible or badge config, recommendType 1 and the to-do
        // tab. The number is the adapter position plus one.
        boolean showSequence = (CDiffManager.getInstance().get(DeliveryListConfig.class).isCollapsible() ||
                CDiffManager.getInstance().get(DeliveryListConfig.class).isShowBadge())
                && recommendType == 1 && this.listType == 0;
        if (showSequence) {
            holder.setVisible(ViewIds.tv_num, true);
            String index =
                    String.valueOf(
                            holder.getAdapterPosition()
                                    + 1);
            holder.setText(ViewIds.tv_num, index);
            // Variants A and D also get the recommended-stop header and the joined card shape.
            if(AppEnvironment.isVariantAOrD()) {
                bindRecommendStop(holder, entity);
            }
        } else {
            holder.setGone(ViewIds.tv_num, false);
            // Without sequences, variants A and D return to a standalone card, with all corners
            // rounded, the normal divider and no stop header.
            if(AppEnvironment.isVariantAOrD()) {
                holder.getView(ViewIds.space_item_top_extra).setVisibility(View.GONE);
                holder.getView(ViewIds.space_item_top_default).setVisibility(View.VISIBLE);
                holder.getView(ViewIds.divider_order_id_top).setVisibility(View.GONE);
                holder.getView(ViewIds.divider_line).setVisibility(View.VISIBLE);

                holder.getView(ViewIds.rl_recommend_stop).setVisibility(View.GONE);
                holder.getView(ViewIds.ll_express_item).setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
            }
        }

        // The tracking number fills the id slot; bindSortIndex may replace it with the order id at
        // the end.
        holder.setText(ViewIds.tv_order_id, entity.getTrackingNumber());

        // 收件地址
        String receiverAddress =
                entity.isLockerOrder() ? entity.getLockerAddress() : entity.getReceiverAddress();
        // Locker orders show the locker address and locker name in place of the receiver's.
        if (!TextUtils.isEmpty(receiverAddress)) {
            holder.setGone(ViewIds.tv_buyer_address, true);
            holder.setText(
                    ViewIds.tv_buyer_address,
                    assembleAddressInfo(
                            context,
                            holder.getView(ViewIds.tv_buyer_address),
                            receiverAddress,
                            ViewUtils.dp2px(context, 48)));
        } else {
            holder.setGone(ViewIds.tv_buyer_address, false);
            holder.setText(ViewIds.tv_buyer_address, "");
        }

        holder.setVisible(ViewIds.tv_buyer_name, true);
        holder.setText(ViewIds.tv_buyer_name, entity.isLockerOrder() ? entity.getLockerName() : entity.getReceiverName());

        // Tags are collected in any order here, because bindTags sorts them.
        List<DeliveryOrderTagInfo> deliveryOrderTagInfoList = new ArrayList<>();

        // 已完成列表不需要显示prioritize tag
        if (listType == 0
                && entity.getDeliveryOrderTag().isExpedite()) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            12,
                            context.getString(DeliveryStringIds.tag_prioritize)));
        }
        // SP orders get the same SP tag used on group rows.
        if (entity.isSpOrder()) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            0, context.getString(DeliveryStringIds.tag_sp)));
        }
        //位置
        String buyerName =
                ConfigManager.getInstance().getLocationTypeName(entity.getBuyerAddressTag());
        // The address tag is turned into a location name by ConfigManager; an empty name adds no
        // tag.
        if (!TextUtils.isEmpty(buyerName)) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(0, buyerName));
        }
        // On the to-do tab the row adds the receiver title, the contact buttons, COD and contact
        // tags and the COD-change footer.
        if (listType == 0) {
            holder.setVisible(ViewIds.tv_receive_title, true);
            holder.setText(ViewIds.tv_receive_title, DeliveryStringIds.receiver);
            // Variants J and K hide the phone and message buttons entirely.
            if (AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) {
                holder.setGone(ViewIds.iv_phone, false);
                holder.setGone(ViewIds.iv_message, false);
            } else {
                ImageView phoneIcon = (ImageView) holder.getView(ViewIds.iv_phone);
                ImageView phoneIconOK = (ImageView) holder.getView(ViewIds.iv_phone_ok);
                phoneIcon.setVisibility(View.VISIBLE);
                // The done check next to the phone appears when the receiver was already contacted
                // by phone. The phone icon switches to its disabled form for a hard do-not-call
                // block.
                phoneIconOK.setVisibility(entity.isContactByPhone() ? View.VISIBLE : View.GONE);
                // Header tap-to-call
                phoneIcon.setImageResource(
                        DeliveryInstructionUtil.isHardBlockDoNotCall(entity, null)
                                ? DrawableRes2.ic_phone_disabled : DrawableRes2.ic_phone);
                // Header message
                ImageView messageIcon = holder.getView(ViewIds.iv_message);
                ImageView messageIconOk = holder.getView(ViewIds.iv_message_ok);
                // ChatUtils sets the message icon and its done check from the order's chat state.
                ChatUtils.INSTANCE.updateMessageIcons(entity, messageIcon, messageIconOk, true);
            }

            // COD payment adds a tag. On variant C with the video flag, its text becomes the
            // mutual-check text, with the same code.
            if (DeliveryOrderUtils.isCodPaymentMethod(entity.getPaymentMethod())) {
                DeliveryOrderTagInfo codTag = new DeliveryOrderTagInfo(11, context.getString(DeliveryStringIds.tag_cod));
                if(AppEnvironment.isVariantC() && entity.isShowVideoFlag()) {
                    codTag = new DeliveryOrderTagInfo(11, context.getString(DeliveryStringIds.tag_id_mutual_check));
                }
                deliveryOrderTagInfoList.add(codTag);
            }
            // The contact and receive tags come from DeliveryInstructionUtil and are added only
            // when it returns one.
            DeliveryOrderTagInfo contactTagInfo = DeliveryInstructionUtil.buildContactTagInfo(entity);
            if (contactTagInfo != null) {
                deliveryOrderTagInfoList.add(contactTagInfo);
            }
            DeliveryOrderTagInfo receiveTag = DeliveryInstructionUtil.buildReceiveTagInfo(entity);
            if (receiveTag != null) {
                deliveryOrderTagInfoList.add(receiveTag);
            }
            View llCodChanged = holder.getView(ViewIds.ll_cod_changed);
            // The footer appears only when the config allows it and the COD amount changed; the
            // new amount is formatted and put into the notice text.
            if (CDiffManager.getInstance().get(DeliveryListConfig.class).isShowFooter() && entity.isCodAmountChange()) {
                llCodChanged.setVisibility(View.VISIBLE);
                String amountStr = FormatUtils.formatDecimalAmount(entity.getCodAmount(), false);
                String tips = context.getString(
                        DeliveryStringIds.notice_cod_amount_has_been_change, amountStr);
                ((TextView) (holder.getView(ViewIds.tv_cod_changed))).setText(tips);
            } else {
                llCodChanged.setVisibility(View.GONE);
            }
        } else if (listType == 3) {
            // The on-hold tab uses the same reason and time display as bindDeliveryOrder.
            String rejectReason = getOnHoldReasonText(entity);
            ViewUtils.setText(((TextView) holder.getView(ViewIds.tv_reject_reason)),
                    rejectReason);
            if (entity.getOnHoldTime() != 0) {
                String formatDate =
                        FormatUtils.formatDate(
                                1000 * entity.getOnHoldTime(),
                                FormatUtils.getDatePattern());
                ViewUtils.setText(((TextView) holder.getView(ViewIds.tv_reject_time)), formatDate);
            } else {
                ViewUtils.setText(((TextView) holder.getView(ViewIds.tv_reject_time)), "");
            }
            holder.getView(ViewIds.img_delivery_status).setBackgroundResource(DrawableRes2.ic_on_hold_reason_info);
            holder.setVisible(ViewIds.delivery_status_layout, true);
        } else if (listType == 1) {
            // 已签收的需要展示时间信息
            long deliveryTime = entity.getDeliveredTime();
            // On the delivered tab, return orders are labelled with the returned-time text and all
            // others with the delivered-time text; a zero time clears the line.
            TextView tvDeliveryTime = holder.getView(ViewIds.tv_delivery_time);
            tvDeliveryTime.setVisibility(View.VISIBLE);
            if (deliveryTime != 0) {
                String suffixStr =
                        entity.isReturnOrder()
                                ? context.getString(DeliveryStringIds.returned_time)
                                : context.getString(DeliveryStringIds.delivered_time);
                tvDeliveryTime.setText(
                        suffixStr
                                + ": "
                                + FormatUtils.formatDate(
                                1000 * entity.getDeliveredTime(),
                                FormatUtils.getDatePattern()));
            } else {
                tvDeliveryTime.setText("");
            }
            holder.getView(ViewIds.img_delivery_status).setBackgroundResource(DrawableRes2.ic_delivered_info);
            holder.setVisible(ViewIds.delivery_status_layout, true);
        } else if (listType == 2) {
            // 已上门取件的需要展示时间信息
            long retrievedTime = entity.getRetrieveTime();
            // The retrieved tab reuses the delivery-time view with the retrieved-time label, and a
            // zero time clears it.
            TextView tvRetrievedTime = (TextView) holder.getView(ViewIds.tv_delivery_time);
            tvRetrievedTime.setVisibility(View.VISIBLE);
            if (retrievedTime != 0) {
                String retrievedTimeStr =
                        context.getString(StringResourceIds.locker_retrieved_time)
                                + ": "
                                + FormatUtils.formatDate(
                                1000 * retrievedTime, FormatUtils.getDatePattern());
                tvRetrievedTime.setText(retrievedTimeStr);
            } else {
                tvRetrievedTime.setText("");
            }
            holder.getView(ViewIds.img_delivery_status).setBackgroundResource(DrawableRes2.ic_delivered_info);
            holder.setVisible(ViewIds.delivery_status_layout, true);
        }

        // The following tags apply on every tab, but bindTags hides them off the to-do tab unless
        // the list is only a return tag.
        if (entity.asfTagShow()) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            10,
                            context.getString(DeliveryStringIds.tag_asf)));
        }
        // The return-fee tag needs both external-seller support in the config and an unpaid return
        // fee.
        if (CDiffManager.getInstance().get(SellerPolicy.class).supportExternalSeller()
                && entity.isReturnFeeNeedPay()) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            8,
                            context.getString(DeliveryStringIds.tag_rsf)));
        }
        // An empty mutual-check text from DeliveryOrderUtils adds no tag.
        String checkPointTag = DeliveryOrderUtils.getMutualCheckTag(holder.itemView.getContext(), entity.isShowVideoFlag());
        if (!TextUtils.isEmpty(checkPointTag)) {
            deliveryOrderTagInfoList.add(new DeliveryOrderTagInfo(10, checkPointTag));
        }

        // Only the value 1 adds the receptionist tag.
        if (entity.getAllowLeaveAtReceptionist() == 1) {
            deliveryOrderTagInfoList.add(
                    new DeliveryOrderTagInfo(
                            0,
                            context.getString(DeliveryStringIds.tag_receptionist)));
        }
        // The return tag is the one tag that can still show off the to-do tab, when it is the only
        // entry.
        if (entity.isReturnOrder()) {
            deliveryOrderTagInfoList.add(new DeliveryOrderTagInfo(3, context.getString(DeliveryStringIds.tag_return)));
        }

        FlowLabelLayout flowLabelLayout = (FlowLabelLayout) holder.getView(ViewIds.flow_label_layout);
        // A fixed 12dp margin replaces any earlier value on this reused view, including the
        // negative margin bindOrderGroup sets.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flowLabelLayout.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dp2px(context, 12);
        flowLabelLayout.setLayoutParams(layoutParams);

        bindTags(flowLabelLayout, deliveryOrderTagInfoList);

        // 跳转到List详情页
        holder.getView(ViewIds.ll_express_item)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A tap does nothing when the tab has no type name; otherwise it
                                // reports the status and opens one detail page variant.
                                String typeName = getListTypeName();
                                if(typeName != null) {
                                    ReportHelper.reportOrderStatus(listType, "lm_main_page");
                                    // Locker orders take priority and always get the full page
                                    // with the bean.
                                    if(entity.isLockerOrder()) {
                                        DetailPageActivity.startDetailPageFull(context, entity.getTrackingNumber(), typeName, entity, null, null);
                                        return;
                                    }

                                    // With info hidden, the page is opened by group name and no
                                    // order bean.
                                    if(hideOrderInfo) {
                                        DetailPageActivity.startDetailPageWithGroup(
                                                context,
                                                entity.getTrackingNumber(),
                                                typeName,
                                                entity.getReportGroupName());
                                        return;
                                    }

                                    // The bean is passed only under the same to-do conditions as
                                    // in bindDeliveryOrder; otherwise the page gets null.
                                    DeliveryOrderBean orderBean = (listType == 0
                                            && (!FeatureSwitchUtil.isAnySwitchOn())
                                            && (recommendType == 0 || AppEnvironment.isVariantA2()))
                                            ? entity : null;
                                    DetailPageActivity.startDetailPageWithOrder(context, entity.getTrackingNumber(), typeName, orderBean, null);
                                }
                            }
                        });

        // Tapping the id copies the tracking number and shows the copy-success text.
        holder.getView(ViewIds.tv_order_id)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String requestLogisticsOrderInfo = entity.getTrackingNumber();
                                CommonUtils.copyTextToClipboard(context, requestLogisticsOrderInfo,
                                        context.getString(DeliveryStringIds.copy_successfully));
                            }
                        });

        holder.getView(ViewIds.img_copy)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String requestLogisticsOrderInfo = entity.getTrackingNumber();
                                CommonUtils.copyTextToClipboard(context, requestLogisticsOrderInfo,
                                        context.getString(DeliveryStringIds.copy_successfully));
                                // Unlike a tap on the id, the copy icon also posts a
                                // CodeToggleEvent on the default EventBus.
                                EventBus.getDefault().post(new CodeToggleEvent(5, true));
                            }
                        });

        holder.getView(ViewIds.img_copy).setVisibility(View.VISIBLE);
        // The tracking, selection and share run inside the callback handed to guardCall, so they
        // happen only if guardCall runs it.
        holder.getView(ViewIds.iv_phone)
                .setOnClickListener(v -> {
                    DeliveryInstructionUtil.guardCall(v.getContext(), entity, () -> {
                        TrackingUtils.logEvent("order_call");
                        selectedEntity = entity;
                        ShareHelper.sharePhoneFromActivity(activity, entity.getReceiverPhone());
                    });
                });
        holder.getView(ViewIds.iv_message)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The message screen opens first. The chat click is tracked only
                                // on the to-do tab when FeatureToggles accepts the chat status.
                                MessageNavigationUtil.openMessageForOrder(context, entity, entity.getReceiverPhone());
                                if (listType == 0
                                        && FeatureToggles.isRequiredCountValid(entity.getChatStatus())) {
                                    ChatTrackHelper.trackClickTodoTabChat(Collections.singletonList(entity.getShipmentId()));
                                }
                            }
                        });

        // Some layouts lack this view. An empty window hides it; otherwise the text is shown with
        // a clock icon, using the same 48dp reserve as the address.
        TextView tvDeliveryWindow = ((TextView) holder.getView(ViewIds.tv_delivery_window));
        if (tvDeliveryWindow != null) {
            if (TextUtils.isEmpty(entity.getDeliveryWindow())) {
                tvDeliveryWindow.setVisibility(View.GONE);
            } else {
                tvDeliveryWindow.setVisibility(View.VISIBLE);
                tvDeliveryWindow.setText(
                        UiUtils.createIconText(
                                entity.getDeliveryWindow(),
                                context.getDrawable(DrawableRes2.ic_time_16),
                                tvDeliveryWindow,
                                ViewUtils.dp2px(context, 48)));
            }
        }

        boolean isOnhold = (listType == 0
                || listType == 3);
        // The remark rule matches bindDeliveryOrder: to-do or on-hold tab, a non-empty operations
        // remark and a normal order.
        boolean showRemark = isOnhold && (!StringUtils.isEmpty(entity.getReceiverRemarkFromOps())) && ReceiverRemarkHelper.isNormalOrder(entity);
        if (showRemark) {
            TextView tvReceiverRemark = ((TextView) holder.getView(ViewIds.tv_receiver_remark));
            tvReceiverRemark.setVisibility(View.VISIBLE);
            tvReceiverRemark.setText(entity.getReceiverRemarkFromOps());
        } else {
            holder.getView(ViewIds.tv_receiver_remark).setVisibility(View.GONE);
        }

        //设置智能分单时订单的序列展示
        bindSortIndex(holder, entity);
    }

    /**
     * Feeder section header: only the title text is set.
     */
    public final void bindFeederHeader(BaseViewHolder holder, FeederHeaderEntity headerEntity) {
        holder.setText(ViewIds.tv_feeder_title, headerEntity.getTitle());
    }

    /**
     * Feeder on-hold row: the order number, driver, return hub and received time are each filled
     * into their own format string.
     */
    public final void bindFeederOnHold(BaseViewHolder holder, OnHoldOrderBean onHoldBean) {
        holder.setText(ViewIds.tv_order_number, onHoldBean.getOrderId());
        // The copy icon copies the order id and shows the copy-success text.
        holder.getView(ViewIds.img_copy).setOnClickListener(view -> {
            CommonUtils.copyTextToClipboard(context, onHoldBean.getOrderId(), context.getString(DeliveryStringIds.copy_successfully));
        });
        holder.setText(ViewIds.tv_driver_name, context.getString(DeliveryStringIds.feeder_receive_from, onHoldBean.getDriverLabel()));
        holder.setText(ViewIds.tv_hub_name, context.getString(DeliveryStringIds.feeder_return_to, onHoldBean.getHubName()));
        holder.setText(ViewIds.tv_receive_time, context.getString(DeliveryStringIds.feeder_received_time, onHoldBean.getOnHoldTimeText()));
    }

    /** check permission */
    public final void dialOrRequestPermission(Activity activity) {
        // A null activity leaves the call unstarted with no other effect.
        if (activity == null) {
            return;
        }
        int CODE_CALL_PHONE_PERMISSION = 4099;
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE, only the permission request with code 4099 is made, and no call is
        // placed on this tap.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            AppContextHolder.requestPermission(activity, Manifest.permission.CALL_PHONE, CODE_CALL_PHONE_PERMISSION);
        } else {
            // With permission, the call uses the adapter's own activity rather than the argument
            // and goes through dialReceiverPhone, so it needs a selected order group.
            dialReceiverPhone(this.activity);
        }
    }

    /**
     * Static wrapper around buildAddressSpannable. If any exception is thrown, it is logged and
     * recorded with Crashlytics, and the plain address is returned with no icon.
     */
    public static CharSequence assembleAddressInfo(Context context, TextView textView, String receiverAddress, int widthDp) {
        try {
            return buildAddressSpannable(context, textView, receiverAddress, widthDp);
        } catch (Exception e) {
            Logger2.warn(TAG, "assembleAddressInfo error: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return receiverAddress;
    }

    /**
     * Turns an address into a first line led by a pin icon plus an optional rest. It measures the
     * text with the view's Paint against the screen width minus the reserved pixels, and only the
     * first line carries the icon span.
     */
    public static CharSequence buildAddressSpannable(
            @NonNull Context context,
            @NonNull TextView textView,
            String receiverAddress,
            int widthDp) {
        // The first 6 characters are the placeholder, which is never split across lines and which
        // the icon span later covers.
        int offset = 6;
        String placeholder = "[icon]";
        String iconAddress = placeholder + " " + receiverAddress;

        Paint paint = textView.getPaint();
        // The fourth argument is subtracted directly, so callers pass a pixel value; at a 1080px
        // screen with 144 reserved, the line may be 936px wide.
        float textViewWidth = context.getResources().getDisplayMetrics().widthPixels - widthDp;

        StringBuilder stringBuilder = new StringBuilder();
        float width = 0f;
        // 判断一行文本支持最大宽度
        if (paint.measureText(iconAddress) <= textViewWidth) {
            // A string that fits on one line is used whole, with no break.
            stringBuilder.append(iconAddress);
        } else {
            // Character widths are summed until the next character would exceed the line. A
            // newline is then inserted and the same character is measured again from a width of
            // zero.
            for (int stringIndex = 0; stringIndex != iconAddress.length(); stringIndex++) {
                char character = iconAddress.charAt(stringIndex);
                // 当前文字的宽度
                width += paint.measureText(String.valueOf(character));
                // Placeholder characters stay on the first line whatever their width.
                if (width <= textViewWidth || stringIndex < offset) {
                    stringBuilder.append(character);
                } else {
                    // 超出一行宽度时换行，并重新计算当前字符
                    stringBuilder.append("\n");
                    // Stepping the index back makes the loop re-add the character that overflowed,
                    // now at the start of the new line.
                    stringIndex--;
                    width = 0f;
                }
            }
        }

        // Example: with a 300px limit and 10px per character, "[icon] " plus a 50-character
        // address breaks after 30 characters, so the first line holds the placeholder, a space and
        // 23 address characters.
        String firstLine = stringBuilder.toString();
        String secondLine = "";

        if (stringBuilder.toString().contains("\n")) {
            // Every segment after the first is joined without newlines, so the rest becomes one
            // string that the TextView wraps itself. In the example, the other 27 characters form
            // this second part.
            String[] result = stringBuilder.toString().split("\n");
            for (int index = 0; index < result.length; index++) {
                if(index >= 1) {
                    secondLine += result[index];
                }
            }
            firstLine = result[0];
        }

        // The first line always starts with the placeholder, so the span range 0–6 is always
        // inside it.
        SpannableString resultSpannable = new SpannableString(firstLine);

        // 首行 take pin icon
        Drawable pinIcon = ContextCompat.getDrawable(context, DrawableRes2.ic_address_location);
        // The icon is drawn at its own size and replaces the placeholder text through
        // CenteredImageSpan.
        pinIcon.setBounds(0, 0, pinIcon.getIntrinsicWidth(), pinIcon.getIntrinsicHeight());
        resultSpannable.setSpan(new CenteredImageSpan(pinIcon, 1), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder resultStringBuilder = new SpannableStringBuilder();
        resultStringBuilder.append(resultSpannable);
        // A second part is appended after a single newline only when one exists; otherwise the
        // result is the iconed first line alone.
        if(!TextUtils.isEmpty(secondLine)) {
            resultStringBuilder.append("\n");
            resultStringBuilder.append(secondLine);
        }

        return resultStringBuilder;
    }
}
