/*
 * Wraps an int code built from a pair of signature options in a ProofRuleItem and derives three
 * grouping values from it. Each factory reads a different pair (seller and driver, station
 * operator and driver, receiver and transferor) and encodes which of the two options are non-zero.
 * The getters then switch on that code. The factories yield only 0, 1, 2, 3, 5, 6, 7, 8 or 9; the
 * getters also handle 4, which only the public constructor can produce.
 */
package com.dalveren.spx.pickup.helper;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;

public class ProofSignatureType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int code;

    public int getCode() {
        return this.code;
    }

    public ProofSignatureType(int code) {
        this.code = code;
    }

    @NonNull
    public static ProofSignatureType fromProofRule(@NonNull ProofRuleItem ruleItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleItem}, null, changeQuickRedirect, true, 22410, new Class[]{ProofRuleItem.class}, ProofSignatureType.class);
        if (result.isSupported) {
            return (ProofSignatureType) result.result;
        } else if (ruleItem.getSellerSignatureOption() == 0) {
            // Seller and driver: neither set gives 0, driver only gives 2, seller only gives 1,
            // and both give 3. Any non-zero option counts as set, so values 1 and 2 behave alike.
            return ruleItem.getDriverSignatureOption() != 0 ? new ProofSignatureType(2) : new ProofSignatureType(0);
        } else if (ruleItem.getDriverSignatureOption() == 0) {
            return new ProofSignatureType(1);
        } else {
            return new ProofSignatureType(3);
        }
    }

    public static ProofSignatureType fromStationRule(@NonNull ProofRuleItem ruleItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleItem}, null, changeQuickRedirect, true, 22408, new Class[]{ProofRuleItem.class}, ProofSignatureType.class);
        if (result.isSupported) {
            return (ProofSignatureType) result.result;
        } else if (ruleItem.getStationOperatorSignatureOption() == 0) {
            // Same shape as fromProofRule with the station operator in the seller's place, but
            // with codes 5 for operator only and 6 for both. Driver only still gives code 2, the
            // same as in fromProofRule.
            return ruleItem.getDriverSignatureOption() != 0 ? new ProofSignatureType(2) : new ProofSignatureType(0);
        } else if (ruleItem.getDriverSignatureOption() == 0) {
            return new ProofSignatureType(5);
        } else {
            return new ProofSignatureType(6);
        }
    }

    public static ProofSignatureType fromReceiverRule(@NonNull ProofRuleItem ruleItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleItem}, null, changeQuickRedirect, true, 22409, new Class[]{ProofRuleItem.class}, ProofSignatureType.class);
        if (result.isSupported) {
            return (ProofSignatureType) result.result;
        } else if (ruleItem.getReceiverSignatureOption() == 0) {
            // Receiver and transferor: transferor only gives 7, receiver only gives 8, both give
            // 9, and neither gives 0.
            return ruleItem.getTransferorSignatureOption() != 0 ? new ProofSignatureType(7) : new ProofSignatureType(0);
        } else if (ruleItem.getTransferorSignatureOption() == 0) {
            return new ProofSignatureType(8);
        } else {
            return new ProofSignatureType(9);
        }
    }

    public int getDisplayGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22411, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Codes where exactly one option of a factory's pair is set (1, 2, 5, 7, 8) give 1. Codes
        // where both are set (3, 6, 9), and code 4, give 2. Zero and any other code give 0.
        switch (getCode()) {
            case 1:
            case 2:
            case 5:
            case 7:
            case 8:
                return 1;
            case 3:
            case 4:
            case 6:
            case 9:
                return 2;
            default:
                return 0;
        }
    }

    public int getCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22412, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: fromReceiverRule with only the receiver set gives code 8 and so category 5, the
        // same as with both set (code 9). Codes 5 and 6 share category 3 in the same way.
        switch (getCode()) {
            case 1:
            case 3:
                return 1;
            case 2:
            case 4:
                return 2;
            case 5:
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
            case 9:
                return 5;
            default:
                return 0;
        }
    }

    public int getSignatureGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22413, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only 3, 4, 6 and 9 give a non-zero result; 5, 7 and 8 are listed beside default and give
        // 0, as do 1 and 2. Example: both station signers set gives code 6, which gives group 2.
        switch (getCode()) {
            case 3:
                return 2;
            case 4:
                return 1;
            case 5:
            case 7:
            case 8:
            default:
                return 0;
            case 6:
                return 2;
            case 9:
                return 4;
        }
    }
}
