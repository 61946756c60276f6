/*
 * Country-specific IAppDiff implementation in which each annotated override carries a
 * @CountrySupport naming country codes from IDiffValues, reachable here because IAppDiff extends
 * that interface. Most results are fixed constants. The ShopeePay and payment settlement checks
 * read the ConfigManager, GreyScaleManager and AccountManager singletons on every call, so their
 * answers can change at runtime. The unannotated overrides delegate to AppDiffDefaults.
 * setChatHintText builds a hint with two clickable spans wired to the ChatViewCallback.
 */
package com.dalveren.spx.base.diff;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.im.view.ChatViewCallback;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;

public class CountryAppDiff implements IAppDiff {

    /**
     * Value returned by isPhotoMandatory for VN, against 1 in DefaultAppDiff.
     */
    public static final int TWO = 2;
    /**
     * This equals TH (3), and SUPPORT_SPP_SETTLEMENT_COUNTRY_ID equals ID (1). The
     * supportShopeePayDeliverySettlement annotation therefore lists the same codes as {TH, ID}.
     */
    public static final int SUPPORT_SPP_COUNTRY_TH = 3;
    public static final int SUPPORT_SPP_SETTLEMENT_COUNTRY_ID = 1;

    /**
     * Photo mandatory mode for VN
     */
    @Override
    @CountrySupport(supportCountries = VN)
    public int isPhotoMandatory() {
        return TWO;
    }

    /**
     * Freelancer terms title for VN
     */
    @Override
    @CountrySupport(supportCountries = VN)
    public int getFreelancerTermsTitle() {
        return StringResourceIds.freelancer_terms_vn_title;
    }

