/*
 * Static helpers for wallet screens: titles with a function-mode prefix and currency hint, picking
 * and ordering bank accounts, masking account data, per-bank resources, signed amount text, edit
 * cooldown checks and a persisted per-type close time for a fee tip. The class keeps no state of
 * its own; shared state sits in AppSettings (the latest withdraw account id, last PIN and
 * bank-account change times, a JSON map of tip close times) and in the AppEnvironment variant
 * flags. Those flags change the valid function-type range, the logo choice, bank filtering and
 * which wallet diff provider is built. setTransactionFeeTipCloseTime writes the map that
 * needShowTransactionFeeTip later reads through getLastCloseTransactionFeeMills.
 */
package com.dalveren.spx.wallet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.common.primitives.Ints;
import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.common.CacheAccess.AppSettings;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.wallet.WalletDrawables;
import com.dalveren.spx.wallet.bean.BankAccountBean;
import com.dalveren.spx.wallet.bean.BankInfoBean;
import com.dalveren.spx.wallet.bean.ITransactionFunctionHolder;
import com.dalveren.spx.wallet.bean.TransactionBriefBean;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.constant.WalletTitles;
import com.dalveren.spx.wallet.diff.DefaultWalletDiff;
import com.dalveren.spx.wallet.diff.SalaryWalletDiff;
import com.dalveren.spx.wallet.diff.ServiceFeeWalletDiff;
import com.dalveren.spx.wallet.diff.WalletDiffProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.ByteString;

public class BankAccountUtils {

    /**
     * Class.toString() gives "class " plus the qualified name, so log tags carry that prefix.
     */
    public static final String TAG = BankAccountUtils.class.toString();
    /**
     * buildFunctionTypeList adds entries in this order, not in numeric order, and only for codes
     * present in the driver's functions.
     */
    public static final int[] FUNCTION_TYPE_ORDER = {0, 2, 1, 4};

    /**
     * Upper bound depends on the variant: 22 for G, 25 for C, 18 otherwise; the lower bound is
     * always 1, so 0 and negatives are rejected.
     */
    public static boolean isValidFunctionType(int funcType) {
        if (AppEnvironment.isVariantG()) {
            return 1 <= funcType
                    && funcType <= 22;
        } else if (AppEnvironment.isVariantC()) {
            return 1 <= funcType
                    && funcType <= 25;
        } else {
            return 1 <= funcType
                    && funcType <= 18;
        }
    }

    public static String withFunctionPrefix(
            @NonNull Context context,
            String inString,
            ITransactionFunctionHolder functionHolder,
            int walletType) {
        // Wallet type 3 and function type 100 both mean no mode prefix; 100 is also the code
        // buildFunctionTypeList gives its "general" entry.
        if (walletType == 3) {
            return inString;
        }
        if (functionHolder == null) {
            return inString;
        }
        if (functionHolder.getFunctionType() == 100) {
            return inString;
        }
        String modeString = AppModeUtils.getModeTitle(context, functionHolder.getFunctionType());
        if (TextUtils.isEmpty(modeString)) {
            return inString;
        }
        // Example: mode title "Ride" and input "Earnings" give "Ride - Earnings".
        return modeString + " - " + inString;
    }

    /**
     * Same prefix rules as withFunctionPrefix, but the currency hint is appended on every path,
     * e.g. "Ride - Earnings (USD)", or "Earnings (USD)" when no prefix applies.
     */
    public static String buildFunctionTitle(
            @NonNull Context context,
            String inString,
            ITransactionFunctionHolder functionHolder,
            int walletType) {
        String modeString;
        String currencyHint;
        String currency = FormatUtils.getCurrencyCode();
        if (!TextUtils.isEmpty(currency)) {
            currencyHint = " (" + currency + ")";
        } else {
            currencyHint = "";
        }

        if (walletType == 3) {
            return inString + currencyHint;
        }
        if (functionHolder == null) {
            return inString + currencyHint;
        }
        if (functionHolder.getFunctionType() == 100) {
            return inString + currencyHint;
        }
        modeString = AppModeUtils.getModeTitle(context, functionHolder.getFunctionType());
        if (TextUtils.isEmpty(modeString)) {
            return inString + currencyHint;
        }
        return modeString + " - " + inString + currencyHint;
    }

