/*
 * Fills in the default proof rule of a recipient: whether each of the signature, name, remark and
 * photo inputs is hidden (0), required (1) or optional (2), plus the hint string for each.
 * applyProofRule changes only rules whose id is 0. It takes a fresh policy from createPolicy,
 * chosen by environment type. Each policy extends DefaultRecipientPolicy and mostly overrides the
 * hooks isCodOrder and isSignatureRequiredByType. The final methods needsSignature and
 * isPhotoRequired check contactless delivery before consulting those hooks.
 */
package com.dalveren.spx.base.helper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.StringListUtils;

public class RecipientProofHelper {

    public interface RecipientPolicy {
        // ==========================================
        // 1. 基础功能开关 (Capabilities)
        // ==========================================
        boolean hasNameOption(RecipientModel model);

        boolean hasRemarkOption(RecipientModel model);

        boolean hasPhotoOption(RecipientModel model);

        // ==========================================
        // 2. 规则逻辑 (Rules Data)
        // ==========================================
        boolean isNameRequired(RecipientModel model);

        boolean needsSignature(RecipientModel model);

        boolean isPhotoRequired(RecipientModel model);

        // ==========================================
        // 3. UI 资源 (UI Resources)
        // ==========================================
        @StringRes
        int getNameGuideRes(RecipientModel model);

        @StringRes
        int getRemarkGuideRes(RecipientModel model);

        @StringRes
        int getPhotoGuideRes(RecipientModel model);
    }

    /**
     * Base behaviour: every order counts as COD and no type forces a signature. The name is
     * offered unless delivery is contactless, and is always required. Remark and photo are always
     * offered, and the photo is required because isCodOrder returns true.
     */
    public static class DefaultRecipientPolicy implements RecipientPolicy {
        public boolean isCodOrder(RecipientModel model) {
            return true;
        }

        public boolean isSignatureRequiredByType(RecipientModel model) {
            return false;
        }

        @Override
        public boolean hasNameOption(RecipientModel model) {
            return !model.isContactless();
        }

        @Override
        public boolean hasRemarkOption(RecipientModel model) {
            return true;
        }

        @Override
        public boolean hasPhotoOption(RecipientModel model) {
            return true;
        }

        @Override
        public boolean isNameRequired(RecipientModel model) {
            return true;
        }

        @Override
        public final boolean needsSignature(RecipientModel model) {
            // Contactless delivery turns this off whatever the subclass hook says.
            if (model.isContactless()) {
                return false;
            }
            return isSignatureRequiredByType(model);
        }

        @Override
        public final boolean isPhotoRequired(RecipientModel model) {
            // Contactless delivery always requires a photo; otherwise the photo is required
            // exactly when isCodOrder returns true.
            if (model.isContactless()) {
                return true;
            }
            return isCodOrder(model);
        }

        @Override
        public int getNameGuideRes(RecipientModel model) {
            return StringResourceIds.hint_input_recipient_name;
        }

        @Override
        public int getRemarkGuideRes(RecipientModel model) {
            // Types 1 to 3 pick a hint. Type 2 then also depends on the relationship code 1 to 6;
            // for example, type 2 with relationship 4 gives the security hint. Any other type or
            // relationship gives the empty string resource.
            int type = model.getType();
            switch (type) {
                case 1:
                    return StringResourceIds.hint_recipient_remark_buyer;
                case 2:
                    Integer rel = model.getRelationship();
                    // 避免空指针，直接将null视为无效
                    switch (rel != null ? rel : -1) {
                        case 1:
                            return StringResourceIds.hint_recipient_remark_family_number_redirect;
                        case 2:
                            return StringResourceIds.hint_recipient_remark_neighbor;
                        case 3:
                            return StringResourceIds.hint_recipient_remark_friend;
                        case 4:
                            return StringResourceIds.hint_recipient_remark_security;
                        case 5:
                            return StringResourceIds.hint_recipient_remark_receptionist;
                        case 6:
                            return StringResourceIds.hint_recipient_remark_others_redirect;
                        default:
                            return StringResourceIds.empty_string;
                    }
                case 3:
                    return StringResourceIds.hint_recipient_remark_no_one;
                default:
                    return StringResourceIds.empty_string;
            }
        }

        @Override
        public int getPhotoGuideRes(RecipientModel model) {
            int type = model.getType();
            switch (type) {
                case 1:
                    return StringResourceIds.hint_recipient_photo_buyer;
                case 2:
                    return StringResourceIds.hint_recipient_photo_someone;
                case 3:
                    return StringResourceIds.hint_recipient_photo_no_one_redirect;
                default:
                    return StringResourceIds.empty_string;
            }
        }
    }

    /**
     * Hides the name, remark and photo inputs. applyProofRule still sets the signature option from
     * contactless alone and still sets all guide resources.
     */
    public static class ExemptRecipientPolicy extends DefaultRecipientPolicy {

        @Override
        public boolean hasNameOption(RecipientModel model) {
            return false;
        }

        @Override
        public boolean hasRemarkOption(RecipientModel model) {
            return false;
        }

        @Override
        public boolean hasPhotoOption(RecipientModel model) {
            return false;
        }
    }

