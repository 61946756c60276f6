// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.wallet;

public final class WalletStrings {
    public static final int adjustment = R.string.adjustment;
    public static final int base_title_advance_payment = R.string.base_title_advance_payment;
    public static final int base_title_attendance_allowance = R.string.base_title_attendance_allowance;
    public static final int base_title_bonus = R.string.base_title_bonus;
    public static final int base_title_payment_shortage_advance_payment = R.string.base_title_payment_shortage_advance_payment;
    public static final int base_title_refund_excess_advance_payment = R.string.base_title_refund_excess_advance_payment;
    public static final int title_Amortization = R.string.title_Amortization;
    public static final int title_allowance = R.string.title_allowance;
    public static final int title_basic_pay = R.string.title_basic_pay;
    public static final int title_basic_pay_adjustment = R.string.title_basic_pay_adjustment;
    public static final int title_basic_salary = R.string.title_basic_salary;
    public static final int title_deposit = R.string.title_deposit;
    public static final int title_deposit_adjustment = R.string.title_deposit_adjustment;
    public static final int title_deposit_deduction = R.string.title_deposit_deduction;
    public static final int title_freelance_salary = R.string.title_freelance_salary;
    public static final int title_incentive = R.string.title_incentive;
    public static final int title_one_time_bonus = R.string.title_one_time_bonus;
    public static final int title_overpaid = R.string.title_overpaid;
    public static final int title_penalty = R.string.title_penalty;
    public static final int title_penalty_adjustment = R.string.title_penalty_adjustment;
    public static final int title_security_bond = R.string.title_security_bond;
    public static final int title_service_fee = R.string.title_service_fee;
    public static final int title_tips = R.string.title_tips;
    public static final int title_top_up_offline = R.string.title_top_up_offline;
    public static final int title_top_up_offline_adjustment = R.string.title_top_up_offline_adjustment;
    public static final int title_underpaid = R.string.title_underpaid;
    public static final int title_withdraw = R.string.title_withdraw;
    public static final int title_withholding_tax = R.string.title_withholding_tax;
    public static final int title_write_off = R.string.title_write_off;
}