    public static boolean needShowTransactionFeeTip(int type, long mills) {
        // The map holds the last time the tip of each type was closed, as written by
        // setTransactionFeeTipCloseTime.
        Map<Integer, Long> data = getLastCloseTransactionFeeMills();
        if (data == null) {
            Logger2.info(TAG + " needShowTransactionFeeTip", "LastCloseTransactionFeeMillsMap is null");
            // With no stored map at all, every type's tip is shown.
            return true;
        }
        // Shows the tip when this type was never closed or was closed before mills; stored 1000
        // and mills 2000 gives true, stored 2000 and mills 2000 gives false.
        return data.get(type) == null || data.get(type) < mills;
    }

    /**
     * Moves one active account to the front: the stored default if it is active, else the first
     * active one. The chosen item is removed from the caller's list, so the list must be mutable
     * and is changed in place.
     */
    @NonNull
    public static List<BankAccountBean> prioritizeDefaultAccount(@Nullable List<BankAccountBean> list) {
        if (StringCheckUtil.isCollectionEmpty(list)) {
            return Collections.emptyList();
        }
        long defaultId = AppSettings.getLatestWithdrawBankAccountId();
        int idIndex = -1, bindIndex = -1;
        BankAccountBean item;
        // Example: [A status 1, B status 3 id 5, C status 4 id 9] with default 9: A is skipped, B
        // sets bindIndex 1, C matches and breaks, so the result is [C, A, B].
        for (int index = 0; index < list.size(); index++) {
            item = list.get(index);
            if (!isBindingActive(item.getBindStatus())) {
                continue;
            }
            if (item.getBankAccountId() == defaultId) {
                idIndex = index;
                break;
            }
            if (bindIndex == -1) {
                bindIndex = index;
            }
        }
        // A matching default wins over the first active account found earlier.
        if (idIndex >= 0) {
            bindIndex = idIndex;
        }

        if (bindIndex < 0) {
            // No active account: the same list instance comes back in its original order.
            return list;
        }
        List<BankAccountBean> result = new ArrayList<>();
        item = list.remove(bindIndex);
        result.add(item);
        result.addAll(list);
        return result;
    }

    public static void setTransactionFeeTipCloseTime(int type, long mills) {
        Map<Integer, Long> data = getLastCloseTransactionFeeMills();
        if (data == null) {
            // A fresh map is started when nothing could be read, so earlier entries are lost only
            // if the stored JSON did not parse.
            data = new HashMap<>();
            Logger2.info(TAG + " setTransactionFeeTipCloseTime", "LastCloseTransactionFeeMillsMap is null");
        }
        data.put(type, mills);
        // The whole map is rewritten on each call, so entries for other types stay as they were.
        AppSettings.setLastCloseTransactionFeeTipMills(JsonUtils.toJson(data));
    }