    public static class PaymentRecipientPolicy extends DefaultRecipientPolicy {
        @Override
        public boolean isCodOrder(RecipientModel model) {
            // For several recipients, the result is true as soon as one same-address order fails
            // StringListUtils.isCod, and false when all pass or the list is empty. A single
            // recipient gets the negation of isCod on its own payment method.
            if (model.isMultipleRecipient()) {
                for (SameAddressOrderEntity order : model.getSameAddressOrderList()) {
                    if (!StringListUtils.isCod(order.getPaymentMethod())) {
                        return true;
                    }
                }
                return false;
            }
            return !StringListUtils.isCod(model.getPaymentMethod());
        }

        @Override
        public boolean isSignatureRequiredByType(RecipientModel model) {
            return false;
        }

        /**
         * When offered, the name is optional (2) under this policy.
         */
        @Override
        public boolean isNameRequired(RecipientModel model) {
            return false;
        }

    }

    public static class SelfRecipientPolicy extends DefaultRecipientPolicy {
        @Override
        public boolean isSignatureRequiredByType(RecipientModel model) {
            Integer relationship = model.getRelationship();
            // Only type 2 with relationship 6 makes the remark required here; a null relationship
            // counts as no match.
            return model.getType() == 2 && relationship != null && relationship == 6;
        }

        @Override
        public boolean isNameRequired(RecipientModel model) {
            return model.getType() == 2;
        }

        @Override
        public boolean isCodOrder(RecipientModel model) {
            return true;
        }
    }

    public static class RelativeRecipientPolicy extends DefaultRecipientPolicy {
        @Override
        public boolean isSignatureRequiredByType(RecipientModel model) {
            Integer relationship = model.getRelationship();
            // && binds tighter than ||, so this reads as (type 2 and relationship 6) or type 3.
            return model.getType() == 2 && relationship != null && relationship == 6
                    || model.getType() == 3;
        }

        @Override
        public boolean isNameRequired(RecipientModel model) {
            return model.getType() == 2;
        }

        @Override
        public boolean isCodOrder(RecipientModel model) {
            // Outside contactless delivery, a photo is required only for types 2 and 3.
            return model.getType() == 2 || model.getType() == 3;
        }
    }

    public static class TypedRecipientPolicy extends DefaultRecipientPolicy {
        @Override
        public boolean isSignatureRequiredByType(RecipientModel model) {
            return false;
        }

        @Override
        public boolean isNameRequired(RecipientModel model) {
            // The name is required for types 2 and 3 and optional for every other type.
            return model.getType() == 2 || model.getType() == 3;
        }

        @Override
        public boolean isCodOrder(RecipientModel model) {
            return true;
        }
    }

    /**
     * 创建策略实例
     */
    @NonNull
    public static RecipientPolicy createPolicy() {
        // Codes 7 and 12 share the exempt policy, and any unlisted code gets the default policy. A
        // new instance is made on every call.
        int type = AppEnvironment.getEnvType();
        switch (type) {
            case 2:
                return new SelfRecipientPolicy();
            case 3:
                return new RelativeRecipientPolicy();
            case 4:
                return new TypedRecipientPolicy();
            case 5:
                return new PaymentRecipientPolicy();
            case 7:
            case 12:
                return new ExemptRecipientPolicy();
            default:
                return new DefaultRecipientPolicy();
        }
    }

    public static void applyProofRule(@NonNull RecipientModel model) {
        ProofRuleItem proofRule = model.getProofRule();
        // A null rule, or one with a non-zero id, is left untouched.
        if (proofRule == null || proofRule.getRuleId() != 0) {
            return;
        }
        RecipientPolicy policy = createPolicy();

        // 1. 签名：无接触配送时不需要
        proofRule.setRecipientSignatureOption(!model.isContactless() ? 1 : 0);

        // 2. 收件人名字
        if (policy.hasNameOption(model)) {
            // Example: RelativeRecipientPolicy, type 3, not contactless. The name is offered but
            // not required, so the option is 2; needsSignature is true, so the remark is 1; the
            // photo is 1 with one mandatory photo.
            proofRule.setRecipientNameOption(policy.isNameRequired(model) ? 1 : 2);
        } else {
            proofRule.setRecipientNameOption(0);
        }

        // 3. 备注
        if (policy.hasRemarkOption(model)) {
            // The remark becomes required when the policy says a signature is needed; the
            // signature option itself was set above.
            proofRule.setRemarkOption(policy.needsSignature(model) ? 1 : 2);
        } else {
            proofRule.setRemarkOption(0);
        }

        // 4. 照片
        if (policy.hasPhotoOption(model)) {
            boolean photoMandatory = policy.isPhotoRequired(model);
            proofRule.setPhotoOption(photoMandatory ? 1 : 2);
            // A required photo demands exactly one picture; an optional or hidden photo demands
            // none.
            proofRule.setPhotoMandatoryNum(photoMandatory ? 1 : 0);
        } else {
            proofRule.setPhotoOption(0);
            proofRule.setPhotoMandatoryNum(0);
        }

        // 5. 设置 UI 资源
        proofRule.setRecipientNameGuideRes(policy.getNameGuideRes(model));
        proofRule.setRemarkGuideRes(policy.getRemarkGuideRes(model));
        proofRule.setPhotoOverAllGuideRes(policy.getPhotoGuideRes(model));

    }
}
