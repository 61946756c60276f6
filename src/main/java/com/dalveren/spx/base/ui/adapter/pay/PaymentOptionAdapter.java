package com.dalveren.spx.base.ui.adapter.pay;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.pay.PaymentChannel;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a single-choice list of payment options. Each option arrives wrapped in a CheckedItem,
 * and each row shows a compound button, logo, description, recommend tag and up to three payment
 * channel slots. convert binds the basic fields first, then the DragonPay hint and disabled look
 * driven by the two public settings, and last calls bindPaymentChannels, which fills each slot
 * through bindPaymentChannel. Because channels are bound last, a non-empty channel list hides the
 * hint the DragonPay branch showed.
 */
public class PaymentOptionAdapter extends SingleChoiceAdapter<PaymentOptionBean> {
    /**
     * When false, DragonPay rows are drawn greyed out with their button disabled. The setters only
     * change fields, so rows pick up a new value the next time convert runs.
     */
    public boolean dragonPayEnabled = true;
    /**
     * Formatted by FormatUtils.formatAmountNoDecimal and inserted into the DragonPay hint text.
     */
    public float dragonPayAmount = 5000f;

    public void setDragonPayEnabled(boolean dragonPayEnabled) {
        this.dragonPayEnabled = dragonPayEnabled;
    }

    public void setDragonPayAmount(float dragonPayAmount) {
        this.dragonPayAmount = dragonPayAmount;
    }

    public PaymentOptionAdapter(@NonNull List<PaymentOptionBean> paymentOptions, int checkedPosition) {
        // checkedPosition is handed to SingleChoiceAdapter as the initially selected index into
        // paymentOptions.
        super(LayoutIds.item_select_payment_option, paymentOptions, checkedPosition);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        // Returns the row's compound_button; convert also uses it to show the checked state and,
        // for disabled DragonPay, to block input.
        return (CompoundButton) helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<PaymentOptionBean> item) {
        Context context = helper.itemView.getContext();
        PaymentOptionBean paymentOptionBean = item.getModel();
        CompoundButton compoundButton = getCheckBox(helper);
        // The checked state comes from the wrapper on every bind, so a recycled row does not keep
        // its previous selection.
        compoundButton.setChecked(item.isCurrentChecked());
        // getIconResId is used as a drawable resource id; for a disabled DragonPay row this
        // background is replaced below.
        helper.getView(ViewIds.iv_payment_logo).setBackground(ContextCompat.getDrawable(context, paymentOptionBean.getIconResId()));
        ((TextView) helper.getView(ViewIds.tv_payment_description)).setText(paymentOptionBean.getPaymentOptionDescription());
        helper.setGone(ViewIds.tag_recommend, paymentOptionBean.isRecommend());

        if (paymentOptionBean.isDragonPay()) {
            helper.getView(ViewIds.tv_payment_description_hint).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(ViewIds.tv_payment_description_hint)).setText(
                    helper.itemView.getContext().getString(StringResourceIds.text_dragon_pay_selet_payment_hint,
                            FormatUtils.formatAmountNoDecimal(dragonPayAmount))
            );

            // Colours come from Resources.getColor with resource ids, and the logo is swapped for
            // ic_dragon_payment_disable.
            if (!dragonPayEnabled) {
                helper.getView(ViewIds.iv_payment_logo).setBackground(ContextCompat.getDrawable(context, DrawableRes2.ic_dragon_payment_disable));
                ((TextView) helper.getView(ViewIds.tv_payment_description)).setTextColor(helper.itemView.getResources().getColor(ColorRes2.cod_list_next_disable_color));
                ((TextView) helper.getView(ViewIds.tv_payment_description_hint)).setTextColor(helper.itemView.getResources().getColor(ColorRes2.gray_transparent_signatory));
                compoundButton.setEnabled(false);
            }
        } else {
            helper.getView(ViewIds.tv_payment_description_hint).setVisibility(View.GONE);
        }

        bindPaymentChannels(helper, context, paymentOptionBean);
    }


    public final void bindPaymentChannels(@NonNull BaseViewHolder helper, Context context, PaymentOptionBean paymentOptionBean) {
        LinearLayout llPayChannels = (LinearLayout) helper.getView(ViewIds.ll_pay_channel);

        List<PaymentChannel> paymentChannels = paymentOptionBean.getPaymentChannels();
        // A null list and an empty list both hide the whole channel row.
        if (paymentChannels == null || paymentChannels.size() == 0) {
            llPayChannels.setVisibility(View.GONE);
        } else {
            llPayChannels.setVisibility(View.VISIBLE);
            // Hides the DragonPay hint even if convert just made it visible.
            helper.getView(ViewIds.tv_payment_description_hint).setVisibility(View.GONE);

            List<View> channelItemViews = new ArrayList<>();
            // The three slots are kept in order, so channel index i goes to slot i.
            channelItemViews.add(helper.getView(ViewIds.item_first_pay_channel));
            channelItemViews.add(helper.getView(ViewIds.item_second_pay_channel));
            channelItemViews.add(helper.getView(ViewIds.item_third_pay_channel));

            // Slots beyond the list size are hidden so a recycled holder shows no stale channels.
            for (int index = paymentChannels.size(); index < channelItemViews.size(); index++) {
                channelItemViews.get(index).setVisibility(View.GONE);
            }

            // Channels past the third are dropped by the early return.
            for (int index = 0; index < paymentChannels.size(); index++) {
                // only as many channels as there are item views are shown
                if (index >= channelItemViews.size()) {
                    return;
                }
                PaymentChannel paymentChannel = paymentChannels.get(index);

                // With two channels, index 0 gets isFirstChannel true and hasNext true (0 < 1),
                // and index 1 gets false and false. So only the first slot drops its leading
                // space, and only it shows a divider. With four channels, index 2 gets hasNext
                // true (2 < 3).
                bindPaymentChannel(channelItemViews.get(index), context.getString(paymentChannel.getPaymentOptionDescription()),
                        index == 0, index < paymentChannels.size() - 1);
            }
        }
    }

    /**
     * Makes the slot visible, then looks up space, tv_desc and divider inside it, so each slot
     * layout must contain all three ids. channelDescription is already resolved from a string
     * resource by the caller.
     */
    public final void bindPaymentChannel(View channelItemView, String channelDescription, boolean isFirstChannel,
                                    boolean hasNext) {
        channelItemView.setVisibility(View.VISIBLE);

        Space space = (Space) channelItemView.findViewById(ViewIds.space);
        TextView tvDesc = (TextView) channelItemView.findViewById(ViewIds.tv_desc);
        View divider = channelItemView.findViewById(ViewIds.divider);

        space.setVisibility(isFirstChannel ? View.GONE : View.VISIBLE);
        tvDesc.setText(channelDescription);
        divider.setVisibility(hasNext ? View.VISIBLE : View.GONE);

    }

}
