/*
 * Holds one on-hold reason in two forms: as parsed from JSON through the Gson field names, and as
 * a Room row in table on_onhold_reason. It hands that reason to proof-capture code through the
 * IProofRule methods. Most flags are int codes where 1 is ON_HOLD_MANDATORY, 0 ON_HOLD_OPTIONAL
 * and 2 ON_HOLD_SKP. isPhotoRequired, getPhotoOption and convertToProofFlag read the photo flag
 * through convertOnHoldFlag, which exchanges 0 and 2. toProofRuleItem and toTransferProofRuleItem
 * copy the signature, photo and remark settings into a new ProofRuleItem. Several methods first
 * ask PatchProxy and return its result instead whenever it reports isSupported.
 */
package com.dalveren.spx.base.bean.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.StringResourceIds;

import java.io.Serializable;

@Entity(tableName = "on_onhold_reason")
public class OnHoldReasonItem implements Serializable, IProofRule, GeneralCacheEntity {
    /**
     * Static, so every instance sees the same value; each PatchProxy.proxy call in this class
     * passes it along with that method's own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String COLUMN_TYPE = "type";
    /**
     * The on-hold encoding used by the flag fields. convertOnHoldFlag exchanges the 0 and 2 values
     * and keeps 1.
     */
    public static final int ON_HOLD_MANDATORY = 1;
    public static final int ON_HOLD_OPTIONAL = 0;
    public static final int ON_HOLD_SKP = 2;
    /**
     * Values for pickUpReasonType; isOnSiteReason tests the literal 2, which equals ON_SITE.
     */
    public static final int ON_SITE = 2;
    public static final int REMOTE = 1;

    /**
     * Room does not generate this key, so it must come from the data, and two items with the same
     * code map to the same row.
     */
    @ColumnInfo(name = "code")
    @PrimaryKey(autoGenerate = false)
    @SerializedName("code")
    public int code;

    @ColumnInfo(name = "display_code")
    @SerializedName("display_code")
    public String displayCode;

    /**
     * Stored in the on-hold encoding; convertToProofFlag swaps this flag and stationSignatureFlag
     * in place.
     */
    @ColumnInfo(name = "driver_signature_flag")
    @SerializedName("driver_signature_flag")
    public int driverSignatureFlag;

    @ColumnInfo(name = "english_description")
    @SerializedName("english_description")
    public String englishDescription;

    @ColumnInfo(name = "english_notification")
    @SerializedName("english_notification")
    public String englishNotification;

    @ColumnInfo(name = "english_photo_guide")
    @SerializedName("english_photo_guide")
    public String englishPhotoGuide;

    @ColumnInfo(name = "english_remark_guide")
    @SerializedName("english_remark_guide")
    public String englishRemarkGuide;

    @ColumnInfo(name = "local_description")
    @SerializedName("local_description")
    public String localDescription;

    @ColumnInfo(name = "local_notification")
    @SerializedName("local_notification")
    public String localNotification;

    @ColumnInfo(name = "local_photo_guide")
    @SerializedName("local_photo_guide")
    public String localPhotoGuide;

    @ColumnInfo(name = "local_remark_guide")
    @SerializedName("local_remark_guide")
    public String localRemarkGuide;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    public String name;

    @ColumnInfo(name = "need_collect_address")
    @SerializedName("need_collect_address")
    public int needCollectAddressFlag;

    @ColumnInfo(name = "photo_from_config")
    @SerializedName("photo_from_config")
    public int photoFromConfig;

    /**
     * May be 0 or negative. getMandatoryPhotoCount clamps a negative value to 0 and raises 0 to 1
     * when a photo is required.
     */
    @ColumnInfo(name = "photo_mandatory_num")
    @SerializedName("photo_mandatory_num")
    public int photoMandatoryNum;

    @ColumnInfo(name = "photo_overall_guideline_english")
    @SerializedName("photo_overall_guideline_english")
    public String photoOverallGuideLineEnglish;

