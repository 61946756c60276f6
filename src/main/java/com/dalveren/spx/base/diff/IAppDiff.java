package com.dalveren.spx.base.diff;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.ui.activity.im.view.ChatViewCallback;

public interface IAppDiff extends IDiffValues {

    /**
     * whether to add new record GEO
     */
    boolean supportNewRecordGeo();

    /**
     * Support exchange points
     */
    boolean supportExchangePoint();

    /**
     * whether to support freelancer scan out
     * default: true
     */
    boolean supportFreelancerScanTask();

    /**
     * Support banner notification
     */
    boolean supportBannerNotification();

    /**
     * Show privacy policy or not
     */
    boolean showPrivacyPolicy();

    boolean supportTicketSystem();

    /**
     * whether to hide water labels
     */
    default boolean supportHideWaterLabels() {
        // Default answer is true. Implementations need to override this only to return false.
        return AppDiffDefaults.supportHideWaterLabels(this);
    }

    /**
     * automatic logout
     */
    boolean supportAutoLogout();

    /**
     * Show the agreement before navigating to Google Maps
     */
    boolean isShowAgreementBeforeNavigateToGoogleMap();

    /**
     * default : false
     */
    boolean isAddFreelanceTerms();

    /**
     * freelancer terms title string resource.
     */
    int getFreelancerTermsTitle();

    /**
     * group function
     */
    boolean isSupportGroupFunction();

    boolean supportNewMultipleParcels();

    boolean supportCodTicket();

    boolean supportLastMileSortCode();

    boolean supportCorrectAddress();

    /**
     * An integer mode, not a flag: DefaultAppDiff returns 1 and VN returns 2.
     */
    int isPhotoMandatory();

    /**
     * The shown implementations return 0, or 1 for MY, TH and PH.
     */
    int needDriverSignatureForPickup();

    /**
     * support service point list
     */
    boolean supportServicePoint();

    /**
     * support return to service point
     */
    boolean supportReturnToServicePoint();

    boolean supportPickupCallLog();

    /**
     * True only from the ID override in CountryAppDiff.
     */
    boolean isID();

    /**
     * whether to open the graded function
     * @return default:false
     */
    boolean supportPerformanceGrade();

    /**
     * whether to add new Performance indicators
     */
    boolean supportPerformance();

    /**
     * support promptPay
     */
    boolean supportPromptPay(int channelType, boolean promptPayEnable);

    boolean isConfigureDeliveryDefaultProofRuleList();

    /**
     * support WhatsApp share
     */
    boolean supportWhatsAppShare();

    /**
     * support shopee payment settlement
     */
    boolean supportShopeePaymentSettlement();

    /**
     * set the chat hint text
     * @param context
     * @param textView
     * @param listener
     */
    void setChatHintText(@NonNull Context context, @NonNull TextView textView, ChatViewCallback listener);

    /**
     * shopeepay delivery settlement
     */
    boolean supportShopeePayDeliverySettlement();
    /**
     * shopeepay pickup collect func
     */
    boolean supportShopeePayPickupCollect();
    /**
     * shopeepay pickup withdrawal func
     */
    boolean supportShopeePayPickupSettle();

    /**
     * UI date format
     */
    String getDateFormatPattern();
}
