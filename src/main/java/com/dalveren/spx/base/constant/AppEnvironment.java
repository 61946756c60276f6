/*
 * Holds the app's country environment as process-wide static state: envType selects one AppConfig
 * strategy, and the checks below answer either by testing which concrete config class envStrategy
 * is or by returning one of its methods' values. setEnvironment is the only method that switches
 * country. It rebuilds the strategy and then recomputes the time zone and number separators from
 * it. Until it runs, those fields keep their initial values: IndonesiaConfig, the device time
 * zone, and '.' and ','. Several checks combine the class tests into country sets, and some return
 * a fixed true or false.
 */
package com.dalveren.spx.base.constant;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.DiffManager;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.TextFormatter;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;

import java.util.List;
import java.util.TimeZone;

public class AppEnvironment {

    /**
     * Starts as IndonesiaConfig, which is what createEnvironment returns for the initial envType
     * of 1, and only setEnvironment replaces it. It is declared before the separator fields, so
     * their initialisers already see this config.
     */
    public static AppConfig envStrategy = new IndonesiaConfig();

    // The delivery screens' region checks, decided by the strategy like the checks below.
    /** The COD payment is asked for the total shipping fee (COD plus forward shipping fee). */
    public static boolean isTotalShippingFeeRegion() { return isVariantC(); }
    /** The buyer's recommended address shows where the address can be corrected. */
    public static boolean isRecommendAddressRegion() { return isCorrectAddressSupported(); }
    /** An order with a proof upload in progress counts as uploading in the managed regions. */
    public static boolean isPodUploadCheckRegion() { return isManagedEnv(); }
    /**
     * Both hidden checks are true under TaiwanConfig or TaiwanSecondaryConfig.
     */
    public static boolean isSwitchPayHiddenRegion() { return isVariantJOrK(); }
    public static boolean isExternalSwitchPayHiddenRegion() { return isVariantJOrK(); }
    /** The COD tag's mutual-check label (tag_id_mutual_check) is Indonesia's. */
    public static boolean isMutualCheckRegion() { return isVariantC(); }
    /**
     * The first-phone check holds under IndonesiaConfig and the second-phone check under
     * ThailandConfig.
     */
    public static boolean isFirstPhoneRegion() { return isVariantC(); }
    public static boolean isSecondPhoneRegion() { return isVariantI(); }
    public static boolean isTaskJourneyInfoEnabled() { return isManagedEnv(); }
    /** A last-mile (delivery function) driver, as SearchTicketOrderActivity decides it. */
    public static boolean isLastMile() { return AccountManager.getInstance().isDeliveryFunction(); }
    /**
     * Holds the device default until setEnvironment derives a zone from getGmtOffset, so before
     * that call it need not match envType.
     */
    public static TimeZone timeZone = TimeZone.getDefault();
    /**
     * The initial 1 matches no case in createEnvironment or getGmtOffset, so it takes their
     * default branches (IndonesiaConfig, +7).
     */
    public static int envType = 1;
    // Indonesia groups thousands with '.' and separates decimals with ','; the others do the opposite
    public static char thousandsSeparator = (AppEnvironment.isVariantC())?'.':',';
    /**
     * At class load these give '.' and ',', because envStrategy is already IndonesiaConfig;
     * setEnvironment recomputes both after swapping the strategy.
     */
    public static char decimalSeparator = (AppEnvironment.isVariantC())?',':'.';

    public static int getEnvType() {
        return envType;
    }

    /**
     * Returns a fresh config for each call, and only setEnvironment stores it. The value 1 and any
     * value outside 2 to 12 fall to IndonesiaConfig, so an unknown type selects Indonesia instead
     * of failing.
     */
    public static AppConfig createEnvironment() {
        switch (envType) {
            case 2:
                return new MalaysiaConfig();
            case 3:
                return new ThailandConfig();
            case 4:
                return new PhilippinesConfig();
            case 5:
                return new VietnamConfig();
            case 6:
                return new SingaporeConfig();
            case 7:
                return new TaiwanConfig();
            case 8:
                return new BrazilSlpsConfig();
            case 9:
                return new BrazilConfig();
            case 10:
                return new MexicoSlpsConfig();
            case 11:
                return new MexicoConfig();
            case 12:
                return new TaiwanSecondaryConfig();
            default:
                return new IndonesiaConfig();
        }
    }

