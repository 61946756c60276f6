/*
 * Builds proof rules and encodes or decodes recipient types. A recipient type is a (category,
 * code) pair packed into one int, with the category in the high byte and the code in the low byte;
 * names and labels resolve that pair from string resources. buildProofRules dispatches on proof
 * type to the default, pickup or return builder, and each of these starts from
 * newProofRuleBuilder. Order accounts live either in an int array or in a 64-bit mask where
 * position n is bit n-1; bitsToPositions, positionsToBits and isBitSet convert between the two
 * forms.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProofRuleUtils {
    // Recipient categories: 1 buyer, 2 someone else (relationship_type), 3 other (relationship_type_other), 4 seller
    @NonNull
    public static String getRecipientTypeName(@NonNull Context context, int category, int code) {
        // Any category other than 1 to 4 returns an empty string.
        String recipientName = "";
        switch (category) {
            case 1: {
                recipientName = context.getString(FeatureToggles.isDeliveryOrPickupActive() ? StringResourceIds.recipient_type_buyer_redirect : StringResourceIds.recipient_type_buyer);
                break;
            }
            // For category 3 the code is a 0-based index into the "other" array, and the array
            // depends on the delivery/pickup toggle. Code 0 gives others[0]; a negative code or
            // one at or past the length falls back to the no-one string.
            case 3: {
                String[] others = FeatureToggles.isDeliveryOrPickupActive() ? context.getResources().getStringArray(ArrayRes2.relationship_type_other_array_redirect) : context.getResources().getStringArray(ArrayRes2.relationship_type_other);
                if (code >= 0 && code < others.length) {
                    recipientName = others[code];
                } else {
                    recipientName = context.getString(StringResourceIds.recipient_type_no_one);
                }
                break;
            }
            // For category 2 the code is 1-based, so code 1 reads relationshipTypes[0]. Code 0 or
            // a code above the length falls back to the generic someone-else label.
            case 2: {
                String[] relationshipTypes = context.getResources().getStringArray(ArrayRes2.relationship_type);
                if (code > 0 && code <= relationshipTypes.length) {
                    recipientName = relationshipTypes[code - 1];
                } else {
                    recipientName = context.getString(StringResourceIds.recipient_type_someone_else);
                }
                break;
            }
            case 4: {
                recipientName = context.getString(StringResourceIds.recipient_type_seller_whs);
                break;
            }
        }
        return recipientName;
    }

    /**
     * Returns the label for a category alone, without a code. Category 3 gives the same no-one
     * string that getRecipientTypeName uses as its fallback, and any unknown category gives an
     * empty string.
     */
    @NonNull
    public static String getRecipientTypeLabel(@NonNull Context context, int category) {
        String recipientLabel = "";
        switch (category) {
            case 1: {
                recipientLabel = FeatureToggles.isDeliveryOrPickupActive() ? context.getString(StringResourceIds.recipient_type_buyer_redirect) : context.getString(StringResourceIds.recipient_type_buyer);
                break;
            }
            case 3: {
                recipientLabel = context.getString(StringResourceIds.recipient_type_no_one);
                break;
            }
            case 2: {
                recipientLabel = context.getString(StringResourceIds.recipient_type_someone_else);
                break;
            }
            case 4: {
                recipientLabel = context.getString(StringResourceIds.recipient_type_seller_whs);
                break;
            }
        }
        return recipientLabel;
    }

    /**
     * Long.bitCount sizes the array exactly, and bits are scanned from low to high, so positions
     * come out ascending. Example: mask 10 (binary 1010) gives [2, 4]. A zero mask gives an empty
     * array, and a negative mask includes position 64.
     */
    @NonNull
    public static int[] bitsToPositions(long bitMask) {
        int bitsCount = Long.bitCount(bitMask);
        int[] positions = new int[bitsCount];

        if (bitsCount > 0) {
            int c = 0;
            for (int i = 0; i < 64; i++) {
                if ((bitMask & (1L << i)) != 0) {
                    // Positions start from 1 (range 1~64)
                    positions[c++] = i + 1;
                    // Stops scanning once every set bit has been recorded, which saves the
                    // remaining iterations for low masks.
                    if (c >= bitsCount) {
                        break;
                    }
                }
            }
        }
        return positions;
    }

    /**
     * Inverse of bitsToPositions: [2, 4] gives 10. Null or empty input gives 0, positions outside
     * 1 to 64 are dropped, and duplicates OR into the same bit.
     */
    public static long positionsToBits(int[] positions) {
        long bitMask = 0;

        if (positions == null || positions.length <= 0) {
            return bitMask;
        }

        for (int s : positions) {
            // The range check matters because Java masks a long shift count to 6 bits: position 65
            // would otherwise shift by 64 and set bit 0.
            if (1 <= s && s <= 64) {
                // Bit mask shift sizes start from 0, but position starts from 1,
                // so make a shift by (position - 1)
                bitMask |= (1L << (s - 1));
            }
        }

        return bitMask;
    }

    /*
     * Retrieve a list of proof rules for the given proof type (1 default, 2 pickup, 3 return).
     */
    @NonNull
    public static List<ProofRuleItem> buildProofRules(int type, int target,
                                                      Integer category, Integer subCategory) {
        // Type 2 wraps its single rule in a list. An unknown type still yields one rule that
        // carries only the proof type and the entity type.
        List<ProofRuleItem> rules = null;
        switch (type) {
            case 1:
                rules = buildDefaultProofRules(target, subCategory);
                break;
            case 2:
                rules = Collections.singletonList(buildPickupProofRule(target, subCategory));
                break;
            case 3:
                rules = buildReturnProofRules(target, category, subCategory);
                break;
            default:
                rules = Collections.singletonList(
                        ProofRuleItem.newBuilder().setProofType(type).setEntityType(target).build());
        }

        return rules;
    }

    /**
     * A target other than 3 gets one plain rule. Target 3 gets one rule per recipient type, in
     * this order: buyer (1,0), the someone-else entries (category 2), then the other entries
     * (category 3).
     */
    @Nullable
    public static List<ProofRuleItem> buildDefaultProofRules(int target, Integer subCategory) {
        List<ProofRuleItem> rules = null;

        if (3 != target) {
            rules = Collections.singletonList(
                    newProofRuleBuilder(1, target, subCategory).build());
        } else {
            rules = new ArrayList<>();
            // Buyer
            rules.add(newProofRuleBuilder(1, target, subCategory)
                    .setCombinedRecipientType(
                            packRecipientType(1, 0))
                    .build());
            // Someone_elses - people
            String[] people = BaseApplication.getApp().getResources().getStringArray(ArrayRes2.relationship_type);
            String[] others = BaseApplication.getApp().getResources().getStringArray(
                    FeatureToggles.isDeliveryOrPickupActive() ? ArrayRes2.relationship_type_other_array_redirect : ArrayRes2.relationship_type_other);
            // Someone_elses - others used by the configured default rule list
            int[] exclusion = {2, 3, 6, 10, 12, 13};
            // When the diff service reports a configured default list, six fixed someone-else
            // codes (1 to 6) are used. Otherwise there is one rule per relationship_type item,
            // with codes 1 to n.
            if (CDiffManager.getInstance().getService(IAppDiff.class).isConfigureDeliveryDefaultProofRuleList()) {
                for (int i = 0; i < 6; i++) {
                    rules.add(newProofRuleBuilder(1, target, subCategory)
                            .setCombinedRecipientType(
                                    packRecipientType(2, i + 1))
                            .build());
                }
            } else {
                for (int i = 0; i < people.length; i++) {
                    rules.add(newProofRuleBuilder(1, target, subCategory)
                            .setCombinedRecipientType(
                                    packRecipientType(2, i + 1))
                            .build());
                }
            }
            if (CDiffManager.getInstance().getService(IAppDiff.class).isConfigureDeliveryDefaultProofRuleList()) {
                for (int i = 0; i < 6; i++) {
                    rules.add(newProofRuleBuilder(1, target, subCategory)
                            .setCombinedRecipientType(
                                    packRecipientType(3, exclusion[i]))
                            .build());
                }
            } else {
                // Index 0 of the "other" array is skipped, so a 4-item array yields codes 1, 2 and
                // 3.
                for (int i = 1; i < others.length; i++) {
                    rules.add(newProofRuleBuilder(1, target, subCategory)
                            .setCombinedRecipientType(
                                    packRecipientType(3, i))
                            .build());
                }
            }
        }

        return rules;
    }

    /**
     * Highest 0-based index allowed by the retry limit; for example, a limit of 3 gives 2.
     */
    public static int getMaxIndex() {
        return AppEnvironment.getMaxRetries() - 1;
    }

    /**
     * Target 3 sets the driver signature, remark and photo options along with their guide strings.
     * Targets 4 and 7 share one branch, which takes the photo and driver-signature options from
     * the diff service. Every other target keeps only the proof type and entity type.
     */
    @Nullable
    public static ProofRuleItem buildPickupProofRule(int target, Integer subCategory) {
        ProofRuleItem.Builder builder =
                newProofRuleBuilder(2, target, subCategory);

        switch (target) {
            case 3: {
                builder.setDriverSignatureOption(1)
                        .setRemarkOption(2)
                        .setPhotoOption(1)
                        .setRecipientSignatureGuideRes(StringResourceIds.hint_p2p_pickup_proof)
                        .setRemarkGuideRes(StringResourceIds.hint_p2p_pickup_remark)
                        .setPhotoGuideRes(StringResourceIds.hint_p2p_pickup_photo);
                break;
            }
            // Case 4 has no statements and no break, so it runs the case 7 configuration.
            case 4: {
                // no break
            }
            case 7: {
                builder.setRemarkOption(2)
                        .setPhotoOption(CDiffManager.getInstance().getService(IAppDiff.class).isPhotoMandatory())
                        .setRemarkGuideRes(StringResourceIds.pickup_hint_proof_remark)
                        .setPhotoGuideRes(StringResourceIds.pickup_hint_proof_photo)
                        .setSellerSignatureOption(1)
                        .setDriverSignatureOption(CDiffManager.getInstance().getService(IAppDiff.class).needDriverSignatureForPickup());
                break;
            }
        }

        return builder.build();
    }

    /**
     * Target 3 has two outcomes. With category 4 it yields one configured rule; with any other
     * category, including null, it yields eight rules: seller (4,0), someone-else codes 1 to 6,
     * then other (3,0). Targets 2 and 1 configure the shared builder, and any other target returns
     * a bare rule.
     */
    @Nullable
    public static List<ProofRuleItem> buildReturnProofRules(int target, Integer category, Integer subCategory) {
        ProofRuleItem.Builder builder =
                newProofRuleBuilder(3, target, subCategory);

        switch (target) {
            case 3: {
                // The null check must come first, because category == 4 unboxes the Integer and
                // would throw on null.
                if (category != null && category == 4) {
                    builder.setRecipientSignatureOption(1)
                            .setRemarkOption(2)
                            .setPhotoOption(1)
                            .setRecipientSignatureGuideRes(StringResourceIds.hint_p2p_return_proof)
                            .setRemarkGuideRes(StringResourceIds.hint_p2p_return_remark)
                            .setPhotoGuideRes(StringResourceIds.hint_p2p_return_photo);
                    // This break leaves the switch, so the configured builder reaches the
                    // singletonList at the end.
                    break;
                }
                List<ProofRuleItem> rules = new ArrayList<>();
                // Seller
                rules.add(newProofRuleBuilder(3, target, subCategory)
                        .setCombinedRecipientType(
                                packRecipientType(4, 0))
                        .build());
                // Someone_elses - people
                for (int i = 1; i <= 6; i++) {
                    rules.add(newProofRuleBuilder(3, target, subCategory)
                            .setCombinedRecipientType(
                                    packRecipientType(2, i))
                            .build());
                }
                // Other
                rules.add(newProofRuleBuilder(3, target, subCategory)
                        .setCombinedRecipientType(
                                packRecipientType(3, 0))
                        .build());
                return rules;
            }
            case 2: {
                builder.setRecipientSignatureOption(1)
                        .setRecipientNameOption(0)
                        .setRemarkOption(2)
                        .setPhotoOption(CDiffManager.getInstance().getService(IAppDiff.class).isPhotoMandatory())
                        .setRecipientSignatureGuideRes(StringResourceIds.lh_rto_delivery_signature_guide)
                        .setRemarkGuideRes(StringResourceIds.empty_string)
                        .setPhotoGuideRes(StringResourceIds.lh_rto_delivery_photo_guide);
                break;
            }
            case 1: {
                builder.setRecipientSignatureOption(1)
                        .setRecipientNameOption(0)
                        .setRemarkOption(0)
                        .setPhotoOption(0)
                        .setRecipientSignatureGuideRes(StringResourceIds.delivery_proof_hint);
                break;
            }
        }

        return Collections.singletonList(builder.build());
    }

    /**
     * A non-empty account array is searched first. If no entry matches, the check still falls back
     * to the bit mask, where only accounts 1 to 64 can match.
     */
    public static boolean hasOrderAccount(ProofRuleItem rule, int account) {
        int[] orderAccounts = rule.getOrderAccountArray();
        if (orderAccounts != null && orderAccounts.length > 0) {
            for (int s : orderAccounts) {
                if (s == account) return true;
            }
        }
        return isBitSet(rule.getOrderAccountBits(), account);
    }

    /**
     * Shared starting point for every rule; it sets only the proof type and the entity type.
     */
    public static ProofRuleItem.Builder newProofRuleBuilder(int proofType, int entityType, Integer orderAccount) {
        ProofRuleItem.Builder builder =
                ProofRuleItem.newBuilder().setProofType(proofType).setEntityType(entityType);

        return builder;
    }

    // Combines two unsigned bytes(category & code) into one integer
    public static int packRecipientType(int category, int code) {
        // Each part is masked to 8 bits before combining, so (2, 3) gives 0x0203 = 515, while a
        // category of 256 packs as 0.
        return ((category & 0xFF) << 8) + (code & 0xFF);
    }

    // Splits one integer into {high byte, low byte}
    public static int[] splitToBytes(int combinedType) {
        // Inverse of packRecipientType: 515 gives {2, 3}.
        return new int[] {getHighByte(combinedType), getLowByte(combinedType)};
    }

    public static int getLowByte(int combinedType) {
        return combinedType & 0xFF;
    }

    public static int getHighByte(int combinedType) {
        // Only bits 8 to 15 are kept; anything above bit 15 is ignored.
        return (combinedType & 0xFF00) >> 8;
    }

    public static boolean isBitSet(
            long bitsMask,
            int ruleMapNode /* Number start from 1(min) to 64(max) */) {
        // Out-of-range positions return false before any shift, which prevents the 6-bit shift
        // masking from aliasing position 65 onto bit 0.
        return 1 <= ruleMapNode && ruleMapNode <= 64 && (bitsMask & (1L << (ruleMapNode - 1))) != 0;
    }
}