    public static void loadBankLogo(
            @NonNull Context context,
            @NonNull ImageView imageView,
            @NonNull BankAccountBean item) {
        Object res;
        // A server icon URL takes precedence; without one, variant C always uses the common logo
        // regardless of bank code.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            res = item.getIconUrl();
        } else {
            res = getBankLogoRes(item.getBankCode());
            if (AppEnvironment.isVariantC()) {
                res = WalletDrawables.ic_bank_logo_common;
            }
        }
        // The common logo is shown as the placeholder while the image loads.
        Glide.with(context).load(res).placeholder(WalletDrawables.ic_bank_logo_common).into(imageView);
    }

    /**
     * Returns the currency code in parentheses with a leading space, the same format
     * buildFunctionTitle appends, or "" when no code is set.
     */
    public static String getTimezoneSuffix() {
        String currencyCode = FormatUtils.getCurrencyCode();
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        return " (" + currencyCode + ")";
    }

    public static boolean isBankAccountEditable() {
        // Blocks bank-account edits for defaultExpireMillis after a PIN change; a negative delta,
        // such as a server time earlier than the stored time, does not block.
        long delta = NetClient.getServerTime()
                - AppSettings.getLastChangePinMillis();
        if (0L <= delta && delta < WalletTitles.defaultExpireMillis) {
            // Showing the toast is a side effect of the check itself, so callers need not show
            // their own message.
            ToastUtils.showShortToast(WalletStringIds.wallet_msg_cannot_edit_bank_account);
            return false;
        }
        return true;
    }

    public static boolean isPinEditable() {
        // Mirror of isBankAccountEditable: PIN edits are blocked for defaultCacheMillis after a
        // bank-account change.
        long delta = NetClient.getServerTime()
                - AppSettings.getLastChangeBankAccountMillis();
        if (0L <= delta && delta < WalletTitles.defaultCacheMillis) {
            ToastUtils.showShortToast(WalletStringIds.wallet_msg_cannot_edit_pin);
            return false;
        }
        return true;
    }

    // HMAC-SHA256 of the input, keyed with the input itself, as hex
    @Nullable
    public static String encryptString(@NonNull String string) {
        // Empty input gives null, as does any failure while hashing, which is logged as fatal.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        ByteString bytes = ByteString.encodeUtf8(string);
        try {
            return bytes.hmacSha256(bytes).hex();
        } catch (Throwable e) {
            LegacyLogUtils.logFatal("encrypt error: " + e);
        }
        return null;
    }

    @Nullable
    public static int[] parseIntArray(String json) {
        // Expects a bracketed list such as "[1, 2, 3]": spaces are removed, the first and last
        // characters are dropped, giving "1,2,3", which is split into {1, 2, 3}.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        json = json.replace(" ", "");
        json = json.substring(1, json.length() - 1);
        // "[]" ends up empty here and yields null rather than an empty array.
        if (json.length() == 0) {
            return null;
        }
        String[] items = json.split(",");
        for (String item : items) {
            // Any item that is not a plain integer throws NumberFormatException out of this
            // method.
            list.add(Integer.valueOf(item));
        }
        return Ints.toArray(list);
    }

    @NonNull
    public static String maskName(@Nullable String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        // Splits on single spaces: "Ann Lee Tan" becomes "Ann ***"; a one-word name is returned
        // unchanged.
        String[] names = name.split(" ");
        if (names.length > 1) {
            name = names[0] + " ***";
        }
        return name;
    }

    @DrawableRes
    public static int getBankCardBgColor(int bankCode) {
        switch (bankCode) {
            case 1000:
                return WalletColorRes.bank_bca_card_bg_color;
            case 1003:
                return WalletColorRes.bank_bri_card_bg_color;
            case 1001:
                return WalletColorRes.bank_mandiri_card_bg_color;
            case 1004:
                return WalletColorRes.bank_sea_card_bg_color;
            case 2012:
                return WalletColorRes.bank_uob_card_bg_color;
            default:
                return WalletColorRes.bank_common_card_bg_color;
        }
    }

    @NonNull
    public static String maskBankAccount(@Nullable String account) {
        // An empty account still produces a masked string, "******  ****", with two spaces after
        // the stars.
        if (TextUtils.isEmpty(account)) {
            account = "****";
        }
        account = "******  " + account;
        return account;
    }

    @NonNull
    public static String maskShortSecret(@Nullable String secret) {
        // Same pattern as maskBankAccount with a shorter prefix: "42" becomes "*** 42", empty
        // becomes "*** ****".
        if (TextUtils.isEmpty(secret)) {
            secret = "****";
        }
        secret = "*** " + secret;
        return secret;
    }

    @DrawableRes
    public static int getBankLogoBg(int bankCode) {
        switch (bankCode) {
            case 1000:
                return WalletDrawables.bg_bank_logo_bca;
            case 1003:
                return WalletDrawables.bg_bank_logo_bri;
            case 1001:
                return WalletDrawables.bg_bank_logo_mandiri;
            case 1004:
                return WalletDrawables.bg_bank_logo_seabank;
            case 2012:
                return WalletDrawables.bg_bank_logo_uob;
            default:
                return WalletDrawables.bg_bank_logo_common;
        }
    }

    @NonNull
    public static String getBankBriefName(@NonNull Context context, int bankCode) {
        String name = "";
        switch (bankCode) {
            case 1000:
                name = context.getString(WalletStringIds.bank_name_bca_brief);
                break;
            case 2012:
                name = context.getString(WalletStringIds.bank_name_uob_brief);
                break;
            case 1004:
                name = context.getString(WalletStringIds.bank_name_seabank_brief);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Exactly the three codes that have brief names in getBankBriefName and their own logos in
     * getBankLogoRes.
     */
    public static boolean isMajorBank(int bankCode) {
        return bankCode == 1000
                || bankCode == 1004
                || bankCode == 2012;
    }

    @DrawableRes
    public static int getBankLogoRes(int bankCode) {
        switch (bankCode) {
            case 1000:
                return WalletDrawables.ic_bank_logo_bca;
            case 1004:
                return WalletDrawables.ic_bank_logo_seabank;
            case 2012:
                return WalletDrawables.ic_bank_logo_uob;
            default:
                return WalletDrawables.ic_bank_logo_common;
        }
    }

    public static boolean isInitialMatch(int code, String fullName) {
        // An empty name never matches, even for code 35, although getInitialCode returns 35 for
        // empty names.
        if (TextUtils.isEmpty(fullName)) {
            return false;
        }
        return code == getInitialCode(fullName);
    }

    public static int getInitialCode(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            // '#'
            return 35;
        }
        // The first character is upper-cased with the root locale and returned as its char code,
        // e.g. "bank" gives 'B', which is 66.
        return fullName.substring(0, 1).toUpperCase(Locale.ROOT).charAt(0);
    }

    @Nullable
    public static String maskLeadingChars(String src, @IntRange(from = 0) int count) {
        // Stars all but the last count characters: "123456789" with count 4 gives "*****6789".
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        // Strings no longer than count are returned unmasked, and count 0 stars every character.
        if (src.length() <= count) {
            return src;
        }
        StringBuilder builder = new StringBuilder();
        char c;
        int len = src.length();
        for (int index = 0; index < len; index++) {
            if (index < len - count) {
                c = '*';
            } else {
                c = src.charAt(index);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static Map<Integer, Long> getLastCloseTransactionFeeMills() {
        // A TypeToken keeps the generic Map<Integer, Long> type for JSON parsing.
        Type type = new TypeToken<Map<Integer, Long>>() {
        }.getType();
        String cacheString = AppSettings.getLastCloseTransactionFeeTipMills();
        Logger2.info(TAG + " getLastCloseTransactionFeeMills", "LastCloseTransactionFeeMillsMap is" + cacheString);
        // Callers treat a null result as no stored data.
        return JsonUtils.fromJson(cacheString, type);
    }

    /**
     * Same selection as prioritizeDefaultAccount, but accounts must also pass isBankSupported, and
     * the account itself is returned without changing the list; null when none qualifies.
     */
    @Nullable
    public static BankAccountBean findDefaultBankAccount(
            @Nullable List<BankAccountBean> list,
            @Nullable List<BankInfoBean> supportedBankInfo) {
        if (StringCheckUtil.isCollectionEmpty(list)) {
            return null;
        }
        long defaultId = AppSettings.getLatestWithdrawBankAccountId();
        int idIndex = -1, bindIndex = -1, index;
        BankAccountBean item;
        for (index = 0; index < list.size(); index++) {
            item = list.get(index);
            if (!isBindingActive(item.getBindStatus())) {
                continue;
            }
            if (!isBankSupported(item, supportedBankInfo)) {
                continue;
            }
            if (item.getBankAccountId() == defaultId) {
                idIndex = index;
                break;
            }
            if (bindIndex == -1) {
                bindIndex = index;
            }
        }

        if (idIndex >= 0) {
            bindIndex = idIndex;
        }

        if (bindIndex < 0) {
            return null;
        }
        return list.get(bindIndex);
    }

    @NonNull
    public static String formatAmountWithSign(double inNumber, boolean plus, boolean currency) {
        StringBuilder builder = new StringBuilder();
        // Negative amounts always get "- "; positive ones get "+ " only when plus is set; zero
        // gets no sign.
        if (inNumber < 0) {
            builder.append("- ");
        } else if (inNumber > 0 && plus) {
            builder.append("+ ");
        }
        // With no decimal places configured, the value is cast to int before formatting, which
        // truncates toward zero: -12.7 is shown as "- " followed by the formatting of 12.
        if (CDiffManager.getInstance().getDiff(IWalletDiff.class).getMoneyDecimalLength() > 0) {
            builder.append(FormatUtils.formatAmountTwoDecimals(Math.abs(inNumber), false));
        } else {
            builder.append(FormatUtils.formatAmountTwoDecimals(Math.abs((int) inNumber), false));
        }
        if (currency) {
            String currencyCode = FormatUtils.getCurrencyCode();
            if (!TextUtils.isEmpty(currencyCode)) {
                builder.append(" ").append(currencyCode);
            }
        }
        return builder.toString();
    }

    public static String buildTransactionTitle(
            @NonNull Context context,
            @NonNull TransactionBriefBean item,
            int walletType) {
        int type = item.getType();
        // The short form of the type name is requested only for type 2; type 1 then gets the trip
        // suffix appended.
        String title = getTransactionTypeName(context, type, type == 2);
        if (type == 1) {
            title = title + " " + item.getTripSuffix();
        }
        // The transaction item itself supplies the function type for the prefix.
        return withFunctionPrefix(context, title, item, walletType);
    }

    @NonNull
    public static List<ConfigType> getConfigTypes(@NonNull Context context, int remove) {
        return getWalletDiffFactory().getDeductionConfigs(context, remove);
    }

    @NonNull
    public static WalletDiffProvider getWalletDiffFactory() {
        if (AppEnvironment.isVariantG()) {
            return new SalaryWalletDiff();
        } else if (AppEnvironment.isVariantF()) {
            return new ServiceFeeWalletDiff();
        } else if (AppEnvironment.isVariantC()) {
            return new DefaultWalletDiff();
        } else {
            return new DefaultWalletDiff();
        }
    }

    @NonNull
    public static List<ConfigType> buildFunctionTypeList(
            @NonNull Context context,
            SparseArray<DriverFunctionBean> functions) {
        // The "general" entry with code 100 is always first, even when functions is null.
        List<ConfigType> list = new ArrayList<>();
        list.add(new ConfigType(100, context.getString(WalletStringIds.general)));
        if (functions == null) {
            return list;
        }
        for (int code : FUNCTION_TYPE_ORDER) {
            if (functions.indexOfKey(code) < 0) {
                continue;
            }
            list.add(new ConfigType(code, AppModeUtils.getModeTitle(context, code)));
        }
        return list;
    }

    @NonNull
    public static List<ConfigType> buildFilteredConfigTypes(
            @NonNull Context context,
            int walletType,
            SparseArray<DriverFunctionBean> functionBeanArray,
            int groupType) {
        return getWalletDiffFactory().getRoleConfigs(context, walletType, functionBeanArray, groupType);
    }

    @NonNull
    public static String getTransactionTypeName(@NonNull Context context, int type, boolean small) {
        return WalletTitles.getTitle(context, type, small);
    }

    @NonNull
    public static List<ConfigType> getWithdrawTypes(@NonNull Context context, int walletType) {
        List<ConfigType> list = new ArrayList<>();
        // Only wallet type 3 has withdraw filters, codes 4 and 5; every other type gets an empty
        // list.
        if (walletType != 3) {
            return list;
        }
        list.add(new ConfigType(4, context.getString(WalletStringIds.title_withdraw)));
        list.add(new ConfigType(5, context.getString(WalletStringIds.title_top_up_offline)));
        return list;
    }

    public static boolean hasUnlinkedBankInfo(
            @Nullable List<BankAccountBean> accounts,
            @Nullable List<BankInfoBean> bankInfos) {
        // Outside variant C, or when either list is empty, this reports false.
        if (!AppEnvironment.isVariantC()) {
            return false;
        }
        if (StringCheckUtil.isCollectionEmpty(accounts) || StringCheckUtil.isCollectionEmpty(bankInfos)) {
            return false;
        }
        boolean found;
        List<Integer> codes = new ArrayList<>();
        for (BankInfoBean bankInfo : bankInfos) {
            codes.add(bankInfo.getBankCode());
        }
        // Returns true only when no account's bank code appears among the supported codes; one
        // supported account is enough to return false.
        for (BankAccountBean account : accounts) {
            found = codes.contains(account.getBankCode());
            if (found) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBankSupported(
            @NonNull BankAccountBean account,
            @Nullable List<BankInfoBean> bankInfos) {
        // Outside variant C every bank counts as supported; inside it, an empty supported list
        // rejects every account.
        if (!AppEnvironment.isVariantC()) {
            return true;
        }
        if (StringCheckUtil.isCollectionEmpty(bankInfos)) {
            return false;
        }
        List<Integer> codes = new ArrayList<>();
        for (BankInfoBean bankInfo : bankInfos) {
            codes.add(bankInfo.getBankCode());
        }
        return codes.contains(account.getBankCode());
    }

    public static boolean isDisplayableFunctionType(int functionType) {
        // Codes 4, 6, 7, 10, 20, 21 and 22 are hidden; every other code, including out-of-range
        // ones, is displayable.
        switch (functionType) {
            case 4:
            case 6:
            case 7:
            case 10:
            case 20:
            case 21:
            case 22:
                return false;
            default:
                return true;
        }
    }

    public static boolean isBindingActive(int bindingStatus) {
        // Only statuses 3 and 4 count as active; both account selectors skip accounts with any
        // other status.
        return bindingStatus == 3
                || bindingStatus == 4;
    }
}
