/*
 * Fills in the proof-of-return fields of a recipient's ProofRuleItem from a policy chosen by
 * environment type. applyProofRule gets a RecipientProofPolicy from createPolicy. For recipient
 * name, remark and photo, it first asks whether the field is enabled and, only if so, whether it
 * is mandatory, then writes the option code and the guide string resources. BasePolicy holds the
 * defaults and the guide-text tables, and each subclass overrides only the answers it changes.
 */
package com.dalveren.spx.rts.helper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

public class ProofRuleHelper {

    /**
     * The item is changed in place. Only an item with rule id 0 is filled; a null rule or any
     * other id is left as it was. Example under BasePolicy: signature 1, name 1, remark 2 because
     * canRequireRemark is false, and photo 1 with mandatory count 1.
     */
    public static void applyProofRule(@NonNull ReturnRecipientModel curRecipient) {
        ProofRuleItem proofRuleItem = curRecipient.getProofRule();
        if (proofRuleItem != null && proofRuleItem.getRuleId() == 0) {
            // A new policy object is built on every call from the current environment type.
            RecipientProofPolicy policy = createPolicy();
            // option values: 1 = mandatory, 2 = optional, 0 = hidden
            proofRuleItem.setRecipientSignatureOption(1);
            // Mandatory is asked only for an enabled field, so a disabled field gets 0 even when
            // the policy would require it, as photo does in RestrictedPolicy.
            if (policy.isRecipientNameEnabled(curRecipient)) {
                if (policy.isRecipientNameMandatory(curRecipient)) {
                    proofRuleItem.setRecipientNameOption(1);
                } else {
                    proofRuleItem.setRecipientNameOption(2);
                }
            } else {
                proofRuleItem.setRecipientNameOption(0);
            }
            if (policy.isRemarkEnabled(curRecipient)) {
                if (policy.isRemarkMandatory(curRecipient)) {
                    proofRuleItem.setRemarkOption(1);
                } else {
                    proofRuleItem.setRemarkOption(2);
                }
            } else {
                proofRuleItem.setRemarkOption(0);
            }
            if (policy.isPhotoEnabled(curRecipient)) {
                if (policy.isPhotoMandatory(curRecipient)) {
                    proofRuleItem.setPhotoOption(1);
                } else {
                    proofRuleItem.setPhotoOption(2);
                }
                // The count follows the same check as the option: 1 goes with option 1, and 0 goes
                // with option 2.
                proofRuleItem.setPhotoMandatoryNum(policy.isPhotoMandatory(curRecipient) ? 1 : 0);
            } else {
                proofRuleItem.setPhotoOption(0);
                proofRuleItem.setPhotoMandatoryNum(0);
            }

            // Guide resources are written for every field, enabled or not, so a hidden field still
            // carries its hint id, which may be the empty string resource.
            proofRuleItem.setRecipientNameGuideRes(policy.getRecipientNameGuideRes(curRecipient));
            proofRuleItem.setRemarkGuideRes(policy.getRemarkGuideRes(curRecipient));
            proofRuleItem.setPhotoOverAllGuideRes(policy.getPhotoGuideRes(curRecipient));
        }
    }

    @NonNull
    public static RecipientProofPolicy createPolicy() {
        // Environment types 7 and 12 share RestrictedPolicy, and any type not listed gets
        // BasePolicy.
        return switch (AppEnvironment.getEnvType()) {
            case 7, 12 -> new RestrictedPolicy();
            case 3 -> new DetailedPolicy();
            case 5 -> new MinimalPolicy();
            case 4 -> new NonSellerPolicy();
            case 2 -> new SomeonePolicy();
            default -> new BasePolicy();
        };
    }

    /**
     * Each field has two answers. Enabled decides between hidden and shown, and mandatory, which
     * is read only when the field is shown, decides between required and optional. The guide
     * methods return string resource ids for hint text.
     */
    public interface RecipientProofPolicy {
        boolean isRecipientNameMandatory(ReturnRecipientModel recipient);

        boolean isRemarkMandatory(ReturnRecipientModel recipient);

        boolean isPhotoMandatory(ReturnRecipientModel recipient);

        boolean isRecipientNameEnabled(ReturnRecipientModel recipient);

        boolean isRemarkEnabled(ReturnRecipientModel recipient);

