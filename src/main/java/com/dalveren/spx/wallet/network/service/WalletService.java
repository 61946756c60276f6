package com.dalveren.spx.wallet.network.service;

import com.google.gson.JsonObject;
import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.SingleIntResultInfo;
import com.dalveren.spx.base.bean.SingleResultInfo;
import com.dalveren.spx.base.bean.user.SendSmsResp;
import com.dalveren.spx.base.bean.user.VerifySmsResp;
import com.dalveren.spx.wallet.bean.ApplyWithdrawParams;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.ChangePinParams;
import com.dalveren.spx.wallet.bean.ContractGroupInfo;
import com.dalveren.spx.wallet.bean.EditBankAccountParams;
import com.dalveren.spx.wallet.bean.InitBankAccountInfo;
import com.dalveren.spx.wallet.bean.InitPinAndBankParams;
import com.dalveren.spx.wallet.bean.SelectableBankInfo;
import com.dalveren.spx.wallet.bean.SingleAccountNumberInfo;
import com.dalveren.spx.wallet.bean.SingleBankAccountIdInfo;
import com.dalveren.spx.wallet.bean.SingleNonceInfo;
import com.dalveren.spx.wallet.bean.SingleTransactionIdInfo;
import com.dalveren.spx.wallet.bean.SingleVerificationCodeInfo;
import com.dalveren.spx.wallet.bean.TransactionBean;
import com.dalveren.spx.wallet.bean.TransactionBriefBean;
import com.dalveren.spx.wallet.bean.TransactionHistoryParams;
import com.dalveren.spx.wallet.bean.VerifyPinInfo;
import com.dalveren.spx.wallet.bean.VerifyPinParams;
import com.dalveren.spx.wallet.bean.VerifyTobTokenParams;
import com.dalveren.spx.wallet.bean.WalletOverviewInfo;
import com.dalveren.spx.wallet.bean.WithdrawInterfaceToggle;
import com.dalveren.spx.wallet.income.DriverIncomeListRequestBody;
import com.dalveren.spx.wallet.income.DriverIncomeListResponse;
import com.dalveren.spx.wallet.income.DriverIncomeRequestBody;
import com.dalveren.spx.wallet.income.DriverIncomeResponse;

import io.reactivex.Single;

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.h;
import retrofit2.http.n;

/**
 * Wallet endpoints. Every call returns Single<Result<T>>, and callers check isStrictSuccess before
 * reading data. Calls with a localCode parameter send it under the name "local-encrypt-code"; the
 * shown callers pass the encrypted PIN from PIN verification there.
 */
public interface WalletService {

    @n("/api/spx/financev2/appapi/wallet/transaction/overview")
    Single<Result<WalletOverviewInfo>> getWalletOverview();

    @n("/api/spx/financev2/appapi/wallet/transaction/history")
    Single<Result<PagingResp<TransactionBriefBean>>> getTransactionHistory(@a TransactionHistoryParams params);

    @n("/api/spx/financev2/appapi/wallet/transaction/detail")
    Single<Result<TransactionBean>> getTransactionDetail(@a SingleTransactionIdInfo params);

    @n("/api/spx/financev2/appapi/wallet/bank_account_list")
    Single<Result<PagingResp<BankAccountBean>>> getBankAccountList(@a JsonObject body);

    @n("/api/spx/financev2/appapi/wallet/bank_account/get_init")
    Single<Result<InitBankAccountInfo>> getBankAccountInit(@a JsonObject body);

    /**
     * add, edit, unbind and show_number all need the localCode, so each runs only after a PIN
     * verification.
     */
    @n("/api/spx/financev2/appapi/wallet/bank_account/add")
    Single<Result<SingleResultInfo>> addBankAccount(@h("local-encrypt-code") String localCode, @a EditBankAccountParams params);

    @n("/api/spx/financev2/appapi/wallet/bank_account/edit")
    Single<Result<SingleResultInfo>> editBankAccount(@h("local-encrypt-code") String localCode, @a EditBankAccountParams params);