    /**
     * True under SingaporeConfig, IndonesiaConfig or BrazilConfig.
     */
    public static boolean isHardwareVariant() {
        return isVariantH() || isVariantC() || isVariantA2();
    }

    /**
     * Covers the six configs Indonesia, Thailand, Malaysia, Philippines, Singapore and Vietnam.
     * isAnyExtendedVariant, isNonStandardEnv, isAnyVariantE and isAnyExtendedVariantFlag test the
     * same six in other orders, and isAnyExtendedVariantB and isManagedEnv add BrazilConfig.
     */
    public static boolean isAnyVariantC() {
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL();
    }

    public static boolean isVariantH(){
        return envStrategy instanceof SingaporeConfig;
    }

    /**
     * Passes the strategy's getSessionToken result through unchanged, like the other single-call
     * getters here, so their answers follow whichever config setEnvironment installed.
     */
    public static String getApiPrefix() {
        return envStrategy.getSessionToken();
    }

    public static boolean isNetworkReady() {
        return envStrategy.isPhoneVerified();
    }

    public static boolean isTrackingEnabled() {
        return envStrategy.isVerified();
    }

    public static boolean isPrimaryFeatureOn() {
        return envStrategy.isNotificationOn();
    }

    public static boolean isAnyExtendedVariantB() {
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL() || isVariantA2();
    }

    public static boolean isAnyExtendedVariant() {
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL();
    }

    // 应用程序的名字
    public static String getAppName(@NonNull Context context) {
        // The SLPS check runs first, so an SLPS config gets the SLPS name before the
        // TaiwanSecondaryConfig test for the tally name is reached; every other config gets the
        // default application name.
        int appNameRes;
        if (isSlpsDriver()) {
            appNameRes = StringResourceIds.app_name_slps_driver;
        } else if (isVariantK()) {
            appNameRes = StringResourceIds.app_name_tally_driver;
        } else {
            appNameRes = StringResourceIds.application_name;
        }

        return context.getString(appNameRes);
    }

    public static boolean isOfflineModeOn() {
        return envStrategy.isSandbox();
    }

    public static boolean isDefaultEnv() {
        return isVariantC();
    }

    public static boolean isAnyGroupVariant() {
        // True under IndonesiaConfig, PhilippinesConfig or MalaysiaConfig.
        return isVariantC() || isVariantG() || isVariantF();
    }

    public static boolean isMultiLanguageEnabled() {
        return envStrategy.isPrivacyAccepted();
    }

    public static boolean isGroupedVariant() {
        return isVariantG();
    }

    public static boolean isTrackingEnabledFlag() {
        return envStrategy.isOffline();
    }

    public static boolean isNonStandardEnv() {
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL();
    }

    /**
     * Tests the same configs as isVariantJOrK: TaiwanConfig or TaiwanSecondaryConfig.
     */
    public static boolean isVariantEOrF() {
        return isVariantJ() || isVariantK();
    }

    public static boolean isVariantJOrK() {
        return isVariantJ() || isVariantK();
    }

    public static boolean isExternalScanTag(String tag) {
        // The constant is the receiver, so a null tag gives false rather than throwing, and the
        // tag is compared only under the two Taiwan configs.
        return isVariantEOrF() && "tag_external_scan".equals(tag);
    }

    public static boolean isSecureFlowEnabled() {
        // Reduces to isDebug or not TaiwanConfig, so it is false only for TaiwanConfig in a build
        // where EnvManager.isDebug is false; Taiwan with isDebug true gives true.
        return (EnvManager.isDebug && isVariantJ()) || !isVariantJ();
    }

    public static boolean isEarningsSupported() {
        return envStrategy.supportEarnings();
    }

    public static boolean isSlpsEnv() {
        return isSlpsDriver();
    }