    @Override
    @CountrySupport(supportCountries = VN)
    public boolean isShowAgreementBeforeNavigateToGoogleMap() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        VN,
        TH
    })
    public boolean showPrivacyPolicy() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        MY,
        PH,
        SG,
        TW,
        VN,
        TW_TALLY
    })
    public boolean supportLastMileSortCode() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = VN)
    public boolean isAddFreelanceTerms() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = VN)
    public boolean isConfigureDeliveryDefaultProofRuleList() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        ID,
        MY,
        SG,
        TW,
        BR,
        BR_SLPS,
        MX,
        MX_SLPS,
        TW_TALLY
    })
    public boolean supportWhatsAppShare() {
        return true;
    }

    /**
     * Returns false for the listed countries, the opposite of DefaultAppDiff, which returns true.
     */
    @Override
    @CountrySupport(supportCountries = {
        TW,
        BR,
        MX,
        TW_TALLY
    })
    public boolean isSupportGroupFunction() {
        return false;
    }

    @Override
    @CountrySupport(supportCountries = {
        ID,
        PH,
        SG,
        VN,
        BR,
        MX
    })
    public boolean supportTicketSystem() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        MX,
        MX_SLPS,
        BR,
        BR_SLPS,
        ID,
        MY,
        PH,
        SG,
        TH,
        TW,
        VN,
        TW_TALLY
    })
    public boolean supportCodTicket() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        ID,
        MY
    })
    public boolean supportCorrectAddress() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
        ID,
        MY,
        TH,
        PH,
        VN,
        SG
    })
    public boolean supportPickupCallLog() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {
            TW,
            TW_TALLY
    })
    public boolean supportReturnToServicePoint() {
        return true;
    }

    /**
     * Returns 1 for the listed countries, whereas DefaultAppDiff returns 0.
     */
    @Override
    @CountrySupport(supportCountries = {
            MY,
            TH,
            PH
    })
    public int needDriverSignatureForPickup() {
        return 1;
    }

    /**
     * support shopeepay precollect
     */
    @Override
    @CountrySupport(supportCountries = TH)
    public boolean supportShopeePayPickupCollect() {
        // All three checks must hold. Because && short-circuits, GreyScaleManager is consulted
        // only when the config flag is on, and AccountManager only when both earlier checks pass.
        return ConfigManager.getInstance().isPickupCollectFeeEnabled()
                && GreyScaleManager.getInstance().isFunctionSupported("pickup_collect_asf_via_shopeepay")
                && AccountManager.getInstance().isFunctionTypeTwo();
    }

    /**
     * support shopeepay withdrawal(postcollect)
     */
    @Override
    @CountrySupport(supportCountries = TH)
    public boolean supportShopeePayPickupSettle() {
        // Same three-step gate as supportShopeePayPickupCollect, but it uses the settle config
        // flag and the pickup_settle grey-scale function name.
        return ConfigManager.getInstance().isPickupSettleFeeEnabled()
                && GreyScaleManager.getInstance().isFunctionSupported("pickup_settle_asf_via_shopeepay")
                && AccountManager.getInstance().isFunctionTypeTwo();
    }

    /**
     * support shopeepay delivery settlement
     */
    @Override
    @CountrySupport(supportCountries = {
        SUPPORT_SPP_COUNTRY_TH,
        SUPPORT_SPP_SETTLEMENT_COUNTRY_ID
    })
    public boolean supportShopeePayDeliverySettlement() {
        // Requires the return-hold config flag, the use_spp_settlement grey-scale function and a
        // delivery account, evaluated left to right and stopping at the first false.
        return ConfigManager.getInstance().isReturnHoldEnabled()
                && GreyScaleManager.getInstance().isFunctionSupported("use_spp_settlement")
                && AccountManager.getInstance().isDeliveryFunction();
    }


    /************************Shopee Payment Settlement  start*******************/

    /**
     * support shopee payment settlement
     */
    @Override
    @CountrySupport(supportCountries = VN)
    public boolean supportShopeePaymentSettlement() {
        // Passes a fixed 0 to isDeliveryCollectEnabled, whereas DefaultAppDiff passes the
        // account's function type. The config call is skipped when the account is not a delivery
        // one.
        return AccountManager.getInstance().isDeliveryFunction()
                && ConfigManager.getInstance().isDeliveryCollectEnabled(0);
    }
    /************************Shopee Payment Settlement  end*******************/

    @Override
    @CountrySupport(supportCountries = {SG})
    public boolean supportNewMultipleParcels() {
        return true;
    }

    /**
     * Returns false for these countries, whereas DefaultAppDiff returns true unless
     * EnvManager.isNewlandDevice is set.
     */
    @Override
    @CountrySupport(supportCountries = {
        TW,
        BR_SLPS,
        MX_SLPS
    })
    public boolean supportPerformance() {
        return false;
    }

    @Override
    public boolean supportPerformanceGrade() {
        // Delegates to AppDiffDefaults, which returns false.
        return AppDiffDefaults.supportPerformanceGrade(this);
    }

    @Override
    @CountrySupport(supportCountries = {TH})
    public boolean supportPromptPay(int channelType, boolean promptPayEnable) {
        // Both arguments go straight to ConfigManager. DefaultAppDiff instead returns false
        // through AppDiffDefaults whatever the arguments are.
        return ConfigManager.getInstance().isChannelEnabledFlag(channelType, promptPayEnable);
    }

    /**
     * Settings Service Point page
     */
    @Override
    @CountrySupport(supportCountries = {
            TW,
            TW_TALLY
    })
    public boolean supportServicePoint() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = ID)
    public boolean isID() {
        return true;
    }

    /**
     * set chat hint Text
     * @param context
     * @param textView
     * @param callback
     */
    @CountrySupport(supportCountries = {PH})
    @Override
    public void setChatHintText(@NonNull Context context, @NonNull TextView textView,ChatViewCallback callback) {
        // Formats chat_hint_call_message with the call and message texts, then gives each its own
        // blue clickable span. The call text triggers onShow and the message text triggers onHide;
        // with a null callback, taps do nothing.
        String makeCall = context.getString(StringResourceIds.make_call);
        String chatCall = context.getString(StringResourceIds.send_message);
        String chatHint = context.getString(StringResourceIds.chat_hint_call_message,makeCall,chatCall);
        SpannableString str = new SpannableString(chatHint);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(callback!=null){
                    callback.onShow();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文本的颜色
                ds.setColor(ContextCompat.getColor(context, ColorRes2.blue));

            }
        };

        ClickableSpan clickableMessageSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(callback!=null){
                    callback.onHide();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文本的颜色
                ds.setColor(ContextCompat.getColor(context, ColorRes2.blue));

            }
        };

        // Each span covers exactly its word, from indexOf to indexOf plus length; for example, a
        // 7-character message text found at index 20 spans [20, 27). Only the first occurrence is
        // marked, and a missing word makes indexOf -1, so setSpan throws.
        str.setSpan(clickableMessageSpan,
                chatHint.indexOf(chatCall),
                chatHint.indexOf(chatCall)+chatCall.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(clickableSpan,
            chatHint.indexOf(makeCall),
            chatHint.indexOf(makeCall)+makeCall.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(str);

    }

    @Override
    @CountrySupport(supportCountries = {BR, BR_SLPS})
    public boolean supportAutoLogout() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = ID)
    public boolean supportBannerNotification() {
        return true;
    }

    /**
     * Not declared in IAppDiff, so a caller holding an IAppDiff reference cannot reach it without
     * a cast.
     */
    @CountrySupport(supportCountries = {ID})
    public boolean supportEarnings() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = BR)
    public boolean supportExchangePoint() {
        return true;
    }

    /**
     * Returns false for SG, TW and TW_TALLY, whereas DefaultAppDiff returns true.
     */
    @CountrySupport(supportCountries = {SG, TW, TW_TALLY})
    @Override public boolean supportFreelancerScanTask() {
        return false;
    }

    @Override
    public boolean supportHideWaterLabels() {
        // Delegates to AppDiffDefaults, which returns true.
        return AppDiffDefaults.supportHideWaterLabels(this);
    }

    @Override
    public boolean supportNewRecordGeo() {
        // Delegates to AppDiffDefaults, which returns true.
        return AppDiffDefaults.supportNewRecordGeo(this);
    }

    @CountrySupport(supportCountries = {TW, TW_TALLY})
    @Override public String getDateFormatPattern() {
        // Year-first pattern for the TW codes; DefaultAppDiff uses the day-first dd-MM-yyyy HH:mm.
        return "yyyy-MM-dd HH:mm";
    }
}
