/*
 * Turns one wallet TransactionBean into the ordered list of display rows for a transaction detail
 * screen. buildDisplayEntities first adds an amount header row. It then switches on the
 * transaction type code and passes the same list to one fill method, which appends label/value
 * pairs, tracking timelines, dividers or order rows. Each fill method only appends, so the order
 * of its add calls is the order of rows on screen. Text comes from Context string resources,
 * FormatUtils formatters, and a home provider looked up through Router2 for period labels; no
 * state is kept between calls.
 */
package com.dalveren.spx.wallet.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.DiffManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.provider.IHomeProvider;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOrderBean;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.StatusTrackingBean;
import com.dalveren.spx.wallet.bean.StatusTrackingDisplayBean;
import com.dalveren.spx.wallet.bean.TransactionAmountHeaderEntity;
import com.dalveren.spx.wallet.bean.TransactionBean;
import com.dalveren.spx.wallet.bean.TransactionDisplayEntity;
import com.dalveren.spx.wallet.bean.TransactionInfoPairEntity;
import com.dalveren.spx.wallet.bean.TransactionLargeDividerEntity;
import com.dalveren.spx.wallet.bean.TransactionListHeaderEntity;
import com.dalveren.spx.wallet.bean.TransactionTrackingListEntity;
import com.dalveren.spx.wallet.bean.TransactionTripOrderEntity;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of static builders only: every method either writes into a list the caller supplies or
 * returns a string, so no instance is ever needed.
 */
public class TransactionItemBuilder {

    /**
     * Builds the full row list for one transaction and returns a new list on each call. The header
     * row is added only when BankAccountUtils yields a non-empty type name. That same name is
     * later passed, even when empty, to the salary and period-type builders, which prefix it. The
     * list can come back empty when the name is empty and the type falls to the default branch.
     */
    @NonNull
    public static List<TransactionDisplayEntity> buildDisplayEntities(@NonNull Context context,
                                                                      @NonNull TransactionBean bean, boolean trackingDetailExperiment) {
        List<TransactionDisplayEntity> list = new ArrayList<>();

        final int type = bean.getType();
        String title = BankAccountUtils.getTransactionTypeName(context, type, false);
        // True only for type 4 whose withdraw status is not 6. For example, a type-4 bean with
        // status 3 gives true, one with status 6 gives false, and a type-1 bean gives false
        // whatever its status.
        boolean pendingOrPayment = type == 4 && bean.getWithdrawStatus() != 6;
        if (!TextUtils.isEmpty(title)) {
            // Added before the switch, so when present it is always the first row and every fill
            // method's rows follow it.
            list.add(new TransactionAmountHeaderEntity(title, bean.getRealAmount(), pendingOrPayment));
        }

        // Each transaction type gets its own set of detail rows
        switch (type) {
            case 1:
                fillTripItems(context, bean, list);
                break;

            case 2:
                fillDeductionItems(context, bean, list);
                break;

            case 3:
                // The experiment flag affects only types 3 and 7. For 3 it replaces the salary
                // rows with an incentive timeline; for 7 it replaces the five penalty rows with
                // just the id and completed time.
                if (trackingDetailExperiment) {
                    fillIncentiveTrackingItems(context, bean, list);
                } else {
                    fillSalaryItems(context, bean, title, list);
                }
                break;

            // Type 13 always takes the salary rows, whatever the experiment flag says, unlike type
            // 3.
            case 13:
                fillSalaryItems(context, bean, title, list);
                break;

            case 4:
                fillWithdrawItems(context, bean, list);
                break;

            case 5:
                fillReasonItems(context, bean, list);
                break;
            case 6:
                fillPenaltyReasonItems(context, bean, list);
                break;
            case 7:
                if (trackingDetailExperiment) {
                    fillCompletedItems(context, bean, list);
                } else {
                    fillPenaltyDetailItems(context, bean, list);
                }
                break;
            case 8:
                fillPenaltyDetailOnlyItems(context, bean, list);
                break;
            // These codes share one builder by fall-through, so a code added to this group gets
            // exactly the same rows.
            case 9:
            case 10:
            case 15:
            case 18:
                fillFineItems(context, bean, list);
                break;
            case 16:
            case 17:
                fillPenaltyItems(context, bean, list);
                break;
            case 11:
                fillShipmentItems(context, bean, list);
                break;
            case 12:
                fillPeriodTypeItems(context, bean, title, list);
                break;
            case 14:
                fillPaymentPeriodItems(context, bean, list);
                break;
            case 23:
                fillLhTripItems(context, bean, list);
                break;
            case 24:
            case 25:
                fillLhTripRemarkItems(context, bean, list);
                break;
            case 19:
            case 20:
            case 21:
            case 22:
                fillPenaltyBasicItems(context, bean, list);
                break;
            // Codes not listed, such as 0 or 26, get no detail rows: only the header, if one was
            // added.
            default:
                break;
        }
        return list;
    }

