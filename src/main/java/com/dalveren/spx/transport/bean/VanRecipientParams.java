/*
 * Request body built from a VanRecipientModel, a signature URL, photo URLs, the last known
 * location and, when given, a proof rule. Every field is set in the constructor.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.transport.model.VanRecipientModel;

import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

public class VanRecipientParams {
    @SerializedName("to_number")
    public String toNumber;
    @SerializedName("signature_url")
    public String signatureUrl;
    @SerializedName("photo_url_list")
    public List<String> photoUrls;
    @SerializedName("remark")
    public String remark;
    @SerializedName("geo")
    public Location location;
    @SerializedName("proof_rule_id")
    public int proofRuleId;
    @SerializedName("rule_update_time")
    public long ruleUpdateTime;

    public VanRecipientParams(VanRecipientModel model, String sign, List<String> photoUrls,
                              ProofRuleItem proofRuleItem) {
        this.toNumber = model.getTrackingNumber();
        this.signatureUrl = sign;
        this.photoUrls = photoUrls;
        this.remark = model.getRemark();
        // Taken from the last location LocationUtils recorded when the object is built, not from
        // the model.
        this.location = LocationUtils.getLastGeoInfo().newLocation();
        // A null proofRuleItem leaves proofRuleId and ruleUpdateTime at 0. Both are primitives, so
        // Gson still sends them as zeros rather than dropping them.
        if (proofRuleItem != null) {
            proofRuleId = proofRuleItem.getRuleId();
            ruleUpdateTime = proofRuleItem.getModifyTime();
        }
    }
}