    @ColumnInfo(name = "photo_overall_guideline_local")
    @SerializedName("photo_overall_guideline_local")
    public String photoOverallGuideLineLocal;

    /**
     * Kept in the on-hold encoding; isPhotoRequired and getPhotoOption read it through
     * convertOnHoldFlag rather than directly.
     */
    @ColumnInfo(name = "photo_required_flag")
    @SerializedName("photo_required_flag")
    public int photoRequiredFlag;

    /**
     * isOnSiteReason treats 2 as on-site; REMOTE and ON_SITE list the values 1 and 2.
     */
    @ColumnInfo(name = "pickup_reason_type")
    @SerializedName("pickup_reason_type")
    public int pickUpReasonType;

    @ColumnInfo(name = "pickup_started")
    @SerializedName("pickup_started")
    public int pickupStarted;

    @ColumnInfo(name = "need_prefill_recipient_name")
    @SerializedName("need_prefill_recipient_name")
    public int preFillRecipientNameOption;

    @ColumnInfo(name = "need_prefill_sender_name")
    @SerializedName("need_prefill_sender_name")
    public int preFillSenderNameOption;

    /**
     * getRecipientNameOption returns this only when type is 8; getRealRecipientNameOption returns
     * it for any type.
     */
    @ColumnInfo(name = "recipient_name")
    @SerializedName("recipient_name")
    public int realRecipientNameOption;

    @ColumnInfo(name = "reason_type")
    @SerializedName("reason_type")
    public int reasonType;

    @ColumnInfo(name = "reattempt_display_flag")
    @SerializedName("reattempt_display_flag")
    public int reattemptDisplayFlag;

    @ColumnInfo(name = "receiver_signature_flag")
    @SerializedName("receiver_signature_flag")
    public int receiverSignatureFlag;

    @ColumnInfo(name = "remark_required_flag")
    @SerializedName("remark_required_flag")
    public int remarkRequiredFlag;

    @ColumnInfo(name = "seller_signature")
    @SerializedName("seller_signature")
    public int sellerSignature;

    @ColumnInfo(name = "sender_name")
    @SerializedName("sender_name")
    public int senderNameOption;

    @ColumnInfo(name = "station_signature_flag")
    @SerializedName("station_signature_flag")
    public int stationSignatureFlag;

    @ColumnInfo(name = "status")
    @SerializedName("status")
    public int status;

    @ColumnInfo(name = "transferor_signature_flag")
    @SerializedName("transferor_signature_flag")
    public int transferorSignatureFlag;

    /**
     * getRecipientNameOption reads this field, and COLUMN_TYPE names its column.
     */
    @ColumnInfo(name = "type")
    @SerializedName("type")
    public int type;

    /**
     * Not a Room column. Only toProofRuleItem sets it; once it is true, convertToProofFlag leaves
     * the flags untouched.
     */
    @Ignore
    public boolean haveConvertProofItem = false;

    /**
     * Rewrites four flags in place by swapping 0 and 2. The swap is its own inverse, and this
     * method does not set haveConvertProofItem. A second call therefore restores the loaded
     * values; the guard stops it only after toProofRuleItem has run.
     */
    public void convertToProofFlag() {
        // PatchProxy is asked first; when it reports isSupported, its handling replaces this body.
        // Otherwise the method returns early once haveConvertProofItem is set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10289, new Class[0], Void.TYPE).isSupported || this.haveConvertProofItem) {
            return;
        }
        // Only these four are swapped; the transferor, receiver and seller signature fields keep
        // their stored values.
        this.stationSignatureFlag = convertOnHoldFlag(this.stationSignatureFlag);
        this.driverSignatureFlag = convertOnHoldFlag(this.driverSignatureFlag);
        this.photoRequiredFlag = convertOnHoldFlag(this.photoRequiredFlag);
        this.remarkRequiredFlag = convertOnHoldFlag(this.remarkRequiredFlag);
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String getDescription(boolean english) {
        return english ? this.englishDescription : this.localDescription;
    }