        boolean isPhotoEnabled(ReturnRecipientModel recipient);

        @StringRes
        int getRecipientNameGuideRes(ReturnRecipientModel recipient);

        @StringRes
        int getRemarkGuideRes(ReturnRecipientModel recipient);

        @StringRes
        int getPhotoGuideRes(ReturnRecipientModel recipient);
    }

    /**
     * Base policy for proof of return
     * <p>
     * By default: mandatory recipient signature, mandatory recipient name, optional remark and mandatory photo
     * <p>
     * If you want to customize country policy, you can override corresponding methods.
     */
    public static class BasePolicy implements RecipientProofPolicy {

        /**
         * SomeonePolicy, NonSellerPolicy, DetailedPolicy and MinimalPolicy override this to make
         * the name conditional or optional.
         */
        @Override
        public boolean isRecipientNameMandatory(ReturnRecipientModel recipient) {
            return true;
        }

        /**
         * Final, so subclasses change whether a remark is required by overriding canRequireRemark;
         * the same holds for photo and canRequirePhoto.
         */
        @Override
        public final boolean isRemarkMandatory(ReturnRecipientModel recipient) {
            return canRequireRemark(recipient);
        }

        @Override
        public final boolean isPhotoMandatory(ReturnRecipientModel recipient) {
            return canRequirePhoto(recipient);
        }

        @Override
        public boolean isRecipientNameEnabled(ReturnRecipientModel recipient) {
            return true;
        }

        @Override
        public boolean isRemarkEnabled(ReturnRecipientModel recipient) {
            return true;
        }

        @Override
        public boolean isPhotoEnabled(ReturnRecipientModel recipient) {
            return true;
        }

        /**
         * Default true: a shown photo is required unless a subclass returns false.
         */
        public boolean canRequirePhoto(ReturnRecipientModel recipient) {
            return true;
        }

        /**
         * Default false: a shown remark is optional, so applyProofRule writes remark option 2.
         */
        public boolean canRequireRemark(ReturnRecipientModel recipient) {
            return false;
        }

        @Override
        @StringRes
        public int getRecipientNameGuideRes(ReturnRecipientModel recipient) {
            return StringResourceIds.hint_input_recipient_name;
        }

        @Override
        @StringRes
        public int getRemarkGuideRes(ReturnRecipientModel recipient) {
            // Starts as the empty string resource. It stays that way for any recipient type other
            // than 2, 3 and 4, and for a type 2 relationship outside 1 to 6.
            int remarkGuideId = StringResourceIds.empty_string;
            switch (recipient.getType()) {
                case 2:
                    Integer relationship = recipient.getRelationship();
                    // A null relationship is mapped to -1 before the switch, because switching on
                    // a null Integer would throw NullPointerException when unboxed. The -1 then
                    // falls to the default case and keeps the empty guide.
                    switch (relationship == null ? -1 : relationship) {
                        case 1:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_family_number;
                            break;
                        case 2:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_neighbor;
                            break;
                        case 3:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_friend;
                            break;
                        case 4:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_security;
                            break;
                        case 5:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_receptionist;
                            break;
                        case 6:
                            remarkGuideId = StringResourceIds.rts_hint_recipient_remark_others;
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    remarkGuideId = StringResourceIds.rts_hint_recipient_remark_no_one;
                    break;
                case 4:
                    remarkGuideId = StringResourceIds.rts_hint_recipient_remark_seller;
                    break;
                default:
                    break;
            }
            return remarkGuideId;
        }

        @Override
        @StringRes
        public int getPhotoGuideRes(ReturnRecipientModel recipient) {
            // Depends only on recipient type, not on relationship; other types keep the empty
            // string resource.
            int photoGuideId = StringResourceIds.empty_string;
            switch (recipient.getType()) {
                case 2:
                    photoGuideId = StringResourceIds.rts_hint_recipient_photo_someone;
                    break;
                case 3:
                    photoGuideId = StringResourceIds.rts_hint_recipient_photo_no_one;
                    break;
                case 4:
                    photoGuideId = StringResourceIds.rts_hint_recipient_photo_seller;
                    break;
                default:
                    break;
            }
            return photoGuideId;
        }
    }

