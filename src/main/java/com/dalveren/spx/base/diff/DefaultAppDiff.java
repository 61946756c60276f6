/*
 * Baseline IAppDiff implementation, marked @CountrySupport with no country list, and it returns
 * mostly fixed values. Several methods route through AppDiffDefaults or the IAppDiff default
 * method, so those results follow the shared helpers. supportPerformance reads EnvManager, and
 * supportShopeePaymentSettlement queries ConfigManager with the current account's function type.
 * CountryAppDiff supplies the per-country alternatives for the same methods.
 */
package com.dalveren.spx.base.diff;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.im.view.ChatViewCallback;
import com.dalveren.spx.base.utils.EnvManager;

@CountrySupport
public class DefaultAppDiff implements IAppDiff {

    /**
     * whether to add new record GEO
     */
    @Override
    public boolean supportNewRecordGeo() {
        return true;
    }

    @Override
    public boolean supportExchangePoint() {
        return false;
    }

    /**
     * whether to support freelancer scan out
     * default: true
     */
    @Override
    public boolean supportFreelancerScanTask() {
        return true;
    }

    /**
     * Support banner notification
     */
    @Override
    public boolean supportBannerNotification() {
        return false;
    }

    /**
     * Show privacy policy or not
     */
    @Override
    public boolean showPrivacyPolicy() {
        return false;
    }

    @Override
    public boolean supportTicketSystem() {
        return false;
    }

    @Override
    public boolean supportHideWaterLabels() {
        // Goes through the IAppDiff default, which calls AppDiffDefaults.supportHideWaterLabels
        // and yields true.
        return IAppDiff.super.supportHideWaterLabels();
    }

    /**
     * whether to automatically log out
     */
    @Override
    public boolean supportAutoLogout() {
        return false;
    }

    /**
     * Returns 0 here, against 1 in CountryAppDiff for MY, TH and PH.
     */
    @Override
    public int needDriverSignatureForPickup() {
        return 0;
    }

    /**
     * Settings Service Point
     */
    @Override
    public boolean supportServicePoint() {
        return false;
    }

    @Override
    public boolean supportReturnToServicePoint() {
        return false;
    }

    @Override
    public boolean supportNewMultipleParcels() {
        return false;
    }

    /**
     * GEO: Whether to support graded functions
     * default: false
     */
    @Override
    public boolean supportPerformanceGrade() {
        return false;
    }

    @Override
    public boolean isShowAgreementBeforeNavigateToGoogleMap() {
        return false;
    }

    /**
     * default : false
     */
    @Override
    public boolean isAddFreelanceTerms() {
        return false;
    }

    @Override
    public boolean isConfigureDeliveryDefaultProofRuleList() {
        return false;
    }

    /**
     * group function
     */
    @Override
    public boolean isSupportGroupFunction() {
        // True by default; CountryAppDiff returns false for TW, BR, MX and TW_TALLY.
        return true;
    }

    @Override
    public boolean supportCodTicket() {
        return false;
    }

    /**
     * Support route code
     */
    @Override
    public boolean supportLastMileSortCode() {
        return false;
    }

    @Override public boolean supportCorrectAddress() {
        return false;
    }

    @Override
    public int isPhotoMandatory() {
        // Returns 1 by default; CountryAppDiff returns 2 for VN.
        return 1;
    }

    @Override
    public boolean supportWhatsAppShare() {
        return false;
    }


    /**
     * Not declared in IAppDiff, so a caller cannot reach it through an IAppDiff reference without
     * a cast.
     */
    public boolean supportEarnings() {
        return false;
    }

    @Override
    public boolean supportPickupCallLog() {
        return false;
    }

    /**
     * whether to add new Performance indicators
     */
    @Override
    public boolean supportPerformance() {
        // False whenever EnvManager.isNewlandDevice is true and true otherwise; the flag is read
        // on each call.
        return !EnvManager.isNewlandDevice;
    }

    /**
     * Add prompt Pay feature
     */
    @Override
    public boolean supportPromptPay(int channelType,boolean promptPayEnable) {
        // AppDiffDefaults returns false whatever channelType and promptPayEnable are.
        return AppDiffDefaults.supportPromptPay(this, channelType, promptPayEnable);
    }

    @Override
    public void setChatHintText(@NonNull Context context, @NonNull TextView textView, ChatViewCallback listener) {
        // Uses the shared builder, whose single span runs from the make_call text to the end of
        // the hint.
        AppDiffDefaults.setChatHintText(this, context, textView, listener);
    }

    @Override public boolean supportShopeePaymentSettlement() {
        // Checks the delivery-collect config for the account's own function type. CountryAppDiff
        // instead passes 0 and first requires a delivery account.
        return ConfigManager.getInstance().isDeliveryCollectEnabled(AccountManager.getInstance().getFunctionType());
    }

    @Override public boolean isID() {
        return false;
    }

    @Override
    public boolean supportShopeePayDeliverySettlement() {
        return false;
    }

    @Override
    public boolean supportShopeePayPickupCollect() {
        return false;
    }

    @Override
    public boolean supportShopeePayPickupSettle() {
        return false;
    }

    @Override public int getFreelancerTermsTitle() {
        // Generic terms title resource; CountryAppDiff returns the VN title resource.
        return StringResourceIds.freelancer_terms_title;
    }

    @Override public String getDateFormatPattern() {
        // Day-first pattern; the TW codes use a year-first pattern in CountryAppDiff.
        return "dd-MM-yyyy HH:mm";
    }

}