    public String getDisplayCode() {
        return this.displayCode;
    }

    public int getDriverSignatureFlag() {
        return this.driverSignatureFlag;
    }

    public String getEnglishDescription() {
        return this.englishDescription;
    }

    public String getEnglishNotification() {
        return this.englishNotification;
    }

    public String getEnglishPhotoGuide() {
        return this.englishPhotoGuide;
    }

    public String getEnglishRemarkGuide() {
        return this.englishRemarkGuide;
    }

    public String getLocalDescription() {
        return this.localDescription;
    }

    public String getLocalNotification() {
        return this.localNotification;
    }

    public String getLocalPhotoGuide() {
        return this.localPhotoGuide;
    }

    public String getLocalRemarkGuide() {
        return this.localRemarkGuide;
    }

    @Override
    public int getMandatoryPhotoCount() {
        // Same PatchProxy check as the other methods; its boxed result is unboxed to the int
        // return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10284, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A required photo needs at least one picture even if no count is configured
        if (!isPhotoRequired() || this.photoMandatoryNum > 0) {
            // Examples: not required with -1 gives 0; required with 3 gives 3; required with 0
            // skips this branch and returns 1 below.
            return Math.max(this.photoMandatoryNum, 0);
        }
        return 1;
    }

    public String getName() {
        return this.name;
    }

    public int getNeedCollectAddressFlag() {
        return this.needCollectAddressFlag;
    }

    @Override
    public int getPhotoFromConfig() {
        return this.photoFromConfig;
    }

    @Override
    public String getPhotoGuide(@NonNull Context context, boolean english) {
        return english ? this.englishPhotoGuide : this.localPhotoGuide;
    }

    public int getPhotoMandatoryNum() {
        return this.photoMandatoryNum;
    }