    /**
     * Can't edit any recipient info
     * <p>
     * Recipient signature is the only mandatory
     */
    public static class RestrictedPolicy extends BasePolicy {

        /**
         * With all three fields disabled, applyProofRule writes option 0 for name, remark and
         * photo and a photo count of 0, whatever canRequirePhoto returns; only the signature stays
         * at 1.
         */
        @Override
        public boolean isRecipientNameEnabled(ReturnRecipientModel recipient) {
            return false;
        }

        @Override
        public boolean isRemarkEnabled(ReturnRecipientModel recipient) {
            return false;
        }

        @Override
        public boolean isPhotoEnabled(ReturnRecipientModel recipient) {
            return false;
        }
    }

    /**
     * Mandatory photo, optional recipient name and remark
     */
    public static class MinimalPolicy extends BasePolicy {

        /**
         * Name is shown but optional, so applyProofRule writes name option 2.
         */
        @Override
        public boolean isRecipientNameMandatory(ReturnRecipientModel recipient) {
            return false;
        }

        /**
         * This method and canRequireRemark return the same values as BasePolicy, so the name
         * option is the only result that differs from it.
         */
        @Override
        public boolean canRequirePhoto(ReturnRecipientModel recipient) {
            return true;
        }

        @Override
        public boolean canRequireRemark(ReturnRecipientModel recipient) {
            return false;
        }
    }

    /**
     * Mandatory recipient name if received by someone else
     * <p>
     * Mandatory remark if that someone's relationship is others
     */
    public static class SomeonePolicy extends BasePolicy {

        /**
         * Type 2 gets name option 1; every other type gets 2.
         */
        @Override
        public boolean isRecipientNameMandatory(ReturnRecipientModel recipient) {
            return recipient.getType() == 2;
        }

        /**
         * Example: type 2 with relationship 6 gives remark option 1, while type 2 with
         * relationship 1, or type 3, gives 2.
         */
        @Override
        public boolean canRequireRemark(ReturnRecipientModel recipient) {
            // The Integer relationship is compared without unboxing, so a null relationship does
            // not match; the && skips the check for other types.
            return recipient.getType() == 2 && Integer.valueOf(6).equals(recipient.getRelationship());
        }

        @Override
        public boolean canRequirePhoto(ReturnRecipientModel recipient) {
            return true;
        }
    }

    /**
     * Mandatory recipient name if received by someone else or by no one
     * <p>
     * Optional remark, mandatory photo
     */
    public static class NonSellerPolicy extends BasePolicy {

        /**
         * Types 2 and 3 get name option 1; type 4 and any other type get 2.
         */
        @Override
        public boolean isRecipientNameMandatory(ReturnRecipientModel recipient) {
            return recipient.getType() == 2 || recipient.getType() == 3;
        }

        /**
         * Photo is required for every type and the remark is never required, the same as
         * BasePolicy.
         */
        @Override
        public boolean canRequirePhoto(ReturnRecipientModel recipient) {
            return true;
        }

        @Override
        public boolean canRequireRemark(ReturnRecipientModel recipient) {
            return false;
        }
    }

    /**
     * Mandatory recipient name if received by someone else
     * <p>
     * Mandatory remark if received by no one or by someone whose relationship is others
     * <p>
     * Mandatory photo if received by someone else or by no one
     */
    public static class DetailedPolicy extends BasePolicy {

        @Override
        public boolean isRecipientNameMandatory(ReturnRecipientModel recipient) {
            return recipient.getType() == 2;
        }

        /**
         * Example: a type 4 recipient gets name 2, remark 2 and photo 2 with count 0, while type 3
         * gets name 2, remark 1 and photo 1.
         */
        @Override
        public boolean canRequireRemark(ReturnRecipientModel recipient) {
            // Type 3 always requires a remark. Type 2 requires one only for relationship 6; a null
            // relationship does not match.
            return (recipient.getType() == 2 && Integer.valueOf(6).equals(recipient.getRelationship()))
                    || recipient.getType() == 3;
        }

        /**
         * Types 2 and 3 get photo option 1 and count 1; any other type, such as 4, gets option 2
         * and count 0.
         */
        @Override
        public boolean canRequirePhoto(ReturnRecipientModel recipient) {
            return recipient.getType() == 2 || recipient.getType() == 3;
        }
    }

}