    public static boolean isSlpsDriver() {
        // Both SLPS configs, Brazil and Mexico, count here. isSlpsEnv, isNotSlps, isNotSlpsFlag
        // and isNeitherSlpsNorJ build on this check.
        return envStrategy instanceof BrazilSlpsConfig || envStrategy instanceof MexicoSlpsConfig;
    }

    public static boolean isLoggingEnabled() {
        return envStrategy.isTestMode();
    }

    public static boolean isNotVariantJ() {
        return !isVariantJ();
    }

    public static boolean isNotSlps() {
        return !isSlpsDriver();
    }

    public static boolean isNotSlpsFlag() {
        return !isSlpsDriver();
    }

    public static boolean isJEnvActive() {
        return isVariantJ();
    }

    public static boolean isNeitherSlpsNorJ() {
        return !isSlpsDriver() && !isVariantJ();
    }

    public static boolean isDriverOrVariantL() {
        // True under ThailandConfig or VietnamConfig.
        return isVariantI() || isVariantL();
    }

    public static boolean isVariantJ() {
        // True under TaiwanConfig; isVariantK tests TaiwanSecondaryConfig separately.
        return envStrategy instanceof TaiwanConfig;
    }

    @NonNull
    public static TimeZone getTimeZone() {
        // Not null: it starts as the device default, and setEnvironment assigns
        // TimeZone.getTimeZone's result, which falls back to GMT rather than null for an unknown
        // ID.
        return timeZone;
    }

    public static boolean isVariantK() {
        return envStrategy instanceof TaiwanSecondaryConfig;
    }

    public static boolean isLegacyEnv() {
        // True under Indonesia, Vietnam, Philippines and both Taiwan configs.
        return isVariantC() || isVariantL() || isVariantG() || isVariantJ() || isVariantK();
    }

    public static boolean isPlainEnv() {
        // Excludes both SLPS configs, VietnamConfig and MalaysiaConfig; every other config passes.
        return !isSlpsDriver() && !isVariantL() && !isVariantF();
    }

    public static boolean isAnyVariantE() {
        return isVariantC() || isVariantF() || isVariantI() || isVariantL() || isVariantG() || isVariantH();
    }

    public static String getPlatformTag() {
        return envStrategy.getLocale();
    }

    public static String getEncodedPlatformTag() {
        // Encodes the strategy's getLocale value; WorkFlowUrls builds its host names from this
        // result.
        return PlatformTagEncoder.INSTANCE.encode(getPlatformTag());
    }

    public static String getRegionCode() {
        return envStrategy.getVersionName();
    }

    public static String getRegionName() {
        return envStrategy.getToken();
    }

    public static boolean isLegacyStub() {
        return isVariantH();
    }

    public static int getMaxRetries() {
        return envStrategy.getMaxRetry();
    }

    @NonNull
    public static List<String> getConfigValues() {
        return envStrategy.getPermissions();
    }

