/*
 * Holds one proof rule: the settings that say which proof inputs a delivery step asks for, such as
 * signatures, names, photos, remarks and OTP, with their guide texts. The same fields are filled
 * from JSON through the Gson keys and stored as a Room row in proof_rule, and DefaultDao gives the
 * Room access type. Callers read the rule through the IProofRule getters: the guide getters prefer
 * a string resource id set in code over the stored English or local text, and the photo title
 * helper builds on getMandatoryPhotoCount. Most non-trivial methods first hand their arguments to
 * PatchProxy.proxy and return its result when isSupported is set. Builder builds rules in code
 * from a subset of the fields.
 */
package com.dalveren.spx.base.bean.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.ISingleNumberPKEntity;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;

import java.util.Arrays;

@Entity(tableName = "proof_rule")
public class ProofRuleItem implements Cloneable, GeneralCacheEntity, ISingleNumberPKEntity,
        IProofRule {

    /**
     * The constant is used in both annotations below, so changing it renames the JSON key and the
     * database column together.
     */
    public static final String COLUMN_PROOF_TYPE = "proof_type";
    public static final String COLUMN_ENTITY_TYPE = "entity_type";

    /**
     * Shared by all instances and by no other state in this class; each proxied method passes it
     * to PatchProxy.proxy together with its own integer id and argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(COLUMN_PROOF_TYPE)
    @ColumnInfo(name = COLUMN_PROOF_TYPE)
    public int proofType;
    @SerializedName(COLUMN_ENTITY_TYPE)
    @ColumnInfo(name = COLUMN_ENTITY_TYPE)
    public int entityType;
    /**
     * With autoGenerate, Room treats an id of 0 as unset when inserting and assigns a new row id,
     * so items made by Builder or by Gson get an id from the database.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @SerializedName("rule_id")
    @ColumnInfo(name = "rule_id")
    public int ruleId = 0;
    @SerializedName("rule_name")
    @ColumnInfo(name = "rule_name")
    public String ruleName;
    @SerializedName("mtime")
    @ColumnInfo(name = "mtime")
    public long modifyTime = 0;
    @SerializedName("recipient_type")
    @ColumnInfo(name = "recipient_type")
    public int combinedRecipientType;
    @SerializedName("recipient_signature")
    @ColumnInfo(name = "recipient_signature")
    public int recipientSignatureOption = 0;
    @SerializedName("receiver_signature")
    @ColumnInfo(name = "receiver_signature")
    public int receiverSignatureOption;
    @SerializedName("seller_signature")
    @ColumnInfo(name = "seller_signature")
    public int sellerSignatureOption = 0;
    @SerializedName("driver_signature")
    @ColumnInfo(name = "driver_signature")
    public int driverSignatureOption = 0;
    @SerializedName("operator_signature")
    @ColumnInfo(name = "operator_signature")
    public int stationOperatorSignatureOption = 0;
    @SerializedName("transferor_signature")
    @ColumnInfo(name = "transferor_signature")
    public int transferorSignatureOption;
    @SerializedName("recipient_name")
    @ColumnInfo(name = "recipient_name")
    public int recipientNameOption = 0;
    @SerializedName("photo")
    @ColumnInfo(name = "photo")
    public int photoOption = 0;
    @SerializedName("photo_from_config")
    @ColumnInfo(name = "photo_from_config")
    public int photoFromConfig;
    @SerializedName("photo_mandatory_num")
    @ColumnInfo(name = "photo_mandatory_num")
    public int photoMandatoryNum = 0;
    @SerializedName("photo_overall_guideline_english")
    @ColumnInfo(name = "photo_overall_guideline_english")
    public String photoOverallGuideLineEnglish;
    @SerializedName("photo_overall_guideline_local")
    @ColumnInfo(name = "photo_overall_guideline_local")
    public String photoOverallGuideLineLocal;
    @SerializedName("recipient_cpf_flag")
    @ColumnInfo(name = "recipient_cpf_flag")
    public int recipientCpfOption = 0;
    @SerializedName("recipient_document")
    @ColumnInfo(name = "recipient_document")
    public int recipientDocOption = 0;
    @SerializedName("remark")
    @ColumnInfo(name = "remark")
    public int remarkOption = 0;
    @SerializedName("otp")
    @ColumnInfo(name = "otp")
    public int recipientOtpOption = 0;
    @SerializedName("need_prefill_sender_name")
    @ColumnInfo(name = "need_prefill_sender_name")
    public int preFillSenderNameOption;
    @SerializedName("need_prefill_recipient_name")
    @ColumnInfo(name = "need_prefill_recipient_name")
    public int preFillRecipientNameOption;
    @SerializedName("sender_name")
    @ColumnInfo(name = "sender_name")
    public int senderNameOption;
    @SerializedName("remark_guide_english")
    @ColumnInfo(name = "remark_guide_english")
    public String remarkGuideEnglish;
    @SerializedName("remark_guide_local")
    @ColumnInfo(name = "remark_guide_local")
    public String remarkGuideLocal;
    @SerializedName("photo_guide_english")
    @ColumnInfo(name = "photo_guide_english")
    public String photoGuideEnglish;
    @SerializedName("photo_guide_local")
    @ColumnInfo(name = "photo_guide_local")
    public String photoGuideLocal;

    @SerializedName("mass_delivery_flag")
    @ColumnInfo(name = "mass_delivery_flag")
    public boolean massDeliveryOption;
    /**
     * The initializer gives 1 whenever the object is built through the no-argument constructor, so
     * a JSON payload without photo_sensitive leaves the value at 1, not 0.
     */
    @SerializedName("photo_sensitive")
    @ColumnInfo(name = "photo_sensitive")
    public int isSupportFaceBlur = 1;

    /**
     * Filled from the order_account JSON key but ignored by Room, so after loading from the
     * database it is null unless set again; orderAccountBits is the persisted field, and nothing
     * in this class converts one into the other.
     */
    @Ignore
    @SerializedName("order_account")
    public int[] orderAccountArray;

    @ColumnInfo(name = "order_account_bits")
    public long orderAccountBits;

    /**
     * These four resource ids are ignored by Room and have no JSON key, so they are 0 after a
     * database load; they are set only through the setters or Builder, and a nonzero value makes
     * the matching guide getter return the resource text.
     */
    @StringRes
    @Ignore
    public int recipientSignatureGuideRes;
    @StringRes
    @Ignore
    public int recipientNameGuideRes;
    @StringRes
    @Ignore
    public int photoOverAllGuideRes;
    @StringRes
    @Ignore
    public int remarkGuideRes;

    /**
     * Builder has a private constructor, so this is the only way to get one; a fresh Builder
     * starts from the default values of its own fields.
     */
    public static Builder newBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10317,
                new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder) result.result;
        }
        return new Builder();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares orderAccountArray and every String
     * with this instance; changing an element of the array through one object shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10309,
                new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.clone();
    }

    /**
     * Never returns null: on success it gives a shallow clone, and on any exception it logs and
     * falls through.
     */
    @NonNull
    public ProofRuleItem copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10310,
                new Class[0], ProofRuleItem.class);
        if (result.isSupported) {
            return (ProofRuleItem) result.result;
        }
        try {
            return (ProofRuleItem) this.clone();
        } catch (Exception e) {
            Logger2.error("ProofRuleItem", "clone fail: " + e);
        }
        // Reached only when cloning threw; callers then get this same instance, so changes meant
        // for a copy would change the original.
        return this;
    }

    public int getCombinedRecipientType() {
        return combinedRecipientType;
    }

    @Override
    public int getDriverSignatureOption() {
        return driverSignatureOption;
    }

    public int getEntityType() {
        return entityType;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Derives how many photos the UI must require from photoOption and photoMandatoryNum, and
     * updateProofPhotoTitleWithMandatroyCount uses it.
     */
    @Override
    public int getMandatoryPhotoCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10314,
                new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // a required photo needs at least one picture even without a configured count
        if (photoOption == 1
                && photoMandatoryNum <= 0) {
            return 1;
        }
        // Negative counts clamp to zero: photoOption 0 with photoMandatoryNum -2 gives 0,
        // photoOption 0 with 3 gives 3, and photoOption 1 with 3 also gives 3 because the branch
        // above only fires for counts of 0 or less.
        return Math.max(photoMandatoryNum, 0);
    }

    public boolean getMassDeliveryOption() {
        return massDeliveryOption;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int[] getOrderAccountArray() {
        return orderAccountArray;
    }

    public long getOrderAccountBits() {
        return orderAccountBits;
    }

    @Override
    public int getPhotoFromConfig() {
        return photoFromConfig;
    }

    /**
     * The context is not used; the result is the stored English or local text chosen by isEnglish
     * and may be null if that text was never set.
     */
    @Override
    public String getPhotoGuide(@NonNull Context context, boolean isEnglish) {
        return isEnglish ? photoGuideEnglish : photoGuideLocal;
    }

    public String getPhotoGuideEnglish() {
        return photoGuideEnglish;
    }

    public String getPhotoGuideLocal() {
        return photoGuideLocal;
    }

    public int getPhotoMandatoryNum() {
        return photoMandatoryNum;
    }

    @Override
    public int getPhotoOption() {
        return photoOption;
    }

    /**
     * Resolves the overall photo guide in two steps: a nonzero resource id set in code wins,
     * otherwise the stored English or local line is picked by isEnglish.
     */
    @Override
    public String getPhotoOverAllGuide(@NonNull Context context, boolean isEnglish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isEnglish ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 10313, new Class[]{Context.class, boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero is the "no resource" marker, which is also the value after a database load or JSON
        // parse, so stored rules always take the text branch.
        if (photoOverAllGuideRes != 0) {
            return context.getString(photoOverAllGuideRes);
        }
        // Either stored line may be null, and the method then returns null without falling back to
        // the other language.
        return isEnglish ? photoOverallGuideLineEnglish : photoOverallGuideLineLocal;
    }

    public int getPhotoOverAllGuideRes() {
        return photoOverAllGuideRes;
    }

    public String getPhotoOverallGuideLineEnglish() {
        return photoOverallGuideLineEnglish;
    }

    public String getPhotoOverallGuideLineLocal() {
        return photoOverallGuideLineLocal;
    }

    @Override
    public int getPreFillRecipientNameOption() {
        return preFillRecipientNameOption;
    }

    @Override
    public int getPreFillSenderNameOption() {
        return preFillSenderNameOption;
    }

    public int getProofType() {
        return proofType;
    }

    public int getReceiverSignatureOption() {
        return receiverSignatureOption;
    }

    @Override
    public int getRecipientCpfOption() {
        return recipientCpfOption;
    }

    @Override
    public int getRecipientDocOption() {
        return recipientDocOption;
    }

    /**
     * Unlike the other guide getters there is no stored text to fall back on; the guide exists
     * only as a resource id set in code.
     */
    @Override
    public String getRecipientNameGuide(@NonNull Context context, boolean isEnglish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isEnglish ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 10311, new Class[]{Context.class, boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (recipientNameGuideRes != 0) {
            return context.getString(recipientNameGuideRes);
        }
        // Callers get null whenever recipientNameGuideRes is 0, which includes every rule loaded
        // from JSON or the database.
        return null;
    }

    public int getRecipientNameGuideRes() {
        return recipientNameGuideRes;
    }

    @Override
    public int getRecipientNameOption() {
        return recipientNameOption;
    }

    @Override
    public int getRecipientOtpOption() {
        return recipientOtpOption;
    }

    public int getRecipientSignatureGuideRes() {
        return recipientSignatureGuideRes;
    }

    @Override
    public int getRecipientSignatureOption() {
        return recipientSignatureOption;
    }

    /**
     * Same order as getPhotoOverAllGuide: a nonzero remarkGuideRes is resolved through the context
     * first, otherwise remarkGuideEnglish or remarkGuideLocal is chosen by isEnglish and may be
     * null.
     */
    @Override
    public String getRemarkGuide(@NonNull Context context, boolean isEnglish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isEnglish ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 10312, new Class[]{Context.class, boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (remarkGuideRes != 0) {
            return context.getString(remarkGuideRes);
        }
        return isEnglish ? remarkGuideEnglish : remarkGuideLocal;
    }

    public String getRemarkGuideEnglish() {
        return remarkGuideEnglish;
    }

    public String getRemarkGuideLocal() {
        return remarkGuideLocal;
    }

    public int getRemarkGuideRes() {
        return remarkGuideRes;
    }

    @Override
    public int getRemarkOption() {
        return remarkOption;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    @Override
    public int getSellerSignatureOption() {
        return sellerSignatureOption;
    }

    @Override
    public int getSenderNameOption() {
        return senderNameOption;
    }

    public int getStationOperatorSignatureOption() {
        return stationOperatorSignatureOption;
    }

    public int getTransferorSignatureOption() {
        return transferorSignatureOption;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare it themselves; the
     * default is 1.
     */
    public int isSupportFaceBlur() {
        return isSupportFaceBlur;
    }

    public void setCombinedRecipientType(int combinedRecipientType) {
        this.combinedRecipientType = combinedRecipientType;
    }

    public void setDriverSignatureOption(int driverSignatureOption) {
        this.driverSignatureOption = driverSignatureOption;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Both this setter and setSupportFaceBlur write isSupportFaceBlur; only setSupportFaceBlur
     * goes through the PatchProxy check first.
     */
    public void setIsSupportFaceBlur(int isSupportFaceBlur) {
        this.isSupportFaceBlur = isSupportFaceBlur;
    }

    public void setMassDeliveryOption(boolean massDeliveryOption) {
        this.massDeliveryOption = massDeliveryOption;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderAccountArray(int[] orderAccountArray) {
        this.orderAccountArray = orderAccountArray;
    }

    public void setOrderAccountBits(long orderAccountBits) {
        this.orderAccountBits = orderAccountBits;
    }

    @Override
    public void setPhotoFromConfig(int photoFromConfig) {
        this.photoFromConfig = photoFromConfig;
    }

    public void setPhotoGuideEnglish(String photoGuideEnglish) {
        this.photoGuideEnglish = photoGuideEnglish;
    }

    public void setPhotoGuideLocal(String photoGuideLocal) {
        this.photoGuideLocal = photoGuideLocal;
    }

    public void setPhotoMandatoryNum(int photoMandatoryNum) {
        this.photoMandatoryNum = photoMandatoryNum;
    }

    public void setPhotoOption(int photoOption) {
        this.photoOption = photoOption;
    }

    public void setPhotoOverAllGuideRes(@StringRes int photoOverAllGuideRes) {
        this.photoOverAllGuideRes = photoOverAllGuideRes;
    }

    public void setPhotoOverallGuideLineEnglish(String photoOverallGuideLineEnglish) {
        this.photoOverallGuideLineEnglish = photoOverallGuideLineEnglish;
    }

    public void setPhotoOverallGuideLineLocal(String photoOverallGuideLineLocal) {
        this.photoOverallGuideLineLocal = photoOverallGuideLineLocal;
    }

    public void setPreFillRecipientNameOption(int preFillRecipientNameOption) {
        this.preFillRecipientNameOption = preFillRecipientNameOption;
    }

    public void setPreFillSenderNameOption(int preFillSenderNameOption) {
        this.preFillSenderNameOption = preFillSenderNameOption;
    }

    public void setProofType(int proofType) {
        this.proofType = proofType;
    }

    public void setReceiverSignatureOption(int receiverSignatureOption) {
        this.receiverSignatureOption = receiverSignatureOption;
    }

    public void setRecipientCpfOption(int recipientCpfOption) {
        this.recipientCpfOption = recipientCpfOption;
    }

    public void setRecipientDocOption(int recipientDocOption) {
        this.recipientDocOption = recipientDocOption;
    }

    public void setRecipientNameGuideRes(@StringRes int recipientNameGuideRes) {
        this.recipientNameGuideRes = recipientNameGuideRes;
    }

    public void setRecipientNameOption(int recipientNameOption) {
        this.recipientNameOption = recipientNameOption;
    }

    public void setRecipientOtpOption(int recipientOtpOption) {
        this.recipientOtpOption = recipientOtpOption;
    }

    public void setRecipientSignatureGuideRes(int recipientSignatureGuideRes) {
        this.recipientSignatureGuideRes = recipientSignatureGuideRes;
    }

    public void setRecipientSignatureOption(int recipientSignatureOption) {
        this.recipientSignatureOption = recipientSignatureOption;
    }

    public void setRemarkGuideEnglish(String remarkGuideEnglish) {
        this.remarkGuideEnglish = remarkGuideEnglish;
    }

    public void setRemarkGuideLocal(String remarkGuideLocal) {
        this.remarkGuideLocal = remarkGuideLocal;
    }

    public void setRemarkGuideRes(@StringRes int remarkGuideRes) {
        this.remarkGuideRes = remarkGuideRes;
    }

    public void setRemarkOption(int remarkOption) {
        this.remarkOption = remarkOption;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSellerSignatureOption(int sellerSignatureOption) {
        this.sellerSignatureOption = sellerSignatureOption;
    }

    public void setSenderNameOption(int senderNameOption) {
        this.senderNameOption = senderNameOption;
    }

    public void setStationOperatorSignatureOption(int stationOperatorSignatureOption) {
        this.stationOperatorSignatureOption = stationOperatorSignatureOption;
    }

    /**
     * When PatchProxy reports isSupported, the method returns without writing the field; otherwise
     * it delegates to setIsSupportFaceBlur.
     */
    public void setSupportFaceBlur(int supportFaceBlur) {
        if (PatchProxy.proxy(new Object[]{new Integer(supportFaceBlur)}, this, changeQuickRedirect, false, 10318,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.setIsSupportFaceBlur(supportFaceBlur);
    }

    public void setTransferorSignatureOption(int transferorSignatureOption) {
        this.transferorSignatureOption = transferorSignatureOption;
    }

    /**
     * Lists only part of the fields, leaving out the id, the resource ids and several options;
     * orderAccountBits is shown in binary, so bits of 5 print as 101, and a null array prints as
     * null.
     */
    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10316,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ProofRuleItem{" +
                "ruleId='" + ruleId + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", proofType=" + proofType +
                ", entityType=" + entityType +
                ", modifyTime=" + modifyTime +
                ", combinedRecipientType='" + combinedRecipientType + '\'' +
                ", recipientSignatureOption=" + recipientSignatureOption +
                ", sellerSignatureOption=" + sellerSignatureOption +
                ", driverSignatureOption=" + driverSignatureOption +
                ", recipientNameOption=" + recipientNameOption +
                ", photoOption=" + photoOption +
                ", photoFromConfig=" + photoFromConfig +
                ", photoMandatoryNum=" + photoMandatoryNum +
                ", photoOverallGuideLineEnglish=" + photoOverallGuideLineEnglish +
                ", photoOverallGuideLineLocal=" + photoOverallGuideLineLocal +
                ", remarkOption=" + remarkOption +
                ", recipientOtp=" + recipientOtpOption +
                ", remarkGuideEnglish='" + remarkGuideEnglish + '\'' +
                ", remarkGuideLocal='" + remarkGuideLocal + '\'' +
                ", photoGuideEnglish='" + photoGuideEnglish + '\'' +
                ", photoGuideLocal='" + photoGuideLocal + '\'' +
                ", orderAccountArray=" + Arrays.toString(orderAccountArray) +
                ", orderAccountBits=" + Long.toBinaryString(orderAccountBits) +
                '}';
    }

    /**
     * Appends the formatted mandatory-count text to the given title when at least one photo is
     * required, and returns the title unchanged otherwise.
     */
    @Override
    public String updateProofPhotoTitleWithMandatroyCount(
            @NonNull Context context,
            @NonNull String originalTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, originalTitle}, this, changeQuickRedirect,
                false, 10315, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getMandatoryPhotoCount is called twice, once for the test and once for the format
        // argument, and each call goes through its own PatchProxy check.
        if (getMandatoryPhotoCount() > 0) {
            // With photoOption 1 and photoMandatoryNum 0 the count is 1, so the result is the
            // original title, a space, then the photo_mandatory_count string formatted with 1.
            return originalTitle + " " + context.getString(StringResourceIds.photo_mandatory_count,
                    getMandatoryPhotoCount());
        }
        return originalTitle;
    }

    /**
     * An empty abstract Room DAO for this entity; all of its operations come from BaseDao with
     * ProofRuleItem as the type argument.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<ProofRuleItem> {
    }

    /**
     * Collects values in public fields and copies them into a new ProofRuleItem in build; fields
     * with no Builder counterpart, such as the guide texts, the prefill options and
     * isSupportFaceBlur, keep ProofRuleItem's own defaults.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int combinedRecipientType;
        public int[] orderAccountArray;
        public String ruleName;
        public int proofType;
        public int entityType;
        public int ruleId = 0;
        public long modifyTime = 0;
        public int recipientSignatureOption = 0;
        public int recipientSignatureGuideRes;
        public int sellerSignatureOption = 0;
        public int driverSignatureOption = 0;
        /**
         * Has no fluent setter in this Builder but is a public field; build copies it into
         * stationOperatorSignatureOption.
         */
        public int operatorSignatureOption = 0;
        public int recipientNameOption = 0;
        public int photoOption = 0;
        public int remarkOption = 0;
        public int recipientOtpOption = 0;
        public long orderAccountBits = 0;
        public int recipientNameGuideRes = 0;
        public int remarkGuideRes = 0;
        /**
         * build copies this into photoOverAllGuideRes, so it controls getPhotoOverAllGuide, not
         * getPhotoGuide.
         */
        public int photoGuideRes = 0;
        public int photoMandatoryNum = 0;

        private Builder() {
        }

        /**
         * Each call makes a new ProofRuleItem, so one Builder can produce several items, but they
         * share the same orderAccountArray reference.
         */
        public ProofRuleItem build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10308,
                    new Class[0], ProofRuleItem.class);
            if (result.isSupported) {
                return (ProofRuleItem) result.result;
            }
            // The new item starts with id 0, so Room assigns a row id if it is inserted.
            ProofRuleItem proofRuleItem = new ProofRuleItem();
            proofRuleItem.setRuleId(ruleId);
            proofRuleItem.setRuleName(ruleName);
            proofRuleItem.setProofType(proofType);
            proofRuleItem.setEntityType(entityType);
            proofRuleItem.setModifyTime(modifyTime);
            proofRuleItem.setCombinedRecipientType(combinedRecipientType);
            proofRuleItem.setRecipientSignatureOption(recipientSignatureOption);
            proofRuleItem.setSellerSignatureOption(sellerSignatureOption);
            proofRuleItem.setDriverSignatureOption(driverSignatureOption);
            // The Builder and entity use different names for this value, so a rename on one side
            // needs this line changed as well.
            proofRuleItem.setStationOperatorSignatureOption(operatorSignatureOption);
            proofRuleItem.setRecipientNameOption(recipientNameOption);
            proofRuleItem.setRecipientOtpOption(recipientOtpOption);
            proofRuleItem.setPhotoOption(photoOption);
            proofRuleItem.setPhotoMandatoryNum(photoMandatoryNum);
            proofRuleItem.setRemarkOption(remarkOption);
            proofRuleItem.setOrderAccountArray(orderAccountArray);
            proofRuleItem.setOrderAccountBits(orderAccountBits);
            proofRuleItem.setRecipientSignatureGuideRes(recipientSignatureGuideRes);
            proofRuleItem.setRecipientNameGuideRes(recipientNameGuideRes);
            proofRuleItem.setRemarkGuideRes(remarkGuideRes);
            // The only place photoGuideRes is read; it lands in the overall photo guide resource,
            // which then overrides the stored guide lines in getPhotoOverAllGuide.
            proofRuleItem.setPhotoOverAllGuideRes(photoGuideRes);
            return proofRuleItem;
        }

        public Builder setCombinedRecipientType(int combinedRecipientType) {
            this.combinedRecipientType = combinedRecipientType;
            return this;
        }

        public Builder setDriverSignatureOption(int driverSignatureOption) {
            this.driverSignatureOption = driverSignatureOption;
            return this;
        }

        public Builder setEntityType(int entityType) {
            this.entityType = entityType;
            return this;
        }

        public Builder setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
            return this;
        }

        /**
         * Stores the caller's array reference without copying it, so later changes to that array
         * show in every item built afterwards.
         */
        public Builder setOrderAccountArray(int[] orderAccountArray) {
            this.orderAccountArray = orderAccountArray;
            return this;
        }

        public Builder setOrderAccountBits(long orderAccountBits) {
            this.orderAccountBits = orderAccountBits;
            return this;
        }

        /**
         * Named differently from the field it writes: it sets recipientOtpOption, which build
         * copies through setRecipientOtpOption.
         */
        public Builder setOtpOption(int otpOption) {
            this.recipientOtpOption = otpOption;
            return this;
        }

        /**
         * Feeds photoGuideRes, which build passes to setPhotoOverAllGuideRes; a value of 0 leaves
         * the built item on its stored text.
         */
        public Builder setPhotoGuideRes(@StringRes int res) {
            this.photoGuideRes = res;
            return this;
        }

        /**
         * Zero or a negative value still gives a mandatory count of 1 when photoOption is 1,
         * because getMandatoryPhotoCount applies that rule on the built item.
         */
        public Builder setPhotoMandatoryNum(int photoMandatoryNum) {
            this.photoMandatoryNum = photoMandatoryNum;
            return this;
        }

        public Builder setPhotoOption(int photoOption) {
            this.photoOption = photoOption;
            return this;
        }

        public Builder setProofType(int proofType) {
            this.proofType = proofType;
            return this;
        }

        public Builder setRecipientNameGuideRes(@StringRes int recipientNameGuideRes) {
            this.recipientNameGuideRes = recipientNameGuideRes;
            return this;
        }

        public Builder setRecipientNameOption(int recipientNameOption) {
            this.recipientNameOption = recipientNameOption;
            return this;
        }

        /**
         * Copied into recipientSignatureGuideRes by build; none of the shown getters read it
         * beyond getRecipientSignatureGuideRes.
         */
        public Builder setRecipientSignatureGuideRes(@StringRes int recipientSignatureGuideRes) {
            this.recipientSignatureGuideRes = recipientSignatureGuideRes;
            return this;
        }

        public Builder setRecipientSignatureOption(int recipientSignatureOption) {
            this.recipientSignatureOption = recipientSignatureOption;
            return this;
        }

        /**
         * A nonzero id here makes getRemarkGuide on the built item return the resource text
         * instead of the stored remark guides.
         */
        public Builder setRemarkGuideRes(@StringRes int remarkGuideRes) {
            this.remarkGuideRes = remarkGuideRes;
            return this;
        }

        public Builder setRemarkOption(int remarkOption) {
            this.remarkOption = remarkOption;
            return this;
        }

        /**
         * Only the rule id is set here; the database id stays 0 until Room assigns one on insert.
         */
        public Builder setRuleId(int ruleId) {
            this.ruleId = ruleId;
            return this;
        }

        public Builder setRuleName(String ruleName) {
            this.ruleName = ruleName;
            return this;
        }

        public Builder setSellerSignatureOption(int sellerSignatureOption) {
            this.sellerSignatureOption = sellerSignatureOption;
            return this;
        }
    }
}