    @n("/api/spx/financev2/appapi/wallet/bank_account/unbind")
    Single<Result<SingleResultInfo>> unbindBankAccount(@h("local-encrypt-code") String localCode, @a SingleBankAccountIdInfo params);

    @n("/api/spx/financev2/appapi/wallet/bank_account/show_number")
    Single<Result<SingleAccountNumberInfo>> showBankAccountNumber(@h("local-encrypt-code") String localCode, @a SingleBankAccountIdInfo params);

    /**
     * Takes no localCode; whatever the call needs goes inside InitPinAndBankParams.
     */
    @n("/api/spx/financev2/appapi/wallet/bank_account/add_with_pin_code")
    Single<Result<SingleResultInfo>> addBankAccountWithPin(@a InitPinAndBankParams params);

    @n("/api/spx/financev2/appapi/wallet/pin_code/verify_sms_code")
    Single<Result<VerifySmsResp>> verifySmsCode(@a SingleVerificationCodeInfo params);

    @n("/api/spx/financev2/appapi/wallet/pin_code/send_sms_code")
    Single<Result<SendSmsResp>> sendSmsCode(@a EmptyParams params);

    @n("/api/spx/financev2/appapi/wallet/pin_code/modify")
    Single<Result<SingleResultInfo>> modifyPinCode(@a ChangePinParams params);

    /**
     * Needs a localCode like the bank account calls, but returns the verification info instead of
     * a plain result.
     */
    @n("/api/spx/financev2/appapi/wallet/pin_code/verify")
    Single<Result<VerifyPinInfo>> verifyPinCode(@h("local-encrypt-code") String localCode, @a VerifyPinParams params);

    /**
     * The trailing slash is part of the path as sent; removing it changes the request URL.
     */
    @n("/api/spx/financev2/appapi/wallet/pin_code/verify_otp_token/")
    Single<Result<SingleNonceInfo>> verifyOtpToken(@a VerifyTobTokenParams params);

    @n("/api/spx/financev2/appapi/wallet/transaction/get_withdraw_toggle")
    Single<Result<WithdrawInterfaceToggle>> getWithdrawToggle();

    @n("/api/spx/financev2/appapi/wallet/transaction/tips/show_first_prompts")
    Single<Result<SingleIntResultInfo>> showFirstPrompts();

    @n("/api/spx/financev2/appapi/wallet/transaction/tips/report_first_prompts")
    Single<Result<SingleResultInfo>> reportFirstPrompts();

    @n("/api/spx/financev2/appapi/wallet/query_support_banks")
    Single<Result<SelectableBankInfo>> querySupportBanks(@a JsonObject body);

    /**
     * Same request and response types as applyWithdraw, but under the path without the
     * spx/financev2/appapi prefix.
     */
    @n("/api/wallet/transaction/apply_withdraw")
    Single<Result<SingleTransactionIdInfo>> applyWithdrawLegacy(@h("local-encrypt-code") String localCode, @a
            ApplyWithdrawParams params);

    @n("/api/spx/financev2/appapi/wallet/transaction/apply_withdraw")
    Single<Result<SingleTransactionIdInfo>> applyWithdraw(@h("local-encrypt-code") String localCode, @a ApplyWithdrawParams params);


    @n("/api/spx/financev2/appapi/wallet/driver_income")
    Single<Result<DriverIncomeResponse>> getDriverIncome(@a DriverIncomeRequestBody body);

    @n("/api/spx/financev2/appapi/wallet/driver_income_list")
    Single<Result<DriverIncomeListResponse>> getDriverIncomeList(@a DriverIncomeListRequestBody body);

    /**
     * Served by the driverservice path rather than financev2, and the only method here annotated
     * with e instead of n.
     */
    @e("/api/driverservice/app/driver/contract_type/current")
    Single<Result<ContractGroupInfo>> getCurrentContractType();

}
