/*
 * A lazily created singleton that decides whether handover proof needs a signature or a remark. It
 * looks up a rule from ConfigManager's cache with the fixed key 4 and the entity type from
 * getEntityType. A missing rule means no proof is needed.
 */
package com.dalveren.spx.pickup.model;

import androidx.annotation.Keep;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.manager.ConfigManager;

@Keep
public class HandoverProofHelper {
    public static HandoverProofHelper sInstance;

    /**
     * The null check and the creation both happen under the class lock, so first callers on
     * several threads share one instance.
     */
    public static HandoverProofHelper instance() {
        synchronized (HandoverProofHelper.class) {
            if (sInstance == null) {
                sInstance = new HandoverProofHelper();
            }
        }

        return sInstance;
    }

    public ProofRuleItem getProofRule() {
        // This reads the config cache on every call and may give null. needSignature reads it
        // once per call.
        return ConfigManager.getInstance().getCacheEntryOf(4, getEntityType()).getRuleByOrderAccount(null);
    }

    public boolean needSignatureOrAddRemark() {
        // This short-circuits: the rule is fetched once when a signature is needed, and twice
        // otherwise.
        return needSignature() || needRemark();
    }

    public boolean needSignature() {
        ProofRuleItem rule = getProofRule();
        if (rule == null) {
            return false;
        }
        // A nonzero option on either side is enough; for example, a station option of 0 with a
        // driver option of 1 gives true.
        return rule.getStationOperatorSignatureOption() != 0
                || rule.getDriverSignatureOption() != 0;
    }

    public boolean needRemark() {
        ProofRuleItem rule = getProofRule();
        return rule != null && rule.needRemarkProcess();
    }

    public int getEntityType(){
        return 5;
    }
}