    /**
     * Appends id, trip id, order quantity, distance, incentive points and completed time, then the
     * trip's orders when there are any. The thousands-formatted distance gets a literal "km"
     * suffix with no space before it.
     */
    public static void fillTripItems(@NonNull Context context, @NonNull TransactionBean bean,
                                      @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.p2p_hint_trip_id, bean.getTripId(), true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.p2p_hint_order_quantity,
                String.valueOf(bean.getTripOrderQuantity())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.p2p_hint_trip_distance,
                FormatUtils.formatThousands(bean.getTripDistance()) + "km"));
        // Points are rounded to one decimal and inserted into the format_points resource. The "+ "
        // prefix is added only for values strictly above zero, so 0 shows with no prefix and a
        // negative value keeps whatever the formatter produced.
        String tripPointsText = FormatUtils.formatOneDecimal(bean.getTripIncentivePoints());
        tripPointsText = context.getString(WalletStringIds.format_points, tripPointsText);
        if (bean.getTripIncentivePoints() > 0) {
            tripPointsText = "+ " + tripPointsText;
        }
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_incentives_points, tripPointsText));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));

        // The order section appears only when the list is non-empty. Null entries are skipped, so
        // three entries with one null give a header plus two order rows.
        if (!StringCheckUtil.isCollectionEmpty(bean.getTripOrderList())) {
            list.add(new TransactionListHeaderEntity(context.getString(WalletStringIds.title_order_list),
                    8, 12));
            for (P2PEarningOrderBean orderBean : bean.getTripOrderList()) {
                if (null != orderBean) {
                    list.add(new TransactionTripOrderEntity(orderBean));
                }
            }
        }
    }

    /**
     * Three rows: id, the reason with empty text replaced by a dash, and the completed time to the
     * minute.
     */
    public static void fillDeductionItems(@NonNull Context context, @NonNull TransactionBean bean,
                                           @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                FormatUtils.emptyToDash(bean.getPenaltyReason())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Builds a three-stage timeline (pending audit, audited, paid) from the incentive tracking
     * list, then id, type and payment-period rows. Unlike fillSalaryItems, it adds no
     * completed-time row. When the tracking list is empty, the timeline and its divider are
     * skipped, so the id row follows the header directly.
     */
    public static void fillIncentiveTrackingItems(@NonNull Context context, @NonNull TransactionBean bean,
                                                   @NonNull List<TransactionDisplayEntity> list) {
        // The getter is called twice and isEmpty is called on its result with no null check, so
        // this path relies on it returning a list.
        if (!bean.getIncentiveTrackingListNonNull().isEmpty()) {
            StatusTrackingDisplayBean pendingAudited = null;
            StatusTrackingDisplayBean audited = null;
            StatusTrackingDisplayBean paidWithBankName = null;
            // Statuses 1, 2 and 3 fill the three stages; any other status is ignored. If a status
            // appears twice, the later entry overwrites the earlier one, so list order decides
            // which time is shown.
            for (StatusTrackingBean statusTrackingBean : bean.getIncentiveTrackingListNonNull()) {
                String completedTime = FormatUtils.formatUnixTime(statusTrackingBean.getTime(),
                        "yyyy-MM-dd HH:mm");
                switch (statusTrackingBean.getStatus()) {
                    case 1:
                        pendingAudited = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.p2p_title_pending_audit), completedTime, true, true);
                        break;
                    case 2:
                        audited = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.p2p_title_audited), completedTime, true, true);
                        break;
                    case 3:
                        paidWithBankName = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.title_paid), completedTime, true, true);
                        break;
                    default:
                        break;
                }
            }
            // Each stage with no matching entry gets a placeholder with the same label, a null
            // time and both flags false, so the timeline entity always receives three non-null
            // stages. For example, a list holding only status 1 gives one reached stage and two
            // placeholders.
            if (null == pendingAudited) {
                pendingAudited = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.p2p_title_pending_audit), null, false, false);
            }
            if (null == audited) {
                audited = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.p2p_title_audited), null, false, false);
            }
            if (null == paidWithBankName) {
                paidWithBankName = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.title_paid), null, false, false);
            }
            list.add(new TransactionTrackingListEntity(pendingAudited, audited, paidWithBankName));
            list.add(new TransactionLargeDividerEntity());
        }
        // The type text is rebuilt here from the period label and the incentive string; the title
        // from buildDisplayEntities is not used on this path. If no home provider is found, the
        // label is empty and the text starts with a space.
        String title = getPeriodTypeLabel(context, bean.getIncentivePeriodType())
                + " " + context.getString(WalletStringIds.title_incentive);
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_type,
                title));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_payment_period,
                bean.getIncentiveOrFreelanceSalaryPeriod()));
    }

    /**
     * Used for type 13, and for type 3 when the experiment is off. The title parameter is
     * reassigned locally, so the caller's string is untouched. A label "L" and title "T" give "L
     * T", while an empty label gives " T".
     */
    public static void fillSalaryItems(@NonNull Context context, @NonNull TransactionBean bean,
                                        @NonNull String title,
                                        @NonNull List<TransactionDisplayEntity> list) {
        title = getPeriodTypeLabel(context, bean.getIncentivePeriodType()) + " " + title;
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_type, title));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_payment_period,
                bean.getIncentiveOrFreelanceSalaryPeriod()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                formatCompletedTime(bean)));
    }

    /**
     * The id row uses the two-argument constructor, without the two extra true flags most builders
     * here pass. It is followed by payment period and completed time.
     */
    public static void fillPaymentPeriodItems(@NonNull Context context, @NonNull TransactionBean bean,
                                               @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_payment_period,
                bean.getIncentiveOrFreelanceSalaryPeriod()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Builds a three-stage withdraw timeline (requested, bank verification, then completed or
     * failed), optional fee rows, and finally id and bank-account rows. The timeline and its
     * divider are added only when the withdraw tracking list is non-empty.
     */
    public static void fillWithdrawItems(@NonNull Context context, @NonNull TransactionBean bean,
                                          @NonNull List<TransactionDisplayEntity> list) {
        if (!bean.getWithdrawTrackingListNonNull().isEmpty()) {
            StatusTrackingDisplayBean initiated = null;
            StatusTrackingDisplayBean verification = null;
            StatusTrackingDisplayBean completed = null;
            for (StatusTrackingBean statusTrackingBean : bean.getWithdrawTrackingListNonNull()) {
                String completedTime = FormatUtils.formatUnixTime(statusTrackingBean.getTime(),
                        "yyyy-MM-dd HH:mm");
                // Statuses 2 to 5 all write the verification stage, and 6 and 7 both write the
                // final stage, so the last matching entry in list order wins. For example, entries
                // with status 2 then 5 leave the verification-failed version.
                switch (statusTrackingBean.getStatus()) {
                    case 1:
                        initiated = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.msg_withdraw_requested), completedTime, true, true);
                        break;

                    case 2:
                    case 3:
                    case 4:
                        verification = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.msg_bank_account_verification), completedTime, true, true);
                        break;
                    // Status 5 shows a failure message where the time would go, with the first
                    // flag true and the second false. Status 7 does the same using the fail reason
                    // from the tracking entry.
                    case 5:
                        verification = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.msg_bank_account_verification),
                                context.getString(WalletStringIds.msg_verification_failed), true, false);
                        break;
                    case 6:
                        completed = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.title_completed), completedTime, true, true);
                        break;
                    case 7:
                        completed = new StatusTrackingDisplayBean(
                                context.getString(WalletStringIds.msg_withdrawal_failed),
                                statusTrackingBean.getFailReason(), true, false);
                        break;
                    default:
                        break;
                }
            }
            if (null == initiated) {
                initiated = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.msg_withdraw_requested), null, false, false);
            }
            // Unlike the other two placeholders, a missing verification stage carries an extra
            // explanatory string instead of a null time.
            if (null == verification) {
                verification = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.msg_bank_account_verification),
                        context.getString(WalletStringIds.msg_bank_account_verification_extra),
                        false, false);
            }
            if (null == completed) {
                completed = new StatusTrackingDisplayBean(
                        context.getString(WalletStringIds.title_completed), null, false, false);
            }
            list.add(new TransactionTrackingListEntity(initiated, verification, completed));
            list.add(new TransactionLargeDividerEntity());
        }

        // The fee rows appear only when the IWalletDiff returned by DiffManager reports
        // supportWithdrawHandlingFee. Both amounts are formatted before either row is added. The
        // net row, built from the total deduction amount, goes above the fee row.
        if (DiffManager.getInstance().getDiff(IWalletDiff.class).supportWithdrawHandlingFee()) {
            String handlingFee = BankAccountUtils.formatAmountWithSign(bean.getRealHandlingFee(), false, true);
            String netAmount = BankAccountUtils.formatAmountWithSign(bean.getRealTotalDeductionAmount(), false, true);
            list.add(new TransactionInfoPairEntity(WalletStringIds.wallet_title_net_withdrawal_amount,
                    netAmount));
            list.add(new TransactionInfoPairEntity(WalletStringIds.wallet_title_transaction_fee,
                    handlingFee));
        }
        // Plain concatenation: bank name "B" and suffix "1234" give "B (1234)". A null part prints
        // as the text null, as Java string concatenation does.
        final String bankInfo =
                bean.getWithdrawBankName() + " (" + bean.getWithdrawAccountNumberSuffix() + ")";
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.title_bank_account,
                bankInfo));
    }

    /**
     * Used for type 5. Rows are id, reason, then either details or order id, then operator and
     * completed time. Reason, details, order id and operator all pass through emptyToDash.
     * fillPenaltyReasonItems and fillPenaltyItems build the same rows, so editing one of the three
     * does not change the others.
     */
    public static void fillReasonItems(@NonNull Context context, @NonNull TransactionBean bean,
                                        @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        // The check compares exactly, with case, and calls equals on the literals. A null reason
        // or "cod" therefore takes the order-id branch without an exception. Both branches add the
        // same reason row first.
        String penaltyReason = bean.getPenaltyReason();
        // These reasons show details instead of an order id
        if ("Asset Return".equals(penaltyReason) ||
                "COD".equals(penaltyReason) ||
                "Others".equals(penaltyReason)) {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_details,
                    FormatUtils.emptyToDash(bean.getDetail())));
        } else {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.order_id,
                    FormatUtils.emptyToDash(bean.getPenaltyOrderId())));
        }
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Type 6: same reason split and rows as fillReasonItems.
     */
    public static void fillPenaltyReasonItems(@NonNull Context context, @NonNull TransactionBean bean,
                                               @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        String penaltyReason = bean.getPenaltyReason();
        // A reason that matches none of the three literals, including null, gets an order-id row
        // instead of a details row.
        if ("Asset Return".equals(penaltyReason) ||
                "COD".equals(penaltyReason) ||
                "Others".equals(penaltyReason)) {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_details,
                    FormatUtils.emptyToDash(bean.getDetail())));
        } else {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.order_id,
                    FormatUtils.emptyToDash(bean.getPenaltyOrderId())));
        }
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Type 7 with the experiment on: only the id and completed time, with no reason, details or
     * operator.
     */
    public static void fillCompletedItems(@NonNull Context context, @NonNull TransactionBean bean,
                                           @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Shared by types 9, 10, 15 and 18: id, reason, operator and completed time, with no details
     * or order-id row.
     */
    public static void fillFineItems(@NonNull Context context, @NonNull TransactionBean bean,
                                      @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                FormatUtils.emptyToDash(bean.getPenaltyReason())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Type 7 with the experiment off: five rows, including details whatever the reason is. Its
     * output matches fillPenaltyDetailOnlyItems row for row.
     */
    public static void fillPenaltyDetailItems(@NonNull Context context, @NonNull TransactionBean bean,
                                               @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                FormatUtils.emptyToDash(bean.getPenaltyReason())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_details,
                FormatUtils.emptyToDash(bean.getDetail())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Type 8: the same five rows as fillPenaltyDetailItems.
     */
    public static void fillPenaltyDetailOnlyItems(@NonNull Context context, @NonNull TransactionBean bean,
                                                   @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                FormatUtils.emptyToDash(bean.getPenaltyReason())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_details,
                FormatUtils.emptyToDash(bean.getDetail())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Types 16 and 17: applies the same reason split as fillReasonItems, so only the second row
     * changes with the reason.
     */
    public static void fillPenaltyItems(@NonNull Context context, @NonNull TransactionBean bean,
                                         @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        String penaltyReason = bean.getPenaltyReason();
        if ("Asset Return".equals(penaltyReason) ||
                "COD".equals(penaltyReason) ||
                "Others".equals(penaltyReason)) {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_details,
                    FormatUtils.emptyToDash(bean.getDetail())));
        } else {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
            list.add(new TransactionInfoPairEntity(WalletStringIds.order_id,
                    FormatUtils.emptyToDash(bean.getPenaltyOrderId())));
        }
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Types 19 to 22: the same four rows as fillFineItems.
     */
    public static void fillPenaltyBasicItems(@NonNull Context context, @NonNull TransactionBean bean,
                                              @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                FormatUtils.emptyToDash(bean.getPenaltyReason())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Type 12. Like fillSalaryItems, except a reason row is inserted between type and payment
     * period when AppEnvironment.isVariantC() is true. That gives five rows in that environment
     * and four elsewhere.
     */
    public static void fillPeriodTypeItems(@NonNull Context context, @NonNull TransactionBean bean,
                                            @NonNull String title,
                                            @NonNull List<TransactionDisplayEntity> list) {
        title = getPeriodTypeLabel(context, bean.getIncentivePeriodType()) + " " + title;
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_type, title));
        if (AppEnvironment.isVariantC()) {
            list.add(new TransactionInfoPairEntity(WalletStringIds.hint_reason,
                    FormatUtils.emptyToDash(bean.getPenaltyReason())));
        }
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_payment_period,
                bean.getIncentiveOrFreelanceSalaryPeriod()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                formatCompletedTime(bean)));
    }

    /**
     * Type 11. The order-id row shows getShipmentId as-is, with no emptyToDash, while the operator
     * row does get a dash when empty.
     */
    public static void fillShipmentItems(@NonNull Context context, @NonNull TransactionBean bean,
                                          @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId(), true, true));
        list.add(new TransactionInfoPairEntity(WalletStringIds.order_id,
                bean.getShipmentId()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.operator,
                FormatUtils.emptyToDash(bean.getOperator())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                formatCompletedTime(bean)));
    }

    /**
     * Type 23: id without the extra flags, the trip number (a dash if empty) and completed time.
     */
    public static void fillLhTripItems(@NonNull Context context, @NonNull TransactionBean bean,
                                        @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_lh_trip_number,
                FormatUtils.emptyToDash(bean.getBusinessId())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
    }

    /**
     * Types 24 and 25: the three rows of fillLhTripItems, plus a remarks row from getReason placed
     * last.
     */
    public static void fillLhTripRemarkItems(@NonNull Context context, @NonNull TransactionBean bean,
                                              @NonNull List<TransactionDisplayEntity> list) {
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_transaction_id,
                bean.getTransactionId()));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_lh_trip_number,
                FormatUtils.emptyToDash(bean.getBusinessId())));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_completed_time,
                FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm")));
        list.add(new TransactionInfoPairEntity(WalletStringIds.hint_remarks,
                FormatUtils.emptyToDash(bean.getReason())));
    }

    /**
     * Minute-precision formatter used by the salary, period-type and shipment builders. The other
     * builders write the same pattern inline, so changing it here leaves them unchanged.
     */
    public static String formatCompletedTime(@NonNull TransactionBean bean) {
        return FormatUtils.formatUnixTime(bean.getCompletedTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Looks up IHomeProvider through Router2 on every call and asks it for badge text for the
     * period type, passing false for both trailing options. When no provider is found it returns
     * an empty string, which callers still join with a space.
     */
    public static String getPeriodTypeLabel(@NonNull Context context, int periodType) {
        IHomeProvider homeProvider = Router2.getService(IHomeProvider.class);
        if (null == homeProvider) {
            return "";
        }
        return homeProvider.buildBadgeText(context, periodType, false, false);
    }

}