    @NonNull
    public static String resolveLocalizedText(String text) {
        // Normalises before testing, so text that TextFormatter reduces to empty returns ""
        // without asking the strategy. TextUtils.isEmpty also treats null as empty.
        text = TextFormatter.normalize(text);
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return envStrategy.getTranslation(text);
        }
    }

    @NonNull
    public static String getBaseDomain(int regionCode) {
        if(regionCode == 3){
            // Only code 3 consults the strategy (its getUserId value); any other code returns the
            // fixed address below.
            return envStrategy.getUserId();
        }
        return "https://df.infra.test.example";
    }

    // Offset from GMT in hours for the current environment type
    @NonNull
    public static String getGmtOffset() {
        // Returns whole hours without minutes, and setEnvironment appends ":00", so envType 8
        // becomes "GMT-3:00". Unlisted types, including the initial 1, take +7.
        switch (envType) {
            case 2:
            case 4:
                return "+8";
            case 6:
            case 7:
            case 12:
                return "+8";
            case 3:
            case 5:
                return "+7";
            case 8:
            case 9:
                return "-3";
            case 10:
            case 11:
                return "-6";
            default:
                return "+7";
        }
    }

    @NonNull
    public static String getBaseUrl() {
        return envStrategy.getCountryCode();
    }

    public static boolean isRemoteFlagSet() {
        return envStrategy.isRefreshing();
    }

    public static boolean isRemoteAndVariantI() {
        // Needs both the strategy's isDebugMode and ThailandConfig; isParcelSizeConfigEnabled
        // depends on this check.
        return isRemoteConfigOn() && isVariantI();
    }

    /** The COD and ASF tags follow the payment method where external sellers are supported. */
    public static boolean isPaymentMethodCheckEnabled() {
        // Ignores envStrategy and instead asks DiffManager for the SellerPolicy implementation.
        return DiffManager.getInstance().get(SellerPolicy.class).supportExternalSeller();
    }

    /** The cash option's grey icon, as pickup's payment options pick it. */
    public static boolean useGrayCashIcon() {
        return isVariantI();
    }

    public static boolean isVariantI(){
        return envStrategy instanceof ThailandConfig;
    }

    public static boolean isDriverFunctionDefault() {
        // Short-circuit: AccountManager is queried only under ThailandConfig.
        return isVariantI() && (AccountManager.getInstance().getFunctionType() == 0);
    }

    public static boolean isRemoteConfigOn() {
        return envStrategy.isDebugMode();
    }

    public static boolean isCorrectAddressSupported() {
        return envStrategy.supportCorrectAddress();
    }

    public static boolean isCodTicketSupported() {
        return envStrategy.supportCodTicket();
    }

    /**
     * isAlwaysOn, allowsAll and isEnabledAlways return true, and isLegacyStubFlag, isUnusedFlag
     * and isAlwaysOff return false, whatever environment is set.
     */
    public static boolean isAlwaysOn() {
        return true;
    }

    public static boolean isManagedEnv() {
        // Covers the six-country set plus BrazilConfig, the same set as isAnyExtendedVariantB.
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL() || isVariantA2();
    }

    @NonNull
    public static String getResourceText(int resId) {
        return envStrategy.getStatusName(resId);
    }

    public static boolean isAnyWideVariant() {
        // Covers Vietnam, Thailand, Philippines, Singapore, Brazil and Mexico; it leaves out
        // Indonesia, Malaysia, Taiwan and the SLPS configs.
        return isVariantL() || isVariantI() || isVariantG() || isVariantH() || isVariantA2() || isVariantD();
    }

    public static String getAppKey() {
        return envStrategy.getRegion();
    }

    public static String getRegionLabel(int param) {
        return envStrategy.getStatusText(param);
    }

    public static boolean isFeatureSEnabled() {
        return envStrategy.isFeatureEnabled();
    }

    public static boolean isVariantLStrict() {
        // Performs the same VietnamConfig test as isVariantL.
        return envStrategy instanceof VietnamConfig;
    }

    /** Special points (the points shown per function in points mode) are merged where points mode reads them: variant L. */
    public static boolean isSpecialPointsMergeEnabled() {
        return isVariantLStrict();
    }

    public static boolean isAnyNonDefaultOfC() {
        // Matches the six-country set without PhilippinesConfig.
        return isVariantC() || isVariantF() || isVariantI() || isVariantH() || isVariantL();
    }

    @NonNull
    public static String getLocaleCode() {
        // Gives "vn" only under VietnamConfig with a non-English language; otherwise it returns
        // LanguageUtils' language code unchanged, including English under Vietnam.
        return isVariantL() && LanguageUtils.isNotEnglish()?"vn":LanguageUtils.getLanguageCode();
    }

    public static boolean isVariantAEnabled() {
        return isVariantA2();
    }

    public static boolean isVariantAFlag() {
        return isVariantA2();
    }

    public static boolean isDefaultVariantFlag() {
        return isVariantC();
    }

    public static boolean isVariantA2() {
        return envStrategy instanceof BrazilConfig;
    }

    public static boolean isVariantD() {
        return envStrategy instanceof MexicoConfig;
    }

    public static String getDriverName() {
        // Follows the same order as getAppName: SLPS first, then TaiwanSecondaryConfig for the
        // tally name, else the courier name.
        return isSlpsDriver()?"SLPS Driver":isVariantK()?"TALLY Driver":"Courier Driver";
    }

    public static boolean isLegacyStubFlag() { return false; }

    public static void setEnvironment(int envType) {
        // envType must be stored first because createEnvironment and getGmtOffset both read it.
        // The separators come after the new strategy because isVariantC reads envStrategy. For
        // example, passing 8 yields BrazilSlpsConfig, GMT-3:00, ',' for thousands and '.' for
        // decimals.
        AppEnvironment.envType = envType;
        envStrategy = createEnvironment();
        timeZone = TimeZone.getTimeZone("GMT" + getGmtOffset() + ":00");
        thousandsSeparator =  (AppEnvironment.isVariantC())?'.':',';
        decimalSeparator = (AppEnvironment.isVariantC())?',':'.';
    }

    public static boolean isVariantL() {
        return envStrategy instanceof VietnamConfig;
    }

    public static boolean allowsAll() {
        return true;
    }

    public static boolean isJVariantOrDefault() {
        return isVariantJ();
    }

    public static boolean isAnyExtendedVariantFlag() {
        return isVariantC() || isVariantI() || isVariantF() || isVariantG() || isVariantH() || isVariantL();
    }

    public static boolean isVariantAOrD() {
        // True under BrazilConfig or MexicoConfig, but not their SLPS configs unless those are
        // subclasses.
        return isVariantA2() || isVariantD();
    }

    public static boolean isEnabledAlways() {
        return true;
    }

    public static boolean isVariantC() {
        // Checks the default strategy's class, so it is true from class load until setEnvironment
        // installs another config.
        return envStrategy instanceof IndonesiaConfig;
    }

    public static boolean isUnusedFlag() { return false; }

    public static boolean isAlwaysOff() { return false; }

    public static boolean isVariantF() {
        return envStrategy instanceof MalaysiaConfig;
    }

    public static boolean isDebugBuild() {
        // Returns the strategy's isLoggedIn result.
        return envStrategy.isLoggedIn();
    }

    public static boolean isVariantG() {
        return envStrategy instanceof PhilippinesConfig;
    }

    // Country features the drawer's menu (PersonalMenuRepo) offers; each screen is in this app.
    // The new geofence clock-in is off unless the grey-scale switch support_new_geofence_clock_in
    // turns it on, so the workforce and geofence check-in entries show by default.
    public static boolean supportTicketEnter() { return false; }
    public static boolean supportUploadPhoto() { return true; }
    public static boolean supportLeaveApplication() { return true; }
    public static boolean supportNewGeofenceClockIn() { return false; }
    public static boolean supportWorkforceCheckIn() { return true; }
    public static boolean supportGeofenceCheckIn() { return true; }
    public static boolean supportDriveReport() { return true; }
    public static boolean supportDeliveryGroup() { return true; }
    public static boolean supportOrderStatistics() { return true; }
    public static boolean supportPerformanceConfig() { return true; }
    public static boolean supportIncentives() { return true; }
    public static boolean supportMyIncentives() { return true; }
    public static boolean supportSprinterPickupHistory() { return true; }
    public static boolean supportWallet() { return true; }
    public static boolean supportCovidCenter() { return true; }
    public static boolean supportInvoiceValidation() { return true; }
    public static boolean supportPnrAppeal() { return true; }
    public static boolean supportHelpCenter() { return true; }
    public static boolean supportPrintMode() { return true; }
    /**
     * Both are fixed to false in every environment.
     */
    public static boolean hideTransfer() { return false; }
    public static boolean needFleetManagementSwitch() { return false; }

    /** The number input dialog's quick items: the strategy's list (getConfigValues). */
    @NonNull
    public static List<String> getFeatureList() {
        return getConfigValues();
    }

    /** The pickup task detail's direct scan flow, off in every country strategy here. */
    public static boolean isDirectScanMode() { return false; }

    /** The pickup parcel-size config is fetched (and cached) only where PickupConfigCacheManager's fetch asks the server. */
    public static boolean isParcelSizeConfigEnabled() { return isRemoteAndVariantI(); }

    /** The disabled stub flag (isLegacyStubFlag). */
    public static boolean isDisabledStub() { return isLegacyStubFlag(); }
}