    @Override
    public int getPhotoOption() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10283, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return convertOnHoldFlag(this.photoRequiredFlag);
    }

    @Override
    public String getPhotoOverAllGuide(@NonNull Context context, boolean english) {
        return english ? this.photoOverallGuideLineEnglish : this.photoOverallGuideLineLocal;
    }

    public String getPhotoOverallGuideLineEnglish() {
        return this.photoOverallGuideLineEnglish;
    }

    public String getPhotoOverallGuideLineLocal() {
        return this.photoOverallGuideLineLocal;
    }

    public int getPhotoRequiredFlag() {
        return this.photoRequiredFlag;
    }

    public int getPickUpReasonType() {
        return this.pickUpReasonType;
    }

    public int getPickupStarted() {
        return this.pickupStarted;
    }

    @Override
    public int getPreFillRecipientNameOption() {
        return this.preFillRecipientNameOption;
    }

    @Override
    public int getPreFillSenderNameOption() {
        return this.preFillSenderNameOption;
    }

    public int getRealRecipientNameOption() {
        return this.realRecipientNameOption;
    }

    public int getReasonType() {
        return this.reasonType;
    }

    public int getReattemptDisplayFlag() {
        return this.reattemptDisplayFlag;
    }

    public int getReceiverSignatureFlag() {
        return this.receiverSignatureFlag;
    }

    @Override
    public int getRecipientNameOption() {
        return this.type == 8 ? this.realRecipientNameOption : 0;
    }

    @Override
    public String getRemarkGuide(@NonNull Context context, boolean english) {
        return english ? this.englishRemarkGuide : this.localRemarkGuide;
    }

    @Override
    public int getRemarkOption() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10282, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return isRemarkRequired() ? 1 : 2;
    }

    public int getRemarkRequiredFlag() {
        return this.remarkRequiredFlag;
    }

    public int getSellerSignature() {
        return this.sellerSignature;
    }

    @Override
    public int getSenderNameOption() {
        return this.senderNameOption;
    }

    public int getStationSignatureFlag() {
        return this.stationSignatureFlag;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public String getSuccessNotification(boolean english) {
        return english ? this.englishNotification : this.localNotification;
    }

    public int getTransferorSignatureFlag() {
        return this.transferorSignatureFlag;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Only pickUpReasonType 2 counts as on-site; 1, 0 or any other code gives false.
     */
    public boolean isOnSiteReason() {
        return this.pickUpReasonType == 2;
    }

    public boolean isPhotoRequired() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10281, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // convertOnHoldFlag leaves 1 unchanged, so this is true exactly when the field currently
        // holds 1, whether or not convertToProofFlag has run.
        return convertOnHoldFlag(this.photoRequiredFlag) == 1;
    }

    /**
     * Each of these boolean checks compares one stored field with a single literal; any other
     * value, unknown codes included, reads as false.
     */
    public boolean isReattemptDisplay() {
        return this.reattemptDisplayFlag == 1;
    }

    public boolean isRemarkRequired() {
        return this.remarkRequiredFlag == 1;
    }

    public boolean isRosReason() {
        return this.reasonType == 2;
    }

    public boolean isSenderNameRequired() {
        return this.senderNameOption == 1;
    }

    @Override
    public boolean needCollectAddressType() {
        return this.needCollectAddressFlag == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public void setDriverSignatureFlag(int driverSignatureFlag) {
        this.driverSignatureFlag = driverSignatureFlag;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public void setEnglishNotification(String englishNotification) {
        this.englishNotification = englishNotification;
    }

    public void setEnglishPhotoGuide(String englishPhotoGuide) {
        this.englishPhotoGuide = englishPhotoGuide;
    }

    public void setEnglishRemarkGuide(String englishRemarkGuide) {
        this.englishRemarkGuide = englishRemarkGuide;
    }

    public void setLocalDescription(String localDescription) {
        this.localDescription = localDescription;
    }

    public void setLocalNotification(String localNotification) {
        this.localNotification = localNotification;
    }

    public void setLocalPhotoGuide(String localPhotoGuide) {
        this.localPhotoGuide = localPhotoGuide;
    }

    public void setLocalRemarkGuide(String localRemarkGuide) {
        this.localRemarkGuide = localRemarkGuide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedCollectAddressFlag(int needCollectAddressFlag) {
        this.needCollectAddressFlag = needCollectAddressFlag;
    }

    @Override
    public void setPhotoFromConfig(int photoFromConfig) {
        this.photoFromConfig = photoFromConfig;
    }

    public void setPhotoMandatoryNum(int photoMandatoryNum) {
        this.photoMandatoryNum = photoMandatoryNum;
    }

    public void setPhotoOverallGuideLineEnglish(String photoOverallGuideLineEnglish) {
        this.photoOverallGuideLineEnglish = photoOverallGuideLineEnglish;
    }

    public void setPhotoOverallGuideLineLocal(String photoOverallGuideLineLocal) {
        this.photoOverallGuideLineLocal = photoOverallGuideLineLocal;
    }

    /**
     * Stores the value as given, without the 0/2 swap; readers that apply convertOnHoldFlag will
     * see 0 and 2 exchanged.
     */
    public void setPhotoRequiredFlag(int photoRequiredFlag) {
        this.photoRequiredFlag = photoRequiredFlag;
    }

    public void setPickUpReasonType(int pickUpReasonType) {
        this.pickUpReasonType = pickUpReasonType;
    }

    public void setPickupStarted(int pickupStarted) {
        this.pickupStarted = pickupStarted;
    }

    public void setPreFillRecipientNameOption(int preFillRecipientNameOption) {
        this.preFillRecipientNameOption = preFillRecipientNameOption;
    }

    public void setPreFillSenderNameOption(int preFillSenderNameOption) {
        this.preFillSenderNameOption = preFillSenderNameOption;
    }

    public void setRealRecipientNameOption(int realRecipientNameOption) {
        this.realRecipientNameOption = realRecipientNameOption;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setReattemptDisplayFlag(int reattemptDisplayFlag) {
        this.reattemptDisplayFlag = reattemptDisplayFlag;
    }

    public void setReceiverSignatureFlag(int receiverSignatureFlag) {
        this.receiverSignatureFlag = receiverSignatureFlag;
    }

    public void setRemarkRequiredFlag(int remarkRequiredFlag) {
        this.remarkRequiredFlag = remarkRequiredFlag;
    }

    public void setSellerSignature(int sellerSignature) {
        this.sellerSignature = sellerSignature;
    }

    public void setSenderNameOption(int senderNameOption) {
        this.senderNameOption = senderNameOption;
    }

    public void setStationSignatureFlag(int stationSignatureFlag) {
        this.stationSignatureFlag = stationSignatureFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransferorSignatureFlag(int transferorSignatureFlag) {
        this.transferorSignatureFlag = transferorSignatureFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new ProofRuleItem from the station and driver signature flags, both photo and
     * remark guides, and the photo and remark flags. It copies the current field values without
     * applying convertOnHoldFlag, then marks this item converted so a later convertToProofFlag
     * does nothing. Calling convertToProofFlag first makes the copy carry the swapped values.
     */
    public ProofRuleItem toProofRuleItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10287, new Class[0], ProofRuleItem.class);
        if (result.isSupported) {
            return (ProofRuleItem) result.result;
        }
        ProofRuleItem proofRuleItem = new ProofRuleItem();
        proofRuleItem.setStationOperatorSignatureOption(this.stationSignatureFlag);
        proofRuleItem.setDriverSignatureOption(this.driverSignatureFlag);
        proofRuleItem.setPhotoGuideLocal(this.localPhotoGuide);
        proofRuleItem.setPhotoGuideEnglish(this.englishPhotoGuide);
        proofRuleItem.setPhotoOption(this.photoRequiredFlag);
        proofRuleItem.setRemarkGuideEnglish(this.englishRemarkGuide);
        proofRuleItem.setRemarkGuideLocal(this.localRemarkGuide);
        proofRuleItem.setRemarkOption(this.remarkRequiredFlag);
        this.haveConvertProofItem = true;
        return proofRuleItem;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10286, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every persisted field plus haveConvertProofItem; string fields are quoted except
        // the two overall guideline texts.
        return "OnHoldReasonItem{code=" + this.code + ", displayCode='" + this.displayCode + "', status=" + this.status + ", type=" + this.type + ", name='" + this.name + "', photoRequiredFlag=" + this.photoRequiredFlag + ", photoMandatoryNum=" + this.photoMandatoryNum + ", photoOverallGuideLineEnglish=" + this.photoOverallGuideLineEnglish + ", photoOverallGuideLineLocal=" + this.photoOverallGuideLineLocal + ", senderNameOption=" + this.senderNameOption + ", realRecipientNameOption=" + this.realRecipientNameOption + ", preFillSenderNameOption=" + this.preFillSenderNameOption + ", preFillRecipientNameOption=" + this.preFillRecipientNameOption + ", photoFromConfig=" + this.photoFromConfig + ", remarkRequiredFlag=" + this.remarkRequiredFlag + ", reattemptDisplayFlag=" + this.reattemptDisplayFlag + ", localDescription='" + this.localDescription + "', localPhotoGuide='" + this.localPhotoGuide + "', localRemarkGuide='" + this.localRemarkGuide + "', localNotification='" + this.localNotification + "', englishDescription='" + this.englishDescription + "', englishPhotoGuide='" + this.englishPhotoGuide + "', englishRemarkGuide='" + this.englishRemarkGuide + "', englishNotification='" + this.englishNotification + "', needCollectAddressFlag=" + this.needCollectAddressFlag + ", stationSignatureFlag=" + this.stationSignatureFlag + ", driverSignatureFlag=" + this.driverSignatureFlag + ", transferorSignatureFlag=" + this.transferorSignatureFlag + ", receiverSignatureFlag=" + this.receiverSignatureFlag + ", reasonType=" + this.reasonType + ", sellerSignature=" + this.sellerSignature + ", pickupStarted=" + this.pickupStarted + ", haveConvertProofItem=" + this.haveConvertProofItem + '}';
    }

    /**
     * Mirrors toProofRuleItem but carries the transferor and receiver signature flags instead of
     * the station and driver ones. It leaves haveConvertProofItem unchanged, so convertToProofFlag
     * can still run afterwards.
     */
    public ProofRuleItem toTransferProofRuleItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10288, new Class[0], ProofRuleItem.class);
        if (result.isSupported) {
            return (ProofRuleItem) result.result;
        }
        ProofRuleItem proofRuleItem = new ProofRuleItem();
        proofRuleItem.setTransferorSignatureOption(this.transferorSignatureFlag);
        proofRuleItem.setReceiverSignatureOption(this.receiverSignatureFlag);
        proofRuleItem.setPhotoGuideLocal(this.localPhotoGuide);
        proofRuleItem.setPhotoGuideEnglish(this.englishPhotoGuide);
        proofRuleItem.setPhotoOption(this.photoRequiredFlag);
        proofRuleItem.setRemarkGuideEnglish(this.englishRemarkGuide);
        proofRuleItem.setRemarkGuideLocal(this.localRemarkGuide);
        proofRuleItem.setRemarkOption(this.remarkRequiredFlag);
        return proofRuleItem;
    }

    @Override
    public String updateProofPhotoTitleWithMandatroyCount(@NonNull Context context, @NonNull String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 10285, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (getMandatoryPhotoCount() <= 0) {
            return title;
        } else {
            // Example: title "Photo" with a count of 2 gives "Photo", a space, then the
            // photo_mandatory_count string formatted with 2.
            return title + " " + context.getString(StringResourceIds.photo_mandatory_count, Integer.valueOf(getMandatoryPhotoCount()));
        }
    }

    // Swaps the on-hold values 0 and 2; other values pass through unchanged
    private int convertOnHoldFlag(int flag) {
        return flag == 2 ? 0 : flag == 0 ? 2 : flag;
    }

    @Override
    public boolean needSellerOrDriverSignatureProcess() {
        // Delegates to the shared default in ProofRuleDefaults, passing this item; the other
        // ProofRuleDefaults calls below work the same way.
        return ProofRuleDefaults.$default$needSellerOrDriverSignatureProcess(this);
    }

    @Override
    public boolean needRecipientSignatureProcess() {
        return ProofRuleDefaults.$default$needRecipientSignatureProcess(this);
    }

    @Override
    public boolean needRemarkProcess() {
        return ProofRuleDefaults.$default$needRemarkProcess(this);
    }

    /**
     * Fixed 0; this type has no recipient signature field.
     */
    @Override
    public int getRecipientSignatureOption() {
        return 0;
    }

    /**
     * Fixed 0 regardless of driverSignatureFlag, which reaches proof rules only through
     * toProofRuleItem and getDriverSignatureFlag.
     */
    @Override
    public int getDriverSignatureOption() {
        return 0;
    }

    @Override
    public int getSellerSignatureOption() {
        return 0;
    }

    @Override
    public int getRecipientOtpOption() {
        return 0;
    }

    @Override
    public int getRecipientCpfOption() {
        return ProofRuleDefaults.$default$getRecipientCpfOption(this);
    }

    @Override
    public int getRecipientDocOption() {
        return ProofRuleDefaults.$default$getRecipientDocOption(this);
    }

    @Override
    public String getRecipientNameGuide(@NonNull Context context, boolean english) {
        return ProofRuleDefaults.$default$getRecipientNameGuide(this, context, english);
    }

    /**
     * Room generates the implementation of this abstract DAO; its operations come from BaseDao
     * typed to this entity.
     */
    @Dao
    public static abstract class DefaultDao extends BaseDao<OnHoldReasonItem> {
    }
}
