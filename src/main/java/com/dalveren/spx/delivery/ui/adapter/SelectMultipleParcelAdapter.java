/*
 * Shows a checkable list of parcels sharing an address, built on MultiChoiceAdapter with each row
 * wrapped in a CheckedItem. convert styles the row by whether it can be checked and fills the id,
 * tags, divider, hint, header and driver tips. It then lets the SellerPolicy service from
 * CDiffManager bind the fee and payment views, hands off to bindVideoSection, and ends with the
 * COD-change notice. The video section shows one of four things: a loader, a recorded video with
 * an edit and re-shoot popup, a choice between taking a video and rejecting unboxing, or nothing.
 * Video actions go back to the owning screen through ParcelActionListener as a row position and an
 * action type.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.ShadowDrawable;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.contract.presenter.SingleVideoPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;

public class SelectMultipleParcelAdapter extends MultiChoiceAdapter<SameAddressOrderEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the video actions from this adapter as a layout position and a type. The caller
     * must map the position back to its own data.
     */
    public final ParcelActionListener listener;

    public interface ParcelActionListener {
        /**
         * positionInList is the holder's layout position read at click time. For edit and re-shoot
         * it is read when the popup is opened.
         */
        void onAction(int positionInList, int type);
    }

    /**
     * Holds the most recently opened video popup. It is replaced on each tap of the menu icon and
     * closed by dismissVideoPopup before edit, re-shoot or the confirm action runs.
     */
    public PopupWindow videoPopupWindow;


    public SelectMultipleParcelAdapter(@Nullable List<CheckedItem<SameAddressOrderEntity>> data, ParcelActionListener listener) {
        super(LayoutIds.item_select_multiple_parcel, data);
        this.listener = listener;
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder helper) {
        // When the patch proxy reports the call as supported, its result replaces the normal view
        // lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 6817, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        // convert uses this same view as the row's check box.
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<SameAddressOrderEntity> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6818, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }
        CompoundButton checkBox = getCompoundButton(helper);
        Context context = helper.itemView.getContext();
        TextView tvOrderId = helper.getView(ViewIds.tv_order_id);
        TextView tvCodAmount = helper.getView(ViewIds.tv_cod_amount);
        TextView tvPaidTag = helper.getView(ViewIds.tv_paid_tag);
        View space = helper.getView(ViewIds.space);
        CustomItemView customItemView = helper.getView(ViewIds.layout_ship_fee);
        ImageView ivCopy = helper.getView(ViewIds.iv_copy_order_id);

        // Both branches set the check box, text colors, background and copy icon. This resets a
        // recycled holder whichever kind of row it showed last: checkable rows hide the copy icon,
        // while locked rows dim the COD amount and offer copying instead.
        if (item.isCheckable()) {
            checkBox.setVisibility(View.VISIBLE);
            tvOrderId.setTextColor(ContextCompat.getColor(context, ColorRes2.font_color));
            tvCodAmount.setTextColor(ContextCompat.getColor(context, ColorRes2.font_color_second));
            helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
            ivCopy.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            tvOrderId.setTextColor(ContextCompat.getColor(context, ColorRes2.font_color));
            tvCodAmount.setTextColor(ContextCompat.getColor(context, ColorRes2.black_50));
            helper.itemView.setBackgroundResource(ColorRes2.background_color);
            ivCopy.setVisibility(View.VISIBLE);
        }

        // For a non-zero account type, the copy icon is also withheld when the parcel belongs to
        // another driver, even on a locked row.
        if (AccountManager.getInstance().isAccountTypeNotZero()) {
            if (item.getModel() != null && !item.getModel().isBelongToCurrentDriver()) {
                ivCopy.setVisibility(View.GONE);
            }
        }

        // The check state is set before the null-model return, so even a row without a model
        // reflects its CheckedItem.
        checkBox.setChecked(item.isCurrentChecked());
        SameAddressOrderEntity order = item.getModel();
        if (order == null) {
            return;
        }

        View labelValue = helper.getView(ViewIds.tv_high_value_tag);
        labelValue.setVisibility(order.isShowHighValue() ? View.VISIBLE : View.GONE);

        // Being checkable and being enabled are separate: a checkable row still shows a disabled
        // box when the order is flagged unable to check.
        checkBox.setEnabled(!order.isUnableToCheck());
        bindHeaderAndTips(helper, order);
        helper.getView(ViewIds.divider).setVisibility(order.isHideDivider() ? View.INVISIBLE : View.VISIBLE);
        helper.getView(ViewIds.tv_hint).setVisibility(order.isShowHint() ? View.VISIBLE : View.GONE);

        ivCopy.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{order, v}, null, changeQuickRedirect, true, 6830, new Class[]{SameAddressOrderEntity.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            CommonUtils.copyTextToClipboard(v.getContext(), order.getDeliveryOrderId(), v.getContext().getString(DeliveryStringIds.copy_successfully));
        });
        tvOrderId.setText(order.getDeliveryOrderId());
        // The policy service binds the fee, paid tag, COD amount and spacer first. The SP-order
        // calls below must stay after it so their settings are the ones that remain.
        CDiffManager.getInstance().getService(SellerPolicy.class).bindItemViews(context, order, customItemView, tvPaidTag, tvCodAmount, space);
        if (item.getModel().isSpOrder()) {
            tvPaidTag.setVisibility(View.GONE);
            helper.setGone(ViewIds.tv_cod_amount, false);
            helper.setGone(ViewIds.layout_ship_fee, false);
        }

        bindVideoSection(helper, item, order);

        // The notice needs both the list config's footer flag and the order's changed flag. The
        // amount goes through formatDecimalAmount and into the localized message, and the else
        // branch hides the notice again for recycled holders.
        if (CDiffManager.getInstance().getService(DeliveryListConfig.class).isShowFooter() && order.isCodAmountChange()) {
            View rlTips = helper.getView(ViewIds.ll_cod_changed);
            rlTips.setVisibility(View.VISIBLE);
            String formatAmount = FormatUtils.formatDecimalAmount(order.getCodAmount(), false);
            TextView tvTips = helper.getView(ViewIds.tv_cod_changed);
            String tips = mContext.getString(DeliveryStringIds.notice_cod_amount_has_been_change, formatAmount);
            tvTips.setText(tips);
        } else {
            View rlTips = helper.getView(ViewIds.ll_cod_changed);
            rlTips.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the video state for one row and wires its buttons. The loading and missing-info cases
     * return early, so nothing after them rebinds the preview, the menu or the play icon.
     */
    public final void bindVideoSection(@NonNull BaseViewHolder helper,
                                       @NonNull CheckedItem<SameAddressOrderEntity> item,
                                       @NonNull SameAddressOrderEntity data) {
        if (PatchProxy.proxy(new Object[]{helper, item, data}, this, changeQuickRedirect, false, 6820, new Class[]{BaseViewHolder.class, CheckedItem.class, SameAddressOrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // select unbox
        View containerUnboxChoice = helper.getView(ViewIds.containerUnboxChoice);
        TextView tvUnboxVideo = helper.getView(ViewIds.tvUnboxAndTakeVideo);
        TextView tvNoUnboxVideo = helper.getView(ViewIds.tvReceiverRejectUnbox);

        // already no unbox
        View containerNoUnbox = helper.getView(ViewIds.containerNoUnboxing);
        TextView tvSwitchUnboxVideo = helper.getView(ViewIds.tvSwitchToUnbox);

        // show video info
        RelativeLayout videoRecordedLayout = helper.getView(ViewIds.rl_show_recorded_video);
        ImageView ivVideoImg = helper.getView(ViewIds.iv_recorded_video);
        TextView tvVideoDuration = helper.getView(ViewIds.tv_recorded_video_length);
        TextView tvVideoRecordTime = helper.getView(ViewIds.tv_recorded_video_shooting_time);
        ImageView ivVideoPopupWindow = helper.getView(ViewIds.iv_video_edit_more);
        LinearLayout llPlayVideo = helper.getView(ViewIds.ll_play_video);
        ImageView ivVideoPlay = helper.getView(ViewIds.iv_video_play);

        // loading
        ProgressBar pbVideo = helper.getView(ViewIds.pb_recorded_video);

        // All three conditions are needed. For example, a checkable non-SP row whose order lacks
        // the video flag falls to the else branch and hides every video container.
        if (!data.isSpOrder() && item.isCheckable() && data.isShowVideoFlag()) {
            // While loading, the menu icon is hidden and a tap on the play area only shows a
            // toast; the listener from the valid-video case is replaced here.
            if (data.isVideoLoading()) { // show the loading state while the video is loading
                containerUnboxChoice.setVisibility(View.GONE);
                containerNoUnbox.setVisibility(View.GONE);
                videoRecordedLayout.setVisibility(View.VISIBLE);
                pbVideo.setVisibility(View.VISIBLE);
                ivVideoPopupWindow.setVisibility(View.GONE);
                llPlayVideo.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{helper, v}, null, changeQuickRedirect, true, 6829, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils.showImageToast(ContextCompat.getDrawable(helper.itemView.getContext(), DrawableRes2.ic_loading_notice), helper.itemView.getContext().getString(DeliveryStringIds.title_video_loading));
                });
                return;
            }
            ExtraVideoInfoBean infoBean = data.getExtraVideoInfoBean();
            // With no video info the whole section is hidden, even though the flag asked for
            // video.
            if (infoBean == null) {
                containerUnboxChoice.setVisibility(View.GONE);
                containerNoUnbox.setVisibility(View.GONE);
                videoRecordedLayout.setVisibility(View.GONE);
                return;
            }

            if (infoBean.isVideoValid()) { // show the recorded video
                Context context = helper.itemView.getContext();
                containerUnboxChoice.setVisibility(View.GONE);
                containerNoUnbox.setVisibility(View.GONE);
                videoRecordedLayout.setVisibility(View.VISIBLE);
                pbVideo.setVisibility(View.GONE);
                ivVideoPopupWindow.setVisibility(View.VISIBLE);
                llPlayVideo.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 6828, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // play video
                    listener.onAction(helper.getLayoutPosition(), 3);
                });

                // The preview shows the first frame, the duration in parentheses from
                // formatDurationMinSec, and the record time as month-day-year hour:minute.
                ImageLoaderUtils.loadUrl(context, data.getExtraVideoInfoBean().getVideoFirstFramePath(), ivVideoImg);

                long duration = data.getExtraVideoInfoBean().getVideoTotalDuration();
                tvVideoDuration.setText("(" + FormatUtils.formatDurationMinSec(duration) + ")");

                long recordTime = data.getExtraVideoInfoBean().getRecordTime();
                tvVideoRecordTime.setText(FormatUtils.formatDate(recordTime, "MM-dd-yyyy HH:mm"));
                ivVideoPlay.setVisibility(View.VISIBLE);

                // Each tap inflates a new popup and overwrites videoPopupWindow. v is the menu
                // icon itself, so x = icon left + half its width − popup width, which puts the
                // popup's right edge at the icon's center and its top at the icon's bottom. For
                // example, an icon at x 600 with width 48 and a popup 200 wide gives 600 + 24 −
                // 200 = 424.
                ivVideoPopupWindow.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{context, ivVideoPopupWindow, helper, v}, this, changeQuickRedirect, false, 6827, new Class[]{Context.class, ImageView.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    View popupContentView = LayoutInflater.from(context).inflate(LayoutIds.delivery_order_video_popup_window, null);
                    videoPopupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // The content view has no layout yet, so it is measured without limits to
                    // learn its width before the position is computed.
                    popupContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int popupWindowWidth = popupContentView.getMeasuredWidth();

                    int[] location = new int[2];
                    ivVideoPopupWindow.getLocationOnScreen(location);
                    videoPopupWindow.showAtLocation(ivVideoPopupWindow, Gravity.NO_GRAVITY, location[0] + (v.getWidth() / 2) - popupWindowWidth, location[1] + v.getHeight());
                    videoPopupWindow.setOutsideTouchable(true);

                    ShadowDrawable.applyShadowBackground(popupContentView,
                            Color.parseColor("#FFFFFFFF"),
                            ViewUtils.dp2px(context, 4.0F),
                            Color.parseColor("#40000000"),
                            ViewUtils.dp2px(context, 4.0F),
                            0,
                            0);
                    // edit
                    bindEditVideoButton(helper.getLayoutPosition(), popupContentView);
                    // re-shoot
                    bindReshootButton(popupContentView, helper.getLayoutPosition());
                });
            } else { // invalid video: offer to take one, or to reject unboxing
                // One debounced listener serves both take-video buttons. The tracking label is
                // "direct" for the button in the unbox choice and "switch" for the one in the
                // no-unbox prompt, told apart by view id.
                DebouncingOnClickListener onTakeVideo = new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // take video
                        listener.onAction(helper.getLayoutPosition(), 2);
                        if (v.getId() == ViewIds.tvUnboxAndTakeVideo) {
                            BizTracker.logFirebaseEvent("lm_take_video", "direct", 1, 1, -1L);
                        } else {
                            BizTracker.logFirebaseEvent("lm_take_video", "switch", 1, 1, -1L);
                        }
                    }
                };
                videoRecordedLayout.setVisibility(View.GONE);
                // Once the receiver has rejected unboxing, only the switch-to-unbox prompt is
                // shown; otherwise the pair of choices is shown.
                if (infoBean.hasRejectUnbox()) {
                    containerUnboxChoice.setVisibility(View.GONE);
                    containerNoUnbox.setVisibility(View.VISIBLE);
                    tvSwitchUnboxVideo.setOnClickListener(onTakeVideo);
                } else {
                    containerUnboxChoice.setVisibility(View.VISIBLE);
                    containerNoUnbox.setVisibility(View.GONE);
                    tvUnboxVideo.setOnClickListener(onTakeVideo);
                    tvNoUnboxVideo.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The rejection is recorded through SingleVideoPresenter on this
                            // order's video info. Only this row is then rebound, so convert runs
                            // again for it.
                            SingleVideoPresenter.markHasRejectUnbox(data.getDeliveryOrderId(), data.getExtraVideoInfoBean());
                            notifyItemChanged(helper.getLayoutPosition());
                            BizTracker.logFirebaseEvent("lm_reject_unbox", null, 1, 1, -1L);
                        }
                    });
                }
            }
        } else {
            containerUnboxChoice.setVisibility(View.GONE);
            containerNoUnbox.setVisibility(View.GONE);
            videoRecordedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping edit closes the popup first, then reports the position captured when the popup
     * opened.
     */
    public final void bindEditVideoButton(int layoutPosition, View popupContentView) {
        if (PatchProxy.proxy(new Object[]{new Integer(layoutPosition), popupContentView}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvEdit = popupContentView.findViewById(ViewIds.tv_edit_video);
        tvEdit.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{new Integer(layoutPosition), v}, this, changeQuickRedirect, false, 6826, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissVideoPopup();
            // edit video
            listener.onAction(layoutPosition, 4);
        });
    }

    /**
     * Does nothing when no popup has been opened yet or the last one is already closed.
     */
    public final void dismissVideoPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoPopupWindow != null && videoPopupWindow.isShowing()) {
            videoPopupWindow.dismiss();
        }
    }

    /**
     * Tapping re-shoot closes the popup and opens a confirmation dialog with no title. Only
     * confirm reports to the listener; cancel just closes the dialog.
     */
    public final void bindReshootButton(View view, int layoutPosition) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(layoutPosition)}, this, changeQuickRedirect, false, 6822, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvReshoot = view.findViewById(ViewIds.tv_reshoot_video);
        tvReshoot.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(layoutPosition), v}, this, changeQuickRedirect, false, 6824, new Class[]{View.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissVideoPopup();
            // re-Shoot confirm dialog
            new FluentDialog(view.getContext(), LayoutIds.dialog_notify_normal_new)
                    .setTextResource(ViewIds.tv_message, DeliveryStringIds.lm_msg_reshoot_reminder) // reshoot reminder
                    .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                    .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                    .setViewVisibility(ViewIds.tv_title, View.GONE)
                    .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .bindDismissClick(ViewIds.tv_confirm, view1 -> {
                        if (PatchProxy.proxy(new Object[]{new Integer(layoutPosition), view1}, this, changeQuickRedirect, false, 6825, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A second dismiss does nothing when the popup was already closed before
                        // the dialog opened.
                        dismissVideoPopup();
                        // remove video
                        listener.onAction(layoutPosition, 5);
                    })
                    .bindDismissClick(ViewIds.tv_cancel, null)
                    .show();
        });
    }

    /**
     * Header visibility follows the order's flag. The tips text is set only for a non-zero account
     * type, chosen by whether the parcel belongs to the current driver; for other account types
     * tv_order_tips is left as it was.
     */
    public final void bindHeaderAndTips(BaseViewHolder helper, SameAddressOrderEntity order) {
        if (PatchProxy.proxy(new Object[]{helper, order}, this, changeQuickRedirect, false, 6819, new Class[]{BaseViewHolder.class, SameAddressOrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // bind address header
        helper.getView(ViewIds.container_header).setVisibility(order.isShowHeader() ? View.VISIBLE : View.GONE);
        if (AccountManager.getInstance().isAccountTypeNotZero()) {
            String msg;
            if (order.isBelongToCurrentDriver()) {
                msg = mContext.getString(DeliveryStringIds.pending_parcels_in_my_list);
            } else {
                msg = mContext.getString(DeliveryStringIds.pending_parcels_in_other_driver);
            }
            helper.setText(ViewIds.tv_order_tips, msg);
        }
    }
}
