/*
 * Binds each ticket to a row of item_pnr_ticket_list_item. For each row, convert first calls
 * bindStatus, which turns the SLA deadline into milliseconds left from now. resolveStatusInfo maps
 * the process status and that remaining time to a PnrTicketStatusInfo, whose style code picks one
 * of five apply*Style methods for the status label. convert then fills the order id, the delivered
 * or returned time, the receiver address and the red dot. Read state is shared with
 * PnrRedDotManager: the dot shows only while neither the bean nor the manager marks the ticket
 * read, and a click marks it read before opening the detail screen.
 */
package com.dalveren.spx.home.biz.pnr.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.biz.pnr.PnrTicketDetailActivity;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;
import com.dalveren.spx.home.biz.pnr.PnrRedDotManager;
import com.dalveren.spx.home.biz.pnr.model.PnrTicketStatusInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PnrTicketListAdapter extends BaseQuickAdapter<PnrTicketBean, BaseViewHolder> {

    /**
     * Bucket limits in milliseconds for resolveStatusInfo; each upper bound is inclusive, so
     * exactly one hour left still counts as LESS_THAN_ONE_HOUR.
     */
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    public static final long SIX_HOURS_MILLIS = TimeUnit.HOURS.toMillis(6);
    public static final long TWELVE_HOURS_MILLIS = TimeUnit.HOURS.toMillis(12);
    public static final long TWENTY_FOUR_HOURS_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long TWO_DAYS_MILLIS = TimeUnit.DAYS.toMillis(2);
    public static final long THREE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(3);
    public static final long FOUR_DAYS_MILLIS = TimeUnit.DAYS.toMillis(4);
    public static final long FIVE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(5);

    /**
     * data may be null; every row inflates item_pnr_ticket_list_item.
     */
    public PnrTicketListAdapter(@Nullable List<PnrTicketBean> data) {
        super(R.layout.item_pnr_ticket_list_item, data);
    }

    // For pending tickets (status 1) the label depends on the time left until the SLA deadline
    @NonNull
    public static PnrTicketStatusInfo resolveStatusInfo(int processStatus, long timeDiff) {
        PnrTicketStatusInfo statusInfo;
        // Only status 1 reads timeDiff; codes 2 to 5 map straight to a fixed status, and any other
        // code is logged and falls back to EMPTY instead of throwing.
        switch (processStatus) {
            case 1: {
                // Checked smallest first, so the first bound timeDiff does not exceed wins; e.g. 5
                // hours left (18,000,000 ms) fails the one-hour test and lands in
                // LESS_THAN_SIX_HOURS, and a negative timeDiff (deadline passed) also matches
                // here.
                if (timeDiff <= ONE_HOUR_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_ONE_HOUR;
                } else if (timeDiff <= SIX_HOURS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_SIX_HOURS;
                } else if (timeDiff <= TWELVE_HOURS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_TWELVE_HOURS;
                } else if (timeDiff <= TWENTY_FOUR_HOURS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_TWENTY_FOUR_HOURS;
                } else if (timeDiff <= TWO_DAYS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_TWO_DAYS;
                } else if (timeDiff <= THREE_DAYS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_THREE_DAYS;
                } else if (timeDiff <= FOUR_DAYS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_FOUR_DAYS;
                } else if (timeDiff <= FIVE_DAYS_MILLIS) {
                    statusInfo = PnrTicketStatusInfo.LESS_THAN_FIVE_DAYS;
                } else {
                    // Reached only with more than 432,000,000 ms (five days) left.
                    statusInfo = PnrTicketStatusInfo.MORE_THAN_FIVE_DAYS;
                }
                break;
            }
            case 2: {
                statusInfo = PnrTicketStatusInfo.SUBMITTED;
                break;
            }
            case 3: {
                statusInfo = PnrTicketStatusInfo.SUBMITTED_BY_AGENCY;
                break;
            }
            case 4: {
                statusInfo = PnrTicketStatusInfo.CANCELLED;
                break;
            }
            case 5: {
                statusInfo = PnrTicketStatusInfo.OVERDUE;
                break;
            }
            default: {
                Logger2.info("PnrTicketListAdapter", "No match status");
                statusInfo = PnrTicketStatusInfo.EMPTY;
            }
        }
        return statusInfo;
    }

    /**
     * Style code 0: orange text, light tint and a red clock icon; every style sets text color,
     * tint and drawable, so a recycled row never keeps the previous row's look.
     */
    public final void applyUrgentStyle(@NonNull TextView tvStatus) {
        tvStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.orange_common, null));
        tvStatus.setBackgroundTintList(ResourcesCompat.getColorStateList(mContext.getResources(), R.color.color_fff5f0, null));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_12_red, 0, 0, 0);
    }

    /**
     * Style code 1: amber text and tint with the yellow clock icon.
     */
    public final void applyWarningStyle(@NonNull TextView tvStatus) {
        tvStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ff9900, null));
        tvStatus.setBackgroundTintList(ResourcesCompat.getColorStateList(mContext.getResources(), R.color.color_fff8db, null));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_12_yellow, 0, 0, 0);
    }

    /**
     * Style code 2: green text and tint; passing 0 for every drawable clears any clock icon left
     * on a reused view.
     */
    public final void applySuccessStyle(@NonNull TextView tvStatus) {
        tvStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_19bc5c, null));
        tvStatus.setBackgroundTintList(ResourcesCompat.getColorStateList(mContext.getResources(), R.color.color_ebfcef, null));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Style code 3: red text and tint, no icon.
     */
    public final void applyDangerStyle(@NonNull TextView tvStatus) {
        tvStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_f32345, null));
        tvStatus.setBackgroundTintList(ResourcesCompat.getColorStateList(mContext.getResources(), R.color.color_fff0f0, null));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Style code 4: grey text and tint, no icon.
     */
    public final void applyNeutralStyle(@NonNull TextView tvStatus) {
        tvStatus.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_97A0AD, null));
        tvStatus.setBackgroundTintList(ResourcesCompat.getColorStateList(mContext.getResources(), R.color.color_f6f7f8, null));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public final void bindStatus(@NonNull BaseViewHolder helper, PnrTicketBean item) {
        // The deadline is multiplied by 1000, so it is read as epoch seconds; e.g. a deadline
        // 7,200 seconds from now gives timeDiff 7,200,000 ms and the six-hour label.
        final long slaDeadlineMillis = item.getSlaDeadline() * 1000L;
        long timeDiff = slaDeadlineMillis - System.currentTimeMillis();
        PnrTicketStatusInfo statusInfo = resolveStatusInfo(item.getProcessStatus(), timeDiff);
        TextView tvStatus = helper.getView(R.id.tv_status);
        if (tvStatus != null) {
            // The status string resource is formatted with the status's time range as its
            // argument.
            tvStatus.setText(mContext.getString(statusInfo.getStringId(), statusInfo.getTimeRange()));
            // A style code outside 0 to 4 leaves the view's previous colors and icon as they were.
            switch (statusInfo.getStyle()) {
                case 0: {
                    applyUrgentStyle(tvStatus);
                    break;
                }
                case 1: {
                    applyWarningStyle(tvStatus);
                    break;
                }
                case 2: {
                    applySuccessStyle(tvStatus);
                    break;
                }
                case 3: {
                    applyDangerStyle(tvStatus);
                    break;
                }
                case 4: {
                    applyNeutralStyle(tvStatus);
                    break;
                }
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PnrTicketBean item) {
        bindStatus(helper, item);
        // Starts empty so that a row without order info, or with an orderFlow other than 1 or 2,
        // overwrites text left over from a recycled row.
        String deliveredTimeStr = "";
        if (item.getOrderInfo() != null) {
            helper.setText(R.id.tv_order_id, item.getOrderInfo().getShipmentId());
            // The delivered time is also in seconds; flow 1 uses the delivered wording and flow 2
            // the returned wording, both with this same formatted timestamp.
            String formatDate = FormatUtils.formatDate(item.getOrderInfo().getDeliveredTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
            if (item.getOrderInfo().getOrderFlow() == 1) {
                deliveredTimeStr = mContext.getString(R.string.pnr_ticket_delivered_time, formatDate);
            } else if (item.getOrderInfo().getOrderFlow() == 2) {
                deliveredTimeStr = mContext.getString(R.string.pnr_ticket_returned_time, formatDate);
            }
        }
        helper.setText(R.id.tv_delivered_time, deliveredTimeStr);

        String address = "";
        if (item.getReceiverInfo() != null) {
            address = item.getReceiverInfo().getReceiverAddress();
        }
        // In this adapter library the boolean of setGone means visible: a non-empty address shows
        // the view, and an empty or missing one hides it.
        if (!TextUtils.isEmpty(address)) {
            helper.setGone(R.id.tv_address, true);
            helper.setText(R.id.tv_address, mContext.getString(R.string.pnr_ticket_address, address));
        } else {
            helper.setGone(R.id.tv_address, false);
        }

        // A null id becomes an empty string, so the manager lookup and markAsRead always get a
        // non-null key.
        String ticketId = item.getTicketId() != null ? item.getTicketId() : "";
        // Both read flags must be false for the dot to show.
        boolean showRedDot = !item.isRead() && !PnrRedDotManager.getInstance().isTicketRead(ticketId);
        helper.setGone(R.id.view_red_dot, showRedDot);

        String finalTicketId = ticketId;
        // The listener is replaced on every bind. A click marks the ticket read in the manager,
        // hides the dot at once without waiting for a rebind, then opens the detail screen with
        // the raw id, which may be null, and the bean.
        helper.getView(R.id.cl_content).setOnClickListener(v -> {
            PnrRedDotManager.getInstance().markAsRead(finalTicketId);
            helper.setGone(R.id.view_red_dot, false);
            PnrTicketDetailActivity.open(mContext, item.getTicketId(), item);
        });
    }
}
