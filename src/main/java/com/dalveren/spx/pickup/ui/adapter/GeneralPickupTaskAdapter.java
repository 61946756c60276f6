/*
 * Fills each row of a pickup-task list. For every item, convert picks one of three paths: drop-off
 * tasks, transfer tasks (PickupTransferTaskBriefBean) and all other tasks. Each path then calls
 * shared static binders that fill the same ViewIdResources views: name, address, counts, time
 * info, tags, status labels, extra info and the card background. Rows are recycled, so most
 * binders set a view's visibility in both branches, and later binders overwrite text from earlier
 * ones. For example, bindInboundInfo runs after bindExtraInfo and bindHandoverCounts and replaces
 * their text. Every method except the constructor and setter first asks PatchProxy whether to skip
 * its body.
 */
package com.dalveren.spx.pickup.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.PickupTagDisplayBean;
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.adapter.NewPickupTaskTagAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PickupTagHelper;
import com.dalveren.spx.base.widget.FixedFlexboxLayoutManager;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.transfer.PickupTransferTaskBriefBean;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.ui.activity.PickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.transfer.TransferOrderListActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.transfer.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row layout is fixed in the constructor. The pickupType and sellerNameEnabled values are set
 * once per adapter and read on every bind.
 */
public class GeneralPickupTaskAdapter extends BaseQuickAdapter<PickupTaskDetailBean, BaseViewHolder> {

    /**
     * Every PatchProxy.proxy call in this class receives this static field, including the calls
     * inside the lambdas. When the returned result reports isSupported, the guarded method returns
     * at once without binding anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed unchanged to every binder. A value of -4 turns on handover mode in convert, and the
     * binders branch on the values 2, 4, 5, 6, 7, 8 and 13.
     */
    public final int pickupType; // 取件类型

    /**
     * Only shows the seller name when the task is not a PUP task as well. When false, the seller
     * view is hidden on every row.
     */
    public final boolean sellerNameEnabled;

    /**
     * Read only when a row is bound, so rows already on screen keep their old highlighting until
     * they are rebound.
     */
    public String highlightKeyword; // 高亮的关键字

    public GeneralPickupTaskAdapter(int pickupType, boolean sellerNameEnabled) {
        super(PickupLayoutRes.pickup_item_general_pickup_task);
        this.pickupType = pickupType;
        this.sellerNameEnabled = sellerNameEnabled;
    }

