/*
 * Declares the wallet backend endpoints as Retrofit methods that each return an RxJava Single
 * wrapping the server's Result envelope. Callers check isStrictSuccess on that envelope before
 * reading data. The endpoints cover balance overview, transaction history and detail, bank account
 * management, PIN and SMS verification, withdrawal, first-use prompts and driver income. Calls
 * that touch sensitive account data take a "local-encrypt-code" header; BankAccountDetailActivity
 * fills it with the encrypted PIN returned by PIN verification.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WalletService {

    /**
     * Has no body parameter, so the POST is sent empty; WalletProviderImpl reads userTotalAmount
     * from its data.
     */
    @POST("/api/spx/financev2/appapi/wallet/transaction/overview")
    Single<Result<WalletOverviewInfo>> getWalletOverview();

    /**
     * Paged result; the paging fields travel inside TransactionHistoryParams.
     */
    @POST("/api/spx/financev2/appapi/wallet/transaction/history")
    Single<Result<PagingResp<TransactionBriefBean>>> getTransactionHistory(@Body TransactionHistoryParams params);

    @POST("/api/spx/financev2/appapi/wallet/transaction/detail")
    Single<Result<TransactionBean>> getTransactionDetail(@Body SingleTransactionIdInfo params);

    /**
     * Takes a raw JsonObject, so the caller builds the request fields itself and nothing here
     * checks their names.
     */
    @POST("/api/spx/financev2/appapi/wallet/bank_account_list")
    Single<Result<PagingResp<BankAccountBean>>> getBankAccountList(@Body JsonObject body);

    @POST("/api/spx/financev2/appapi/wallet/bank_account/get_init")
    Single<Result<InitBankAccountInfo>> getBankAccountInit(@Body JsonObject body);

    /**
     * The header carries the encrypted PIN, and the same params type is used for both add and
     * edit.
     */
    @POST("/api/spx/financev2/appapi/wallet/bank_account/add")
    Single<Result<SingleResultInfo>> addBankAccount(@Header("local-encrypt-code") String localCode, @Body EditBankAccountParams params);

    @POST("/api/spx/financev2/appapi/wallet/bank_account/edit")
    Single<Result<SingleResultInfo>> editBankAccount(@Header("local-encrypt-code") String localCode, @Body EditBankAccountParams params);

    /**
     * Unbinds the account whose id is given; on success the detail screen returns to the account
     * list.
     */
    @POST("/api/spx/financev2/appapi/wallet/bank_account/unbind")
    Single<Result<SingleResultInfo>> unbindBankAccount(@Header("local-encrypt-code") String localCode, @Body SingleBankAccountIdInfo params);

    /**
     * Returns the unmasked number. The detail screen stores it on the bean so a later view skips
     * this request.
     */
    @POST("/api/spx/financev2/appapi/wallet/bank_account/show_number")
    Single<Result<SingleAccountNumberInfo>> showBankAccountNumber(@Header("local-encrypt-code") String localCode, @Body SingleBankAccountIdInfo params);

    /**
     * Unlike add, this variant carries the PIN in the body rather than in the header.
     */
    @POST("/api/spx/financev2/appapi/wallet/bank_account/add_with_pin_code")
    Single<Result<SingleResultInfo>> addBankAccountWithPin(@Body InitPinAndBankParams params);

    @POST("/api/spx/financev2/appapi/wallet/pin_code/verify_sms_code")
    Single<Result<VerifySmsResp>> verifySmsCode(@Body SingleVerificationCodeInfo params);

    /**
     * Sends EmptyParams as the body instead of no body at all.
     */
    @POST("/api/spx/financev2/appapi/wallet/pin_code/send_sms_code")
    Single<Result<SendSmsResp>> sendSmsCode(@Body EmptyParams params);

    @POST("/api/spx/financev2/appapi/wallet/pin_code/modify")
    Single<Result<SingleResultInfo>> modifyPinCode(@Body ChangePinParams params);

    /**
     * Uses the same header as the account calls, in addition to the PIN in the body.
     */
    @POST("/api/spx/financev2/appapi/wallet/pin_code/verify")
    Single<Result<VerifyPinInfo>> verifyPinCode(@Header("local-encrypt-code") String localCode, @Body VerifyPinParams params);

    /**
     * Exchanges an OTP token for a nonce held in SingleNonceInfo.
     */
    @POST("/api/spx/financev2/appapi/wallet/pin_code/verify_otp_token/")
    Single<Result<SingleNonceInfo>> verifyOtpToken(@Body VerifyTobTokenParams params);

    @POST("/api/spx/financev2/appapi/wallet/transaction/get_withdraw_toggle")
    Single<Result<WithdrawInterfaceToggle>> getWithdrawToggle();

    /**
     * Pairs with reportFirstPrompts: this one reads an int flag, and the other reports that the
     * prompt was shown.
     */
    @POST("/api/spx/financev2/appapi/wallet/transaction/tips/show_first_prompts")
    Single<Result<SingleIntResultInfo>> showFirstPrompts();

    @POST("/api/spx/financev2/appapi/wallet/transaction/tips/report_first_prompts")
    Single<Result<SingleResultInfo>> reportFirstPrompts();

    @POST("/api/spx/financev2/appapi/wallet/query_support_banks")
    Single<Result<SelectableBankInfo>> querySupportBanks(@Body JsonObject body);

    /**
     * Posts to a path outside the financev2 prefix, with the same header and params as
     * applyWithdraw.
     */
    @POST("/api/wallet/transaction/apply_withdraw")
    Single<Result<SingleTransactionIdInfo>> applyWithdrawLegacy(@Header("local-encrypt-code") String localCode, @Body
            ApplyWithdrawParams params);

    @POST("/api/spx/financev2/appapi/wallet/transaction/apply_withdraw")
    Single<Result<SingleTransactionIdInfo>> applyWithdraw(@Header("local-encrypt-code") String localCode, @Body ApplyWithdrawParams params);


    @POST("/api/spx/financev2/appapi/wallet/driver_income")
    Single<Result<DriverIncomeResponse>> getDriverIncome(@Body DriverIncomeRequestBody body);

    @POST("/api/spx/financev2/appapi/wallet/driver_income_list")
    Single<Result<DriverIncomeListResponse>> getDriverIncomeList(@Body DriverIncomeListRequestBody body);

    /**
     * The only GET here, on the driver service path rather than the finance wallet path.
     */
    @GET("/api/driverservice/app/driver/contract_type/current")
    Single<Result<ContractGroupInfo>> getCurrentContractType();

}