    /**
     * Only stores the keyword and does not refresh the list. The caller must notify the adapter
     * for visible rows to pick up the change.
     */
    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PickupTaskDetailBean item) {
        // If PatchProxy reports the call as supported, nothing in the row is rebound, including
        // the seller name and the padding below.
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 24711, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handover mode is not a separate flag. It is derived only from the adapter's pickupType
        // being -4, and it is passed down to every binder.
        final boolean handoverMode = this.pickupType == -4;
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }

        // A drop-off task never reaches bindTask, so it never takes the transfer branch, even if
        // it is also a transfer bean.
        if (item.isDropOffTask()) {
            bindDropOffTask(pickupType, holder, item, handoverMode, new PickupTypeConfig(pickupType));
        } else {
            // Each bind creates a new PickupTypeConfig from the same pickupType. The header count
            // is only forwarded down the bindTask path.
            bindTask(getHeaderLayoutCount(), pickupType, holder, item, handoverMode, new PickupTypeConfig(pickupType));
        }

        TextView sellerName = holder.getView(ViewIdResources.tv_seller_name);
        if (sellerName != null) {
            // Seller Name 隐藏条件
            boolean isSellerNameVisible = this.sellerNameEnabled && !item.isPupTask();
            if (!isSellerNameVisible) {
                sellerName.setVisibility(View.GONE);
            } else {
                sellerName.setVisibility(View.VISIBLE);
                // Highlight Seller Name
                ViewUtils.setHighlightText(sellerName, item.getSellerName(), highlightKeyword);
            }
        }

        // This left padding of 16dp is applied on every bind, after either path, whatever padding
        // bindDropOffTask chose.
        holder.getView(ViewIdResources.tv_pup_name).setPadding(ViewUtils.dp2px(16.0F), 0, 0, 0);
    }

    /**
     * Binds a drop-off task. It shows a fixed drop-off title instead of a PUP name, hides the
     * counts, time, tag and label rows, and then runs the shared binders. The click listener here
     * is the same as the one in bindPickupTask.
     */
    public static void bindDropOffTask(int pickupType, @NonNull BaseViewHolder holder, @NonNull PickupTaskDetailBean pickupTask, boolean handoverMode, @NonNull PickupTypeConfig config) {
        Object[] objArr = {Integer.valueOf(pickupType), holder, pickupTask, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0), config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24722, new Class[]{cls, BaseViewHolder.class, PickupTaskDetailBean.class, Boolean.TYPE, PickupTypeConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The date header is bound only in handover mode or when the config enables special types.
        // Otherwise the date view keeps whatever state the recycled row had.
        if (handoverMode || config.isSpecialTypeEnabled()) {
            bindTaskDate(holder, pickupTask, config);
        }
        Context context = holder.itemView.getContext();

        // The lambda captures the task, pickupType and handoverMode of this bind. Rebinding the
        // row replaces the listener, so a click always opens the task currently shown.
        holder.itemView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{pickupTask, Integer.valueOf(pickupType), Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0), view}, null, changeQuickRedirect, true, 24736, new Class[]{PickupTaskDetailBean.class, cls, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            pickupTask.setOnHoldQuantity(-1); // 重置 OnHoldQuantity
            // Type 4 opens the order list, passing 0 and the handover flag. Every other type opens
            // the task detail screen with false.
            if (pickupType == 4) {
                PickupOrderListActivity.start(view.getContext(), pickupTask, 0, handoverMode);
            } else {
                PickupTaskDetailActivity.launch(view.getContext(), pickupTask, false);
            }
        });

        CompoundButton mergePickupCheckBox = holder.getView(ViewIdResources.compound_button);
        // Drop-off rows always show the same string resource as their name, with no per-task name.
        holder.setText(ViewIdResources.tv_pup_name, context.getString(PickupStringIds.pickup_title_drop_off_task));
        // The padding is changed only when the merge checkbox exists and is not visible. This
        // check reads the checkbox's current visibility, which is left from earlier binding of
        // this view.
        if (mergePickupCheckBox != null && mergePickupCheckBox.getVisibility() != View.VISIBLE) {
            // modify pup name padding: 16dp
            holder.getView(ViewIdResources.tv_pup_name).setPadding(ViewUtils.dp2px(16.0F), 0, 0, 0);
        }
        holder.setVisible(ViewIdResources.tv_pup_name, true);
        // On this BaseViewHolder, setGone(id, false) sets the view to GONE and setGone(id, true)
        // makes it VISIBLE. Here the address is removed from the layout.
        holder.setGone(ViewIdResources.tv_address, false);
        // Drop-off rows show none of the order or shop counts, the time block, or either tag view.
        // Every one of them is set to GONE explicitly because the view may have been filled by
        // another task type.
        holder.getView(ViewIdResources.tv_order_num).setVisibility(View.GONE);
        holder.getView(ViewIdResources.tv_shop_num).setVisibility(View.GONE);
        holder.getView(ViewIdResources.csl_pickup_task_time_info).setVisibility(View.GONE);
        holder.getView(ViewIdResources.rvNewPickupTag).setVisibility(View.GONE);
        holder.getView(ViewIdResources.cbNewTag).setVisibility(View.GONE);
        holder.getView(ViewIdResources.task_label_layout).setVisibility(View.GONE);
        // For drop-off tasks the card style is applied before the counts. This order does not
        // matter because bindContainerStyle touches only the container.
        bindContainerStyle(holder, pickupTask);
        bindHandoverCounts(holder, pickupTask, handoverMode);
        bindExtraInfo(pickupType, holder, pickupTask, handoverMode);
        bindStatusTags(holder, pickupTask);
        setHandoverAlpha(pickupType, (TextView) holder.getView(ViewIdResources.tv_pup_name), (TextView) holder.getView(ViewIdResources.tv_address), pickupTask.isHandoverOngoing());
        // bindInboundInfo runs after bindExtraInfo and bindHandoverCounts so that, in handshake
        // mode with type 4, its text replaces theirs.
        bindInboundInfo(holder, pickupType, context, pickupTask);
    }

    /**
     * Binds the optional date header, then sends PickupTransferTaskBriefBean items to
     * bindTransferTask and all other items to bindPickupTask.
     */
    public static void bindTask(int headerLayoutCount, int pickupType, @NonNull BaseViewHolder holder, @NonNull PickupTaskDetailBean task, boolean handoverMode, @NonNull PickupTypeConfig pickupTypeConfig) {
        Object[] objArr = {Integer.valueOf(headerLayoutCount), Integer.valueOf(pickupType), holder, task, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0), pickupTypeConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24712, new Class[]{cls, cls, BaseViewHolder.class, PickupTaskDetailBean.class, Boolean.TYPE, PickupTypeConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the same date condition used by bindDropOffTask.
        if (handoverMode || pickupTypeConfig.isSpecialTypeEnabled()) {
            bindTaskDate(holder, task, pickupTypeConfig);
        }
        // Dispatch uses the runtime type of the bean, not a field on it.
        if (task instanceof PickupTransferTaskBriefBean) {
            bindTransferTask(headerLayoutCount, pickupType, holder, (PickupTransferTaskBriefBean) task, handoverMode);
        } else {
            bindPickupTask(headerLayoutCount, pickupType, holder, task, handoverMode, pickupTypeConfig);
        }
    }

    /**
     * Binds a non-drop-off, non-transfer task. It sets name, address, counts, time info, handover
     * counts, extra info, tags and status labels, then the inbound override and finally the card
     * style.
     */
    public static void bindPickupTask(int headerLayoutCount, int pickupType, @NonNull BaseViewHolder holder, @NonNull PickupTaskDetailBean task, boolean handoverMode, @NonNull PickupTypeConfig pickupTypeConfig) {
        Object[] objArr = {Integer.valueOf(headerLayoutCount), Integer.valueOf(pickupType), holder, task, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0), pickupTypeConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24716, new Class[]{cls, cls, BaseViewHolder.class, PickupTaskDetailBean.class, Boolean.TYPE, PickupTypeConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = holder.itemView.getContext();

        // This listener is identical to the one in bindDropOffTask. It resets the on-hold
        // quantity, then opens the order list for type 4 or the detail screen for any other type.
        holder.itemView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{task, Integer.valueOf(pickupType), Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0), view}, null, changeQuickRedirect, true, 24737, new Class[]{PickupTaskDetailBean.class, cls, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            task.setOnHoldQuantity(-1); // 重置 OnHoldQuantity
            if (pickupType == 4) {
                PickupOrderListActivity.start(view.getContext(), task, 0, handoverMode);
            } else {
                PickupTaskDetailActivity.launch(view.getContext(), task, false);
            }
        });

        // The displayed name comes from the IPupDiff implementation that CDiffManager returns, not
        // straight from the bean.
        holder.setText(ViewIdResources.tv_pup_name, CDiffManager.getInstance().getDiff(IPupDiff.class).getNameCompat(task));
        holder.setVisible(ViewIdResources.tv_pup_name, true);

        // Address formatting is delegated to PickupHelper, using the task's compat address.
        PickupHelper.bindAddressText((TextView) holder.getView(ViewIdResources.tv_address), task.getAddressCompat());
        TextView tvOrderNum = holder.getView(ViewIdResources.tv_order_num);
        TextView tvShopNum = holder.getView(ViewIdResources.tv_shop_num);

        // Order and shop counts appear only for type 8. Any other type sets both views to GONE.
        if (pickupType == 8) {
            bindQuantityCounts(tvOrderNum, tvShopNum, holder.itemView.getContext(), task);
        } else {
            tvOrderNum.setVisibility(View.GONE);
            tvShopNum.setVisibility(View.GONE);
        }
        // Time info is computed before the handover and extra-info rows. These binders write to
        // separate views, so their order does not affect each other.
        bindTimeInfo(pickupType, context, task, holder);
        bindHandoverCounts(holder, task, handoverMode);
        bindExtraInfo(pickupType, holder, task, handoverMode);
        // Selectable configs use the RecyclerView tag list built from the task's tag list. Others
        // use the flow-label layout built from label bits by buildTagList.
        if (pickupTypeConfig.isSelectable()) {
            List<PickupTagDisplayBean> tagList = PickupTagHelper.toDisplayBeans(task.getTagList());
            RecyclerView rvNewTag = holder.getView(ViewIdResources.rvNewPickupTag);
            CheckBox checkBox = holder.getView(ViewIdResources.cbNewTag);
            bindNewPickupTags(rvNewTag, checkBox, tagList);
        } else {
            // Labels come from buildTagList, which depends on the app environment, so the same
            // task can show different labels in different variants.
            FlowLabelLayout taskLabelLayout = holder.getView(ViewIdResources.task_label_layout);
            List<PickupTagDisplayBean> tagBeans = buildTagList(context, task);
            bindFlowLabels(context, taskLabelLayout, tagBeans);
        }
        bindStatusTags(holder, task);
        setHandoverAlpha(pickupType, (TextView) holder.getView(ViewIdResources.tv_pup_name), (TextView) holder.getView(ViewIdResources.tv_address), task.isHandoverOngoing());
        // This must follow bindExtraInfo and bindHandoverCounts because it overwrites
        // tv_extra_info1 and tv_handed_over_count in handshake mode.
        bindInboundInfo(holder, pickupType, context, task);

        // The card style is applied last on this path. It only changes the container's margin and
        // background.
        bindContainerStyle(holder, task);
    }

    /**
     * Picks the card shape from the task's SmartPickupStyle. A non-null style means the card sits
     * flush against its neighbours, with zero top margin and a bottom-rounded or flat background.
     * A null style gives a standalone card with an 8dp top margin and all corners rounded.
     */
    public static void bindContainerStyle(BaseViewHolder holder, PickupTaskDetailBean task) {
        if (PatchProxy.proxy(new Object[]{holder, task}, null, changeQuickRedirect, true, 24717, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getView(ViewIdResources.containerPickupTaskDetail).getLayoutParams();
        SmartPickupStyle style = task.getSmartPickupTaskStyle();
        // Each branch sets both the margin and the background, so a recycled row cannot keep the
        // other style's look.
        if (style != null) {
            // smart pickup task
            layoutParams.topMargin = 0;
            if (style.isShowBottomRadius()) {
                holder.getView(ViewIdResources.containerPickupTaskDetail).setBackgroundResource(DrawableRes2.bg_rect_white_bottom_radius_8);
            } else {
                holder.getView(ViewIdResources.containerPickupTaskDetail).setBackgroundResource(ColorRes2.foreground_color);
            }
        } else {
            // Example: a task with no smart style gets dp2px(8.0F) pixels of top margin, which is
            // 16 pixels on a screen with density 2.
            layoutParams.topMargin = ViewUtils.dp2px(8.0F);
            holder.getView(ViewIdResources.containerPickupTaskDetail).setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
        }
        // Changing the fields of the LayoutParams object alone does not re-lay out the view.
        // Passing it back through setLayoutParams makes the new top margin take effect.
        holder.getView(ViewIdResources.containerPickupTaskDetail).setLayoutParams(layoutParams);
    }

    /**
     * Shows the date header only on the task marked first for its date, so consecutive tasks on
     * the same date share one header. Type 13 shows the to-handover date string and any other type
     * shows the task's date string.
     */
    public static void bindTaskDate(@NonNull BaseViewHolder holder, @NonNull PickupTaskDetailBean task, @NonNull PickupTypeConfig pickupTypeConfig) {
        Object[] objArr = {holder, task, pickupTypeConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24713, new Class[]{BaseViewHolder.class, PickupTaskDetailBean.class, PickupTypeConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is set even when the header is hidden, so the view always holds the current
        // task's date.
        holder.setGone(ViewIdResources.tv_pickup_task_date, task.isFirstTaskOfTheDate());
        if (pickupTypeConfig.getType() == 13) {
            holder.setText(ViewIdResources.tv_pickup_task_date, task.getToHandoverDateTimeString());
        } else {
            holder.setText(ViewIdResources.tv_pickup_task_date, task.getDateTimeString());
        }
    }

    /**
     * Shows the time block for type 8 only when at least one of three parts applies: a preferred
     * time slot, operating hours or an estimated arrival time. It then lets each part, and the
     * separators between them, decide its own visibility.
     */
    public static void bindTimeInfo(int pickupType, Context context, PickupTaskDetailBean task, BaseViewHolder holder) {
        Object[] objArr = {Integer.valueOf(pickupType), context, task, holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24718, new Class[]{cls, Context.class, PickupTaskDetailBean.class, BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every flag needs type 8. The operating-hours flag also needs an extended app variant,
        // the task asking for operating time, and a task that is not a drop-off. The arrival flag
        // needs the A2 variant and an arrival time above zero.
        boolean isNormalPickupWithPreferTime = (pickupType == 8) && !TextUtils.isEmpty(task.getPreferredPickupTimeSlot());
        boolean isNormalPickupNeedOperatingHours = pickupType == 8 && AppEnvironment.isAnyExtendedVariant() && task.showOperatingTime() && !task.isDropOffTask();
        boolean isNormalPickupWithEstArriveTime = pickupType == 8 && AppEnvironment.isVariantA2() && task.getEstArriveTime() > 0;
        // Example: type 8 with an empty slot, operating hours needed and no arrival time. The
        // block is visible, the preferred time is hidden, and only the operating-hours text shows.
        boolean isTimeInfoVisible = (isNormalPickupWithPreferTime || isNormalPickupNeedOperatingHours) || isNormalPickupWithEstArriveTime;
        ConstraintLayout cslTimeInfo = holder.getView(ViewIdResources.csl_pickup_task_time_info);
        cslTimeInfo.setVisibility(isTimeInfoVisible ? View.VISIBLE : View.GONE);

        PreferredTimeView tvPreferredTime = holder.getView(ViewIdResources.tv_preferred_time_info);
        if (isNormalPickupWithPreferTime) {
            tvPreferredTime.setVisibility(View.VISIBLE);
            tvPreferredTime.bindPreferredTime(task.getPreferredPickupTimeSlot(), task.isClosingTimeEqualSlotTime());
        } else {
            tvPreferredTime.setVisibility(View.GONE);
        }
        // Whether the operating-hours separator shows depends on whether the preferred time is
        // visible before it.
        bindOperatingHours(holder.itemView.getContext(), task, holder, isNormalPickupWithPreferTime, isNormalPickupNeedOperatingHours);
        // The estimate separator shows when either earlier part is visible. Example: operating
        // hours shown and arrival time set gives a separator between them.
        bindEstimateTime(context, task, holder, isNormalPickupWithPreferTime || isNormalPickupNeedOperatingHours, isNormalPickupWithEstArriveTime);
    }

    /**
     * Binds a transfer row from the current user's side. If the current user is the transferor,
     * the row counts parcels handed over and names the receiver. Otherwise it names the transferor
     * and counts parcels picked up, or parcels handed over plus parcels inbounded. The click
     * listener receives the counts worked out before any later change to handoverOrderCount.
     */
    public static void bindTransferTask(int headerLayoutCount, int pickupType, @NonNull BaseViewHolder holder, @NonNull PickupTransferTaskBriefBean transferTask, boolean handoverMode) {
        Object[] objArr = {Integer.valueOf(headerLayoutCount), Integer.valueOf(pickupType), holder, transferTask, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24714, new Class[]{cls, cls, BaseViewHolder.class, PickupTransferTaskBriefBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = holder.itemView.getContext();
        // The row's direction is decided by whether the current user matches the transfer's
        // transferor ID.
        boolean isForHandover = TransferUtils.isCurrentUser(transferTask.getTransferorId());
        int type = isForHandover ? 1 : 2;
        // Direction 1 formats the receiver, and direction 2 formats the transferor, each with
        // their ID. The same direction value is later passed to the click listener.
        String transferUser = isForHandover ? TransferUtils.formatTargetWithId(type, transferTask.getReceiverId(), transferTask.getReceiverName()) : TransferUtils.formatTargetWithId(type, transferTask.getTransferorId(), transferTask.getTransferorName());

        int handoverOrderCount = transferTask.getTransferHandoverCount();
        int onHoldTransferOrderCount = transferTask.getTransferOnHoldOrderCount();
        // For a receiving user with transfer enabled and type 4, the count passed to the click
        // listener is handshake handovers plus transfer inbounds. Example: 3 plus 2 gives 5, and
        // the on-hold count comes from the handshake on-hold value.
        if (TransferUtils.isTransferEnabled() && !isForHandover) {
            if (pickupType == 4) {
                handoverOrderCount = transferTask.getHandshakeHandoverCount() + transferTask.getTransferInboundCount();
                onHoldTransferOrderCount = transferTask.getHandshakeOnHoldCount();
            }
        }
        bindTransferStatus(holder, transferTask);

        // This listener receives the counts as they are at this point. The later reassignment of
        // handoverOrderCount changes only the displayed text, not what the list screen opens with.
        holder.itemView.setOnClickListener(new PickupTaskClickListener(context, pickupType, type, transferTask, handoverOrderCount, onHoldTransferOrderCount, transferUser));

        PreferredTimeView tvPreferredTimeInfo = holder.getView(ViewIdResources.tv_preferred_time_info);
        tvPreferredTimeInfo.setVisibility(View.GONE);

        holder.setText(ViewIdResources.tv_pup_name, context.getString(PickupStringIds.handover_parcel));
        holder.setVisible(ViewIdResources.tv_pup_name, true);
        holder.setText(ViewIdResources.tv_address, transferUser);
        // The address view is reused to show the other party of the transfer. setGone with true
        // makes it visible.
        holder.setGone(ViewIdResources.tv_address, true);

        // extra info
        holder.setGone(ViewIdResources.tv_extra_info1, false);
        // Only in handover mode is the whole extra-info container hidden. Otherwise only its first
        // text view is hidden.
        if (handoverMode) {
            holder.setGone(ViewIdResources.rl_extra_info, false);
        }

        TextView orderNum = holder.getView(ViewIdResources.tv_order_num);
        TextView shopNum = holder.getView(ViewIdResources.tv_shop_num);
        TextView tvOperatingHours = holder.getView(ViewIdResources.tv_sp_operating_hours);
        orderNum.setVisibility(View.GONE);
        shopNum.setVisibility(View.GONE);
        tvOperatingHours.setVisibility(View.GONE);

        // The on-hold text is hidden first. The branches below show it again only for a transferor
        // with type 4 and an on-hold count above zero.
        holder.setGone(ViewIdResources.tv_handover_onhold_count, false);
        String handoverText = "";
        if (isForHandover) {
            handoverText = String.format(context.getString(PickupStringIds.merge_handed_over), Integer.valueOf(handoverOrderCount));
            // Example: a transferor with type 4 and 2 on hold sees "2 " followed by the on-hold
            // string. With 0 on hold, the view stays gone.
            if (pickupType == 4 && onHoldTransferOrderCount > 0) {
                holder.setGone(ViewIdResources.tv_handover_onhold_count, true);
                holder.setText(ViewIdResources.tv_handover_onhold_count, onHoldTransferOrderCount + " " + context.getString(PickupStringIds.quickpickup_handover_onhold));
            } else {
                holder.setGone(ViewIdResources.tv_handover_onhold_count, false);
            }
        } else {
            holder.setGone(ViewIdResources.tv_handover_onhold_count, false);
            // Type 2 receivers see the picked-up count format. Any other type shows handed-over
            // and inbound counts side by side.
            if (pickupType == 2) {
                handoverText = String.format(context.getString(PickupStringIds.merge_picked_up_count), Integer.valueOf(handoverOrderCount));
            } else {
                // With transfer enabled, the displayed handed-over count drops the inbound part.
                // Example: handshake handovers 3 and inbounds 2 display as 3 handed over, then
                // five spaces and "2" plus the inbounded label, while the listener still has 5.
                if (TransferUtils.isTransferEnabled()) {
                    handoverOrderCount = transferTask.getHandshakeHandoverCount();
                }
                String handedOverCount = String.format(context.getString(PickupStringIds.merge_handed_over), Integer.valueOf(handoverOrderCount));
                String inboundCount = "     " + transferTask.getTransferInboundCount() + " " + context.getString(PickupStringIds.inbounded);
                handoverText = handedOverCount + inboundCount;
            }
        }
        ViewUtils.setTextOrGone((TextView) holder.getView(ViewIdResources.tv_handed_over_count), handoverText);
        // The handed-over text is always grey on transfer rows. bindHandoverCounts does not set a
        // color, so this color stays on the recycled view.
        holder.setTextColor(ViewIdResources.tv_handed_over_count, ContextCompat.getColor(context, ColorRes2.text_gray_color));
    }

    /**
     * Shows or hides the operating-hours text and its separator. The text is the label followed by
     * the task's operating-time text, and the operating-time part is highlighted.
     */
    public static void bindOperatingHours(@NonNull Context context, @NonNull PickupTaskDetailBean task, BaseViewHolder holder, boolean isNormalPickupWithPreferTime, boolean isNormalPickupNeedOperatingHours) {
        Object[] objArr = {context, task, holder, Byte.valueOf(isNormalPickupWithPreferTime ? (byte) 1 : (byte) 0), Byte.valueOf(isNormalPickupNeedOperatingHours ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24719, new Class[]{Context.class, PickupTaskDetailBean.class, BaseViewHolder.class, cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        View viewSplitOperatingHours = holder.getView(ViewIdResources.view_split_operating_hours);
        TextView tvOperatingHours = holder.getView(ViewIdResources.tv_sp_operating_hours);
        // When operating hours are not needed, both the text and its separator are hidden,
        // whatever the preferred-time flag says.
        if (!isNormalPickupNeedOperatingHours) {
            viewSplitOperatingHours.setVisibility(View.GONE);
            tvOperatingHours.setVisibility(View.GONE);
        } else {
            String operatingHoursText = context.getString(PickupStringIds.operating_time) + task.getOperatingTimeText();
            tvOperatingHours.setText(operatingHoursText);
            // Both calls highlight the same operating-time substring. The second call also passes
            // a grey color, for tasks that do not ask for highlighting.
            if (task.highLightOperationTime()) {
                ViewUtils.setHighlightText(tvOperatingHours, operatingHoursText, task.getOperatingTimeText());
            } else {
                ViewUtils.setHighlightText(tvOperatingHours, operatingHoursText, task.getOperatingTimeText(), ContextCompat.getColor(context, ColorRes2.text_gray_color));
            }
            // The separator appears only when the preferred time is shown before this text.
            viewSplitOperatingHours.setVisibility(isNormalPickupWithPreferTime ? View.VISIBLE : View.GONE);
            tvOperatingHours.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the estimated arrival time and its separator. The time is formatted as hours
     * and minutes and put into the estimated-time format string.
     */
    public static void bindEstimateTime(Context context, PickupTaskDetailBean task, BaseViewHolder holder, boolean isNormalPickupNeedOtherInfo, boolean isNormalPickupWithEstArriveTime) {
        Object[] objArr = {context, task, holder, Byte.valueOf(isNormalPickupNeedOtherInfo ? (byte) 1 : (byte) 0), Byte.valueOf(isNormalPickupWithEstArriveTime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24721, new Class[]{Context.class, PickupTaskDetailBean.class, BaseViewHolder.class, cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        View viewSplitOperatingHours = holder.getView(ViewIdResources.view_split_estimate_time);
        TextView tvEstimateTime = holder.getView(ViewIdResources.tv_estimate_time);
        if (!isNormalPickupWithEstArriveTime) {
            viewSplitOperatingHours.setVisibility(View.GONE);
            tvEstimateTime.setVisibility(View.GONE);
        } else {
            // The separator needs some time part before it, either the preferred time or the
            // operating hours.
            viewSplitOperatingHours.setVisibility(isNormalPickupNeedOtherInfo ? View.VISIBLE : View.GONE);
            tvEstimateTime.setVisibility(View.VISIBLE);
            // Only runs when getEstArriveTime is above zero, so a zero arrival time never reaches
            // the formatter.
            String estimateTimeText = FormatUtils.formatUnixTime(task.getEstArriveTime(), "HH:mm");
            tvEstimateTime.setText(String.format(context.getString(PickupStringIds.estimated_time_x), estimateTimeText));
        }
    }

    /**
     * Colors a count text and its start drawable together, using the error color when isError is
     * true and the secondary font color otherwise.
     */
    public static void tintByState(@NonNull TextView textView, boolean isError) {
        if (PatchProxy.proxy(new Object[]{textView, Byte.valueOf(isError ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24728, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = textView.getContext();
        int color = ContextCompat.getColor(context, isError ? ColorRes2.colorError : ColorRes2.font_color_second);
        textView.setTextColor(color);

        // Index 0 of getCompoundDrawablesRelative is the start drawable. Views with no start
        // drawable get only the text color.
        Drawable drawable = textView.getCompoundDrawablesRelative()[0];
        if (drawable != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that load the same drawable resource.
            drawable.mutate();
            drawable.setTintList(null);
            drawable.setTint(color);
        }
    }

    /**
     * Shows the pending parcel count and the shop count for a task, colored red-style through
     * tintByState when nothing is pending. Temporary and drop-off tasks show neither count.
     */
    public static void bindQuantityCounts(@NonNull TextView tvOrderNum, @NonNull TextView tvShopNum, @NonNull Context context, @NonNull PickupTaskDetailBean task) {
        Object[] objArr = {tvOrderNum, tvShopNum, context, task};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 24720, new Class[]{TextView.class, TextView.class, Context.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        int pendingCount = task.getPendingQuantity();
        boolean hasNoPendingParcel = pendingCount == 0;
        // When this is true, both views are hidden and the method returns before any text is set.
        boolean shopCountVisible = task.isTemporarilyTask() || task.isDropOffTask();

        if (shopCountVisible) {
            // 直接把这两个 view 隐藏掉
            tvOrderNum.setVisibility(View.GONE);
            tvShopNum.setVisibility(View.GONE);
            return;
        }

        // Pending parcel
        tvOrderNum.setVisibility(View.VISIBLE);
        // The count picks the plural form. Example: a pending count of 1 uses the "one" form, and
        // 0 uses the form the current locale assigns to zero.
        tvOrderNum.setText(context.getResources().getQuantityString(PickupStringResIds.order_count, pendingCount, Integer.valueOf(pendingCount)));
        // Both counts are tinted by the pending count alone. A task with 0 pending parcels gets
        // the error color on the shop count too, even if that count is not zero.
        tintByState(tvOrderNum, hasNoPendingParcel);

        // Pending Shop cnt
        tvShopNum.setVisibility(View.VISIBLE);
        tvShopNum.setText(context.getResources().getQuantityString(PickupStringResIds.plurals_unit_format_shop_redirect, task.getCustomerCount(), Integer.valueOf(task.getCustomerCount())));
        tintByState(tvShopNum, hasNoPendingParcel);
    }

    /**
     * Builds up to two extra-info strings from pickupType and hands them to bindExtraInfoTexts.
     * Types not listed leave both strings null, which hides the whole extra-info row.
     */
    public static void bindExtraInfo(int pickupType, @NonNull BaseViewHolder holder, @NonNull PickupTaskBean task, boolean handoverMode) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pickupType), holder, task, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24729, new Class[]{Integer.TYPE, BaseViewHolder.class, PickupTaskBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Context context = holder.itemView.getContext();

        String info1 = null;
        String info2 = null;
        switch (pickupType) {
            case 2:
                // Example: 3 picked up out of 5. In skip-handover mode the text is the title, then
                // ": 3/5". Otherwise it is "3 " followed by the title.
                if (HandoverTypeResolver.isSkipHandover()) {
                    info1 = context.getString(PickupStringIds.title_pickup_order_pick_up) + ": " + task.getPickupCompleteOrderQuantity() + "/" + task.getTotalOrderQuantity();
                } else {
                    info1 = task.getPickupCompleteOrderQuantity() + " " + context.getString(PickupStringIds.title_pickup_order_pick_up);
                }
                break;
            case 4:
                // In handover mode outside the A2 variant, type 4 shows the handed-over sum and
                // the inbounded total as two texts. Otherwise the single text comes from the
                // IPickupDiff implementation.
                if (handoverMode && !AppEnvironment.isVariantA2()) {
                    info1 = task.getHandedOverOrderSum() + " " + context.getString(PickupStringIds.title_pickup_order_handed_over);
                    info2 = task.getInboundedTotalOrderQuantity() + " " + context.getString(PickupStringIds.inbounded);
                } else {
                    // The IPickupDiff implementation may return null. In that case
                    // bindExtraInfoTexts hides the first text view.
                    String customizedExtraInfo = CDiffManager.getInstance().getDiff(IPickupDiff.class).setExtraInfoViewInGeneralPickupTaskAdapter(context, task);
                    info1 = customizedExtraInfo;
                }
                break;
            case 5:
                // The rejected time is multiplied by the long literal 1000L, so the
                // seconds-to-milliseconds step is done in long arithmetic. Example: a value of 60
                // becomes 60000 ms.
                info1 = context.getString(PickupStringIds.reject_time) + ": " + FormatUtils.formatDate(task.getRejectedTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
                break;
            case 6:
                info1 = context.getString(PickupStringIds.title_pickup_no_order);
                break;
            case 7:
                info1 = context.getString(PickupStringIds.merge_pickup_disabled);
                break;
            default:
                break;
        }
        bindExtraInfoTexts(holder, info1, info2);
    }

    /**
     * Sets the handed-over and on-hold texts for tasks whose status is 10. In any other case it
     * passes null for both to setTextOrGone.
     */
    public static void bindHandoverCounts(@NonNull BaseViewHolder holder, @NonNull PickupTaskBean task, boolean handoverMode) {
        if (PatchProxy.proxy(new Object[]{holder, task, Byte.valueOf(handoverMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24732, new Class[]{BaseViewHolder.class, PickupTaskBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = holder.itemView.getContext();
        // Handover count: task status == 10
        boolean statusHandoverCountVisible = task.getStatus() == 10;
        // The counts show outside handover mode, or in the A2 variant in any mode. Example:
        // handover mode in another variant keeps both texts null even at status 10.
        boolean modeHandover = !handoverMode || AppEnvironment.isVariantA2();
        boolean handoverCountVisible = statusHandoverCountVisible && modeHandover;
        String onHoldQuantityText = null;
        String handoverCountText = null;
        // Both texts are built together, so they are either both set or both null.
        if (handoverCountVisible) {
            int handoverOrderSum = task.getHandedOverOrderSum();
            handoverCountText = context.getString(PickupStringIds.title_pickup_order_handed_over) + ": " + handoverOrderSum;
            onHoldQuantityText = context.getString(PickupStringIds.quickpickup_handover_onhold) + ": " + task.getHandoverOnholdOrderQuantity();
        }
        ViewUtils.setTextOrGone((TextView) holder.getView(ViewIdResources.tv_handed_over_count), handoverCountText);
        ViewUtils.setTextOrGone((TextView) holder.getView(ViewIdResources.tv_handover_onhold_count), onHoldQuantityText);
    }

    /**
     * Shows each extra-info text only when it is non-null. The separator shows only when the
     * second text does, and the container shows when either text does.
     */
    public static void bindExtraInfoTexts(@NonNull BaseViewHolder holder, String info1, String info2) {
        if (PatchProxy.proxy(new Object[]{holder, info1, info2}, null, changeQuickRedirect, true, 24730, new Class[]{BaseViewHolder.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout containerExtraInfo = holder.getView(ViewIdResources.rl_extra_info);
        TextView tvExtraInfo1 = holder.getView(ViewIdResources.tv_extra_info1);
        TextView tvExtraInfo2 = holder.getView(ViewIdResources.tv_extra_info2);
        View viewSplitExtraInfo = holder.getView(ViewIdResources.view_split_extra_info);
        if (info1 != null) {
            tvExtraInfo1.setVisibility(View.VISIBLE);
            tvExtraInfo1.setText(info1);
        } else {
            tvExtraInfo1.setVisibility(View.GONE);
        }

        if (info2 != null) {
            tvExtraInfo2.setVisibility(View.VISIBLE);
            tvExtraInfo2.setText(info2);
        } else {
            tvExtraInfo2.setVisibility(View.GONE);
        }
        // Example: info1 set and info2 null gives a visible container with no separator. The
        // separator needs the second text to be visible.
        viewSplitExtraInfo.setVisibility(tvExtraInfo2.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // Both null hides the container. An empty but non-null string still counts as visible.
        if (tvExtraInfo1.getVisibility() == View.VISIBLE || tvExtraInfo2.getVisibility() == View.VISIBLE) {
            containerExtraInfo.setVisibility(View.VISIBLE);
        } else {
            containerExtraInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Dims the name and address to half opacity while a handover is ongoing, but only for type 2.
     */
    public static void setHandoverAlpha(int pickupType, TextView tvPupName, TextView tvAddress, boolean isHandoverOngoing) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pickupType), tvPupName, tvAddress, Byte.valueOf(isHandoverOngoing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24731, new Class[]{Integer.TYPE, TextView.class, TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Other types return without touching alpha, so their views keep whatever alpha they
        // already have.
        if (pickupType != 2) {
            return;
        }
        // Both states set alpha explicitly, so a recycled row is restored to full opacity when the
        // handover has ended.
        if (isHandoverOngoing) {
            tvPupName.setAlpha(0.5f);
            tvAddress.setAlpha(0.5f);
        } else {
            tvPupName.setAlpha(1f);
            tvAddress.setAlpha(1f);
        }
    }

    /**
     * Shows the task's flow labels through a new PickupTagAdapter, or hides the layout when the
     * list is empty.
     */
    public static void bindFlowLabels(Context context, @NonNull FlowLabelLayout flowLabelLayout, @NonNull List<PickupTagDisplayBean> tagBeans) {
        if (PatchProxy.proxy(new Object[]{context, flowLabelLayout, tagBeans}, null, changeQuickRedirect, true, 24724, new Class[]{Context.class, FlowLabelLayout.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list hides the layout and returns before any adapter is attached.
        if (tagBeans.isEmpty()) {
            flowLabelLayout.setVisibility(View.GONE);
            return;
        }
        flowLabelLayout.setVisibility(View.VISIBLE);
        PickupTagAdapter adapter = new PickupTagAdapter(context, tagBeans);
        flowLabelLayout.setAdapter(adapter);
        flowLabelLayout.setMaxLines(2); // 最多两行
    }

    @NonNull
    public static List<PickupTagDisplayBean> buildTagList(Context context, @NonNull PickupTaskDetailBean task) {
        // When PatchProxy reports the call as supported, its result replaces the whole list built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, task}, null, changeQuickRedirect, true, 24723, new Class[]{Context.class, PickupTaskDetailBean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Example: a task with bits 1 and 16 in a non-I variant yields two beans, bit 1's tag then
        // bit 16's tag, each built with 1 and its own bit.
        List<PickupTagDisplayBean> tagBeans = new ArrayList<>();
        if (task.hasLabel(1)) {
            tagBeans.add(new PickupTagDisplayBean(context.getString(PickupStringIds.tag_non_shopee), 1, 1));
        }
        if (AppEnvironment.isVariantI()) {
            if (task.hasLabel(8)) {
                tagBeans.add(new PickupTagDisplayBean(context.getString(PickupStringIds.tag_asf_collection), 1, 8));
            }
        } else {
            if (task.hasLabel(2)) {
                tagBeans.add(new PickupTagDisplayBean(context.getString(PickupStringIds.tag_sender_pay), 1, 2));
            }
        }
        if (task.hasLabel(4)) {
            tagBeans.add(new PickupTagDisplayBean(context.getString(PickupStringIds.tag_sp), 1, 4));
        }
        if (task.hasLabel(16)) {
            tagBeans.add(new PickupTagDisplayBean(context.getString(PickupStringIds.tag_RR), 1, 16));
        }
        // This returns a new list on every call and never returns null. It may be empty, which
        // bindFlowLabels treats as "hide".
        return tagBeans;
    }

    /**
     * Shows tags in a one-line flexbox that can be folded open. The checkbox mirrors the fold
     * state reported by the layout manager, and checking it or tapping the tag list toggles the
     * fold.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void bindNewPickupTags(@NonNull RecyclerView rvNewTag, @NonNull CheckBox cbNewTag, @NonNull List<PickupTagDisplayBean> tagBeans) {
        if (PatchProxy.proxy(new Object[]{rvNewTag, cbNewTag, tagBeans}, null, changeQuickRedirect, true, 24725, new Class[]{RecyclerView.class, CheckBox.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list hides both the tag list and its checkbox, and attaches no listeners.
        if (tagBeans.isEmpty()) {
            rvNewTag.setVisibility(View.GONE);
            cbNewTag.setVisibility(View.GONE);
            return;
        }

        // Each bind creates a new layout manager, so fold state is not carried over from the row's
        // previous task.
        FixedFlexboxLayoutManager layoutManager = new FixedFlexboxLayoutManager(rvNewTag.getContext(), 0, 1);
        layoutManager.setMaxLine(1);
        // INIT keeps the checkbox invisible but still taking space. OPEN shows it checked, and
        // FOLD shows it unchecked.
        layoutManager.setFoldStateListener((oldState, foldState) -> {
            if (PatchProxy.proxy(new Object[]{cbNewTag, oldState, foldState}, null, changeQuickRedirect, true, 24735, new Class[]{CheckBox.class, FixedFlexboxLayoutManager.FoldState.class, FixedFlexboxLayoutManager.FoldState.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.debug("onFold State changed: " + foldState);
            switch (foldState) {
                case INIT:
                    cbNewTag.setVisibility(View.INVISIBLE);
                    break;
                case OPEN:
                    cbNewTag.setVisibility(View.VISIBLE);
                    cbNewTag.setChecked(true);
                    break;
                case FOLD:
                    cbNewTag.setVisibility(View.VISIBLE);
                    cbNewTag.setChecked(false);
                    break;
                default:
                    break;
            }
        });
        // The checkbox is reset before the new change listener is attached, so this reset does not
        // toggle the new layout manager.
        cbNewTag.setVisibility(View.INVISIBLE);
        cbNewTag.setChecked(false);
        // Every change of the checked state, from a tap or from toggle below, asks the layout
        // manager to toggle its fold.
        cbNewTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{layoutManager, buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24734, new Class[]{FixedFlexboxLayoutManager.class, CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            layoutManager.toggleFold();
        });
        // Lifting a finger anywhere on the tag list toggles the checkbox, which in turn toggles
        // the fold through the listener above.
        rvNewTag.setOnTouchListener((v, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cbNewTag, v, event}, null, changeQuickRedirect, true, 24733, new Class[]{CheckBox.class, View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cbNewTag.toggle();
            }
            // Returning false leaves the touch unconsumed, so the RecyclerView still gets the
            // event.
            return false;
        });

        // The layout manager is attached before the adapter, so the tags are laid out with the
        // one-line limit from the start.
        rvNewTag.setLayoutManager(layoutManager);
        NewPickupTaskTagAdapter adapter = new NewPickupTaskTagAdapter(tagBeans);
        rvNewTag.setAdapter(adapter);
        rvNewTag.setVisibility(View.VISIBLE);
    }

    // transfer 状态标签
    public static void bindTransferStatus(BaseViewHolder holder, PickupTransferTaskBriefBean transferTask) {
        // Shows the handover-receiving label on a transfer row and shows the status container only
        // when that label is visible. This uses the same container and label views that
        // bindStatusTags uses for other tasks.
        if (PatchProxy.proxy(new Object[]{holder, transferTask}, null, changeQuickRedirect, true, 24715, new Class[]{BaseViewHolder.class, PickupTransferTaskBriefBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout labelContainer = holder.getView(ViewIdResources.ll_pickup_task_status);
        TextView transferReceivingTag = holder.getView(ViewIdResources.tv_status_station_handover_receiving);

        // The label's text is set even when it is hidden.
        boolean transferBound = transferTask.hasHandoverReceivingLabel();

        transferReceivingTag.setVisibility(transferBound ? View.VISIBLE : View.GONE);

        transferReceivingTag.setText(transferTask.getHandoverReceivingProcessDesc());

        // status container
        if ((transferReceivingTag.getVisibility() == View.VISIBLE)) {
            // Transfer rows have only this one label, so the container follows it directly. Labels
            // shown for an earlier task keep their state.
            labelContainer.setVisibility(View.VISIBLE);
        } else {
            labelContainer.setVisibility(View.GONE);
        }
    }

    // 打开 transfer 订单列表
    public static void onTransferItemClick(Context context, int pickupType, int dashType, PickupTransferTaskBriefBean transferTask, int toHandoverCount, int onHoldOrderCount, String address, View view) {
        // Opens the transfer order list for this task's transfer ID with the given counts and
        // address. The view argument is only passed to PatchProxy.
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(pickupType), Integer.valueOf(dashType), transferTask, Integer.valueOf(toHandoverCount), Integer.valueOf(onHoldOrderCount), address, view}, null, changeQuickRedirect, true, 24738, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, PickupTransferTaskBriefBean.class, Integer.TYPE, Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        TransferOrderListActivity.launch(context, pickupType, dashType, transferTask.getTransferTaskId(), toHandoverCount, onHoldOrderCount, address);
    }

    /**
     * Shows up to three status labels: the bit 64 label, the bit 32 label and the
     * handover-receiving label. Their container is visible only while at least one label is.
     */
    public static void bindStatusTags(@NonNull BaseViewHolder holder, @NonNull PickupTaskBean task) {
        if (PatchProxy.proxy(new Object[]{holder, task}, null, changeQuickRedirect, true, 24726, new Class[]{BaseViewHolder.class, PickupTaskBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout labelContainer = holder.getView(ViewIdResources.ll_pickup_task_status);
        TextView pickingUpTag = holder.getView(ViewIdResources.tv_status_picking_up_tag);
        TextView pendingSignatureTag = holder.getView(ViewIdResources.tv_status_pending_signature_tag);
        TextView stationHandoverReceivingTag = holder.getView(ViewIdResources.tv_status_station_handover_receiving);

        // Example: label bits 64 and 32 set give two visible tags and a visible container.
        boolean pickingUpBound = task.hasLabel(1 << 6);
        pickingUpTag.setVisibility(pickingUpBound ? View.VISIBLE : View.GONE);

        boolean pendingSignatureBound = task.hasLabel(1 << 5);
        pendingSignatureTag.setVisibility(pendingSignatureBound ? View.VISIBLE : View.GONE);

        // Unlike the other two labels, this one comes from the task's own handover-receiving check
        // rather than a label bit.
        boolean stationHandoverReceivingBound = task.hasHandoverReceivingLabel();
        stationHandoverReceivingTag.setVisibility(stationHandoverReceivingBound ? View.VISIBLE : View.GONE);

        stationHandoverReceivingTag.setText(task.getHandoverReceivingProcessDesc());

        // status container
        boolean labelContainerVisible = (pickingUpTag.getVisibility() == View.VISIBLE)
                || (pendingSignatureTag.getVisibility() == View.VISIBLE)
                || (stationHandoverReceivingTag.getVisibility() == View.VISIBLE);
        // Each label's visibility is read back after it is set, so the container matches exactly
        // what was just shown.
        labelContainer.setVisibility(labelContainerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only in handshake mode with type 4, it replaces the extra info with an inbounded total and
     * the handed-over count with the handed-over total. It also sets the on-hold text color and
     * the name visibility.
     */
    public static void bindInboundInfo(BaseViewHolder holder, int pickupType, Context context, PickupTaskDetailBean task) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(pickupType), context, task}, null, changeQuickRedirect, true, 24727, new Class[]{BaseViewHolder.class, Integer.TYPE, Context.class, PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // In any other mode or type this returns without changes, so the text from bindExtraInfo
        // and bindHandoverCounts stays.
        if (!HandoverTypeResolver.isHandShakeMode() || pickupType != 4) {
            return;
        }
        // In this mode, setGone passes the negated drop-off flag, so the name view's visibility
        // depends on whether the task is a drop-off.
        holder.setGone(ViewIdResources.tv_pup_name, !task.isDropOffTask());

        // This overwrites whatever bindExtraInfo put in the first extra-info text.
        holder.setText(ViewIdResources.tv_extra_info1, context.getString(PickupStringIds.inbounded) + ": " + task.getInboundedTotalOrderQuantity());
        holder.setVisible(ViewIdResources.tv_extra_info1, true);
        holder.setVisible(ViewIdResources.rl_extra_info, true);
        // The on-hold text gets the regular font color here. No other binder in this code sets
        // that color back, so it stays on the recycled view.
        holder.setTextColor(ViewIdResources.tv_handover_onhold_count, ContextCompat.getColor(context, ColorRes2.font_color));

        String handoverText = context.getString(PickupStringIds.title_pickup_order_handed_over) + ": " + task.getHandedOverTotalOrderQuantity();
        // This replaces the handed-over text from bindHandoverCounts. The value comes from
        // getHandedOverTotalOrderQuantity rather than getHandedOverOrderSum, and it is shown
        // whatever the task's status.
        ViewUtils.setTextOrGone((TextView) holder.getView(ViewIdResources.tv_handed_over_count), handoverText);
    }
}
